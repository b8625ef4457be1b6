/*
 * Runs the game as one state machine: a static integer picks which screen's update, paint and
 * touch handlers run each frame. At startup, state 0 counts 50 updates and loads one batch of
 * assets per update through loadAtLogo. It then loads the language text and shows the splash
 * (state 2) for about 2.8 seconds before the main menu (state 3). Entering a match (state 9) and
 * leaving it (state 10) swap menu and gameplay resources one step per update, using the shared
 * loadingCount. Every change of state goes through setMyGameCanvasState, which records the
 * previous state and runs each screen's entry reset. The frame, touch and back-key handlers lock
 * the same object, and hideNotify/showNotify pause and resume online matches with a timeout.
 */
package com.braranix.sachinsagalite;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.barcodescanner.reward.backend.RewardCardManager;
import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Util;
import com.garlevel.exchangecard.Constant;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.GameAchievement;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.leaderboard.LeaderboardImplementer;
import com.garlevel.loacalization.LoadText;
import com.garlevel.loacalization.LocalizedText;
import com.garlevel.menu.BuyCardMenu;
import com.garlevel.menu.CardUpgradePopUpMenu;
import com.garlevel.menu.CoinTraval;
import com.garlevel.menu.CongratulationTakeCard;
import com.garlevel.menu.LeaderBoard;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.MatchOpponent;
import com.garlevel.menu.NotEnoughCoinPopup;
import com.garlevel.menu.OfflinePopup;
import com.garlevel.menu.PauseMenu;
import com.garlevel.menu.PhysicalCardAwardMenu;
import com.garlevel.menu.RateUsMenu;
import com.garlevel.menu.RequestCards;
import com.garlevel.menu.SettingMenu;
import com.garlevel.menu.ShareCardManager;
import com.garlevel.menu.ShareCards;
import com.garlevel.menu.Store;
import com.garlevel.menu.StoreCardsTimeCustomeControl;
import com.garlevel.menu.UpgradeCards;
import com.garlevel.menu.WinMenu;
import com.garlevel.menu.XPTraval;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.multiplayer.WarpConstant;
import com.garlevel.multiplayer.WarpController;
import com.garlevel.serverReading.AIDataReading;
import com.garlevel.serverReading.BatsmanDataReading;
import com.garlevel.serverReading.BowlerDataReading;
import com.garlevel.serverReading.CardDataReading;
import com.garlevel.serverReading.GameAchievementDataReading;
import com.garlevel.serverReading.PitchDataReading;
import com.garlevel.serverReading.UserProfileInformation;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.facebook.login.LoginManager;
import com.google.android.gms.games.Games;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGameCanvas extends GameCanvas
{

	/**
	 * The one Paint object that paint(Canvas) passes down to every screen and to the help overlay
	 * each frame.
	 */
	public Paint paintCanvas = new Paint();
	/**
	 * Private and static, so setMyGameCanvasState is its only writer in this class; everything
	 * else reads it through getMyGameCanvasState.
	 */
	private static int myGameCanvasState;// Its use for defining at which state main canvas is working
	private int logoTime = 0; //its use to show logo animation for some time
	/**
	 * update adds one to logoTime each time, so loadAtLogo receives 0 through 49 and each of its
	 * cases, 1 to 11, runs exactly once before the switch to the splash at 50.
	 */
	private final int maxLogoTime = 50; //its use to set logo animation time
	/**
	 * While this is true, step 10 of unLoadGame neither changes state nor advances loadingCount,
	 * so the unload sequence stays at that step on every update.
	 */
	public static boolean isConnectWithServer=false;
	/**
	 * Read at step 10 of unLoadGame to jump straight to the versus screen (16), and when entering
	 * state 10 to keep isReceiveOpponentAllProperty set.
	 */
	private static  boolean isRematchClick=false;
	/**
	 * Together with the next two fields, these are scaled copies of MIDDLE_BUTTON_IMG made in step
	 * 9 of loadAtLogo; loadTTF may replace middleButtonScaled with a wider copy.
	 */
	public static Bitmap requestCardMenuButton;
	public static Bitmap selctionButton;
	public static Bitmap middleButtonScaled;
	
	 /**
	  * Lock held by update, paint, the three pointer handlers and pressbackKey, so a touch can't
	  * change state halfway through a frame; getObject lets other code take the same lock.
	  */
	 Object object=new Object();
	 public Object getObject() {
		return object;
	}
	/**
	 * True only while the logo phase runs; update clears it when it moves to the splash state.
	 */
	public static boolean isLogoScreen=true;

	/*
	 * Store instance of class to make it singular
	 */
	private static MyGameCanvas myGameCanvas = null;

	/*
	 * Singleton accessor: creates the MyGameCanvas on first call and returns the same instance afterwards.
	 * 
	 * Parameter Activity context
	 */
	public static MyGameCanvas getInstance(Context context)
	{
		if (myGameCanvas == null)
		{
			myGameCanvas = new MyGameCanvas(context);
		}

		return myGameCanvas;
	}

	/**
	 * Same lazy singleton, but built with the context field inherited from GameCanvas, for callers
	 * that have no Context of their own.
	 */
	public static MyGameCanvas getInstance()
	{
		if (myGameCanvas == null)
		{
			myGameCanvas = new MyGameCanvas(context);
		}

		return myGameCanvas;
	}

	/**
	 * Protected so that callers go through getInstance and share one canvas.
	 */
	protected MyGameCanvas(Context context) {
		super(context);
	}

	/**
	 * The state that was current before the last change, but popup state 23 is never recorded
	 * here; NotEnoughCoinPopup keeps its own previous state.
	 */
	private static int previousState = -1;
	/**
	 * One game tick. Under the lock it pumps the multiplayer controller during search and versus,
	 * runs the opponent-ready countdown, advances the XP and coin animations, then runs the
	 * current state's update. After the lock is released it polls the exchange-card manager and
	 * updates the HUD on every tick, whatever the state.
	 */
	@Override
	public void update() {
		synchronized (object) {
			GameActivity.getInstance().loadPocketAds();
			// Only the search (15) and versus (16) screens drive the multiplayer controller from
			// here; during play the engine and the resend request in state 5 take over.
			if(getMyGameCanvasState()==15|| getMyGameCanvasState()==16)
			{
				WarpController.getInstance().updateController();
			}
			// Once the opponent's properties have arrived on the search screen, the canvas waits
			// 10 ticks before it shows the versus screen; for example, if the flag arrives on tick
			// 100, state 16 starts on tick 109. waitTime goes back to 0 each time state 15 is
			// entered.
			if(isReceiveOpponentAllProperty&& getMyGameCanvasState()==15){
				waitTime++;	
				if(waitTime>=10)
				{
					waitTime=0;
					setMyGameCanvasState(16);
				}
			}
			
			XPTraval.update();
			CoinTraval.update();
			switch (getMyGameCanvasState()) {
			
			case 0:
				// logoTime is passed before it is incremented, so the first tick runs
				// loadAtLogo(0), which loads nothing.
				loadAtLogo(logoTime);
				logoTime++;
				// After the last loading step, the logo bitmap is freed and the language text is
				// loaded. When no language was chosen earlier, index 1 is set first, so loadTTF
				// picks the default fonts. The text vector and localization object exist by now
				// because step 2 of loadAtLogo creates them.
				if (logoTime >= maxLogoTime){
					Constants.APPON_LOGO.clear();
					if(Constants.IS_LANGUAGE_SELECTED){
						getInstance().loadexcelSheet();
						setMyGameCanvasState(2);	
						isLogoScreen=false;
					}else{
						localization.setLanguageSelected(1);
						getInstance().loadexcelSheet();
						setMyGameCanvasState(2);
						isLogoScreen=false;
					}
				}
				break;
				
			case 2:
				// splashTimer is set once, on the first entry into state 2, so the splash lasts
				// 2800 ms from that moment; Math.abs keeps the test true even if the system clock
				// moves back.
				if (Math.abs(System.currentTimeMillis() - splashTimer) >= 2800) {
					Constants.SPLASH_IMAGE.clear();
					setMyGameCanvasState(3);
					// The rate-us dialog is offered only when the help overlay is not showing, so
					// the two never appear together.
					if (!HelpPainter.IsshowHelp() && RateUsMenu.getInstance().isRateUsAvailable()) {
						RateUsMenu.getInstance().creatAndShowRateUS();
					}
				} 
				break;
				
			case 3:
				// Restarts looping menu sound 0 whenever it has stopped, for example after
				// hideNotify stopped all sound.
				if(!SoundManager.getInstance().isPlaying(0)){
					SoundManager.getInstance().playSound(0, true);
				}
				MainMenu.getInstance().update();
				break;
			case 5:
				// In an online match that is still connected, every tick asks the opponent to send
				// its data again.
				if(!Constants.IsPlayingBot&&!Constants.connectionIntrupted){
					WarpController.getInstance().requestOpponentForRestranmitData();
				}
				// Offline players skip the connection check completely, and the engine simply
				// updates.
				if(!isPlayerOffline)
				{
					// On the first tick without internet the time is recorded and the engine keeps
					// running. Once more than Constants.connectionIntureptedTime ms have passed
					// without the connection coming back, startGame(false) is called on the engine
					// each tick until the connectionIntrupted flag is set. The help overlay
					// suspends this check.
					if(!GameActivity.checkInternetConnection()&&!HelpPainter.isshowHelp)
					{
						if(!isLostInternet)
						{
							netLostWaitTime= System.currentTimeMillis();
							isLostInternet=true;
							MyGameEngine.getInstance().updateMyGameEngine();
						}else
						{
							
							if(System.currentTimeMillis()- netLostWaitTime > Constants.connectionIntureptedTime)
							{
								if(!Constants.connectionIntrupted)
								MyGameEngine.getInstance().startGame(false);
							}
							MyGameEngine.getInstance().updateMyGameEngine();
							
						}
					}
					else
					{
						// Clearing the flag when the connection returns means a later drop starts
						// a new timer instead of counting from the old one.
						if(isLostInternet){
							isLostInternet=false;
						}
						MyGameEngine.getInstance().updateMyGameEngine();
					}
				}
				else
				{
					MyGameEngine.getInstance().updateMyGameEngine();
				}
				break;
			case 16:
				// The versus screen uses the same lost-connection timer as gameplay, but when the
				// timeout passes it goes home through WinMenu.onHomePressed(false) and shows toast
				// text 299; after that, matchOpponenet is no longer updated.
				if(!isPlayerOffline)
				{
					if(!GameActivity.checkInternetConnection()&&!HelpPainter.isshowHelp)
					{
						if(!isLostInternet)
						{
							netLostWaitTime= System.currentTimeMillis();
							isLostInternet=true;
							matchOpponenet.update();
							GameActivity.DisplayMsg("time starts 1 ");
						}else
						{
							
							if(System.currentTimeMillis()- netLostWaitTime > Constants.connectionIntureptedTime)
							{
								WinMenu.getInstance().onHomePressed(false);
								GameActivity.DisplayMsgForToastShow((String) getInstance().getVector().elementAt(299));
							}else
							{
								matchOpponenet.update();
							}
							
						}
					}else
					{
						if(isLostInternet){
							isLostInternet=false;
						}
						matchOpponenet.update();
					}
				}
				else
				{
					matchOpponenet.update();
				}
				break;
				
			case 21:
				LeaderBoard.getInstance().update();
				break;
				
			case 13:
				RequestCards.getInstance().update();
				break;
				
			case 15:
				oppnonentSearcingInstnce.update();
				break;
				
			case 10:
				// States 10 and 9 are multi-tick sequences that do one loadingCount step per
				// update.
				unLoadGame();
				break;
				
			case 9:
				loadGame();
				break;
				
			case 17:
				Store.getInstance().update();
				break;
				
				default:
					
					break;

			}
		}
		// These calls run outside the lock on every tick; the last argument is a flag taken from
		// the current state, false during logo, language, match loading and gameplay, and for
		// takeAllCards true only on the cards screen.
		ExchangeCardManager.getInstance().getFacebookFriendList(false, true, stateConditionForUpdateExchangeCardManager());
		ExchangeCardManager.getInstance().getAllDonateScreenInfo(false, true, stateConditionForUpdateExchangeCardManager());
		ExchangeCardManager.getInstance().takeAllCards(false, true, stateConditionForGetCard());
		Hud.getInstance().update();
	}

	/**
	 * Writes a verbose log line under the tag "Online".
	 */
	public void log(String string){
		Log.v("Online", string);
	}

	/**
	 * Counts the frames of the screen shake started by setRotateScreen; paint stops the shake when
	 * the count passes 7.
	 */
	int counterWaitTimeRotateScreen = 0;
	public boolean isRotateScreen = false;
	
	/**
	 * Resetting the counter here restarts a shake that is already running from its first frame.
	 */
	public void setRotateScreen(boolean isRotateScreen) {
		counterWaitTimeRotateScreen = 0;
		this.isRotateScreen = isRotateScreen;
	}
	
	///<----------------------------------------------------Unloading Function-->
	private void menuUnloading(){
		unLoadTemporaryImages();
		OfflinePopup.getInstance().unload();
		Constants.unloadMainMEnuEffect();
		MainMenu.getInstance().unload();
		UpgradeCards.getInstance().unload();
		PhysicalCardAwardMenu.getInstance().unload();
		CardUpgradePopUpMenu.getInstance().unload();
		CongratulationTakeCard.getInstance().unload();
		RequestCards.getInstance().unload();
		ShareCards.getInstance().unload();
		SettingMenu.getInstance().unload();
		LeaderBoard.getInstance().unload();
	}
	
	/**
	 * Step counter shared by loadGame and unLoadGame; startGame and the entries into states 9 and
	 * 10 set it back to 0 so that each sequence starts from its first step.
	 */
	private static int loadingCount = 0;
	/**
	 * Loads the menu back in four parts chosen by loadingCount: step 1 brings back the temporary
	 * images, effects and first screens; step 2 the card screens; step 3 share, settings and
	 * leaderboard; step 4 applies the localized text to all of them. Step 0, and any other value,
	 * loads nothing.
	 */
	private void menuloading(int loadingIndex) {
		switch (loadingCount) {
		case 1:
			loadTemporaryImages();
			Constants.loadENAnimEffectONMainMenu();
			OfflinePopup.getInstance().load();
			MainMenu.getInstance().load();
			UpgradeCards.getInstance().load();
			PhysicalCardAwardMenu.getInstance().load();
			CardUpgradePopUpMenu.getInstance().load();
			break;
		case 2:
			CongratulationTakeCard.getInstance().load();
			RequestCards.getInstance().load();
			break;
		case 3:
			ShareCards.getInstance().load();
			SettingMenu.getInstance().load();
			LeaderBoard.getInstance().load();
			break;
			
		case 4:
			resetAllMenuTexts();
			break;
			
		default:
			break;
		}
	}

	//Exchange card updates are skipped during logo, language, loading and gameplay states
	private boolean stateConditionForUpdateExchangeCardManager() {
		return getMyGameCanvasState() != 0&& getMyGameCanvasState() != 1
				&& getMyGameCanvasState() !=9 &&getMyGameCanvasState()!= 5;
	}
	
	/**
	 * Cards are collected only while state 11, the screen logged as "Cards", is showing.
	 */
	private boolean stateConditionForGetCard() {
		return getMyGameCanvasState() ==11;
	}
	
	///<--------------------------------------------------Game Loading Function-->
	private void loadGame() {

		switch (loadingCount) {
		case 0:
			isLostInternet=false;
			menuUnloading();
			MyGameEngine.getInstance().load();
			loadingCount++;
			break;
		case 1:
			PauseMenu.getInstance().load();
			loadingCount++;
			break;
		case 2:
			loadingCount++;
			break;
		case 7:
			matchOpponenet.reset();
			loadingCount++;
			break;
		case 8:
			loadingCount++;
			break;	
		case 9:
			loadingCount++;
			break;	
		case 10:
			matchOpponenet.update();
			break;	
		default:
			loadingCount++;
			break;
		}
	}
	/**
	 * Set outside this class when the opponent's data has arrived; in state 15 it starts the
	 * 10-tick countdown in update, and entering state 10 clears it unless a rematch was clicked.
	 */
	public static boolean isReceiveOpponentAllProperty;
	
	/**
	 * Prepares a match: resets loadingCount so the next unLoadGame starts at step 0, puts the
	 * engine in state 7 (the state hideNotify treats as live play) and switches to gameplay (5).
	 * It also frees the versus artwork, which unLoadTemporaryImages does not clear.
	 */
	public void startGame()
	{
		loadingCount=0;
		MyGameEngine.setMyGameEngineState(7);
		GameAchievement.reset();
		MyGameEngine.getInstance().resetOver();
		setMyGameCanvasState(5);
		Constants.VS_INFO_TANTRA.unload();
	}
	
	public static boolean isSendAllProperty=false;
	/**
	 * When true, the internet checks in states 5 and 16 and the pause message in GamePause are
	 * skipped; entering the main menu sets it back to false.
	 */
	public static boolean isPlayerOffline = false;
	/*
	 * Unloads the gameplay resources and reloads the menu resources step by step,
	 * one step per update, then moves to the next screen.
	 */
	private void unLoadGame() {
		switch (loadingCount) {
		
		// Step 0 starts a leaderboard fetch, clears the bot flag and frees the engine and pause
		// menu. menuloading(0) loads nothing, so steps 1 to 4 do the real reload and steps 5 to 9
		// only advance.
		case 0:
			LeaderboardImplementer.getInstance().getTopRankerList();
			isPostDelayCalled = false;
			Constants.IsPlayingBot=false;
			MyGameEngine.getInstance().unLoad();
			PauseMenu.getInstance().unload();
			menuloading(loadingCount);
			loadingCount++;
			break;
		case 1:
			menuloading(loadingCount);
			loadingCount++;
			break;
		case 2:
			menuloading(loadingCount);
			loadingCount++;
			break;
		case 3:
			menuloading(loadingCount);
			loadingCount++;
			break;
		case 4:
			menuloading(loadingCount);
			loadingCount++;
			break;
		// Step 10 picks where to go. A rematch goes straight to versus, with no increment because
		// the state change ends the sequence. When not connected, a requested new match goes to
		// opponent search after a 70 ms delay; otherwise the main menu.
		case 10:
			if (isRematchClick) {
				setMyGameCanvasState(16);
				isRematchClick = false;
				break;
			} else if (!isConnectWithServer) {
				if (isStartNewMatch) {
					// isPostDelayCalled makes sure only one delayed switch is posted; until it
					// runs, every tick comes back to this step and just breaks. Step 0 of the next
					// unload sets the guard back to false.
					if (!isPostDelayCalled) {
						isPostDelayCalled = true;
						// The runnable runs on the activity handler's thread, not under the canvas
						// lock, and changes the state and counter from there.
						GameActivity.handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								setMyGameCanvasState(15);
								isStartNewMatch = false;
								loadingCount++;
							}
						}, 70);
					}
					break;
				}
				setMyGameCanvasState(3);
				isStartNewMatch = false;
				loadingCount++;
			}
			break;	
		default:
			loadingCount++;
			break;
		}
	}
	//<-----------------------------------------------Loading Splash and Logo-->
	private void loadPermentaly(){
		Constants.MIDDLE_BUTTON_IMG.loadImage();
		Constants.CROSS_BUTTON_IMG.loadImage();
		Constants.MAIN_MENU_SHADOW_IMG.loadImage();
		Constants.HUD_BAR.loadImage();
		Constants.SACHINE_HELP_IMG.loadImage();
		Constants.IMG_WARMUP.loadImage();
		Constants.SACHINE_POPUP_IMG.loadImage();
		Constants.MENU_BG.loadImage();
		Constants.SPLASH_IMAGE.loadImage();
		Constants.STORE_STRIP_IMG.loadImage();
		Constants.TOP_HUD.loadImage();
		Constants.LANGUAGE_SELECT_HUD.loadImage();
		Constants.APPON_CREDIT_LOGO.loadImage();
		
		Constants.FACEBOOK_PROFILE_PIC.loadImage();
		
		
		//card load permanently
		
		Constants.BF_COVER_DRIVE_CARD_IMG.loadImage();
		Constants.DEFAULT_CARD.loadImage();
		Constants.BACK_FOOT_CARD.loadImage();
		Constants.HELICOPTER_CARD.loadImage();
		Constants.FRONT_FOOT_CARD.loadImage();
		Constants.BF_DEFENCE_CARD_IMG.loadImage();
		Constants.BF_FLICK_CARD_IMG.loadImage();
		Constants.BF_HOOK_CARD_IMG.loadImage();
		Constants.BF_LATE_CUT_CARD_IMG.loadImage();
		Constants.BF_LEG_GLANCE_CARD_IMG.loadImage();
		Constants.BF_OFF_DRIVE_CARD_IMG.loadImage();
		Constants.BF_ON_DRIVE_CARD_IMG.loadImage();
		Constants.BF_PULL_CARD_IMG.loadImage();
		Constants.BF_SLOG_PULL_CARD_IMG.loadImage();
		Constants.BF_SQUARE_CUT_CARD_IMG.loadImage();
		Constants.BF_STRIGHT_DRIVE_CARD_IMG.loadImage();
		Constants.BF_UPPER_CUT_CARD_IMG.loadImage();
		Constants.FF_COVER_DRIVE_CARD_IMG.loadImage();
		Constants.FF_DEFENCE_CARD_IMG.loadImage();
		Constants.FF_FLICK_CARD_IMG.loadImage();
		Constants.FF_LEG_GLANCE_CARD_IMG.loadImage();
		Constants.FF_OFF_DRIVE_CARD_IMG.loadImage();
		Constants.FF_ON_DRIVE_CARD_IMG.loadImage();
		Constants.FF_PADDLE_SWEEP_CARD_IMG.loadImage();
		Constants.FF_REVERSE_SWEEP_CARD_IMG.loadImage();
		Constants.FF_SCOOP_CARD_IMG.loadImage();
		Constants.FF_SLOG_SWEEP_CARD_IMG.loadImage();
		Constants.FF_SQUARE_DRIVE_CARD_IMG.loadImage();
		Constants.FF_STRIGHT_DRIVE_CARD_CARD_IMG.loadImage();
		Constants.FF_SWEEP_CARD_IMG.loadImage();
		Constants.NONE_CARD.loadImage();
		
		Constants.SHOP_ICON.loadImage();
		Constants.HOME.loadImage();
		
		Constants.HUD_STRIP_IMG.loadImage();
		Constants.HUD_STRIP_IMG_1.loadImage();
		Constants.BACK_BUTTON.loadImage();
		Constants.STORE_BUTTON.loadImage();
		Constants.NEXT.loadImage();
		Constants.IMG_LEADER_BORD_123.loadImage();
		
		Constants.IMG_FREE_VIDEO.loadImage();
		Constants.IMG_REPLAY.loadImage();
		Constants.EXIT.loadImage();
		
		Constants.BAG_CARD_IMAGE.loadImage();
		Constants.CAR_CARD_IMAGE.loadImage();
		Constants.STEDIUM_CARD_IMAGE.loadImage();
		Constants.VIDEO_CARD_IMAGE.loadImage();
		
		Constants.TAPJOY_IMAGE.loadImage();
		
		Constants.SEARCHING_TEXT_STRIP.loadImage();
		Constants.DONATE_BAR.loadImage();
		Constants.DONATE_BAR_BG.loadImage();
		Constants.DONATE_BUTTON.loadImage();
		
		Constants.IMG_BG_GRAY_BUTTON.loadImage();
		Constants.IMG_BG_GREEN_BUTTON.loadImage();

		
		//Leaderboard button loading....
		Constants.IMG_LEADERBOARD_F.loadImage();
		Constants.IMG_LEADERBOARD_G.loadImage();
		Constants.IMG_LEADERBOARD_LOCAL.loadImage();
		
		Constants.IMG_BG_RATEUS.loadImage();
		Constants.BACK_BUTTON.loadImage();
		Constants.REQUEST_BUTTON.loadImage();
		Constants.REQUEST_GRAY_BUTTON.loadImage();
		Constants.REQUEST_BUTTON_IMG.loadImage();
		Constants.PRIAVCY_BUTTON_IMG.loadImage();
		
		Constants.IMG_BG_01.loadImage();
		Constants.IMG_BG_02.loadImage();
		Constants.IMG_BG_03.loadImage();
		Constants.IMG_BG_04.loadImage();
		Constants.IMG_BG_05.loadImage();
		Constants.IMG_BG_06.loadImage();
		
		Constants.WIN_GLOW_STARS.loadImage();
		
		Constants.IMG_ACHIVEMENT_UNLOCK_1.loadImage();
		Constants.IMG_ACHIVEMENT_UNLOCK_2.loadImage();
		
		Constants.loadStarAnimEffect();
		
	}

	/**
	 * Loads the menu-only artwork. unLoadTemporaryImages frees it before gameplay, and step 1 of
	 * menuloading loads it again afterwards. The two .GT files are read from assets and parsed
	 * here.
	 */
	private void loadTemporaryImages(){
		
		Constants.MAIN_MENU_COMING_SOON_GTANTRA.Load(
				GTantra.getFileByteData("/sachin-saga-card-anim.GT", MyGameActivity.getInstance()), true);
		
		Constants.VS_INFO_TANTRA.Load(
				GTantra.getFileByteData("/vs_Info.GT", MyGameActivity.getInstance()), true);
		
		//Google Image Loading
		Constants.GOOGLE_PLAY_SING_OUT.loadImage();
		Constants.GOOGLE_PLAY_ACHIVEMENTS.loadImage();
		Constants.GOOGLE_PLAY_LEADERBOARD.loadImage();
		
		//language menuloading	
		Constants.LANGUAGE_MENU_BUTTON.loadImage();
		Constants.LANGUAGE_MENU_SELECTION_BUTTON.loadImage();
		Constants.LANGUAGE_MENU_BG.loadImage();
		Constants.LANGUAGE_MENU_CONTINUE_BUTTON.loadImage();
		
		Constants.UPGRADE_BUTTON_IMG.loadImage();
		Constants.OFFLINE_INDICATOR.loadImage();
		Constants.DONATE_GREY_BUTTON_IMG.loadImage();
		Constants.IMG_BUTTON_YELLOW.loadImage();
		
		Constants.SETTINGS_ICON.loadImage();
		Constants.HOW_TO_PALY_ICON.loadImage();
		Constants.CREDITS_ICON.loadImage();
		Constants.QR_CODE_ICON.loadImage();
		Constants.PRIVACY_ICON.loadImage();
		
		Constants.SELECTION_BUTTON_IMG.loadImage();
		Constants.TIMMING_BAR_1.loadImage();
		Constants.TIMMING_BAR_2.loadImage();
		
		Constants.SEARCHING_IMG.loadImage();
		Constants.MENU_PLAY_IMAGE.loadImage();
		Constants.MENU_CARD_IMAGE.loadImage();
		Constants.MENU_GOOPLAY_IMAGE.loadImage();
		Constants.MENU_FACEBOOK_IMAGE.loadImage();
		Constants.MENU_LEARDBOARD_IMAGE.loadImage();
		Constants.MENU_SACHIN_SAGA_IMAGE.loadImage();
		Constants.MENU_STORE_IMAGE.loadImage();
		Constants.MENU_MORE_OPTIONS_IMAGE.loadImage();
	}
	
	/**
	 * Frees the images listed in loadTemporaryImages and unloads the menu animation set; the
	 * versus artwork is left alone because startGame unloads it.
	 */
	private void unLoadTemporaryImages(){
		Constants.LANGUAGE_MENU_BUTTON.clear();
		Constants.LANGUAGE_MENU_SELECTION_BUTTON.clear();
		Constants.GOOGLE_PLAY_SING_OUT.clear();
		Constants.GOOGLE_PLAY_ACHIVEMENTS.clear();
		Constants.GOOGLE_PLAY_LEADERBOARD.clear();
		Constants.LANGUAGE_MENU_BG.clear();
		Constants.LANGUAGE_MENU_CONTINUE_BUTTON.clear();
		Constants.UPGRADE_BUTTON_IMG.clear();
		Constants.OFFLINE_INDICATOR.clear();
		Constants.DONATE_GREY_BUTTON_IMG.clear();
		Constants.SETTINGS_ICON.clear();
		Constants.HOW_TO_PALY_ICON.clear();
		Constants.CREDITS_ICON.clear();
		Constants.QR_CODE_ICON.clear();
		Constants.PRIVACY_ICON.clear();
		
		Constants.SELECTION_BUTTON_IMG.clear();
		Constants.TIMMING_BAR_1.clear();
		Constants.TIMMING_BAR_2.clear();
		
		Constants.MAIN_MENU_COMING_SOON_GTANTRA.unload(); 
		
		Constants.SEARCHING_IMG.clear();
		Constants.MENU_PLAY_IMAGE.clear();
		Constants.MENU_CARD_IMAGE.clear();
		Constants.MENU_GOOPLAY_IMAGE.clear();
		Constants.MENU_FACEBOOK_IMAGE.clear();
		Constants.MENU_LEARDBOARD_IMAGE.clear();
		Constants.MENU_SACHIN_SAGA_IMAGE.clear();
		Constants.MENU_STORE_IMAGE.clear();
		Constants.MENU_MORE_OPTIONS_IMAGE.clear();
				
	}
	
	/**
	 * Does one slice of startup loading per logo tick so that no single frame stalls: 1 HUD and
	 * fonts, 2 permanent images, text and stored data, 4 to 8 version and sound groups, 9 scaled
	 * buttons and animations, 10 effects and match screens, 11 splash and menus. Later steps use
	 * what earlier steps loaded.
	 */
	private void loadAtLogo(int timeValue) {

		switch (timeValue) {

		case 1:

			// FONT_MEDIUM's special-character bitmap is module 24 of this HUD set, so the HUD set
			// has to be loaded before any font in this step or in loadTTF.
			Constants.HUD_GTANTRA.Load(GTantra.getFileByteData("/hud.GT", MyGameActivity.getInstance()), true);
			try {
				// A failure here is only printed, so hudEffectGroup stays unassigned and loading
				// goes on.
				Constants.hudEffectGroup = Util.loadEffect(GTantra.getFileByteData("/hud_effects.effect", GameActivity.getInstance()), false, true);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			Constants.FONT_MEDIUM = new GFont(0, "ufonts.com_futura-condensed-medium.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "Roboto-Black.ttf",MyGameActivity.getInstance());
			
			Constants.FONT_COMMON = new GFont(33, "ufonts.com_futura-condensed-medium.ttf",MyGameActivity.getInstance());
			
			Constants.CARD_COUNT_FONT = new GFont(0, "ufonts.com_futura-condensed-medium.ttf",MyGameActivity.getInstance());
			
			Constants.NUMBER_FONT = new GFont(0, "ufonts.com_futura-condensed-medium.ttf",MyGameActivity.getInstance());
		
			break;

		case 2:
			// Holds the localized strings that other code reads through getVector().elementAt(n);
			// loadexcelSheet fills it at the end of the logo phase.
			vector=new Vector();
			Constants.antiAlisPaintObject.setDither(true);
			Constants.antiAlisPaintObject.setAntiAlias(true);
			Constants.antiAlisPaintObject.setFilterBitmap(true);
			
			loadPermentaly();
			loadTemporaryImages();
			
			Constants.port();
			
			// The localization object is created only once, and update relies on it when the logo
			// phase ends.
			if(localization==null){
				localization = new LocalizedText();
			}
			LocalizedText.loadRms();
			
			GameAchievement.getInstance().loadRms();
			HelpPainter.loadHelpRms();
			// The game background is loaded only long enough to set the scaling from the 1280×800
			// design size and to read the pitch values, then freed.
			Constants.GAME_BG.loadImage();
			Constants.bgScalingPort(1280, 800);
			PitchDataReading.getInstance().loadPitchValues();
			Constants.GAME_BG.clear();
			
			GoogleAnalytics.eventsBaseActions("App Launch");
		break;	
		case 4:

			try {
				// If the package lookup fails, curentApkVersion keeps its default "1.0".
				PackageInfo pInfo = GameActivity.getInstance().getPackageManager().getPackageInfo(GameActivity.getInstance().getPackageName(), 0);
				curentApkVersion = pInfo.versionName;
			} catch (Exception e) {
			}
			
			SoundManager.getInstance().initSounds(context,0);
			break;
		case 5:
			SoundManager.getInstance().initSounds(context,1);
			String localeInformation = "default";
			try {
				// Reports the device country code; a null or blank code, or any exception, is
				// reported as "default".
				String s = GameActivity.getInstance().getResources().getConfiguration().locale.getCountry();
				if (null != s) {
					if (s.trim().length() != 0) {
						localeInformation = s;
					} else {
						localeInformation = "default";
					}
				} else {
					localeInformation = "default";
				}
			} catch (Exception e) {

				localeInformation = "default";
			}
			// The resolution field joins width and height with no separator, so 1280 by 800 is
			// sent as "1280800".
			Analytics.logEventWithData(
					"Game Start", 
					new String[]{"user id",	"coins",
							"totalRuns",
							"res",
							"Country"}, new String[]{
							FlurryAnalyticsData.getInstance().getUserID(),
							""+ShopConstants.getCoins(),
							"" + totalRuns,
							""+Constants.SCREEN_WIDTH+""+Constants.SCREEN_HEIGHT , ""+localeInformation});
			break;

		case 6:
			SoundManager.getInstance().initSounds(context,2);
			break;

		case 7:
			SoundManager.getInstance().initSounds(context,3);
			break;

		case 8:
			SoundManager.getInstance().initSounds(context,4);
			
			
			break;
		case 9:
			
			// Each resize receives the scaled height first and the scaled width second; the
			// multiply happens before the division, so a 75×200 button gives 75*170/100 = 127
			// (127.5 rounded down) and 200*120/100 = 240.
			requestCardMenuButton = GraphicsUtil
					.getResizedBitmap(
							Constants.MIDDLE_BUTTON_IMG.getImage(),
							Constants.MIDDLE_BUTTON_IMG.getHeight()*170/100,
							Constants.MIDDLE_BUTTON_IMG.getWidth()*120/100
						);
			selctionButton = GraphicsUtil
					.getResizedBitmap(
							Constants.MIDDLE_BUTTON_IMG.getImage(),
							Constants.MIDDLE_BUTTON_IMG.getHeight()*180/100,
							Constants.MIDDLE_BUTTON_IMG.getWidth()*130/100							
						);
			middleButtonScaled = GraphicsUtil
					.getResizedBitmap(Constants.MIDDLE_BUTTON_IMG.getImage(),
							Constants.MIDDLE_BUTTON_IMG.getHeight() * 120/100,
							Constants.MIDDLE_BUTTON_IMG.getWidth() * 120/100
						);
			
			Constants.SEARCHING_OPPONENT_TANTRA.Load(
					GTantra.getFileByteData("/sachin_search.GT",
							MyGameActivity.getInstance()), true);
			Constants.COIN_GTANTRA.Load(
					GTantra.getFileByteData("/coin_anim.GT",
							MyGameActivity.getInstance()), true);
			Constants.loadCollisions();
			Constants.loadIngameCollisions();
			PaintCards.load();
			break;

		case 10:
			try {
				// The coin animation loaded in step 9 is registered as resource 0 here, so step 9
				// must run first.
				ResourceManager.getInstance().setGTantraResource(0, Constants.COIN_GTANTRA);
				Constants.findingOpponentEffect = Util.loadEffect(GTantra.getFileByteData("/sachin_strip.effect", GameActivity.getInstance()), false, true);
				Constants.WinEffectGroup = Util.loadEffect(GTantra.getFileByteData("/win.effect", GameActivity.getInstance()), false, true);
				HelpPainter.load();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {	
				Constants.EffectGroupPhoto = Util.loadEffect(GTantra.getFileByteData("/photo_effect.effect", GameActivity.getInstance()), false, true);
				// Shapes 1 and 2 of the photo effect give the left and right photo rectangles; if
				// loading throws, they keep their earlier values.
				Constants.PHOTO_RECT_LEFT = (ERect) Util.findShape(Constants.EffectGroupPhoto, 1);
				Constants.PHOTO_RECT_RIGHT = (ERect) Util.findShape(Constants.EffectGroupPhoto, 2);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {	
				Constants.EffectGroupHelpBox = Util.loadEffect(GTantra.getFileByteData("/helpbox.effect", GameActivity.getInstance()), false, true);
				Constants.RECT_CARD_IN_BAG = (ERect) Util.findShape(Constants.EffectGroupHelpBox, 42);
				Constants.RECT_CARD_IN_CAR = (ERect) Util.findShape(Constants.EffectGroupHelpBox, 43);
				Constants.RECT_CARD_IN_STADIUM_UP = (ERect) Util.findShape(Constants.EffectGroupHelpBox, 44);
				Constants.RECT_CARD_IN_STADIUM_DOWN = (ERect) Util.findShape(Constants.EffectGroupHelpBox, 45);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			oppnonentSearcingInstnce.load();
			matchOpponenet.load();
			Store.getInstance().load();
			BuyCardMenu.getInstance().load();
			break;
		case 11:
			
			OfflinePopup.getInstance().load();
			try {
				// The splash animation and its images are scaled to ImagePack.perY - 100; paint
				// uses splashAnim in state 2, which starts right after this final step.
				Constants.splashEAnimGroup = ENUtil
						.loadAnimationGroup(ENUtil.getFileByteData("/splash_warmup.clips", GameActivity.getInstance()));
				ImagePack imagePack = new ImagePack();
				imagePack.load(
						GTantra.getFileByteData("/splash_warmup.modules", MyGameActivity.getInstance()),
						(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				Constants.splashEAnimGroup.setImagePack(imagePack);
				Constants.splashEAnimGroup.port((int) (ImagePack.perY - 100),(int) (ImagePack.perY - 100));
				splashAnim = Constants.splashEAnimGroup.getAnimation(0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			Constants.loadENAnimEffectONMainMenu();
			MainMenu.getInstance().load();
			UpgradeCards.getInstance().load();
			PhysicalCardAwardMenu.getInstance().load();
			CardUpgradePopUpMenu.getInstance().load();
			CongratulationTakeCard.getInstance().load();
			RequestCards.getInstance().load();
			ShareCards.getInstance().load();
			ShareCardManager.getInstance();
			RewardCardManager.getInstance();
			SettingMenu.getInstance().load();
			Hud.getInstance().load();
			LeaderBoard.getInstance().load();
			
			// The stored timer flag is read first so that the delayed initTimer(true) sees whether
			// the reward timer was started in an earlier session.
			loadTimerRMS();
			// Posting with a 50 ms delay moves the timer start off the current tick and onto the
			// activity handler.
			GameActivity.handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					initTimer(true);					
				}
			},50);
			
	          
			break;
		default:

		}
	

	}
	/**
	 * With current true, the reward timer is restarted only if it was started before, as stored.
	 * With false, the first call starts it and stores the flag; later calls report reward 0 as
	 * claimed instead.
	 */
	public void initTimer(boolean current)
	{
			if(current)
			{
				if(isInited)
				{
					GameActivity.timerRewardEngine.initRewardTimer(GameActivity.getInstance(), 0);
					GameActivity.timerRewardEngine.startTimerRewardEngine(GameActivity.getInstance());
					GameActivity.timerRewardEngine.setTimerRewardListener(GameActivity.getInstance());
				}
			}
			else
			{
				if(!isInited)
				{
					GameActivity.timerRewardEngine.initRewardTimer(GameActivity.getInstance(), 0);
					GameActivity.timerRewardEngine.startTimerRewardEngine(GameActivity.getInstance());
					GameActivity.timerRewardEngine.setTimerRewardListener(GameActivity.getInstance());
					isInited=true;
					GlobalStorage.getInstance().addValue("TIMER_INITED", isInited);
				}
				else
				{
					GameActivity.timerRewardEngine.rewardClaimed(0, GameActivity.getInstance());
				}
			}
	}
	public boolean isFirstTimeTimerInited()
	{
		return isInited;
	}
	/**
	 * Restores isInited from storage; when the key is absent, the field keeps its default false.
	 */
	public void loadTimerRMS()
	{
		if(GlobalStorage.getInstance().getValue("TIMER_INITED")!=null)
			isInited=(Boolean) GlobalStorage.getInstance().getValue(	"TIMER_INITED");	
	}
	/**
	 * Ticks counted since the opponent's properties arrived on the search screen; at 10 the canvas
	 * moves to versus.
	 */
	private static int waitTime=0;

	/**
	 * These two are static screen objects shared by all states: the search screen for state 15,
	 * and the versus screen for states 9 and 16.
	 */
	static OppnonentSearchingClass oppnonentSearcingInstnce = new OppnonentSearchingClass();
	static MatchOpponent matchOpponenet = new MatchOpponent();
	private ENAnimation splashAnim;
	/*
	 * Main Paint Function Which Paint all Screen As per There state,
	 * shaking the screen slightly while isRotateScreen is set.
	 * 
	 * @see com.garlevel.gamehelper.GameCanvas#paint(android.graphics.Canvas)
	 */
	@Override
	public void paint(Canvas canvas) {
		synchronized (object) {
			// A shake lasts nine frames. The counter rises from 1 to 8, tilting 0.7° on even
			// counts and 358.3° (−1.7°) on odd ones. On the ninth frame the counter passes 7,
			// resets to 0 and ends the shake, yet that frame is still drawn tilted by 0.7°.
			if(isRotateScreen){
				if(counterWaitTimeRotateScreen > 7){
					counterWaitTimeRotateScreen = 0;
					isRotateScreen = false;
				}else{
					counterWaitTimeRotateScreen ++;
				}
				// save and restore limit the rotation to this frame; the help overlay is painted
				// after the screen so it always sits on top.
				canvas.save();
				if((counterWaitTimeRotateScreen % 2) == 0){
					canvas.rotate(0.7f, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1));
				}else{
					canvas.rotate(358.3f, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1));
				}
				paint(canvas, paintCanvas);
				HelpPainter.paint(canvas, paintCanvas);
				canvas.restore();
			}else{
				paint(canvas, paintCanvas);
				HelpPainter.paint(canvas, paintCanvas);
			}
		}
	}

	/**
	 * Applies the current language's strings to every screen that caches text; called after a
	 * language load and at step 4 of menuloading, because screens reloaded after a match need
	 * their text set again.
	 */
	private void resetAllMenuTexts() {
		oppnonentSearcingInstnce.resetAllText();
		Store.getInstance().resetAllTexts();
		MainMenu.getInstance().setText();
		UpgradeCards.getInstance().resetAllTexts();
		PaintCards.setText();
		RequestCards.getInstance().resetAllTexts();
		SettingMenu.getInstance().resetAllText();
		Hud.getInstance().resetAllText();
		CricketBowlingDesigner.setAllText();
		HelpDeseigner.setTipText();
		TimerRewardsEngine.setMesssageText();
		OfflinePopup.getInstance().setText();
		StoreCardsTimeCustomeControl.setText();
		GameAchievement.loadText();
		PhysicalCardAwardMenu.getInstance().resetValuesAccordingToText();
	}

	/**
	 * Clears the screen, draws the current state's screen, then draws the HUD effects and the XP
	 * and coin animations last so they sit on top in every state. Unknown states show only the
	 * cleared background and these overlays.
	 */
	protected void paint(Canvas c, Paint paintObject) {
		GraphicsUtil
				.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, -16777216, c, paintObject);
		switch (getMyGameCanvasState()) {
		case 0:
			paintLogo(c, paintObject);
			break;

		// State 1 is the language picker; it paints only if the localization object exists.
		case 1:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			if(localization!=null){
				localization.paintContainer(c, paintObject);
			}
			break;

		case 2:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.SPLASH_IMAGE.getImage(),
							(Constants.SCREEN_WIDTH - Constants.SPLASH_IMAGE.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.SPLASH_IMAGE
									.getHeight()) >> 1, 0, paintObject);
			// splashAnim comes from step 11 of loadAtLogo, which always runs before the state
			// becomes 2.
			splashAnim.render(c,Constants.SCREEN_WIDTH>>1,Constants.SCREEN_HEIGHT>>1,Constants.splashEAnimGroup,Constants.antiAlisPaintObject, true);
			break;
		case 3:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			MainMenu.getInstance().paint(c,paintObject);
			break;
		// State 4 draws the downloaded image centred with a close button at the top-right corner;
		// pointerReleased tests the same rectangle.
		case 4:				
			paintObject.setAlpha(255);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, -1728053248,
					c, paintObject);
			paintObject.setAlpha(255);
			GraphicsUtil
					.drawBitmap(
							c,
							Constant.DOWNLOADED_IMG,
							(Constants.SCREEN_WIDTH - Constant.DOWNLOADED_IMG.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constant.DOWNLOADED_IMG.getHeight()) >> 1,
							0, paintObject);
			GraphicsUtil.drawBitmap(c, Constants.CROSS_BUTTON_IMG.getImage(),
					Constants.SCREEN_WIDTH - Constants.CROSS_BUTTON_IMG.getWidth(), 0,
					0, paintObject);
			break;
		case 5:
			MyGameEngine.getInstance().paintMyGameEngine(c,paintObject);
			break;
		case 6:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			SettingMenu.getInstance().paint(c,paintObject);
			break;
		// States 9 and 16 both draw the versus screen; the loading state 9 also draws the menu
		// stars behind it.
		case 9:
				GraphicsUtil
						.drawBitmap(
								c,
								Constants.MENU_BG.getImage(),
								(Constants.SCREEN_WIDTH - Constants.MENU_BG
										.getWidth()) >> 1,
								(Constants.SCREEN_HEIGHT - Constants.MENU_BG
										.getHeight()) >> 1, 0, paintObject);
			MainMenu.paintStar(c, paintObject);
			matchOpponenet.paint(c, paintObject);
			break;
			
		case 16:
			
			GraphicsUtil
			.drawBitmap(
					c,
					Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG
							.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG
							.getHeight()) >> 1, 0, paintObject);
			matchOpponenet.paint(c, paintObject);
			break;
	
		case 22:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
			LeaderBoard.getInstance().paintForLeaderBoardLoading(c, paintObject);
			break;
			
		case 21:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
			LeaderBoard.getInstance().paint(c, paintObject);
			break;
		// While unloading runs, a blank screen shows string 73 from the text vector.
		case 10:
			GraphicsUtil.fillRect(0, 0,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					-16777216, c, paintObject);	
			Constants.FONT_MEDIUM.setColor(0);
			Constants.FONT_MEDIUM
					.drawPage(c, (String) getInstance().getVector().elementAt(73), 0,
							0, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, 272,
							paintObject);
			break;

		case 15:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
			MainMenu.paintStar(c, paintObject);	
			oppnonentSearcingInstnce.paint(c, paintObject);
			break;

		case 17:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			Store.getInstance().paint(c, paintObject);
			break;
		case 18:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			UpgradeCards.getInstance().paint(c, paintObject);
			CardUpgradePopUpMenu.getInstance().paint(c, paintObject);
			Hud.getInstance().paintMenuHud(c, paintObject);
		
			break;
		case 11:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			UpgradeCards.getInstance().paint(c, paintObject);
			break;
			
		case 19:
			GraphicsUtil
					.drawBitmap(
							c,
							Constants.MENU_BG.getImage(),
							(Constants.SCREEN_WIDTH - Constants.MENU_BG
									.getWidth()) >> 1,
							(Constants.SCREEN_HEIGHT - Constants.MENU_BG
									.getHeight()) >> 1, 0, paintObject);
			UpgradeCards.getInstance().paint(c, paintObject);
			CongratulationTakeCard.getInstance().paint(c, paintObject);
			break;
		case 20:
			GraphicsUtil
			.drawBitmap(
					c,
					Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG
							.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG
							.getHeight()) >> 1, 0, paintObject);
			OfflinePopup.getInstance().paint(c,paintObject);
			break;
		case 13:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
			RequestCards.getInstance().paint(c, paintObject);
			break;
		case 12:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
			ShareCards.getInstance().paint(c, paintObject);
			break;
		case 23:
			GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(),
					(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
					(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
			// The coin popup draws the store underneath only when it was opened from the store
			// (17); from any other state only the background shows behind it.
			switch (NotEnoughCoinPopup.getInstance().getPreviousState()) {
			case 17:
				Store.getInstance().paint(c, paintObject);
				break;

			default:
				break;
			}
			NotEnoughCoinPopup.getInstance().paint(c, paintObject);
			break;
		default:
			break;
		}
		
		Hud.getInstance().paintEffectVector(c, paintObject);
		XPTraval.paint(c, paintObject);
		CoinTraval.paint(c, paintObject);
	}

	/**
	 * Lets paintLogo load the logo on its first frame only; the flag stays true after update frees
	 * the logo, so the image is never loaded again.
	 */
	private boolean logoImageLoaded = false;
	private void paintLogo(Canvas c, Paint paintObject) {
		if (!logoImageLoaded) {
			Constants.APPON_LOGO.loadImage();
			logoImageLoaded = true;
		}
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, -1, c, paintObject);
		
		GraphicsUtil
				.drawBitmap(
						c,
						Constants.APPON_LOGO.getImage(),
						(Constants.SCREEN_WIDTH - Constants.APPON_LOGO.getWidth()) >> 1,
						(Constants.SCREEN_HEIGHT - Constants.APPON_LOGO
								.getHeight()) >> 1, 0, paintObject);
	}
	/*
	 * Main pointPressed Function Which call all Screen Operation As per There
	 * Method
	 * 
	 * @see com.garlevel.gamehelper.GameCanvas#pointerPressed(int, int)
	 */
	@Override
	public void pointerPressed(int x, int y) {
		synchronized (object) {
			// States 0, 2, 4, 9, 10 and 16 ignore presses; state 4 acts only on release.
			switch (getMyGameCanvasState()) {

			case 1:
				if(localization!=null){
					localization.pointerPressed(x, y);
				}
				break;
				
			case 3:
				MainMenu.getInstance().pointerPressed(x, y);
				break;
			case 5:
				MyGameEngine.getInstance().pointerPressed(x, y);
				break;
				
			case 21:
				LeaderBoard.getInstance().pointerPressed(x,y);
				break;
			case 22:
				LeaderBoard.getInstance().pointerPressed(x,y);
				break;

			case 15:
				oppnonentSearcingInstnce.pointerPressed(x,y);
				break;
			
			case 17:
				Store.getInstance().pointerPressed(x, y);
				break;
				
			case 18:
				CardUpgradePopUpMenu.getInstance().pointerPressed(x, y);
				break;
	
			case 20:
				OfflinePopup.getInstance().pointerPresed(x, y);
				break;
				
			case 11:
				UpgradeCards.getInstance().pointerPressed(x, y);
				break;
				
			case 6:
				SettingMenu.getInstance().pointerPressed(x, y);
				break;
				
			case 19:
				CongratulationTakeCard.getInstance().pointerPressed(x, y);
				break;
				
			case 13:
				RequestCards.getInstance().pointerPressed(x, y);
				break;

			case 12:
				ShareCards.getInstance().pointerPressed(x, y);
				break;
				
			case 23:
				NotEnoughCoinPopup.getInstance().pointerPressed(x, y);
	
				break;

			default:
				break;

			}
		}
	}

	/*
	 * Main pointReleased Function Which call all Screen Operation As per There
	 * Method
	 * 
	 * @see com.garlevel.gamehelper.GameCanvas#pointerReleased(int, int)
	 */
	@Override
	public void pointerReleased(int x, int y) {
		synchronized (object) {
			switch (getMyGameCanvasState()) {

			case 4:

				// A tap inside the top-right close-button rectangle returns to the main menu; a
				// tap anywhere else opens a web page in the browser when online, or shows toast
				// text 289 when offline.
				if(com.garlevel.gamehelper.Util.isInRect(Constants.SCREEN_WIDTH- Constants.CROSS_BUTTON_IMG.getWidth(),0,Constants.CROSS_BUTTON_IMG.getWidth(), Constants.CROSS_BUTTON_IMG.getHeight(),x,y))
				{
					setMyGameCanvasState(3);
				}
				else if(GameActivity.getInstance().isOnline()) {
					GoogleAnalytics.eventsSachinSagaComingSoon("Hyperlink Click");
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example/warm_up_t&c.html"));
					GameActivity.getInstance().startActivity(browserIntent);
				}else
				{
					GameActivity.DisplayMsgForToastShow((String) getInstance().getVector().elementAt(289));
				}
				break;
			case 1:
				if(localization!=null){
					localization.pointerReleased(x, y);
				}
				break;
				
			case 3:
				MainMenu.getInstance().pointerReleased(x, y);
				break;
				
			case 5:
				MyGameEngine.getInstance().pointerReleased(x, y);
				break;
				
			case 21:
				LeaderBoard.getInstance().pointerReleased(x,y);
				break;
			case 22:
				LeaderBoard.getInstance().pointerReleased(x,y);
				break;

			case 15:
				oppnonentSearcingInstnce.pointerReleased(x,y);
				break;
	
			case 17:
				Store.getInstance().pointerReleased(x, y);
				break;
				
			case 18:
				CardUpgradePopUpMenu.getInstance().pointerReleased(x, y);
				break;
			case 6:
				SettingMenu.getInstance().pointerReleased(x, y);
				break;
				
			case 19:
				CongratulationTakeCard.getInstance().pointerReleased(x, y);
				break;
				
			case 11:
				UpgradeCards.getInstance().pointerReleased(x, y);
				break;
				
			case 13:
				RequestCards.getInstance().pointerReleased(x, y);
				break;

			case 12:
				ShareCards.getInstance().pointerReleased(x, y);
				break;
				
			case 20:
				OfflinePopup.getInstance().pointerReleased(x, y);
				break;
				
			case 23:
				NotEnoughCoinPopup.getInstance().pointerReleased(x, y);
				break;
			default:
				break;

			}
		}
	}

	/*
	 * Main pointDragged Function Which call all Screen Operation As per There
	 * Method
	 * 
	 * @see com.garlevel.gamehelper.GameCanvas#pointerDragged(int, int)
	 */
	@Override
	public void pointerDragged(int x, int y) {
		synchronized (object) {
			// As with presses, drags are ignored in states 0, 2, 4, 9, 10 and 16.
			switch (getMyGameCanvasState()) {

			case 1:
				if(localization!=null){
					localization.pointerDragged(x, y);
				}
				break;
			case 3:
				MainMenu.getInstance().pointerDragged(x, y);
				break;
			case 5:
				MyGameEngine.getInstance().pointerDragged(x, y);
				break;
	
			case 21:
				LeaderBoard.getInstance().pointerDragged(x,y);
				break;
			case 22:
				LeaderBoard.getInstance().pointerDragged(x,y);
				break;

			case 15:
				oppnonentSearcingInstnce.pointerDragged(x,y);
				break;
				
			case 17:
				Store.getInstance().pointerDragged(x, y);
				break;
				
			case 18:
				CardUpgradePopUpMenu.getInstance().pointerDragged(x, y);
				break;
			case 6:
				SettingMenu.getInstance().pointerDragged(x, y);
				break;
			case 19:
				CongratulationTakeCard.getInstance().pointerDragged(x, y);
				break;
				
			case 11:
				UpgradeCards.getInstance().pointerDragged(x, y);
				break;
			case 20:
				OfflinePopup.getInstance().pointerDragged(x, y);
				break;
				
			case 13:
				RequestCards.getInstance().pointerDragged(x, y);
				break;

			case 12:
				ShareCards.getInstance().pointerDragged(x, y);
				break;
				
			case 23:
				NotEnoughCoinPopup.getInstance().pointerDragged(x, y);

				break;

			default:
				break;

			}
		}
	}

	//Device Back Pressed
	public void pressbackKey() {
		synchronized (object) {
			// While help is showing, back works only on the main menu; the if applies to the whole
			// switch below.
			if(!HelpPainter.isshowHelp||getMyGameCanvasState()==3)
			switch (getMyGameCanvasState()) {

			// Back in state 4 goes to the main menu, the same as the close button.
			case 4:
				setMyGameCanvasState(3);
				break;
			case 3:
				// The main menu and settings ask the activity's ad helper to show an ad before
				// handling back.
				GameActivity.getInstance().getHeyzapCustom().displayAd();
				MainMenu.getInstance().pressBackKey();
				break;
	
			case 21:
				LeaderBoard.getInstance().pressBackKey();
				break;
			case 22:
				LeaderBoard.getInstance().pressBackKey();
				break;
			
			case 6:
				GameActivity.getInstance().getHeyzapCustom().displayAd();
				SettingMenu.getInstance().pressBackKey();
				break;

			case 15:
				oppnonentSearcingInstnce.pressBackKey();
				break;
	
			case 17:
				Store.getInstance().pressBackKey();
				break;
				
			case 18:
				CardUpgradePopUpMenu.getInstance().pressBackKey();
				break;
				
			case 19:
				CongratulationTakeCard.getInstance().pressBackKey();
				break;
				
			case 20:
				OfflinePopup.getInstance().pressBackKey();
				break;
				
			case 11:
				UpgradeCards.getInstance().pressBackKey();
				break;
				
			case 13:
				RequestCards.getInstance().pressBackKey();
				break;

			case 12:
				ShareCards.getInstance().pressBackKey();
				break;
				
			case 23:
				NotEnoughCoinPopup.getInstance().pressBackKey();

				break;

			default:
				break;

			}
		}
	}

	/*
	 * Application Life Cycle Method
	 * 
	 * hideNotify pauses online play and saves progress when the canvas is hidden.
	 * 
	 * @see com.garlevel.gamehelper.GameCanvas#hideNotify()
	 */
	@Override
	public void hideNotify() {
			// Only live play (engine state 7) sends a pause. On the versus and match-loading
			// screens a pause is always sent and the away timer starts.
			if (getMyGameCanvasState() == 5&& MyGameEngine.getMyGameEngineState()==7) {
				GamePause();
			}
			else if(getMyGameCanvasState()==16|| getMyGameCanvasState()==9)
			{
				WarpController.getInstance().updateProperty(WarpController.OppPause, 0, 0);
				waitTimeForOpponentScreen=System.currentTimeMillis();
				hideNotifyCalled=true;
				GameActivity.DisplayMsg("time starts 2 ");
			}
			
			// Progress is saved on every hide except during the logo or while help is showing;
			// sound stops in all cases.
			if (getMyGameCanvasState() != 0
					&& !HelpPainter.isshowHelp) {
				saveRms();
			}
			SoundManager.getInstance().stopMediaPlayer();
			SoundManager.getInstance().stopSound();
		
	}

	//One Player Pause Same For Opponent 
	private void GamePause() {
		// Sends the pause only in an online, still-connected match with no help overlay, and
		// records the time that showNotify compares with the timeout.
		if(!isPlayerOffline&&!Constants.connectionIntrupted && !HelpPainter.isshowHelp)
		{
			hideNotifyCalled=true;
			GameActivity.DisplayMsg("self Pause");
			waitTimeOnPause = System.currentTimeMillis();
			WarpController.getInstance().updateProperty(WarpController.OppPause, 0, 0);
		}
	}

	/**
	 * Set when a pause was sent, so that showNotify knows whether to send a resume or check the
	 * timeout; showNotify clears it in both the play and the versus branch.
	 */
	private boolean hideNotifyCalled;
	private long waitTimeOnPause ;
	private long waitTimeForOpponentScreen ;
	/*
	 * Application Life Cycle Method
	 * 
	 * showNotify resumes online play and sound when the canvas is shown again.
	 * 
	 * @see com.garlevel.gamehelper.GameCanvas#showNotify()
	 */
	@Override
	public void showNotify() {
		// Menu states and play are handled here; logo (0) and unloading (10) do nothing on return;
		// states 9 and 16 go to the else branch.
		if (getMyGameCanvasState() != 0 && getMyGameCanvasState() != 9
				&& getMyGameCanvasState() != 10 && getMyGameCanvasState() != 16) {
			if (getMyGameCanvasState() == 5) {

				if(!isPlayerOffline&&!HelpPainter.isshowHelp &&hideNotifyCalled)
				{
					hideNotifyCalled=false;
					// Back within the timeout, a resume is sent and the opponent's status is
					// checked; otherwise the player is marked a forced loser and the connection as
					// interrupted. For example, with a timeout of T ms, a return after T+1 ms
					// counts as a loss.
					if(System.currentTimeMillis()-waitTimeOnPause<Constants.connectionIntureptedTime)
					{
						WarpController.getInstance().updateProperty(WarpController.OppResume, 0, 0);
						MyGameEngine.getInstance().checkForOppStauts(false);
					}else
					{
						GameActivity.DisplayMsg("Show notify callrd======="+(System.currentTimeMillis()-waitTimeOnPause));
						WinMenu.setForcefullyLoser =true;
						Constants.connectionIntrupted= true;
					}
				}
				// Match music resumes unless music is off or the engine is in state 14.
				if (!SoundManager.getInstance().isMusicOff&& MyGameEngine.getMyGameEngineState() != 14) {

					SoundManager.getInstance().playSound(11,true);
					SoundManager.getInstance().updateSoundInEngineState(MyGameEngine.getMyGameEngineState());
				} 

			} else {
				SoundManager.getInstance().updateSoundInCanvasState(getMyGameCanvasState());

			}
			
		}
		else
		{
			if( getMyGameCanvasState()==16|| getMyGameCanvasState()==9)
			{
				// On the versus or loading screen, being away longer than the timeout disconnects
				// the match and goes home with toast 299; a shorter absence restarts menu sound
				// and sends a resume.
				if(hideNotifyCalled && System.currentTimeMillis()- waitTimeForOpponentScreen > Constants.connectionIntureptedTime)
				{
					WarpController.getInstance().disconnectOnlineMatch();
					WinMenu.getInstance().onHomePressed(false);
					GameActivity.DisplayMsgForToastShow((String) getInstance().getVector().elementAt(299));
				}else
				{
					if(!SoundManager.getInstance().isPlaying(0))
						SoundManager.getInstance().playSound(0,true);
					WarpController.getInstance().updateProperty(WarpController.OppResume, 0, 0);
				}
			hideNotifyCalled=false;
			}
		}
		
	}


	/**
	 * Changes the screen. Entering popup 23 gives the popup the current state. Otherwise
	 * previousState takes the current state unless the current state is 23, so for 3→17→23→17,
	 * previousState stays 3 and the popup remembers 17.
	 */
	public static void setMyGameCanvasState(int myGameCanvasState1) {
		       if(myGameCanvasState1 == 23){
		        	NotEnoughCoinPopup.getInstance().setPreviousState(myGameCanvasState);
		        }else if(previousState != myGameCanvasState && myGameCanvasState != 23){
		        	previousState = myGameCanvasState;
		        }

			// Entering the store first asks the activity's ad mediation object to cache ads.
			if (myGameCanvasState1 == 17) {
				GameActivity.getInstance().getPokketMediation().cacheAds();
			}
        

		// The new state is stored before the entry actions run, so each case below sees the state
		// it was entered with.
		myGameCanvasState = myGameCanvasState1;
		switch (getMyGameCanvasState()) {
		// Entering versus clears the disconnect and forced-loss flags, moves the help from step 1
		// to 2, and resets the versus screen with both players' pictures and names.
		case 16:
			Constants.connectionIntrupted=false;
			WinMenu.setForcefullyLoser =false;
			Constants.OpponentDisconnected=false;
			if(HelpPainter.getCurrentIndex()==1)
				HelpPainter.setCurrentIndex(HelpPainter.getCurrentIndex()+1);
			GoogleAnalytics.eventsPlay("VS Screen");
			matchOpponenet.reset(Hud.getMyProfiePic(),Hud.getOpponentProfilePic(),Hud.getUserName(),Hud.getOpponentName());
			break;
			
		case 2:
			if (myGameCanvasState == 2) {
				GoogleAnalytics.eventsscreen("Splash Screen");
				LeaderboardImplementer.getInstance().getTopRankerList();
				// The splash start time is kept from the first entry, so entering state 2 again
				// does not extend the 2800 ms wait in update.
				if (splashTimer == -1) {
					splashTimer = System.currentTimeMillis();
				}
			}
			break;
		case 3:
			if (myGameCanvasState == 3) {
				GoogleAnalytics.eventsscreen("Main Menu");
				LeaderboardImplementer.getInstance().getTopRankerList();
				MainMenu.getInstance().reset();
				isPlayerOffline=false;
			}
			break;
		case 4:
			if (myGameCanvasState == 4) {
				GoogleAnalytics.eventsscreen("Sachin Saga Coming Soon");
			}
			break;
		case 5:
			if (myGameCanvasState == 5) {
				// Entering gameplay moves the help from step 2 to 3, following the step 1→2 move
				// on the versus screen.
				GoogleAnalytics.eventsscreen("Gameplay");
				if(HelpPainter.getCurrentIndex()==2)
					HelpPainter.setCurrentIndex(HelpPainter.getCurrentIndex()+1);
			}
			break;
		case 6:
			if (myGameCanvasState == 6) {
				GoogleAnalytics.eventsscreen("Settings");
				Hud.getInstance().reset(SettingMenu.getInstance().getTittle(), SettingMenu.getInstance().getDescription());
				SettingMenu.getInstance().reset();
			}
			break;
		// Every entry into state 10 restarts the unload at step 0; the opponent-data flag survives
		// only for a rematch, which goes back to versus without searching again.
		case 10:
			if(!isRematchClick)
				isReceiveOpponentAllProperty=false;
			loadingCount=0;
			break;
		case 9:
			if (myGameCanvasState == 9) {
				// Entering match loading restarts loadGame at step 0 and fills the versus screen
				// with both players' details.
				loadingCount = 0;
				matchOpponenet.reset(Hud.getMyProfiePic(),Hud.getOpponentProfilePic(),Hud.getUserName(),Hud.getOpponentName());
			}
			break;
		case 21:
			if (myGameCanvasState == 21) {
				LeaderboardImplementer.getInstance().getTopRankerList();
				Hud.getInstance().reset((String) getInstance().getVector().elementAt(3), "");
				LeaderBoard.getInstance().reset();
			}
			break;
		case 15:
			// Entering search resets the countdown and all connection flags, clears both players'
			// HUD data, resets the multiplayer layer and asks for a match with this user's id.
			if (myGameCanvasState == 15) {
				waitTime=0;
				Constants.OpponentDisconnected=false;
				WinMenu.setForcefullyLoser =false;
				Constants.connectionIntrupted=false;
				Constants.IsPlayingBot=false;
				
				Hud.resetOpponent();
				Hud.resetOpponenetInfo();
				Hud.resetUser();
				
				WarpController.getInstance().resetMultiplayer();
				WarpController.getInstance().callOnlineMatch(WarpConstant.UserUniqueID);
				
				oppnonentSearcingInstnce.reset();
			}
			break;	
		case 17:
			if (myGameCanvasState == 17) {
				Hud.getInstance().reset((String) getInstance().getVector().elementAt(5), "");
			}
			break;
		case 18:
			if (myGameCanvasState == 18) {
				GoogleAnalytics.eventsscreen("Upgrade Cards Pop Up");
				CardUpgradePopUpMenu.getInstance().reset();
			}
			break;
			case 11:
			if (myGameCanvasState == 11) {
				GoogleAnalytics.eventsscreen("Cards");
				Hud.getInstance().reset((String) getInstance().getVector().elementAt(218),
						(String) getInstance().getVector().elementAt(113));
				UpgradeCards.getInstance().reset();
			}
			break;
		case 20:
			OfflinePopup.getInstance().reset();
			break;
		case 12:
			if (myGameCanvasState == 12) {
				GoogleAnalytics.eventsscreen("Donate Card");
				Hud.getInstance().reset((String) getInstance().getVector().elementAt(112),
						(String) getInstance().getVector().elementAt(114));
				ShareCards.getInstance().reset();
			}
			break;
		case 13:
			if (myGameCanvasState == 13) {
				GoogleAnalytics.eventsscreen("Request Card");
				Hud.getInstance().reset((String) getInstance().getVector().elementAt(68),
						(String) getInstance().getVector().elementAt(114));
				RequestCards.getInstance().reset();
			}
			break;
		case 23:
			NotEnoughCoinPopup.getInstance().reset();
			break;
		default:
			break;
		}
		// Every state change, including one to the same state, updates the sound for the new
		// state.
		SoundManager.getInstance().updateSoundInCanvasState(getMyGameCanvasState());
	}

	public static int getMyGameCanvasState() {
		return myGameCanvasState;
	}

	/**
	 * -1 means the splash has not started; the first entry into state 2 sets it to the current
	 * time.
	 */
	private static long splashTimer = -1;
	private LocalizedText localization;
	private LoadText loadText = null;
	/**
	 * Null until step 2 of loadAtLogo; text lookups before then would fail.
	 */
	private Vector vector = null;

	
	/**
	 * Loads the chosen language's strings and fonts like loadexcelSheet but does not call
	 * resetAllMenuTexts, so no menu screen is touched.
	 */
	public  void loadExcelSheetAtFirst(){
		loadText = null;
		loadText = new LoadText();
		vector.removeAllElements();
		loadText.loadText(vector, "langfilelocalized",localization.getLanguageSelected());
		loadTTF(getLocalization().getLanguageSelected());
	}
	/**
	 * Empties the shared text vector and fills it again for the selected language, switches fonts,
	 * then pushes the new strings to every screen. Needs vector, localization and HUD_GTANTRA
	 * loaded first.
	 */
	public void loadexcelSheet() {
		loadText = null;
		loadText = new LoadText();
		vector.removeAllElements();
		loadText.loadText(vector, "langfilelocalized",localization.getLanguageSelected());
		loadTTF(getLocalization().getLanguageSelected());
		resetAllMenuTexts();
	}

	
	/**
	 * Chooses fonts by language index: 0 and 3 Devanagari, 1 the default Futura and Roboto, 2
	 * Tamil, 4 Bengali, 5 Telugu, 6 Malayalam; any other index keeps the current fonts. Each
	 * FONT_MEDIUM gets HUD module 24 as its special-character image.
	 */
	private void loadTTF(int selectedID){	
		switch (selectedID) {
		case 0:
			Constants.FONT_MEDIUM = new GFont(0, "NotoSansDevanagari-Regular.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "NotoSansDevanagari-Regular.ttf",MyGameActivity.getInstance());
			break;
		case 1:
			Constants.FONT_MEDIUM = new GFont(0, "ufonts.com_futura-condensed-medium.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "Roboto-Black.ttf",MyGameActivity.getInstance());
			break;
		case 2:
			Constants.FONT_MEDIUM = new GFont(0, "NotoSansTamil-Regular.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "NotoSansTamil-Regular.ttf",MyGameActivity.getInstance());
			break;
		case 3:
			Constants.FONT_MEDIUM = new GFont(0, "NotoSansDevanagari-Regular.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "NotoSansDevanagari-Regular.ttf",MyGameActivity.getInstance());
			break;
		case 4:
			Constants.FONT_MEDIUM = new GFont(0, "NotoSansBengali-Regular.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "NotoSansBengali-Regular.ttf",MyGameActivity.getInstance());
			break;
		case 5:
			Constants.FONT_MEDIUM = new GFont(0, "NotoSansTelugu-Regular.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "NotoSansTelugu-Regular.ttf",MyGameActivity.getInstance());
			break;
		case 6:
			Constants.FONT_MEDIUM = new GFont(0, "NotoSansMalayalamUI-Regular.ttf",MyGameActivity.getInstance());
			Constants.FONT_MEDIUM.setSpecialCharactorsInfo(new char[] { }, new Bitmap[] { Constants.HUD_GTANTRA.getModuleImage(24) });
			
			Constants.FONT_EXTRA_BOLD = new GFont(0, "NotoSansMalayalamUI-Regular.ttf",MyGameActivity.getInstance());
			break;
		
		default:
			break;
		}
	
		// Tamil text needs a wider middle button
		if(localization.getLanguageSelected()==2){
			// For a 100×200 button this gives 120 and 280 instead of the usual 120 and 240, since
			// the second size uses 140% instead of 120%.
			middleButtonScaled = GraphicsUtil
					.getResizedBitmap(Constants.MIDDLE_BUTTON_IMG.getImage(),
							Constants.MIDDLE_BUTTON_IMG.getHeight() * 120/100,
							Constants.MIDDLE_BUTTON_IMG.getWidth() * 140/100
						);
		}
	}
	public LocalizedText getLocalization() {
		return localization;
	}

	public static int getPreviousState() {
		return previousState;
	}

	public static void setPreviousState(int previousState) {
		MyGameCanvas.previousState = previousState;
	}

	/**
	 * Downloads and decodes an image on the calling thread; it returns null if the URL, connection
	 * or decode fails, because every exception is caught and decodeStream returns null for data it
	 * cannot decode.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap = null;
		try {
			Constants.FACEBOOK_PROFILE_PIC.getWidth();
			Constants.FACEBOOK_PROFILE_PIC.getHeight();
            URL url = new URL(src);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
           
        } catch (Exception e) {
        }
        return myBitmap;
	}
	
	/**
	 * Writes the career run total to global storage under "totalRuns"; loadRms reads it back.
	 */
	public static void saveSocre(){
		GlobalStorage.getInstance().addValue("totalRuns", totalRuns);
	}
	
	/**
	 * Same as saveSocre but for the offline total under its own key.
	 */
	public static void saveOfflineSocre(){
		GlobalStorage.getInstance().addValue("totalRunsInOfflineMode", totalRunsInOfflineMode);
	}
	
	/**
	 * Always stores the session count. The user profile goes to the server only from states 7, 11,
	 * 12, 13 and 17, and only after an earlier store of it succeeded.
	 */
	public static void saveRms(){

		GlobalStorage.getInstance().addValue(sessionCountKey, sessionCount);
		if (myGameCanvasState == 7
				|| myGameCanvasState == 11
				|| myGameCanvasState == 12
				|| myGameCanvasState == 13
				|| myGameCanvasState == 17) {
				if (UserProfileInformation.getInstance()
						.isDataStoredSuccessfully()) {
					UserProfileInformation.getInstance().updateUser();
				}
			}
	}
	public static int sessionCount = 0;
	public static String sessionCountKey= "sessionCount";
	
	/**
	 * Restores the session count, card and HUD data, run totals and the sign-in flag; missing keys
	 * leave the defaults, and stored values must be Integer or Boolean for the casts. The profile
	 * is reloaded only when it was stored before and the device is online.
	 */
	public static void loadRms(){
		if(GlobalStorage.getInstance().getValue(sessionCountKey)!=null){
			sessionCount = (Integer) (GlobalStorage.getInstance().getValue(sessionCountKey));
		}
		
		GameCards.loadRms();
		Hud.loadRms();
		
		if (GlobalStorage.getInstance().getValue("totalRuns") != null) {
			totalRuns = (Integer) (GlobalStorage.getInstance()
					.getValue("totalRuns"));
		}
		
		
		if (GlobalStorage.getInstance().getValue("totalRunsInOfflineMode") != null) {
			totalRunsInOfflineMode = (Integer) (GlobalStorage.getInstance()
					.getValue("totalRunsInOfflineMode"));
		}
		
		if(UserProfileInformation.getInstance().isDataStoredSuccessfully() && GameActivity.checkInternetConnection()){
			UserProfileInformation.getInstance().loadUserInfo();
		}
		if(GlobalStorage.getInstance().getValue(goolgelPayLoginKey)!=null){
			 isGooglePlayLoginShownFirstTime=((Boolean)GlobalStorage.getInstance().getValue(goolgelPayLoginKey));
		}
		// Once the sign-in prompt has been shown, the help counter goes to its maximum.
		if(isGooglePlayLoginShownFirstTime){
			HelpPainter.setCountertoMax();
		}
		
		
		CardUpgradeDesigner.loadRms();
		
		
		RateUsMenu.getInstance().loadRms();
		
	}
	public static int totalRuns = 0;
	public static int totalRunsInOfflineMode = 0;// total score in offline mode
	public static boolean isGooglePlayLoginShownFirstTime = false;// for goolge play login
	private static String goolgelPayLoginKey = "isGooglePlayLoginShownFirstTime";
	private static String curentApkVersion = "1.0";

	public boolean isStartNewMatch() {
		return isStartNewMatch;
	}

	public void setStartNewMatch(boolean isStartNewMatch) {
		this.isStartNewMatch = isStartNewMatch;
	}

	
	public Vector getVector() {
		return vector;
	}
	
	private long netLostWaitTime;
	private boolean isLostInternet=false;
	
	private boolean isInited;
	
	private boolean isPostDelayCalled = false;
	private boolean isStartNewMatch = false;
	
	private boolean isloaded = false;
	
	/**
	 * Runs once per canvas, guarded by isloaded. The session count is incremented after loadRms,
	 * so a stored 4 becomes 5, which saveRms stores later.
	 */
	public void loadGamBasicArray(){
		if(!isloaded){
			
			UserProfileInformation.getInstance().load();
			loadRms();
			sessionCount++;
			isloaded = true;
			loadCardUpgradeData();
			BowlerDataReading.loadData();
			GameAchievementDataReading.loadData();
			CardDataReading.getInstace().loadCardUpgradeData();
			AIDataReading.getInstance().loadAIValues();
			CardDataReading.getInstace().loadInAppCardurchaseData();
			BatsmanDataReading.loadData();
		}
	}
	
	/**
	 * Shows a dialog whose Yes button opens the app's store page through the market URI, falling
	 * back to the web store page when no app handles that URI.
	 */
	public static void updateApp(final GameActivity act){
		final String appPackageName = GameActivity.getInstance().getPackageName();
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("Update").setMessage("New update is avilable you need to download").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				try {
				    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}				
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	private static String latestVersion = "";
	/**
	 * Asks App42 storage, without blocking, for the documents under the APK version key and copies
	 * each document's "version" into latestVersion, so the last document in the list wins.
	 * Failures, whether JSON or service errors, are only printed.
	 */
	public void loadCardUpgradeData() {

        try {
            StorageService storageService = App42API.buildStorageService();        
            storageService.findAllDocuments(Constant.DB_NAME,Constant.APK_VERSION_KEY, new App42CallBack() {                                      
                                @Override
                                public void onSuccess(Object response) 
                                {
                                    Storage storage = (Storage)response;      
                                    ArrayList<Storage.JSONDocument> jsonDocList = storage.getJsonDocList();                         
                                       for(Storage.JSONDocument jsonDoc : jsonDocList){
                                    	   try {                              
                                           	JSONObject jsonObjRoot = new JSONObject(jsonDoc.getJsonDoc());
                                           	latestVersion = (String) jsonObjRoot.get("version");
										} catch (JSONException e) {
											e.printStackTrace();
										}
                                       }                                         
                                       
                                }
                                @Override
                                public void onException(Exception exception) {
                                	exception.printStackTrace();
                                }
            });
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

	/**
	 * Starts sign-in if the player is not signed in, otherwise opens the achievements screen;
	 * either way it stores the shown flag so that loadRms maxes the help counter.
	 */
	public void setGooglePlayLoginForFirstTime() {
		MyGameActivity.GOOGLEPLAY_PREESED=true;
		if(!GameActivity.getInstance().isSignedIn())
		{
			GameActivity.getInstance().beginUserInitiatedSignIn();
		}
		else
		{
		GameActivity.getInstance().startActivityForResult(
				Games.Achievements.getAchievementsIntent(GameActivity.getInstance().getApiClient()),
				0);
		}
		isGooglePlayLoginShownFirstTime=true;
		GlobalStorage.getInstance().addValue(goolgelPayLoginKey, isGooglePlayLoginShownFirstTime);
	}
	/**
	 * Starts a Facebook login with the activity's read permissions only when online and not
	 * already logged in, logging an analytics event first.
	 */
	public void setFacebookLogin(){
		if(GameActivity.getInstance().isOnline()&& !ExchangeCardManager.getInstance().isFbLoginDone())
		{
			getInstance().fireFacebookLoginEvent();
			LoginManager.getInstance().logInWithReadPermissions(GameActivity.getInstance(), Arrays.asList(GameActivity.facebookReadPermissionArray));
		}
	}

	public void fireFacebookLoginEvent() {
		GoogleAnalytics.eventsscreen("Sachin Saga Coming Soon");
	}
	/**
	 * Set before a return to the menu so that step 10 of unLoadGame goes straight to versus;
	 * unLoadGame clears it when it does.
	 */
	public static void setIsRematchClick(boolean isRematchClick) {
		MyGameCanvas.isRematchClick = isRematchClick;
	}
	public static boolean isRematchClick() {
		return isRematchClick;
	}
	
}
