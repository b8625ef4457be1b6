/*
 * Draws one row of the donation list for a card that another player asked for. The row shows a
 * background bar, the card picture, a progress bar filled toward a goal of three, the requester's
 * name and a card label. Both constructors record the card id and the requester, and the user-id
 * constructor also calls resetWhenDiffCardOnly, which zeroes the count and rebuilds the labels
 * through resetCard. setValues must run once the control has a position, because it caches the
 * scaled offsets and card, image and button coordinates that paint reads. The card-interface
 * callbacks refresh the collected counts, the unlock state and the received count, which
 * setRequestedCardCount never lowers.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;

public class RequestCardOnDonateScreen extends CustomControl implements CardInterface{
	

	/**
	 * Set when a press lands inside the button rectangle. The press handler also zeroes pressTime,
	 * so each press starts a fresh count.
	 */
	private boolean buttonPressed = false;
	/**
	 * Cached pixel positions and sizes. They stay zero until setValues computes them.
	 */
	private int bgX, bgY, cardX, cardY, imageX, imageY, buttonX, buttonY,
			buttonWidth, buttonheight, imageW, imageH;
	private boolean isRequested = true;

	/**
	 * Identifier returned by getUserIndex. It stays empty when the two-argument constructor is
	 * used.
	 */
	private String userIndex = "";
	int x = 0;
	int y = 0;
	int w = 0;
	int h = 0;
	int ofset = 0;
	int xPadding = 0;
	int yPadding = 0;
	private int pressTime;
	private int cardType;
	private String requesterName;
	private String requestedCard;
	private String barValue;
	private String levelValue;
	private String footName;
	/**
	 * Cards received so far toward the fixed goal of three, used by both barValue and the bar
	 * fill.
	 */
	private int requestedCardCount;
	private boolean isCardUnloecked;
	private int cardShotId;
	int maxUpgradeCount;
	int totalCardCount;
	/**
	 * The placeholder type and unlock values are overwritten at once by the GameCards lookups.
	 * requestedCard, levelValue and footName keep their placeholders until setValues or resetCard
	 * runs, because this constructor does not call resetCard.
	 */
	public RequestCardOnDonateScreen(int cardId, String playerName) {
		cardType = 0;
		requesterName = "Name";
		requestedCard = "Requested Card: ";
		barValue = "0/0";
		levelValue = "Level ";
		footName = "Foot Name";
		requestedCardCount = 0;
		isCardUnloecked = false;
		this.cardShotId = cardId;
		this.cardType = GameCards.getCardType(cardId);
		this.isCardUnloecked = GameCards.isCardUnlock(cardId);
		this.requesterName = playerName;
		requestedCardCount = 0;
		barValue = requestedCardCount + "/3";
		setSelectable(true);
		setVisible(true);
		setBorderColor(0xFFFFFFFF);
	}

	/**
	 * Same setup as the two-argument form plus the user id. Ending with resetWhenDiffCardOnly
	 * fills in the level, card and foot labels and the collected counts straight away.
	 */
	public RequestCardOnDonateScreen(String userID, int cardId, String playerName) {
		cardType = 0;
		requesterName = "Name";
		requestedCard = "Requested Card: ";
		barValue = "0/0";
		levelValue = "Level ";
		footName = "Foot Name";
		requestedCardCount = 0;
		isCardUnloecked = false;
		userIndex = userID;
		this.cardShotId = cardId;
		this.cardType = GameCards.getCardType(cardId);
		this.isCardUnloecked = GameCards.isCardUnlock(cardId);
		this.requesterName = playerName;
		barValue = requestedCardCount + "/3";
		setSelectable(true);
		setVisible(true);
		setBorderColor(0xFFFFFFFF);
		isRequested = true;
		resetWhenDiffCardOnly(cardId);
	}

	@Override
	public void addXpTravelAtServerCallback() {

	}

	/**
	 * Rebuilds the level, card-name and foot labels for cardShotId. It also refreshes the
	 * collected count, the unlock flag and the upgrade limit from GameCards.
	 */
	public void resetCard() {
		levelValue = MyGameCanvas.getInstance().getVector().elementAt(75)
				+ " " + GameCards.getCurrentLevel(cardShotId);

		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		isCardUnloecked = GameCards.isCardUnlock(cardShotId);
		maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(
				GameCards.getCardType(cardShotId),
				GameCards.getCurrentLevel(cardShotId));
		requestedCard = MyGameCanvas.getInstance().getVector().elementAt(68)
				+ " " + GameCards.getCardName(cardShotId);
		footName = GameCards.getCardFootTypeName(cardShotId);
		// Foot type 2 skips this block, so footName keeps the GameCards foot-type name. Any other
		// type replaces footName with an FF or BF prefix and puts that prefix into the card label
		// after a colon; type 0 gets FF, everything else BF.
		int cardFootType = GameCards.getCardFootType(cardShotId);
		if (cardFootType != 2) {
			if (cardFootType == 0) {
				footName = "FF ";
				requestedCard = MyGameCanvas.getInstance().getVector()
						.elementAt(68)
						+ ": FF "
						+ GameCards.getCardName(cardShotId);
			} else {
				footName = "BF ";
				requestedCard = MyGameCanvas.getInstance().getVector()
						.elementAt(68)
						+ ": BF "
						+ GameCards.getCardName(cardShotId);
			}

			// only language 1 keeps the FF/BF foot prefix
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
				// Outside language 1 the prefix is dropped from both strings. replace removes
				// every FF or BF anywhere in the label, including any inside the card name, and
				// leaves the colon and spaces in place.
				footName = "";
				if (requestedCard.contains("FF")) {
					requestedCard = requestedCard.replace("FF", "");
				}

				if (requestedCard.contains("BF")) {
					requestedCard = requestedCard.replace("BF", "");
				}
			}
		}
		// For foot type 2 the card name is appended directly onto the foot-type name. Otherwise it
		// goes onto the prefix, or onto an empty string outside language 1.
		footName = footName.concat(GameCards.getCardName(cardShotId));
	}

	/**
	 * Refreshes only the collected count and the unlock flag. The labels and the upgrade limit
	 * keep their earlier values.
	 */
	@Override
	public void checkCardUnlockedAtServerCallbacks() {

		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		isCardUnloecked = GameCards.isCardUnlock(cardShotId);

	}

	/**
	 * Every coordinate here derives from getX and getY, so this must be called after the control
	 * is positioned. It also resets pressTime and repeats resetCard's label building, so the
	 * labels exist even if resetCard never ran.
	 */
	public void setValues() {
		this.pressTime = 0;
		x = getX();
		y = getY();
		w = getPreferredWidth();
		h = getPreferredHeight();

		ofset = Util.getScaleValue(1, Constants.xScale);
		xPadding = Util.getScaleValue(2, Constants.xScale);
		yPadding = Util.getScaleValue(5, Constants.yScale);

		// Math.abs makes the collision offsets count as distances into the control, whatever their
		// sign.
		bgX = getX()
				+ Math.abs(Constants.DONATE_SIZE_COLLISIONS[0]);
		bgY = getY()
				+ Math.abs(Constants.DONATE_SIZE_COLLISIONS[1]);

		// The card starts twice CARD_PADDING left of the image slot. For example, a padding of 5
		// starts it 10 px left of imageX. It is also raised by the magnitude of frame 6's minimum
		// Y.
		cardX = bgX
				+ Constants.DONATE_IMAGE_COLLISIONS[0]
				- (Constants.CARD_PADDING << 1);
		cardY = bgY
				+ Constants.DONATE_IMAGE_COLLISIONS[1]
				- Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6));
		imageX = bgX + Constants.DONATE_IMAGE_COLLISIONS[0];
		// Multiplication binds before subtraction, so this is cardY minus 38% of frame 6's minimum
		// Y, using integer division. For example, a minimum Y of -100 gives cardY + 38.
		imageY = cardY - Constants.HUD_GTANTRA.getFrameMinimumY(6)
				* 38 / 100;
		imageW = Constants.DONATE_IMAGE_COLLISIONS[2];
		imageH = Constants.DONATE_IMAGE_COLLISIONS[3];

		buttonWidth = Constants.REQUEST_BUTTON.getWidth();
		buttonheight = Constants.REQUEST_BUTTON.getHeight();
		// Centres the button in its collision box, since subtraction binds before the shift. For
		// example, a 200-wide box with a 160-wide button adds (200 - 160) >> 1 = 20.
		buttonX = bgX
				+ Constants.DONATE_BUTTON_COLLISIONS[0]
				+ (Constants.DONATE_BUTTON_COLLISIONS[2] - buttonWidth >> 1);
		buttonY = bgY
				+ Constants.DONATE_BUTTON_COLLISIONS[1]
				+ (Constants.DONATE_BUTTON_COLLISIONS[3] - buttonheight >> 1);

		requestedCard = MyGameCanvas.getInstance().getVector().elementAt(68)
				+ " " + GameCards.getCardName(cardShotId);
		barValue = requestedCardCount + "/3";
		levelValue = MyGameCanvas.getInstance().getVector().elementAt(75)
				+ " " + GameCards.getCurrentLevel(cardShotId);
		int cardFootType = GameCards.getCardFootType(cardShotId);
		if (cardFootType != 2) {
			if (cardFootType == 0) {
				footName = "FF ";
				requestedCard = MyGameCanvas.getInstance().getVector()
						.elementAt(68)
						+ ": FF "
						+ GameCards.getCardName(cardShotId);
			} else {
				footName = "BF ";
				requestedCard = MyGameCanvas.getInstance().getVector()
						.elementAt(68)
						+ ": BF "
						+ GameCards.getCardName(cardShotId);
			}

			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
				footName = "";
				if (requestedCard.contains("FF")) {
					requestedCard = requestedCard.replace("FF", "");
				}

				if (requestedCard.contains("BF")) {
					requestedCard = requestedCard.replace("BF", "");
				}
			}
		}
		// Same foot handling as resetCard. The card name is always appended last.
		footName = footName.concat(GameCards.getCardName(cardShotId));
		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(
				GameCards.getCardType(cardShotId),
				GameCards.getCurrentLevel(cardShotId));
		// The card, image and button coordinates have already been computed from the offset
		// background. Only the background itself is moved back to the bare control position.
		bgX = getX();
		bgY = getY();

	}

	/**
	 * Draws from back to front: background, card, progress bar, then text. Later layers cover
	 * earlier ones. The card painter receives the current level plus one.
	 */
	@Override
	public void paint(Canvas g, Paint paintObject) {

		GraphicsUtil.drawBitmap(g, Constants.DONATE_BAR_BG.getImage(), bgX,
				bgY, 0, paintObject);

		PaintCards.paintCardsForRequestCardOnDonateScreen(g, paintObject,
				true, 38, cardX, cardY, imageW, imageH, cardShotId, cardType,
				footName, (GameCards.getCurrentLevel(cardShotId)+1), totalCardCount,
				maxUpgradeCount, true, true, true, isCardUnloecked);

		paintImageBar(g, imageX, imageY, imageW, imageH, paintObject);

		paintText(g, imageX, imageY, paintObject);
	}

	/**
	 * Draws frame 15 as the empty bar, then clips to the filled fraction and draws the colour
	 * frame inside that clip. The fill width is bar width × count / 3, capped at the full width.
	 * For example, a 240 px bar with 2 cards fills 160 px, and 5 cards would cap at 240.
	 */
	private void paintImageBar(Canvas g, int x, int y, int w, int h,
			Paint paintObject) {
		Constants.HUD_GTANTRA.DrawFrame(g, 15, x, y, 0, paintObject);
		// save and restore bracket the clip, so it does not limit later drawing such as paintText.
		g.save();
		int clipW = (Constants.DONATE_BAR_COLLISIONS[2] * requestedCardCount)
				/ 3;
		if (clipW > Constants.DONATE_BAR_COLLISIONS[2]) {
			clipW = Constants.DONATE_BAR_COLLISIONS[2];
		}
		g.clipRect(Constants.DONATE_BAR_COLLISIONS[0] + x,
				Constants.DONATE_BAR_COLLISIONS[1] + y,
				Constants.DONATE_BAR_COLLISIONS[0] + x + clipW,
				Constants.DONATE_BAR_COLLISIONS[1] + y
						+ Constants.DONATE_BAR_COLLISIONS[3]);// bar color
		// Card type 0 uses colour frame 16, and every other type uses frame 17.
		if (cardType == 0) {
			Constants.HUD_GTANTRA.DrawFrame(g, 16/* color */, x, y, 0);
		} else {
			Constants.HUD_GTANTRA.DrawFrame(g, 17/* color */, x, y, 0);
		}

		g.restore();

	}

	/**
	 * Text positions are offsets from the image position passed in, not from the control. The name
	 * and the card label are upper-cased, but the bar count is not.
	 */
	private void paintText(Canvas g, int x, int y, Paint paintObject) {
		Constants.FONT_MEDIUM.setColor(19);// user name
		Constants.FONT_MEDIUM.drawPage(g, requesterName.toUpperCase(), x
				+ Constants.DONATE_REQUESTER_NAME_COLLISIONS[0], y
				+ Constants.DONATE_REQUESTER_NAME_COLLISIONS[1],
				Constants.DONATE_REQUESTER_NAME_COLLISIONS[2],
				Constants.DONATE_REQUESTER_NAME_COLLISIONS[3],
				257, paintObject);
		Constants.FONT_MEDIUM.setColor(2);// card
											// name

		Constants.FONT_MEDIUM
				.drawPage(g, requestedCard.toUpperCase(), x
						+ Constants.DONATE_CARD_NAME_COLLISIONS[0], y
						+ Constants.DONATE_CARD_NAME_COLLISIONS[1],
						Constants.DONATE_CARD_NAME_COLLISIONS[2],
						Constants.DONATE_CARD_NAME_COLLISIONS[3],
						257, paintObject);

		// bar text
		Constants.FONT_MEDIUM.drawPage(g, barValue, x
				+ Constants.DONATE_BAR_COLLISIONS[0], y
				+ Constants.DONATE_BAR_COLLISIONS[1],
				Constants.DONATE_BAR_COLLISIONS[2],
				Constants.DONATE_BAR_COLLISIONS[3], 272, paintObject);
	}

	private void paintButton(Canvas g, int x, int y, Paint paintObject) {
		Constants.FONT_MEDIUM.setColor(0x2C);// level
		Constants.FONT_MEDIUM.drawPage(g, levelValue.toUpperCase(), x, y
				- buttonheight, buttonWidth, buttonheight, 24, paintObject);
		Constants.FONT_MEDIUM.setColor(0x01);
		if (isRequested) {
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON.getImage(), x,
					y, 0, paintObject);
			Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance()
					.getVector().elementAt(105)).toUpperCase(), x, y,
					buttonWidth, buttonheight,
					272, paintObject);
		} else {
			GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON.getImage(), x,
					y, 0, paintObject);
			Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance()
					.getVector().elementAt(105)).toUpperCase(), x, y,
					buttonWidth, buttonheight,
					272, paintObject);
		}

		if (buttonPressed) {
			g.save();
			g.scale(1.1f, 1.1f, (buttonWidth >> 1) + x, (buttonheight >> 1) + y);
			if (isRequested) {
				GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON.getImage(),
						x, y, 0, paintObject);
				Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance()
						.getVector().elementAt(105)).toUpperCase(), x, y,
						buttonWidth, buttonheight,
						272, paintObject);
			} else {
				GraphicsUtil.drawBitmap(g, Constants.REQUEST_BUTTON.getImage(),
						x, y, 0, paintObject);
				Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas.getInstance()
						.getVector().elementAt(105)).toUpperCase(), x, y,
						buttonWidth, buttonheight,
						272, paintObject);
			}
			g.restore();
			pressTime++;
			if (pressTime >= 2) {
				buttonPressed = false;
			}
		}

	}

	private void onButtonPressed() {
		if (!isRequested)
			ExchangeCardManager.getInstance().donateCard(userIndex);
		buttonPressSound();
	}

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	/**
	 * The control is sized to the background bitmap, and setValues copies that size into w and h.
	 */
	@Override
	public int getPreferredHeight() {
		return Constants.DONATE_BAR_BG.getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return Constants.DONATE_BAR_BG.getWidth();
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	/**
	 * Zeroes pressTime on every touch but marks the button pressed only when the touch lies inside
	 * the button rectangle. A touch elsewhere leaves buttonPressed unchanged.
	 */
	@Override
	public void callpointerPressed(int callpx, int callpy) {
		int bX = getX() + buttonX;
		int bY = getY() + buttonY;
		int bw = buttonWidth;
		int bh = buttonheight;
		pressTime = 0;

		if (Util.isInRect(bX, bY, bw, bh, callpx, callpy)) {
			buttonPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int callpx, int callpy) {
		int bX = getX() + buttonX;
		int bY = getY() + buttonY;
		int bw = buttonWidth;
		int bh = buttonheight;
		if (Util.isInRect(bX, bY, bw, bh, callpx, callpy)) {
		}

	}

	@Override
	public String getUserIndex() {
		return userIndex;
	}

	public void setUserIndex(String userIndex) {
		this.userIndex = userIndex;
	}

	@Override
	public int getRequestedCardCount() {
		return requestedCardCount;
	}

	/**
	 * Switching cards must zero the count here, because setRequestedCardCount refuses to lower it.
	 * The labels are then rebuilt through resetCard for the new card.
	 */
	@Override
	public void resetWhenDiffCardOnly(int cardIndex) {
		requestedCardCount = 0;
		barValue = requestedCardCount + "/3";

		this.cardShotId = cardIndex;
		this.cardType = GameCards.getCardType(cardIndex);
		resetCard();
	}

	/**
	 * Ignores any value below the current count, so late or repeated updates cannot move the bar
	 * backwards. An equal value only rewrites the same text.
	 */
	@Override
	public void setRequestedCardCount(int requestedCardCount) {
		if (this.requestedCardCount <= requestedCardCount) {
			this.requestedCardCount = requestedCardCount;
			barValue = this.requestedCardCount + "/3";
		}
	}

	public boolean isISRequested() {

		return false;
	}

	public void setIsRequested(boolean donate) {
		this.isRequested = donate;
	}

	/**
	 * Forwards straight to setIsRequested, so an off value of true is stored as isRequested true.
	 */
	@Override
	public void setIsOff(boolean isOff) {
		setIsRequested(isOff);

	}

	@Override
	public int getCardShotId() {
		return cardShotId;
	}
}
