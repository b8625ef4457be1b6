/*
 * Animates XP text that moves in a straight line from a start point to an end point. All
 * travellers sit in one static list, and the static update and paint calls drive them. Each update
 * moves every traveller by its scaled speed through its LineWalker. When one arrives, update
 * signals the screen it came from, removes it, credits its XP and saves the user profile if
 * allowed.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.exchangecard.Util;
import com.garlevel.gamehelper.LineWalker;
import com.garlevel.help.HelpPainter;
import com.garlevel.serverReading.UserProfileInformation;
import com.braranix.sachinsagalite.Constants;

import java.util.ArrayList;

public class XPTraval {

	private static XPTraval xpTraval;
	int xpValue = 0;
	/**
	 * These are the xpstate codes that update checks on arrival; WIN and LOSE both start the
	 * level-up animation.
	 */
	public static int XP__FRM_WIN = 0;
	public static int XP__FRM_UPGRADE = 1;
	public static int XP__FRM_DONATE = 2;
	public static int XP__FRM_LOSE = 3;
	/**
	 * xpstate and xpValue belong to each traveller, so arrival handling uses the values that it
	 * was added with.
	 */
	private int xpstate = 0;
	int speed;

	private int getXpState() {
		return xpstate;
	}

	private XPTraval(int xpstate, int xpvalue, String str, int speedTraval, int x_From, int y_From, int x_To, int y_To) {
		this.xpstate = xpstate;
		this.xpValue = xpvalue;
		this.str = str;
		// Speed is scaled by yScale, so travel time stays about the same across screen heights.
		this.speed = Util.getScaleValue(speedTraval, Constants.yScale);
		x = x_From;
		y = y_From;
		lineWalker.init(x_From, y_From, x_To , y_To);
	}

	String str = "";
	int x, y;
	LineWalker lineWalker = new LineWalker();

	private void paintXP(Canvas c, Paint p) {

		if (!lineWalker.isOver()) {
			Constants.FONT_MEDIUM.setColor(50);
			Constants.FONT_MEDIUM.drawString(c, str, x, y, 272, p);
		}
	}

	// Returns true once the text has reached its destination.
	private boolean updateXP() {
		if (!lineWalker.isOver()) {
			lineWalker.update(speed);
			x = lineWalker.getX();
			y = lineWalker.getY();
		} else {
			return true;
		}
		
		return false;
	}

	private static ArrayList<XPTraval> xpTravalList = new ArrayList<XPTraval>();

	public static void addXpTraval(int xpstate, int xpvalue, String str, int speedTraval, int x_From, int y_From, int x_To, int y_To) {
			XPTraval xpTraval = new XPTraval(xpstate, xpvalue, str, speedTraval, x_From, y_From, x_To , y_To);
			xpTravalList.add(xpTraval);
	}
	

	public static void paint(Canvas c, Paint p) {
		// Iterates in reverse, so earlier-added travellers are painted last and end up on top.
		for (int i = xpTravalList.size() - 1; i >= 0; i--) {
			xpTravalList.get(i).paintXP(c, p);
		}
	}

	public static void update() {
		for (int i = 0; i < xpTravalList.size(); i++) {
			if (xpTravalList.get(i).updateXP()) {
				XPTraval xpTravale = xpTravalList.get(i);
				if (xpTravale.getXpState() == XP__FRM_WIN) {
					WinMenu.getInstance().setPlayLevelUPAnim(true);
				} else if (xpTravale.getXpState() == XP__FRM_LOSE) {
					WinMenu.getInstance().setPlayLevelUPAnim(true);
				}else if (xpTravale.getXpState() == XP__FRM_DONATE) {
					DonateCard.setXpOver(true);
				}else if (xpTravale.getXpState() == XP__FRM_UPGRADE) {
					CardUpgradePopUpMenu.setXpOver(true);
				}
				// The traveller is removed before its XP is credited, so the XP is credited only
				// once.
				xpTravalList.remove(i);
				
				CardUpgradeDesigner.addXp(xpTravale.xpValue);
				// The profile is saved only after it has been stored once and while help is
				// hidden.
				if(UserProfileInformation.getInstance().isDataStoredSuccessfully() && !HelpPainter.isshowHelp){
					UserProfileInformation.getInstance().updateUser();
				}
				// Removal shifts the next element into slot i, so i is stepped back to avoid
				// skipping it.
				i--;
			} 
		}
	}

}
