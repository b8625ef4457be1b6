package com.braranix.sachinsagalite;
import android.graphics.Bitmap;
import android.util.Log;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.game.ball.CricketBall;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.layout.Background;
import com.garlevel.menu.PauseMenu;
import com.garlevel.menu.ScoreSaver;
import com.garlevel.menu.WinMenu;
import com.garlevel.multiplayer.WarpController;

import java.util.ArrayList;
import java.util.Vector;

public class MyGameEngine {

	CricketBall ball;
	WicketKeeper keeper;
	Fielders fielders;
	Shots currentShot;

	private int internalState;

	BatCollider batCollider;
	ArrayList<Shots> availableShots;
	GAnim playeranimations[];
	private boolean fire;
	private Bitmap shadowBmp;
	ShotSelection shotSelection;
	private boolean isOverComplete;
	private int setPitchGridCount;
	private GAnim umpireNotificationAnim;
	private boolean paintUmpireNotificationAnim;
	private boolean isShowtoast;

	private int shotHittedRegion;

	private static int myGameEngineState;
	static long oppLeftTime;

	/* Animations */
	private static ENAnimation overUpPopupAnim = null;
	private static ENAnimation pitchMarkerStartAnim = null;
	private static ENAnimation pitchMarkerEndAnim   = null;
	private static ENAnimation batHitAnim 			= null;
	private static ENAnimation fourHitAnim 			= null;
	private static ENAnimation sixHitAnim 			= null;
	private boolean isPlayingStartAnim;
	private boolean isPlayingEndAnim;

	private Vector<Integer> tileIdVector;
	private int umpireX;
	private int umpireY;
	private int stumpX;
	private int stumpY;
	private int overCount;
	private boolean paintNextBallLoadCounter;

	private static int soundButtonX;
	private static int soundButtonY;

	private static int soundW;
	private static int soundH;

	private int pauseX;
	private int pauseY;

	private boolean isVibrate;

	private int nextballCounter;

	private int nextballtimer;
	
	private boolean shotplayed;
	
	
	private int sachineX;
	private int sachineY;
	private int sachineW;
	
	private int perfectShotStringX;
	private int perfectShotStringY;
	private int perfectShotStringW;
	private int perfectShotStringH;
	
	private boolean reduceSachineCounter;
	
	private int overCompeteX;
	private int overCompeteY;
	
	private int bowlerStripX;
	private int bowlerStripY;
	private int bowlerStripW;
	
	private int bowlerInfoStringX;
	private int bowlerInfoStringY;
	private int bowlerInfoStringW;
	private int bowlerInfoStringH;
	
	static boolean isCrowdSounPlayed = false;
	
	private boolean timeOVer;
	private boolean isOppOverComplete;
	private int recevingOverCountBYOpp;
	
	private boolean startSuperOver;
	private static String superOverBeginsStr;
	private static String superOverStr;
	private static String matchTieStr;
	private boolean isWinWait;
	private int winWaitTime;

	boolean showToast;
	long waitTimingForOpp;
	
	private static boolean checkOppStatus = false;
	public void pointerPressed(int x, int y) {
		switch (myGameEngineState) {
		case 14:
			WinMenu.getInstance().pointerPressed(x, y);
			break;
		case 8:
			PauseMenu.getInstance().pointerPressed(x, y);

			break;

		case 7:
			Background.getInstance().poiterPressed(x, y);
			switch (internalState) {
			case 5:
				shotSelection.pointerPressed(x, y);	

				break;
			case 8:
				// Resumes the paused shot animation and returns to state 6.
				playeranimations[currentShot.getAnimIndex()].setPause(false);
				setInternalState(6);
				break;
			default:


				break;
			}

		}
	}
	/**
	 * Checks run from six down to missed and the first match wins. On help step 6 the result is
	 * always a six.
	 */
	private void getRegoinId() {
		// region ids: 1 six, 2 four, 3 three, 4 two, 5 one, 6 edged, 0 missed
		if(HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 6)
		shotHittedRegion = 1;
		else if (batCollider.isSix(ball))
			shotHittedRegion = 1;
		else if (batCollider.isFour(ball))
			shotHittedRegion = 2;
		else if (batCollider.isThree(ball))
			shotHittedRegion = 3;
		else if (batCollider.isTwo(ball))
			shotHittedRegion = 4;
		else if (batCollider.isOne(ball))
			shotHittedRegion = 5;
		else if (batCollider.isEdged(ball))
			shotHittedRegion = 6;
		else if (batCollider.isMissed(ball))
			shotHittedRegion = 0;
		else {
			// None of the regions matched: mark the shot as not played and centre it on the ball's
			// shadow.
			TimmingBarDummy.PLAYED_SHOT = -1;
			TimmingBarDummy.PLAYED_SHOT_CENTER = (int) ball.getShadowY();
			shotHittedRegion = 0;
		}
	}

