/*
 * Runs a step-by-step tutorial overlay whose state is held entirely in static fields, with
 * currentIndex selecting the step and indexing the HelpDeseigner coordinate and text arrays. paint
 * is called every frame; it waits a few frames after each step change, then checks that the canvas
 * and engine are in the state that belongs to the step. If so, it draws some mix of a dimmed
 * background around the highlight rectangle, a border around it, and the character image with a
 * popup holding the step text. The three pointer handlers filter touches. Touches inside the
 * highlight rectangle, or anywhere on screen for a few steps, are passed on to MyGameCanvas, and
 * most releases move currentIndex to the next step and restart the frame delay. load must run
 * before paint so the text box geometry is set. The last step clears isshowHelp and stores it
 * through GlobalStorage, and loadHelpRms reads it back.
 */
package com.garlevel.help;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.menu.CardUpgradePopUpMenu;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.Store;
import com.garlevel.menu.WinMenu;
import com.garlevel.serverReading.UserProfileInformation;
import com.facebook.login.LoginManager;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.braranix.sachinsagalite.ShopConstants;

import java.util.Arrays;

public class HelpPainter {
	/**
	 * Current tutorial step, used as an index into every HelpDeseigner array. The release handlers
	 * advance it one at a time, and step 24 moves it to 25, which IsshowHelp treats as finished.
	 */
	private static int currentIndex = 0;
	/**
	 * True while the tutorial still runs. paint does nothing once it is false, step 24 clears it,
	 * and loadHelpRms may replace it from storage.
	 */
	public static boolean isshowHelp = true;
	/**
	 * Set outside this class. Steps 4 to 8 paint or accept touches only while it is true, and the
	 * release handlers clear it when steps 4, 5, 7 and 8 complete.
	 */
	public static boolean isPauseTimmingBar = false;
	public static boolean isShowShotExecutionHelp = false;
	/**
	 * Offset and size of the popup text box, read from shape 1140 in load. helpX and helpY are
	 * added to the popup position in paintForeGround.
	 */
	private static int helpX;
	private static int helpY;
	private static int helpW;
	private static int helpH;

	/**
	 * Border line thickness, scaled by the vertical screen scale.
	 */
	private static int rectThickness = Util.getScaleValue(6, Constants.yScale);
	/**
	 * Frame counter for the blinking border, kept in 0..touchMod-1. paintBG and paintBorder share
	 * it.
	 */
	private static int touchCounter;
	/**
	 * Blink period in frames: the border shows for the first 8 frames of every 16.
	 */
	private static int touchMod = 16;
	/**
	 * False while a new step waits to appear. During that time paint draws nothing and touches
	 * inside the highlight rectangle are dropped.
	 */
	private static boolean showHelpPaint = false;
	/**
	 * Frames waited for the current step. Every step change resets it to 0 together with
	 * showHelpPaint.
	 */
	private static int helpPaintCount = 0;
	private static boolean isActiveHelpPaint = false;

	private static Effect bgFrame = null;
	/**
	 * Height of shape 1141. paintForeGround uses it to centre the character image and to place the
	 * popup and the touch prompt.
	 */
	private static int bgFramHeight;
	/**
	 * isClickEnable needs counter to be strictly greater than this before step 0 accepts touches.
	 */
	static final int waitTime = 50;
	/**
	 * Incremented by paint only at step 0 while the Google Play login flag is set, and only while
	 * it is at most 52, so it stops at 53.
	 */
	static int counter;

	private static int borderColor = Color.YELLOW;

