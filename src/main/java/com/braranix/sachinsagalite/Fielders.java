/*
 * Holds every fielder and the sprite data they share, and forwards update, paint, reset and
 * ready-pose changes to each of them in list order. load must run first: it loads the sprite set
 * and builds one Fielder per entry of CricketBowlingDesigner.FIELDERS_XY, using scaled positions
 * and per-fielder angle limits and flip flags. A committed catch reaches back here through
 * setFielderAppealState, which also drives the keeper. unload releases the sprite data and empties
 * the list.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GTantra;

import java.util.ArrayList;

public class Fielders {
	ArrayList<Fielder> fielders = new ArrayList<Fielder>();

	/**
	 * One sprite set, passed by reference to every Fielder.
	 */
	GTantra[] fielderGT = new GTantra[1];

	public void update(CricketBall ball) {
		for (int i = 0; i < fielders.size(); i++) {
			fielders.get(i).update(ball);
		}
	}

	public void paint(Canvas g, Paint paintObject) {
		for (int i = 0; i < fielders.size(); i++) {
			fielders.get(i).paint(g, paintObject);
		}
	}
	
	public void reset() {
		for (int i = 0; i < fielders.size(); i++) {
			fielders.get(i).reset();
		}
	}

	public void setFielderAppealState() {
		for (int i = 0; i < fielders.size(); i++) {
			// Only idle fielders switch, so a fielder already in the catch state keeps its catch
			// animation.
			if (fielders.get(i).getCurrentState() == Fielder.IDLE_STATE) {
				fielders.get(i).setCurrentState(Fielder.APPEAL_STATE);
			}
		}
		MyGameEngine.getInstance().getKeeper().setAppealState();
		
	}

	public void load() {

		int[] animsIDSToLoad = { 0, 1, 2, 3 };
		for (int i = 0; i < fielderGT.length; i++) {
			fielderGT[i] = null;
			fielderGT[i] = new GTantra();
			fielderGT[i].LoadAnimations(GTantra.getFileByteData("/" + CricketBowlingDesigner.getFielderGTName(i),
					MyGameActivity.getInstance()), true, animsIDSToLoad);
		}

		// x goes through the general x scale and y through the background scale. The range value
		// passed here is replaced inside Fielder.
		for (int i = 0; i < CricketBowlingDesigner.FIELDERS_XY.length; i++) {
			fielders.add(new Fielder(
					Util.getScaleValue(CricketBowlingDesigner.FIELDERS_XY[i][0], Constants.xScale),
					Constants.getBGYScaleValue(CricketBowlingDesigner.FIELDERS_XY[i][1]),
					Constants.getBGScaleValue(100, Constants.bg_Y_Scale), CricketBowlingDesigner.FIELDERS_MinMaXAngles[i][0],
					CricketBowlingDesigner.FIELDERS_MinMaXAngles[i][1], fielderGT,CricketBowlingDesigner. FLIP_X[i]));
		}

	}

	public void setReadyFieldersForFielding(boolean isReadyToCatch) {
		for (int i = 0; i < fielders.size(); i++) {
			fielders.get(i).setReadyTocatchAnimPlay(isReadyToCatch);
		}

	}

	public void unload() {
		for (int i = 0; i < fielderGT.length; i++) {
			fielderGT[i].unload();

		}

		for (int i = 0; i < fielders.size(); i++) {
			fielders.get(i).unload();
		}
		// Removing the list from itself leaves it empty, so a later load starts fresh.
		fielders.removeAll(fielders);

	}
	
	public Fielder selectFielder(int fielderId)
	{
		
		// Id 1 selects index 1 and id 2 selects index 0; any other id returns null. The catch
		// point is recomputed before the fielder is returned.
		switch (fielderId)
		{
		case 1:
			
			fielders.get(1).setCatchAnimID();
			return fielders.get(1);
			
		case 2:
			
			fielders.get(0).setCatchAnimID();
			return fielders.get(0);
			
		}
		
		return null;
	}

}
