/*
 * Draws one card tile with a request button under it and turns a tap on that button into a card
 * request. setvalues sizes the tile, and setCardValue loads the card's level and counts. paint
 * draws the card, then the request or grey button, then a short tap highlight. callpointerPressed
 * starts the highlight, and callpointerRealease does the send. canSendRequest is the shared gate:
 * a send turns it off, and only setCanSendRequest turns it back on.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;

public class RequestCardsCustomControl extends CustomControl {

	private int cardID = 0;
	private int cardCurrentLevel = 0;
	/**
	 * Collected copies and the count needed for the next level; they change only when setCardValue
	 * runs, so the tile shows stale numbers until it is called again.
	 */
	private int totalCardCount = 0;
	private int maxUpgradeCount = 0;
	private int cardType = 0;
	private String cardName = "";
	String cardFootType = "";

	private int cardWidth, cardHeight;
	private int buttonW, buttonH;
	private int controlW, controlH;
	private int buttonY, buttonX;
	private int actualY;

	private boolean canSendRequest = false;
	/**
	 * Counts paints since the last press; the tap highlight is dropped once it passes 2.
	 */
	private int pressTime;
	private boolean isButtonSelected = false;

	public RequestCardsCustomControl(int cardID) {

		this.cardID = cardID;
		cardName = GameCards.getCardName(this.cardID);
		cardType = GameCards.getCardType(this.cardID);

		setSelectable(true);
		setVisible(true);
		setBorderThickness(-1);
	}

	public void resetCardName() {
		cardName = GameCards.getCardName(this.cardID);
	}

	/**
	 * Must run before the control is laid out or painted. Until then every size is zero and the
	 * preferred size falls back to 20. controlW is assigned before buttonX because buttonX centers
	 * the button through getPreferredWidth(), which reads controlW.
	 */
	public void setvalues() {
		pressTime = 0;
		cardWidth = Constants.HUD_GTANTRA.getFrameWidth(6);
		cardHeight = Constants.HUD_GTANTRA.getFrameHeight(6);
		buttonW = Constants.UPGRADE_BUTTON_IMG.getWidth();
		buttonH = Constants.UPGRADE_BUTTON_IMG.getHeight();
		controlW = Constants.HUD_GTANTRA.getFrameWidth(6);
		// Example: card 300, button 60, HUD_PADDING 10 and CARD_PADDING 5 give a control 300 + 60
		// + 10 + 10 = 380 tall.
		controlH = cardHeight + buttonH + Constants.HUD_PADDING + Constants.CARD_PADDING * 2;

		buttonX = (getPreferredWidth() - Constants.UPGRADE_BUTTON_IMG.getWidth()) >> 1;
		buttonY = cardHeight + Constants.HUD_PADDING;

		// Frame 6's minimum Y may be negative, so its absolute value is used as the vertical
		// offset the card is drawn at.
		actualY = Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6));

	}

	public void setCardValue() {
		cardCurrentLevel = GameCards.getCurrentLevel(cardID);
		totalCardCount = GameCards.getTotalCollectedCards(cardID);
		// The upgrade threshold depends on both card type and current level, so this must be
		// called again after a level change.
		maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {

		paintCard(g, 0, actualY, cardWidth, cardHeight, paint, false, 0);

		// request button, greyed out while a request can't be sent
		if (isCanSendRequest()) {
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(g, Constants.DONATE_GREY_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paint);
		}
		Constants.FONT_MEDIUM.setColor(19);
		Constants.FONT_MEDIUM.drawPage(g, (String) MyGameCanvas.getInstance().getVector().elementAt(72), buttonX, buttonY, buttonW, buttonH, 272, paint);

		// The highlight shows on three paints after a press: pressTime goes 0 to 1, 1 to 2, 2 to
		// 3, and on the third paint 3 > 2 clears the flag.
		if (isButtonSelected) {
			paint.setColor(Color.RED);
			GraphicsUtil.drawBitmap(g, Constants.SELECTION_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paint);
			pressTime++;
			if (pressTime > 2) {
				isButtonSelected = false;
			}
		}
	}

	public void paintCard(Canvas g, int x, int y, int width, int height, Paint paint, boolean isScale, int scalePercentage) {
		cardFootType = "";
		// Cards 28 and 29 never get a foot prefix. Every other card gets "FF " for foot type 0 and
		// "BF " otherwise, but only while language 1 is selected.
		if (cardID != 28 && cardID != 29) {
			if (GameCards.getCardFootType(cardID) == 0) {
				cardFootType = "FF ";

			} else {
				cardFootType = "BF ";
			}
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
				cardFootType = "";
			}
		}

		// The card is always drawn at cardWidth by cardHeight, and the level is shown one higher
		// than the stored value. When scaled, it is centered in the given box; width 200 and
		// cardWidth 160 move it (200 - 160) >> 1 = 20 to the right.
		if (!isScale) {
			PaintCards.paintCards(g, paint, isScale, scalePercentage, x, y, cardWidth, cardHeight,
			                      cardID, cardType, (cardFootType + cardName),
			                      (cardCurrentLevel + 1), totalCardCount, maxUpgradeCount,
			                      true, true, true, true, false);
		} else {
			PaintCards.paintCards(g, paint, isScale, scalePercentage, x + ((width - cardWidth) >> 1), y + ((height - cardHeight) >> 1), cardWidth, cardHeight,
			                      cardID, cardType, (cardFootType + cardName),
			                      (cardCurrentLevel + 1), totalCardCount, maxUpgradeCount,
			                      true, true, true, true, false);
		}

	}

	@Override
	public int getPreferredHeight() {
		return controlH == 0 ? 20 : controlH;
	}

	@Override
	public int getPreferredWidth() {
		return controlW == 0 ? 20 : controlW;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		// Each press clears the previous highlight first, so a press outside the button or while
		// requests are blocked leaves nothing selected.
		isButtonSelected = false;
		pressTime = 0;
		// Send Request Navigation
		if (isCanSendRequest() && Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, x, y)) {
			isButtonSelected = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		// The click sound plays on every release, even one outside the button or while offline.
		buttonPressSound();
		if (GameActivity.getInstance().isOnline()) {
			if (isCanSendRequest()) {
				if (Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, x, y)) {
					// Cleared before the request goes out, so the button greys out and further
					// taps are refused until the flag is set again from outside.
					canSendRequest = false;
					ExchangeCardManager.getInstance().requestCard(cardID);
					String cardType1 = "";
					// The analytics label for types 0, 1 and 2 comes from the localized string
					// table; any other type logs an empty label.
					switch (cardType) {
					case 0:
						cardType1 = (String) MyGameCanvas.getInstance().getVector().elementAt(280);
						break;
					case 1:
						cardType1 = (String) MyGameCanvas.getInstance().getVector().elementAt(278);
						break;
					case 2:
						cardType1 = (String) MyGameCanvas.getInstance().getVector().elementAt(279);
						break;

					default:
						break;
					}
					String cardFootType1 = "";

					// Here foot type 2 gets no prefix, and the prefix does not depend on the
					// selected language, unlike paintCard.
					if (GameCards.getCardFootType(cardID) != 2) {
						if (GameCards.getCardFootType(cardID) == 0) {
							cardFootType1 = "FF ";

						} else {
							cardFootType1 = "BF ";
						}
					}

					// The stored level is logged as it is, one lower than the level the tile
					// shows.
					Analytics.logEventWithData("Card Request Send", new String[] {"user id", "card name", "card type", "card total count", "card current level" },
					                           new String[] {FlurryAnalyticsData.getInstance().getUserID(), (cardFootType1 + cardName), "" + cardType1, "" + totalCardCount, "" + cardCurrentLevel});

					RequestCards.getInstance().resetTimer();
				}
			} else {
				GameActivity.getInstance().DisplayMsg("Check Request card timer");
			}
		} else {
			GameActivity.getInstance().DisplayMsgForToastShow((String) MyGameCanvas.getInstance().getVector().elementAt(289));
		}
	}

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	public boolean isCanSendRequest() {
		return canSendRequest;
	}

	public void setCanSendRequest(boolean canSendRequest) {
		this.canSendRequest = canSendRequest;
	}
}
