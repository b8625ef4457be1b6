/*
 * Runs the post-match result screen. reset() works out win, loss or draw and the rewards once per
 * match. Each frame, paint() draws the result layout, the level-up, bonus-coin and card pop-ups
 * and the button row, and also runs any button action flagged on the frame before. For the result
 * buttons, pointerPressed only sets flags: paint draws that button enlarged for one frame and then
 * acts on it, so a tap takes effect on a later draw. The rematch, match-summary, leaderboard,
 * interrupted-connection and achievement overlays are painted on top, and the first four take
 * touches ahead of the result screen in a fixed order. load() must run before reset() and paint(),
 * because it fetches the effects, the star animation and the layout rectangles they read.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.effectengine.EPolygon;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.TimeFrame;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.AdsConstants;
import com.garlevel.gamehelper.ConflityBlast;
import com.garlevel.gamehelper.GameAchievement;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.hudeffect.CoinCollection;
import com.garlevel.hudeffect.CoinColletionEffect;
import com.garlevel.leaderboard.LeaderboardImplementer;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplayer.WarpController;
import com.garlevel.serverReading.UserProfileInformation;
import com.facebook.login.LoginManager;
import com.google.android.gms.games.Games;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.PaintCards;
import com.braranix.sachinsagalite.ShopConstants;
import com.tellalin.PokketMediation;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Singleton screen object: one instance holds all state between matches, and reset()
 * re-initialises it for each result.
 */
public class WinMenu {

	/**
	 * When false, paintCardPopUp draws nothing; reset() sets it true for every match.
	 */
	private boolean addCardToMenu;
	/**
	 * Zoom percentages for the win badge, level-up, card and coin pop-ups. decrement() lowers them
	 * toward 100 and getControlScale() turns them into a canvas scale, so 300 starts a pop-up at
	 * 3x size.
	 */
	private float winCurrentPer, levelCurrentPer, cardCurrentPer,
			coinCurrentPer;
	/**
	 * Win starts false in reset() and turns true after the badge blink; the other three start true
	 * and are cleared only for pop-ups that must replay their zoom.
	 */
	private boolean isWinAnimOver, isLevelAnimOver, isCardAnimOver,
			isCoinAnimOver;
	/**
	 * Static, so it stays set between instances. It is hidden once replay is pressed, and also
	 * when the player is offline or the connection was interrupted.
	 */
	private static boolean IS_SHOW_REMATCH_BUTTON = true;

	/**
	 * Obtained with clone() in load() and reset once per match calculation, so its playback state
	 * starts over each result.
	 */
	private Effect newConflity;

	/**
	 * While true, RematchMenu is painted over the result and receives touches before anything
	 * else.
	 */
	private boolean isRematchButtonClick = false;
	/**
	 * These eight rectangles hold x, y, width and height copied from effect shapes. paintEffects
	 * adds the screen centre to them, so they are offsets from the centre, not screen positions.
	 */
	int[] userNameRect = new int[4];
	int[] oppNameRect = new int[4];
	int[] userImgRect = new int[4];
	int[] oppImgRect = new int[4];
	int[] userWinnerRect = new int[4];
	int[] oppWinnerRect = new int[4];
	int[] scoreRect = new int[4];
	int[] overRect = new int[4];

	/**
	 * These nine rectangles are absolute screen coordinates built in load() and used as-is for
	 * drawing and hit tests.
	 */
	private int[] homeRect = new int[4];
	private int[] nextRect = new int[4];
	private int[] leaderBordRect = new int[4];
	private int[] freeVideoRect = new int[4];
	private int[] collectCoinTextRect = new int[4];

	private int[] collectCoinRect = new int[4];
	private int[] collectCardRect = new int[4];
	private int[] rectMatchSummary = new int[4];
	private int[] rectReplay = new int[4];
	/**
	 * Set by pointerPressed and consumed by paint: each one makes the button draw at 1.1x for one
	 * frame before its action runs and the flag is cleared.
	 */
	private boolean homePointerPressed, nextPointerPressed,
			leaderBordPressed, freeVideoPressed, isButtonReplayPressed,
			isButtonMatchSummeryPressed, isButtonLeaderBoardPressed;
	/**
	 * Lets only the first leaderboard press in a match fetch and open the board; reset() clears it
	 * for the next match.
	 */
	private boolean isLeaderBoardButtonPressed;
	private static WinMenu instance;
	
	
	/**
	 * Localised labels re-read from the canvas string vector on every reset().
	 */
	private static  String overString ;

	private static  String collect;
	private static  String levelUPStr ;
	/**
	 * Index of the card to show in the card pop-up; -1 means no card. setUnlockableCardIndex
	 * overwrites it from outside.
	 */
	private static int cardID;
	/**
	 * Resized profile images are cached here so scaling happens once. A null entry makes paint
	 * retry the resize and fall back to defaultProfilePic.
	 */
	private static Bitmap defaultProfilePic = null,
			resizedMyProfilePic = null, resizedOpponentProfilePic = null;

	
	/**
	 * When true, reset() records a loss and clears every reward. paintPopUp then also draws even
	 * while the interrupted pop-up flag is set.
	 */
	public static boolean setForcefullyLoser; 
	

	/**
	 * Green button background rebuilt in load() at 1.3x height and 4x width; the match-summary
	 * label is drawn over it.
	 */
	Bitmap IMG_MATCH_SUMMERY;
	int conflityX, conflityY, barX, barY;

	/**
	 * Both start true but are recomputed inside reset()'s calculation block before paint uses
	 * them.
	 */
	private boolean isWon = true;
	private boolean isDraw = true;
	private int rewardedCoins = 0;
	/**
	 * Gates the outcome and reward block in reset(), so it runs once per match. load(),
	 * onHomePressed, onNextPressed and gotoReMatch clear it.
	 */
	private boolean isCalculationComplete = false;
	private static ENAnimation starAnim = null;
	Effect userEffect, opponentEffect, coinEffect;
	/**
	 * winX/WinY and loseX/loseY are top-left offsets that centre the rotating glow on the user or
	 * opponent picture. angle and popUpAngle advance 4 degrees every second frame.
	 */
	private int winX, loseX, WinY, loseY, angle = 0, popUpAngle = 0, blastCount = 0, maxBlastCount = 1;
	
	private boolean isLeaderBordVisible = false, isMenuAchievementUnlock = false,
	isInterruptConnectionOccured = false, playLevelUPAnim;
	/**
	 * Frames the current achievement pop-up has been shown. At 6 its coins fly out, at 44 a tap is
	 * simulated on it, and at 50 it closes.
	 */
	private int counterMenuAchievementUnlock = 0;
	private int achievementCoins;
	/**
	 * Length in frames of each achievement pop-up; paint compares the counter against it.
	 */
	private final byte WAIT_TIME_MENU_ACHIEVEMENT_UNLOCK = 50;

	/**
	 * Time of the last opponent poll. reset() sets it, so the first dummy event from
	 * checkForOppScore goes out four seconds after the result appears.
	 */
	private long waitTime;
	/**
	 * FIFO queue of pending achievement pop-ups. paint opens the head only when no pop-up is
	 * showing, so they appear one at a time.
	 */
	ArrayList<Achivement> achivementList = new ArrayList<Achivement>();

	String strMatchSummery = "MATCH SUMMARY";

	/**
	 * isMenuMatchSummery keeps the summary overlay open. isActiveMatchSummaryPress asks the next
	 * paint to open it.
	 */
	boolean isMenuMatchSummery = false;
	boolean isActiveMatchSummaryPress = false;

	private boolean isleaderboardDataReset = false;

	/**
	 * blinkCounter drives the winner blink, counter paces the result glow, and popUpCounter paces
	 * the pop-up glow; reset() zeroes all three.
	 */
	private int blinkCounter = 0,counter = 0, popUpCounter = 0;

	/**
	 * Pop-up selection: paintPopUp shows level-up first, then coins, then card. isCollectPressed
	 * records a tap on the collect button.
	 */
	private boolean isLevelUp = false, isCardCollect = false,
	isCoinCollect = false, isCollectPressed = false;

	/**
	 * Five units scaled by the x scale; it shifts the opponent-side winner badge right.
	 */
	private int PADDING = Util.getScaleValue(5, Constants.xScale);

	/**
	 * isAddedXp keeps the XP fly-to-bar effect to one per match, and iSBounusCoinsAssign does the
	 * same for the bonus-coin effect.
	 */
	private boolean isAddedXp, iSBounusCoinsAssign = false;
	private int bonusCoins;
	boolean isActiveReplayButtonClick = false;
	/**
	 * Set on a win. While true, isAllPopupClosed() returns false, which stops the card pop-up's
	 * ad; gaveReward and resetPopup clear it.
	 */
	boolean canNotShowHelp = false;
	private boolean coinEfectAssign;

	/**
	 * Static, and set the first time the card pop-up is collected. While it stays true, that
	 * pop-up won't show the ad again.
	 */
	public static boolean isAdsShown = false;

	/**
	 * 300 percent, so zooming pop-ups start at 3x scale and shrink by speedZoomPersent per frame.
	 */
	private float maxPer = 300.0f;
	/**
	 * Each zoom step removes 40 percent: 300, 260, 220, 180, 140, then clamped at 100, so five
	 * frames reach normal size.
	 */
	private final byte speedZoomPersent = 40;

	/**
	 * Selectors passed to decrement() to choose which animation to advance.
	 */
	private final int Win_ID = 0;
	private final int Level_ID = 1;
	private final int Card_ID = 2;
	private final int Coin_ID = 3;

	/**
	 * Blink state for the winner or tie badge; decrement(0) recomputes it each frame.
	 */
	boolean visible = true;

	/**
	 * While true, paintPopUp draws no pop-ups unless setForcefullyLoser is set.
	 */
	public boolean showInterruptedPopup = false; 

	/**
	 * All four zoom values start at maxPer, so the first pop-up of each kind begins fully
	 * enlarged.
	 */
	private WinMenu() {
		winCurrentPer = maxPer;
		levelCurrentPer = maxPer;
		cardCurrentPer = maxPer;
		coinCurrentPer = maxPer;
	}

	/**
	 * Created lazily on first call; Achivement and the rematch callbacks all go through this one
	 * instance.
	 */
	public static WinMenu getInstance() {
		if (instance == null) {
			instance = new WinMenu();
		}
		return instance;
	}


	/**
	 * Loads the sub-menus, then reads layout rectangles from numbered shapes in the win effect
	 * group. Later steps depend on earlier rectangles, such as nextRect feeding replay and free
	 * video, and homeRect feeding leaderboard.
	 */
	public void load() {
		MenuAchivementUnlock.getInstance().load();
		MenuInterupConnection.getInstance().load();
		MenuMatchSummery.getInstance().load();
		RematchMenu.getInstance().load();

		counterMenuAchievementUnlock = 0;

		setLeaderBordVisible(false);
		// Taken before the try block, so this effect is set even if a later shape lookup fails.
		newConflity = Constants.findingOpponentEffect.getEffect(9).clone();
		isCalculationComplete = false;
		// If any step throws, for example a missing shape or a failed cast, the stack trace is
		// printed. The remaining rectangles then keep their earlier values, which are zeros on the
		// first load.
		try {
			starAnim = Constants.winEAnimGroup
					.getAnimation(Constants.STAR_ANIM_ID);
			userEffect = Constants.WinEffectGroup.getEffect(1);
			opponentEffect = Constants.WinEffectGroup.getEffect(2);
			coinEffect = Constants.WinEffectGroup.getEffect(3);

			ERect userNameShape = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.WinEffectGroup, 17);
			userNameRect[0] = userNameShape.getX();
			userNameRect[1] = userNameShape.getY();
			userNameRect[2] = userNameShape.getWidth();
			userNameRect[3] = userNameShape.getHeight();

			ERect oppNameShape = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.WinEffectGroup, 19);
			oppNameRect[0] = oppNameShape.getX();
			oppNameRect[1] = oppNameShape.getY();
			oppNameRect[2] = oppNameShape.getWidth();
			oppNameRect[3] = oppNameShape.getHeight();

