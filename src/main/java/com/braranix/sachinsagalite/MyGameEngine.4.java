package com.braranix.sachinsagalite;
import android.util.Log;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.designer.AIDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.game.ball.VelocityBar;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.layout.Grid;
import com.garlevel.menu.WinMenu;
import com.garlevel.multiplayer.WarpController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * @Comment This class use as game engine and containing all the logic of game
 *          runs
 */
public class MyGameEngine {

	private static int myGameEngineState;
	private static ENAnimation overUpPopupAnim = null;
	private static ENAnimation pitchMarkerStartAnim = null;
	private static ENAnimation pitchMarkerEndAnim = null;
	/**
	 * Frames the feedback strip stays fully shown before sliding out.
	 */
	private static int WAIT_TIME_FOR_SACHIN_STRIP = 30;
	private static String resultString = "";
	public static String toastString = null;
	static boolean isCrowdSounPlayed = false;
	private static boolean checkOppStatus = false;
	private double batX;
	private double batY;
	private long bowlerPopupShowingCount;
	private int bowlerStripW;
	private int bowlerStripX;
	Shots currentShot;
	private boolean isOverCountAnimOver;
	private boolean isPlayingEndAnim;
	private boolean isPlayingStartAnim;
	private int overCount;
	private boolean reduceSachineCounter;
	private boolean sachineStrip;
	private int sachineStripShowingCtr;
	private int sachineW;
	private int sachineX;
	private int setPitchGridCount;
	private int shotHittedRegion;
	private int stumpY;
	private int tipX;
	private int tipY;
	private long waitTimeForOpponentAftermatchCompletion;
	private int waitTimeForScahinStrip;
	private boolean isShotPerfectAnimPlayed = false;
	private boolean palyBatHitAnim = false;
	private int palyBatHitAnim_Id = -1;
	CricketBall ball;
	WicketKeeper keeper;
	Baller baller;
	Fielders fielders;
	BatCollider batCollider;
	ArrayList<Shots> availableShots;
	GAnim[] playeranimations;
	private Vector<Grid> ballingGrid;
	private int internalState;
	private boolean isOverComplete;
	private int currentGrid;
	long time;
	private boolean shotplayed;
	private long AItime;
	private Vector<Integer> tileIdVector;
	boolean isreturn;
	private int recevingOverCountBYOpp;
	private boolean startSuperOver;
	private boolean isWinWait;
	private int winWaitTime;
	VelocityBar bar;
	Reflect reflect;
	ShotSelection shotSelection;
	Grid cameraSwitchGrid;

