/*
 * A store tile for one card that shows the card's art, level and collected-card progress, plus a
 * buy button with its coin price. The constructor reads the card's data from GameCards, but the
 * layout fields stay zero until setvalues runs, so setvalues must be called before paint or any
 * hit test. paint draws the card through PaintCards, then the buy button, then a pressed
 * highlight, then an optional effect. A pointer release on the button with enough coins hands this
 * control to BuyCardMenu and switches the Store state. A release while coins are short switches
 * the canvas state instead.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;
import com.braranix.sachinsagalite.ShopConstants;

public class StoreCardsCustomeControl extends CustomControl {

	private int			cardWidth;
	private int			actualY;
	private int			buttonX, buttonY, buttonW, buttonH;
	private int			buyX, buyY, buyW, buyH;
	private int			cardHeight;
	private boolean playConfity;
	/**
	 * Static, so each new control replaces the one instance that every card tile paints from.
	 */
	private static Effect scoregetEffect = null;
	private int purchaseCostX,purchaseCostY, purchaseCostW, purchaseCostH;
	private boolean isUpgrade = true;
	private String		cardFootTypeStr;
	private boolean isClicked = false;
	private StoreCardsCustomeControl instance = this;
	private int clickedTime;
	
	private int cardIndex;
	private String cardName;
	private int cardType;
	private int cardFootType;
	private int currentLevel, totalCardsToUpgradeLevel;
	private int currentCardCount;
	private int purchaseCost;
	
	public StoreCardsCustomeControl(int carddIndex) {

		setSelectable(true);
		setVisible(true);
		setBorderThickness(-1);
		cardIndex = carddIndex;
		cardName = GameCards.getCardName(cardIndex);
		cardFootType = GameCards.getCardFootType(cardIndex);
		cardType = GameCards.getCardType(cardIndex);
		currentCardCount = GameCards.getTotalCollectedCards(cardIndex);
		currentLevel = GameCards.getCurrentLevel(cardIndex);
		// A negative stored level is clamped to 0 so the upgrade threshold is looked up for a
		// valid 0-based level. The level is then incremented for display: a stored -1 becomes 0,
		// uses the threshold for level 0, and is shown as 1.
		if(currentLevel < 0){
			currentLevel = 0;
		}
		totalCardsToUpgradeLevel = GameCards.getMaxCardsToUpgradeLevel(cardType, currentLevel);
		currentLevel++;
		purchaseCost = GameCards.getCardPurchaseCostInStore(cardIndex);
		// If createEffect throws, the exception is swallowed and the shared field keeps its
		// previous value, which is null before any successful creation.
		try {
			scoregetEffect =  Constants.findingOpponentEffect.createEffect(14);
		} catch(Exception e){

		}
		
		reset();
	
	}

	public void reset() {
		
	}

	public int getCardIndex() {
		return cardIndex;
	}
	
	/**
	 * Replaces only the price and the collected count. The level and the upgrade threshold keep
	 * the values the constructor computed.
	 */
	public void setUpdatedProperty(int purchasecost, int totalCardCount){
		purchaseCost = purchasecost;
		currentCardCount = totalCardCount;
	}
	public void setPurchaseCost(int purchaseCost) {
		this.purchaseCost = purchaseCost;
	}
	public int getPurchaseCost() {
		return purchaseCost;
	}

	public int getCardType() {
		return cardType;
	}

	public void resetCardName() {
		cardName = GameCards.getCardName(cardIndex);
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	public void setvalues() {
		// actualY is added to every rect's y so that drawing and hit testing share the same
		// vertical shift. For example, a frame minimum Y of -40 with CARD_PADDING 5 gives 35.
		actualY = Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6))  - Constants.CARD_PADDING;
		cardWidth = Constants.HUD_GTANTRA.getFrameWidth(41);

		
		/***********************************purchase buttton*************************************/
		buttonW = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_BUTTON[2];
		buttonH = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_BUTTON[3];
		buttonX = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_BUTTON[0];
		buttonY = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_BUTTON[1] + actualY;
		
		// The tile is taller than frame 5 by the button height, so the button sits below the card
		// art.
		cardHeight = Constants.HUD_GTANTRA.getFrameHeight(5) + buttonH ;
		
		
		purchaseCostX = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_COST[0];
		purchaseCostY = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_COST[1] + actualY;
		purchaseCostW = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_COST[2];
		purchaseCostH = Constants.COLLSION_RECT_RANDOM_CARD_PURCHASE_COST[3];

		/*************************Buy Button String********************************************/
		buyX = Constants.COLLSION_RECT_RANDOM_CARD_BUY_STRING[0];
		buyY = Constants.COLLSION_RECT_RANDOM_CARD_BUY_STRING[1] + actualY;
		buyW = Constants.COLLSION_RECT_RANDOM_CARD_BUY_STRING[2];
		buyH = Constants.COLLSION_RECT_RANDOM_CARD_BUY_STRING[3];

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		
		// The prefix is rebuilt on every paint: no prefix for foot type 2, "FF " for type 0, "BF "
		// for any other type. It is then discarded unless the language selection is 1.
		cardFootTypeStr = "";
		if(cardFootType != 2 ){
			if(cardFootType == 0){
				cardFootTypeStr = "FF ";
			}else{
				cardFootTypeStr = "BF ";
			}
		}
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1){
			cardFootTypeStr = "";
		}
		PaintCards.paintCards(g,  paintObject, false, 100,  0, 0 + actualY, cardWidth, cardHeight, cardIndex, cardType, 
				cardFootTypeStr + cardName, currentLevel, currentCardCount, totalCardsToUpgradeLevel, true, true, true, true, false);
		// When isUpgrade is false, the button is drawn with the gray tint paint and the price
		// shows as "0".
		if(isUpgrade){
			paintBuyButton(g,  paintObject);
		} else {
			paintBuyButton(g,  Constants.paintGrayImageTint);
		}
		// The highlight frame lasts two paint calls: clickedTime reaches 1 and then 2, and at 2
		// both the flag and the counter are cleared.
		if (isClicked) {
			Constants.HUD_GTANTRA.DrawFrame(g, 45, 0, 0 + actualY, 0);
			clickedTime++;
			if (clickedTime >= 2) {
				isClicked = false;
				clickedTime = 0;
			}

		}

		if (playConfity) {

			// The effect is centred on the tile (width and height shifted right by 1 halve them).
			// It is reset once over, so a later trigger replays it from the start.
			scoregetEffect.paint(g, getPreferredWidth() >> 1, getPreferredHeight() >> 1,
					false, 100, paintObject);
			if (scoregetEffect.isEffectOver()) {
				((Effect) scoregetEffect).reset();
				playConfity = false;

			}
		}

	}
	
	private void paintBuyButton(Canvas g, Paint paintObject){
		// The button frame is chosen by indexing STORE_CARD_FRAME with cardType.
		Constants.HUD_GTANTRA.DrawFrame(g, Constants.STORE_CARD_FRAME[cardType],  0, 0 + actualY, 0, paintObject);
		
		if(isUpgrade){
			Constants.FONT_COMMON
			.setColor(4);
			Constants.FONT_COMMON.drawPage(g, "" + purchaseCost,
					purchaseCostX + 0, purchaseCostY + 0, purchaseCostW,
					purchaseCostH, 272, paintObject);
		} else {
			Constants.FONT_MEDIUM
			.setColor(41);
			Constants.FONT_COMMON.drawPage(g, "0",
					purchaseCostX + 0, purchaseCostY + 0, purchaseCostW,
					purchaseCostH, 272, paintObject);
		}
		
		
			// The buy label colour depends on language selection 1, 4 or any other value. The
			// non-upgrade state uses colour 41 in every case.
			if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1) {
				if(isUpgrade){
					Constants.FONT_MEDIUM.setColor(17);
				} else {
					Constants.FONT_MEDIUM.setColor(41);
				}
				
			} else if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 4) {
				if(isUpgrade){
					Constants.FONT_MEDIUM.setColor(55);
				} else {
					Constants.FONT_MEDIUM.setColor(41);
				}
				
			} else {
				if(isUpgrade){
					Constants.FONT_MEDIUM.setColor(57);
				} else {
					Constants.FONT_MEDIUM.setColor(41);
				}
				
			}
			Constants.FONT_MEDIUM.drawPage(g, ((String) MyGameCanvas
					.getInstance().getVector()
					.elementAt(29)), buyX + 0, buyY + 0,
					buyW, buyH, 272, paintObject);
		
	}

	@Override
	public int getPreferredHeight() {
		return cardHeight;
	}

	@Override
	public int getPreferredWidth() {
		return cardWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {

		// Each press clears any running highlight first. It is re-armed only when the press falls
		// inside the button rect offset by the control's position; buttonY already includes
		// actualY.
		isClicked = false;
		clickedTime =0;
		if(isUpgrade){
			if(Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, x, y)){
				isClicked = true;
			}
		}
		

	}

	public void setPlayConfity(boolean playConfity) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
		
		// A purchase needs all three conditions. With 100 coins and a cost of 150, the else branch
		// switches the canvas to state 23 wherever the release lands. With 200 coins and a release
		// outside the button, nothing happens.
		if(isUpgrade && ShopConstants.getCoins()>= purchaseCost && Util.isInRect(getX() + buttonX, getY() + buttonY, buttonW, buttonH, x, y)){

			Store.getInstance().buttonPressSound();

			BuyCardMenu.getInstance().reset(this,true);
			Store.setCurrentState(1);
		} else if(ShopConstants.getCoins()< purchaseCost){
			MyGameCanvas.setMyGameCanvasState(23);
		}
		

	}

	/**
	 * These getters return the button rect relative to the control, with the y value already
	 * shifted by actualY.
	 */
	public int getButtonX() {
		return buttonX;

	}

	public int getButtonY() {
		return buttonY;

	}

	public int getButtonW() {
		return buttonW;

	}

	public int getButtonH() {
		return buttonH;

	}
}
