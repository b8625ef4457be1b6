/*
 * Keeps the top-bar HUD for menus and the in-game scoreboard, together with the match state they
 * show: runs, balls, wickets, per-ball results, names, levels and profile pictures for the player
 * and the opponent. A single shared Hud instance holds layout rectangles and coin-effect state,
 * while match data lives in static fields that addUserScore, addOpponentScore and addAIRun update
 * ball by ball. load() must run before painting because it computes every rectangle from the
 * Constants tables, and reset(title, info) must run before the menu painters because it sets up
 * the title and info text. The pointer handlers open the store from the plus button. loadRms()
 * restores the saved name and picture link, which setUserName and setMyProfilePicLink write back.
 */
package com.braranix.sachinsagalite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.effectengine.EPolygon;
import com.garlevel.exchangecard.Constant;
import com.garlevel.gamehelper.GameAchievement;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.hudeffect.CoinCollection;
import com.garlevel.menu.ScoreSaver;
import com.garlevel.menu.Store;
import com.garlevel.menu.WinMenu;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplayer.WarpController;
import com.garlevel.multiplayerutility.DownloadImagesTask;

import java.util.Vector;

/**
 * Implements EffectHelperCallBack so that the run and wicket effect helpers can report back
 * through effectOver and effectGoingToOver, which clear the painted effect and pause the timing
 * bar during help.
 */
public class Hud implements EffectHelperCallBack {

	/**
	 * Layout values written by load() and reset(); the two anchor fields are passed unchanged as
	 * the anchor argument of drawPage or drawString.
	 */
	private int titleH, titleAchor, titleX, titleY, infoX, infoY, infoH, infoAnchor, hudInfoStartX, topHudW,
			topHudH, userX, userY, coinHudX, coinHudY, userNameX, userNameY, userNameH, usernameW, coinX, coinY, coinW, coinH;
	/**
	 * Set by pointerPressed only when the press falls inside the plus rectangle, and cleared at
	 * the start of every press.
	 */
	private boolean plusButtonPressed;

	/**
	 * Rectangle of the coin frame that pulses. Its x is an offset added to coinHudX, which load()
	 * sets to SCREEN_WIDTH, so the table offset is measured from the right screen edge.
	 */
	private int coinFrameX, coinFrameY, coinFrameWidth, coinFrameheight;
	private int xpCountX, xpCountY, xpCountW, xpCountH;
	/**
	 * Static so that the static get_XPBar_X/get_XPBar_Y can read them; they stay 0 until load()
	 * has run once.
	 */
	private static int xpLevelX, xpLevelY, xpLevelFrameW, xpLevelFrameH;
	/**
	 * Frame counter for the coin pulse. Only the paint where it is 0 draws the enlarged coin, and
	 * the pulse ends once it passes 2.
	 */
	private int coinCounter;
	private boolean isCoinScale;

	static int countRun;
	private static int ScoreHudWidth = Util.getScaleValue(250, Constants.xScale);
	private static int ScoreHudHeight = Util.getScaleValue(40, Constants.yScale);
	private static int scoreStrockSize = Util.getScaleValue(30, Constants.yScale);
	private int xpadding = Util.getScaleValue(1, Constants.xScale);
	private int ypadding = Util.getScaleValue(4, Constants.yScale);
	
	public static final int NO_ANY_EFFECT = -4;

	/**
	 * Coin-collection effects in flight: update() advances them and drops finished ones,
	 * paintEffectVector draws them, and load() or removeEffect clears them.
	 */
	private Vector<CoinCollection> coinEffectVectr = new Vector<CoinCollection>();

	public void removeEffect() {
		coinEffectVectr.removeAllElements();
	}

	int x1 = Util.getScaleValue(5, Constants.xScale);
	int y1 = Util.getScaleValue(130, Constants.yScale);

	int x2 = Util.getScaleValue(5, Constants.xScale);
	int y2 = Util.getScaleValue(130, Constants.yScale);
	int x3 = Util.getScaleValue(5, Constants.xScale);
	int y3 = Util.getScaleValue(130, Constants.yScale);
	int x4 = Util.getScaleValue(5, Constants.xScale);
	int y4 = Util.getScaleValue(130, Constants.yScale);
	/**
	 * Shared flash animation for the opponent's 4s and 6s. load() clones it from the win animation
	 * group; if that lookup throws, the catch leaves whatever value was already here.
	 */
	private static ENAnimation scoregetEffect = null;

	private String title, info;
	String waitingStr;
	/**
	 * Created lazily by getInstance(); its layout fields stay zero until load() runs.
	 */
	private static Hud instance = null;
	private static String type = "";
	/**
	 * Set through the static setters and cleared together by resetHUd.
	 */
	private static int gridId = 0, bowlingGridID = 0;
	/**
	 * Bitmap drawn by paintHud for either player whose resized picture is still null.
	 */
	private static Bitmap defaultProfilePic = null;

	private int waitingW, watingX, waitingY, waitingH;

	/**
	 * Clears only type and the two grid ids; scores, names and pictures are kept.
	 */
	public void resetHUd() {
		type = "";
		gridId = 0;
		bowlingGridID = 0;
	}

	public void addCoinEffect(CoinCollection coinEffect) {
		coinEffectVectr.add(coinEffect);
	}

	public static Hud getInstance() {
		if (instance == null) {
			instance = new Hud();
		}

		return instance;
	}

	private Hud() {

	}

	/**
	 * Prepares the HUD for a fresh screen: clears coin effects, clones the flash animation and
	 * converts each Constants rectangle, laid out as {x, y, width, height}, into fields.
	 * paintMenuHud, paint and the pointer handlers all rely on these fields.
	 */
	public void load() {
		coinEffectVectr.removeAllElements();
		coinCounter = 0;

		try {
			// The clone gives this HUD its own playback state, so reset() and render() in
			// setScoreAddedEffect do not disturb the animation in the shared group.
			scoregetEffect = Constants.winEAnimGroup.getAnimation(Constants.SCORE_FLASH_ANIM_ID).clone();
		} catch (Exception e) {
		}
		isPlayScoreCollectionEffect = false;
		// The font object is shared, so this style stays in force for all text drawn afterwards by
		// any caller.
		Constants.FONT_MEDIUM.setFontStyle(3);
		topHudW = Constants.TOP_HUD.getWidth();
		topHudH = Constants.TOP_HUD.getHeight();

		// For language index 6 the text area follows the strip image width and a fixed scaled
		// height of 92 instead of the top HUD image.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {

			topHudW = Constants.HUD_STRIP_IMG.getWidth();
			topHudH = Util.getScaleValue(92, Constants.yScale);

		}

		userY = 0;
		userX = 0;

		coinHudY = 0;
		// The coin block is anchored at the right screen edge, and the currency, coin-frame and
		// plus offsets below are all added to it.
		coinHudX = Constants.SCREEN_WIDTH;

		userNameX = userX + Constants.COLLSION_RECT_FOR_USER_NAME[0];
		userNameY = userY + Constants.COLLSION_RECT_FOR_USER_NAME[1];
		usernameW = Constants.COLLSION_RECT_FOR_USER_NAME[2];
		userNameH = Constants.COLLSION_RECT_FOR_USER_NAME[3];

		coinX = coinHudX + Constants.COLLSION_RECT_FOR_CURRENCY_HUD[0];
		coinY = coinHudY + Constants.COLLSION_RECT_FOR_CURRENCY_HUD[1];
		coinW = Constants.COLLSION_RECT_FOR_CURRENCY_HUD[2];
		coinH = Constants.COLLSION_RECT_FOR_CURRENCY_HUD[3];

		// XP count and XP level rectangles are used as absolute screen positions, without an
		// origin added.
		xpCountX = Constants.COLLSION_RECT_FOR_XP_COUNT[0];
		xpCountY = Constants.COLLSION_RECT_FOR_XP_COUNT[1];
		xpCountW = Constants.COLLSION_RECT_FOR_XP_COUNT[2];
		xpCountH = Constants.COLLSION_RECT_FOR_XP_COUNT[3];

		xpLevelX = Constants.COLLSION_RECT_FOR_XP_LEVEL[0];
		xpLevelY = Constants.COLLSION_RECT_FOR_XP_LEVEL[1];
		xpLevelFrameW = Constants.COLLSION_RECT_FOR_XP_LEVEL[2];
		xpLevelFrameH = Constants.COLLSION_RECT_FOR_XP_LEVEL[3];

		coinFrameX = coinHudX + Constants.COLLSION_RECT_FOR_COIN_MAGE_IN_HUD[0];
		coinFrameY = coinHudY + Constants.COLLSION_RECT_FOR_COIN_MAGE_IN_HUD[1];
		coinFrameWidth = Constants.COLLSION_RECT_FOR_COIN_MAGE_IN_HUD[2];
		coinFrameheight = Constants.COLLSION_RECT_FOR_COIN_MAGE_IN_HUD[3];

		// Hit area of the plus button, tested by pointerPressed, pointerReleased and
		// pointerDragged.
		plusX = coinHudX + Constants.COLLSION_RECT_FOR_PLUS_CONTROL[0];
		plusY = coinHudY + Constants.COLLSION_RECT_FOR_PLUS_CONTROL[1];
		plusW = Constants.COLLSION_RECT_FOR_PLUS_CONTROL[2];
		plusH = Constants.COLLSION_RECT_FOR_PLUS_CONTROL[3];