			ERect userImgShape = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.WinEffectGroup, 10);
			userImgRect[0] = userImgShape.getX();
			userImgRect[1] = userImgShape.getY();
			userImgRect[2] = userImgShape.getWidth();
			userImgRect[3] = userImgShape.getHeight();

			// Left of the user picture by half its width, vertically at its centre. A picture at
			// (100, 40) sized 80x80 gives (60, 80).
			conflityX = userImgRect[0] - (userImgRect[2] >> 1);
			conflityY = userImgRect[1] + (userImgRect[3] >> 1);

			ERect oppImgShape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.WinEffectGroup,
					12);
			oppImgRect[0] = oppImgShape.getX();
			oppImgRect[1] = oppImgShape.getY();
			oppImgRect[2] = oppImgShape.getWidth();
			oppImgRect[3] = oppImgShape.getHeight();
			// The fallback picture is scaled to the user picture size. getResizedBitmap is called
			// with height before width, matching the [3], [2] order used for every resize here.
			defaultProfilePic = GraphicsUtil.getResizedBitmap(
					Constants.FACEBOOK_PROFILE_PIC.getImage(),
					Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[3],
					Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[2]);

			// If the opponent picture is not there yet, paint resizes it later once it appears.
			if (Hud.opponentProfilePic != null) {
				resizedOpponentProfilePic = GraphicsUtil.getResizedBitmap(
						Hud.opponentProfilePic,
						Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[3],
						Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[2]);
			}

			if (Hud.myProfiePic != null) {
				resizedMyProfilePic = GraphicsUtil.getResizedBitmap(
						Hud.myProfiePic,
						Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[3],
						Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[2]);
			}
			// Subtraction binds tighter than the shift, so this is (box width - glow width) / 2.
			// An 80-wide box with a 120-wide glow gives winX = x - 20, which centres the glow over
			// the box.
			winX = userImgRect[0]
					+ (userImgRect[2] - Constants.WIN_GLOW_STARS.getWidth() >> 1);
			WinY = userImgRect[1]
					+ (userImgRect[3] - Constants.WIN_GLOW_STARS.getHeight() >> 1);
			loseX = oppImgRect[0]
					+ (oppImgRect[2] - Constants.WIN_GLOW_STARS.getWidth() >> 1);
			loseY = oppImgRect[1]
					+ (oppImgRect[3] - Constants.WIN_GLOW_STARS.getHeight() >> 1);

			ERect userWinnerShape = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.WinEffectGroup, 21);
			userWinnerRect[0] = userWinnerShape.getX();
			userWinnerRect[1] = userWinnerShape.getY();
			userWinnerRect[2] = userWinnerShape.getWidth();
			userWinnerRect[3] = userWinnerShape.getHeight();

			ERect oppWinnerShape = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.WinEffectGroup, 23);
			oppWinnerRect[0] = oppWinnerShape.getX();
			oppWinnerRect[1] = oppWinnerShape.getY();
			oppWinnerRect[2] = oppWinnerShape.getWidth();
			oppWinnerRect[3] = oppWinnerShape.getHeight();

			ERect scoreShape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.WinEffectGroup,
					13);
			scoreRect[0] = scoreShape.getX();
			scoreRect[1] = scoreShape.getY();
			scoreRect[2] = scoreShape.getWidth();
			scoreRect[3] = scoreShape.getHeight();

			ERect overShape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.WinEffectGroup,
					15);
			overRect[0] = overShape.getX();
			overRect[1] = overShape.getY();
			overRect[2] = overShape.getWidth();
			overRect[3] = overShape.getHeight();

			ERect homeShape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.WinEffectGroup,
					70);
			// The shape's Y is added to the screen height, so it acts as an offset from the bottom
			// edge. X leaves a margin of a quarter of the button width.
			homeRect[0] = Constants.HOME.getWidth() >> 2;
			homeRect[1] = Constants.SCREEN_HEIGHT + homeShape.getY();
			homeRect[2] = Constants.HOME.getWidth();
			homeRect[3] = Constants.HOME.getHeight();

			ERect nextShape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.WinEffectGroup,
					72);
			// Right-aligned with a quarter-width margin. An 800-wide screen and an 80-wide button
			// give x = 800 - (80 + 20) = 700.
			nextRect[0] = Constants.SCREEN_WIDTH
					- (Constants.NEXT.getWidth() + (Constants.NEXT.getWidth() >> 2));
			nextRect[1] = Constants.SCREEN_HEIGHT + nextShape.getY();
			nextRect[2] = Constants.NEXT.getWidth();
			nextRect[3] = Constants.NEXT.getHeight();

			// Placed right of home, with a gap of a quarter of the leaderboard image width.
			leaderBordRect[0] = homeRect[0] + homeRect[2]
					+ (Constants.IMG_LEADER_BORD_123.getWidth() >> 2);
			leaderBordRect[1] = homeRect[1];

			leaderBordRect[2] = Constants.IMG_LEADER_BORD_123.getWidth();
			leaderBordRect[3] = Constants.IMG_LEADER_BORD_123.getHeight();

			// cordinates replay rect
			rectReplay[0] = nextRect[0]
					- (Constants.IMG_REPLAY.getWidth() + (Constants.IMG_REPLAY
							.getWidth() >> 2));

			// Replay shares next's row and sits to its left, separated by its own width plus a
			// quarter.
			rectReplay[1] = nextRect[1];
			rectReplay[2] = Constants.IMG_REPLAY.getWidth();

			// cordinates free video rect
			freeVideoRect[0] = nextRect[0];

			// Free video sits in next's column, raised by 1.8 times its own height.
			freeVideoRect[1] = nextRect[1]
					- (int) (Constants.IMG_FREE_VIDEO.getHeight() * 1.8);
			freeVideoRect[2] = Constants.IMG_FREE_VIDEO.getWidth();
			freeVideoRect[3] = Constants.IMG_FREE_VIDEO.getHeight();

			// The replay height is only filled here, after the free-video block, so rectReplay is
			// complete only from this point.
			rectReplay[3] = Constants.IMG_REPLAY.getHeight();

			ERect barShape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.WinEffectGroup, 6);
			// The shift applies to the whole difference, which centres the bar: a 600-wide bar on
			// an 800 screen gives barX = 100. barY puts the bar's top at the bottom edge minus the
			// shape height.
			barX = Constants.SCREEN_WIDTH - Constants.WIN_BAR.getWidth() >> 1;
			barY = Constants.SCREEN_HEIGHT - barShape.getHeight();

			IMG_MATCH_SUMMERY = GraphicsUtil.getResizedBitmap( 
					Constants.IMG_BG_GREEN_BUTTON.getImage(), 
					(int) (Constants.IMG_BG_GREEN_BUTTON.getHeight() * 1.3f),
					Constants.IMG_BG_GREEN_BUTTON.getWidth() * 4);

			// Centred horizontally, with its vertical middle on the bar's top edge.
			rectMatchSummary[0] = Constants.SCREEN_WIDTH - IMG_MATCH_SUMMERY.getWidth() >> 1;
			rectMatchSummary[1] = barY - (IMG_MATCH_SUMMERY.getHeight() >> 1);
			rectMatchSummary[2] = IMG_MATCH_SUMMERY.getWidth();
			rectMatchSummary[3] = IMG_MATCH_SUMMERY.getHeight();

			// The card and coin collect rectangles get identical values: the card frame is centred
			// on screen and the fixed collect offset is added.
			collectCardRect[0] = (Constants.SCREEN_WIDTH - getcardWidth()>> 1)
					+ Constants.COLLSION_RECT_WIN_COLLECT[0];
			collectCardRect[1] = (Constants.SCREEN_HEIGHT - getcardHeight() >> 1)
					+ Constants.COLLSION_RECT_WIN_COLLECT[1];
			collectCardRect[2] = Constants.COLLSION_RECT_WIN_COLLECT[2];
			collectCardRect[3] = Constants.COLLSION_RECT_WIN_COLLECT[3];

			collectCoinRect[0] = (Constants.SCREEN_WIDTH - getcardWidth() >> 1)
					+ Constants.COLLSION_RECT_WIN_COLLECT[0];
			collectCoinRect[1] = (Constants.SCREEN_HEIGHT - getcardHeight()>> 1)
					+ Constants.COLLSION_RECT_WIN_COLLECT[1];
			collectCoinRect[2] = Constants.COLLSION_RECT_WIN_COLLECT[2];
			collectCoinRect[3] = Constants.COLLSION_RECT_WIN_COLLECT[3];

			
			
			// Area where the bonus-coin count is vertically centred, measured from the same
			// centred card frame.
			collectCoinTextRect[0] = (Constants.SCREEN_WIDTH - getcardWidth() >> 1)
					+ Constants.COLLSION_RECT_WIN_COIN_TEXT[0];
			collectCoinTextRect[1] = (Constants.SCREEN_HEIGHT - getcardHeight() >> 1)
					+ Constants.COLLSION_RECT_WIN_COIN_TEXT[1];
			collectCoinTextRect[2] = Constants.COLLSION_RECT_WIN_COIN_TEXT[2];
			collectCoinTextRect[3] = Constants.COLLSION_RECT_WIN_COIN_TEXT[3];

			// Gives the help system the home button position for help index 12.
			HelpDeseigner.setReverseCoordinateOfIndex(12, homeRect[0],
					homeRect[1], homeRect[2], homeRect[3]);
		
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves the result screen for canvas state 10 without a new match. Passing false skips the
	 * analytics events; the help flow at step 18 calls it that way.
	 */
	public void onHomePressed(boolean isPressHomeButton) {
		if(isPressHomeButton){
		GoogleAnalytics.eventsPlay("Home Button");
		Analytics.logEventWithData("Result Screen Home Button Pressed",
				new String[] { "user id", "total coins" },
				new String[] {
						FlurryAnalyticsData.getInstance().getUserID(),
						"" + ShopConstants.getCoins() });
		}

		// Cleanup runs before the state switch so sounds, effects and the online match don't carry
		// into the next screen.
		Hud.getInstance().removeEffect();
		stopSound();
		
		MyGameEngine.getInstance().stopCrowdSound();
		Hud.resetOpponent();
		Hud.resetUser();
		Hud.resetOpponent();
		
		
		// Cleared so the next reset() recalculates the outcome instead of keeping this match's
		// result.
		isCalculationComplete = false;
		GameAchievement.reset();
		WarpController.getInstance().disconnectOnlineMatch();
		MyGameCanvas.getInstance().setStartNewMatch(false);
		// The profile is uploaded only if it was stored successfully and the help tutorial is not
		// running.
		if (UserProfileInformation.getInstance().isDataStoredSuccessfully()
				&& !HelpPainter.isshowHelp) {
			UserProfileInformation.getInstance().updateUser();
		}

		MyGameCanvas.setMyGameCanvasState(10);
		
		
	}

	
	/**
	 * Same teardown as home, but asks the canvas to start a new match when it enters state 10.
	 */
	private void onNextPressed() {
		SoundManager.getInstance().playSound(1);
		Analytics.logEventWithData("Result Screen Next Match Button Pressed",
				new String[] { "user id", "total coins" },
				new String[] {
						FlurryAnalyticsData.getInstance().getUserID(),
						"" + ShopConstants.getCoins() });
		GoogleAnalytics.eventsPlay("Next Button");
		Hud.getInstance().removeEffect();
		isCalculationComplete = false;
		Hud.resetOpponent();
		Hud.resetUser();
		Hud.resetOpponent();
		
		
		GameAchievement.reset();
		Hud.getInstance().removeEffect();
		WarpController.getInstance().disconnectOnlineMatch();
		MyGameCanvas.getInstance().setStartNewMatch(true);
		stopSound();
		
		
		
		MyGameEngine.getInstance().stopCrowdSound();
		if (UserProfileInformation.getInstance().isDataStoredSuccessfully()
				&& !HelpPainter.isshowHelp) {
			UserProfileInformation.getInstance().updateUser();
		}
		MyGameCanvas.setMyGameCanvasState(10);
	}
	/**
	 * Runs from paint once the replay button's pressed frame has been drawn.
	 */
	private void onReplayPressed() {
		// The button is hidden first, so a second tap can't send another request.
		disableReplayButton();
		SoundManager.getInstance().playSound(1);
		
		sendReplayRequest();

		
		// Cleared so paint doesn't call this again next frame. Setting isRematchButtonClick opens
		// RematchMenu, which then takes all input.
		isActiveReplayButtonClick = false;
		isRematchButtonClick = true;
		
		
	}

	
	
	
	
	/**
	 * Resets the summary content before showing it, and clears the request flag so it opens only
	 * once.
	 */
	private void onMatchSummeryPressed() {
		SoundManager.getInstance().playSound(1);
		MenuMatchSummery.getInstance().reset();
		isMenuMatchSummery = true;
		isActiveMatchSummaryPress = false;
	}

	/**
	 * Runs from paint while isButtonLeaderBoardPressed is set, and clears that flag at once.
	 * Offline shows string 289 as a toast, and a missing login starts the login flow with read
	 * permissions.
	 */
	private void onLeaderBordPressed() {
		isButtonLeaderBoardPressed = false;
		SoundManager.getInstance().playSound(1);
		if (GameActivity.getInstance().isOnline()) {
			if (!ExchangeCardManager.getInstance().isFbLoginDone()) {
				MyGameCanvas.getInstance().fireFacebookLoginEvent();
				LoginManager.getInstance().logInWithReadPermissions(
						GameActivity.getInstance(),
						Arrays.asList(GameActivity.facebookReadPermissionArray));
			} else {
				// Only the first press per match fetches and opens the board; later presses do
				// nothing until reset() clears the flag.
				if (!isLeaderBoardButtonPressed) {
					isLeaderBoardButtonPressed = true;

					LeaderboardImplementer.getInstance().getTopRankerList();
					long startWaitingtime = System.currentTimeMillis();
					try
					{
						// Pauses the calling thread for three seconds after the fetch request,
						// before the HUD and leaderboard are reset and shown.
						Thread.sleep(3000);

					}catch(Exception e)
					{

					}
					Hud.getInstance().reset((String) MyGameCanvas.getInstance().getVector().elementAt(3),"");
					LeaderBoard.getInstance().reset();
					GoogleAnalytics.eventsPlay("Leaderboard Button");
					setLeaderBordVisible(true);
					LeaderBoard.getInstance().setFromWinMenu(true);
				}
			}

		} else {
			GameActivity
					.DisplayMsgForToastShow((String) MyGameCanvas
							.getInstance().getVector()
							.elementAt(289));
		}
	}

	/**
	 * One of three outcomes is posted to the activity handler, so the ad or toast runs there
	 * rather than on the calling thread: no connection, no ad available, or showing the ad tagged
	 * with the result screen name.
	 */
	private void onFreeVideoPressed() {
		SoundManager.getInstance().playSound(1);
		GoogleAnalytics.eventsPlay("Watch Video Rewarded");
		if (GameActivity.checkInternetConnection()) {
			if (PokketMediation.isAdAvailable) {
				GameActivity.getHandler().post(new Runnable() {

					@Override
					public void run() {
						GameActivity.getInstance().getPokketMediation().showAd(
								PokketMediation.isAdAvailable,
								GameActivity.getInstance().getPokketMediation()
										.setScreenName(
												PokketMediation.screenName_Result));
					}
				});
			} else {
				GameActivity.getHandler().post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(MyGameActivity.getInstance(),
								"Ads are either not currently available or please check your internet connection.",
								Toast.LENGTH_LONG).show();
					}
				});
			}
		} else {
			GameActivity.getHandler().post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(GameActivity.getInstance(),
							"Please check your internet connection.",
							Toast.LENGTH_LONG).show();
				}
			});

		}
	}


	/**
	 * Plays the reward sound only for a win with the card pop-up active. During help step 11 it
	 * also moves the tutorial to step 12 and clears canNotShowHelp.
	 */
	protected void gaveReward() {
		if (isWon) {
			if (addCardToMenu) {
				SoundManager.getInstance().playSound(5);
				if (HelpPainter.IsshowHelp()
						&& HelpPainter.getCurrentIndex() == 11) {
					canNotShowHelp = false;
					HelpPainter.setCurrentIndex(HelpPainter
							.getCurrentIndex() + 1);

				}
			}
		}
	}

	/**
	 * Prepares the screen for a new result: it re-reads labels, clears flags and counters and
	 * restarts animations. The outcome and reward block runs only when isCalculationComplete is
	 * false.
	 */
	public void reset() {
		
		// The match-summary label is replaced by localised string 305 each time.
		strMatchSummery = (String) MyGameCanvas.getInstance().getVector().elementAt(305);

		
		isButtonLeaderBoardPressed = false;
		isActiveReplayButtonClick = false;
		isActiveMatchSummaryPress = false;
		// Shown again here; the end of this method can hide it again for offline or interrupted
		// matches.
		IS_SHOW_REMATCH_BUTTON = true;
		 isleaderboardDataReset = false; 

		disableRequestPopup();


		isMenuMatchSummery = false;
		// Sets the time base, so checkForOppScore waits four seconds before its first poll.
		waitTime = System.currentTimeMillis();
		RematchMenu.getInstance().reset();

		overString =  (String) MyGameCanvas.getInstance().getVector().elementAt(74);
		collect =  (String) MyGameCanvas.getInstance().getVector().elementAt(199);
		levelUPStr =  (String) MyGameCanvas.getInstance().getVector().elementAt(197);
		cardID = -1;
		// Online and logged in adds the score to totalRuns and the leaderboard. Not logged in adds
		// it to the offline total. Logged in but offline adds it to neither.
		if (GameActivity.getInstance().isOnline()
				&& ExchangeCardManager.getInstance().isFbLoginDone()) {
			MyGameCanvas.totalRuns += Hud.getGameScore();
			MyGameCanvas.saveSocre();
			LeaderboardImplementer.getInstance().setLeaderboardScoreAtWin("", Hud.getGameScore());

		} else if(!ExchangeCardManager.getInstance().isFbLoginDone()){
			
			MyGameCanvas.totalRunsInOfflineMode += Hud.getGameScore();
			MyGameCanvas.saveOfflineSocre();
		}

		iSBounusCoinsAssign = false;
		isAddedXp = false;
		canNotShowHelp = false;
		setLeaderBordVisible(false);
		// Closes any open achievement pop-up but leaves queued ones in achivementList.
		setMenuAchievementUnlock(false, "", "", 0);
		counterMenuAchievementUnlock = 0;
		counter  = 0;
		blinkCounter = 0;
		popUpCounter = 0;
		isCollectPressed = false;
		isLevelUp = false;
		playLevelUPAnim = false;
		isCardCollect = false;
		isCoinCollect = false;
		addCardToMenu = true;
		coinEfectAssign = false;

		winCurrentPer = maxPer;
		levelCurrentPer = maxPer;
		cardCurrentPer = maxPer;
		coinCurrentPer = maxPer;
		// starAnim comes from load(), so calling reset() before load() fails here.
		starAnim.reset();
		// The win badge always replays. Level, card and coin start finished and are reopened below
		// only when their pop-up applies.
		isWinAnimOver = false;
		isLevelAnimOver = true;
		isCardAnimOver = true;
		isCoinAnimOver = true;

		((EPolygon) ((TimeFrame) ((EffectLayer) userEffect.getEffectLayers().elementAt(2))
				.getTimeFrames().get(0)).getShapes().firstElement()).setBgColor(0x59f70202);
		// The polygon colour set just above undoes the grey that decrement(0) applies after a win.
		// The block below runs once per match: repeated reset calls keep the first outcome until
		// home, next or rematch clears the flag.
		if (!isCalculationComplete) {
			newConflity.reset();
			resizedOpponentProfilePic = null;
			if (Hud.opponentProfilePic != null) {
				resizedOpponentProfilePic = GraphicsUtil.getResizedBitmap(
						Hud.opponentProfilePic,
						Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[3],
						Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[2]);
			}
			isWon = false;
			isDraw = false;
			rewardedCoins = 0;
			bonusCoins = 0;

			// Lower or equal score counts as a loss or draw unless both the opponent-status check
			// and the interrupted flag are on. For example, 50 vs 60 is a loss, 60 vs 60 is a
			// draw, and 50 vs 60 with an interrupted connection under the status check is a win.
			if (Hud.getGameScore() <= Hud.getOppnentGameScore()
					&& (!MyGameEngine.isCheckOpponentStatus() || !Constants.connectionIntrupted)) {
				if (Hud.getGameScore() < Hud.getOppnentGameScore()) {
					isWon = false;
					// A loss starts the blast at the horizontal midpoint, where the win branch
					// starts it at 0.
					ConflityBlast.getInstace().initBlast(Constants.SCREEN_WIDTH >> 1, 0,
							Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT);
					ConflityBlast.getInstace().reset();
					GameAchievement.checkLoseAchievement();
					GoogleAnalytics.eventsPlay("Lose");
					Analytics.logEventWithData(
							"Match Lose",
							new String[] { "user id", "score-run", "opp-run",
									"total-wicket", "opp-wicket", "total runs",
									"total coins" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									"" + Hud.getGameScore(),
									"" + Hud.getOppnentGameScore(),
									"" + Hud.getUserWickets(),
									"" + Hud.getOpponentWickets(),
									"" + MyGameCanvas.totalRuns,
									"" + ShopConstants.getCoins() });

				} else {
					isDraw = true;
					GoogleAnalytics.eventsPlay("Draw");
					Analytics.logEventWithData(
							"Match Draw",
							new String[] { "user id", "score-run", "opp-run",
									"total-wicket", "opp-wicket", "total runs",
									"total coins" },
							new String[] {
									FlurryAnalyticsData.getInstance()
											.getUserID(),
									"" + Hud.getGameScore(),
									"" + Hud.getOppnentGameScore(),
									"" + Hud.getUserWickets(),
									"" + Hud.getOpponentWickets(),
									"" + MyGameCanvas.totalRuns,
									"" + ShopConstants.getCoins() });
				}
			} else {
				isWon = true;
				ConflityBlast.getInstace().initBlast(0, 0, Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT);
				ConflityBlast.getInstace().reset();
				GameAchievement.checkWonAchievement();
				GoogleAnalytics.eventsPlay("Win");
				Analytics.logEventWithData(
						"Match Win",
						new String[] { "user id", "score-run", "opp-run",
								"total-wicket", "opp-wicket", "total runs",
								"total coins" },
						new String[] {
								FlurryAnalyticsData.getInstance().getUserID(),
								"" + Hud.getGameScore(),
								"" + Hud.getOppnentGameScore(),
								"" + Hud.getUserWickets(),
								"" + Hud.getOpponentWickets(),
								"" + MyGameCanvas.totalRuns,
								"" + ShopConstants.getCoins() });
			}
			// A win checks for a level-up with win XP and grants the reward coins. A loss checks
			// with loss XP and grants no coins. A draw skips the level-up check and grants no
			// coins.
			if (isWon && !isDraw) {
				canNotShowHelp = true;
				isLevelUp = CardUpgradeDesigner
						.isXpLevelIncrease(CardUpgradeDesigner.XP_POINTS_ON_WIN_MATCH);
				rewardedCoins = CardUpgradeDesigner.getREWARD_COINS();
				
			} else {
				if (!isDraw) {
					isLevelUp = CardUpgradeDesigner
							.isXpLevelIncrease(CardUpgradeDesigner.XP_POINTS_ON_LOSE_MATCH);
				}
				rewardedCoins = 0;
			}

			// Against a bot the opponent earns coins only when the user lost outright, and its
			// current level is applied again. Against a human the user's loss pays the opponent a
			// value based on the opponent's level.
			if (Constants.IsPlayingBot) {
				if (!isWon) 
				{
					if (isDraw) 
					{
						Hud.setOppnentReward(0);
						Hud.getInstance().setOpponentLevel(
								Hud.getOpponentLevel());
					} else 
					{
						Hud.setOppnentReward(CardUpgradeDesigner
								.getREWARD_COINS());
						Hud.getInstance().setOpponentLevel(
								Hud.getOpponentLevel());
					}
				} else 
				{
					Hud.setOppnentReward(0);
					Hud.getInstance().setOpponentLevel(
							Hud.getOpponentLevel());
				}
			} else 
			{
				if (!isWon && !isDraw) 
				{
					Hud.setOppnentReward(CardUpgradeDesigner.getOpponentCurrentRewardPriceValue(Hud.getOpponentLevel()));
				} else 
				{
					Hud.setOppnentReward(0);
				}
			}

			if (cardID != -1) 
			{
				addCardToMenu = true;
				isCardCollect = true;
			}

			resultScreenSound();

			isLeaderBoardButtonPressed = false;

			// The total runs go to the Play Games leaderboard only while the API client is
			// connected.
			if (GameActivity.getInstance().getApiClient().isConnected()) 
			{
				Games.Leaderboards.submitScore(GameActivity.getInstance()
						.getApiClient(),
						"YOUR_LEADERBOARD_ID",
						MyGameCanvas.totalRuns);
			}
			// The level-up pop-up stays hidden until setPlayLevelUPAnim(true) is called. Bonus
			// coins are granted if the designer flag is on or help is running.
			if (isLevelUp) 
			{
				playLevelUPAnim  = false;	
				isLevelAnimOver = false;

				if (CardUpgradeDesigner.isIS_GIVE_BONUS_COINS() || HelpPainter.isshowHelp) 
				{
					isCoinCollect = true;

					bonusCoins = CardUpgradeDesigner.BONUS_COINS;

				}

			}
			if (isCardCollect) 
			{
				isCardAnimOver = false;

			}

			if (isCoinCollect) 
			{
				isCoinAnimOver = false;

			}

			// Offline play outside the tutorial clears all rewards, after the animation flags
			// above have already been set.
			if ((MyGameCanvas.isPlayerOffline || !ExchangeCardManager.getInstance().isOnline())
					&& !HelpPainter.isshowHelp) 
			{
				isCardCollect = false;
				isLevelUp = false;
				isCoinCollect = false;
				rewardedCoins = 0;
			}

			// A forced loss overrides everything computed above, including a win.
			if(setForcefullyLoser)
			{
				isWon = false;
				isCardCollect = false;
				isLevelUp = false;
				isCoinCollect = false;
				rewardedCoins = 0;
			}

			// send reward to opponent
			WarpController.getInstance().setRewardEvent(rewardedCoins, ShopConstants.getXpLevel());
			isCoinCollect = false;
			isCalculationComplete = true;
			GoogleAnalytics.eventsscreen("Result");
		}

		// Runs on every reset() call, outside the once-per-match block, and only without a
		// level-up. Each counter shows an ad and returns to 0 when it reaches its threshold; with
		// a threshold of 3, the third such win shows one.
		if (!isLevelUp) {
			if (isWon) {
				com.tellalin.Constants.win_count++;
			} else {
				com.tellalin.Constants.lost_count++;

			}
			if (com.tellalin.Constants.win_count == com.tellalin.Constants.RESULT_PAGE_WIN_COUNT) {
				com.tellalin.Constants.win_count = 0;
				GameActivity.getInstance().getHeyzapCustom().displayAd();

			}

			if (com.tellalin.Constants.lost_count == com.tellalin.Constants.RESULT_PAGE_LOSE_COUNT) {
				com.tellalin.Constants.lost_count = 0;
				GameActivity.getInstance().getHeyzapCustom().displayAd();
			}

		}

		// Rematch needs a live online opponent, so the button is hidden for offline or interrupted
		// matches.
		if (MyGameCanvas.isPlayerOffline || Constants.connectionIntrupted) {
			IS_SHOW_REMATCH_BUTTON = false;

		}

	}

	/**
	 * Sound 25 for a win and 24 otherwise, so draws use the losing sound.
	 */
	private void resultScreenSound() {
		if (isWon) {
			SoundManager.getInstance().playSound(25);
		} else {
			SoundManager.getInstance().playSound(24);
		}
	}

	/**
	 * Chooses the sound by isWon, so it stops the sound resultScreenSound started as long as isWon
	 * hasn't changed since.
	 */
	private void stopSound() {
		if (isWon) {
			if (SoundManager.getInstance().isPlaying(25)) {
				SoundManager.getInstance().stopSound(25);
			}
		} else {
			if (SoundManager.getInstance().isPlaying(24)) {
				SoundManager.getInstance().stopSound(24);
			}
		}
	}

	/**
	 * Order matters: first the actions flagged on the previous frame, then the result layout and
	 * blast, then XP and coin effects and pop-ups, then the HUD, and the overlays last so they sit
	 * on top.
	 */
	public void paint(Canvas g, Paint paint) {
		
		
		// State 1 means an incoming rematch request is shown; its response timer is checked every
		// frame.
		if (isRematchButtonClick 
				&& RematchMenu.getInstance().getRematchState() == 1) {
			RematchMenu.getInstance().checkResponceTimerOnHideApplication();
		}
		
		// These three flags were set by paintEffects after drawing the pressed button, so each
		// action runs one frame after its pressed look.
		if(isActiveReplayButtonClick){
			onReplayPressed();
		}
		
		if (isActiveMatchSummaryPress) {
			onMatchSummeryPressed();

		}

		if (isButtonLeaderBoardPressed ) {
			onLeaderBordPressed();

		}
		

		// A human opponent whose level still reads 0 is polled every four seconds through
		// checkForOppScore.
		if (!Constants.IsPlayingBot && Hud.getOpponentLevel() == 0) {
			checkForOppScore();
		}

		
		

		// Profile pictures can arrive after load(), so the resize is retried each frame until it
		// succeeds.
		if (resizedMyProfilePic == null
				&& Hud.myProfiePic != null) {
			resizedMyProfilePic = GraphicsUtil.getResizedBitmap(
					Hud.myProfiePic,
					Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[3],
					Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[2]);
		}

		if (resizedOpponentProfilePic == null && Hud.opponentProfilePic != null) {
			resizedOpponentProfilePic = GraphicsUtil.getResizedBitmap(
					Hud.opponentProfilePic,
					Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[3],
					Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[2]);
		}

		paintEffects(g, isWon, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paint);
		

		

		ConflityBlast.getInstace().paint(g, paint);

		// A draw also sends the win XP amount to the bar. It doesn't wait for the badge animation,
		// and isAddedXp limits it to once.
		if (isDraw && !MyGameCanvas.isPlayerOffline && !isAddedXp) {
			if (HelpPainter.isshowHelp
					|| ExchangeCardManager.getInstance().isOnline()) {
				XPTraval.addXpTraval(XPTraval.XP__FRM_WIN,
						CardUpgradeDesigner.XP_POINTS_ON_WIN_MATCH, "+"
								+ CardUpgradeDesigner.XP_POINTS_ON_WIN_MATCH
								+ "XP", 20, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
						Hud.get_XPBar_X(), Hud.get_XPBar_Y());
				isAddedXp = true;
			}
		}
		// A loss shows the level-up pop-up only once playLevelUPAnim is set.
		if (!isWon) {
			if (!isDraw  && !setForcefullyLoser && !MyGameCanvas.isPlayerOffline && !isAddedXp) {
				if (HelpPainter.isshowHelp
						|| ExchangeCardManager.getInstance().isOnline()) {
					XPTraval.addXpTraval(XPTraval.XP__FRM_LOSE,
							CardUpgradeDesigner.XP_POINTS_ON_LOSE_MATCH, "+"
									+ CardUpgradeDesigner.XP_POINTS_ON_LOSE_MATCH
									+ "XP", 20, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
							Hud.get_XPBar_X(), Hud.get_XPBar_Y());
					isAddedXp = true;
				}

			}

			if (isLevelUp) {
				if(playLevelUPAnim)
					paintPopUp(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paint);				
			}

		}
		
		
	

		// A win sends XP and coins only after the winner badge has finished blinking, and nothing
		// happens here while the interrupted-connection menu is up.
		if (isWinAnimOver && !isInterruptConnectionOccured) {
			if (isWon && !isDraw && !MyGameCanvas.isPlayerOffline && !isAddedXp) {
				if (HelpPainter.isshowHelp
						|| ExchangeCardManager.getInstance().isOnline()) {
					XPTraval
							.addXpTraval(
									XPTraval.XP__FRM_WIN,
									CardUpgradeDesigner.XP_POINTS_ON_WIN_MATCH,
									"+"
											+ CardUpgradeDesigner.XP_POINTS_ON_WIN_MATCH
											+ "XP", 20, Constants.SCREEN_WIDTH >> 1,
									Constants.SCREEN_HEIGHT >> 1, Hud.get_XPBar_X(),
									Hud.get_XPBar_Y());
					isAddedXp = true;

				}
			}
			// coinEfectAssign limits the coin fly effect to one per match, and it requires help
			// mode or an online exchange manager.
			if (!isDraw && !MyGameCanvas.isPlayerOffline && isWon && !coinEfectAssign) {
				if (HelpPainter.isshowHelp
						|| ExchangeCardManager.getInstance().isOnline()) {
					CoinTraval.addCOINTraval(CoinTraval.COIN__FRM_WIN,
							rewardedCoins, "+" + rewardedCoins, 20,
							Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
							Hud.getInstance().getCoinHudX(),
							Hud.getInstance().getCoinY());
					coinEfectAssign = true;
				}
			}

			// Without a level-up, paintPopUp is called every frame so the coin or card pop-up can
			// show.
			if (isLevelUp) {
				if(playLevelUPAnim)
					paintPopUp(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paint);
			} else {
				paintPopUp(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, paint);
			}

		}


	
		Hud.getInstance().paintMenuHud(g, paint);
		
		
		// At help step 18 the screen leaves through onHomePressed without analytics, and no
		// overlays are drawn.
		if (HelpPainter.IsshowHelp()
				&& HelpPainter.getCurrentIndex() == 18) {

			onHomePressed(false);

		} else {

			// Drawing leader board
			if (isLeaderBordVisible) {
				
				// Dims everything above the bar before drawing the leaderboard.
				paint.setColor(0xaa000000);
				GraphicsUtil.fillRect(0.0f, 0.0f, Constants.SCREEN_WIDTH, barY, g, paint);
				paint.setAlpha(255);

				LeaderBoard.getInstance().paintForWin(g, paint);
			}

			// When no pop-up is open, the queue head is opened and removed;
			// setMenuAchievementUnlock resets the frame counter.
			if (!isMenuAchievementUnlock && achivementList.size() > 0) {
				counterMenuAchievementUnlock = 0;
				achivementList.get(0).addAchivement();
				achivementList.remove(0);
			}

			if (isInterruptConnectionOccured) {
				MenuInterupConnection.getInstance().paint(g, paint);
			} else if (isMenuAchievementUnlock) {
				MenuAchivementUnlock.getInstance().paint(g, paint);
				// At frame 6 the coins fly out. At frame 44 a press and release are sent to the
				// pop-up. At frame 50 it closes, and the next queued one opens at once if any
				// remain.
				if (counterMenuAchievementUnlock == 6) {
					addAchievementsCoins();
				}
				if (counterMenuAchievementUnlock == (WAIT_TIME_MENU_ACHIEVEMENT_UNLOCK - 6)) {

					MenuAchivementUnlock.getInstance().pointerPressed();
					MenuAchivementUnlock.getInstance().pointerReleased();
				} else if (counterMenuAchievementUnlock >= WAIT_TIME_MENU_ACHIEVEMENT_UNLOCK) {
					isMenuAchievementUnlock = false;
					if (achivementList.size() > 0) {
						counterMenuAchievementUnlock = 0;
						achivementList.get(0).addAchivement();
						achivementList.remove(0);
					}
				}
				if (isMenuAchievementUnlock) {
					counterMenuAchievementUnlock++;
				}
			}
			
			if(isMenuMatchSummery){
				MenuMatchSummery.getInstance().paint(g, paint);
			}
			
			if(isRematchButtonClick){
				RematchMenu.getInstance().paint(g, paint);
			}

		}

	}

	

	/**
	 * Sends a dummy network event at most once per 4000 ms. If waitTime was set at 0 ms, events go
	 * out on the first calls after 4000 ms and then after 8000 ms, and so on.
	 */
	public void checkForOppScore() {
		if ((System.currentTimeMillis() - waitTime) > 4000) {
			waitTime = System.currentTimeMillis();
			WarpController.getInstance().updateProperty(
					WarpController.DUMMY_EVENT, 0, 0);
		}
	}
	
	public void setPlayLevelUPAnim(boolean isLevelUpPopUp) {
		playLevelUPAnim  = isLevelUpPopUp;
	}

	/**
	 * Draws nothing until every blast has been painted, while the interrupted pop-up is shown
	 * (unless the loss was forced), or at help step 9. Otherwise it shows one pop-up: level-up,
	 * then coins, then card.
	 */
	public void paintPopUp(Canvas g, int x, int y, Paint paint) {
		
		if (ConflityBlast.getInstace().isAllBlastPainted()
				&& (!showInterruptedPopup || setForcefullyLoser)
				&& !(HelpPainter.isshowHelp && HelpPainter
						.getCurrentIndex() == 9)) 
		{

			if (isLevelUp) {
				paintpopUpBg(g, x, y, paint);

				// A won level-up skips the zoom once it is over. Otherwise decrement(1) runs each
				// frame and clamps at 100, so the scale settles at 1.
				if (isLevelAnimOver && isWon) {
					paintLevelUpPopUp(g, x, y, paint);
				} else {
					g.save();

					// Each step lowers the percentage by 40, and the canvas is scaled about the
					// pop-up centre (x, y).
					decrement(1);
					g.scale(getControlScale(levelCurrentPer),
							getControlScale(levelCurrentPer), x, y);
					paintLevelUpPopUp(g, x, y, paint);

					g.restore();
				}

			} else if (isCoinCollect) {
				paintpopUpBg(g, x, y, paint);
				if (isCoinAnimOver) {
					paintCoinPopUp(g, x, y, paint);
				} else {
					g.save();
					decrement(3);
					g.scale(getControlScale(coinCurrentPer),
							getControlScale(coinCurrentPer), x, y);
					paintCoinPopUp(g, x, y, paint);
					g.restore();
				}
			} else if (isCardCollect) {
				paintpopUpBg(g, x, y, paint);
				if (isCardAnimOver) {
					paintCardPopUp(g, x, y, paint);
				} else {
					g.save();
					decrement(2);
					g.scale(getControlScale(cardCurrentPer),
							getControlScale(cardCurrentPer), x, y);
					paintCardPopUp(g, x, y, paint);
					g.restore();
				}
			}
		}

	}

	
	/**
	 * The coin bag is drawn with three-quarters of its height above y. Frame 59 and the count are
	 * centred as one group: a 40-wide frame, 60-wide text and x = 400 put the frame at 350 and the
	 * text at 390.
	 */
	private void paintCoinPopUp(Canvas g, int x, int y, Paint paint) {

		GraphicsUtil.drawBitmap(
				g,
				Constants.COIN_BAG.getImage(),
				x - (Constants.COIN_BAG.getWidth() >> 1),
				y - (Constants.COIN_BAG.getHeight() - (Constants.COIN_BAG
						.getHeight() >> 2)), 0, paint);

		Constants.FONT_MEDIUM.setColor(19);
		Constants.HUD_GTANTRA.DrawFrame(g, 59, x
				- ((getcoinFrameWidth() + Constants.FONT_MEDIUM
						.getStringWidth("  " + bonusCoins)) >> 1), y
				- (getcardHeight() >> 1), 0, paint);
		Constants.FONT_MEDIUM.drawString(
				g,
				"  " + bonusCoins,
				x
						- ((getcoinFrameWidth() + Constants.FONT_MEDIUM
								.getStringWidth("  " + bonusCoins)) >> 1)
						+ getcoinFrameWidth(),
				collectCoinTextRect[1]
						+ (collectCoinTextRect[3] - Constants.FONT_MEDIUM
								.getStringHeight("  " + bonusCoins) >> 1),
				0, paint);

		

		// When pressed, the button draws at 1.1x about the coin rect centre. The image uses
		// collectCardRect, which holds the same values as collectCoinRect.
		if (isCollectPressed) {
			g.save();
			g.scale(1.1f, 1.1f, collectCoinRect[0] + (collectCoinRect[2] >> 1),
					collectCoinRect[1] + (collectCoinRect[3] >> 1));
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON_IMG.getImage(),
					collectCardRect[0], collectCardRect[1], 0, paint);
			Constants.FONT_MEDIUM.setColor(19);
			Constants.FONT_MEDIUM.drawPage(g, collect, collectCoinRect[0],
					collectCoinRect[1], collectCoinRect[2], collectCoinRect[3],
					272, paint);
			g.restore();
			// iSBounusCoinsAssign limits the coin grant to once, even if the pressed state is
			// drawn again.
			if (!iSBounusCoinsAssign) {
				addBonusCoins();
			}

		} else {
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON_IMG.getImage(),
					collectCoinRect[0], collectCoinRect[1], 0, paint);
			Constants.FONT_MEDIUM.setColor(19);
			Constants.FONT_MEDIUM.drawPage(g, collect, collectCoinRect[0],
					collectCoinRect[1], collectCoinRect[2], collectCoinRect[3],
					272, paint);
		}
	}

	/**
	 * The flag is set before anything else, so a repeat call in the same match is skipped by the
	 * caller's check. It creates a type-0 coin collection from the screen centre and hands it to
	 * the HUD, which plays it.
	 */
	private void addBonusCoins() {
		iSBounusCoinsAssign = true;
		SoundManager.getInstance().playSound(7);
		GoogleAnalytics.eventsGratifications("Claim Coins");
		CoinCollection coincollection = new CoinCollection(0, bonusCoins);
		CoinColletionEffect blastEffectRef = new CoinColletionEffect();
		blastEffectRef.init(Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, 10,
				CoinColletionEffect.PARABOLIC_PATH_SPEED,
				CoinColletionEffect.LINE_WALER_SPEED, coincollection);
		coincollection.initBlast(blastEffectRef);
		Hud.getInstance().addCoinEffect(coincollection);
	}

	/**
	 * Called at frame 6 of an achievement pop-up. It sends achievementCoins as a type-1 coin
	 * collection from the pop-up's coin position.
	 */
	private void addAchievementsCoins() 
	{
		SoundManager.getInstance().playSound(7);
		CoinCollection coincollection = new CoinCollection(1, achievementCoins);
		CoinColletionEffect blastEffectRef = new CoinColletionEffect();
		blastEffectRef.init(MenuAchivementUnlock.getInstance()
				.getAcutalCoinX(), MenuAchivementUnlock.getInstance()
				.getAcutalCoinY(), 10,
				CoinColletionEffect.PARABOLIC_PATH_SPEED,
				CoinColletionEffect.LINE_WALER_SPEED, coincollection);
		coincollection.initBlast(blastEffectRef);
		Hud.getInstance().addCoinEffect(coincollection);
	}

	

	/**
	 * Turning the menu on resets its texts; turning it off only hides it. While it is on, touches
	 * and painting go to that menu.
	 */
	public void setMenuInteruptConnectioOccured(
			boolean isMenuInterruptionOccured1, String lblTitel, String lblInfo,
			String btnBottomText) {
		isInterruptConnectionOccured = isMenuInterruptionOccured1;
		if (isInterruptConnectionOccured) {
			MenuInterupConnection.getInstance().reset(lblTitel, lblInfo,
					btnBottomText);
		}
	}

	/**
	 * Language 6 uses a different colour. The text is the level-up label, a newline and the
	 * current XP level, centred on the whole screen.
	 */
	private void paintLevelUpPopUp(Canvas g, int x, int y, Paint paint) {
		if (MyGameCanvas.getInstance().getLocalization()
				.getLanguageSelected() == 6)
			Constants.FONT_EXTRA_BOLD.setColor(26);
		else
			Constants.FONT_EXTRA_BOLD.setColor(48);
		Constants.FONT_EXTRA_BOLD.drawPage(g, levelUPStr + "\n" + ShopConstants.getXpLevel(), 0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, 272, paint);
	}

	/**
	 * Prefixes the card name with FF for foot type 0 and BF for other types except 2, and only
	 * when language 1 is selected.
	 */
	private void paintCardPopUp(Canvas g, int x, int y, Paint paint) {
		if (addCardToMenu) {
			String cardFootTypeStr = "";
			if (GameCards.getCardFootType(cardID) != 2) {
				if (GameCards.getCardFootType(cardID) == 0)
					cardFootTypeStr = "FF ";
				else
					cardFootTypeStr = "BF ";
			}

			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1)
				cardFootTypeStr = "";

			PaintCards.paintCardsForUnlock(g, paint, false, 100, x
					- (getcardWidth() >> 1), y - (getcardHeight() >> 1),
					getcardWidth(), getcardHeight(), cardID, GameCards
							.getCardType(cardID), cardFootTypeStr
							+ GameCards.getCardName(cardID), GameCards
							.getCurrentLevel(cardID) + 1, GameCards
							.getTotalCollectedCards(cardID), GameCards
							.getMaxCardsToUpgradeLevel(GameCards
									.getCardType(cardID), GameCards
									.getCurrentLevel(cardID)), true, true,
					true, true);

			// A tap shows an ad at most once, only while isAdsShown is false and no help pop-up
			// blocks it. The pressed button is drawn for this one frame, then the reward is given
			// and the pop-up closes.
			if (isCollectPressed) {
				if(!isAdsShown && isAllPopupClosed()){
					isAdsShown = true;
					if (GameActivity.getInstance().getHeyzapCustom()
							.isAdsAvailbale()) {
						GameActivity.getInstance().getHeyzapCustom()
								.displayAd();

					}
				}
				g.save();
				g.scale(1.1f, 1.1f, collectCardRect[0]
						+ (collectCardRect[2] >> 1), collectCardRect[1]
						+ (collectCardRect[3] >> 1));
				GraphicsUtil.drawBitmap(g,
						Constants.REQUEST_BUTTON_IMG.getImage(),
						collectCardRect[0], collectCardRect[1], 0, paint);
				Constants.FONT_MEDIUM.setColor(19);
				Constants.FONT_MEDIUM.drawPage(g, collect, collectCardRect[0],
						collectCardRect[1], collectCardRect[2],
						collectCardRect[3], 272, paint);
				g.restore();
				GoogleAnalytics.eventsGratifications("Claim Reward");
				gaveReward();
				isCardCollect = false;
				isCollectPressed = false;

			} else {
				GraphicsUtil.drawBitmap(g,
						Constants.REQUEST_BUTTON_IMG.getImage(),
						collectCardRect[0], collectCardRect[1], 0, paint);
				Constants.FONT_MEDIUM.setColor(19);
				Constants.FONT_MEDIUM.drawPage(g, collect, collectCardRect[0],
						collectCardRect[1], collectCardRect[2],
						collectCardRect[3], 272, paint);
			}
		}

	}

	/**
	 * Each call dims the screen, draws the rotating glow and the star animation at (x, y), and
	 * advances the glow 4 degrees every second frame. A full turn takes 180 frames, then the angle
	 * wraps to 0.
	 */
	private void paintpopUpBg(Canvas g, int x, int y, Paint paint) {
		popUpCounter++;
		GraphicsUtil.fillRect(0.0f, 0.0f, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, 0xff000000, 230, g, paint);
		GraphicsUtil.paintRoatateImage(
				g,
				Constants.WIN_GLOW_STARS.getImage(),
				x - (Constants.WIN_GLOW_STARS.getWidth() >> 1),
				y - (Constants.WIN_GLOW_STARS.getHeight() >> 1), popUpAngle,
				paint);
		
		WinMenu.starAnim.render(g, x, y, Constants.winEAnimGroup, paint, true);
		
		
		if (popUpCounter % 2 == 0) {
			popUpAngle += 4;
		}
		if (popUpAngle >= 360) {
			popUpAngle = 0;
		}
	}

	/**
	 * x and y are the screen centre, and the centre-relative rectangles from load() are added to
	 * them. A win puts the glow and stars on the user picture, a loss puts them on the opponent's,
	 * and a draw has no glow or stars.
	 */
	public void paintEffects(Canvas g, boolean isWin, int x, int y,
			Paint paint) {
		counter++;
		
		if (!isDraw) {
			if (isWin) {

				userEffect.paint(g, x, Constants.SCREEN_HEIGHT, false, 0, paint);
				GraphicsUtil.paintRoatateImage(g,
						Constants.WIN_GLOW_STARS.getImage(), winX + x, y
								+ WinY, angle, paint);
				// The stars play once; after the animation ends only the glow keeps rotating.
				if(!WinMenu.starAnim.isAnimOver()){
					WinMenu.starAnim.render(g, x + userImgRect[0]
						+ (userImgRect[2] >> 1), y + userImgRect[1]
						+ (userImgRect[3] >> 1), Constants.winEAnimGroup, paint, false);					
				}

				coinEffect.paint(g, x, y, false, 0, paint);

				GraphicsUtil.drawBitmap(g, Constants.WIN_BAR.getImage(), barX,
						barY, 0, paint);

				if (counter % 2 == 0) {
					angle += 4;
				}
				if (angle >= 360) {
					angle = 0;
				}
			} else {
				userEffect.paint(g, x, Constants.SCREEN_HEIGHT, false, 0, paint);

				GraphicsUtil.paintRoatateImage(g,
						Constants.WIN_GLOW_STARS.getImage(), loseX + x, y
								+ loseY, angle, paint);
				
				if(!WinMenu.starAnim.isAnimOver()){
					WinMenu.starAnim.render(g, x + (oppImgRect[0])
						+ (oppImgRect[2] >> 1), y + oppImgRect[1]
								+ (oppImgRect[3] >> 1), Constants.winEAnimGroup, paint, false);
					
				}

				coinEffect.paint(g, x, y, false, 0, paint);

				GraphicsUtil.drawBitmap(g, Constants.WIN_BAR.getImage(), barX,
						barY, 0, paint);
				if (counter % 2 == 0) {
					angle += 4;
				}
				if (angle >= 360) {
					angle = 0;
				}
			}
		} else {

			userEffect.paint(g, x, Constants.SCREEN_HEIGHT, false, 0, paint);

			coinEffect.paint(g, x, y, false, 0, paint);

			GraphicsUtil.drawBitmap(g, Constants.WIN_BAR.getImage(), barX,
					barY, 0, paint);

		}
		// Each picture falls back to the default image until its resized copy exists.
		if (resizedMyProfilePic != null) {
			GraphicsUtil.drawBitmap(g, resizedMyProfilePic, x
					+ getUserImageX(), y + getUserImageY(), 0, paint);
		} else {
			GraphicsUtil.drawBitmap(g, defaultProfilePic, x
					+ getUserImageX(), y + getUserImageY(), 0, paint);

		}

		if (resizedOpponentProfilePic != null) {
			GraphicsUtil.drawBitmap(g, resizedOpponentProfilePic, x
					+ getOppImageX(), y + getOppImageY(), 0, paint);
		} else {
			GraphicsUtil.drawBitmap(g, defaultProfilePic, x
					+ getOppImageX(), y + getOppImageY(), 0, paint);
		}

		// Frame 56 is anchored at the user box's left edge and frame 57 at the opponent box's
		// right edge.
		Constants.HUD_GTANTRA.DrawFrame(g, 56, x
				+ userImgRect[0], y + userImgRect[1], 0, paint);
		Constants.HUD_GTANTRA.DrawFrame(g, 57, x
				+ oppImgRect[0] + oppImgRect[2], y + oppImgRect[1], 0, paint);

		Constants.FONT_COMMON.setColor(0x31);
		// The score line is runs/wickets for each side, for example "120/3  -  98/5".
		Constants.FONT_COMMON.drawPage(g, Hud.getGameScore() + "/"
				+ Hud.getUserWickets() + "  -  " + Hud.getOppnentGameScore()
				+ "/" + Hud.getOpponentWickets(), x + scoreRect[0], y
				+ scoreRect[1], scoreRect[2], scoreRect[3], 272,
				paint);

		Constants.FONT_MEDIUM.setColor(14);
		// The names "You" and "Anonymous" are matched ignoring case and replaced with localised
		// strings 115 and 320.
		if (Hud.getUserName().equalsIgnoreCase("You")) {
			Constants.FONT_MEDIUM.drawString(
					g, 
					(String) MyGameCanvas.getInstance().getVector().elementAt(115), 
					x + userNameRect[0] + (userNameRect[2] >> 1),
					y + userNameRect[1] + (userNameRect[3] >> 1), 
					272, 
					paint);
			
		} else {
			
			Constants.FONT_MEDIUM.drawString(
					g, 
					Hud.getUserName(), 
					x + userNameRect[0] + (userNameRect[2] >> 1),
					y + userNameRect[1] + (userNameRect[3] >> 1), 
					272, 
					paint);
		
		}
		if (Hud.getOpponentName().equalsIgnoreCase("Anonymous")) {
			Constants.FONT_MEDIUM.drawString(
					g, 
					(String) MyGameCanvas.getInstance().getVector().elementAt(320), 
					x + oppNameRect[0] + (oppNameRect[2] >> 1),
					y + oppNameRect[1] + (oppNameRect[3] >> 1), 
					272, 
					paint);
			
		} else {
			
			Constants.FONT_MEDIUM.drawString(
					g, 
					Hud.getOpponentName(), 
					x + oppNameRect[0] + (oppNameRect[2] >> 1),
					y + oppNameRect[1] + (oppNameRect[3] >> 1), 
					272, 
					paint);

		}

		// Languages 3 and 0 draw the overs label in colour 38; all others use 14.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==3  ||
				MyGameCanvas.getInstance().getLocalization().getLanguageSelected()==0){
			Constants.FONT_MEDIUM.setColor(38);
		}else{
			Constants.FONT_MEDIUM.setColor(14);
		}
		
		Constants.FONT_MEDIUM.drawPage(g, " " + overString + " " + Hud.getuserOvers(),
		x + overRect[0], y + overRect[1], overRect[2], overRect[3], 272,
		paint);
		
		
		Constants.FONT_COMMON.setColor(14);
		// The user's coin label shows rewardedCoins, which is 0 after the offline or forced-loss
		// override. The opponent's label shows the reward set in reset().
		Constants.FONT_COMMON.drawPage(g, " " + rewardedCoins, x + getUserCoinX(), y + getUserCoinY(),
				Constants.COLLSION_RECT_WIN_USER_COIN[2],
				Constants.COLLSION_RECT_WIN_USER_COIN[3], 257, paint);
		Constants.FONT_COMMON.drawPage(g, Hud.getOppnentReward() + " ", x + getOppCoinX(), y + getOppCoinY(),
				Constants.COLLSION_RECT_WIN_OPP_COIN[2],
				Constants.COLLSION_RECT_WIN_OPP_COIN[3], 258, paint);

		// A win puts the badge over the user side. A loss right-aligns it to the opponent box's
		// right edge plus PADDING. A draw centres the tie image. Until the animation ends,
		// decrement(0) runs every frame.
		if (!isDraw) {
			if (isWon) {
				if (isWinAnimOver) {
					GraphicsUtil.drawBitmap(g, Constants.WIINER.getImage(), x
							+ userWinnerRect[0], y + userWinnerRect[1], 0, paint);

				} else {
					g.save();
					decrement(0);
					
					// Only the win and draw paths honour visible, so the badge blinks there; the
					// loss path draws it every frame.
					if (visible) {
						g.scale(getControlScale(winCurrentPer),
								getControlScale(winCurrentPer), userWinnerRect[0]
										+ x
										+ (Constants.WIINER.getWidth() >> 1),
								userWinnerRect[1]
										+ y
										+ (Constants.WIINER.getHeight() >> 1));
						GraphicsUtil.drawBitmap(g, Constants.WIINER.getImage(),
								x + userWinnerRect[0], y + userWinnerRect[1], 0,
								paint);
					}
					g.restore();

				}

			} else {

				if (isWinAnimOver) {
					GraphicsUtil.drawBitmap(g, Constants.WIINER.getImage(),
							PADDING
									+ x
									+ oppWinnerRect[0]
									+ oppWinnerRect[2]
									- Constants.WIINER.getWidth(), y
									+ oppWinnerRect[1], 0, paint);
				} else {
					g.save();
					decrement(0);
					g.scale(getControlScale(winCurrentPer),
							getControlScale(winCurrentPer), PADDING
									+ x
									+ oppWinnerRect[0]
									+ oppWinnerRect[2]
									- (Constants.WIINER.getWidth() >> 1),
							oppWinnerRect[1] + y
									+ (Constants.WIINER.getHeight() >> 1));
					GraphicsUtil.drawBitmap(g, Constants.WIINER.getImage(),
							PADDING
									+ x
									+ oppWinnerRect[0]
									+ oppWinnerRect[2]
									- Constants.WIINER.getWidth(), y
									+ oppWinnerRect[1], 0, paint);
					g.restore();
				}

			}

		} else {

			if (isWinAnimOver) {
			
				// The tie image's top is userWinnerRect[1] plus a quarter of that same value,
				// below the screen-centre y.
				GraphicsUtil.drawBitmap(g, Constants.MATCH_TIE.getImage(), 
						x - (Constants.MATCH_TIE.getWidth() >> 1), 
						userWinnerRect[1] + y + (userWinnerRect[1] >> 2), 0, paint);
				
			} else {
				g.save();
				decrement(0);
				if (visible) {
					g.scale(getControlScale(winCurrentPer),
							getControlScale(winCurrentPer), x, userWinnerRect[1]
									+ y + (userWinnerRect[1] >> 2)
									+ (Constants.MATCH_TIE.getHeight() >> 1));
	
					GraphicsUtil.drawBitmap(g, Constants.MATCH_TIE.getImage(), 
							x - (Constants.MATCH_TIE.getWidth() >> 1), 
							userWinnerRect[1] + y + (userWinnerRect[1] >> 2), 0, paint);
				}

				g.restore();

			}

		}

		// The button row is hidden while the leaderboard is open. Each pressed button is drawn at
		// 1.1x for one frame, then acted on and unflagged.
		if (!isLeaderBordVisible) {
			// for home button
			if (!homePointerPressed) {

				GraphicsUtil.drawBitmap(g, Constants.HOME.getImage(),
						homeRect[0], homeRect[1], 0, paint);
			} else {
				g.save();
				g.scale(1.1f, 1.1f, homeRect[0] + (homeRect[2] >> 1),
						homeRect[1] + (homeRect[3] >> 1));
				GraphicsUtil.drawBitmap(g, Constants.HOME.getImage(),
						homeRect[0], homeRect[1], 0, paint);
				g.restore();

				// Home acts only outside the tutorial or at help step 13. The flag is cleared
				// either way, so other help steps drop the tap.
				if ((HelpPainter.isshowHelp
						&& HelpPainter.getCurrentIndex() == 13)
						|| !HelpPainter.isshowHelp) {
					GameActivity.getInstance().getHeyzapCustom().displayAd();
					onHomePressed(true);
				}
				homePointerPressed = false;
			}

			// for next button
			if (!nextPointerPressed) {
				GraphicsUtil.drawBitmap(g, Constants.NEXT.getImage(),
						nextRect[0], nextRect[1], 0, paint);
			} else {
				g.save();
				g.scale(1.1f, 1.1f, nextRect[0] + (nextRect[2] >> 1),
						nextRect[1] + (nextRect[3] >> 1));
				GraphicsUtil.drawBitmap(g, Constants.NEXT.getImage(),
						nextRect[0], nextRect[1], 0, paint);
				g.restore();
				onNextPressed();
				nextPointerPressed = false;
			}

			// for leader bord
			if (!leaderBordPressed) {
				GraphicsUtil.drawBitmap(g,
						Constants.IMG_LEADER_BORD_123.getImage(),
						leaderBordRect[0], leaderBordRect[1], 0, paint);
			} else {
				g.save();

				g.scale(1.1f, 1.1f,
						leaderBordRect[0] + (leaderBordRect[2] >> 1),
						leaderBordRect[1] + (leaderBordRect[3] >> 1));
				GraphicsUtil.drawBitmap(g,
						Constants.IMG_LEADER_BORD_123.getImage(),
						leaderBordRect[0], leaderBordRect[1], 0, paint);
				g.restore();
				// The leaderboard opens on the next paint through isButtonLeaderBoardPressed, not
				// here.
				isButtonLeaderBoardPressed = true;
				leaderBordPressed = false;
			}
		

			// for free video
			if (!AdsConstants.isRemoveRewardedAdsBuild) {
				if (!freeVideoPressed) {

					GraphicsUtil.drawBitmap(g,
							Constants.IMG_FREE_VIDEO.getImage(),
							freeVideoRect[0], freeVideoRect[1], 0, paint);
				} else {
					g.save();
					g.scale(1.1f, 1.1f, freeVideoRect[0]
							+ (freeVideoRect[2] >> 1), freeVideoRect[1]
							+ (freeVideoRect[3] >> 1));
					GraphicsUtil.drawBitmap(g,
							Constants.IMG_FREE_VIDEO.getImage(),
							freeVideoRect[0], freeVideoRect[1], 0, paint);
					g.restore();
					onFreeVideoPressed();
					freeVideoPressed = false;
				}
			}
			// for match summery
			if (!isButtonMatchSummeryPressed) {
				
			GraphicsUtil.drawBitmap(g, IMG_MATCH_SUMMERY, rectMatchSummary[0],
							rectMatchSummary[1],0, paint);

			} else {
				g.save(); 
				g.scale(1.1f, 1.1f,
						rectMatchSummary[0] + (rectMatchSummary[2] >> 1),
						rectMatchSummary[1] + (rectMatchSummary[3] >> 1));

				GraphicsUtil.drawBitmap(g, IMG_MATCH_SUMMERY, rectMatchSummary[0],
						rectMatchSummary[1],0, paint);

				g.restore();
				isActiveMatchSummaryPress = true;
				isButtonMatchSummeryPressed = false;
			}
		
			// The label is drawn unscaled over the button, whether it is pressed or not.
			Constants.FONT_MEDIUM.setColor(0x01);	
			Constants.FONT_MEDIUM.drawPage(g, strMatchSummery, rectMatchSummary[0], rectMatchSummary[1],
					rectMatchSummary[2], rectMatchSummary[3], 272, paint);
			
			// for replay button
			if (IS_SHOW_REMATCH_BUTTON) {
				if (!isButtonReplayPressed) {
					GraphicsUtil.drawBitmap(g,
							Constants.IMG_REPLAY.getImage(),
							rectReplay[0], rectReplay[1], 0, paint); 
				} else {
					g.save();
					g.scale(
							1.1f,
							1.1f,
							rectReplay[0]
									+ (rectReplay[2] >> 1), rectReplay[1]
									+ (rectReplay[3] >> 1));
					GraphicsUtil.drawBitmap(g,
							Constants.IMG_REPLAY.getImage(),
							rectReplay[0], rectReplay[1], 0, paint);
					g.restore();
					
					// The replay request goes out on the next paint through onReplayPressed.
					isActiveReplayButtonClick = true;
					isButtonReplayPressed = false;
				}
			}

		}
	}

	/**
	 * True once canNotShowHelp is cleared; reset() sets that only on a win.
	 */
	public boolean isAllPopupClosed() {

		return !canNotShowHelp;

	}

	/**
	 * Win_ID sets the percentage to 100, so the badge never zooms; it only blinks. blinkCounter
	 * values 0–5 of each 12 are visible and 6–11 hidden, and after 39 calls the animation ends
	 * visible. The other ids shrink by 40 down to 100.
	 */
	public void decrement(int id) {

		switch (id) {
		case Win_ID:
			winCurrentPer = 100.0f;
			if (blinkCounter % 12 == 0 || blinkCounter % 12 == 1
					|| blinkCounter % 12 == 2 || blinkCounter % 12 == 3
					|| blinkCounter % 12 == 4 || blinkCounter % 12 == 5) {
				visible = true;
			} else {
				visible = false;
			}

			if (!isWinAnimOver && blinkCounter < 38) {
				blinkCounter++;

			} else {
				isWinAnimOver = true;
				visible = true;
				blinkCounter = 0;
				// After a won match's blink, the user effect polygon turns grey; reset() restores
				// its original colour.
				if (!isDraw && isWon) {
					((EPolygon) ((TimeFrame) ((EffectLayer) userEffect.getEffectLayers().elementAt(2))
							.getTimeFrames().get(0)).getShapes()
							.firstElement()).setBgColor(0x59666666);
				}
			}
			break;

		case Level_ID:
			levelCurrentPer -= speedZoomPersent;
			if (levelCurrentPer <= 100) {
				levelCurrentPer = 100;
				if (!isLevelAnimOver) {
					// The level-up screen event is logged only on the step that first reaches 100.
					GoogleAnalytics.eventsscreen("Level Up");
				}
				isLevelAnimOver = true;
			}
			break;

		case Card_ID:
			cardCurrentPer -= speedZoomPersent;
			if (cardCurrentPer <= 100) {
				cardCurrentPer = 100;
				isCardAnimOver = true;
			}
			break;

		case Coin_ID:
			coinCurrentPer -= speedZoomPersent;
			if (coinCurrentPer <= 100) {
				coinCurrentPer = 100;
				isCoinAnimOver = true;
			}
			break;

		}
	}

	/**
	 * Converts a percentage to a scale factor: 300 gives 3.0 and 100 gives 1.0.
	 */
	public float getControlScale(float currentsteps) {
		return currentsteps / 100;
	}

	private int getUserImageX() {
		return userImgRect[0] + Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[0];
	}

	private int getUserImageY() {
		return userImgRect[1] + Constants.COLLSION_RECT_WIN_USER_PROFILE_PIC[1];
	}

	/**
	 * Opponent positions are measured from the opponent box's right edge; user positions from the
	 * user box's left edge.
	 */
	private int getOppImageX() {
		return oppImgRect[0] + oppImgRect[2]
				+ Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[0];
	}

	private int getOppImageY() {
		return oppImgRect[1] + Constants.COLLSION_RECT_WIN_OPP_PROFILE_PIC[1];
	}

	private int getUserCoinX() {
		return userImgRect[0] + Constants.COLLSION_RECT_WIN_USER_COIN[0];
	}

	private int getUserCoinY() {
		return userImgRect[1] + Constants.COLLSION_RECT_WIN_USER_COIN[1];
	}

	private int getOppCoinX() {
		return oppImgRect[0] + oppImgRect[2]
				+ Constants.COLLSION_RECT_WIN_OPP_COIN[0];
	}

	private int getOppCoinY() {
		return oppImgRect[1] + Constants.COLLSION_RECT_WIN_OPP_COIN[1];
	}

	/**
	 * Touches go first to rematch, summary and leaderboard (only outside help), then to the
	 * interrupted menu, then to the HUD. Only touches the HUD doesn't consume reach the result
	 * screen.
	 */
	public void pointerPressed(int x, int y) {

		if (!HelpPainter.isshowHelp && isRematchButtonClick) 
		{
		
			RematchMenu.getInstance().pointerPressed(x, y);
			
		} else 
			if (!HelpPainter.isshowHelp && isMenuMatchSummery) 
			{
				MenuMatchSummery.getInstance().pointerPressed(x, y);
				
			} else 
				if (!HelpPainter.isshowHelp && isLeaderBordVisible) 
				{
					LeaderBoard.getInstance().pointerPressed(x, y);

				} else 
					if (isInterruptConnectionOccured) 
					{
						MenuInterupConnection.getInstance().pointerPressed(x, y);

					} else 
						if (!Hud.getInstance().pointerPressed(x, y)) 
						{

							// Result touches wait for the winner animation, are blocked at help
							// step 9, and are ignored while a collect press is pending.
							if (isWinAnimOver
									&& !(HelpPainter.isshowHelp && HelpPainter
											.getCurrentIndex() == 9)
											&& !isCollectPressed) {
								// With a level-up pending, any touch after the zoom dismisses it,
								// and at help step 10 it also advances the tutorial.
								if (isLevelUp) 
								{
									if (isLevelAnimOver) 
									{
										isLevelUp = false;
										if (HelpPainter.IsshowHelp()
												&& HelpPainter.getCurrentIndex() == 10) {
											HelpPainter
													.setCurrentIndex(HelpPainter
															.getCurrentIndex() + 1);
										}
									}
								} else 
								{
									if (isCoinCollect) 
									{
										// Touches are swallowed while the coin pop-up is still
										// zooming, so buttons can't be hit through it.
										if (!isCoinAnimOver) {
											return;
										}
										// The collect hit area starts at the button's x and half
										// its height above it, and is twice as wide and tall. A
										// (300, 400, 100, 40) button accepts x 300–500 and y
										// 380–460.
										if (Util.isInRect(
												collectCoinRect[0],
												collectCoinRect[1]
														- (collectCoinRect[3] >> 1),
												collectCoinRect[2] << 1,
												(collectCoinRect[3]) << 1,
												x, y)) {
											isCollectPressed = true;
											return;
										}
									} else if (isCardCollect) 
									{
										if (!isCardAnimOver) {
											return;
										}
										// At help step 11 any touch counts as collecting the card.
										if (HelpPainter.isshowHelp
												&& HelpPainter.getCurrentIndex() == 11) 
										{
											isCollectPressed = true;
											return;
										}
										if (Util.isInRect(
												collectCardRect[0],
												collectCardRect[1]
														- (collectCardRect[3] >> 1),
												collectCardRect[2] << 1,
												collectCardRect[3] << 1,
												x, y)) 
										{
											isCollectPressed = true;
											return;
										}
									}

									// a touch that missed the collect button goes on to the menu buttons
									if (!homePointerPressed && !nextPointerPressed && !leaderBordPressed
											&& Util.isInRect(
													homeRect[0]
															- (homeRect[2] >> 1),
													homeRect[1]
															- (homeRect[3] >> 1),
													homeRect[2] << 1,
													homeRect[3] << 1, x, y)) {
										// Button hit areas reach half a button beyond each side.
										// Home at (20, 700) sized 80x80 accepts x -20–140 and y
										// 660–780. A press registers only when no other button is
										// pending.
										homePointerPressed = true;
									} else if (!homePointerPressed && !nextPointerPressed && !leaderBordPressed
											&& Util.isInRect(
													nextRect[0]
															- (nextRect[2] >> 1),
													nextRect[1]
															- (nextRect[3] >> 1),
													nextRect[2] << 1,
													nextRect[3] << 1, x, y)) {
										nextPointerPressed = true;
									} else if (!homePointerPressed && !nextPointerPressed && !leaderBordPressed
											&& Util.isInRect(
													rectMatchSummary[0],
													rectMatchSummary[1],
													rectMatchSummary[2],
													rectMatchSummary[3], x, y)) {
										// The match-summary hit area is the exact drawn rectangle,
										// unlike the others.
										isButtonMatchSummeryPressed = true;
									} else if (IS_SHOW_REMATCH_BUTTON
											&& !homePointerPressed && !nextPointerPressed && !leaderBordPressed
											&& Util.isInRect(
													rectReplay[0]
															- (rectReplay[2] >> 1),
													rectReplay[1]
															- (rectReplay[3] >> 1),
													rectReplay[2] << 1,
													rectReplay[3] << 1, x, y)) {
										isButtonReplayPressed = true;
									} else if (!homePointerPressed && !leaderBordPressed && !nextPointerPressed
											&& Util.isInRect(
													leaderBordRect[0]
															- (leaderBordRect[2] >> 1),
													leaderBordRect[1]
															- (leaderBordRect[3] >> 1),
													leaderBordRect[2] << 1,
													leaderBordRect[3] << 1, x, y)) {
										// Leaderboard and free video need a connection; without
										// one, string 289 is shown and no flag is set.
										if (GameActivity.checkInternetConnection()) {
											leaderBordPressed = true;
										} else {
											GameActivity.DisplayMsgForToastShow((String) MyGameCanvas
													.getInstance().getVector().elementAt(289));
										}
									} else if (!AdsConstants.isRemoveRewardedAdsBuild
											&& !freeVideoPressed && !homePointerPressed
											&& !leaderBordPressed && !nextPointerPressed
											&& Util.isInRect(
													freeVideoRect[0]
															- (freeVideoRect[2] >> 1),
													freeVideoRect[1]
															- (freeVideoRect[3] >> 1),
													freeVideoRect[2] << 1,
													freeVideoRect[3] << 1, x,
													y)) {
										if (GameActivity.checkInternetConnection()) {
											freeVideoPressed = true;
										} else {
											GameActivity.DisplayMsgForToastShow((String) MyGameCanvas
													.getInstance().getVector().elementAt(289));
										}
									}
								}

							}
						}

	}

	/**
	 * Uses the same overlay routing as pointerPressed. The result screen itself does nothing on
	 * release, because its actions fire from paint.
	 */
	public void pointerReleased(int x, int y) {
		if (!HelpPainter.isshowHelp && isRematchButtonClick) 
		{
			RematchMenu.getInstance().pointerReleased(x, y);
		} else 
			if (!HelpPainter.isshowHelp && isMenuMatchSummery) 
			{
				MenuMatchSummery.getInstance().pointerReleased(x, y);
				
			} else 
				if (!HelpPainter.isshowHelp && isLeaderBordVisible) 
				{
					LeaderBoard.getInstance().pointerReleased(x, y);

				} else 
					if (isInterruptConnectionOccured)
					{
						MenuInterupConnection.getInstance().pointerReleased(x, y);

					} else 
						if (!Hud.getInstance().pointerReleased(x, y))
						{

						}
	}

	/**
	 * Only overlays and the HUD handle drags; the result screen ignores them.
	 */
	public void pointerDragged(int x, int y) {
		if (!HelpPainter.isshowHelp && isRematchButtonClick)
		{
			RematchMenu.getInstance().pointerDragged(x, y);
		} else 
			if (!HelpPainter.isshowHelp && isMenuMatchSummery) 
			{
				MenuMatchSummery.getInstance().pointerDragged(x, y);
				
			} else 
				if (!HelpPainter.isshowHelp && isLeaderBordVisible)
				{
					LeaderBoard.getInstance().pointerDragged(x, y);

				} else 
					if (isInterruptConnectionOccured) 
					{
						MenuInterupConnection.getInstance().pointerDragged(x, y);

					} else 
						if (!Hud.getInstance().pointerDragged(x, y)) 
						{

						}
	}

	/**
	 * Size of frame 59, which paintCoinPopUp draws before the coin count.
	 */
	private int getcoinFrameWidth() {
		return Constants.HUD_GTANTRA.getFrameWidth(59);
	}

	private int getcoinFrameHeight() {
		return Constants.HUD_GTANTRA.getFrameHeight(59);
	}

	/**
	 * Size of frame 6, used to centre the card pop-up and the collect rectangles.
	 */
	private int getcardWidth() {
		return Constants.HUD_GTANTRA.getFrameWidth(6);
	}

	private int getcardHeight() {
		return Constants.HUD_GTANTRA.getFrameHeight(6);
	}

	public void unload() {

	}

	/**
	 * Closes the coin pop-up and clears the pending press. isAllPopupClosed() then returns true.
	 */
	public void resetPopup() {
		isCoinCollect = false;
		isCollectPressed = false;
		canNotShowHelp = false;

	}

	public void setLeaderBordVisible(boolean isLeaderBordVisible) {
		this.isLeaderBordVisible = isLeaderBordVisible;
	}

	/**
	 * Only opening resets the frame counter and the pop-up text and stores the coins to grant;
	 * closing just hides it.
	 */
	private void setMenuAchievementUnlock(boolean isMenuAchievementUnlock,
			String title, String conditionInfo, int coinsCount) {
		this.isMenuAchievementUnlock = isMenuAchievementUnlock;
		if (this.isMenuAchievementUnlock) {
			achievementCoins = coinsCount;

			counterMenuAchievementUnlock = 0;
			MenuAchivementUnlock.getInstance().reset(title, conditionInfo);
		}
	}

	public boolean isMenuAchievementUnlock() {
		return isMenuAchievementUnlock;
	}

	public boolean isInterruptConnectionOccured() {
		return isInterruptConnectionOccured;
	}

	/**
	 * Queued data for one achievement pop-up; addAchivement opens it on the singleton.
	 */
	class Achivement {
		String title;
		String contionInfo;
		int coinsCount;

		public Achivement(String title, String contionInfo, int coinsCount) {
			this.title = title;
			this.contionInfo = contionInfo;
			this.coinsCount = coinsCount;
		}

		public void addAchivement() {
			WinMenu.getInstance().setMenuAchievementUnlock(true, title,
					contionInfo, coinsCount);

		}
	}

	public boolean isLevelAnimOver() {
		return isLevelAnimOver;
	}

	public boolean isCardAnimOver() {
		return isCardAnimOver;
	}

	public boolean isCoinAnimOver() {
		return isCoinAnimOver;
	}

	public boolean isWinAnimOver() {
		return isWinAnimOver;
	}

	public boolean isLeaderBoardButtonPressed() {
		return isLeaderBoardButtonPressed;
	}

	public void setLeaderBoardButtonPressed(boolean isLeaderBoardButtonPressed) {
		this.isLeaderBoardButtonPressed = isLeaderBoardButtonPressed;
	}

	/**
	 * Queues the pop-up; paint opens queued entries one at a time in the order added.
	 */
	public void addAchivement(String title, String contionInfo, int coinsCount) {
		achivementList.add(new Achivement(title, contionInfo, coinsCount));

	}

	/**
	 * Stores the card index. For a real card it gives the help text the name, prefixed with
	 * localised strings 61 or 62 by foot type, only in language 1.
	 */
	public void setUnlockableCardIndex(int unlockCardIndex) {
		cardID = unlockCardIndex;
		if (unlockCardIndex != -1) {

			String cardFootTypeStr = "";
			if (GameCards.getCardFootType(unlockCardIndex) != 2) {
				if (GameCards.getCardFootType(unlockCardIndex) == 0)
					cardFootTypeStr =  (String) MyGameCanvas.getInstance().getVector().elementAt(61)+ " ";
				else
					cardFootTypeStr =  (String) MyGameCanvas.getInstance().getVector().elementAt(62) + " ";
			}

			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1)
				cardFootTypeStr = "";
			
			HelpDeseigner.replaceText(cardFootTypeStr
					+ GameCards.getCardName(unlockCardIndex));
		}
	}

	/**
	 * While set, paintPopUp draws nothing unless the loss was forced.
	 */
	public void setInterruptedPopup(boolean b) {
		showInterruptedPopup = b;

	}
	
	/**
	 * Against a bot no network event is sent, but the rematch menu still enters state 2 and starts
	 * its waiting timer.
	 */
	private void sendReplayRequest() 
	{
		if (!Constants.IsPlayingBot) {
			WarpController.getInstance().updateProperty(WarpController.REMATCH_REQUEST_EVENT, 0, 0);
		}

		RematchMenu.getInstance().setRematchState(2);
		RematchMenu.getInstance().setWaitingTimer();
	}

	/**
	 * If our own request is already pending (state 2), the incoming request is accepted at once
	 * and the rematch starts. Otherwise the incoming-request overlay opens in state 1 with a
	 * response timer that paint checks every frame.
	 */
	public void showRematchRequestPopup() {
		GameActivity.DisplayMsgForToastShow("request Received");

		if (RematchMenu.getInstance().getRematchState() == 2) {

			WarpController.getInstance().updateProperty(
					WarpController.REMATCH_REQUEST_ACCEPTED_EVENT, 0, 0);
			WinMenu.getInstance().gotoReMatch();
		} else {
			isRematchButtonClick = true;
			RematchMenu.getInstance().setRematchState(1);
			RematchMenu.getInstance().setResponseTimer();
		}
	}

	public void rematchRequestAccepted() {
		gotoReMatch();
	}

	/**
	 * State 0 goes back to the menu's idle state.
	 */
	public void rematchRequestRejected() {
		RematchMenu.getInstance().setRematchState(0);
	}

	/**
	 * Like onNextPressed, but it marks the canvas as a rematch, doesn't call
	 * disconnectOnlineMatch, and closes the rematch overlay last.
	 */
	public void gotoReMatch()
	{
		Analytics.logEventWithData(
				"Result Screen Next Match Button Pressed",
				new String[] { "user id", "total coins" },
				new String[] {
						FlurryAnalyticsData.getInstance().getUserID(),
						"" + ShopConstants.getCoins() });

		GoogleAnalytics.eventsPlay("Replay Button");

		Hud.getInstance().removeEffect();
		stopSound();

		MyGameEngine.getInstance().stopCrowdSound();
		isCalculationComplete = false;
		Hud.resetOpponent();
		Hud.resetUser();
		GameAchievement.reset();
		Hud.getInstance().removeEffect();

		if (UserProfileInformation.getInstance().isDataStoredSuccessfully()
				&& !HelpPainter.isshowHelp) {
			UserProfileInformation.getInstance().updateUser();
		}
		MyGameCanvas.setIsRematchClick(true);
		MyGameCanvas.setMyGameCanvasState(10);
		disableRequestPopup();
	}

	public void disableRequestPopup() {
		isRematchButtonClick = false;
	}
	
	/**
	 * Static flag, so the button stays hidden until the next reset() shows it.
	 */
	public void disableReplayButton() {
		IS_SHOW_REMATCH_BUTTON = false;
	}
	
}