	public void setVibrate(boolean isVibrate) {
		this.isVibrate = isVibrate;
	}
	
	public void updateNextBallStartCount(){
		if(Hud.isPlayAnimEffectAllowed && Hud.isPlayAnimEffectOver){
			if(!paintNextBallLoadCounter){
				setReduceSachineCounter(true);
				paintNextBallLoadCounter = true;
			}
			nextballtimer++;
			// Each call adds one tick and every 30 ticks takes one off the counter. Starting from
			// 3, the next ball is due after 90 calls, and only once shot selection has finished.
			if(nextballtimer%30 == 0)
			nextballCounter--;
			if(nextballCounter <= 0 && (shotSelection.getState() == 2 || !shotSelection.isSetHitState())) {
				nextballtimer = 0;
				nextballCounter = 3;
				setNextBall();
				
			} 
		
		}else if(Hud.paintEffectType != -4)
			Hud.isPlayAnimEffectAllowed = true;
	}

	
	private void setNextBall(){
		
		if(Constants.connectionIntrupted){
			if(WinMenu.setForcefullyLoser){
				showInterruptMessage((String)MyGameCanvas.getInstance().getVector().elementAt(299), (String)MyGameCanvas.getInstance().getVector().elementAt(300));

			}else{
				showInterruptMessage((String)MyGameCanvas.getInstance().getVector().elementAt(301), (String)MyGameCanvas.getInstance().getVector().elementAt(302));
			}
		}
		// While a toast is showing nothing advances. The countdown has already been reset to 3, so
		// the next try comes after another full countdown.
		if(!isShowtoast){
			paintNextBallLoadCounter = false;
			if(startSuperOver){
				// In the super over, two wickets each ends the match. If only the user has lost
				// two, play moves to state 10 and the over logic below is skipped.
				if (Hud.getOpponentWickets() == 2 && Hud.getUserWickets() == 2){
			
					
					WinMenu.getInstance().setInterruptedPopup(false);
					WinMenu.getInstance().reset();
					MyGameEngine.setMyGameEngineState(14);
				}else if(Hud.getUserWickets() == 2){
					setInternalState(10);
					return;
				}
			}
			if(Hud.getTotalBallCount()>= 6){
				// The over is counted only once per multiple of six: isOverComplete stays set
				// until the next over starts, so 6 balls gives overCount 1 and 12 gives 2.
				if(Hud.getTotalBallCount()%6 == 0 && !isOverComplete){	

					overCount ++;

					setOverComplete(true);
				}
				if(isSuperOverCompleted()){
					setInternalState(10);
					return;
				}
			
				boolean isSuper = isSuperOverCompleted();
				resetOver();
				
				// The match ends only when both sides have reached the same over count, after two
				// overs or the super over; a tie in regulation goes to a super over instead.
				if((overCount == 2 || isSuper) && recevingOverCountBYOpp == overCount){
					
					if(isDraw() && !isSuper){
						createSuperOverPopup();
					}else{
						WinMenu.getInstance().setInterruptedPopup(false);
						WinMenu.getInstance().reset();
						MyGameEngine.setMyGameEngineState(14);
					}
				}
			}else{

				// Fewer than six balls bowled: go on to the next delivery in the same over.
				getInstance().getFielders().setReadyFieldersForFielding(false);
				setInternalState(2);
			}
			
			Hud.isPlayAnimEffectAllowed = false;
			Hud.isPlayAnimEffectOver = false;
			Hud.paintEffectType = -4;
		}
		
	}
	
