/*
 * Draws the screen shown while an online opponent is being found, and handles its input. load
 * computes every position once, as offsets from the main frame image, and builds a shadow bitmap,
 * so it must run before paint. resetAllText swaps in localized strings and a random tip. Each
 * paint draws the shadow, frame, tip, status text and a spinning image, and while help is shown it
 * can start the game after a timeout. The back button or pressBackKey leaves the search only
 * before the match has started.
 */
package com.braranix.sachinsagalite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplayer.WarpController;

public class OppnonentSearchingClass {

	/**
	 * Filled from the canvas string vector by resetAllText; one entry becomes the info text.
	 */
	public static String tip[] = new String[7];

	private int sachineImgX, sachineImgY;
	private int buttonX, buttonY, buttonW, buttonH;
	private int buttonStringX, buttonStringY;
	private int searcingStrX, searcingStrY, searcingStrW, searcingStrH;
	private int searchingImgX, searchingImgY;
	private int infoTextX, infoTextY, infoTextW, infoTextH;

	private String infoString;
	private String searcingStr;

	private int shadowX;
	private int shadowY;

	private Bitmap shadowImage;

	private int angle = 0;

	private Effect FindingOppEffect;

	public void load() {

		try {
			// A failure here is only printed and leaves FindingOppEffect null; the layout below
			// still runs.
			FindingOppEffect = Constants.findingOpponentEffect.createEffect(1);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		sachineImgX = Util.getScaleValue(180, Constants.xScale);
		// Subtracting the frame height puts the frame's bottom at the scaled y of 612; later
		// positions are offsets from this origin.
		sachineImgY = Util.getScaleValue(612, Constants.yScale) - Constants.SEARCHING_OPPONENT_TANTRA.getFrameHeight(0);
		buttonX = sachineImgX + Constants.COLLSION_RECT_BACK_BUTTON[0];
		buttonW = Constants.COLLSION_RECT_BACK_BUTTON[2];
		buttonH = Constants.COLLSION_RECT_BACK_BUTTON[3];
		buttonY = sachineImgY + Constants.COLLSION_RECT_BACK_BUTTON[1];

		// Adding half the width and height (>> 1) gives the centre of the back string rect, where
		// the label is drawn.
		buttonStringX = sachineImgX + Constants.COLLSION_RECT_BACK_STRING[0]
				+ (Constants.COLLSION_RECT_BACK_STRING[2] >> 1);
		buttonStringY = sachineImgY + Constants.COLLSION_RECT_BACK_STRING[1]
				+ (Constants.COLLSION_RECT_BACK_STRING[3] >> 1);

		searcingStrX = sachineImgX + Constants.COLLSION_RECT_OPPONENT_SEARCHING_STRING[0];
		searcingStrY = sachineImgY + Constants.COLLSION_RECT_OPPONENT_SEARCHING_STRING[1];
		searcingStrW = Constants.COLLSION_RECT_OPPONENT_SEARCHING_STRING[2];
		searcingStrH = Constants.COLLSION_RECT_OPPONENT_SEARCHING_STRING[3];

		searchingImgX = sachineImgX + Constants.COLLSION_RECT_SEARCHING_IMG[0];
		searchingImgY = sachineImgY + Constants.COLLSION_RECT_SEARCHING_IMG[1];

		infoTextX = sachineImgX + Constants.COLLSION_RECT_OPPONENT_SEARCHING_INFO[0];
		infoTextY = sachineImgY + Constants.COLLSION_RECT_OPPONENT_SEARCHING_INFO[1];
		infoTextW = Constants.COLLSION_RECT_OPPONENT_SEARCHING_INFO[2];
		infoTextH = Constants.COLLSION_RECT_OPPONENT_SEARCHING_INFO[3];

		ERect shape = (ERect) com.garlevel.effectengine.Util.findShape(Constants.findingOpponentEffect, 2);

		infoString = "Donating cards give you XP points.";

		searcingStr = "Searching for opponent...";
		ERect shape2 = (ERect) com.garlevel.effectengine.Util.findShape(Constants.findingOpponentEffect, 5);
		// The shadow is two paddings narrower than the frame and centred on screen: a 400 wide
		// frame, padding 10 and a 720 wide screen give wdt 380 and shadowX 170.
		int wdt = Constants.SEARCHING_OPPONENT_TANTRA.getFrameWidth(0) - (Constants.PADDING << 1);
		shadowX = (Constants.SCREEN_WIDTH - wdt) >> 1;
		shadowY = sachineImgY + Constants.SEARCHING_OPPONENT_TANTRA.getFrameHeight(0) + Constants.PADDING;
		// Resized once here from 108 percent of the source height and wdt, not on every frame.
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(),
				Constants.MAIN_MENU_SHADOW_IMG.getHeight() * 108 / 100, wdt);
	}