	private void updateGameplay() {
	
		isreturn = false;
		
		if (checkOppStatus)
			checkOpponentStatusToPlayame();
		
		// While the connection is interrupted, every frame only shows the message (299/300 when
		// forced loser, otherwise 301/302) and skips all gameplay. Once state 14 is set, gameplay
		// resumes.
		if (Constants.connectionIntrupted && getMyGameEngineState() != 14) {
			if (WinMenu.setForcefullyLoser) {
				showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(299),
						(String) MyGameCanvas.getInstance().getVector().elementAt(300));
			} else {
				showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(301),
						(String) MyGameCanvas.getInstance().getVector().elementAt(302));
			}

		} 
		else {

			Background.getInstance().update();

			if (myGameEngineState != 14) {

				if (startSuperOver) {
					// The super over ends only when both sides are done: each has 6 balls in its
					// score vector or 2 wickets.
					if ((Hud.getUserScoreVector().size() == 6 || Hud.getUserWickets() == 2)
							&& (Hud.getOpponentWickets() == 2 || Hud.getOpponentScoreVector().size() == 6)) {
						if (!isWinWait) {
							isWinWait = true;
							winWaitTime = 0;
						} else {
							// The first frame only arms the wait. State 14 is reached on the 23rd
							// frame after the end condition first holds, when winWaitTime is
							// checked at 21. Each of these frames returns, so gameplay is frozen
							// meanwhile.
							if (winWaitTime++ > 20) {
								WinMenu.getInstance().setInterruptedPopup(false);
								WinMenu.getInstance().reset();
								setMyGameEngineState(14);

							}
						}
						return;
					}

				} else {
					// A normal match ends only when the user has 6 ball entries, both own and
					// opponent-reported over counts are 2, and the opponent also has 6 entries.
					if (Hud.getUserScoreVector().size() == 6 && recevingOverCountBYOpp == 2 && overCount == 2) {
						if (Hud.getOpponentScoreVector().size() == 6) {
							if (!isWinWait) {
								isWinWait = true;
								winWaitTime = 0;
							} else {
								if (winWaitTime++ > 20) {
									WinMenu.getInstance().reset();
									setMyGameEngineState(14);
								}
							}
							return;
						}
					}
				}

			}
			
			// The timer fires after 6.5 s, or after only 1 s when isUserPlayedMoreBalls() reports
			// true.
			if ((System.currentTimeMillis() - AItime) >= 6500L || ((System.currentTimeMillis() - AItime) >= 1000L && isUserPlayedMoreBalls())) {   

				// Bot match: while the bowler status holds, each firing adds one AI run (none
				// while help is shown). Otherwise it reports the opponent over and moves to the
				// next over if this side's over is complete.
				if (Constants.IsPlayingBot && internalState != 0) {

					if (checkBowlerStatus()) {

						setAiTimeReset();

						if (!HelpPainter.IsshowHelp()) {

							// bot opponent scores its run
							Hud.addAIRun(AIDesigner.getRunFromAI(Constants.CURRENT_AI_LEVEL));

						}

						// over complete and increase count
					} else {
						setAiTimeReset();

						setOppOverStatus(true, Hud.getOpponentOversCount());
						if (isOverComplete) {
							setNextOver();
						}
					}

				} 
				else if ((internalState == 10 || isOverComplete) && !Constants.IsPlayingBot) {

					setAiTimeReset();

					WarpController.getInstance().updateProperty(WarpController.DUMMY_EVENT, 0, 0);

				}
			}

			switch (internalState) {

			case 0:

			{
				// The first frame after the over popup finishes records the time. State 0 advances
				// 2 s later, and only when no shot type is selected (-1).
				if (overUpPopupAnim.isAnimOver() && !isOverCountAnimOver) {
					isOverCountAnimOver = true;
					bowlerPopupShowingCount = System.currentTimeMillis();
				}

				else if (overUpPopupAnim.isAnimOver() && System.currentTimeMillis() - bowlerPopupShowingCount > 2 * 1000) {
					isOverComplete = false;
					if (shotSelection.getShotType() == -1) {
						shotplayed = false;
						shotSelection.reset();
						Log.v("LOG", " call reset: from CHOOSE_BALLER");
						setPitchGridCount = 0;
						getInstance().getFielders().setReadyFieldersForFielding(false);
						setInternalState(2);
					}
				}
			}
				break;

			case 1: {
				if (overUpPopupAnim.isAnimOver() && !isOverCountAnimOver) {
					isOverCountAnimOver = true;
					bowlerPopupShowingCount = System.currentTimeMillis();
				}

				else if (overUpPopupAnim.isAnimOver() && System.currentTimeMillis() - bowlerPopupShowingCount > 2 * 1000) {
					// isOverCountAnimOver stays true and the old timestamp is kept, so state 0 can
					// advance on its next frame.
					setInternalState(0);
				}
			}
			break;
			case 2: {

				if (!isCrowdSounPlayed) {
					isCrowdSounPlayed = true;
					if (!SoundManager.getInstance().isMusicOff && getMyGameEngineState() != 14) {
						SoundManager.getInstance().playSound(11, true);
					}

				}

				if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 8 && HelpPainter.isPauseTimmingBar) {
					return;
				}

				shotSelection.resetIsShotSelected();
				
				fielders.reset();
				ball.setScale(100);
				this.resultString = "";
				currentShot = availableShots.get(0);
				setPitchGridCount++;
				// The pitch is chosen only from the 21st frame spent in state 2. State 0 resets
				// the counter to 0.
				if (setPitchGridCount > 20) {
					
					// This random index is always overwritten by one of the two branches below.
					int index = ProjetileUtil.getRandomNumber(0, baller.getGridsAllowed().length);
					int gridID;

					// pick a pitch grid that was not used yet, refilling the pool when it is empty
					if (!tileIdVector.isEmpty()) {
						index = ProjetileUtil.getRandomNumber(0, tileIdVector.size());
						gridID = tileIdVector.elementAt(index);
						tileIdVector.removeElementAt(index);
					} else {
						// Refills with positions 0..length-1 of getGridsAllowed(), not grid ids.
						// With 4 allowed grids, 0,1,2,3 are each drawn once before the pool
						// refills.
						for (int i = 0; i < baller.getGridsAllowed().length; i++)
							tileIdVector.add(i);

						index = ProjetileUtil.getRandomNumber(0, tileIdVector.size());
						gridID = tileIdVector.elementAt(index);
						tileIdVector.removeElementAt(index);
					}

					// Help steps up to 6 always use position 1 and the fixed tip from Constants,
					// so the tutorial delivery repeats.
					if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6)
						gridID = 1;

					if (gridID < ballingGrid.size()) {
						Hud.getInstance().resetHUd();

						// Bowling types 4 and 5 place the keeper from row 1 of KeeperXY. All
						// others use row 0.
						if (baller.getBallingType() == 4 || baller.getBallingType() == 5) {
							keeper.reset(Constants.getBGXScaleValue(CricketBowlingDesigner.KeeperXY[1][0]), Constants.getBGYScaleValue(CricketBowlingDesigner.KeeperXY[1][1]),
									Constants.getBGScaleValue(100, Constants.bg_Y_Scale), CricketBowlingDesigner.KeeperMinMaxAngle[0], // minangle
									CricketBowlingDesigner.KeeperMinMaxAngle[1]); // maxangle
						} else {
							keeper.reset(Constants.getBGXScaleValue(CricketBowlingDesigner.KeeperXY[0][0]), Constants.getBGYScaleValue(CricketBowlingDesigner.KeeperXY[0][1]),
									Constants.getBGScaleValue(100, Constants.bg_Y_Scale), CricketBowlingDesigner.KeeperMinMaxAngle[0], // minangle
									CricketBowlingDesigner.KeeperMinMaxAngle[1]); // maxangle
						}

						isPlayingStartAnim = false;
						isPlayingEndAnim = false;
						pitchMarkerEndAnim.reset();
						pitchMarkerStartAnim.reset();

						// gridID is a position in getGridsAllowed(). The grid used is the allowed
						// entry at that position, and initBall receives the same entry.
						Grid g = ballingGrid.elementAt(baller.getGridsAllowed()[gridID]);

						// The tip stays one pixel inside the grid: x 100 and width 40 give a range
						// of 101 up to 139.
						tipX = ProjetileUtil.getRandomNumber(g.getX() + 1, g.getX() + g.getWidth() - 1);
						tipY = ProjetileUtil.getRandomNumber(g.getY() + 1, g.getY() + g.getHeight() - 1);

						if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() <= 6) {
							tipX = Constants.Tip_X;
							tipY = Constants.Tip_Y;
						}

						ball.setPosition(shotSelection.getReleaseX(), shotSelection.getReleaseY(), shotSelection.getReleaseHeight());
						Hud.setBowlingGridID(g.getIndex() + 1);
						initBall(baller.getGridsAllowed()[gridID]);

					}
				}
			}
				break;
			case 3: {
				bar.getProgress();
			}

				break;

			case 4: {	
				boolean collision = false;
				// The ball is released into state 5 only once no background grid is blinking.
				Vector<Grid> vect = Background.getInstance().getGridVector();

				Iterator<Grid> iterator = vect.iterator();
				while (iterator.hasNext()) {
					Grid grid = (Grid) iterator.next();
					if (grid.isBlink()) {
						collision = true;
						break;
					}
				}
				if (!collision) {
					ball.setStriked(false);
					{
						setInternalState(5);
					}
				}

			}
				break;

			case 5:
			case 6: {

				if(HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6 && HelpPainter.isPauseTimmingBar){
					// Keeps time current while help pauses the timing bar. The early return skips
					// the refresh at the end, so without this the ball would jump forward by the
					// whole pause when play resumes.
					time = System.currentTimeMillis();
					return;
				}

				// Order matters: LBW is checked only when the ball is not clean bowled and not
				// edged. Clean bowled is checked only when not LBW, so at most one dismissal is
				// taken.
				if (!ball.isCleanBold() && !Constants.isEdge) {
					checkForLBW();
				}
				if (!ball.isLBW()) {
					checkCleanBold();
				}

				boolean isShotPlayed = false;
				boolean isStriked = false;
				ball.update(System.currentTimeMillis() - time);

				fielders.update(ball);
				keeper.update(ball);

				
				// In the shot execution help step the ball still moves but no shot is resolved.
				// The help starts once the ball has touched down at least once.
				if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex()==6 && !HelpPainter.isPauseTimmingBar && HelpPainter.isShowShotExecutionHelp) {
					if(ball.getTipsCounter() >=1){
						shotSelection.startShotExecutionHelp();	
					}						
					return;
				}
				

				if (batCollider != null && !Constants.GAME_PAUSED) {
					
					// A hit is possible only if no dismissal or earlier strike happened, the shot
					// is not index 0, its animation is still running, and the bat collider reports
					// contact.
					if(!ball.isLBW() && !ball.isCleanBold() && !ball.isCatched() && !ball.isStriked() && (currentShot.getShotIndex() != 0) && !playeranimations[currentShot.getAnimIndex()].isAnimationOver() && batCollider.update(ball)){
						
						boolean isAllowToCheckForShot = true;

						// -1 means the current frame of the shot animation is not one of its
						// collision frames, so no shot is resolved.
						int itemFound = findItemInArray(playeranimations[currentShot.getAnimIndex()].getCurrentFrameIndex(), currentShot.getCollisionFrames());	
						if(isAllowToCheckForShot && itemFound != -1){
							if(HelpPainter.IsshowHelp()){
								if(HelpPainter.getCurrentIndex() == 6)
								shotHittedRegion = 1;
							}								
						}					


						if(!isAllowToCheckForShot)
							showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(151),true);

						// Region -1 resolves nothing. Regions give: 1 six or 2, 2 four or 1, 3
						// three, 4 two, 5 one, 6 an edge to a catcher, 0 a miss.
						if (-1 != itemFound && isAllowToCheckForShot && shotHittedRegion != -1) {

							int angle = 0;
							int fource = 0;
							this.resultString = "";
							int playingType = isItemInArray(currentGrid, currentShot.getGridsAllowed());
							if (playingType != -1) {
								
							}

							if (shotHittedRegion == 1) {

								isShotPlayed = true;
								fource = currentShot.getFource()[0];
								angle = currentShot.getLoftedAngles()[0];

								// The lofted angle for a region 1 hit is capped at 65.
								if (angle > 65) {
									angle = 65;
								}

								boolean isShotPlayedAsPerGrid = false;

								// A boundary is given only when the delivery's grid is among the
								// shot's allowed grids. Otherwise the region scores runs.
								if (-1 != isItemInArray(currentGrid, currentShot.getGridsAllowed())) {
									isShotPlayedAsPerGrid = true;
								}

								if (isShotPlayedAsPerGrid) {
									{
										Hud.addUserScore(6);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(35);
										ball.setAddTrail(true);
										palyBatHitAnim_Id = 2;
										{
											
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143),true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143), true);
											}

										}
									}

								} else {

									{
										Hud.addUserScore(2);

										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(38);
										palyBatHitAnim_Id = 0;
										{
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146),true);
											}

										}
									}

								}

							} else if (shotHittedRegion == 2) {
								isShotPlayed = true;
								fource = currentShot.getFource()[1];
								angle = currentShot.getLoftedAngles()[1];

								boolean isShotPlayedAsPerGrid = false;
								if (-1 != isItemInArray(currentGrid, currentShot.getGridsAllowed())) {
									isShotPlayedAsPerGrid = true;
								}

								if (isShotPlayedAsPerGrid) {
									{
										Hud.addUserScore(4);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(36);
										ball.setAddTrail(true);
										palyBatHitAnim_Id = 1;

										{

											int middleX = batCollider.getTopScoreMiddleY();

											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(144),  true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(144),  true);
											}

										}
									}
								}

								else {

									{
										Hud.addUserScore(1);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(39);
										palyBatHitAnim_Id = 0;

										{

											int middleX = batCollider.getTopScoreMiddleY();

											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147),  true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147),  true);
											}

										}
									}

								}

							} else if (shotHittedRegion == 3) {
								isShotPlayed = true;
								fource = currentShot.getFource()[2];
								angle = currentShot.getLoftedAngles()[2];
								
									{
								
										Hud.addUserScore(3);
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(37);

										palyBatHitAnim_Id = 0;
										{
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(275), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(145), true);
											}

										}
									}
								
							} else if (shotHittedRegion == 4) {
								isShotPlayed = true;
								fource = currentShot.getFource()[3];
								angle = currentShot.getLoftedAngles()[3];

									{
									
										Hud.addUserScore(2);
										
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(38);
									
										palyBatHitAnim_Id = 0;
												{
											int middleX = batCollider.getTopScoreMiddleY();
											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(146), true);
											}

										}
									}
							} else if (shotHittedRegion == 5) {
								isShotPlayed = true;
								fource = currentShot.getFource()[4];
								angle = currentShot.getLoftedAngles()[4];
						
									{
										Hud.addUserScore(1);
									
										this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(39);

										palyBatHitAnim_Id = 0;
										{

											int middleX = batCollider.getTopScoreMiddleY();

											if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147), true);
											} else {

												showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(147), true);
											}

										}
									}
							} else if (shotHittedRegion == 6) {
								isShotPlayed = true;

								{

									// edge: the ball goes to a catching fielder
									this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(40);
									isStriked = true;

									palyBatHitAnim_Id = 0;

									{

										int middleX = batCollider.getTopScoreMiddleY();

										if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(148), true);
										} else {

											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(148), true);
										}

									}

								}
							} else if (shotHittedRegion == 0) {
								isShotPlayed = false;
								toastString = "add 0 on miss";
								palyBatHitAnim_Id = -1;
								this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(41);
								Constants.isMISSED = true;
								{

									{

										int middleX = batCollider.getTopScoreMiddleY();

										if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) {
											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(149),  true);
										} else {

											showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(150), true);
										}

									}

								}
							}


							// help mode forces a six on this step
							if(HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex()==6){
								// Advancing the help index makes the forced six happen once. It
								// overrides whatever region was resolved, including a miss or an
								// edge.
								HelpPainter.setCurrentIndex( HelpPainter.getCurrentIndex()+1);
								isShotPlayed = true;
								fource = currentShot.getFource()[0];
								angle = currentShot.getLoftedAngles()[0];

								if (angle > 65) {
									angle = 65;
								}

								this.resultString = (String) MyGameCanvas.getInstance().getVector().elementAt(35);
								ball.setAddTrail(true);
								Hud.addUserScore(6);
								isStriked = false;
								batCollider.setSix();
								palyBatHitAnim_Id = 2;
								{

									int middleX = batCollider.getTopScoreMiddleY();
									if (TimmingBarDummy.PLAYED_SHOT_CENTER <= middleX) 
										showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143), true);
									else 
										showSachineFeedback((String) MyGameCanvas.getInstance().getVector().elementAt(143), true);
								}

							}

							if (isShotPlayed) {

								Hud.setType(resultString);

								if (!isStriked) {
									// The angle lies strictly inside the shot's angular range:
									// 30..60 yields 31 up to 59.
									reflect.angle = ProjetileUtil.getRandomNumber(currentShot.getAngularAngles()[0] + 1, currentShot.getAngularAngles()[1] - 1);
									reflect.batAngle = angle;

									reflect.reset();
									ball.setSpinAngle(0);
									reflect.calculateReflection(ball, fource);
									ball.setBallVisualspeed(CricketBall.BALL_VISUAL_SPEED);

									hitSounds(currentShot.getShotIndex()); 

									ball.setStriked(true);

									// The bat hit position is captured only on the first hit until
									// palyBatHitAnim is cleared.
									if (!palyBatHitAnim) {
										palyBatHitAnim = true;
										batX = ball.getX2D();
										batY = ball.getY2D();
									}
								} else {
									// An edged ball is not reflected. It is sent to the shot's
									// catching fielder instead.
									edgeSound();
									Constants.isEdge = true;
									int fielderID = currentShot.getCatchFielderId();
									initCatchBall(fielderID);
									ball.setStriked(true);


									if (!palyBatHitAnim) {
										palyBatHitAnim = true;
										batX = ball.getX2D();
										batY = ball.getY2D();
									}

								}
							}

						}
					}
					
					// struck ball has left the camera switch grid and the shot animation is over
					if (ball.isStriked() && !cameraSwitchGrid.isCollision((int)ball.getShadowX(), (int) ball.getShadowY()) && playeranimations[currentShot.getAnimIndex()].isAnimationOver()) {
						// State 7 keeps moving the ball and fielders but resolves no further bat
						// contact.
						setInternalState(7);
					}
				}

				// The ball's shadow has passed above the top of the stumps. An unstruck, unedged
				// ball then scores 0: at once for the idle animation, otherwise only after the
				// shot animation ends.
				if ((int) ball.getShadowY() < stumpY - Constants.IMG_STUMP.getHeight()) {

					if (currentShot.getAnimIndex() == 0) {
						if (!ball.isStriked()) {
							if (!Constants.isEdge) {

								toastString = "add 0 on behine stump for idle anim";
								Hud.addUserScore(0);
							}

						}

					}

					else {
						if (!ball.isStriked()) {
							if (!Constants.isEdge) {
								if (playeranimations[currentShot.getAnimIndex()].isAnimationOver()) {

									toastString = "add 0 on behine stump ";
									Hud.addUserScore(0);
								}
							}
						}
					}
				}
				// A normal ball also ends the delivery by leaving the screen. An edged ball ends
				// only when stopped or caught.
				if (!Constants.isEdge) {
					if (!Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, (int) ball.getShadowX(), (int) ball.getShadowY()) || ball.isStoped() || ball.isCatched()) {
						updateNextBallStartCount();
						// Marks the delivery as ended this frame so the time refresh at the end is
						// skipped.
						isreturn = true;
						break;
					}
				} else if (ball.isStoped() || ball.isCatched()) {
					updateNextBallStartCount();
					isreturn = true;
					break;
				}
			}
				break;
			case 7: {

				ball.update(System.currentTimeMillis() - time);
				keeper.update(ball);
				fielders.update(ball);

				if (!Constants.isEdge) {
					if (!Util.isInRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, (int) ball.getShadowX(), (int) ball.getShadowY()) || ball.isStoped() || ball.isCatched()) {
						updateNextBallStartCount();
					}
				} else if (ball.isStoped() || ball.isCatched()) {
					updateNextBallStartCount();
				}

			}
				break;

			case 10: {
				
				// waiting for the opponent after the match; give up after 20 seconds
				if((System.currentTimeMillis()-waitTimeForOpponentAftermatchCompletion)/1000>20L)
				{
					// Only sets the flag. The message is shown below in this frame and by the
					// check at the top on later frames.
					Constants.connectionIntrupted = true;
				}
				
				if(Constants.connectionIntrupted){
					if(WinMenu.setForcefullyLoser){
					showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(299), (String) MyGameCanvas.getInstance().getVector().elementAt(300));
					}else {
						showInterruptMessage((String) MyGameCanvas.getInstance().getVector().elementAt(301), (String) MyGameCanvas.getInstance().getVector().elementAt(302));
					}
				}


			}
				break;
			default:
				break;

			}



			// slide the feedback strip in, then out after a short wait
			if (isShotPerfectAnimPlayed()) {
				if (!reduceSachineCounter) {

					if (sachineStrip) {
						// Slides in by twice CARD_PADDING per frame and stops at x 0. A padding of
						// 5 moves 10 px per frame.
						sachineX += Constants.CARD_PADDING << 1;
						if (sachineX > 0) {
							sachineX = 0;
						}
					} else {
						bowlerStripX += Constants.CARD_PADDING << 1;
						if (bowlerStripX > 0) {
							bowlerStripX = 0;
						}
					}

					sachineStripShowingCtr++;
				} else {

					if (sachineStrip) {
						// The feedback strip holds for WAIT_TIME_FOR_SACHIN_STRIP frames before
						// sliding out. The bowler strip slides out at once.
						if (waitTimeForScahinStrip < WAIT_TIME_FOR_SACHIN_STRIP)
							waitTimeForScahinStrip++;
						else {
							sachineX -= Constants.CARD_PADDING << 1;
							// The strip is fully off screen once its right edge passes 0. Its x is
							// then reset and the animation flag cleared.
							if (sachineX + sachineW < 0) {
								sachineX = 0;

								setShotPerfectAnimPlayed(false);
							}
						}
					} else {
						bowlerStripX -= Constants.CARD_PADDING << 1;
						if (bowlerStripX + bowlerStripW < 0) {
							bowlerStripX = 0;
							setShotPerfectAnimPlayed(false);
						}
					}

				}
			}


			// Only refreshed when states 5 and 6 did not end the delivery this frame. ball.update
			// always receives the milliseconds since the last refresh, so a skipped refresh makes
			// the next delta span more than one frame.
			if (!isreturn)
				time = System.currentTimeMillis();



		}
	}

}