	public void setOppOverStatus(boolean isOverComplte,int overCount){
		isOppOverComplete = isOverComplte;
		recevingOverCountBYOpp = overCount;
		
		if(startSuperOver){
			if(isOppOverComplete && recevingOverCountBYOpp != 1){
			}
		}else{
		
		// The opponent's over display is cleared after each completed over except the second, so
		// the last over stays visible.
		if(isOppOverComplete && recevingOverCountBYOpp != 2){
			
			Hud.resetOverVecotrOpp();	
		}
		}
	}
	public void resetOver(){
		
		shotSelection.reset();
		setPitchGridCount = 0;
		shotplayed= false;
		Log.v("LOG", " call reset: from resetOver");
		// Canvas state 9 starts the next over at once. Otherwise the next over starts only when
		// the opponent has finished the same over; if not, control goes to waitForOpp.
		if(isOverComplete){
			if(MyGameCanvas.getMyGameCanvasState() == 9){
				isOverComplete = false;
				getNextBowler();
				Hud.resetOverVecotrUser();
				setInternalState(0);
			}else if(isOppOverComplete() && recevingOverCountBYOpp == Hud.getOverCount()){
				WarpController.getInstance().updateProperty(WarpController.PLAY_NEXT_OVER_EVENT, 0, 0);
				setNextOver();
			}
			else{
			waitForOpp();
			}
		}else{
			setInternalState(2);
		}
		

	}
	
	public void setNextOver(){
		if(isOverComplete){
			stopCrowdSound();
			
			if(((overCount == 2 || isSuperOverCompleted()) && recevingOverCountBYOpp == overCount)){
			
				if(!isDraw()){
					if(!isWinWait){
						isWinWait = true;
						winWaitTime = 0;
					}else{
						// The first call only arms the wait. The post-increment compares the old
						// value, so the win menu opens on the 22nd call after that, if this keeps
						// being called.
						if(winWaitTime++ > 20){
							WinMenu.getInstance().reset();
							MyGameEngine.setMyGameEngineState(14);
							isOverComplete = false;
						}
					}	
				}else{
					createSuperOverPopup();
				}
			}else if(recevingOverCountBYOpp == overCount){
				isOverComplete = false;
				getNextBowler();
				setOppOverStatus(false, Hud.getOverCount());
				Hud.resetOverVecotrUser();
				setInternalState(0);
			}
		}
	}
	
	public void stopCrowdSound(){
		// The flag keeps sound 11 from being stopped when it was never started.
		if(isCrowdSounPlayed){
			isCrowdSounPlayed = false;
			SoundManager.getInstance().stopSound(11);
		}
	}
	
	/**
	 * Acts only on a completed over. After the second over it moves to state 10, otherwise it
	 * starts the next over, and both paths tell the opponent the over is done.
	 */
	public void waitForOpp(){
		if(isOverComplete){
		if(overCount == 2 ){		
			setInternalState(10);
			
		
		}else{
			isOverComplete = false;
			getNextBowler();
			Hud.resetOverVecotrUser();
			setInternalState(0);
			
			
		}
		WarpController.getInstance().updateProperty(WarpController.OVER_COMPLETE_VENT, 0, 0);
		}
	}

	/**
	 * @return the availableShots
	 */
	public ArrayList<Shots> getAvailableShots() {
		return this.availableShots;
	}

	/**
	 * Returns the position of the first shot with this id, or -1 if none matches.
	 */
	public int findShotIndex(int shotId){
		int index = -1;
		for (int i = 0; i < availableShots.size(); i++) {
			if(availableShots.get(i).getShotIndex() == shotId){
				index = i;
				break;
			}
		}
		return index;
	}
	public void pointerReleased(int x, int y) {
		switch (myGameEngineState) {
		case 14:
			WinMenu.getInstance().pointerReleased(x, y);
			break;

		case 8:
			PauseMenu.getInstance().pointerReleased(x, y);

			break;

		case 7:
			Background.getInstance().poiterRealesed(x, y);
			switch (internalState) {
			case 5:
				if(Constants.GAME_PAUSED){
					Constants.GAME_PAUSED = false;	
				}
				shotSelection.pointerReleased(x, y);
				// shotplayed makes one release trigger the shot only once. After the ball has
				// stopped or been caught, the next release resets for the next delivery.
				if(shotplayed && (ball.isStoped() || ball.isCatched()) && (shotSelection.getState() == 2 || !shotSelection.isSetHitState())){
					Log.v("LOG", " call reset: from SIMLATING_BALL_STATE");
					shotSelection.reset();
					setPitchGridCount = 0;
					shotplayed= false;
				}else if(!shotplayed && (shotSelection.getState() == 2 || shotSelection.isSetHitState())){
					shotplayed = true;
					ShotImplementatiom();
				}
				break;
			default:
			}
			
			break;
		}
	}

	

