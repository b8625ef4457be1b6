/*
 * Runs the game's main menu screen as a single shared instance. load() builds the button layout
 * from /mainmenu.menuex, registers an event manager that maps each button id to a navigation,
 * login, store or Google Play action, and prepares the shadow, animations and sponsored-ad button.
 * Each frame update() drives the delayed Play transition and the help steps, and paint() draws
 * stars, layout, shadow, HUD and any exit or rate-us overlay. Pointer input goes first to an open
 * overlay, then to the HUD, then to the layout. load() must run before paint, update, reset or
 * input, because they all dereference mainMenu, and unload() clears it again.
 */
package com.garlevel.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.exchangecard.Constant;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.multiplayerutility.DownloadImagesTask;
import com.garlevel.serverReading.UserProfileInformation;
import com.garlevel.star.StarManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.games.Games;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

import java.util.Arrays;

public class MainMenu {
	
	
	/**
	 * The ID_ values are the control ids that the event manager switches on and that
	 * Util.findControl looks up in the loaded layout.
	 */
	public static final int ID_SHEPHERTZ_LEADERBOARD = 6;
	
	public static final int ID_FB = 5;

	public static final int ID_STORE = 7;

	public static final int ID_GOOGLE_PLAY = 8;

	public static final int ID_SETTINGS = 9;

	public static final int ID_COMMING_SOON = 10;

	public static final int ID_PLAY = 11;
	
	public static final int ID_CARDS = 12;

	public static final int ID_LEADERBOARD = 14;

	public static final int ID_ACHIEVEMENTS = 15;
	
	public static final int ID_GOOGLEPLAY_SIGN_OUT = 16;
	
	public static final int ID_SPONSERED_AD = 17;
	
	
	public static final int IDENTIFIER_FB = 81;
	
	public static final int IDENTIFIER_SHEPHERTZ_LEADERBOARD = 82;
	
	public static final int IDENTIFIER_STORE = 83;

	public static final int IDENTIFIER_GOOGLE_PLAY = 84;

	public static final int IDENTIFIER_SETTINGS = 85;

	public static final int IDENTIFIER_COMMING_SOON = 86;

	public static final int IDENTIFIER_CARDS = 87;

	public static final int IDENTIFIER_PLAY = 88;

	public static final int IDENTIFIER_LEADERBOARD = 89;

	public static final int IDENTIFIER_ACHIEVEMENTS = 90;
	
	public static final int IDENTIFIER_GOOGLEPLAY_SIGN_OUT = 91;

	public static final int IDENTIFIER_SPONCERD_AD = 18;
	
	
	/**
	 * Counts update() calls made after the Play click animation has finished. onPlay fires once
	 * this exceeds 4, which is on the fifth such call.
	 */
	private static int waitCountAfterClick = 0;

	/**
	 * Set to true when event 5 arrives from control id 2, and cleared in load(). It is exposed
	 * through the static accessors near the end of the class.
	 */
	private static boolean isPlayContinuousAnim = false;

	/**
	 * Set by the Play button. While it is true, update() waits for the click animation, and the
	 * pointer methods stop passing input to the HUD and the layout.
	 */
	private static boolean isPlayclickAnim = false;

	private static MainMenu instance;

	/**
	 * Root layout built by loadMainMenu. unload() sets it to null, so every method that searches
	 * it needs load() to have run first.
	 */
	private ScrollableContainer mainMenu;

	private static GAnim comingSoonAnim;

	private static ENAnimation continuousAnim;

	private static ENAnimation clickAnim;

	/**
	 * Built in load() from the width of container 1. It is drawn only once container 4's start
	 * animation has finished.
	 */
	private Bitmap shadowImage = null;

	/**
	 * When true, paint() draws MenuExit on top of the menu and pointer input goes to MenuExit
	 * instead of the menu.
	 */
	private boolean isMenuExit = false;

	/**
	 * When true, the rate-us overlay is painted and receives pointer input. It takes priority over
	 * the exit overlay.
	 */
	private boolean isMenuRateUs = false;
	
	/**
	 * Container id 4, cached in load(). paint() waits for its start animation to end before
	 * drawing the shadow.
	 */
	Container control;
	
	
	
	public ENAnimation getContinuousAnim() {
		return continuousAnim;
	}

	public ENAnimation getClickAnim() {
		return clickAnim;
	}

	/**
	 * Creates the instance lazily on first request. The constructor is private, so this is the
	 * only way to get one.
	 */
	public static MainMenu getInstance() {
		if (instance == null) {
			instance = new MainMenu();
		}
		return instance;
	}

	private MainMenu() {
	}

	/**
	 * The first branch handles the Play press outside help. Otherwise it refreshes the help
	 * rectangles and follows help-driven transitions by step index: 1 starts play, 14 opens the
	 * store and 19 switches to canvas state 11.
	 */
	public void update() {
		if (isPlayclickAnim && clickAnim.isAnimOver() && !HelpPainter.IsshowHelp()) {
			
			waitCountAfterClick++;

			// Worked example: the counter starts at 0 after reset(). Calls that raise it to 1
			// through 4 do nothing, and the call that raises it to 5 clears the flag and calls
			// onPlay.
			if (waitCountAfterClick > 4) {
				isPlayclickAnim = false;
				onPlay();
			}
		} else {
			// setHelp is cheap after its first success, because ishelpSet turns it into a no-op.
			setHelp();

			if (HelpPainter.IsshowHelp()) {
				if (HelpPainter.getCurrentIndex() == 1) {
					// During help step 1, onPlay runs as soon as the click animation ends, without
					// the five-update wait, and isPlayclickAnim is left set.
					if (isPlayclickAnim && clickAnim.isAnimOver()) {
						onPlay();
					}
				} 
				else if(HelpPainter.getCurrentIndex() == 14)
				{
					// This is evaluated on every update while help step 14 is current.
					onStorePressed();
				}
				else if (HelpPainter.getCurrentIndex()==19){
					MyGameCanvas.setMyGameCanvasState(11);
					
				}
				
			}

		}

	}
	

