/*
 * Draws one fielder at a fixed spot and runs a small state machine (idle, appeal, ball catch) that
 * picks which animation to show. In the idle state each update first commits any catch flagged
 * earlier and then checks the ball for a new one, so a catch detected in one update is committed
 * on the next. Committing a catch marks the shared ball as caught, sets the result text, calls
 * Hud.addUserScore(-1) and puts the other idle fielders and the keeper into appeal. The catch
 * point comes from a collision rectangle in the sprite data and is mirrored for flipped fielders.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.game.ball.CricketBall;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;

public class Fielder  {

	public static final int IDLE_STATE = 0;
	public static final int APPEAL_STATE = 1;
	public static final int BALL_CATCH_STATE = 2;
	
	
	private int paintX;
	private int paintY;
	int playerheight = Constants.getBGScaleValue(100, Constants.bg_Y_Scale);
	private int range;
	private int minAngle;
	private int maxAngle;

	private GAnim fielderCatchAnimation = null;
	private GAnim fielderIdealAnimation = null;
	private GAnim fielderReadyToCatchAnimation = null;
	private GAnim fielderReadyAnimation = null;
	private GAnim fielderAppealAnimation = null;

	int FlipX = 0;

	private int currentState = 0;
	private boolean readyTocatchAnimPlay = false;

	private GTantra[] fielder_Catch_GT;
	private int changeAnimCount = 0;

	private int shadowW;

	public Fielder(int x, int y, int range, int minAngle, int maxAngle  , GTantra[] fielderGT , boolean isFlip) {
		this.paintX = x;
		this.paintY = y;
		this.range = range;
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;

		fielder_Catch_GT = fielderGT;

		fielderCatchAnimation = new GAnim(fielder_Catch_GT[0], 5);
		fielderReadyToCatchAnimation = new GAnim(fielder_Catch_GT[0], 4);
		fielderIdealAnimation = new GAnim(fielder_Catch_GT[0], 0);
		fielderReadyAnimation = new GAnim(fielder_Catch_GT[0], 1);
		fielderAppealAnimation = new GAnim(fielder_Catch_GT[0], 3);
		readyTocatchAnimPlay = false;
		if(isFlip) {
			FlipX = 1;
		}
		
		shadowW = com.garlevel.miniframework.Util.getScaleValue(92, Constants.yScale);
		playerheight = 0;
		// The range argument is replaced here by the height of frame 0 of the sprite.
		this.range = fielder_Catch_GT[0].getFrameHeight(0);

		// Must run after paintX, paintY and FlipX are set, because it reads all three.
		setCatchAnimID();
		setCurrentState(Fielder.IDLE_STATE);
		
	}
	
	public void setReadyTocatchAnimPlay(boolean readyTocatchAnimPlay) {
		this.readyTocatchAnimPlay = readyTocatchAnimPlay;
		// Turning this on restarts the ready animation and the counter that paint uses to end it.
		if (this.readyTocatchAnimPlay) {
			fielderReadyAnimation.reset();
			changeAnimCount = 0;
		}
	}

	public void reset() {
		setCurrentState(Fielder.IDLE_STATE);
		this.fielderCatchAnimation.reset();
		this.fielderReadyToCatchAnimation.reset();
		this.fielderAppealAnimation.reset();
		this.fielderIdealAnimation.reset();
		isCatched = false;
	}
	
	
	
	private int catchX ;
	private int catchY;
	int radius = Util.getScaleFloatValue(10, Constants.yScale);
	boolean isCatched = false;
	public void setCatchAnimID() {

		int[] temp = new int[4];
		// Catch point is taken from the collision rect of frame 35, mirrored when flipped
		fielder_Catch_GT[0].getCollisionRect(35, temp, 0);
		// Example: paintX 200 and offset 30 put the catch point at 170 when flipped and at 230
		// otherwise; y is never mirrored.
		if(FlipX == 1) {
			catchX = paintX - temp[0];
			catchY = paintY + temp[1];
		} else {
			catchX = paintX + temp[0];
			catchY = paintY + temp[1];
		}
	}

	

	public int getCurrentState() {
		return currentState;
	}

	public void setCurrentState(int currentState) {
		this.currentState = currentState;
		// Only the idle and appeal states have side effects; the catch state just stores the
		// value.
		switch (this.currentState) {
		case IDLE_STATE:
			readyTocatchAnimPlay = false;
			break;
		case APPEAL_STATE:
			fielderAppealAnimation.reset();
			break;
		}
	}

	public void unload() {
		fielderCatchAnimation = null;
		fielderReadyToCatchAnimation =null;
		fielder_Catch_GT = null;
	
	}

	public void update(CricketBall ball) {
		switch (this.currentState) {
		case IDLE_STATE:
			// Order matters: a catch flagged by isCatched is committed by setCatch on the
			// following update.
			setCatch();
			isCatched(ball);
			break;
		case APPEAL_STATE:

			break;
		case BALL_CATCH_STATE:

			break;
		}
	}
	
	

	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.drawBitmap(g, Constants.SHADOW.getImage(), paintX, paintY, 272, paintObject);

		// The shadow uses whatever alpha the shared Paint arrived with; the fielder sprite is then
		// drawn fully opaque.
		paintObject.setAlpha(255);
		switch (this.currentState) {
		case IDLE_STATE:
			// On an edge ball the ready-to-catch pose replaces the idle and ready choices.
			if (Constants.isEdge) {
				fielderReadyToCatchAnimation.render(g, paintX, paintY, FlipX, false, paintObject);
			} else {
				if (readyTocatchAnimPlay) {
					fielderReadyAnimation.render(g, paintX, paintY, FlipX, false, paintObject);
					if (MyGameEngine.getInstance().getBall().isCatched()
							|| MyGameEngine.getInstance().getBall().isStoped()
							|| MyGameEngine.getInstance().getBall().isStriked() || isBallOutsideOfScreen()) {
						// After the ball is caught, stopped, struck or its shadow leaves the
						// screen, the counter climbs from 0 to 16 over 16 paints, and the 17th
						// paint ends the ready pose.
						if (changeAnimCount > 15) {
							setReadyTocatchAnimPlay(false);

						} else {
							changeAnimCount++;
						}
					}
				} else {
					fielderIdealAnimation.render(g, paintX, paintY, FlipX, true, paintObject);
				}
			}

			break;
		case APPEAL_STATE:

			// The appeal plays once and then falls back to the idle loop.
			if (!fielderAppealAnimation.isAnimationOver()) {
				fielderAppealAnimation.render(g, paintX, paintY, FlipX, false, paintObject);
			} else {
				fielderIdealAnimation.render(g, paintX, paintY, FlipX, true, paintObject);
			}

			break;
		case BALL_CATCH_STATE:
			if (MyGameEngine.getInstance().getInternalState() != 10) {
				fielderCatchAnimation.render(g, paintX, paintY, FlipX, false, paintObject);
			} else {
				fielderIdealAnimation.render(g, paintX, paintY, FlipX, true, paintObject);
			}
			break;
		}

	}
	public double getHeight() {
		return 0;
	}

	public int getX() {
		return paintX;
	}

	public int getY() {
		return paintY;
	}

	public double getActualX() {
		return catchX;
	}
	
	public double getActualY() {
		return catchY;
	}

	public boolean isInRange(int dir) {
		// Both bounds are inclusive: with minAngle 30 and maxAngle 60, dir 60 is in range.
		if (dir >= minAngle && dir <= maxAngle) {
			return true;
		}
		return false;
	}

	private void setCatch() {
		if (isCatched) {
			// The pending flag is cleared only when the catch is committed; if the ball is already
			// caught, the flag stays set until reset.
			if (!MyGameEngine.getInstance().ball.isCatched() && Constants.isEdge) {
				MyGameEngine.getInstance().ball.setCatched(true);
				MyGameEngine.setResultString("Catch");
				Hud.addUserScore(-1);
				fielderCatchAnimation.reset();
				fielderReadyToCatchAnimation.reset();
				// The state is switched before the appeal call, so this fielder is no longer idle
				// and is not turned into an appealing fielder.
				setCurrentState(BALL_CATCH_STATE);
				MyGameEngine.getInstance().getFielders().setFielderAppealState();
				isCatched = false;
			}
		}
	}

	// Returns true only when the catch is registered by this call
	public boolean isCatched(CricketBall ball) {
		boolean caughtNow = false;

		// A catch is flagged only when none is pending, the ball's tip counter is exactly 1, the
		// ball isn't caught and it is an edge ball. Later calls return false until reset or
		// setCatch clears the flag.
		if (!isCatched) {
			if (ball.getTipsCounter() == 1) {
				if (!ball.isCatched()) {
					if (Constants.isEdge) {
							isCatched = true;
							caughtNow = true;
					}
				}
			}
		}
		return caughtNow;
	}

	private boolean isBallOutsideOfScreen() {

		// Tests the ball's shadow position, not the ball itself, against the full screen
		// rectangle.
		if (!com.garlevel.miniframework.Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
				(int) MyGameEngine.getInstance().getBall().getShadowX(),
				(int) MyGameEngine.getInstance().getBall().getShadowY()))
			return true;

		return false;
	}

}
