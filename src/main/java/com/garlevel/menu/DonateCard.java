/*
 * Draws one row of a donate screen for another player's card request and sends a donation when its
 * button is tapped. The row holds a background bar, the card picture from PaintCards, a progress
 * bar of requested copies out of 3, the requester's name, the card name and a donate button. One
 * of the constructors binds the card id and reads its type, lock state and counts from GameCards,
 * and setValues must then run once the control has its position, because paint and the pointer
 * callbacks read the coordinates it stores. A press inside the button sets buttonPressed, and a
 * release inside it calls ExchangeCardManager.donateCard with userIndex. The static
 * isXpLevelIncrease flag carries the result of a donation to a later setXpOver call, which opens
 * the LevelUpPopUp.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;

public class DonateCard extends CustomControl implements CardInterface {

	
	// Custom control variables
	 private int bgX ;
	 private int bgY ;
	 private int cardX ;
	 private int cardY ;
	 private int imageX ;
	 private int imageY ;
	 private int imageW ;
	 private int imageH ;
	 private int buttonX ;
	 private int buttonY ;
	 private int buttonWidth ;
	 private int buttonheight ;
	
	 /**
	  * totalCardCount is read again from GameCards in paintButton, in both pointer callbacks and
	  * in the server callback, so the button state follows the player's current collection;
	  * maxUpgradeCount is set only in resetCard.
	  */
	 int totalCardCount ;
	 int maxUpgradeCount ;
	 
	 
	 //Widget Values
	 int x = 0;
	 int y = 0;
	 int w = 0;
	 int h = 0;
	 int ofset = 0;
	 
	 int xPadding = 0;
	 int yPadding = 0;
	 
	 //Card Values
	 private int cardShotId ;
	 private int cardType = 0;
	 
	 //Donate Card Values
	 private int pressTime ;
	 private boolean buttonPressed = false;
	 /**
	  * isDonated is changed only through setIsDonated or setIsOff; while it is true the button is
	  * drawn grey and a release does not donate again.
	  */
	 private boolean isDonated = false;
	 private String userIndex = "";
	 
	 private String requesterName = "Name";
	 private String requestedCard = "Requested Card: ";
	 
	 //Card Parameters
	 private String barValue = "0/0";
	 private String levelValue = "Level ";
	 
	 private String footName = "Foot Name";
		

	/**
	 * requestedCardCount sets the "n/3" text in barValue and the width of the filled part of the
	 * progress bar.
	 */
	private int requestedCardCount =0;
	boolean isCardUnlocked = false;
	
	/**
	 * This constructor does not call resetCard, so levelValue and maxUpgradeCount keep their
	 * defaults and userIndex stays empty until a later reset or setUserIndex.
	 */
	public DonateCard(int cardShotId, String requesterName){
		
		this.cardShotId = cardShotId;
		this.cardType = GameCards.getCardType(cardShotId);
		this.requesterName = requesterName;
		this.requestedCardCount = 0;
		this.barValue = "0/3";
		setSelectable(true);
		setVisible(true);
		setBorderColor(Color.WHITE);
		isCardUnlocked  = GameCards.isCardUnlock(cardShotId);
	}
	/**
	 * The flag is static, so it is shared by every DonateCard. A donation sets it, and setXpOver
	 * reads it and then clears it.
	 */
	static boolean isXpLevelIncrease = false;
	/**
	 * The parameter is not read. The popup opens only if the last donation raised the XP level,
	 * and clearing the flag keeps a second call from opening it again.
	 */
	public static void setXpOver(boolean isXpTravelOver){
    	if(isXpLevelIncrease){
    		LevelUpPopUp.getInstance().setLevelUp(true);
    		isXpLevelIncrease= false;
    	}	
    }
	
	/**
	 * This constructor ends in resetWhenDiffCardOnly, which sets the count to 0 and fills the
	 * level, count, name and lock fields through resetCard.
	 */
	public DonateCard(String userID, int cardShotId, String requesterName){
		requestedCard = (String)MyGameCanvas.getInstance().getVector().elementAt(68)+" ";
		this.userIndex = userID;
		this.cardShotId = cardShotId;
		this.cardType = GameCards.getCardType(cardShotId);
		this.isCardUnlocked  = GameCards.isCardUnlock(cardShotId);
		this.requesterName = requesterName;
		this.barValue = requestedCardCount + "/3";
		setSelectable(true);
		setVisible(true);
		setBorderColor(Color.WHITE);
		
		resetWhenDiffCardOnly(this.cardShotId);
		
	}
	
	
	
	/**
	 * Stores layout from getX/getY and the DONATE_* collision arrays in Constants, builds the text
	 * lines, and sets pressTime to 0. It must run again if the control moves.
	 */
	public void setValues(){
		
		pressTime = 0;
		
		
		x = getX();
		y = getY();
		w = getPreferredWidth();
		h = getPreferredHeight();
		
		ofset = Util.getScaleValue(1, Constants.xScale);
		xPadding = Util.getScaleValue(2, Constants.xScale);
		yPadding = Util.getScaleValue(5, Constants.yScale);
		
		// Math.abs puts the background at or right of and below the control origin, even when the
		// collision offsets are negative.
		bgX = getX() + Math.abs(Constants.DONATE_SIZE_COLLISIONS[0]) ;
		bgY = getY() + Math.abs(Constants.DONATE_SIZE_COLLISIONS[1]) ;
		
		// The card is drawn 2 * CARD_PADDING to the left of the image slot and raised by the
		// absolute minimum Y of HUD frame 6.
		cardX = bgX + Constants.DONATE_IMAGE_COLLISIONS[0] - (Constants.CARD_PADDING<<1) ;
		cardY = bgY + Constants.DONATE_IMAGE_COLLISIONS[1] - Math.abs(Constants.HUD_GTANTRA.getFrameMinimumY(6));
		
		imageX = bgX + Constants.DONATE_IMAGE_COLLISIONS[0] ;
		// The bar and text sit 38% of frame 6's minimum Y above cardY, with integer division. For
		// example, a minimum Y of -50 gives -1900/100 = -19, so imageY = cardY + 19.
		imageY = cardY - ((Constants.HUD_GTANTRA.getFrameMinimumY(6)* 38)/100);
		
		imageW = Constants.DONATE_IMAGE_COLLISIONS[2];
		imageH = Constants.DONATE_IMAGE_COLLISIONS[3];
		
		buttonWidth = Constants.DONATE_BUTTON.getWidth();
		buttonheight = Constants.DONATE_BUTTON.getHeight();
		
		// Centres the button bitmap in its collision box. For example, a box 100 wide with an
		// 80-wide bitmap gives an offset of (100-80)>>1 = 10.
		buttonX = bgX + Constants.DONATE_BUTTON_COLLISIONS[0] + ((Constants.DONATE_BUTTON_COLLISIONS[2] - buttonWidth)>>1) ;
		buttonY = bgY + Constants.DONATE_BUTTON_COLLISIONS[1] + ((Constants.DONATE_BUTTON_COLLISIONS[3] - buttonheight)>>1)  ;
		
		requestedCard = (String)MyGameCanvas.getInstance().getVector().elementAt(68)+" "+GameCards.getCardName(cardShotId);
			barValue = requestedCardCount + "/3";

			footName = GameCards.getCardFootTypeName(cardShotId);
			// Foot type 0 gets the "FF " prefix and every other type except 2 gets "BF ". The same
			// prefix is also added after the string at index 68 in requestedCard.
			int cardFootType = GameCards.getCardFootType(cardShotId);
			// foot type 2 keeps the name from getCardFootTypeName
			if(cardFootType != 2){
				if(cardFootType == 0){
					footName = "FF "  ;
					requestedCard = (String)MyGameCanvas.getInstance().getVector().elementAt(68)+": FF "+GameCards.getCardName(cardShotId);
				}else{
					footName = "BF "  ;
					requestedCard = (String)MyGameCanvas.getInstance().getVector().elementAt(68)+": BF "+GameCards.getCardName(cardShotId);
				}
				
				// only language 1 keeps the foot prefix
				if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1 ) {
					footName ="";
					if(requestedCard.contains("FF")){
						// String.replace removes every "FF", not only the prefix, and it leaves
						// the ": " separator and the spaces around it.
						requestedCard  = requestedCard.replace("FF", "");
					}
					
					if(requestedCard.contains("BF")){
						requestedCard  = requestedCard.replace("BF", "");
					}
				}
			}
			// footName ends as prefix plus card name, for example "FF " + name in language 1, or
			// the bare name after the prefix has been cleared.
			footName = footName.concat(GameCards.getCardName(cardShotId));
		// The card, bar and button positions above are worked out from the offset background, but
		// the background itself is drawn at the control origin.
		bgX =  getX();
		bgY =  getY();
	}
	/**
	 * Reads the level text, collected count, upgrade threshold, card name text and lock state
	 * again from GameCards. Unlike setValues, the language check here is outside the foot-type
	 * branch, so in other languages footName is cleared for foot type 2 as well.
	 */
	public void resetCard(){
		levelValue = (String)MyGameCanvas.getInstance().getVector().elementAt(75)+" "+ GameCards.getCurrentLevel(cardShotId);
		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		// The upgrade threshold depends on both the card's type and its current level.
		maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(GameCards.getCardType(cardShotId), GameCards.getCurrentLevel(cardShotId));
		
		requestedCard = (String)MyGameCanvas.getInstance().getVector().elementAt(68)+" "+GameCards.getCardName(cardShotId);
		footName = GameCards.getCardFootTypeName(cardShotId);
		int cardFootType = GameCards.getCardFootType(cardShotId);
		if(cardFootType != 2){
			if(cardFootType == 0){
				footName = "FF "  ;
				requestedCard = (String)MyGameCanvas.getInstance().getVector().elementAt(68)+": FF "+GameCards.getCardName(cardShotId);
			}else{
				footName = "BF "  ;
				requestedCard =(String) MyGameCanvas.getInstance().getVector().elementAt(68)+": BF "+GameCards.getCardName(cardShotId);
			}
		}
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1 ) {
			footName ="";
			if(requestedCard.contains("FF")){
				requestedCard  = requestedCard.replace("FF", "");
			}
			
			if(requestedCard.contains("BF")){
				requestedCard  = requestedCard.replace("BF", "");
			}
		}
		footName = footName.concat(GameCards.getCardName(cardShotId));
		isCardUnlocked = GameCards.isCardUnlock(cardShotId);
	}
	
	
	@Override
	public void checkCardUnlockedAtServerCallbacks() {
		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		isCardUnlocked = GameCards.isCardUnlock(cardShotId);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.drawBitmap(g, Constants.DONATE_BAR_BG.getImage(), bgX, bgY, 0, paintObject);
		
		// PaintCards is given the current level plus one.
		PaintCards.paintCardsForRequestCardOnDonateScreen(g, paintObject, true, 38, cardX, cardY, imageW, imageH,  cardShotId, cardType, footName, GameCards.getCurrentLevel(cardShotId)+1, totalCardCount, maxUpgradeCount, true, true, true, isCardUnlocked);
		
		
		paintImageBar(g, imageX, imageY,imageW, imageH, paintObject);
		paintText(g, imageX, imageY, paintObject);
		paintButton(g, buttonX, buttonY, paintObject);
	}

	
	/**
	 * Draws the empty bar frame (15), then draws a fill frame clipped to the share of the bar that
	 * has been requested.
	 */
	private void paintImageBar(Canvas g, int x, int y , int windowW, int windowH, Paint paintObject){
		
		Constants.HUD_GTANTRA.DrawFrame(g, 15, x, y, 0, paintObject);
		
		g.save();
		
		// progress fill proportional to requested cards out of 3
		int clipW = (((Constants.DONATE_BAR_COLLISIONS[2]) * requestedCardCount)/3);
		if(clipW > Constants.DONATE_BAR_COLLISIONS[2] ){
			clipW = Constants.DONATE_BAR_COLLISIONS[2];
		}
		// clipRect takes left, top, right and bottom, so only the left clipW pixels of the fill
		// frame show. save and restore keep this clip from affecting later drawing.
		g.clipRect(Constants.DONATE_BAR_COLLISIONS[0] + x, Constants.DONATE_BAR_COLLISIONS[1] + y , Constants.DONATE_BAR_COLLISIONS[0] +x + clipW, Constants.DONATE_BAR_COLLISIONS[1]+y+ Constants.DONATE_BAR_COLLISIONS[3]);
		// Card type 0 uses fill frame 16 and every other type uses frame 17.
		if(cardType == 0){
			Constants.HUD_GTANTRA.DrawFrame(g, 16, x, y, 0);
		}else{
			Constants.HUD_GTANTRA.DrawFrame(g, 17, x, y, 0);
		}
		
		g.restore();
	}
	
	/**
	 * FONT_MEDIUM is shared, so its colour is set before each draw. The name and the card text are
	 * upper-cased when drawn, and the stored strings are left as they are.
	 */
	private void paintText(Canvas g, int x, int y, Paint paintObject){
		Constants.FONT_MEDIUM.setColor(19);
		Constants.FONT_MEDIUM.drawPage(g, requesterName.toUpperCase(), x + Constants.DONATE_REQUESTER_NAME_COLLISIONS[0], y+Constants.DONATE_REQUESTER_NAME_COLLISIONS[1], Constants.DONATE_REQUESTER_NAME_COLLISIONS[2], Constants.DONATE_REQUESTER_NAME_COLLISIONS[3], 257, paintObject);
		Constants.FONT_MEDIUM.setColor(2);
		Constants.FONT_MEDIUM.drawPage(g, requestedCard.toUpperCase(), x + Constants.DONATE_CARD_NAME_COLLISIONS[0], y+Constants.DONATE_CARD_NAME_COLLISIONS[1], Constants.DONATE_CARD_NAME_COLLISIONS[2], Constants.DONATE_CARD_NAME_COLLISIONS[3], 257, paintObject);
		Constants.FONT_MEDIUM.drawPage(g, barValue, x + Constants.DONATE_BAR_COLLISIONS[0], y+Constants.DONATE_BAR_COLLISIONS[1], Constants.DONATE_BAR_COLLISIONS[2], Constants.DONATE_BAR_COLLISIONS[3], 272, paintObject);
		
	}
	
	/**
	 * The button is drawn with Constants.paintGrayImageTint when the card is donated, not owned or
	 * locked; otherwise it uses the normal paint. Both label draws use string index 66.
	 */
	private void paintButton(Canvas g, int x, int y, Paint paintObject){
		Constants.FONT_MEDIUM.setColor(44);
		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		if(isDonated || totalCardCount <= 0 || !isCardUnlocked){
			Constants.FONT_MEDIUM.setColor(23);
			
			GraphicsUtil.drawBitmap(g, Constants.DONATE_BUTTON.getImage(), x, y, 0, Constants.paintGrayImageTint);
			Constants.FONT_MEDIUM.drawPage(g, (String)MyGameCanvas.getInstance().getVector().elementAt(66), x, y, buttonWidth, buttonheight, 272, paintObject);
		}else{
			Constants.FONT_MEDIUM.setColor(19);
		
			GraphicsUtil.drawBitmap(g, Constants.DONATE_BUTTON.getImage(), x, y, 0, paintObject);
			Constants.FONT_MEDIUM.drawPage(g, (String)MyGameCanvas.getInstance().getVector().elementAt(66), x, y, buttonWidth, buttonheight, 272, paintObject);
		}
		
		
		// While pressed, the button is drawn a second time at 1.1x around its centre, on top of
		// the normal one. The second paint frame after a press returns it to normal size.
		if(buttonPressed){
			
			g.save();
			g.scale(1.1f, 1.1f, x +(buttonWidth>>1) , y +(buttonheight>>1));
			if(isDonated || totalCardCount <= 0 || !isCardUnlocked){
				Constants.FONT_MEDIUM.setColor(23);
				
				GraphicsUtil.drawBitmap(g, Constants.DONATE_BUTTON.getImage(), x, y, 0, Constants.paintGrayImageTint);
				Constants.FONT_MEDIUM.drawPage(g, (String)MyGameCanvas.getInstance().getVector().elementAt(66), x, y, buttonWidth, buttonheight, 272, paintObject);
			}else{
				Constants.FONT_MEDIUM.setColor(1);
				
				GraphicsUtil.drawBitmap(g, Constants.DONATE_BUTTON.getImage(), x, y, 0, paintObject);
				Constants.FONT_MEDIUM.drawPage(g, (String)MyGameCanvas.getInstance().getVector().elementAt(66), x, y, buttonWidth, buttonheight, 272, paintObject);
			}
			g.restore();
			
			pressTime++;
			if(pressTime>=2){
				buttonPressed = false;
			}
		}
	}
	
	
	/**
	 * Does nothing, not even the sound, if no copies are owned. It donates only while isDonated is
	 * false, but the click sound plays even when the card was already donated.
	 */
	private void onButtonPressed(int buttonX, int buttonY){
		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		if(totalCardCount <= 0 ){
			return;
		}
		if(!isDonated){
			
			isXpLevelIncrease = false;
			// Checks whether the donate XP reward would raise the player's level before the
			// donation is sent, so that setXpOver can show the popup later.
			isXpLevelIncrease = CardUpgradeDesigner.isXpLevelIncrease(CardUpgradeDesigner.XP_POINTS_ON_DONATE_CARD);
			 
			 ExchangeCardManager.getInstance().donateCard(userIndex);
			CustomGoogleAnalytics.eventsCardActions("Card Donate");
		}
		buttonPressSound();
	}
	
	@Override
	public void addXpTravelAtServerCallback(){
		if(GameActivity.checkInternetConnection()){
    		XPTraval.addXpTraval(XPTraval.XP__FRM_DONATE, CardUpgradeDesigner.XP_POINTS_ON_DONATE_CARD, "+"+CardUpgradeDesigner.XP_POINTS_ON_DONATE_CARD+"XP", 20, buttonX + (buttonWidth>>1), buttonY + (buttonheight>>1), Hud.get_XPBar_X(), Hud.get_XPBar_Y());
    	}
	}
	
	private void buttonPressSound(){
		SoundManager.getInstance().playSound(1);
	}

	/**
	 * The preferred size is the background bitmap's size, and setValues reads it into w and h.
	 */
	@Override
	public int getPreferredHeight() {
		return(Constants.DONATE_BAR_BG.getHeight());
	}

	@Override
	public int getPreferredWidth() {
		return(Constants.DONATE_BAR_BG.getWidth());
	}
	
	@Override
	public void callpointerPressed(int x, int y) {
		 
		int buttonX = getX() + this.buttonX;
		int buttonY = getY() + this.buttonY;
		int bw = buttonWidth ;
		int bh = buttonheight;
		pressTime = 0;
		totalCardCount = GameCards.getTotalCollectedCards(cardShotId);
		if((Util.isInRect(buttonX, buttonY, bw, bh, x, y)) && isCardUnlocked && totalCardCount > 0){
			buttonPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int x, int y) {
		int buttonX = getX() + this.buttonX;
		int buttonY = getY() + this.buttonY;
		int bw = buttonWidth ;
		int bh = buttonheight;
		if((Util.isInRect(buttonX, buttonY, bw, bh, x, y))  && isCardUnlocked){
			onButtonPressed(buttonX, buttonY);
		}
	}
	
	@Override
	public String getUserIndex(){
		return userIndex;
	}
	
	

	public void setUserIndex(String userIndex) {
		this.userIndex = userIndex;
	}

	@Override
	public int getRequestedCardCount() {
		return requestedCardCount;
	}

	@Override
	public void setRequestedCardCount(int requestedCardCount) {
		
		if(this.requestedCardCount <= requestedCardCount) {
			this.requestedCardCount = requestedCardCount;
			barValue = requestedCardCount + "/3";
		}
	}
	@Override
	public void resetWhenDiffCardOnly(int cardShotId){
		this.requestedCardCount = 0;
		barValue = requestedCardCount + "/3";
		this.cardShotId = cardShotId;
		this.cardType = GameCards.getCardType(cardShotId);
		resetCard();
	}
	
	public boolean isISDonated() {
		return isDonated;
	}

	public void setIsDonated(boolean donate) {
		isDonated = donate;
	}
	@Override
	public void setIsOff(boolean isOff) {
		setIsDonated(isOff);
	}
	
	@Override
	public int getCardShotId() {
		return cardShotId;
	}

	
}