	public void pointerDragged(int x, int y) {
		switch (myGameEngineState) {
		case 14:
			WinMenu.getInstance().pointerDragged(x, y);
			break;
		case 8:
			PauseMenu.getInstance().pointerDragged(x, y);

			break;

		case 7:
			Background.getInstance().poiterDragged(x, y);
			switch (internalState) {
			case 5:
				shotSelection.pointerDragged(x, y);
				break;
			}
			break;

		}
	}


	

	/**
	 * Order matters. The anim effects are read from groups filled by Constants.loadAnimEffect, and
	 * resetIngameValues comes last because it reads availableShots and playeranimations.
	 */
	public void load() {
		if(!ShotSelection.isSetPitchAra){
			ShotSelection.setPitchHittingRegion(CricketBattingDesigner.GREEN_PITCH_REGION_MIN_Y,CricketBattingDesigner.GREEN_PITCH_REGION_MAX_Y);
			System.out.println(" from local");
		}
		
		ScoreSaver.getInstance().reset();
		fire = false;
		isCrowdSounPlayed = false;
		oppLeftTime = 0;
		checkOppStatus = false;
		timeOVer = false;
		tileIdVector.removeAllElements();
		superOverBeginsStr = (String)MyGameCanvas.getInstance().getVector().elementAt(111);
		superOverStr = (String)MyGameCanvas.getInstance().getVector().elementAt(110);
		matchTieStr = (String)MyGameCanvas.getInstance().getVector().elementAt(108);
		Constants.BALL.loadImage();
		CricketBall.load();

		loadInGameData();
		paintUmpireNotificationAnim = false;
		umpireNotificationAnim = new GAnim(Constants.UMPIRE, 0);
		isShowtoast = false;
		soundButtonX = Constants.SCREEN_WIDTH
				- Constants.HUD_GTANTRA.getFrameWidth(4);
		soundButtonY = Constants.SCREEN_HEIGHT
				- Constants.HUD_GTANTRA.getFrameHeight(4);
		soundW = Constants.HUD_GTANTRA.getFrameWidth(4);
		soundH = Constants.HUD_GTANTRA.getFrameHeight(4);
		
		// The pause point is the centre of the RSK collision rect, offset from the sound button's
		// bottom-right anchor.
		pauseX = soundButtonX + Constants.COLLSION_RECT_FOR_RSK[0] + (Constants.COLLSION_RECT_FOR_RSK[2] >> 1);
		pauseY = soundButtonY + Constants.COLLSION_RECT_FOR_RSK[1] + (Constants.COLLSION_RECT_FOR_RSK[3] >> 1);
		isWinWait = false;
		winWaitTime = 0;
		{
			loadIngameImages();
			Constants.loadInGameGT();
			Constants.loadAnimEffect();
			loadIngameAnimEffect();

		}
		loadPlayersShotAnimations();
		
		loadBowlers();
		loadUmpire_Fielder_Wicketkeeper();
		WinMenu.getInstance().load();
		Background.getInstance().load(CricketBattingDesigner.BATMAN_GRID_X,
				CricketBattingDesigner.BATMAN_GRID_Y,
				CricketBattingDesigner.BATMAN_GRID_WEIDTH,
				CricketBattingDesigner.BATMAN_GRID_HEIGHT);
		setMyGameEngineState(myGameEngineState);
		
		resetIngameValues();
	}
	
	private void loadIngameImages(){
		Constants.PITCH_HITTING_REGION.loadImage();
		Constants.REMATCH_ACCEPT_BUTTON.loadImage();
		Constants.REMATCH_REJECT_BUTTON.loadImage();
		Constants.GAME_BG.loadImage();
		Constants.SHADOW.loadImage();
		// The shadow is scaled to 60% with integer truncation, e.g. 55 becomes 33. Height is
		// passed before width.
		shadowBmp  = GraphicsUtil.getResizedBitmap(Constants.SHADOW.getImage(), (Constants.SHADOW.getHeight() * 60 /100), (Constants.SHADOW.getWidth() * 60 /100));
		Constants.WIINER.loadImage();
		Constants.MATCH_TIE.loadImage();
		Constants.Tick.loadImage();
		Constants.IMG_UMPIRE.loadImage();
		Constants.IMG_STUMP.loadImage();
		Constants.INGAME_SOUND_OFF_BUTTON_IMG.loadImage();
		Constants.INGAME_SOUND_ON_BUTTON_IMG.loadImage();
		Constants.IMG_STUMP_BOLD.loadImage();
		Constants.COIN_BAG.loadImage();
		Constants.WIN_BAR.loadImage();
	}
	