		// Centres the waiting box horizontally and keeps its bottom CARD_PADDING above the screen
		// bottom. Example: width 800, height 480, text 200x30, padding 10 gives w 210, x 295, h
		// 40, y 480-50=430.
		waitingStr = (String) MyGameCanvas.getInstance().getVector().elementAt(91);
		Constants.FONT_MEDIUM.setColor(19);
		waitingW = Constants.FONT_MEDIUM.getStringWidth(waitingStr) + Constants.CARD_PADDING;
		watingX = (Constants.SCREEN_WIDTH - waitingW) >> 1;
		waitingH = Constants.FONT_MEDIUM.getStringHeight(waitingStr) + Constants.CARD_PADDING;
		waitingY = (Constants.SCREEN_HEIGHT - (waitingH + Constants.CARD_PADDING));

		clipPathForPic = null;
		// Builds the clip path from shape 21 of the finding-opponent effect, moved to the
		// profile-picture origin. Both menu painters clip the picture to this shape.
		clipPathForPic = (com.garlevel.effectengine.Util.getPath((EPolygon) com.garlevel.effectengine.Util.findShape(Constants.findingOpponentEffect, 21), Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[0] + 0, Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[1] + 0));

	}
	/**
	 * Reloads the level and waiting strings from the localized string vector and repeats load()'s
	 * waiting-box layout with the new text width. A userName that differs from Constant.MY_NAME is
	 * reset to the "You" placeholder, which the painters replace with localized element 115.
	 */
	public void  resetAllText() {
		
	
	LevelStr = (String) MyGameCanvas.getInstance().getVector().elementAt(75);
	waitingStr = (String) MyGameCanvas.getInstance().getVector().elementAt(91);
	if(!userName.equals(Constant.MY_NAME))
	userName ="You";
	waitingStr = (String) MyGameCanvas.getInstance().getVector().elementAt(91);
	Constants.FONT_MEDIUM.setColor(19);
	waitingW = Constants.FONT_MEDIUM.getStringWidth(waitingStr) + Constants.CARD_PADDING;
	watingX = (Constants.SCREEN_WIDTH - waitingW) >> 1;
	waitingH = Constants.FONT_MEDIUM.getStringHeight(waitingStr) + Constants.CARD_PADDING;
	waitingY = (Constants.SCREEN_HEIGHT - (waitingH + Constants.CARD_PADDING));
	
	}

	/**
	 * Draws the in-game HUD, and only in engine internal state 10 adds the waiting box. The box is
	 * filled, then outlined, then given its text, so the text ends up on top.
	 */
	public void paint(Canvas c, Paint p) {
		paintHud(c, p);
		if (MyGameEngine.getInstance().getInternalState() == 10) {
			p.setColor(-16777216);
			GraphicsUtil.fillRect(watingX, waitingY, waitingW, waitingH, c, p);
			p.setColor(-1);
			GraphicsUtil.drawRect(watingX, waitingY, waitingW, waitingH, c, p);
			Constants.FONT_MEDIUM.setColor(19);
			Constants.FONT_MEDIUM.drawPage(c, waitingStr, watingX, waitingY, waitingW, waitingH, 272, p);

		}
	}

	/**
	 * Kept apart from paint() so that the caller decides whether coin effects are layered above or
	 * below other screen content.
	 */
	public void paintEffectVector(Canvas c, Paint p) {
		for (int j = 0; j < coinEffectVectr.size(); j++) {
			CoinCollection eff = coinEffectVectr.elementAt(j);
			eff.paint(c, p);
		}

	}

	/**
	 * Advances every coin effect, then removes at most one finished effect per call. The break is
	 * needed because removeElementAt shifts later elements down one index, so continuing the loop
	 * would skip the next element. Other finished effects are removed on later calls. A finished
	 * coin of type 0 also resets the win menu popup.
	 */
	public void update() {
		for (int j = 0; j < coinEffectVectr.size(); j++) {
			CoinCollection eff = (CoinCollection) coinEffectVectr.elementAt(j);
			eff.update();
		}

		for (int j = 0; j < coinEffectVectr.size(); j++) {
			CoinCollection eff = (CoinCollection) coinEffectVectr.elementAt(j);

			if (eff.isLineOver()) {
				coinEffectVectr.removeElementAt(j);
				if (eff.getCoinType() == 0) {
					WinMenu.getInstance().resetPopup();
				}
				break;
			}
		}
	}

	/**
	 * Lays out title and info for the menu painters. Both arguments must be non-null, since
	 * equalsIgnoreCase is called on them; pass "" for an absent part. Example with both present,
	 * topHudH 100, HUD_PADDING 5, CARD_PADDING 10: titleY 5, titleH 50, infoY 50+10+10=70, infoH
	 * 50-15=35. With only a title: titleY 0, titleH 95.
	 */
	public void reset(String _title, String _info) {
		// Stops the score flash and points it back at the first opponent slot for the new screen.
		counterEffect = 0;
		isPlayScoreCollectionEffect = false;
		this.title = _title;
		this.info = _info;
		titleX = (Constants.SCREEN_WIDTH - Constants.TOP_HUD.getWidth()) >> 1;
		infoX = titleX;
		topHudW = Constants.TOP_HUD.getWidth();
		topHudH = Constants.TOP_HUD.getHeight();
		// Language index 6 in canvas state 11 uses the strip image width and a scaled height of
		// 92, the same as in load().
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				&& MyGameCanvas.getMyGameCanvasState() == 11) {

			topHudW = Constants.HUD_STRIP_IMG.getWidth();
			topHudH = Util.getScaleValue(92, Constants.yScale);

		}

		if (!title.equalsIgnoreCase("") && !info.equalsIgnoreCase("")) {
			hudInfoStartX = Constants.SCREEN_WIDTH >> 1;
			titleY = Constants.HUD_PADDING;
			titleH = (topHudH >> 1);
			infoY = (topHudH >> 1) + Constants.CARD_PADDING + (Constants.HUD_PADDING << 1);
			infoH = (topHudH >> 1) - (Constants.HUD_PADDING + Constants.CARD_PADDING);
			titleAchor = 24;
			infoAnchor = 20;
		} else if (!title.equalsIgnoreCase("")) {
			titleY = 0;
			titleH = topHudH - Constants.HUD_PADDING;
			titleAchor = 272;
		} else if (!info.equalsIgnoreCase("")) {
			infoY = 0;

			infoH = topHudH - Constants.HUD_PADDING;
			titleAchor = 272;
		}

		// Applied after the branches above so that for language 6 in state 11 these fixed
		// positions replace the computed title and info positions.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				&& MyGameCanvas.getMyGameCanvasState() == 11) {
			infoX = (Constants.SCREEN_WIDTH - Constants.HUD_STRIP_IMG.getWidth()) >> 1;
			infoY = Util.getScaleValue(52, Constants.yScale);
			titleAchor = 20;
			titleY = Constants.HUD_PADDING;
			titleX = Constants.SCREEN_WIDTH >> 1;

		}
	}

	/**
	 * Drops the source picture and its scaled copies so that the painters rebuild them; the saved
	 * picture link is kept. resetAllProfileData also clears the link.
	 */
	public static void resetProfilePic() {
		resizedMyProfilePic = null;
		resizedMyProfilePicForCanvas = null;
		myProfiePic = null;
		defaultProfilePicForHud = null;
	}

	public static void resetAllProfileData() {
		resizedMyProfilePic = null;
		resizedMyProfilePicForCanvas = null;
		myProfiePic = null;
		myProfilePicLink = null;
		defaultProfilePicForHud = null;
	}

	/**
	 * Draws the menu top bar. It resizes the profile picture and the default picture on first use,
	 * only when the profile rectangle has non-zero size, then draws the clipped picture, the bar,
	 * the strip with title and info, level, XP bar, coin frame, name and coin count, in that
	 * order.
	 */
	public void paintMenuHud(Canvas g, Paint p) {
		if (resizedMyProfilePicForCanvas == null && myProfiePic != null &&
				Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3] != 0 &&
				Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[2] != 0) {
			resizedMyProfilePicForCanvas = GraphicsUtil.getResizedBitmap(myProfiePic, Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3],Constants. COLLSION_RECT_FOR_USER_PROFILE_PIC[2]);
		}
		if (defaultProfilePicForHud == null && Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3] != 0 &&
				Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[2] != 0) {
			defaultProfilePicForHud = GraphicsUtil.getResizedBitmap(Constants.FACEBOOK_PROFILE_PIC.getImage(), Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3],  Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[2]);
		}

		// The picture is drawn before HUD_BAR, so the bar is painted over its edges. restore()
		// removes the clip so that nothing after it is clipped.
		g.save();// Clip the profile pic to its frame shape
		g.clipPath(clipPathForPic);
		if (resizedMyProfilePicForCanvas != null)
			GraphicsUtil.drawBitmap(g, resizedMyProfilePicForCanvas, userX + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[0], userY + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[1],
					0, p);
		else
			GraphicsUtil.drawBitmap(g, defaultProfilePicForHud, userX + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[0], userY + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[1],
					0, p);
		g.restore();
		
		// Restores full opacity because the shared Paint may still carry alpha from earlier
		// drawing.
		p.setAlpha(255);
		GraphicsUtil.drawBitmap(g, Constants.HUD_BAR.getImage(), 0, 0, 5, p);
		// In canvas states 9, 10, 3 and 5 the strip, title and info are left out, while level, XP,
		// coins and name are still drawn.
		if(MyGameCanvas.getMyGameCanvasState()!=9 &&
				MyGameCanvas.getMyGameCanvasState()!=10 &&
				MyGameCanvas.getMyGameCanvasState()!=3 &&
				MyGameCanvas.getMyGameCanvasState()!=5 )
		{
		// Because && binds tighter than ||, this branch runs when the state is none of 21, 13, 12,
		// 11, or when the language is neither 6 nor 2. Example: language 6 in state 12 fails both
		// halves and reaches the rescaled-strip branch.
		if (MyGameCanvas.getMyGameCanvasState() != 21 && MyGameCanvas.getMyGameCanvasState() != 13
				&& MyGameCanvas.getMyGameCanvasState() != 12 && MyGameCanvas.getMyGameCanvasState() != 11
				|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 6
				&& MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 2) {

			// The alternate strip HUD_STRIP_IMG_1 is used in states 17 and 21, except for language
			// 4 in state 21, which keeps the normal strip.
			if (MyGameCanvas.getMyGameCanvasState() != 17 && MyGameCanvas.getMyGameCanvasState() != 21) {
				GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG.getImage(), Constants.SCREEN_WIDTH >> 1, 0,
						20, p);
			} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4
					&& MyGameCanvas.getMyGameCanvasState() == 21) {
				GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG.getImage(), Constants.SCREEN_WIDTH >> 1, 0,
						20, p);
			} else {
				GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG_1.getImage(), Constants.SCREEN_WIDTH >> 1, 0,
						20, p);

			}

		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				&& MyGameCanvas.getMyGameCanvasState() == 12) {

			// Draws the strip at 120% and centres the enlarged width. Example: screen 800, strip
			// 500 gives a scaled width of 600 and x (800-600)>>1 = 100.
			GraphicsUtil.paintRescaleImage(g, Constants.HUD_STRIP_IMG.getImage(),
					((Constants.SCREEN_WIDTH
							- Constants.HUD_STRIP_IMG.getWidth() * 120 / 100)
							>> 1), 0, 120f, 100f, p);

		} else {
			GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG.getImage(), Constants.SCREEN_WIDTH >> 1, 0, 20, p);
		}
		// Title colour depends on language and state: 3 for language 6 in state 12, 4 for
		// languages 6 and 2 otherwise, and 1 for the rest.
		if (title != null && !title.equalsIgnoreCase("")) {

			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
					|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 ) {

				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
						&& MyGameCanvas.getMyGameCanvasState() == 12) {
					Constants.FONT_MEDIUM.setColor(3);
				} else {
					Constants.FONT_MEDIUM.setColor(4);

				}

			} else {
				Constants.FONT_MEDIUM.setColor(1);
			}
			// For language 6 in state 11, reset() placed titleX at the screen centre, so the title
			// is drawn as a single string there instead of being wrapped in the HUD width.
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
					&& MyGameCanvas.getMyGameCanvasState() == 11) {
				Constants.FONT_MEDIUM.drawString(g, title.toUpperCase(), titleX, titleY, titleAchor, p);
			} else {
				Constants.FONT_MEDIUM.drawPage(g, title.toUpperCase(), titleX, titleY, topHudW, titleH, titleAchor, p);
			}

		}
		// A null info is skipped here; reset() still needs it non-null.
		if (info != null) {
			if (!info.equalsIgnoreCase("")) {
				Constants.FONT_MEDIUM.setColor(3);
				Constants.FONT_MEDIUM.drawPage(g, info.toUpperCase(), infoX, infoY, topHudW, infoH, infoAnchor, p);
			}

		}
		}

		// Level
		Constants.HUD_GTANTRA.DrawFrame(g, 48, userX, userY, 0);

		// Languages 2, 6, 4 and 5 draw the level as one line at the vertical middle of its frame;
		// other languages wrap it inside the full frame rectangle.
		Constants.FONT_MEDIUM.setColor(13);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4
				|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5 ) {

			Constants.FONT_MEDIUM.drawString(g, LevelStr+" "+ShopConstants.getXpLevel(), xpLevelX, xpLevelY+xpLevelFrameH/2, 257, p);

		} else {

		
			Constants.FONT_MEDIUM.drawPage(g, LevelStr+" "+ShopConstants.getXpLevel(), xpLevelX, xpLevelY, xpLevelFrameW, xpLevelFrameH, 272, p);

		}
		
		
		// Xp count
		Constants.FONT_MEDIUM.setColor(13);
		
			// XP text such as "30/120" is placed just to the right of the bar, at xpCountX +
			// xpCountW + CARD_PADDING.
			Constants.FONT_MEDIUM.drawPage(g, ShopConstants.getXP()+"/"+CardUpgradeDesigner.getCURRENT_XP_LEVEL_INCREMENTER(), xpCountX+xpCountW+Constants.CARD_PADDING, xpCountY, xpCountW, xpCountH, 257, p);

			// The fill width is proportional to XP progress. Multiplying before dividing keeps
			// integer precision. Example: bar 200, XP 30, incrementer 120 gives 6000/120 = 50. The
			// incrementer must be non-zero, since integer division by zero throws
			// ArithmeticException.
			int width=(xpCountW*ShopConstants.getXP())/CardUpgradeDesigner.getCURRENT_XP_LEVEL_INCREMENTER();
			
			g.save();
			// Frame 49 is drawn at the origin and clipped to the bar rectangle cut to the computed
			// width, so only the filled part of the bar image shows.
			g.clipRect(xpCountX, xpCountY, xpCountX+width, xpCountY+xpCountH);
			Constants.HUD_GTANTRA.DrawFrame(g, 49, 0, 0, 0);
			g.restore();
			
			
		// Coin
		Constants.HUD_GTANTRA.DrawFrame(g, 50, coinHudX, coinHudY, 0);
		
	
		// Coin pulse after setCoinScale(true): paint 1 sees counter 0 and draws the frame at 1.2x
		// around its centre. The post-increment then compares the old value, so counter goes 0→1,
		// 1→2, 2→3, and on the fourth paint 3>2 clears the flag. The enlarged coin is therefore
		// shown for one paint only.
		if (isCoinScale) {
			if (coinCounter == 0) {

				g.save();
				float scaleFactor = 1.2f;
				g.scale(scaleFactor, scaleFactor, coinFrameX + (coinFrameWidth >> 1), coinFrameY + (coinFrameheight >> 1));
				Constants.HUD_GTANTRA.DrawFrame(g, 47, coinFrameX, coinFrameY, 0);
				g.restore();

			}
			if (coinCounter++ > 2) {
				coinCounter = 0;
				isCoinScale = false;
			}
		}

		Constants.FONT_MEDIUM.setColor(36);
		// "You" is the placeholder name, so it is replaced by localized element 115 instead of
		// being drawn literally.
		if (getUserName().equalsIgnoreCase("You")) {
			Constants.FONT_MEDIUM.drawString(g, (String) MyGameCanvas.getInstance().getVector().elementAt(115), userNameX, userNameY, 5, p);
		} else {
			Constants.FONT_MEDIUM.drawString(g, userName, userNameX, userNameY, 5, p);

		}
		Constants.FONT_MEDIUM.setColor(15);
		Constants.FONT_MEDIUM.drawPage(g,"" + ShopConstants.getCollectedCoinsPaint(), coinX, coinY, coinW, coinH, 272, p);

	}
	
	/**
	 * Starts as an empty Path until load() replaces it with the profile-frame shape.
	 */
	Path clipPathForPic=new Path();
	/**
	 * Default label until resetAllText loads localized element 75.
	 */
	String LevelStr="Level";

	/**
	 * Variant of paintMenuHud for the leaderboard and win screens. It has no state-based skipping
	 * of the strip, title and info, title and info must both be non-null, only languages 2 and 6
	 * use the single-line level, and the profile picture is drawn after the XP bar, so it sits
	 * above the bar instead of under it.
	 */
	public void paintMenuHudLeaderBordWin(Canvas g, Paint p) {
		if (resizedMyProfilePicForCanvas == null && myProfiePic != null &&
				Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3] != 0 &&
				Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[2] != 0) {
			resizedMyProfilePicForCanvas = GraphicsUtil.getResizedBitmap(myProfiePic, Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3],Constants. COLLSION_RECT_FOR_USER_PROFILE_PIC[2]);
		}
		if (defaultProfilePicForHud == null && Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3] != 0 &&
				Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[2] != 0) {
			defaultProfilePicForHud = GraphicsUtil.getResizedBitmap(Constants.FACEBOOK_PROFILE_PIC.getImage(), Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[3],  Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[2]);
		}


		p.setAlpha(255);
		GraphicsUtil.drawBitmap(g, Constants.HUD_BAR.getImage(), 0, 0, 5, p);
		// Uses the same strip choice as paintMenuHud: the alternate strip in states 17 and 21,
		// except for language 4 in state 21.
		if (MyGameCanvas.getMyGameCanvasState() != 17
				&& MyGameCanvas.getMyGameCanvasState() != 21) {
			

			GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG.getImage(), Constants.SCREEN_WIDTH >> 1, 0, 20, p);
		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4
				&& MyGameCanvas.getMyGameCanvasState() == 21) {
			GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG.getImage(), Constants.SCREEN_WIDTH >> 1, 0, 20, p);
		} else {
			GraphicsUtil.drawBitmap(g, Constants.HUD_STRIP_IMG_1.getImage(), Constants.SCREEN_WIDTH >> 1, 0, 20, p);

		}
		if (!title.equalsIgnoreCase("")) {

			
		
				{
					Constants.FONT_MEDIUM.setColor(1);
				}
				Constants.FONT_MEDIUM.drawPage(g,  title.toUpperCase(), titleX, titleY, topHudW, titleH, titleAchor, p);
			

		}
		if (!info.equalsIgnoreCase("")) {
			Constants.FONT_MEDIUM.setColor(3);
			Constants.FONT_MEDIUM.drawPage(g, info.toUpperCase(), infoX, infoY, topHudW, infoH, infoAnchor, p);

		}
	
		// Level
				Constants.HUD_GTANTRA.DrawFrame(g, 48, userX, userY, 0);

				Constants.FONT_MEDIUM.setColor(13);
				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
						|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
						 ) {

					Constants.FONT_MEDIUM.drawString(g, LevelStr+" "+ShopConstants.getXpLevel(), xpLevelX, xpLevelY+xpLevelFrameH/2, 257, p);

				} else {

				
					Constants.FONT_MEDIUM.drawPage(g, LevelStr+" "+ShopConstants.getXpLevel(), xpLevelX, xpLevelY, xpLevelFrameW, xpLevelFrameH, 272, p);

				}
				
				
				// Xp count
				Constants.FONT_MEDIUM.setColor(13);
				
					Constants.FONT_MEDIUM.drawPage(g, ShopConstants.getXP()+"/"+CardUpgradeDesigner.getCURRENT_XP_LEVEL_INCREMENTER(), xpCountX+xpCountW+Constants.CARD_PADDING, xpCountY, xpCountW, xpCountH, 257, p);

					int width=(xpCountW*ShopConstants.getXP())/CardUpgradeDesigner.getCURRENT_XP_LEVEL_INCREMENTER();
					
					g.save();
					g.clipRect(xpCountX, xpCountY, xpCountX+width, xpCountY+xpCountH);
					Constants.HUD_GTANTRA.DrawFrame(g, 49, 0, 0, 0);
					g.restore();
					
					
					// Clipped to the same frame shape as in paintMenuHud, but drawn after HUD_BAR,
					// so here the picture covers the bar where they overlap.
					g.save();// Clip the profile pic to its frame shape
					g.clipPath(clipPathForPic);
					if (resizedMyProfilePicForCanvas != null)
						GraphicsUtil.drawBitmap(g, resizedMyProfilePicForCanvas, userX + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[0], userY + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[1],
								0, p);
					else
						GraphicsUtil.drawBitmap(g, defaultProfilePicForHud, userX + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[0], userY + Constants.COLLSION_RECT_FOR_USER_PROFILE_PIC[1],
								0, p);
					g.restore();

				// Coin
				Constants.HUD_GTANTRA.DrawFrame(g, 50, coinHudX, coinHudY, 0);
				
			
				// Same one-paint pulse and four-paint countdown as in paintMenuHud; the two share
				// coinCounter, so calling both in one frame would shorten the pulse.
				if (isCoinScale) {
					if (coinCounter == 0) {

						g.save();
						float scaleFactor = 1.2f;
						g.scale(scaleFactor, scaleFactor, coinFrameX + (coinFrameWidth >> 1), coinFrameY + (coinFrameheight >> 1));
						Constants.HUD_GTANTRA.DrawFrame(g, 47, coinFrameX, coinFrameY, 0);
						g.restore();

					}
					if (coinCounter++ > 2) {
						coinCounter = 0;
						isCoinScale = false;
					}
				}
		if (getUserName().equalsIgnoreCase("You")) {
			Constants.FONT_MEDIUM.setColor(34);
			Constants.FONT_MEDIUM.drawString(g, (String) MyGameCanvas.getInstance().getVector().elementAt(115), userNameX, userNameY, 5, p);
		} else {
			Constants.FONT_MEDIUM.setColor(34);
			Constants.FONT_MEDIUM.drawString(g, userName, userNameX, userNameY, 5, p);
			

		}
		Constants.FONT_MEDIUM.setColor(15);
		Constants.FONT_MEDIUM.drawPage(g, ""+ShopConstants.getCollectedCoinsPaint(), coinX, coinY, coinW, coinH, 272, p);

	}

	/**
	 * x derived from the coin text rectangle: coinX - PADDING/2 + HUD_PADDING. Example: coinX 700,
	 * PADDING 20, HUD_PADDING 5 gives 695.
	 */
	public int getCoinHudX() {
		return coinX -(Constants.PADDING >> 1) + Constants.HUD_PADDING;
	}

	/**
	 * Vertical middle of the coin text rectangle, for example coinY 10 and coinH 30 give 25.
	 */
	public int getCoinY() {
		return coinY + (coinH >> 1);
	}

	/**
	 * Draws the in-game scoreboard: profile pictures, timing bar, names, levels, score/wickets,
	 * overs, the last six ball results per side, the opponent's flash and the run effect. The
	 * resized pictures are built lazily when the image rectangle has non-zero size.
	 */
	private void paintHud(Canvas g, Paint p) {

		if (resizedMyProfilePic == null && myProfiePic != null && Constants.USER_IMAGE_COLLISIONS[3] != 0 && Constants.USER_IMAGE_COLLISIONS[2] != 0) {
			resizedMyProfilePic = GraphicsUtil.getResizedBitmap(myProfiePic, Constants.USER_IMAGE_COLLISIONS[3], Constants.USER_IMAGE_COLLISIONS[2]);
		}
		if (resizedOpponentProfilePic == null && opponentProfilePic != null && Constants.USER_IMAGE_COLLISIONS[3] != 0
				&& Constants.USER_IMAGE_COLLISIONS[2] != 0) {
			resizedOpponentProfilePic = GraphicsUtil.getResizedBitmap(opponentProfilePic, Constants.USER_IMAGE_COLLISIONS[3], Constants.USER_IMAGE_COLLISIONS[2]);
		}

		// Fills the user bar with an opaque colour literal (alpha ff) before the frames are drawn
		// over it.
		GraphicsUtil.fillRect(Constants.USER_BAR_COLLISIONS[0], Constants.USER_BAR_COLLISIONS[1], Constants.USER_BAR_COLLISIONS[2], Constants.USER_BAR_COLLISIONS[3], 0xff1c2419, g, p);

		// The timing bar is painted only when the engine's current grid is the grid picked by shot
		// selection's clicked index.
		if (MyGameEngine.getInstance().getTimmingBarDummy() != null) {
			if (MyGameEngine.getInstance().getCurrentGrid() == MyGameEngine.getInstance().shotSelection.getGridByClickedIndex()) {
				MyGameEngine.getInstance().getTimmingBarDummy().paint(g, p);
			}
		}

		// Frame 0 is drawn at the left edge and frame 2 at the right edge.
		Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 0, 0, 0, 0, p);
		Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 2, Constants.SCREEN_WIDTH, 0, 0, p);

		if (MyGameEngine.getInstance().getTimmingBarDummy() != null) {
			// A PLAYED_SHOT of -1 means no block is highlighted; otherwise that block draws its
			// front end over the bar.
			if (TimmingBarDummy.PLAYED_SHOT != -1) {
				if (MyGameEngine.getInstance().getCurrentGrid() == MyGameEngine.getInstance().shotSelection.getGridByClickedIndex()) {
					((TimmingBarDummy.Block) MyGameEngine.getInstance().getTimmingBarDummy().getBlocks().elementAt(TimmingBarDummy.PLAYED_SHOT)).paintFrontEnd(g, p);
				}
			}

		}

		// Falls back to defaultProfilePic when no resized picture exists.
		if (resizedMyProfilePic != null) {
			GraphicsUtil.drawBitmap(g, resizedMyProfilePic, Constants.USER_IMAGE_COLLISIONS[0], Constants.USER_IMAGE_COLLISIONS[1], 0, p);
		} else {
			GraphicsUtil.drawBitmap(g, defaultProfilePic, Constants.USER_IMAGE_COLLISIONS[0], Constants.USER_IMAGE_COLLISIONS[1], 0, p);
		}

		if (resizedOpponentProfilePic != null) {
			GraphicsUtil.drawBitmap(g, resizedOpponentProfilePic, Constants.SCREEN_WIDTH + Constants.OPONENENT_IMAGE_COLLISIONS[0], Constants.OPONENENT_IMAGE_COLLISIONS[1], 0, p);
		} else {
			GraphicsUtil.drawBitmap(g, defaultProfilePic, Constants.SCREEN_WIDTH + Constants.OPONENENT_IMAGE_COLLISIONS[0], Constants.OPONENENT_IMAGE_COLLISIONS[1], 0, p);
		}
		
		// Frame 25 is drawn at the horizontal centre after both pictures, so it lies over them.
		Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 25, Constants.SCREEN_WIDTH>>1, 0, 0,p);

		// The frames, bar fill and timing bar are drawn a second time, after the pictures and the
		// centre frame, so these layers end up above the pictures.
		Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 0, 0, 0, 0, p);
		Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 2, Constants.SCREEN_WIDTH, 0, 0, p);

		GraphicsUtil.fillRect(Constants.USER_BAR_COLLISIONS[0], Constants.USER_BAR_COLLISIONS[1], Constants.USER_BAR_COLLISIONS[2], Constants.USER_BAR_COLLISIONS[3], 0xff1c2419, g, p);

		if (MyGameEngine.getInstance().getTimmingBarDummy() != null) {
			if (MyGameEngine.getInstance().getCurrentGrid() == MyGameEngine.getInstance().shotSelection.getGridByClickedIndex()) {
				MyGameEngine.getInstance().getTimmingBarDummy().paint(g, p);
			}
		}

		if (MyGameEngine.getInstance().getTimmingBarDummy() != null) {
			if (TimmingBarDummy.PLAYED_SHOT != -1) {
				if (MyGameEngine.getInstance().getCurrentGrid() == MyGameEngine.getInstance().shotSelection.getGridByClickedIndex()) {
					((TimmingBarDummy.Block) MyGameEngine.getInstance().getTimmingBarDummy().getBlocks().elementAt(TimmingBarDummy.PLAYED_SHOT)).paintFrontEnd(g, p);

				}

			}

		}

		// For language 6 the name box is shortened by FLARE_PADDING. The leading spaces give the
		// text a small gap from the box edge.
		Constants.FONT_MEDIUM.setColor(34);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {
			if (getUserName().equalsIgnoreCase("You")) {
				Constants.FONT_MEDIUM.drawPage(g, "  " + (String) MyGameCanvas.getInstance().getVector().elementAt(115), Constants.USER_NAME_COLLISIONS[0],
						Constants.USER_NAME_COLLISIONS[1], Constants.USER_NAME_COLLISIONS[2], Constants.USER_NAME_COLLISIONS[3] - Constants.FLARE_PADDING,
						257, p);
			} else {
				Constants.FONT_MEDIUM.drawPage(g, "  " + userName, Constants.USER_NAME_COLLISIONS[0], Constants.USER_NAME_COLLISIONS[1], Constants.USER_NAME_COLLISIONS[2],
						Constants.USER_NAME_COLLISIONS[3] - Constants.FLARE_PADDING, 257, p);
			}
		} else {
			if (getUserName().equalsIgnoreCase("You")) {
				Constants.FONT_MEDIUM.drawPage(g, "  " + (String) MyGameCanvas.getInstance().getVector().elementAt(115), Constants.USER_NAME_COLLISIONS[0],
						Constants.USER_NAME_COLLISIONS[1], Constants.USER_NAME_COLLISIONS[2], Constants.USER_NAME_COLLISIONS[3], 257, p);
			} else {
				Constants.FONT_MEDIUM.drawPage(g, "  " + userName, Constants.USER_NAME_COLLISIONS[0], Constants.USER_NAME_COLLISIONS[1], Constants.USER_NAME_COLLISIONS[2],
						Constants.USER_NAME_COLLISIONS[3], 257, p);

			}

		}

		Constants.FONT_MEDIUM.setColor(34);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {
			// The "Anonymous" placeholder set by setOpponentName is shown as localized element
			// 320.
			if (getOpponentName().equalsIgnoreCase("Anonymous")) {
				Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance().getVector().elementAt(320)) + " ", Constants.SCREEN_WIDTH
						+ Constants.OPONENENT_NAME_COLLISIONS[0], Constants.OPONENENT_NAME_COLLISIONS[1], Constants.OPONENENT_NAME_COLLISIONS[2], Constants.OPONENENT_NAME_COLLISIONS[3]
						- Constants.FLARE_PADDING, 258, p);
			} else {
				Constants.FONT_MEDIUM.drawPage(g, getOpponentName() + "  ", Constants.SCREEN_WIDTH + Constants.OPONENENT_NAME_COLLISIONS[0], Constants.OPONENENT_NAME_COLLISIONS[1],
						Constants.OPONENENT_NAME_COLLISIONS[2], Constants.OPONENENT_NAME_COLLISIONS[3] - Constants.FLARE_PADDING, 258, p);
			}
		} else {
			if (getOpponentName().equalsIgnoreCase("Anonymous")) {
				Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance().getVector().elementAt(320)) + " ", Constants.SCREEN_WIDTH
						+ Constants.OPONENENT_NAME_COLLISIONS[0], Constants.OPONENENT_NAME_COLLISIONS[1], Constants.OPONENENT_NAME_COLLISIONS[2], Constants.OPONENENT_NAME_COLLISIONS[3],
						258, p);
			} else {
				Constants.FONT_MEDIUM.drawPage(g, getOpponentName() + "  ", Constants.SCREEN_WIDTH + Constants.OPONENENT_NAME_COLLISIONS[0], Constants.OPONENENT_NAME_COLLISIONS[1],
						Constants.OPONENENT_NAME_COLLISIONS[2], Constants.OPONENENT_NAME_COLLISIONS[3], 258, p);

			}
		}

		// Level labels are placed per language group: 0 and 3 single-line, 4 and 5 in widened
		// boxes, 6 and 2 single-line in colour 13, and any other language in plain boxes.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0
				|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 3) {
			Constants.FONT_MEDIUM.setColor(34);
			Constants.FONT_MEDIUM.drawString(g, LevelStr+" "+ShopConstants.getXpLevel(), Constants.USER_LEVEL_COLLISIONS[0] + Constants.USER_LEVEL_COLLISIONS[2],
					Constants.USER_LEVEL_COLLISIONS[1] + Constants.HUD_PADDING, 6, p);
			Constants.FONT_MEDIUM.drawString(g, LevelStr+" "+getOpponentLevel(), Constants.SCREEN_WIDTH + Constants.OPONENENT_LEVEL_COLLISIONS[0],
					Constants.OPONENENT_LEVEL_COLLISIONS[1] + Constants.HUD_PADDING, 5, p);

		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4
				|| MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5) {

			Constants.FONT_MEDIUM.setColor(34);
			// The user box is shifted left by half the opponent level width and widened by a
			// quarter of it. Example: opponent width 80 moves x left by 40 and adds 20 to the
			// width.
			Constants.FONT_MEDIUM.drawPage(g, LevelStr+" "+ShopConstants.getXpLevel() + "  ", Constants.USER_LEVEL_COLLISIONS[0]
					- (Constants.OPONENENT_LEVEL_COLLISIONS[2] >> 1), Constants.USER_LEVEL_COLLISIONS[1],
					Constants.USER_LEVEL_COLLISIONS[2] + (Constants.OPONENENT_LEVEL_COLLISIONS[2] >> 2), Constants.USER_LEVEL_COLLISIONS[3],
					6, p);
			Constants.FONT_MEDIUM.drawPage(g, " " + LevelStr+" "+getOpponentLevel(), Constants.SCREEN_WIDTH + Constants.OPONENENT_LEVEL_COLLISIONS[0],
					Constants.OPONENENT_LEVEL_COLLISIONS[1], Constants.OPONENENT_LEVEL_COLLISIONS[2] + (Constants.OPONENENT_LEVEL_COLLISIONS[2] >> 1),
					Constants.OPONENENT_LEVEL_COLLISIONS[3], 5, p);

		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {

			Constants.FONT_MEDIUM.setColor(13);
			Constants.FONT_MEDIUM.drawString(g, LevelStr+" "+ShopConstants.getXpLevel(), Constants.USER_LEVEL_COLLISIONS[0] + Constants.USER_LEVEL_COLLISIONS[2],
					Constants.USER_LEVEL_COLLISIONS[1] + Constants.HUD_PADDING, 6, p);
			Constants.FONT_MEDIUM.drawString(g, LevelStr+" "+getOpponentLevel(), Constants.SCREEN_WIDTH + Constants.OPONENENT_LEVEL_COLLISIONS[0],
					Constants.OPONENENT_LEVEL_COLLISIONS[1] + Constants.HUD_PADDING, 5, p);
		} else {
			Constants.FONT_MEDIUM.setColor(34);
			Constants.FONT_MEDIUM.drawPage(g, LevelStr+" "+ShopConstants.getXpLevel() + "  ", Constants.USER_LEVEL_COLLISIONS[0], Constants.USER_LEVEL_COLLISIONS[1], Constants.USER_LEVEL_COLLISIONS[2],
					Constants.USER_LEVEL_COLLISIONS[3], 258, p);
			Constants.FONT_MEDIUM.drawPage(g, " " + LevelStr+" "+getOpponentLevel(), Constants.SCREEN_WIDTH + Constants.OPONENENT_LEVEL_COLLISIONS[0],
					Constants.OPONENENT_LEVEL_COLLISIONS[1], Constants.OPONENENT_LEVEL_COLLISIONS[2], Constants.OPONENENT_LEVEL_COLLISIONS[3], 257, p);

		}

		// Score
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {
			Constants.FONT_MEDIUM.setColor(19);
		} else {
			Constants.FONT_MEDIUM.setColor(38);
		}

		// Score text is "runs/wickets", such as "45/2", in rectangles whose x is an offset from
		// the screen centre.
		Constants.FONT_MEDIUM.drawPage(g, gameScore + "/" + userWickets + "  ", (Constants.SCREEN_WIDTH >> 1) + Constants.USER_SCORE_COLLISIONS[0], Constants.USER_SCORE_COLLISIONS[1],
				Constants.USER_SCORE_COLLISIONS[2], Constants.USER_SCORE_COLLISIONS[3], 258, p);
		Constants.FONT_MEDIUM.drawPage(g, "  " + opponentScore + "/" + opponentWickets, (Constants.SCREEN_WIDTH >> 1) + Constants.OPONENENT_SCORE_COLLISIONS[0],
				Constants.OPONENENT_SCORE_COLLISIONS[1], Constants.OPONENENT_SCORE_COLLISIONS[2], Constants.OPONENENT_SCORE_COLLISIONS[3], 257, p);
		// Over
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 3) {
			Constants.FONT_MEDIUM.setColor(13);
		} else {
			Constants.FONT_MEDIUM.setColor(2);
		}

		// Localized element 109 is drawn as a label in the overs rectangle, then the overs value
		// is drawn in the same rectangle, 2 pixels narrower, with another anchor.
		Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance().getVector().elementAt(109)) + " ", Constants.USER_OVERS_COLLISIONS[0], Constants.USER_OVERS_COLLISIONS[1],
				Constants.USER_OVERS_COLLISIONS[2], Constants.USER_OVERS_COLLISIONS[3], 257, p);
		Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance().getVector().elementAt(109)) + " ", Constants.SCREEN_WIDTH + Constants.OPONENENT_OVERS_COLLISIONS[0],
				Constants.OPONENENT_OVERS_COLLISIONS[1], Constants.OPONENENT_OVERS_COLLISIONS[2], Constants.OPONENENT_OVERS_COLLISIONS[3], 257, p);

		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
			Constants.FONT_MEDIUM.setColor(13);
		} else {
			Constants.FONT_MEDIUM.setColor(2);
		}

		// Overs as "over.ball", for example 14 balls gives "2.2".
		Constants.FONT_MEDIUM.drawPage(g, "" + getuserOvers(), Constants.USER_OVERS_COLLISIONS[0], Constants.USER_OVERS_COLLISIONS[1], Constants.USER_OVERS_COLLISIONS[2] - 2,
				Constants.USER_OVERS_COLLISIONS[3], 258, p);
		Constants.FONT_MEDIUM.drawPage(g, "" + getOpponentOvers(), Constants.SCREEN_WIDTH + Constants.OPONENENT_OVERS_COLLISIONS[0], Constants.OPONENENT_OVERS_COLLISIONS[1],
				Constants.OPONENENT_OVERS_COLLISIONS[2] - 2, Constants.OPONENENT_OVERS_COLLISIONS[3], 258, p);

		// Only the first six entries of the per-ball list are drawn, one per row of the ball
		// rectangle table; the resetOverVecotr methods empty the list.
		int length = userScoreVector.size();
		if (length > 6) {
			length = 6;
		}
		String userScore;
		for (int i = 0; i < length; i++) {

			userScore = userScoreVector.elementAt(i).toString();
		
			// The wicket codes -1, -2 and -3 are shown as "W" over frame 28 instead of as their
			// number.
			if (userScoreVector.elementAt(i).intValue() == -1 || userScoreVector.elementAt(i).intValue() == -2 || userScoreVector.elementAt(i).intValue() == -3) {
				userScore = "W";
				Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 28, Constants.USER_BALL_COLLISIONS[i][0], Constants.USER_BALL_COLLISIONS[i][1], 0, p);
			}
			Constants.FONT_MEDIUM.drawPage(g, userScore, Constants.USER_BALL_COLLISIONS[i][0], Constants.USER_BALL_COLLISIONS[i][1], Constants.USER_BALL_COLLISIONS[i][2],
					Constants.USER_BALL_COLLISIONS[i][3], 272, p);
		}

		length = OpponentScoreVector.size();
		if (length > 6) {
			length = 6;
		}
		for (int i = 0; i < length; i++) {
			String oppScore = OpponentScoreVector.elementAt(i).toString();
			if (OpponentScoreVector.elementAt(i).intValue() == -1 || OpponentScoreVector.elementAt(i).intValue() == -2 || OpponentScoreVector.elementAt(i).intValue() == -3) {
				oppScore = "W";
				Constants.INGAME_HUD_GTANTRA.DrawFrame(g, 28, Constants.SCREEN_WIDTH + Constants.OPONENENT_BALL_COLLISIONS[i][0], Constants.OPONENENT_BALL_COLLISIONS[i][1], 0, p);
			}
			Constants.FONT_MEDIUM.drawPage(g, oppScore, Constants.SCREEN_WIDTH + Constants.OPONENENT_BALL_COLLISIONS[i][0], Constants.OPONENENT_BALL_COLLISIONS[i][1],
					Constants.OPONENENT_BALL_COLLISIONS[i][2], Constants.OPONENENT_BALL_COLLISIONS[i][3], 272, p);
		}

		// Plays the flash centred on the opponent's ball slot counterEffect: x = SCREEN_WIDTH +
		// slot x + width/2. It stops when the animation ends, and alpha is restored afterwards
		// because render may leave it changed.
		if (isPlayScoreCollectionEffect) {
			scoregetEffect.render(g, Constants.SCREEN_WIDTH + Constants.OPONENENT_BALL_COLLISIONS[counterEffect][0] + (Constants.OPONENENT_BALL_COLLISIONS[counterEffect][2] >> 1),
					Constants.OPONENENT_BALL_COLLISIONS[counterEffect][1] + (Constants.OPONENENT_BALL_COLLISIONS[counterEffect][3] >> 1), Constants.winEAnimGroup, p, false);
			p.setAlpha(255);

			if (scoregetEffect.isAnimOver()) {
				isPlayScoreCollectionEffect = false;
			}
		}

		// paintEffectType comes from addUserScore and is cleared to NO_ANY_EFFECT by effectOver.
		if (isPlayAnimEffectAllowed) {
			paintEffect(paintEffectType, g, p);
		}

	}
	/**
	 * Name length limits: 16 characters for language index 1, 12 for every other language.
	 */
	private static final int MIN_TRUNCATE_VALUE = 12; 
	private static final int MAX_TRUNCATE_VALUE = 16;

	/**
	 * Shows the big result effect at screen centre. Runs 1, 2 and 3, catch, LBW and miss share the
	 * single-run helper; 4, 6 and bowled use their own helpers. Types with no case, such as 5 or
	 * NO_ANY_EFFECT, draw nothing.
	 */
	private void paintEffect(int type, Canvas g, Paint p) {
		switch (type) {
		case 1:
			Constants.effectHelperSingleRun.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p, "1",
					Constants.ONE.getImage());
			break;
		case 2:
			Constants.effectHelperSingleRun.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p, "2",
					Constants.TWO.getImage());
			break;
		case 3:
			Constants.effectHelperSingleRun.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p, "3",
					Constants.THREE.getImage());
			break;

		case 4:
			Constants.effectHelperFour.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p, "4",
					Constants.FOUR.getImage());
			break;
		case 6:
			Constants.effectHelperSixer.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p, "6",
					Constants.SIX.getImage());
			break;
		case -1:
			Constants.effectHelperSingleRun.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p,
					(String) MyGameCanvas.getInstance().getVector().elementAt(103), Constants.CATCH_OUT.getImage());
			break;
		case -2:
			Constants.effectHelperBowled.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p,
					(String) MyGameCanvas.getInstance().getVector().elementAt(104), Constants.BOWLED.getImage());
			break;
		case -3:
			Constants.effectHelperSingleRun.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p, "LBW",
					Constants.LBW.getImage());
			break;
		case 0:

			Constants.effectHelperSingleRun.paint(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, p,
					(String) MyGameCanvas.getInstance().getVector().elementAt(41), Constants.MISS.getImage());
			break;

		}

	}

	/**
	 * Completed overs only, for example 13 balls gives 2.
	 */
	public static int getOpponentOversCount() {

		return oppnentBallCount / 6;

	}

	public static int getUserOversCount() {

		return totalBallCount / 6;

	}

	/**
	 * 13 balls gives "2.1": whole overs, a dot, then the balls of the current over.
	 */
	public static String getOpponentOvers() {

		return (oppnentBallCount / 6) + "." + oppnentBallCount % 6;

	}

	public static String getuserOvers() {
		return (totalBallCount / 6) + "." + totalBallCount % 6;

	}

	public static int getGameScore() {
		return gameScore;
	}

	/**
	 * gameScore adds only run values; misses and wickets leave it unchanged.
	 */
	private static int gameScore = 0, totalBallCount = 0;

	private static String userName = "You";
	public static Bitmap myProfiePic = null;

	public static int getUserWickets() {
		return userWickets;
	}

	public static int getOpponentWickets() {
		return opponentWickets;
	}

	private static int userWickets = 0;
	private static Bitmap resizedMyProfilePic = null, resizedMyProfilePicForCanvas = null;
	private static String myProfilePicLink = null;

	public static void setGridId(int id) {
		Hud.gridId = id;
	}

	public static void setType(String type) {
		Hud.type = type;

	}

	public static int getBowlingGridID() {
		return bowlingGridID;
	}

	public static void setBowlingGridID(int bowlingGridID) {
		Hud.bowlingGridID = bowlingGridID;
	}

	private static Vector<Integer> userScoreVector = new Vector<Integer>();
	private static int userScoreAddedCount = 0;
	private static boolean isPlayScoreCollectionEffect;
	private static int opponentScoreAddedCount = 0;

	/**
	 * Restarts the shared flash; scoregetEffect must already have been cloned by load().
	 */
	private static void setScoreAddedEffect() {
		scoregetEffect.reset();
		isPlayScoreCollectionEffect = true;

	}

	public static int getOppnentGameScore() {
		return opponentScore;
	}

	public static String getOpponentName() {
		return opponentName;

	}
	public  void setOpponentLevel(int level) {
		opponentLevel = level;

	}
	
	/**
	 * In bot games the opponent's level is reported as the player's own level, and the stored
	 * opponentLevel is ignored.
	 */
	public static int getOpponentLevel() {
		if(Constants.IsPlayingBot){
			return ShopConstants.getXpLevel();
			
		}
		return opponentLevel;

	}

	public static void setOppnentReward(int oppnentReward) {
		Hud.oppnentReward = oppnentReward;

	}

	public static int getOppnentReward() {
		return oppnentReward;

	}

	/**
	 * Maps "You" or "" to "Anonymous", then truncates. Example: a 20-character name becomes 12
	 * characters, or 16 for language 1. The argument must be non-null, since equals is called on
	 * it.
	 */
	public static void setOpponentName(String oName) {
		opponentName = oName;
		if (opponentName.equals("You") || opponentName.equals(""))
			opponentName = "Anonymous";
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
			if (opponentName.length() > MIN_TRUNCATE_VALUE) {
				opponentName = opponentName.substring(0, MIN_TRUNCATE_VALUE);
			}
		}else {
			if (opponentName.length() > MAX_TRUNCATE_VALUE) {
				opponentName = opponentName.substring(0, MAX_TRUNCATE_VALUE);
			}
		}

	}

	/**
	 * Records one opponent ball. The ball count is advanced here only in bot games; other games
	 * set it through setOppnentBallCount. A 4 or 6 starts the flash on this ball's slot, wickets
	 * increase opponentWickets, and only values other than 0, -1, -2 and -3 are added to the
	 * score.
	 */
	public static void addOpponentScore(int opponentScore1) {
		MyGameEngine.getInstance().resetwaitTimerAfterMatchCompltion();
		if (Constants.IsPlayingBot) {
			oppnentBallCount++;
		}

		if (opponentScore1 == 4 || opponentScore1 == 6) {

			setScoreAddedEffect();

		}

		OpponentScoreVector.add(opponentScore1);

		incrementOpponentScoreAddedCount();
		// The flash slot is the index of the new entry clamped to 0..5. Example: a list size of 3
		// gives slot 2, and a size of 8 gives slot 5, so balls beyond the sixth flash on the last
		// slot.
		counterEffect = OpponentScoreVector.size() - 1;

		if (counterEffect < 0) {
			counterEffect = 0;
		} else if (counterEffect >= 6) {
			counterEffect = 5;
		}
		if (opponentScore1 == -1 || opponentScore1 == -2 || opponentScore1 == -3) {
			opponentWickets = opponentWickets + 1;
			// In a super over, the opponent's second wicket shows a message.
			if (opponentWickets == 2 && MyGameEngine.getInstance().isSuperOver()) {
				GameActivity.DisplayMsg("Opponent lost 2 wickets...");
			}
		}

		if (opponentScore1 != 0 && opponentScore1 != -1 && opponentScore1 != -2 && opponentScore1 != -3) {
			opponentScore += opponentScore1;
		}
		MyGameEngine.getInstance().isSuperOverSkip(false);
	}

	private static int counterEffect = 0;
	private static int opponentLevel = 1, oppnentReward = 0;
	public static Bitmap opponentProfilePic = null;
	private static Bitmap resizedOpponentProfilePic = null;
	private static String opponentProfilePicLink = null, opponentName = "Anonymous";

	/**
	 * All three wicket codes play sound 14, a 4 plays 12 and a 6 plays 13; other runs are silent
	 * here. addUserScore also plays sound 23 for wickets.
	 */
	private static void sound(int type) {
		switch (type) {
		case -1:
			SoundManager.getInstance().playSound(14);
			break;
		case -2:
			SoundManager.getInstance().playSound(14);
			break;
		case -3:
			SoundManager.getInstance().playSound(14);
			break;
		case 4:
			SoundManager.getInstance().playSound(12);

			break;
		case 6:
			SoundManager.getInstance().playSound(13);
			break;
		}
	}

	/**
	 * Records one user ball. The guard returns early while the engine reports the ball already
	 * thrown, and the last steps set that flag, so a second call for the same ball is ignored
	 * until the engine clears it.
	 */
	public static void addUserScore(int run) {
		if (MyGameEngine.getInstance().isBallThrwon()) {
			return;
		}
		// Only a six turns on screen rotation; the check for 4 has no effect of its own.
		if (run == 4 || run == 6) {

			if (run == 6) {

				MyGameCanvas.getInstance().setRotateScreen(true);

			}

		}

		// Vibration strength rises with runs; misses, wickets and other values do not vibrate.
		switch (run) {
		case 1:
			MyGameEngine.getInstance().vibrateDevice(0);
			break;
		case 2:
			MyGameEngine.getInstance().vibrateDevice(1);
			break;
		case 3:
			MyGameEngine.getInstance().vibrateDevice(2);
			break;
		case 4:
			MyGameEngine.getInstance().vibrateDevice(3);
			break;
		case 6:
			MyGameEngine.getInstance().vibrateDevice(4);
			break;

		}

		// The ball count is advanced first, so the WarpController update below already includes
		// this ball.
		setTotalBallCount(getTotalBallCount()+1);
		sound(run);

		// Analytics labels, for example run 4 sends "4 Runs" and -2 sends "Bowled".
		if (run > 0) {
			GoogleAnalytics.eventsPlay(run + " Runs");
		} else if (run == 0) {
			GoogleAnalytics.eventsPlay("Miss");
		} else if (run == -1) {
			GoogleAnalytics.eventsPlay("Catch Out");
		} else if (run == -2) {
			GoogleAnalytics.eventsPlay("Bowled");
		} else if (run == -3) {
			GoogleAnalytics.eventsPlay("LBW");
		}

		if (run == -1 || run == -2 || run == -3) {
			SoundManager.getInstance().playSound(23);
			userWickets = userWickets + 1;

		}
		
		if(!MyGameEngine.getInstance().shotSelection.isShotSelected()) {
			MyGameEngine.getInstance().shotSelection.addCorrectShotForMatchSummary();
			
		}

		// Stored with its raw code, so paintHud can show wickets as "W".
		userScoreVector.add(run);

		ScoreSaver.getInstance().scoredRun(run);

		incrementUserScoreAddedCount();
		MyGameEngine.getInstance().setUmpireAnim(run);

		// Picked up by paintEffect while isPlayAnimEffectAllowed is set.
		paintEffectType = run;

		WarpController.getInstance().updateProperty(WarpController.UPDATE_SCORE_EVENT, run, totalBallCount);

		if (run != 0 && run != -1 && run != -2 && run != -3)
			gameScore += run;

		// Runs after the wicket count is updated, so the achievement check sees the total
		// including this ball.
		GameAchievement.checkAchievement(run, userWickets);

		MyGameEngine.getInstance().setAiTimeReset();
		MyGameEngine.getInstance().setBallThrwon(true);
		MyGameEngine.getInstance().isSuperOverSkip(true);

	}

	/**
	 * Maps the AI outcome index to a result: 0→6, 1→4, 2→3, 3→2, 4→1, 5→miss, 6→catch out. Any
	 * other index records nothing.
	 */
	public static void addAIRun(int runFromAI) {

		switch (runFromAI) {
		case 0:
			addOpponentScore(6);
			break;
		case 1:
			addOpponentScore(4);
			break;
		case 2:
			addOpponentScore(3);
			break;
		case 3:
			addOpponentScore(2);
			break;
		case 4:
			addOpponentScore(1);
			break;

		case 5:
			addOpponentScore(0);
			break;
		case 6:
			addOpponentScore(-1);
			break;
		}

	}

	static int paintEffectType = -3;

	/**
	 * Empties only the opponent's per-ball list; score, wickets and ball count are kept.
	 */
	public static void resetOverVecotrOpp() {
		OpponentScoreVector.removeAllElements();

	}

	/**
	 * Empties only the user's per-ball list; totals are kept.
	 */
	public static void resetOverVecotrUser() {
		userScoreVector.removeAllElements();

	}

	/**
	 * Clears the opponent's match statistics but keeps name, level and pictures, which
	 * resetOpponenetInfo handles.
	 */
	public static void resetOpponent() {
		OpponentScoreVector.removeAllElements();
		opponentScore = 0;
		oppnentBallCount = 0;
		opponentWickets = 0;
		opponentScoreAddedCount = 0;
		oppnentReward = 0;
	}

	public static void resetOpponenetInfo() {
		// Recycling frees the pixel memory, and the fields are set to null so that paintHud falls
		// back to defaultProfilePic instead of drawing a recycled bitmap.
		if (opponentProfilePic != null && !opponentProfilePic.isRecycled()) {
			opponentProfilePic.recycle();
			opponentProfilePic = null;
		}

		if (resizedOpponentProfilePic != null && !resizedOpponentProfilePic.isRecycled()) {
			resizedOpponentProfilePic.recycle();
			resizedOpponentProfilePic = null;
		}
		opponentProfilePicLink = null;
		opponentName = "Anonymous";
		opponentLevel = 0;
	}

	/**
	 * Clears the user's match statistics; name and pictures are kept.
	 */
	public static void resetUser() {
		userScoreVector.removeAllElements();
		gameScore = 0;
		totalBallCount = 0;
		userWickets = 0;
		userScoreAddedCount = 0;

	}

	private static int opponentScore = 0;
	private static Vector<Integer> OpponentScoreVector = new Vector<Integer>();

	public static int getTotalBallCount() {
		return totalBallCount;
	}
	public static int getOverCount() {
		return totalBallCount/6;
	}

	public static void setTotalBallCount(int totalBallCount) {
		Hud.totalBallCount = totalBallCount;
	}

	public static void setUserWickets(int userWickets) {
		Hud.userWickets = userWickets;
	}

	public static void setOpponentWickets(int opponentWickets) {
		Hud.opponentWickets = opponentWickets;
	}

	private static int opponentWickets = 0;
	private static int oppnentBallCount = 0;

	public static int getOppnentBallCount() {
		return oppnentBallCount;
	}

	public static void setOppnentBallCount(int oBallNos) {
		oppnentBallCount = oBallNos;
	}

	/**
	 * Mirrors setOpponentName, but maps "Anonymous" or "" to "You", and then saves the truncated
	 * result through saveUserName.
	 */
	public static void setUserName(String name1) {
		userName = name1;
		if (userName.equals("Anonymous") || userName.equals("")) {
			userName = "You";
		}
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
			if (userName.length() > MIN_TRUNCATE_VALUE) {
				userName = userName.substring(0, MIN_TRUNCATE_VALUE);
			}
		}else {
			if (userName.length() > MAX_TRUNCATE_VALUE) {
				userName = userName.substring(0, MAX_TRUNCATE_VALUE);
			}
		}

		saveUserName();
	}

	public static String getUserName() {
		return userName;

	}

	public static Bitmap getMyProfiePic() {
		return myProfiePic;
	}

	/**
	 * A new non-null picture first clears the cached scaled copies so that the menu painters
	 * rebuild them. The in-game copy is rebuilt at once if the image rectangle has a size. Passing
	 * null leaves the existing scaled copies in place.
	 */
	public static void setMyProfiePic(Bitmap myProfiePic1) {
		if (myProfiePic1 != null)
			resetProfilePic();
		myProfiePic = myProfiePic1;
		if (myProfiePic != null && Constants.USER_IMAGE_COLLISIONS[3] != 0 && Constants.USER_IMAGE_COLLISIONS[2] != 0) {
			resizedMyProfilePic = GraphicsUtil.getResizedBitmap(myProfiePic, Constants.USER_IMAGE_COLLISIONS[3], Constants.USER_IMAGE_COLLISIONS[2]);
		}
	}

	public static Bitmap getOpponentProfilePic() {
		return opponentProfilePic;
	}

	public static void setOpponentProfilePic(Bitmap opponentProfilePic1) {
		// The resized copy is replaced only for a non-null picture.
		opponentProfilePic = opponentProfilePic1;
		if (opponentProfilePic != null && Constants.USER_IMAGE_COLLISIONS[3] != 0 && Constants.USER_IMAGE_COLLISIONS[2] != 0) {
			resizedOpponentProfilePic = GraphicsUtil.getResizedBitmap(opponentProfilePic, Constants.USER_IMAGE_COLLISIONS[3], Constants.USER_IMAGE_COLLISIONS[2]);
		}

	}

	public static String getMyProfilePicLink() {
		return myProfilePicLink;
	}

	/**
	 * Only a non-null link is written to storage.
	 */
	public static void setMyProfilePicLink(String pictureLink) {
		myProfilePicLink = pictureLink;
		if (myProfilePicLink != null) {
			saveUserPicUrl();
		}
	}

	public static String getOpponentProfilePicLink() {
		return opponentProfilePicLink;
	}

	public static void setOpponentProfilePicLink(String picturLink) {
		opponentProfilePicLink = picturLink;
		// An empty or null link starts no download. Otherwise a background DownloadImagesTask is
		// started and flagged for the opponent picture.
		if (opponentProfilePicLink != null && !picturLink.equalsIgnoreCase("")) {
			DownloadImagesTask backgroundTask = new DownloadImagesTask(GameActivity.getInstance());
			backgroundTask.setOpponentPic(true);
			backgroundTask.execute(opponentProfilePicLink);

		}
	}

	public static void setDefaultProfilePic(Bitmap profilePic) {
		defaultProfilePic = profilePic;
	}

	public static Bitmap getDefaultProfilePic() {
		return defaultProfilePic;
	}

	private int plusX, plusY, plusW, plusH;
	private static Bitmap defaultProfilePicForHud=null;

	/**
	 * Returns true and sets plusButtonPressed only for a press inside the plus rectangle.
	 */
	public boolean pointerPressed(int pX, int pY) {
		plusButtonPressed = false;

		boolean isPress = false;

		if (com.garlevel.gamehelper.Util.isInRect(plusX, plusY, plusW, plusH, pX, pY)) {
			isPress = true;
			plusButtonPressed = true;
		}

		return isPress;
	}

	/**
	 * A release on the plus button opens the store when online and no help is showing. The current
	 * canvas state is passed to the store before switching to state 17. Offline it shows localized
	 * toast 289 and still returns true; while help is showing it returns false.
	 */
	public boolean pointerReleased(int pX, int pY) {

		if (com.garlevel.gamehelper.Util.isInRect(plusX, plusY, plusW, plusH, pX, pY)) {
			if (GameActivity.checkInternetConnection()) {
			if(HelpPainter.isshowHelp)return false;

				GoogleAnalytics.eventsIAPCart("Top Bar + Button");
				buttonPressSound();
				Store.getInstance().reset(0, MyGameCanvas.getMyGameCanvasState());
				MyGameCanvas.setMyGameCanvasState(17);
			} else {
				GameActivity.DisplayMsgForToastShow(((String) MyGameCanvas.getInstance().getVector().elementAt(289)));
			}
			return true;
		} else {

			return false;

		}
		
	}

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);

	}

	/**
	 * Only reports whether the drag point is inside the plus rectangle; no state changes.
	 */
	public boolean pointerDragged(int pX, int pY) {
		boolean isPress = false;
		if (com.garlevel.gamehelper.Util.isInRect(plusX, plusY, plusW, plusH, pX, pY)) {

			isPress = true;

		}
		return isPress;
	}

	/**
	 * Restores the saved name directly into userName, without the substitution and truncation done
	 * by setUserName. It starts a download of the saved picture link when that link is non-empty,
	 * then loads coins.
	 */
	public static void loadRms() {
		if (GlobalStorage.getInstance().getValue(userNameKey) != null) {

			userName = (String) GlobalStorage.getInstance().getValue(userNameKey);
		}

		if (GlobalStorage.getInstance().getValue(picURLKey) != null) {
			myProfilePicLink = (String) GlobalStorage.getInstance().getValue(picURLKey);

			if (Hud.getMyProfilePicLink() != null && !Hud.getMyProfilePicLink().equalsIgnoreCase("")) {
				DownloadImagesTask backgroundTask = new DownloadImagesTask(GameActivity.getInstance());
				backgroundTask.setOpponentPic(false);
				backgroundTask.execute(Hud.getMyProfilePicLink());

			}
		}

		ShopConstants.loadCoins(true, 0);
	}

	private static void saveUserName() {
		GlobalStorage.getInstance().addValue(userNameKey, getUserName());
	}

	private static void saveUserPicUrl() {
		if (Hud.getMyProfilePicLink() != null) {
			GlobalStorage.getInstance().addValue(picURLKey, getMyProfilePicLink());
		}
	}

	private static double usedSpeed = 0;

	/**
	 * Stores the value as given for later reading through getUsedSpeed.
	 */
	public static void appliedSpeed(double acceleration) {
		usedSpeed = acceleration;

	}

	public static double getUsedSpeed() {
		return usedSpeed;
	}

	/**
	 * Returns the same Vector that paintHud draws, so any change a caller makes shows on the HUD.
	 */
	public static Vector<Integer> getUserScoreVector() {
		return userScoreVector;
	}

	public static Vector<Integer> getOpponentScoreVector() {
		return OpponentScoreVector;
	}

	public static int getUserScoreAddedCount() {

		return userScoreAddedCount;
	}

	public static int getOpponentScoreAddedCount() {
		return opponentScoreAddedCount;

	}

	public static void incrementUserScoreAddedCount() {
		userScoreAddedCount++;

	}

	public static void incrementOpponentScoreAddedCount() {
		opponentScoreAddedCount++;

	}

	/**
	 * Acts only while effects are allowed. It marks the effect over, resets the helper and sets
	 * paintEffectType to NO_ANY_EFFECT, which paintEffect ignores, so the effect disappears on the
	 * next paint.
	 */
	@Override
	public void effectOver(EffectHelper effectHelper) {
		if(isPlayAnimEffectAllowed)
		{
			isPlayAnimEffectOver = true;

		effectHelper.reset();
		paintEffectType = NO_ANY_EFFECT;
		MyGameEngine.getInstance().setDefaultAnim();

		}

	}
	

	/**
	 * During help step 7, pauses the timing bar once the effect is about to end.
	 */
	@Override
	public void effectGoingToOver(EffectHelper effectHelper) {
		if(HelpPainter.IsshowHelp()) {
			if(HelpPainter.getCurrentIndex()==7) {
				if(!HelpPainter.isPauseTimmingBar) {
					HelpPainter.isPauseTimmingBar = true;
					
				}
			
				
				
			}

		}
	
	}

	public boolean isCoinScale() {
		return isCoinScale;
	}

	/**
	 * Restarting the counter at 0 makes the next paint draw the enlarged coin.
	 */
	public void setCoinScale(boolean isCoinScale) {
		this.isCoinScale = isCoinScale;
		coinCounter = 0;
	}

	/**
	 * Centre of the XP level frame, for example x 20 and width 100 give 70.
	 */
	public static int get_XPBar_X() {
		return xpLevelX+(xpLevelFrameW>>1);
	}
	public static int get_XPBar_Y() {
		return xpLevelY+(xpLevelFrameH>>1);
	}

	/**
	 * Gates paintEffect in paintHud and the work done in effectOver; isPlayAnimEffectOver is set
	 * by effectOver.
	 */
	static boolean isPlayAnimEffectAllowed=false;
	static boolean isPlayAnimEffectOver=false;
	/**
	 * GlobalStorage keys used by loadRms, saveUserName and saveUserPicUrl.
	 */
	private static String userNameKey = "Name";
	private static String picURLKey = "Picurl";

}