	public void reset() {
		counter = 0;
	}

	public void resetAllText() {
		// Fixed indices into the canvas string vector, so the vector must already hold at least
		// 258 entries.
		tip[0] = (String) MyGameCanvas.getInstance().getVector().elementAt(243);
		tip[1] = (String) MyGameCanvas.getInstance().getVector().elementAt(244);
		tip[2] = (String) MyGameCanvas.getInstance().getVector().elementAt(245);
		tip[3] = (String) MyGameCanvas.getInstance().getVector().elementAt(246);
		tip[4] = (String) MyGameCanvas.getInstance().getVector().elementAt(247);
		tip[5] = (String) MyGameCanvas.getInstance().getVector().elementAt(248);
		tip[6] = (String) MyGameCanvas.getInstance().getVector().elementAt(257);
		// The random tip replaces the default info string set in load.
		infoString = tip[ProjetileUtil.getRandomNumber(0, tip.length - 1)];
		searcingStr = (String) MyGameCanvas.getInstance().getVector().elementAt(93);
	}

	public void unload() {
	}

	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.drawBitmap(g, shadowImage, shadowX, shadowY, 0, paintObject);
		Constants.SEARCHING_OPPONENT_TANTRA.DrawFrame(g, 0, sachineImgX, sachineImgY, 0);

		// The extra line height applies only to the tip and is reset to 0 before the status text.
		Constants.FONT_MEDIUM.setExtraFontHeight(Constants.HUD_PADDING);
		Constants.FONT_MEDIUM.setColor(34);
		Constants.FONT_MEDIUM.drawPage(g, infoString, infoTextX, infoTextY, infoTextW, infoTextH,
				257, paintObject);
		Constants.FONT_MEDIUM.setExtraFontHeight(0);
		// Languages 2, 5 and 6 draw the status text in colour 19, and all others in 15.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 5) {
			Constants.FONT_MEDIUM.setColor(19);
		} else {
			Constants.FONT_MEDIUM.setColor(15);
		}
		Constants.FONT_MEDIUM.drawPage(g, searcingStr, searcingStrX, searcingStrY, searcingStrW, searcingStrH,
				257, paintObject);
		// Angle runs 5, 10, ... 360, then 365 resets to 0, so one full turn takes 73 frames.
		angle += 5;
		if (angle > 360)
			angle = 0;
		GraphicsUtil.paintRoatateImage(g, Constants.SEARCHING_IMG.getImage(), searchingImgX, searchingImgY, angle,
				paintObject);
		// while the help is shown, the match starts on its own after 5 seconds
		if (HelpPainter.IsshowHelp()) {
			// The first frame with help shown stamps the start time. After more than 5000 ms the
			// timer clears, but the game starts only if the canvas state is still 15.
			if (counter == 0)
				counter = System.currentTimeMillis();
			if (System.currentTimeMillis() - counter > 5000) {
				counter = 0;
				if (MyGameCanvas.getMyGameCanvasState() == 15) {
					MyGameCanvas.isConnectWithServer = false;
					MyGameEngine.getInstance().startGame(true);
				}
			}
		}
		// The back label is drawn last, on top of everything else.
		Constants.FONT_MEDIUM.drawString(g, (String) MyGameCanvas.getInstance().getVector().elementAt(33), buttonStringX,
				buttonStringY, 272, paintObject);
	}

	/**
	 * Start time of the auto-start timer in ms; zero means it is not running, and reset clears it.
	 */
	private long counter = 0;

	public void update() {

	}

	public void pointerPressed(int x, int y) {
		if (!HelpPainter.IsshowHelp()) {
			if (Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y)) {

			}
		}
	}
	/**
	 * Raised by both back paths; nothing in this class clears it.
	 */
	public static boolean BackKeyPress = false;
	public void pointerDragged(int x, int y) {
		if (!HelpPainter.IsshowHelp()) {
			if (Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y)) {

			}
		}
	}

	public void pointerReleased(int x, int y) {
		if (!HelpPainter.IsshowHelp()) {
			// Ignored while help is shown or once the match has started. Otherwise it logs the
			// event, disconnects the online match and moves the canvas to state 3.
			if (Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y) && !WarpController.getInstance().isGameStarted()) {
				GoogleAnalytics.eventsPlay("Loading Screen Back");
				BackKeyPress = true;
				WarpController.getInstance().disconnectOnlineMatch();	
				MyGameCanvas.setMyGameCanvasState(3);
			}
		}
	}
	
	/**
	 * Same exit as the back button, without the help check or the analytics event.
	 */
	public void pressBackKey() {
		if (!WarpController.getInstance().isGameStarted()) {
			BackKeyPress = true;
			WarpController.getInstance().disconnectOnlineMatch();	
			MyGameCanvas.setMyGameCanvasState(3);
		}
	}

}
