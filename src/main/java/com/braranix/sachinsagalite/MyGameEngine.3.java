package com.braranix.sachinsagalite;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.util.Point;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.layout.Grid;
import com.garlevel.menu.PauseMenu;
import com.garlevel.menu.WinMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class MyGameEngine {

	private static int myGameEngineState;

	private boolean isPlayingInitialAnim;

	private static ENAnimation overUpPopupAnim = null;
	private int internalState;
	private long waitTimeForOpponentAftermatchCompletion;
	
	CricketBall ball;

	private static MyGameEngine myGameEngine;

	private int currentGrid;

	private long AItime;
	private int batsmanX, batsmanY, stumpX, stumpY;

	private boolean shotplayed;
	Reflect reflect;
	
	Shots currentShot;

	private GAnim initialAnim;

	private boolean isOverCountAnimOver;
	private int overCountX, overCountY, overCountH, overCountW, bowlernameY,
			bowlernameX, bowlernameW, bowlernameH;
	
	private boolean enableLBWCheck;
	ArrayList<Point> projectedPoints ;
	private long bowlerPopupShowingCount;
	public void setInternalState(int internalState) {
		this.internalState = internalState;
		switch (internalState) {
		// States 0 and 1 reset the over popup identically and restart its display timer.
		case 0:
			isOverCountAnimOver = false;
			overCountX = 0;
			overCountY = 0;
			overCountH = 0;
			overCountW = 0;
			bowlernameY = 0;
			bowlernameX = 0;
			bowlernameW = 0;
			bowlernameH = 0;

			overUpPopupAnim.reset();
			bowlerPopupShowingCount = System.currentTimeMillis();

			Hud.resetOverVecotrUser();

			break;
		case 1:

			isOverCountAnimOver = false;
			overCountX = 0;
			overCountY = 0;
			overCountH = 0;
			overCountW = 0;
			bowlernameY = 0;
			bowlernameX = 0;
			bowlernameW = 0;
			bowlernameH = 0;

			overUpPopupAnim.reset();
			bowlerPopupShowingCount = System.currentTimeMillis();
			Hud.resetOverVecotrUser();
			break;
		case 2:
			
			setShotPerfectAnimPlayed(false);
			setAiTimeReset();
			// Pause the timing bar while the matching help step is shown
			if (HelpPainter.IsshowHelp()
					&& HelpPainter.getCurrentIndex() == 8 && !HelpPainter.isPauseTimmingBar) {
				HelpPainter.isPauseTimmingBar = true;
			}
			break;
		case 9:
			 playeranimations[0].reset();
			 isPlayingInitialAnim = true;
			 initialAnim.reset();
			break;
		case 10:
			// Start time of the wait after the match ends.
			waitTimeForOpponentAftermatchCompletion = System.currentTimeMillis();
			stopCrowdSound();
			break;
		default:
			break;
		}
	}
	public void setAiTimeReset() {
		AItime = System.currentTimeMillis();
	}
	ShotSelection shotSelection;
	// For Virtual Ball target
	private void calculateProjection() {
		// BALL_VISUAL_SPEED is static and shared, so it is set to 14 only while projecting and put
		// back at the end; any new exit path must restore it too.
		float backup = CricketBall.BALL_VISUAL_SPEED;
		
		 CricketBall.BALL_VISUAL_SPEED = 14;
		projectedPoints.removeAll(projectedPoints);
		// The projection steps a clone so the live ball is not advanced; reduction and spin are
		// set on it explicitly.
		CricketBall b = ball.clone();
		b.setReductionZ(ball.getReductionZ());
		b.setSpinAngle(ball.getSpinAngle());
		int delta_time = 380, time = 0;
		boolean conditionBreak = false;

		// Records a point every 380 ms until the shadow is within 50 px of the bottom of the
		// batting grid (shadowY falls as the ball approaches).
		while (b.getShadowY() > CricketBattingDesigner.BATMAN_GRID_Y
				+ CricketBattingDesigner.BATMAN_GRID_HEIGHT - 50) {
			// A ball that stops short never reaches the grid, so there is no target and
			// currentGrid becomes -1.
			if (b.isStoped()) {
				conditionBreak = true;
				break;
			}
			projectedPoints.add(new Point(b.getX2D(), b.getY2D(), b
					.getShadowX(), b.getShadowY()));
			time += delta_time;
			b.update(delta_time, 1.0F, b.getReductionZ(), b.getSpinAngle());
			
		}

		// For Virtual Shadow Target
		if (!conditionBreak) {
			time -= time;
			b = ball.clone();
			b.setReductionZ(ball.getReductionZ());
			b.setSpinAngle(ball.getSpinAngle());
			b.update(time);
		
			// Advances in steps of 1.0 until the shadow crosses the grid's bottom edge; the 2D
			// position there picks the target grid.
			while (b.getShadowY() > CricketBattingDesigner.BATMAN_GRID_Y
					+ CricketBattingDesigner.BATMAN_GRID_HEIGHT) {
				b.update(1.0F);
			}

			// Stays -1 when no grid contains the projected point; only the first matching grid
			// blinks.
			currentGrid = -1;
			Vector<Grid> gridVector = Background.getInstance().getGridVector();
			Iterator<Grid> iterator = gridVector.iterator();
			while (iterator.hasNext()) {
				Grid grid = iterator.next();
				if (grid.isCollision((int) b.getX2D(), (int) b.getY2D())) {
					currentGrid = grid.getIndex();
					// During the first help steps the target grid is fixed
					if (HelpPainter.IsshowHelp()&& HelpPainter.getCurrentIndex()<=6) {
						// Only the index is forced to 16; the grid that blinks is still the one
						// actually hit.
						currentGrid = 16;
					}
					grid.setBlink(true);
					break;
				}
			}
			
		} else {
			
			currentGrid = -1;
		}
		
		 CricketBall.BALL_VISUAL_SPEED = backup;
	}
	WicketKeeper keeper;
	public void calculateProjectionForWK() {
		float backup = CricketBall.BALL_VISUAL_SPEED;
		 CricketBall.BALL_VISUAL_SPEED = 14;
		projectedPoints.removeAll(projectedPoints);
		CricketBall b = ball.clone();
		b.setReductionZ(ball.getReductionZ());
		b.setSpinAngle(ball.getSpinAngle());
		int delta_time = 380, time = 0;
		boolean conditionBreak = false;

		// Same projection as for the batting grid, but measured against the keeper's Y.
		while (b.getShadowY() > keeper.getKeeperY()-50) {
			if (b.isStoped()) {
				conditionBreak = true;
				break;
			}
			projectedPoints.add(new Point(b.getX2D(), b.getY2D(), b
					.getShadowX(), b.getShadowY()));
			time += delta_time;
			b.update(delta_time, 1.0F, b.getReductionZ(), b.getSpinAngle());
			
		}

		// For Virtual Shadow Target
		if (!conditionBreak) {
			time -= time;
			b = ball.clone();
			b.setReductionZ(ball.getReductionZ());
			b.setSpinAngle(ball.getSpinAngle());
			b.update(time);
		
			while (b.getShadowY() >  keeper.getKeeperY()) {
				b.update(1.0F);
			}

			if(keeper.setCatchAnimID((int) b.getX2D(),(int) b.getY2D())){
			}
			
		}
		
		 CricketBall.BALL_VISUAL_SPEED = backup;
	}
	
	private void calculateProjectionForLBW() {
		float backup = CricketBall.BALL_VISUAL_SPEED;
		
		CricketBall.BALL_VISUAL_SPEED = 14;
		projectedPoints.removeAll(projectedPoints);
		CricketBall b = ball.clone();
		b.setReductionZ(ball.getReductionZ());
		b.setSpinAngle(ball.getSpinAngle());
		int delta_time = 380, time = 0;
		boolean conditionBreak = false;

		// Same projection, ending at the stump line.
		while (b.getShadowY() > stumpY - 50) {
			if (b.isStoped()) {
				conditionBreak = true;
				break;
			}
			projectedPoints.add(new Point(b.getX2D(), b.getY2D(), b
					.getShadowX(), b.getShadowY()));
			time += delta_time;
			b.update(delta_time, 1.0F, b.getReductionZ(), b.getSpinAngle());
			
		}

		// For Virtual Shadow Target
		if (!conditionBreak) {
			time -= time;
			b = ball.clone();
			b.setReductionZ(ball.getReductionZ());
			b.setSpinAngle(ball.getSpinAngle());
			b.update(time);
		
			while (b.getShadowY() > stumpY) {
				b.update(1.0F);
			}

			// Cleared only when the projection reaches the stumps; if the ball stops early the
			// previous value is kept.
			enableLBWCheck = false;
			if (checkStumpHit(b)) {
				enableLBWCheck = true;
				GameActivity.DisplayMsg("LBW ENABELED");
			}
		}
		
		 CricketBall.BALL_VISUAL_SPEED = backup;

	}

	// True when the ball's shadow lies on the stump base and the ball itself inside the stump image
	private boolean checkStumpHit(CricketBall ball) {
		// The stump base is a band one quarter of the image height. Example: image 40x80, stump at
		// (100,300): shadow must lie in x 80..120, y 280..300, and the ball in x 80..120, y
		// 220..300.
		int stumps3dWidth = Constants.IMG_STUMP.getHeight() / 4;
		int _x = stumpX - Constants.IMG_STUMP.getWidth() / 2;
		int _y = stumpY - stumps3dWidth;
		return Util.isInRect(_x, _y, Constants.IMG_STUMP.getWidth(), stumps3dWidth, (int) ball.getShadowX(),
				(int) ball.getShadowY())
				&& Util.isInRect(_x, stumpY - Constants.IMG_STUMP.getHeight(),
						Constants.IMG_STUMP.getWidth(), Constants.IMG_STUMP.getHeight(), (int) ball.getX2D(),
						(int) ball.getY2D());
	}

	private boolean UseGericFormulaForLBW = true;

	GAnim[] playeranimations;

	public static String toastString = null;
	private boolean isShowtoast;
	private void checkForLBW() {

		
		// Body contact is tested only once the shadow has reached the batsman's line.
		if ((int) ball.getShadowY() <= CricketBattingDesigner.BATSMAN_POSITION_Y) {
			if (UseGericFormulaForLBW) {
				// Using Generic Formula
				int frameId = playeranimations[0]
						.getFrameId(0);
				int collionCnt = playeranimations[0]
						.getFrameNoOfCollisions(frameId);
				for (int i = 0; i < collionCnt; i++) {
					int collionArray[] = new int[4];
					playeranimations[0]
							.getgTantra().getCollisionRect(frameId, collionArray,
									i);
					// Rectangles come from frame 0 of animation 0, but X is placed using the
					// current shot's frame. Example: batsmanX 200, min X -30, frame width 60, rect
					// x 20 gives 200-30+(40>>1)=190.
					int batsmanActualX = (batsmanX
							+ playeranimations[currentShot.getAnimIndex()]
									.getCurrentFrameMinimumX() + ((playeranimations[currentShot
							.getAnimIndex()].getCurrentFrameWidth() - collionArray[0]) >>1));
					int batsmanActualY = batsmanY + collionArray[1];
					int batsmanWidth = collionArray[2];
					int batsmanHeight = collionArray[3];

					// isStriked makes the body hit count once; after it every later rectangle is
					// skipped.
					if (!ball.isStriked()
							&& Util
									.isInRect(batsmanActualX, batsmanActualY,
											batsmanWidth, batsmanHeight, (int) ball
													.getX2D(), (int) ball.getY2D())) {

					
						reflect.calculateReflectionLBW(ball);
						ball.setCollidedWithBody(true);
						ball.setStriked(true);

						if (enableLBWCheck) {

							SoundManager.getInstance().playSound(21);
							GameActivity.DisplayMsg("LBW");

							ball.setLBW(true);
							// An LBW costs 3 points; a body hit without LBW adds 0.
							Hud.addUserScore(-3);
							break;
						} else {

							toastString="add 0 on lbw in UseGericFormulaForLBW";
							Hud.addUserScore(0);
							break;
						}
					}
				}

			} else {
				// Using Manual Collision
				int frameId = playeranimations[currentShot.getAnimIndex()]
						.getCurrentFrameId();
				int collionCnt = playeranimations[currentShot.getAnimIndex()]
						.getCurrentFrameNoOfCollisions();
				for (int i = 0; i < collionCnt; i++) {
					int collionArray[] = new int[4];
					playeranimations[currentShot.getAnimIndex()]
							.getgTantra().getCollisionRect(frameId, collionArray,
									i);
					int batsmanActualX = batsmanX + collionArray[0];
					int batsmanActualY = batsmanY + collionArray[1];
					int batsmanWidth = collionArray[2];
					int batsmanHeight = collionArray[3];

					// This path has no break; setting isStriked is what stops later rectangles
					// from scoring again.
					if (!ball.isStriked()
							&& Util
									.isInRect(batsmanActualX, batsmanActualY,
											batsmanWidth, batsmanHeight, (int) ball
													.getX2D(), (int) ball.getY2D())) {
						// Rectangle part
					
						reflect.calculateReflectionLBW(ball);
						ball.setStriked(true);

						if (enableLBWCheck) {
							GameActivity.DisplayMsg("LBW");
							ball.setLBW(true);
							Hud.addUserScore(-3);
							
						} else {
							toastString="add 0 on lbw on non generic";
							Hud.addUserScore(0);
						}
					}
				}
			}
		}
	}



	/**
	 * Created on first call; every caller shares this one instance.
	 */
	public static MyGameEngine getInstance() {
		if (myGameEngine == null) {
			myGameEngine = new MyGameEngine();
		}
		return myGameEngine;
	}

	public static void setMyGameEngineState(int state) {
		
		
		myGameEngineState = state;
		switch (myGameEngineState) {
	
		case 14:
			// Calls getInstance, so entering state 14 creates the engine if it does not exist yet.
			getInstance().stopCrowdSound();
			break;
			
		default:
			break;
		}
		// Pause state
		if(state==8){
			buttonPressSound();
			SoundManager.getInstance().stopMediaPlayer();
			SoundManager.getInstance().stopSound();
		}
		// Runs for every state, after any stops done above.
		SoundManager.getInstance().updateSoundInEngineState(state);
	}
	private static void buttonPressSound() {
		
		SoundManager.getInstance().playSound(1);
	}
	public static int getMyGameEngineState() {
		return myGameEngineState;
	}

	public void updateMyGameEngine() {
		switch (myGameEngineState) {
	
		case 7:
			updateGameplay();
			break;
		
		case 8:
			PauseMenu.getInstance().update();
			break;
		
		default:
			break;
		}

	}

	public void checkOnConnectionInterrupt() {
	}

	public void showInterruptMessage(String title, String statusMsg) {
	// The flag lets only one interrupt popup open; later calls do nothing until it is cleared.
	if(!isShowtoast){
		WinMenu.getInstance().setMenuInteruptConnectioOccured(true,
				title,
				statusMsg, "OK");
		WinMenu.getInstance().setInterruptedPopup(true);
		WinMenu.getInstance().reset();
		setMyGameEngineState(14);
		Constants.connectionIntrupted = false;
		isShowtoast=true;
		}

	}

	public void setShotplayed(boolean shotplayed) {
		this.shotplayed = shotplayed;
	}

	private int findItemInArray(int item, int[] array) {

		for (int i = 0; i < array.length; i++) {

			if (array[i] == item) {
				return 0;
			}
		}
		return -1;
	}

	private int isItemInArray(int item, int[] array) {
		shotSelection.getGridVector();
		for (int i = 0; i < array.length; i++) {
			if (array[i] == item) {
				return i;
			}
		}
		return -1;
	}


	public double getBallXInFieldState() {
		// Ball coordinates are offsets from the screen centre. Example: width 800, X 2D -50 gives
		// 350.
		return (Constants.SCREEN_WIDTH / 2)
				+ ball.getX2D();
	}

	public double getBallYInFieldState() {
		return (Constants.SCREEN_HEIGHT / 2)
				+ ball.getY2D();
	}

	public double getBallShadowXInFieldState() {
		return (Constants.SCREEN_WIDTH / 2)
				+ ball.getShadowX();
	}

	public double getBallShadowYInFieldState() {
		return (Constants.SCREEN_HEIGHT / 2)
				+ ball.getShadowY();
	}

	private void edgeSound() {
		SoundManager.getInstance().playSound(16);

	}

	private void hitSounds(int shotCode) {
		switch (shotCode) {
		// Codes 7 and 8 share one sound.
		case 7:
		case 8:
			SoundManager.getInstance().playSound(17);
			break;

		case 16:
			SoundManager.getInstance().playSound(15);
			break;
		default:
			SoundManager.getInstance().playSound(19);
			break;
		}

	}

	private void checkCleanBold() {
		int stumpH = Constants.IMG_STUMP.getHeight() / 4;
		int stumpX1 = stumpX - Constants.IMG_STUMP.getWidth() / 2;
		int stumpY1 = stumpY - stumpH;

		// Same stump rectangles as checkStumpHit, tested on the live ball; a ball already struck
		// by bat or body cannot bowl the batsman.
		if ( !ball.isStriked()
				&& Util.isInRect(stumpX1, stumpY1, Constants.IMG_STUMP
						.getWidth(), stumpH, (int) ball.getShadowX(),(int) ball
						.getShadowY())
				&&Util.isInRect(stumpX1,
								stumpY - Constants.IMG_STUMP.getHeight(),
								Constants.IMG_STUMP.getWidth(),
								Constants.IMG_STUMP.getHeight(),
								(int) ball.getX2D(), (int)ball.getY2D())) {
			SoundManager.getInstance().playSound(22);
			// Bowled costs 2 points.
			Hud.addUserScore(-2);
			ball.setCleanBold(true);

		}

	}

}