	/**
	 * Reads the help box geometry from Constants.findingOpponentEffect, which must already be
	 * loaded. Any exception is swallowed and leaves the fields at their earlier values, 0 if load
	 * never succeeded. If shape 1140 is found but 1141 is not, bgFramHeight stays unset.
	 */
	public static void load() {
		try {
			bgFrame = Constants.findingOpponentEffect.createEffect(13);
			ERect ERect = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.findingOpponentEffect, 1140);
			helpX = ERect.getX();
			helpY = ERect.getY();
			helpW = ERect.getWidth();
			helpH = ERect.getHeight();
			ERect = (ERect) com.garlevel.effectengine.Util.findShape(
					Constants.findingOpponentEffect, 1141);
			bgFramHeight = ERect.getHeight();
		} catch (Exception e) {
		}
	}

	/**
	 * Called once per frame while drawing. It draws the overlay for currentIndex only when the
	 * matching screen is active, so a step whose screen is not yet showing simply draws nothing.
	 */
	public static void paint(Canvas g, Paint paintObject) {
		if (isshowHelp == true) {
		} else {
			return;
		}

		// At step 12 nothing is drawn while any win popup is open, so the overlay does not cover
		// it. The pointer handlers also pass every touch through at that time.
		if (!(getCurrentIndex() == 12 && !WinMenu.getInstance()
				.isAllPopupClosed())) {

		} else {
			return;
		}

		// wait a few frames before the help overlay shows up
		if (showHelpPaint) {

		} else {
			// Post-increment: calls with counts 0..9 return with nothing drawn, the call that sees
			// 10 sets the flag but still returns, so drawing starts on the 12th frame after a step
			// change.
			if (helpPaintCount++ >= 10) {
				showHelpPaint = true;
			}
			return;
		}

		// Each case checks the screen or engine state for its step. paintBG dims everything
		// outside the highlight rectangle and outlines it, paintBorder only outlines it, and
		// paintForeGround draws the character, popup and text.
		switch (getCurrentIndex()) {
		case 0:
		case 13:
		case 18:

			// The counter that makes step 0 clickable only advances here, and only on the first
			// Google Play login screen at step 0. Steps 13 and 18 never move it.
			if (counter <= 52) {
				if ((MyGameCanvas.isGooglePlayLoginShownFirstTime && currentIndex == 0))
					counter++;
			}
			// Main menu state 3, after its opening animation ends, so the highlight matches
			// buttons that have settled in place.
			if (MyGameCanvas.getMyGameCanvasState() == 3
					&& MainMenu.getInstance().isAnimOver()) {

				paintBG(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);

			}

			break;

		// Steps 3 and 4 show only the character and text, with no dimming and no border.
		case 3:

			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getInstance().getInternalState() == 9) {

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);

			}

			break;

		case 4:

			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getInstance().getInternalState() == 9) {

				if (isPauseTimmingBar) {

					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}

			break;

		// Step 5 also needs shot selection state 1 and the paused timing bar before it dims the
		// screen.
		case 5:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getInstance().getInternalState() == 9
					&& MyGameEngine.getInstance().getShotSelection()
							.getState() == 1) {

				if (isPauseTimmingBar) {
					paintBG(g, paintObject,
							HelpDeseigner.xReverseCoordinate[currentIndex],
							HelpDeseigner.yReverseCoordinate[currentIndex],
							HelpDeseigner.reverseWidth[currentIndex],
							HelpDeseigner.reverseHeight[currentIndex]);
					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}

			break;
		// Step 6 uses engine state 5 instead of 9, but needs the same shot selection state and
		// pause flag.
		case 6:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& isPauseTimmingBar
					&& MyGameEngine.getInstance().getInternalState() == 5
					&& MyGameEngine.getInstance().getShotSelection()
							.getState() == 1) {
				paintBG(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);
				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);
			}

			break;
		case 7:

			// Step 7 accepts engine state 7 or 5.
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& (MyGameEngine.getInstance().getInternalState() == 7 || MyGameEngine
							.getInstance().getInternalState() == 5)) {

				if (isPauseTimmingBar) {
					paintBG(g, paintObject,
							HelpDeseigner.xReverseCoordinate[currentIndex],
							HelpDeseigner.yReverseCoordinate[currentIndex],
							HelpDeseigner.reverseWidth[currentIndex],
							HelpDeseigner.reverseHeight[currentIndex]);

					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}

			break;
		case 8:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getInstance().getInternalState() == 2) {

				if (isPauseTimmingBar) {

					paintBG(g, paintObject,
							HelpDeseigner.xReverseCoordinate[currentIndex],
							HelpDeseigner.yReverseCoordinate[currentIndex],
							HelpDeseigner.reverseWidth[currentIndex],
							HelpDeseigner.reverseHeight[currentIndex]);

					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}
			break;

		case 9:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getMyGameEngineState() == 14) {

				if (WinMenu.getInstance().isWinAnimOver()) {

					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}

			break;
		// Drawing starts when either the level or the coin animation has finished. The touch
		// handlers for this step check only the level animation, so the popup can appear before
		// touches are passed on.
		case 10:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getMyGameEngineState() == 14) {
				if (WinMenu.getInstance().isLevelAnimOver()
						|| WinMenu.getInstance().isCoinAnimOver()) {
					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}

			break;
		// Step 11 draws nothing in any state. Its touches are still handled by the pointer
		// methods.
		case 11:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getMyGameEngineState() == 14) {

				if (WinMenu.getInstance().isCardAnimOver()) {

				}

			}

			break;
		// Step 12 outlines the highlight without dimming the screen.
		case 12:
			if (MyGameCanvas.getMyGameCanvasState() == 5
					&& MyGameEngine.getMyGameEngineState() == 14) {

				paintBorder(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);
			}

			break;

		// Store screen, state 0: dimmed background with text.
		case 14:
			if (MyGameCanvas.getMyGameCanvasState() == 17
					&& Store.getCurrentState() == 0) {

				paintBG(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);
			}

			break;

		// Steps 15 and 16 draw only a border, with no text, in store state 1.
		case 15:
		case 16:

			if (MyGameCanvas.getMyGameCanvasState() == 17
					&& Store.getCurrentState() == 1) {

				paintBorder(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

			}

			break;

		case 17:
			if (MyGameCanvas.getMyGameCanvasState() == 17
					&& Store.getCurrentState() == 0) {

				paintBorder(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);
			}

			break;

		// Steps 19 and 23 run on canvas state 11 with border and text. Step 22 on the same screen
		// dims the background instead.
		case 19:
		case 23:
			if (MyGameCanvas.getMyGameCanvasState() == 11) {

				paintBorder(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);

			}

			break;
		// Both steps highlight the card upgrade popup once its opening animation ends. Only step
		// 20 adds text.
		case 20:
		case 21:
			if (MyGameCanvas.getMyGameCanvasState() == 18
					&& CardUpgradePopUpMenu.getInstance().isIsStartAnimOver()) {

				paintBorder(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

				if (currentIndex == 20) {
					paintForeGround(g, paintObject,
							HelpDeseigner.xCoordinate[currentIndex],
							HelpDeseigner.yCoordinate[currentIndex],
							HelpDeseigner.width[currentIndex],
							HelpDeseigner.height[currentIndex]);
				}

			}

			break;

		case 22:

			if (MyGameCanvas.getMyGameCanvasState() == 11) {

				paintBG(g, paintObject,
						HelpDeseigner.xReverseCoordinate[currentIndex],
						HelpDeseigner.yReverseCoordinate[currentIndex],
						HelpDeseigner.reverseWidth[currentIndex],
						HelpDeseigner.reverseHeight[currentIndex]);

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);

			}

			break;
		case 24:

			if (MyGameCanvas.getMyGameCanvasState() == 3) {

				paintForeGround(g, paintObject,
						HelpDeseigner.xCoordinate[currentIndex],
						HelpDeseigner.yCoordinate[currentIndex],
						HelpDeseigner.width[currentIndex],
						HelpDeseigner.height[currentIndex]);

			}

			break;

		// Indices without a case, such as 1, 2 and 25, draw nothing.
		default:
			break;
		}

	}

	/**
	 * The character image goes at the step's x coordinate. The popup is drawn half an image width
	 * to its right, with its top at y2, so the bottom of the frame lines up with the bottom of the
	 * image. Example: y = 100, frame height 200, image height 300 gives y1 = 100 + (-100 >> 1) =
	 * 50 and y2 = 50 + 300 - 200 = 150, so both end at 350.
	 */
	private static void paintForeGround(Canvas g, Paint paintObject, int x,int y, int width, int height) {

		int x1 = HelpDeseigner.xCoordinate[currentIndex];
		int y1 = HelpDeseigner.yCoordinate[currentIndex]+ ((bgFramHeight - Constants.SACHINE_HELP_IMG.getHeight()) >>1);
		int width1 = Constants.SACHINE_HELP_IMG.getWidth();
		int height1 = Constants.SACHINE_HELP_IMG.getHeight();
		int y2 = y1 + height1 - bgFramHeight;
		// For language ids 2, 6 and 5 the popup is enlarged by 1.1 about the image's right edge at
		// the popup's vertical middle. save and restore keep the scale to this one draw.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 5) {
			g.save();
			g.scale(1.1f, 1.1f, x1 + width1, y2
					+ (Constants.SACHINE_POPUP_IMG.getHeight() >> 1));

			GraphicsUtil.drawBitmap(g, Constants.SACHINE_POPUP_IMG.getImage(),
					x + (width1 >> 1), y2, 0, paintObject);
			g.restore();
		} else {
			GraphicsUtil.drawBitmap(g, Constants.SACHINE_POPUP_IMG.getImage(),
					x + (width1 >> 1), y2, 0, paintObject);
		}

		// Forces the shared Paint fully opaque before the character image, whatever alpha earlier
		// calls left.
		paintObject.setAlpha(255);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 5) {
			
			// For the same three languages the character image moves down by HUD_PADDING.
			GraphicsUtil.drawBitmap(g, Constants.SACHINE_HELP_IMG.getImage(),
					x1, y1+Constants.HUD_PADDING, 0, paintObject);
		} else {
			GraphicsUtil.drawBitmap(g, Constants.SACHINE_HELP_IMG.getImage(),
					x1, y1, 0, paintObject);
		}
		

		// The text box starts at the popup's left edge plus helpX. Its top is measured from y
		// rather than from y2.
		int x5 = (width1 >> 1) + x + helpX;
		int y5 = y + helpY;
		int width5 = helpW;
		int height5 = helpH;

		// Language 0 widens the text box by twice CARD_PADDING and languages 2, 6 and 5 by
		// PADDING. Every other language keeps helpW.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 0) {
			width5 = width5 + (Constants.CARD_PADDING << 1);
		} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 5) {
			width5 = width5 + (Constants.PADDING);
		}

		// Font colour ids chosen per language: 3 for 6, 55 for 5 and 2, 34 for the rest.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6) {
			Constants.FONT_MEDIUM.setColor(3);
		} else if (MyGameCanvas.getInstance().getLocalization()
				.getLanguageSelected() == 5
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 2) {
			Constants.FONT_MEDIUM.setColor(55);
		} else {
			Constants.FONT_MEDIUM.setColor(34);
		}
		// Step 6 replaces every occurrence of card 15's name with the name of the card in shot
		// slot 0, so the text names the card actually chosen.
		if (currentIndex == 6) {
			int selectedCard = MyGameEngine.getInstance().getShotSelection()
					.getShotIDInGivenShot(0);
			String text = HelpDeseigner.text[currentIndex].replace(
					GameCards.getCardName(15),
					GameCards.getCardName(selectedCard));

			Constants.FONT_MEDIUM
					.drawPage(g, text, x5, y5, width5, height5,
							257, paintObject);
		} else {
			// A plus sign in the step text marks a line break, and replace turns every one into a
			// newline.
			if (HelpDeseigner.text[currentIndex].contains("+")) {
				String message = HelpDeseigner.text[currentIndex].replace("+", "\n");
				// Only the first marker found is removed, checked in the order FF, Front Foot, BF,
				// Back Foot, with every copy of that marker stripped. Example: "Play BF then FF"
				// contains FF, so it becomes "Play BF then " and BF is kept.
				if (message.contains("FF")) {
					message = message.replace("FF", "");
				} else if (message.contains("Front Foot")) {
					message = message.replace("Front Foot", "");
				} else if (message.contains("BF")) {
					message = message.replace("BF", "");
				} else if (message.contains("Back Foot")) {
					message = message.replace("Back Foot", "");
				}
				Constants.FONT_MEDIUM.drawPage(g, message, x5, y5,
						width5, height5, 257,
						paintObject);
			} else {
				// Same marker removal as above, without turning plus signs into line breaks.
				String message = HelpDeseigner.text[currentIndex];
				if (message.contains("FF")) {
					message = message.replace("FF", "");
				} else if (message.contains("Front Foot")) {
					message = message.replace("Front Foot", "");
				} else if (message.contains("BF")) {
					message = message.replace("BF", "");
				} else if (message.contains("Back Foot")) {
					message = message.replace("Back Foot", "");
				}
				Constants.FONT_MEDIUM.drawPage(g, message, x5, y5,
						width5, height5, 257,
						paintObject);
			}
			
				// The touch-to-continue prompt appears only for steps listed in isTouchtoContinue,
				// and never for step 6 because that branch handles step 6 separately. Its text is
				// entry 152 of the canvas's string vector.
				if (isTouchtoContinue()) {
					String TouchToContinue2 = (String) MyGameCanvas.getInstance()
							.getVector().elementAt(152);
					if (MyGameCanvas.getInstance().getLocalization()
							.getLanguageSelected() == 2
							|| MyGameCanvas.getInstance().getLocalization()
									.getLanguageSelected() == 6
							|| MyGameCanvas.getInstance().getLocalization()
									.getLanguageSelected() == 5) {
						Constants.FONT_MEDIUM.setColor(4);
						// For languages 2, 6 and 5 the prompt sits HUD_PADDING above the frame
						// bottom. Otherwise it sits one font height above the frame bottom, then
						// lowered by twice HUD_PADDING, with a different anchor value.
						y5 = y + (bgFramHeight - Constants.HUD_PADDING );
						Constants.FONT_MEDIUM.drawString(g,
								TouchToContinue2, x5 + (width5 >> 1), y5,
								24, paintObject);
					} else {
						Constants.FONT_MEDIUM.setColor(10);
						y5 = y + bgFramHeight - Constants.FONT_MEDIUM.getFontHeight()
								+ (Constants.HUD_PADDING << 1);
						Constants.FONT_MEDIUM.drawString(g,
								TouchToContinue2, x5 + (width5 >> 1), y5,
								20, paintObject);
					}
				}
		}

	}

	/**
	 * Steps whose popup ends with the touch-to-continue prompt.
	 */
	private static boolean isTouchtoContinue() {
		return getCurrentIndex() == 1 || getCurrentIndex() == 3
				|| getCurrentIndex() == 4 || getCurrentIndex() == 5
				|| getCurrentIndex() == 7 || getCurrentIndex() == 8
				|| getCurrentIndex() == 22 || getCurrentIndex() == 9
				|| getCurrentIndex() == 10 || getCurrentIndex() == 11
				|| getCurrentIndex() == 24;
	}

	/**
	 * Passes the highlight rectangle and the full screen bounds to drawReverseRectangles in black
	 * at alpha 170, then outlines the rectangle in yellow.
	 */
	public static void paintBG(Canvas g, Paint paintObject, int x1, int y1,
			int width1, int height1) {
		GraphicsUtil.drawReverseRectangles(g, x1, y1, width1, height1, 170,
				Color.BLACK, 0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, paintObject);

		// blinking border: visible for the first half of each touchMod cycle
		if (isBorderSelection()) {
			// Because touchCounter stays in 0..15, this test is true for counts 0 to 7, so the
			// border shows for 8 frames and is hidden for the next 8.
			if (touchCounter % touchMod == 0 || touchCounter % touchMod == 1
					|| touchCounter % touchMod == 2 || touchCounter % touchMod == 3
					|| touchCounter % touchMod == 4 || touchCounter % touchMod == 5
					|| touchCounter % touchMod == 6 || touchCounter % touchMod == 7) {
				GraphicsUtil.drawBorder(g, x1, y1, width1, height1, 255,
						borderColor, rectThickness, paintObject);
			}

			// The counter moves only for blinking steps. Steps outside isBorderSelection get a
			// steady border and leave the phase unchanged.
			touchCounter++;

			// Wrapping at touchMod keeps the counter in range, which the modulo test above relies
			// on.
			if (touchCounter == touchMod) {
				touchCounter = 0;
			}
		} else {
			GraphicsUtil.drawBorder(g, x1, y1, width1, height1, 255,
					borderColor, rectThickness, paintObject);
		}

		// Leaves the shared Paint at full alpha for whatever is drawn next.
		paintObject.setAlpha(255);

	}

	/**
	 * Outlines the highlight rectangle without dimming. It blinks on the same shared counter and
	 * rule as paintBG.
	 */
	public static void paintBorder(Canvas g, Paint paintObject, int xn,
			int yn, int width2, int height2) {
		if (isBorderSelection()) {
			if (touchCounter % touchMod == 0 || touchCounter % touchMod == 1
					|| touchCounter % touchMod == 2 || touchCounter % touchMod == 3
					|| touchCounter % touchMod == 4 || touchCounter % touchMod == 5
					|| touchCounter % touchMod == 6 || touchCounter % touchMod == 7) {

				GraphicsUtil.drawBorder(g, xn, yn, width2, height2, 255,
						borderColor, rectThickness, paintObject);
			}

			touchCounter++;

			if (touchCounter == touchMod) {
				touchCounter = 0;
			}
		} else {

			GraphicsUtil.drawBorder(g, xn, yn, width2, height2, 255,
					borderColor, rectThickness, paintObject);

		}

		paintObject.setAlpha(255);

	}

	/**
	 * Steps whose border blinks. Any other step that draws a border draws a steady one.
	 */
	private static boolean isBorderSelection() {
		return getCurrentIndex() == 0 || getCurrentIndex() == 6
				|| getCurrentIndex() == 12 || getCurrentIndex() == 13
				|| getCurrentIndex() == 5 || getCurrentIndex() == 7
				|| getCurrentIndex() == 8 || getCurrentIndex() == 14
				|| getCurrentIndex() == 15 || getCurrentIndex() == 16
				|| getCurrentIndex() == 17 || getCurrentIndex() == 18
				|| getCurrentIndex() == 19 || getCurrentIndex() == 20
				|| getCurrentIndex() == 21 || getCurrentIndex() == 22
				|| getCurrentIndex() == 23;
	}

	public static int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * Jumps straight to a step. It does not reset showHelpPaint or helpPaintCount, so no new frame
	 * delay starts.
	 */
	public static void setCurrentIndex(int currentIndex) {
		HelpPainter.currentIndex = currentIndex;
	}

	/**
	 * Decides which presses reach MyGameCanvas during the tutorial. It never changes the step,
	 * except at step 12. Canvas states 0, 1 and 2 return at once.
	 */
	public static void pointerPressed(int xs, int ys) {

		if (!(MyGameCanvas.getMyGameCanvasState() == 0
				|| MyGameCanvas.getMyGameCanvasState() == 1 || MyGameCanvas
					.getMyGameCanvasState() == 2)) {

		} else {
			return;
		}

		// Steps 22, 5, 7 and 8 are checked before the rectangle hit test, so for these steps a
		// touch anywhere on screen counts. Step 22 ignores presses and acts only on release.
		if (currentIndex == 22) {
			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 11) {

				}
			}
		} else if (currentIndex == 5) {
			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 9
						&& MyGameEngine.getInstance().getShotSelection().getState() == 1
						&& isPauseTimmingBar) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}
			}
		} else if (currentIndex == 7) {

			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& (MyGameEngine.getInstance().getInternalState() == 7 || MyGameEngine
								.getInstance().getInternalState() == 5)
						&& isPauseTimmingBar) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}
			}
		} else if (currentIndex == 8) {
			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 2
						&& isPauseTimmingBar) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);

				}
			}
		} else if (currentIndex == 12 && !WinMenu.getInstance().isAllPopupClosed()) {
			MyGameCanvas.getInstance().pointerPressed(xs, ys);
		} else if (Util.isInRect(HelpDeseigner.xReverseCoordinate[currentIndex],
				HelpDeseigner.yReverseCoordinate[currentIndex],
				HelpDeseigner.reverseWidth[currentIndex],
				HelpDeseigner.reverseHeight[currentIndex], xs, ys)) {

			// Presses that land during the post-step frame delay are dropped.
			if (showHelpPaint) {

			} else {
				return;
			}

			switch (currentIndex) {

			case 0:
			case 13:
			case 18:
				// Only step 0 waits for isClickEnable. Steps 13 and 18 act at once.
				if ((!isClickEnable() && currentIndex == 0))
					break;
				if (MyGameCanvas.getMyGameCanvasState() == 3
						&& MainMenu.getInstance().isAnimOver()) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);
					break;
				}

				break;

			case 1:
				if (MyGameCanvas.getMyGameCanvasState() == 15) {
					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}
				break;

			case 3:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& (MyGameEngine.getInstance().getInternalState() == 9)) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);

				}
				break;

			case 4:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& (MyGameEngine.getInstance().getInternalState() == 9)) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);

				}
				break;
			case 6:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& isPauseTimmingBar
						&& MyGameEngine.getInstance().getInternalState() == 5
						&& MyGameEngine.getInstance().getShotSelection()
								.getState() == 1) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}
				break;

			case 9:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isWinAnimOver()) {

					}

				}

				break;

			case 10:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isLevelAnimOver()) {
						MyGameCanvas.getInstance().pointerPressed(xs, ys);
					}

				}

				break;
			case 11:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isCardAnimOver()) {
						MyGameCanvas.getInstance().pointerPressed(xs, ys);
					}

				}

				break;

			// Step 12 advances on press, before forwarding. The release of the same touch
			// therefore runs as step 13, which needs canvas state 3 and does nothing while the
			// canvas is still in state 5.
			case 12:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					currentIndex++;
					MyGameCanvas.getInstance().pointerPressed(xs, ys);
					showHelpPaint = false;
					helpPaintCount = 0;
				}

				break;

			case 14:
			case 17:
				if (MyGameCanvas.getMyGameCanvasState() == 17
						&& Store.getCurrentState() == 0) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);

				}

				break;

			case 22:
				if (MyGameCanvas.getMyGameCanvasState() == 3) {

				}
				break;

			case 15:
			case 16:

				if (MyGameCanvas.getMyGameCanvasState() == 17
						&& Store.getCurrentState() == 1) {
					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}
				break;

			case 19:
			case 23:
				if (MyGameCanvas.getMyGameCanvasState() == 11) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}

				break;
			case 20:
			case 21:
				if (MyGameCanvas.getMyGameCanvasState() == 18
						&& CardUpgradePopUpMenu.getInstance()
								.isIsStartAnimOver()) {

					MyGameCanvas.getInstance().pointerPressed(xs, ys);
				}

				break;

			case 24:
				if (MyGameCanvas.getMyGameCanvasState() == 3) {

					
				}
				break;

			}
		} else {

			if (MyGameCanvas.getMyGameCanvasState() == 1) {

				MyGameCanvas.getInstance().pointerPressed(xs, ys);
			}

		}

	}

	/**
	 * Handles releases the same way presses are filtered, and it is where most steps advance. Each
	 * advance also resets showHelpPaint and helpPaintCount, so the next step waits its frame
	 * delay.
	 */
	public static void pointerReleased(int xs, int ys) {

		if (!(MyGameCanvas.getMyGameCanvasState() == 0
				|| MyGameCanvas.getMyGameCanvasState() == 1 || MyGameCanvas
					.getMyGameCanvasState() == 2)) {

		} else {

			return;
		}

		// Step 22 moves to 23 on any release in canvas state 11 without forwarding the touch, then
		// returns.
		if (currentIndex == 22) {

			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 11) {

					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;
				}
			}

			return;
		} else if (currentIndex == 5) {

			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 9
						&& MyGameEngine.getInstance().getShotSelection().getState() == 1
						&& isPauseTimmingBar) {
					// The release is forwarded first, then the pause flag is cleared and the step
					// advances. The next step waits until something outside this class sets the
					// pause flag again.
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					isPauseTimmingBar = false;
					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;
				}
			}
		} else if (currentIndex == 7) {
			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& (MyGameEngine.getInstance().getInternalState() == 7 || MyGameEngine
								.getInstance().getInternalState() == 5)
						&& isPauseTimmingBar) {
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					isPauseTimmingBar = false;
					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;
				}
			}
		} else if (currentIndex == 8) {
			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 2
						&& isPauseTimmingBar) {
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					isPauseTimmingBar = false;
					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;

				}
			}
		} else if (currentIndex == 12 && !WinMenu.getInstance().isAllPopupClosed()) {
			MyGameCanvas.getInstance().pointerReleased(xs, ys);
		} else if (Util.isInRect(HelpDeseigner.xReverseCoordinate[currentIndex],
				HelpDeseigner.yReverseCoordinate[currentIndex],
				HelpDeseigner.reverseWidth[currentIndex],
				HelpDeseigner.reverseHeight[currentIndex], xs, ys)) {
			if (showHelpPaint) {

			} else {
				return;
			}

			isActiveHelpPaint = false;
			switch (currentIndex) {
			// Step 0 does not forward the release. It advances and starts the main menu's
			// play-click animation.
			case 0:
				if ((!isClickEnable() && currentIndex == 0))
					break;
				if (MyGameCanvas.getMyGameCanvasState() == 3) {
					if (MainMenu.getInstance().isAnimOver()) {

						currentIndex++;
						MainMenu.setPlayclickAnim(true);
						showHelpPaint = false;
						helpPaintCount = 0;
					}

				}
				break;

			case 1:
				if (MyGameCanvas.getMyGameCanvasState() == 15) {
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;
				}
				break;
			// Here currentIndex changes before the canvas gets the release, so any code that reads
			// getCurrentIndex during it sees the next step.
			case 13:
			case 18:

				if (MyGameCanvas.getMyGameCanvasState() == 3) {
					currentIndex++;
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					showHelpPaint = false;
					helpPaintCount = 0;
				}
				break;

			case 3:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 9) {
					currentIndex++;
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					showHelpPaint = false;
					helpPaintCount = 0;

				}
				break;

			case 4:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& (MyGameEngine.getInstance().getInternalState() == 9)
						&& isPauseTimmingBar) {
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					isPauseTimmingBar = false;
					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;

				}
				break;
			// Step 6 forwards the release and restarts the delay but leaves currentIndex unchanged
			// here. Steps 10, 11, 12, 15, 16, 20 and 21 do the same.
			case 6:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& isPauseTimmingBar
						&& MyGameEngine.getInstance().getInternalState() == 5
						&& MyGameEngine.getInstance().getShotSelection()
								.getState() == 1) {

					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					showHelpPaint = false;
					helpPaintCount = 0;
				}
				break;
			// Step 9 advances to 10 once the win animation is over, without forwarding the touch.
			case 9:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isWinAnimOver()) {
						currentIndex++;
						showHelpPaint = false;
						helpPaintCount = 0;
					}

				}

				break;

			case 10:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isLevelAnimOver()) {
						MyGameCanvas.getInstance().pointerReleased(xs, ys);
						showHelpPaint = false;
						helpPaintCount = 0;
					}

				}

				break;
			case 11:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isCardAnimOver()) {
						MyGameCanvas.getInstance().pointerReleased(xs, ys);
						showHelpPaint = false;
						helpPaintCount = 0;
					}

				}

				break;

			case 12:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					MyGameCanvas.getInstance().pointerReleased(xs, ys);
				}

				break;
			case 14:
			case 17:
				if (MyGameCanvas.getMyGameCanvasState() == 17
						&& Store.getCurrentState() == 0) {
					currentIndex++;
					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					showHelpPaint = false;
					helpPaintCount = 0;

				}

				break;

			case 22:
				if (MyGameCanvas.getMyGameCanvasState() == 3) {
					MyGameCanvas.getInstance().pointerReleased(xs, ys);

					currentIndex++;
					showHelpPaint = false;
					helpPaintCount = 0;
				}
				break;

			case 15:
			case 16:

				if (MyGameCanvas.getMyGameCanvasState() == 17
						&& Store.getCurrentState() == 1) {

					MyGameCanvas.getInstance().pointerReleased(xs, ys);

					showHelpPaint = false;
					helpPaintCount = 0;

				}
				break;

			case 19:
			case 23:
				if (MyGameCanvas.getMyGameCanvasState() == 11) {
					currentIndex++;

					MyGameCanvas.getInstance().pointerReleased(xs, ys);

					showHelpPaint = false;
					helpPaintCount = 0;

				}
				break;
			case 20:
			case 21:
				if (MyGameCanvas.getMyGameCanvasState() == 18
						&& CardUpgradePopUpMenu.getInstance()
								.isIsStartAnimOver()) {

					MyGameCanvas.getInstance().pointerReleased(xs, ys);
					showHelpPaint = false;
					helpPaintCount = 0;

				}

				break;
			// Final step: it moves to index 25, clears isshowHelp and saves coins, XP, level and
			// card data. If Facebook login is not done and the device is online, it logs out and
			// starts a fresh read-permission login. It refreshes the stored user profile and
			// persists completion.
			case 24:
				if (MyGameCanvas.getMyGameCanvasState() == 3) {
					currentIndex++;
					isshowHelp = false;

					MainMenu.getInstance().showSponseredAd();
					ShopConstants.saveCoins();
					ShopConstants.saveXP_LEVEL();
					ShopConstants.saveXP();
					GameCards.saveBucket();
					GameCards.saveAllData();
					if (!ExchangeCardManager.getInstance().isFbLoginDone()
							&& GameActivity.getInstance().isOnline()) {
						// Logging out first lets the new login start without any earlier session.
						LoginManager.getInstance().logOut();
						MyGameCanvas.getInstance().fireFacebookLoginEvent();
						LoginManager.getInstance().logInWithReadPermissions(
								GameActivity.getInstance(),
								Arrays.asList(GameActivity.facebookReadPermissionArray));
					}
					if (UserProfileInformation.getInstance()
							.isDataStoredSuccessfully()) {
						UserProfileInformation.getInstance().updateUser();
					}
					// Must run after isshowHelp is cleared, because saveHelpCompleted writes the
					// field's current value.
					saveHelpCompleted();
					showHelpPaint = false;
					helpPaintCount = 0;
				}
				break;
			}
		} else {

			if (MyGameCanvas.getMyGameCanvasState() == 1) {

				MyGameCanvas.getInstance().pointerReleased(xs, ys);
			}

		}

	}

	/**
	 * Passes drags through under the same filter. It never advances the tutorial. Unlike the press
	 * and release handlers, step 5 here uses the rectangle hit test, and step 8 does not check the
	 * pause flag.
	 */
	public static void pointerDragged(int xs, int ys) {

		if (!(MyGameCanvas.getMyGameCanvasState() == 0
				|| MyGameCanvas.getMyGameCanvasState() == 1 || MyGameCanvas
					.getMyGameCanvasState() == 2)) {

		} else {
			return;
		}

		if (currentIndex == 22) {

			if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, xs, ys)) {
				if (MyGameCanvas.getMyGameCanvasState() == 11) {

				}
			}
		} else if (currentIndex == 12 && !WinMenu.getInstance().isAllPopupClosed()) {
			MyGameCanvas.getInstance().pointerDragged(xs, ys);
		} else if (Util.isInRect(HelpDeseigner.xReverseCoordinate[currentIndex],
				HelpDeseigner.yReverseCoordinate[currentIndex],
				HelpDeseigner.reverseWidth[currentIndex],
				HelpDeseigner.reverseHeight[currentIndex], xs, ys)) {

			if (showHelpPaint) {

			} else {
				return;
			}

			switch (currentIndex) {
			case 0:
			case 13:
			case 18:
				if ((!isClickEnable() && currentIndex == 0))
					break;
				if (MyGameCanvas.getMyGameCanvasState() == 3) {
					if (MainMenu.getInstance().isAnimOver()) {
						MyGameCanvas.getInstance().pointerDragged(xs, ys);
					}

				}
				break;

			case 1:
				if (MyGameCanvas.getMyGameCanvasState() == 15) {
					MyGameCanvas.getInstance().pointerDragged(xs, ys);
				}
				break;

			case 3:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 9) {
					MyGameCanvas.getInstance().pointerDragged(xs, ys);

				}
				break;

			case 4:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 9) {
					MyGameCanvas.getInstance().pointerDragged(xs, ys);

				}
				break;
			case 5:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 9
						&& MyGameEngine.getInstance().getShotSelection()
								.getState() == 1) {
					MyGameCanvas.getInstance().pointerDragged(xs, ys);
				}
				break;

			case 6:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& isPauseTimmingBar
						&& MyGameEngine.getInstance().getInternalState() == 5
						&& MyGameEngine.getInstance().getShotSelection()
								.getState() == 1) {

					MyGameCanvas.getInstance().pointerDragged(xs, ys);
				}
				break;
			case 7:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& (MyGameEngine.getInstance().getInternalState() == 7 || MyGameEngine
								.getInstance().getInternalState() == 5)
						&& isPauseTimmingBar) {
					MyGameCanvas.getInstance().pointerDragged(xs, ys);
				}
				break;

			case 8:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getInstance().getInternalState() == 2) {
					MyGameCanvas.getInstance().pointerDragged(xs, ys);
				}

				break;

			case 9:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isWinAnimOver()) {

					}

				}

				break;
			case 10:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isLevelAnimOver()) {
						MyGameCanvas.getInstance().pointerDragged(xs, ys);
					}

				}

				break;
			case 11:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					if (WinMenu.getInstance().isCardAnimOver()) {
						MyGameCanvas.getInstance().pointerDragged(xs, ys);
					}

				}

				break;

			case 12:
				if (MyGameCanvas.getMyGameCanvasState() == 5
						&& MyGameEngine.getMyGameEngineState() == 14) {

					MyGameCanvas.getInstance().pointerDragged(xs, ys);
				}

				break;
			case 14:
			case 17:
				if (MyGameCanvas.getMyGameCanvasState() == 17
						&& Store.getCurrentState() == 0) {

				}

				break;
			case 22:
				if (MyGameCanvas.getMyGameCanvasState() == 3) {

				}
				break;

			case 15:
			case 16:

				if (MyGameCanvas.getMyGameCanvasState() == 17
						&& Store.getCurrentState() == 1) {

				}
				break;

			case 19:
			case 23:
				if (MyGameCanvas.getMyGameCanvasState() == 11) {

				}

				break;
			case 20:
			case 21:
				if (MyGameCanvas.getMyGameCanvasState() == 18
						&& CardUpgradePopUpMenu.getInstance()
								.isIsStartAnimOver()) {

					MyGameCanvas.getInstance().pointerDragged(xs, ys);

				}

				break;
			case 24:
				if (MyGameCanvas.getMyGameCanvasState() == 3) {

				}
				break;
			}
		} else {

			if (MyGameCanvas.getMyGameCanvasState() == 1) {

				MyGameCanvas.getInstance().pointerDragged(xs, ys);
			}

		}

	}

	/**
	 * Tells callers whether the tutorial is active right now. It reports false in canvas state 20,
	 * once the step reaches 25, and for steps 9 or 12 while the engine is in state 7, step 18 in
	 * canvas state 17 and step 22 in canvas state 18. Otherwise it returns isshowHelp.
	 */
	public static boolean IsshowHelp() {
		
		if (MyGameCanvas.getMyGameCanvasState() == 20) {
			return false;
		}
		if (getCurrentIndex() == 25) {
			return false;
		}

		if (getCurrentIndex() == 9
				&& MyGameCanvas.getMyGameCanvasState() == 5
				&& MyGameEngine.getMyGameEngineState() == 7) {
			return false;
		}

		if (getCurrentIndex() == 12
				&& MyGameCanvas.getMyGameCanvasState() == 5
				&& MyGameEngine.getMyGameEngineState() == 7) {
			return false;
		}

		if (getCurrentIndex() == 18
				&& MyGameCanvas.getMyGameCanvasState() == 17) {
			return false;
		}

		if (getCurrentIndex() == 22
				&& MyGameCanvas.getMyGameCanvasState() == 18) {
			return false;
		}

		return isshowHelp;
	}

	/**
	 * Looks only at the stored flag and ignores the screen exceptions that IsshowHelp applies.
	 */
	public static boolean isHelpCompleted() {
		return !isshowHelp;
	}

	/**
	 * Stores isshowHelp itself under the key. After step 24 this is false, which loadHelpRms reads
	 * back as finished.
	 */
	private static void saveHelpCompleted() {
		GlobalStorage.getInstance().addValue("CRICKET_HELP_COMPLETED",
				isshowHelp);
	}

	/**
	 * A missing key leaves isshowHelp at true, so the tutorial runs. The stored value must be a
	 * Boolean for the cast to succeed.
	 */
	public static void loadHelpRms() {
		if (GlobalStorage.getInstance().getValue("CRICKET_HELP_COMPLETED") != null) {
			isshowHelp = (Boolean) GlobalStorage.getInstance().getValue(
					"CRICKET_HELP_COMPLETED");
		}
	}

	/**
	 * The comparison is strict, so counter must reach 51.
	 */
	public static boolean isClickEnable() {

		return (counter > waitTime);
	}

	/**
	 * Setting counter to 50 still leaves clicks disabled. One more qualifying paint at step 0
	 * raises it to 51 and enables them.
	 */
	public static void setCountertoMax() {
		counter = waitTime;
	}

}
