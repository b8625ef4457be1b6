/*
 * Shows one awarded card beside a congratulation heading, a wrapped info paragraph and an OK
 * button, and returns the settings menu to state 0 when that button is tapped. load() computes
 * every position from HUD frame 6, the medium font and the button image, all relative to the
 * control's own origin. setValues() then fills the card data from GameCards and the three texts
 * from the canvas string vector, and paint() draws them. Pointer press and release are hit-tested
 * against the button after offsetting it by getX()/getY(). load() has to run before painting or
 * sizing, since every size stays 0 until it does.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;

public class PhysicalCardAwardCustomMenu extends CustomControl {

	private int cardWidth, cardHeight;
	private int cardID = 0;
	private int cardCurrentLevel = 0;
	private int totalCardCount = 0;
	private int maxUpgradeCount = 0;
	private String cardName = "";
	private int cardType = 0;
	private int cardFootType = 0;
	private String cardFootTypeStr = "";
	private int congratulationTextX, congratulationTextY, congratulationInfoTextX, congratulationInfoTextY;
	private int buttonX, buttonY, buttonW, buttonH;
	private int strW, strH;
	private int ctrlW = 0;
	private int ctrlH = 0;
	String congratulationp, infoText, okString;
	int pointerPressX = 0;
	int pointerPressY = 0;
	private boolean customButtonPressed = false;
	private int pressTime;
	public boolean isControlSelected;
	private int cardX, cardY;
	public int id;
	public int identifier;

	public PhysicalCardAwardCustomMenu(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	public void load() {
		cardWidth = Constants.HUD_GTANTRA.getFrameWidth(6);
		cardHeight = Constants.HUD_GTANTRA.getFrameHeight(6);
		Constants.FONT_MEDIUM.setFontStyle(43);
		// Width of a localized string from the canvas vector; it sets both the text column width
		// and part of the control width.
		strW = Constants.FONT_MEDIUM.getStringWidth((String) MyGameCanvas.getInstance().getVector().elementAt(95));
		// Two font lines tall, used as the box height for the wrapped info paragraph.
		strH = Constants.FONT_MEDIUM.getFontHeight() << 1;

		// Card width plus padding plus text column, e.g. card 200, padding 20, strW 300 gives
		// ctrlW 520.
		ctrlW = Constants.HUD_GTANTRA.getFrameWidth(6) + Constants.PADDING + strW;
		ctrlH = Constants.HUD_GTANTRA.getFrameHeight(6) + Constants.PADDING;

		cardX = 0;
		// Half the padding above the card and, since ctrlH adds a full padding, half below it too,
		// so the card sits vertically centred.
		cardY = (Constants.PADDING >> 1);

		congratulationTextX = cardX + cardWidth + Constants.PADDING;
		congratulationTextY = cardY;

		congratulationInfoTextX = cardX + cardWidth + Constants.PADDING;
		// The info paragraph starts one font line plus half a padding below the heading.
		congratulationInfoTextY = cardY + (Constants.PADDING >> 1) + Constants.FONT_MEDIUM.getFontHeight();

		buttonW = Constants.PRIAVCY_BUTTON_IMG.getWidth();
		buttonH = Constants.PRIAVCY_BUTTON_IMG.getHeight();

		buttonX = cardX + cardWidth + Constants.PADDING;
		// Aligns the button's bottom edge with the card's bottom edge.
		buttonY = cardY + cardHeight - Constants.PRIAVCY_BUTTON_IMG.getHeight();
	}

	public void setValues(int _cardID) {
		this.cardID = _cardID;
		cardType = GameCards.getCardType(_cardID);
		cardName = GameCards.getCardName(cardID);
		cardFootType = GameCards.getCardFootType(_cardID);
		totalCardCount = GameCards.getTotalCollectedCards(cardID);
		cardCurrentLevel = GameCards.getCurrentLevel(cardID);
		congratulationp = (String) MyGameCanvas.getInstance().getVector().elementAt(153);
		infoText = (String) MyGameCanvas.getInstance().getVector().elementAt(154);
		okString = (String) MyGameCanvas.getInstance().getVector().elementAt(155);
		// When the next level would reach the card type's max level, the threshold of the previous
		// level is used. E.g. max 5 and current 4: 4+1 >= 5, so level 3's count; at current 2 it
		// is level 2's count.
		if (GameCards.getCurrentLevel(cardID) + 1 >= GameCards.getMaxLevel(cardType)) {

			maxUpgradeCount = 0;
			maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel - 1);

		} else {

			maxUpgradeCount = 0;
			maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel);

		}

		// Foot type 2 gets no prefix, 0 gets "FF " and any other value gets "BF ".
		cardFootTypeStr = "";
		if (cardFootType != 2) {

			if (cardFootType == 0) {
				cardFootTypeStr = "FF ";
			} else {
				cardFootTypeStr = "BF ";
			}
		}
		// The prefix is kept only when the selected language is 1.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
			cardFootTypeStr = "";
		}

	}

	public int getClassCode() {
		return 0;
	}

	public void paint(Canvas g, Paint paintObject) {

		// The level is passed one-based, and the name carries the foot prefix.
		PaintCards.paintCards(g, paintObject, false, 100, cardX, cardY, cardWidth, cardHeight, cardID, cardType, cardFootTypeStr + cardName, cardCurrentLevel + 1, totalCardCount, maxUpgradeCount,
				true, true, true, true, false);

		Constants.FONT_MEDIUM.setColor(43);
		Constants.FONT_MEDIUM.drawString(g, congratulationp, congratulationTextX, congratulationTextY, 0, paintObject);
		Constants.FONT_MEDIUM.setColor(44);
		Constants.FONT_MEDIUM.drawPage(g, infoText, congratulationInfoTextX, congratulationInfoTextY, strW, strH, 0, paintObject);

		Constants.FONT_MEDIUM.setColor(19);
		GraphicsUtil.drawBitmap(g, Constants.PRIAVCY_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paintObject);
		Constants.FONT_MEDIUM.drawPage(g, okString, buttonX, buttonY, buttonW, buttonH, 272, paintObject);

		// The highlight outlives the press. The press sets pressTime to 0, each paint increments
		// it, and the flag clears on the paint that makes it 3, so the highlight shows on three
		// paints.
		if (customButtonPressed) {
			paintObject.setColor(Color.RED);
			GraphicsUtil.drawBitmap(g, Constants.SELECTION_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paintObject);
			
			pressTime++;
			if (pressTime > 2) {
				customButtonPressed = false;
			}
		}

	}

	@Override
	public int getPreferredHeight() {

		return cardHeight + Constants.PADDING;
	}

	@Override
	public int getPreferredWidth() {

		// Before load() has run ctrlW is 0, so the full screen width is reported.
		return (ctrlW == 0 ? Constants.SCREEN_WIDTH : ctrlW);
	}
	

	@Override
	public void callpointerPressed(int x, int y) {
		// The press point is kept so that release can require both press and release to land on
		// the button.
		pointerPressX = x;
		pointerPressY = y;
		customButtonPressed = false;
		// The button coordinates are local, so the control's position is added before comparing
		// them with the pointer.
		if (Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, x, y)) {
			pressTime = 0;
			customButtonPressed = true;
		}

	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Only a tap that starts and ends on the button closes the menu. Sliding off or onto it
		// does nothing.
		if (Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, x, y) && Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, pointerPressX, pointerPressY)) {
			SettingMenu.setCurrentState(0);
		}
	}

}