	private void loadUmpire_Fielder_Wicketkeeper(){
		Constants.BOWLER_TIMER_GT.Load(GTantra.getFileByteData("/in game bowler timer.GT",MyGameActivity.getInstance()), true);
		Constants.UMPIRE.Load(GTantra.getFileByteData("/umpier.GT",MyGameActivity.getInstance()), true);
		shotSelection.load();
		fielders.load();
		keeper = new WicketKeeper();
		keeper.load();
	}

	private void resetIngameValues(){
		
		
		paintNextBallLoadCounter = false;
		nextballtimer = 0;
		nextballCounter = 3;
		overCount = 0;
		setShotPerfectAnimPlayed(false);
		reduceSachineCounter = false;
		sachineX = 0;
		sachineY = Constants.SCREEN_HEIGHT
				- Constants.INGAME_HUD_GTANTRA.getFrameHeight(8) + Constants.HUD_PADDING;
		sachineW = Constants.INGAME_HUD_GTANTRA.getFrameWidth(8);
		perfectShotStringX = Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[0];
		perfectShotStringY = sachineY + Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[1];
		perfectShotStringW = Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[2];
		perfectShotStringH = Constants.COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[3];
		overCompeteX = Constants.SCREEN_WIDTH >> 1;
		overCompeteY = Constants.SCREEN_HEIGHT >> 1;
		// This overrides the 0 above and starts the panel just off the left edge.
		sachineX = -perfectShotStringW;
		// Shift binds looser than minus, so this is (screen width - strip width) / 2, centring the
		// strip; e.g. 800 - 400 >> 1 = 200.
		bowlerStripX = Constants.SCREEN_WIDTH - Constants.INGAME_HUD_GTANTRA.getFrameWidth(26) >> 1;
		// The strip starts just below the bottom edge of the screen.
		bowlerStripY = Constants.SCREEN_HEIGHT;
		bowlerStripW = Constants.INGAME_HUD_GTANTRA.getFrameWidth(26);
		bowlerInfoStringX = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[0];
		bowlerInfoStringY = bowlerStripY + Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[1];
		bowlerInfoStringW = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[2];
		bowlerInfoStringH = Constants.COLLSION_RECT_FOR_BOWLER_INFO_FRAME[3];
		Hud.setTotalBallCount(0);
		Hud.setUserWickets(0);
		Hud.setOpponentWickets(0);
		Hud.resetOpponent();
		Hud.resetUser();
		// A new match starts in the completed-over state with overCount 0.
		setOverComplete(true);
		umpireY = CricketBattingDesigner.UMPIRE_Y;
		umpireX = CricketBattingDesigner.UMPIRE_X;
		stumpX = CricketBattingDesigner.STUMP_X;
		stumpY = CricketBattingDesigner.STUMP_Y;
		
		// availableShots must not be empty here.
		currentShot = availableShots.get(0);
		playeranimations[currentShot.getAnimIndex()].reset();
		
		startSuperOver = false;
		
	
		showToast = false;
		waitTimingForOpp = System.currentTimeMillis();
		
	}
	private void loadIngameAnimEffect(){
		pitchMarkerStartAnim = null;
		pitchMarkerStartAnim = Constants.PitchMarkAndOverEffectAnim
				.getAnimation(Constants.PITCH_MARKER_START_ANIM_ID);
		pitchMarkerEndAnim = null;
		pitchMarkerEndAnim = Constants.PitchMarkAndOverEffectAnim
				.getAnimation(Constants.PITCH_MARKER_END_ANIM_ID);
		isPlayingStartAnim = false;
		isPlayingEndAnim = false;
		overUpPopupAnim = null;
		overUpPopupAnim = Constants.PitchMarkAndOverEffectAnim
				.getAnimation(Constants.OVERUP_POPUP_ANIM_ID);
		overUpPopupAnim.reset();
		batHitAnim = null;
		batHitAnim = Constants.winEAnimGroup
				.getAnimation(Constants.BAT_HIT_ANIM_ID);
		fourHitAnim = null;
		fourHitAnim = Constants.winEAnimGroup
				.getAnimation(Constants.FOUR_HIT_ANIM_ID);
		sixHitAnim = null;
		sixHitAnim = Constants.winEAnimGroup
				.getAnimation(Constants.SIX_HIT_ANIM_ID);
	}
}