	/**
	 * Drawing order sets the layering: stars sit under the layout, the shadow and HUD come next,
	 * and the overlays are drawn last so they cover everything. The panel-hidden flag set by event
	 * 6 is consumed here, so hiding the Google Play panel happens at the start of the next paint
	 * rather than inside event handling.
	 */
	public void paint(Canvas canvas, Paint paint) {
		if(googlePlayServicePoupOver){
			googlePlayServicePoupOver = false;
			disableGooglePlayServicepoup();
		}

		paintStar(canvas, paint);

		mainMenu.paintUI(canvas, paint);

		 if (control.getStartAnimation().isAnimationOver()) {
				// The shadow is shifted left by twice HUD_PADDING from the x recorded in load(); a
				// HUD_PADDING of 8 moves it 16 pixels.
				GraphicsUtil.drawBitmap(canvas, shadowImage, shadowX-(Constants.HUD_PADDING<<1),shadowY, 0, paint);
			}
		 
		 Hud.getInstance().paintMenuHud(canvas, paint);
		 
		
		 
		 if (isMenuExit) {
				MenuExit.getInstance().paint(canvas, paint);
			}
		 
		 if (isMenuRateUs) {
			 RateUsMenu.getInstance().paint(canvas, paint);
		}
	}

	/**
	 * Throttles star flashes with a shared counter. A flash is added when the counter exceeds 10,
	 * and the counter is then zeroed and incremented after painting. After a reset to 0 the first
	 * flash comes on the 12th call, and every 11th call after that.
	 */
	public static void paintStar(Canvas canvas, Paint paint) {
		
		
		if (counterWaitTimeSpownStar > WAIT_TIME_SPOWN_STAR_FLASH) {
			int pox = 0;
			int poy = 0;
			counterWaitTimeSpownStar = 0;
			// The parity of a random number picks either the left or the right photo rectangle. A
			// point inside that rectangle is then chosen with getRandom over its width and height.
			if (com.garlevel.exchangecard.Util.getRandomNumber(1, 100) % 2 == 0) {
				pox = Constants.PHOTO_RECT_LEFT.getX()
						+ com.garlevel.gamehelper.Util
								.getRandom(Constants.PHOTO_RECT_LEFT.getWidth());
				poy = Constants.PHOTO_RECT_LEFT.getY()
						+ com.garlevel.gamehelper.Util
								.getRandom(Constants.PHOTO_RECT_LEFT.getHeight());
			} else {
				pox = Constants.PHOTO_RECT_RIGHT.getX()
						+ com.garlevel.gamehelper.Util
								.getRandom(Constants.PHOTO_RECT_RIGHT.getWidth());
				poy = Constants.PHOTO_RECT_RIGHT.getY()
						+ com.garlevel.gamehelper.Util
								.getRandom(Constants.PHOTO_RECT_RIGHT.getHeight());
			}

			// The photo rectangles are relative to MENU_BG, which is centred on screen, so half of
			// the free margin is added. Example: a screen 1280 wide and a background 1000 wide
			// give (280 >> 1) = 140 added to pox.
			StarManager.getInstance().addStarFlash(
					((Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1)
							+ pox,
					((Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1)
							+ poy, 0);

		}

		StarManager.getInstance().paint(canvas, paint);
		counterWaitTimeSpownStar++;
	}

	/**
	 * Only id 21 draws anything: HUD frame 4, then the settings icon offset by buttonX and
	 * buttonY, the centre of the RSK rectangle computed in load(). Every other id falls through to
	 * the empty default.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int width, int height, Paint paint) {
		switch (id) {
		case 21:
			Constants.HUD_GTANTRA.DrawFrame(g, 4, 0, 0, 0);
			GraphicsUtil.drawBitmap(g, Constants.SETTINGS_ICON.getImage(), x+buttonX, y+buttonY, 272, paint);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Remembers which button asked for a Facebook login, so navigation can resume once the login
	 * completes. Only the Shephertz leaderboard button stores a value, and most other buttons
	 * reset it to -1.
	 */
	private static int succesFullLoginID = -1;
	

	/**
	 * Consumes the pending request rather than setting it. If a login was started from the
	 * Shephertz leaderboard button, this switches to canvas state 21, the same state reached
	 * directly when already logged in, and clears the id so the jump happens only once.
	 */
	public static void setSuccesFullLoginID()
	{
		if(succesFullLoginID != -1)
		{
			MyGameCanvas.setMyGameCanvasState(21);
			succesFullLoginID = -1;
		}
	}
	
	
	
	/**
	 * Fills font slots 0–1 and image slots 0–7 in ResourceManager before Util.loadContainer builds
	 * the layout. It then attaches the event manager that handles all button logic.
	 */
	private void loadMainMenu() 
	{
		
		counterWaitTimeSpownStar = 0;
		try {

			ResourceManager.getInstance().setFontResource(0,Constants.FONT_MEDIUM);
			ResourceManager.getInstance().setFontResource(1,Constants.FONT_MEDIUM);

		
			ResourceManager.getInstance().setImageResource(0,Constants.MENU_PLAY_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(1,Constants.MENU_CARD_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(2,Constants.MENU_GOOPLAY_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(3,Constants.MENU_FACEBOOK_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(4,Constants.MENU_LEARDBOARD_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(5, null);
			ResourceManager.getInstance().setImageResource(6,Constants.MENU_STORE_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(7, Constants.MENU_MORE_OPTIONS_IMAGE.getImage());
			// The layout is loaded with 1280 by 800 together with the real screen size.
			setContainerMenu(Util.loadContainer(GTantra.getFileByteData("/mainmenu.menuex", GameActivity.getInstance()),1280,800,Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			getContainerMenu().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event id 4 is handled as a button activation and dispatched on the source
					// control's id.
					if (event.getEventId() == 4) {
						/** behaviour for each specific control button pressed */

							
						switch (event.getSource().getId()) {
						
						// Only raises the flag here. The actual transition happens in update()
						// after the click animation and the wait counter.
						case ID_PLAY:
						{	
							succesFullLoginID = -1;
							buttonPressSound();							
							if (!isPlayclickAnim) {
								isPlayclickAnim = true;
							}
							
							
							
							
							break;
						}
						// When online but not logged in to Facebook, this records the pending id
						// and starts a read-permission login, so setSuccesFullLoginID can switch
						// to state 21 later. When already logged in, it goes to state 21
						// immediately.
						case ID_SHEPHERTZ_LEADERBOARD:
						{
							GoogleAnalytics.eventsBaseActions("Leaderboard shephertz");
							buttonPressSound();
							if (GameActivity.getInstance().isOnline()) {
								if(!ExchangeCardManager.getInstance().isFbLoginDone())
								{
									succesFullLoginID = ID_SHEPHERTZ_LEADERBOARD;
									MyGameCanvas.getInstance().fireFacebookLoginEvent();
									LoginManager.getInstance()
									.logInWithReadPermissions(GameActivity.getInstance() ,
											Arrays.asList(GameActivity.facebookReadPermissionArray));
								}
								else
								{
									succesFullLoginID = -1;
									MyGameCanvas.setMyGameCanvasState(21);
								}
							}else{
								GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
							}
							break;
						}

						// Toggles the Google Play panel. If the panel is showing it slides out.
						// Otherwise, with internet, GOOGLEPLAY_PREESED is set, and a signed-out
						// user is sent to sign-in without the panel, while a signed-in user gets
						// the panel sliding in.
						case ID_GOOGLE_PLAY:{
							succesFullLoginID = -1;
							
							GoogleAnalytics.eventsLogin("Google Login");
							buttonPressSound();
							
							if(isGoogleplaySerivecesEnable)
							{
								setVisiblityForGooglePlayServices(false);
							}
							else{
								if (GameActivity.checkInternetConnection()) {
									MyGameActivity.GOOGLEPLAY_PREESED=true;
									if (!GameActivity.getInstance().isSignedIn()) {
										GameActivity.getInstance().beginUserInitiatedSignIn();
									}else{
										setVisiblityForGooglePlayServices(true);
									}
								}else{
									GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
								}
							
							}
							break;
						}

						// There is no buttonPressSound call here because onStorePressed plays it.
						case ID_STORE:
							succesFullLoginID = -1;
							
							if (GameActivity.checkInternetConnection()) {
								onStorePressed();
							}else{
								GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
							}
							break;
							
						// Ads are cached and the settings menu is reset before switching to canvas
						// state 6.
						case ID_SETTINGS:
							GameActivity.getInstance().getPokketMediation().cacheAds();
							succesFullLoginID = -1;
							buttonPressSound();
							SettingMenu.getInstance().reset();
							MyGameCanvas.setMyGameCanvasState(6);
							break;
							
						// When not logged in, this logs analytics and starts a Facebook login,
						// rechecking isOnline first. When already logged in, the logout
						// confirmation is posted through GameActivity.handler instead of being
						// built inside this event callback.
						case ID_FB:{
							succesFullLoginID = -1;
							
							
							buttonPressSound();
							if (GameActivity.checkInternetConnection()) {
								if(!ExchangeCardManager.getInstance().isFbLoginDone())
								{
									GoogleAnalytics.eventsLogin("Facebook Login");
									GoogleAnalytics.eventsscreen("Facebook Login Native Page");
									if (GameActivity.getInstance().isOnline()) {
										MyGameCanvas.getInstance().fireFacebookLoginEvent();
										LoginManager.getInstance()
										.logInWithReadPermissions(GameActivity.getInstance() ,
												Arrays.asList(GameActivity.facebookReadPermissionArray));
								
									}else{
										GameActivity.DisplayMsgForToastShow((String) MyGameCanvas
												.getInstance().getVector()
												.elementAt(290));
									}
								}
								else
								{
									GameActivity.handler.post(new Runnable(){
									
										@Override
										public void run() {
											facebokLogout();
										}

									});
									
								}
							}else {
								GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
							}
							break;
						}

						// When offline, only a toast is shown. No sound plays and
						// succesFullLoginID keeps its value.
						case ID_CARDS:
						{if (GameActivity.checkInternetConnection()) {
							
							succesFullLoginID = -1;
							buttonPressSound();
							
							CustomGoogleAnalytics.eventsCardActions("Cards");
							MyGameCanvas.setMyGameCanvasState(11);
						}else{
							GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
						}}
							
					
							break;

						// Needs both a connection and a downloaded image in
						// Constant.DOWNLOADED_IMG before opening canvas state 4. The click sound
						// plays in either case.
						case ID_COMMING_SOON:
						{
							succesFullLoginID = -1;
							if (GameActivity.getInstance().isOnline() && Constant.DOWNLOADED_IMG!=null) {
								MyGameCanvas.setMyGameCanvasState(4);	
							}else{
								GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
							}
							buttonPressSound();
							break;
						}
						
						// Leaderboard, achievements and sign-out all defer their real work. They
						// set a pending flag and slide the panel out, and event 6 from the panel
						// performs the action. The flag guard ignores repeat presses, and the
						// pointer methods drop input while any flag is set.
						case ID_LEADERBOARD:
							succesFullLoginID = -1;
							if (!isGLeaderboardPressed) {
								isGLeaderboardPressed = true;
								GoogleAnalytics.eventsBaseActions("Leaderboard google");
								setVisiblityForGooglePlayServices(false);
							}
							break;
							
						case ID_ACHIEVEMENTS:
							if (!isGAchievementPressed) {
								succesFullLoginID = -1;
								isGAchievementPressed = true;
								setVisiblityForGooglePlayServices(false);
							}
							
							break;
							
						case ID_GOOGLEPLAY_SIGN_OUT:
							succesFullLoginID = -1;
							if (!isGSignOutPressed) {								
								isGSignOutPressed = true;
								setVisiblityForGooglePlayServices(false);
								
							}
							
							break;
							
						// Shows an interstitial, then hides the sponsored button until reset() or
						// showSponseredAd makes it visible again.
						case ID_SPONSERED_AD:
							GameActivity.getInstance().displayInterstitial();
							Util.findControl(mainMenu, ID_SPONSERED_AD).setVisible(false);
							buttonPressSound();
							break;

							

						default:
							break;
						}
					}else if( event.getEventId()==5){
						if(event.getSource().getId() == 2)
						{
							if(!MyGameCanvas.isGooglePlayLoginShownFirstTime)
							{
								MyGameCanvas.getInstance().setGooglePlayLoginForFirstTime();
							}
							
							isPlayContinuousAnim = true;
						}else if(event.getSource().getId() == GOOGLE_PLAY_SERIVE_ID){
							
							event.getSource().setClickable(false);
							
							if(event.getSource().getStartAnimation() != null)
							{
								event.getSource().setStartAnimation(null);
							}
							if(event.getSource().getEndAnimation() != null)
							{
								event.getSource().setEndAnimation(null);
							}
							
							Util.reallignContainer((ScrollableContainer)event.getSource());
						}
					} else if(event.getEventId() == 6){
						if(event.getSource().getId() == GOOGLE_PLAY_SERIVE_ID){
							
							if(isGAchievementPressed){
								GameActivity.getInstance().startActivityForResult(Games.Achievements.getAchievementsIntent(GameActivity.getInstance().getApiClient()), 0);
								isGAchievementPressed = false;
							}else if(isGLeaderboardPressed){
								GameActivity.getInstance().startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameActivity.getInstance().getApiClient()), 0);
								isGLeaderboardPressed = false;
							} else if(isGSignOutPressed){
								if(GameActivity.getInstance().getApiClient()!=null && GameActivity.getInstance().getApiClient().isConnected()){
									GameActivity.getInstance().signOut();
								}									
									
								isGSignOutPressed = false;
							}
							// Hands hiding of the panel over to the next paint() call.
							googlePlayServicePoupOver = true;
						}
						
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * True between load() and unload(). It lets setSponseredAd tell whether the layout exists to
	 * show the ad in.
	 */
	private static boolean isGameloaded = false;
	/**
	 * Before load() this only records that an ad is available, and load() then makes the button
	 * visible. After load() it shows the button at once.
	 */
	public void setSponseredAd() {
		
		if (!isGameloaded) {
			
			isAdFetch = true;
			return;
		}
		isAdFetch = true;
		showSponseredAd();
		
			
	}

	/**
	 * Uses mainMenu, so it needs a loaded menu. The ad button stays hidden while help is showing.
	 */
	public void showSponseredAd() {
		if(isAdFetch && !HelpPainter.isshowHelp)
		{
			Util.findControl(mainMenu, ID_SPONSERED_AD).setVisible(true);
			((SponsorAdCustomControl) Util.findControl(mainMenu, ID_SPONSERED_AD)).reset();
						
		}
		
	}
	
	/**
	 * Store.reset receives the canvas state read before the switch to state 17, so these two calls
	 * must stay in this order.
	 */
	private void onStorePressed(){
		buttonPressSound();
		Store.getInstance().reset(0, MyGameCanvas
				.getMyGameCanvasState());
		MyGameCanvas.setMyGameCanvasState(17);
	}

	/**
	 * Set by event 6 and consumed at the start of paint().
	 */
	private boolean googlePlayServicePoupOver;
	/**
	 * Hides the Google Play panel immediately with no slide. Only the start animation is detached,
	 * and prepareDisplay is then applied to the panel.
	 */
	private void disableGooglePlayServicepoup() {
		ScrollableContainer ctr = (ScrollableContainer)Util.findControl(mainMenu, GOOGLE_PLAY_SERIVE_ID);
		ctr.setClickable(false);
		ctr.setVisible(false);
		if(ctr.getStartAnimation() != null)
		{
			ctr.setStartAnimation(null);
		}
		googlePlayServicePoupOver = false;
		Util.prepareDisplay(ctr);
	}

	/**
	 * Records whether the panel is meant to be open, which the Google Play button reads to decide
	 * between opening and closing. true builds a fresh slide-in start animation and shows every
	 * child, false builds a slide-out end animation. Both paths queue Event(0) for the panel,
	 * reset its animations and realign it.
	 */
	private void setVisiblityForGooglePlayServices(boolean isGoogleplayServiceButtonClick) {
		ScrollableContainer ctr = (ScrollableContainer)Util.findControl(mainMenu, GOOGLE_PLAY_SERIVE_ID);
		isGoogleplaySerivecesEnable = isGoogleplayServiceButtonClick;
		
		if(isGoogleplayServiceButtonClick)
		{
			ctr.setVisible(true);
			ctr.setSelectable(true);
			for(int i = 0; i < ctr.getSize(); i++)
			{
				ctr.getChild(i).setVisible(true);
			}
		
			StartAnimationLinearMoveIn anim = new StartAnimationLinearMoveIn();
			anim.setDirection(1);
			anim.setSpeed(Constants.HUD_PADDING);
			anim.setMovementType(0);
			anim.setRefrenceFrom(0);
			anim.registerControl(ctr);
			ctr.setStartAnimation(anim);
			anim.reset();
			ctr.setClickable(true);
			EventQueue.getInstance().addEvent(new Event(0, ctr, null));
			ctr.resetAnimations();
		}else{
			EndAnimationLinearMoveOut anim = new EndAnimationLinearMoveOut();
			anim.setDirection(1);
			anim.setSpeed(Constants.HUD_PADDING);
			anim.setMovementType(0);
			anim.setRefrenceFrom(0);
			anim.registerControl(ctr);
			ctr.setEndAnimation(anim);
			anim.reset();
			ctr.setClickable(true);
			EventQueue.getInstance().addEvent(new Event(0, ctr, null));
			ctr.resetAnimations();
		}
		
		Util.reallignContainer(ctr);
	}

	/**
	 * Play needs both a connection and either a Facebook login or active help to enter canvas
	 * state 15 in online mode. Otherwise it switches to state 20. The "Play" analytics event is
	 * logged on both paths.
	 */
	private void onPlay() 
	{
		if (GameActivity.checkInternetConnection()
				&& (ExchangeCardManager.getInstance().isFbLoginDone() || HelpPainter.isshowHelp)) 
		{
			MyGameCanvas.isPlayerOffline=false;	
			MyGameCanvas.setMyGameCanvasState(15);
			
			GoogleAnalytics.eventsPlay("Loading Screen");
			
		} else 
		{
			MyGameCanvas.setMyGameCanvasState(20);
		}
		GoogleAnalytics.eventsPlay("Play");
		

	}

	/**
	 * Last pressed or dragged position, which isInRect tests against.
	 */
	private int pressedX;
	private int pressedY;
	private boolean ishelpSet;
	/**
	 * The eleven buttons that are MainMenuLatestCustomControl instances. reset() and
	 * setPressedButton walk this array. The sponsored-ad control is not in it.
	 */
	private static int[] controlArray = { ID_FB, ID_SHEPHERTZ_LEADERBOARD, ID_STORE, ID_GOOGLE_PLAY, ID_SETTINGS, ID_COMMING_SOON,
			ID_PLAY,ID_CARDS, ID_LEADERBOARD,ID_ACHIEVEMENTS, ID_GOOGLEPLAY_SIGN_OUT};

	

	/**
	 * Runs once, after container 4's start animation ends, and records the on-screen rectangles of
	 * Play, Cards, Store and the XP area for help indices 0, 18, 13 and 22.
	 */
	private void setHelp() {

		if (!ishelpSet) {
			
			Container control = (Container)Util.findControl(mainMenu, 4);
			if(control.getStartAnimation().isAnimationOver())
			{
				ishelpSet = true;
				
				MainMenuLatestCustomControl control2 = (MainMenuLatestCustomControl) Util
						.findControl(mainMenu, MainMenu.ID_PLAY);
				HelpDeseigner.setReverseCoordinateOfIndex(
						0,
						Util.getActualX(control2), Util.getActualY(control2), control2
								.getWidth(), control2.getHeight());
				
				 MainMenuLatestCustomControl control1= (MainMenuLatestCustomControl) Util
						.findControl(mainMenu, MainMenu.ID_CARDS);
				HelpDeseigner.setReverseCoordinateOfIndex(
						18,
						Util.getActualX(control1), Util.getActualY(control1), control1
								.getWidth(), control1.getHeight());
				
				
				MainMenuLatestCustomControl controlstore = (MainMenuLatestCustomControl) Util
						.findControl(mainMenu, MainMenu.ID_STORE);
				// The store rectangle is trimmed from the left only. With an actual x of 100, a
				// width of 200 and a scaled 6 of 6, it becomes x 106 and width 194, so the right
				// edge stays at 300.
				HelpDeseigner.setReverseCoordinateOfIndex(
						13,
						Util.getActualX(controlstore) + Util.getScaleValue(6, Constants.yScale), Util.getActualY(controlstore), controlstore
								.getWidth()-Util.getScaleValue(6, Constants.yScale), controlstore.getHeight());
				
				
				HelpDeseigner.setReverseCoordinateOfIndex(
						22,
						Constants.COLLSION_RECT_FOR_XP_Help[0],
						Constants.COLLSION_RECT_FOR_XP_Help[1],
						Constants.COLLSION_RECT_FOR_XP_Help[2],
						Constants.COLLSION_RECT_FOR_XP_Help[3]);

			}
			
			

		}
	}

	/**
	 * Passing false makes the next update() recompute the help rectangles.
	 */
	public void setIshelpSet(boolean ishelpSet) {
		this.ishelpSet = ishelpSet;
	}

	

	/**
	 * Prepares the menu for display again. It sets sponsored-ad visibility, closes the Google Play
	 * panel, resets all eleven buttons, counters, the Play animations and the rate-us menu, and
	 * starts downloading the profile picture when a link is known but no picture is loaded yet.
	 */
	public void reset() 
	{
		if(isAdFetch && !HelpPainter.isshowHelp){
			Util.findControl(mainMenu, ID_SPONSERED_AD).setVisible(true);
			((SponsorAdCustomControl) Util.findControl(mainMenu, ID_SPONSERED_AD)).reset();
		}else{
			Util.findControl(mainMenu, ID_SPONSERED_AD).setVisible(false);
		}
		
		
		
		isGoogleplaySerivecesEnable = false;
		GoogleAnalytics.eventsBaseActions("Main Menu Screen");
		// Clearing isGoogleplaySerivecesEnable first keeps the Google Play button in step with the
		// panel that this call hides.
		disableGooglePlayServicepoup();
		
	
		for (int i = 0; i < controlArray.length; i++) {
			((MainMenuLatestCustomControl) Util.findControl(mainMenu, controlArray[i]))
					.reset();
		}

		waitCountAfterClick = 0;
		counterWaitTimeSpownStar = 0;
		isPlayclickAnim = false;
		continuousAnim.reset();
		clickAnim.reset();
		RateUsMenu.getInstance().reset();
		
		if (Hud.getMyProfilePicLink() != null && !Hud.getMyProfilePicLink().equalsIgnoreCase("") && Hud.getMyProfiePic()==null) {

			DownloadImagesTask downloadImagesTask = new DownloadImagesTask(
					GameActivity.getInstance());
			downloadImagesTask
					.setOpponentPic(false);

			downloadImagesTask.execute(Hud
					.getMyProfilePicLink());
		}
		
	}

	/**
	 * Records that a sponsored ad is available. load(), reset() and showSponseredAd read it.
	 */
	boolean isAdFetch=false;
	
	public void setText() {
	}

	private void buttonPressSound() {
		// Every button sound uses sound id 1.
		SoundManager.getInstance().playSound(1);

	}

	private void setContainerMenu(ScrollableContainer screen) {
		mainMenu = screen;
		
		
		
	}

	public ScrollableContainer getContainerMenu() {
		return mainMenu;
	}

	public static GAnim getComingSoonAnim() {
		return comingSoonAnim;
	}

	/**
	 * Order matters. loadMainMenu must build mainMenu before the panel is hidden, the shadow is
	 * measured, control is cached and the ad button is positioned. isGameloaded is raised before
	 * the ad visibility is decided.
	 */
	public void load() 
	{
		isMenuExit = false;
		isMenuRateUs = false;
		RateUsMenu.getInstance().load();
		MenuExit.getInstance().load();
		comingSoonAnim = new GAnim(
				Constants.MAIN_MENU_COMING_SOON_GTANTRA, 1);
		loadMainMenu();
		disableGooglePlayServicepoup();
		
		isPlayContinuousAnim = false;
		// Animation 0 of the Play group is the continuous animation and animation 1 is the click
		// animation that update() waits on.
		continuousAnim = Constants.mainMenuPlayEAnimGroup
				.getAnimation(0);
		clickAnim = Constants.mainMenuPlayEAnimGroup
				.getAnimation(1);
		comingSoonAnim.reset();
		
		
		ScrollableContainer con = (ScrollableContainer)Util.findControl(mainMenu, 1);
		
		int newWidth = con.getWidth();
		shadowX =  Util.getActualX(con);

		// The shadow sits below container 1 with a gap of twice CARD_PADDING. For example, y 500,
		// height 200 and padding 5 give 710.
		shadowY = Util.getActualY(con)
				+ con.getHeight() + (Constants.CARD_PADDING << 1);
		
		// Target width is container 1's width minus CARD_IMAG_REDUCABLE_WIDTH; for example, 600
		// minus 40 gives 560.
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(),
				Constants.MAIN_MENU_SHADOW_IMG.getHeight(), newWidth - Constants.CARD_IMAG_REDUCABLE_WIDTH);
		
		// Centre of the RSK rectangle, used by paintItem. For example, x 1100 and width 120 give
		// 1100 + 60 = 1160.
		buttonX = Constants.COLLSION_RECT_FOR_RSK[0]+(Constants.COLLSION_RECT_FOR_RSK[2]>>1);
		buttonY = Constants.COLLSION_RECT_FOR_RSK[1]+(Constants.COLLSION_RECT_FOR_RSK[3]>>1);
		control = (Container)Util.findControl(mainMenu, 4);
		
		
		  // Shifts the ad button left by the scaled value of 90 and up by the scaled value of 15,
		  // then realigns the whole layout so the offsets take effect.
		  Util.findControl(mainMenu,ID_SPONSERED_AD).getRelativeLocation()
		  .setAdditionalPaddingX(- Util.getScaleValue(90, Constants.yScale));
		  Util.findControl(mainMenu,ID_SPONSERED_AD).getRelativeLocation()
		    .setAdditionalPaddingY(-Util.getScaleValue(15, Constants.yScale));
		  	Util.reallignContainer(mainMenu);
		  
		  isGameloaded = true;
		  if(isAdFetch){
			  Util.findControl(mainMenu, ID_SPONSERED_AD).setVisible(true);
			  ((SponsorAdCustomControl) Util.findControl(mainMenu, ID_SPONSERED_AD)).reset();
				  
			  
		  }else{
			  Util.findControl(mainMenu, ID_SPONSERED_AD).setVisible(false);
		  }
		 
		 
	
	}

	/**
	 * Static state such as the animations and isPlayclickAnim is left as it is. Only the layout,
	 * the shadow and the overlay flags are dropped.
	 */
	public void unload() {
		isGameloaded = false;
		mainMenu = null;
		shadowImage = null;
		isMenuExit = false;
		isMenuRateUs = false;
	}

	/**
	 * Input is ignored while a Google Play action is waiting for the panel to close. Otherwise an
	 * open overlay gets the press, and the HUD gets the first chance before the layout. Nothing
	 * reaches either of them while the Play click is in progress.
	 */
	public void pointerPressed(int x, int y) {
		if(isGSignOutPressed || isGAchievementPressed || isGLeaderboardPressed ){
			return;
		}
		
		if (isMenuRateUs) {
			RateUsMenu.getInstance().pointerPressed(x, y);
		} else if (isMenuExit) {
			MenuExit.getInstance().pointerPressed(x, y);
		} else {
			pressedX = x;
			pressedY = y;
			if (!isPlayclickAnim) {
				if (!Hud.getInstance().pointerPressed(x, y)) {
					mainMenu.pointerPressed(x, y);
				}
			}
		}

	}

	/**
	 * Routes input like pointerPressed but does not update the stored position.
	 */
	public void pointerReleased(int x, int y) {
		if(isGSignOutPressed || isGAchievementPressed || isGLeaderboardPressed ){
			return;
		}
		
		if (isMenuRateUs) {
			RateUsMenu.getInstance().pointerReleased(x, y);
		} else if (isMenuExit) {
			MenuExit.getInstance().pointerReleased(x, y);
		} else {
			if (!isPlayclickAnim) {
				if (!Hud.getInstance().pointerReleased(x, y)) {
					mainMenu.pointerReleased(x, y);
				}
			}
		}

	}

	/**
	 * Updates pressedX and pressedY, like pointerPressed, so isInRect follows the finger.
	 */
	public void pointerDragged(int x, int y) {
		if(isGSignOutPressed || isGAchievementPressed || isGLeaderboardPressed ){
			return;
		}
		
		if (isMenuRateUs) {
			RateUsMenu.getInstance().pointerDragged(x, y);
		} else if (isMenuExit) {
			MenuExit.getInstance().pointerDragged(x, y);
		} else {
			pressedX = x;
			pressedY = y;
			if (!isPlayclickAnim) {
				if (!Hud.getInstance().pointerDragged(x, y)) {
					mainMenu.pointerDragged(x, y);
				}
			}
		}

	}

	/**
	 * method to handle the exit option from the user
	 */
	public void exitGame() {

		// MenuExit is reset before the flag is raised, so the overlay painted next starts from its
		// initial state.
		GoogleAnalytics.eventsBaseActions("Back Button");
		MenuExit.getInstance().reset();
		isMenuExit = true;
	}
	
	/**
	 * Cached exit dialog. Every close path sets this to null, so the next call builds a new one.
	 */
	AlertDialog exitWindowDialogbox = null;
	 /**
	  * Returns the cached dialog if one exists, and the caller has to show it. Yes destroys the
	  * app, No dismisses the dialog, and back dismisses it while returning false from the key
	  * listener.
	  */
	 public AlertDialog showExitGameDialog(){
		 String title = "Exit";
		 String cricnet = "Do you want to exit?";
		  String resend = "Yes";
		   String cancel = "No";
		   if (exitWindowDialogbox != null) {
		    return exitWindowDialogbox;
		   }
		   AlertDialog.Builder builder = new AlertDialog.Builder(MyGameActivity.getInstance()).setTitle(
		     title).setMessage(cricnet).setCancelable(false).setPositiveButton(resend,
		     new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int whichButton) {


		       if (exitWindowDialogbox != null) {
		        dialog.dismiss();
		        exitWindowDialogbox = null;
		       }
		       MyGameActivity.getInstance().destroyApp();
		       

		      }
		     });
		   builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		     if (exitWindowDialogbox != null) {
		      dialog.dismiss();
		      exitWindowDialogbox = null;
		     }

		    }
		   });

		   exitWindowDialogbox = builder.create();
		   exitWindowDialogbox.setOnKeyListener(new DialogInterface.OnKeyListener() {
		    @Override
		    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		     if (keyCode == KeyEvent.KEYCODE_BACK) {
		      if (exitWindowDialogbox != null) {
		       dialog.dismiss();
		       exitWindowDialogbox = null;
		      }
		     }
		     return false;
		    }
		   });
		   exitWindowDialogbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
		    @Override
		    public void onDismiss(DialogInterface dialog) {
		     if (exitWindowDialogbox != null) {
		      exitWindowDialogbox = null;
		     }
		    }
		   });
		   exitWindowDialogbox.setOnCancelListener(new DialogInterface.OnCancelListener() {

		    @Override
		    public void onCancel(DialogInterface dialog) {
		     if (exitWindowDialogbox != null && dialog != null) {
		      dialog.dismiss();
		      exitWindowDialogbox = null;
		     }
		    }
		   });
		  
		  
		  
		   return exitWindowDialogbox;
		  }
		 
	 /**
	  * Cached logout dialog. showfacebokLogoutDialog reaches it through MainMenu.this because a
	  * local variable there has the same name.
	  */
	 AlertDialog facebookLogout = null;
	 
	  /**
	   * Cancels any logout dialog that is showing, then clears the field before rebuilding.
	   * Without the clear, showfacebokLogoutDialog would return the old cached instance.
	   * Exceptions are printed and not rethrown.
	   */
	  private void facebokLogout() {
	  
	  try{
		    if (facebookLogout != null && facebookLogout.isShowing()) {
		  	facebookLogout.cancel();
		     
		    }
		    facebookLogout = null;
		    facebookLogout = showfacebokLogoutDialog();
		    facebookLogout.show();
	    }catch (Exception e) {
	    	e.printStackTrace();
		}
	  }
	  

	 private AlertDialog showfacebokLogoutDialog(){

		 // Title, message and button labels come from entries 316–319 of the canvas string table.
		 String title =(String) MyGameCanvas.getInstance().getVector().elementAt(316);
		 // This local shadows the field, so later references to the field use this. or
		 // MainMenu.this.
		 String facebookLogout = (String) MyGameCanvas.getInstance().getVector().elementAt(317);
		  String logout = (String)MyGameCanvas.getInstance().getVector().elementAt(318);
		  String cancel =(String) MyGameCanvas.getInstance().getVector().elementAt(319);

		   if (this.facebookLogout != null) {
		    return this.facebookLogout;
		   }
		   
		  AlertDialog.Builder builder = new AlertDialog.Builder(MyGameActivity.getInstance()).setTitle(
		    title).setMessage(facebookLogout).setCancelable(false).setPositiveButton(logout,
		    new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int whichButton) {
		    	 if (MainMenu.this.facebookLogout != null) {
			        dialog.dismiss();
			        MainMenu.this.facebookLogout = null;
			     }
		    	 
		    	 // Persists the profile before logging out, with the stored-successfully flag set
		    	 // to false before saveRms. It then clears the HUD profile, the Facebook session,
		    	 // the user name and the picture link.
		    	 GoogleAnalytics.eventsLogin("Facebook Logouts");
		    	 
		    		UserProfileInformation.getInstance().updateUser();
					UserProfileInformation.getInstance().setDataStoredSuccessfully(false);
					UserProfileInformation.getInstance().saveRms();
					Hud.resetAllProfileData();
					LoginManager.getInstance().logOut();
					Hud.setUserName("");
					Hud.setMyProfilePicLink("");
		    	 
		    
		     }
		    });
		  builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		     if (MainMenu.this.facebookLogout != null) {
		      dialog.dismiss();
		      MainMenu.this.facebookLogout = null;
		     }

		    }
		   });

		  MainMenu.this.facebookLogout = builder.create();
		  MainMenu.this.facebookLogout.setOnKeyListener(new DialogInterface.OnKeyListener() {
		    @Override
		    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		     if (keyCode == KeyEvent.KEYCODE_BACK) {
		      if (MainMenu.this.facebookLogout != null) {
		       dialog.dismiss();
		       MainMenu.this.facebookLogout = null;
		      }
		     }
		     return false;
		    }
		   });
		  MainMenu.this.facebookLogout.setOnDismissListener(new DialogInterface.OnDismissListener() {
		    @Override
		    public void onDismiss(DialogInterface dialog) {
		     if (MainMenu.this.facebookLogout != null) {
		      MainMenu.this.facebookLogout = null;
		     }
		    }
		   });
		  MainMenu.this.facebookLogout.setOnCancelListener(new DialogInterface.OnCancelListener() {

		    @Override
		    public void onCancel(DialogInterface dialog) {
		     if (MainMenu.this.facebookLogout != null && dialog != null) {
		      dialog.dismiss();
		      MainMenu.this.facebookLogout = null;
		     }
		    }
		   });
		    
		   return MainMenu.this.facebookLogout;
		  }
	/**
	 * Marks only the button whose id matches as pressed and clears the rest. An id that is not in
	 * controlArray leaves every button unpressed.
	 */
	public void setPressedButton(int id) {
		for (int i = 0; i < controlArray.length; i++) {
			if(id == controlArray[i]) {
				((MainMenuLatestCustomControl) Util.findControl(mainMenu, controlArray[i]))
				.setPressed(true);
			}else{
				((MainMenuLatestCustomControl) Util.findControl(mainMenu, controlArray[i]))
				.setPressed(false);
			}
		}
	}
	

	/**
	 * Tests the last press or drag position, not a position passed in.
	 */
	public boolean isInRect(int xPos, int yPos, int width, int height) {
		return Util.isInRect(xPos, yPos, width, height, pressedX, pressedY);
	}

	public static boolean isPlayContinuousAnim() {
		return isPlayContinuousAnim;
	}

	public static void setPlayContinuousAnim(boolean _isPlayContinuousAnim) {
		isPlayContinuousAnim = _isPlayContinuousAnim;
	}

	public static boolean isPlayclickAnim() {
		return isPlayclickAnim;
	}

	public static void setPlayclickAnim(boolean _isPlayclickAnim) {
		isPlayclickAnim = _isPlayclickAnim;
	}

	public void setMenuExit(boolean isMenuExit) {
		this.isMenuExit = isMenuExit;
	}
	
	public void setMenuRateUs(boolean isMenuRateUs) {
		this.isMenuRateUs = isMenuRateUs;
	}
	
	public boolean isMenuExit() {
		return isMenuExit;
	}

	/**
	 * Does nothing while help is showing. Otherwise the first back press opens the exit overlay
	 * and the next closes it.
	 */
	public void pressBackKey() {
		if (!HelpPainter.isshowHelp) {
			if (MainMenu.getInstance().isMenuExit()) {
				MainMenu.getInstance().setMenuExit(false);
			} else {
				MainMenu.getInstance().exitGame();
			}

		}
	}
	
	/**
	 * True only when both the Cards button and container 4 have finished their start animations.
	 */
	public boolean isAnimOver()
	{
		 MainMenuLatestCustomControl control1 = (MainMenuLatestCustomControl) Util
		.findControl(getContainerMenu(), MainMenu.ID_CARDS);
		Container control = (Container)Util.findControl(getContainerMenu(), 4);
		
		if(control1.getStartAnimation().isAnimationOver() && control.getStartAnimation().isAnimationOver())
			return true;
		
		return false;
	}
	
	/**
	 * Centre of the RSK rectangle, set in load() and used by paintItem.
	 */
	private int buttonX;
	private int buttonY;
	
	/**
	 * True while the Google Play panel is open or sliding in.
	 */
	static boolean isGoogleplaySerivecesEnable = false;
	/**
	 * Control id of the Google Play panel container, used for lookups and event matching.
	 */
	private static int GOOGLE_PLAY_SERIVE_ID = 13;
	int shadowX;
	int shadowY;
	
	
	private int googleplayServicesX;
	private int googleplayServicesY;
	private int googleplayServicesW;
	private int googleplayServicesH;
	/**
	 * Pending Google Play actions, each set by its button and cleared when event 6 runs it. While
	 * any of them is set, the pointer methods ignore input.
	 */
	private boolean isGSignOutPressed;
	private boolean isGAchievementPressed;
	private boolean isGLeaderboardPressed;
	
	
	/**
	 * Star flash threshold that paintStar compares the counter against.
	 */
	private static final byte WAIT_TIME_SPOWN_STAR_FLASH =   10;
	private static int counterWaitTimeSpownStar = 0;
	
	AlertDialog facebookLoginError;
	/**
	 * Posts the work through GameActivity.handler, cancels any error dialog already showing, and
	 * builds and shows a fresh one.
	 */
	public void setFacebookErrorPopup(){
		GameActivity.handler.post(new Runnable(){

		@Override
		public void run() {
			if (facebookLoginError != null && facebookLoginError.isShowing()) {
				facebookLoginError.cancel();
				
			}
			facebookLoginError = null;
			facebookLoginError = facebookLoginErrorPopup();
			facebookLoginError.show();
			
		}

		});
	}

	/**
	 * Uses entries 292 and 291 of the string table for the title and message and entry 155 for the
	 * only button. Because the dialog is not cancelable and the key listener returns false, that
	 * button is the way to close it, and pressing it also logs out of Facebook.
	 */
	public AlertDialog facebookLoginErrorPopup() {
		String title = (String) MyGameCanvas.getInstance().getVector().elementAt(292);
		String facebookLogOut = (String) MyGameCanvas.getInstance().getVector().elementAt(291);
		
		 if (facebookLoginError != null) {
		    return facebookLoginError;
		   }
		  AlertDialog.Builder builder = new AlertDialog.Builder(MyGameActivity.getInstance()).setTitle(
		    title).setMessage(facebookLogOut).setCancelable(false).setPositiveButton((String) MyGameCanvas.getInstance().getVector().elementAt(155),
		    new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int whichButton) {
		    	 if (facebookLoginError != null) {
				        dialog.dismiss();
				        facebookLoginError = null;
				      }
		    	LoginManager.getInstance().logOut();
		     }
		    });
		  facebookLoginError = builder.create();
		  facebookLoginError.setOnKeyListener(new DialogInterface.OnKeyListener() {
		    @Override
		    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		     return false;
		    }
		   });
		  facebookLoginError.setOnDismissListener(new DialogInterface.OnDismissListener() {
		    @Override
		    public void onDismiss(DialogInterface dialog) {
		     if (facebookLoginError != null) {
		    	 facebookLoginError = null;
		     }
		    }
		   });
		  facebookLoginError.setOnCancelListener(new DialogInterface.OnCancelListener() {

		    @Override
		    public void onCancel(DialogInterface dialog) {
		     if (facebookLoginError != null && dialog != null) {
		      dialog.dismiss();
		      facebookLoginError = null;
		     }
		    }
		   });
		    
		   return facebookLoginError;
	}
}
