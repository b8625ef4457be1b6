/*
 * Represents one card in the upgrade grid. On construction and on setCardValue it pulls the level,
 * collected count, required count and upgrade price from GameCards, and decides whether the
 * upgrade button is active. setvalues must run before layout or painting, because it sizes the
 * control and places the button; until then the preferred size falls back to 20. A press inside
 * the button draws a short highlight, and a release inside it opens the upgrade popup through
 * CardUpgradePopUpMenu and switches the canvas to state 18. upgradeCard writes the upgrade to
 * GameCards, refreshes the cached values, logs the event and realigns the popup.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.flurry.Analytics;
import com.garlevel.flurry.FlurryAnalyticsData;
import com.garlevel.gamehelper.GameAchievement;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;

public class UpgradeCardCustomeControl extends CustomControl {
	/**
	 * Cached copies of GameCards state for this card; setCardValue refreshes them, and paint and
	 * upgradeCard read these copies.
	 */
	private int cardID = 0;
	private int cardCurrentLevel = 0;
	private int totalCardCount = 0;
	private int maxUpgradeCount = 0;
	private int purchaseCost ;
	
	private String cardName = "";
	private int cardType = 0;
	/**
	 * Foot type 0 is shown with an FF prefix and 2 with none; any other value gets BF.
	 */
	private int cardFootType = 0;
	private String cardFootTypeStr = "";
	private boolean canUpgradeCard = false;
	boolean isCardUnlocaked = false;
	boolean iscardUnlockable = false;
	
	private int cardWidth;
	private int cardHeight;
	
	private int buttonX;
	private int buttonY;
	private int buttonW;
	private int buttonH;

	private int actualY;
	/**
	 * Counts the paints since the highlight appeared; every press resets it to zero.
	 */
	private int pressTime;
	
	int controlW = 0;
	int controlH = 0;

	String getShortName = "";
	
	public UpgradeCardCustomeControl(int _cardID){
		setSelectable(true);
		setVisible(true);
		setBorderThickness(-1);

		cardID = _cardID;
		cardType = GameCards.getCardType(cardID);
		cardName = GameCards.getCardName(cardID);
		cardFootType = GameCards.getCardFootType(cardID);
		isCardUnlocaked = GameCards.isCardUnlock(cardID);
		
		if(!isCardUnlocaked){
		}

		purchaseCost = GameCards.getCardUpgradePrice(cardType, cardCurrentLevel);
		
			// setCardValue reads the level and counts, sets the upgrade flag and recomputes
			// purchaseCost with the refreshed level.
			setCardValue();
	}
	
	public void resetCardName(){
		cardName = GameCards.getCardName(cardID);
	}
	
	
	public int getCardID(){
		return cardID;
	}
	
	public int getCardType(){
		return cardType;
	}
	
	public int getCardFootType(){
		return cardFootType;
	}
	
	
	public void setvalues(){
		cardWidth  = Constants.HUD_GTANTRA.getFrameWidth(6);
		cardHeight = Constants.HUD_GTANTRA.getFrameHeight(6); 
		
		buttonW = Constants.UPGRADE_BUTTON_IMG.getWidth();
		buttonH = Constants.UPGRADE_BUTTON_IMG.getHeight();
		controlW = Constants.HUD_GTANTRA.getFrameWidth(6);
		
		// Room for the card, the button below it, HUD padding and twice CARD_PADDING.
		controlH = cardHeight + buttonH + Constants.HUD_PADDING + (Constants.CARD_PADDING << 1);
		
		// Relies on controlW being set just above, so getPreferredWidth returns the frame width
		// rather than 20. Since '-' binds tighter than '>>', this centres the button: width 200
		// and button 120 give 40.
		buttonX = getPreferredWidth()-Constants.UPGRADE_BUTTON_IMG.getWidth()>>1;
		buttonY = cardHeight+Constants.HUD_PADDING;

		// When the frame's minimum Y is negative, drawing at its magnitude puts the frame's top at
		// the control's top.
		actualY = Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6));
		
	}
	
	public void upgradeCard(){
		
		getShortName = "";
		
		// Read before setCardValue refreshes the cached counts: 12 collected with 10 required
		// leaves 2.
		int remainingCards = totalCardCount-maxUpgradeCount;
		
		// Stores the next level and the leftover count. setCardValue below re-reads both, so the
		// display and the logged values match the stored state.
		GameCards.setCurrentLevel(cardID, cardCurrentLevel+1);
		GameAchievement.checkUpgradeAchievement();
		GameCards.setTotalCollectedCards(cardID, remainingCards);
		
		CardUpgradePopUpMenu.getInstance().setPaintEffect(true);

		setCardValue();

		String cardTypeStr = "";
		
		switch (cardType) {
		case 0:
			cardTypeStr = "foot card";
			break;
		case 1:
			cardTypeStr = "common card";
			break;
		case 2:
			cardTypeStr = "rare card";
			break;
		}
		
		cardFootTypeStr = "";

		if(cardFootType!=2){
			if(cardFootType==0){
				cardFootTypeStr = "FF";
			}else{
				cardFootTypeStr = "BF";
			}
		}
		
		// the foot prefix is only shown for language 1
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1){
			cardFootTypeStr = "";
			
		}
		
		// cardCurrentLevel is already the upgraded level here, because setCardValue ran above.
		Analytics.logEventWithData("Upgrade Card",new String[] {"user id","card name","card type","card total count","upgrade current level"},new String[] {FlurryAnalyticsData.getInstance().getUserID(),cardFootTypeStr+cardName,""+cardTypeStr,""+totalCardCount,""+cardCurrentLevel});
		
		realignUpgradePopup();

	}
	
	public void realignUpgradePopup(){
		CardUpgradePopUpMenu.getInstance().setCardUpgradeEfect();
	}
	
	public void setCardValue(){
		totalCardCount = GameCards.getTotalCollectedCards(cardID);
		cardCurrentLevel = GameCards.getCurrentLevel(cardID);
		// The top level is reached when the next level would equal or pass the maximum. With a
		// maximum of 5, level 4 gives 5, which disables upgrading, and the requirement shown is
		// the one for level 3.
		if((GameCards.getCurrentLevel(cardID)+1) >= GameCards.getMaxLevel(cardType)){
			maxUpgradeCount = 0;
			maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel - 1);
			canUpgradeCard = false;
		} else {
			maxUpgradeCount = 0;
			maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel);
			// Enough collected cards enable the button: with 10 required, 12 collected gives true
			// and 9 gives false.
			if(totalCardCount >= maxUpgradeCount){
				canUpgradeCard = true;
			}else{
				canUpgradeCard = false;
			}
		}
		
		purchaseCost = GameCards.getCardUpgradePrice(cardType, cardCurrentLevel);

	}
	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// The prefix is rebuilt on every paint, so a change of language appears on the next frame.
		cardFootTypeStr = "";
		if(cardFootType!=2){
			if(cardFootType==0){
				cardFootTypeStr = "FF ";
			}else{
				cardFootTypeStr = "BF ";
			}
		}
		
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1){
			cardFootTypeStr = "";
			
		}
		
		// Locked cards are drawn with the gray tint and never show the button or the highlight.
		if(isCardUnlocaked){
			paintCard(g,0,actualY,cardWidth,cardHeight, paintObject, false, 0);
			if(canUpgradeCard){
				Constants.FONT_MEDIUM.setColor(19);
				GraphicsUtil.drawBitmap(g, Constants.UPGRADE_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paintObject);	
				Constants.FONT_MEDIUM.drawPage(g, (String)MyGameCanvas.getInstance().getVector().elementAt(12), buttonX, buttonY, buttonW, buttonH, 272, paintObject);
			}

			if(customButtonPressed){
				paintObject.setColor(Color.RED);
				GraphicsUtil.drawBitmap(g, Constants.SELECTION_BUTTON_IMG.getImage(), buttonX, buttonY, 0, paintObject);
			
				// The highlight stays for three paints: pressTime goes 1, 2, 3, and the flag
				// clears once it passes 2.
				pressTime++;
				
				if(pressTime > 2){
					customButtonPressed = false;
				}
			}
		} else {
			paintCard(g,0,actualY,cardWidth,cardHeight,Constants.paintGrayImageTint, false, 0);
		}
	}

	public void paintCard(Canvas g, int x, int y, int width, int height, Paint paintObject, boolean iscale, int percentage){
		if(!iscale){
			// Both branches pass cardCurrentLevel+1 as the level shown and to the max-level check.
			PaintCards.paintCards(g, paintObject, iscale, percentage, x, y, cardWidth, cardHeight, cardID, cardType,cardFootTypeStr+cardName,cardCurrentLevel+1,totalCardCount,maxUpgradeCount,true,true,true,isCardUnlocaked,GameCards.isMaxLevel(cardCurrentLevel+1, cardType));	
		}else {
			// In scaled mode the card is centred in the given box: width 200 with cardWidth 160
			// shifts it 10 right.
			PaintCards.paintCards(g, paintObject, iscale, percentage, x+(width-cardWidth>>1), y+(height-cardHeight>>1), cardWidth, cardHeight, cardID, cardType,cardFootTypeStr+cardName,cardCurrentLevel+1,totalCardCount,maxUpgradeCount,true,true,true,isCardUnlocaked,GameCards.isMaxLevel(cardCurrentLevel+1, cardType));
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
		pointerPressX = x;
    	pointerPressY = y;
    	customButtonPressed = false;

    	pressTime = 0;
    	// The button rectangle is relative to the control, so the control's position is added.
    	// Presses are ignored while the upgrade flag is off.
    	if(canUpgradeCard && Util.isInRect(getX()+buttonX, getY()+buttonY, buttonW, buttonH, x, y)){
    		customButtonPressed = true;
    	}
    	
	}

	@Override
	public void callpointerRealease(int x, int y) {
		if(canUpgradeCard && Util.isInRect(getX()+buttonX, getY()+buttonY, buttonW, buttonH, x, y)){
			CustomGoogleAnalytics.eventsCardActions("Card Upgrade Pop Up");

			// Clearing the flag keeps further releases from reopening the popup until setCardValue
			// recomputes it.
			canUpgradeCard = false;
			buttonPressSound();
			// Marks the popup as an upgrade popup, not a new-unlock popup, before it is created.
			CardUpgradePopUpMenu.getInstance().setCardUnlockPopup(false);
			onUpgradePressed();
		}
	}
	
	public void onUpgradePressed(){
		CardUpgradePopUpMenu.getInstance().createUpgradePopup(this);
		MyGameCanvas.setMyGameCanvasState(18);
	}
	
	int pointerPressX = 0;
	int pointerPressY = 0;
	private boolean customButtonPressed = false;

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}
	
	int footCardIndex;
	public int getPercentage() {
		
		int percent = 0;
		
		if(cardType==0){
			// Card 28 reads designer index 0, and every other foot card reads index 1.
			if(cardID==28){
				footCardIndex = 0;
			}else {
				footCardIndex = 1;
			}
			// Below the last level, the percentage for the next level is returned; at the last
			// level, the current one.
			if(GameCards.getCurrentLevel(cardID)<GameCards.getMaxLevel(cardType)-1){
				percent = CricketBattingDesigner.getCardPercentageAfterUpgrade(footCardIndex, GameCards.getCurrentLevel(cardID)+1);
			}else {
				percent = CricketBattingDesigner.getCardPercentageAfterUpgrade(footCardIndex, GameCards.getCurrentLevel(cardID));
			}
		}else {
			percent = 5 ;
		}

		return percent;
	}
	
	
}
