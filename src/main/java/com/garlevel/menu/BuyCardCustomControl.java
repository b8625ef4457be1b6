/*
 * Draws one of two buy offers in the card purchase menu and handles taps on its buy button. The
 * identifier given to the constructor picks the layout: the single offer draws one card and prices
 * one card, while the buy-all offer draws four overlapping copies and prices every card still
 * needed up to the last upgrade level the loop counts. Card data sits in static fields that
 * resetControl fills, so both instances share it, and resetControl must run before setValues or
 * setCustomWidth. A purchase sets flags that make the next paint shrink the card and play a
 * level-bar animation; isEffectComplete reports when that animation has ended.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.PaintCards;
import com.braranix.sachinsagalite.ScaleCanvas;
import com.braranix.sachinsagalite.ShopConstants;

public class BuyCardCustomControl extends CustomControl {
	/**
	 * Set by setPurchseEffect and cleared by the next paint, so the card is drawn at 90 percent
	 * for a single frame.
	 */
	private boolean cardPurchse;
    private String buyString = "";
    private boolean playLevelBaranim;
    /**
     * The static card fields below are shared by both offers and are refilled by resetControl
     * whenever another store card is selected.
     */
    private static int cardID = 0;
    private static int cardCurrentLevel = 0;
    private static int totalCardCount = 0;
    private static int maxUpgradeCount = 0;
    private static String cardName = "";
    private static int cardType = 0, cardFootType = 0;
    private static String cardFootTypeStr = "";
    /**
     * Static, but each paint that sees its own cardPurchse sets these to 90 and true and puts them
     * back to 100 and false before drawing the price text.
     */
    private static int scalePercentage = 100;
    private static boolean isSclae = false;
    /**
     * Cards still needed: the shortfall at the current level plus the full count of each later
     * level the loop covers.
     */
    private int remaingCard;
    int ctrlW = 0, ctrlH = 0;
    /**
     * When true the button is drawn with the grey tint, and press and release are ignored.
     */
    boolean AllPurchaseDone = false;
    private int buyButtonW;
    private int buyButtonH;
    private int buyButtonX;
    private int buyButtonY;

    private int buyStringX;
    private int buyStringY;
    /**
     * Price drawn on the button and compared with the player's coins on release.
     */
    private int buyCoins;
    /**
     * One for the single offer, the remaining count for the buy-all offer.
     */
    private int totalCardTOBuy = 0;
    /**
     * Added to every card y so a frame reaching above its origin stays inside the control; a
     * minimum Y of -30 draws the cards 30 pixels lower.
     */
    private int actualY = 0;

    private GAnim levelbarAnim = new GAnim(Constants.HUD_GTANTRA, 2);

    int id;
    int identifer;
       
    //------variables of scale effect------//
    private int percentage = 105;  // 5% full
    float scalefactor = percentage / 100f;
    /**
     * Set on a press inside the button; cleared on release inside it, or when the menu's last
     * pointer position leaves the button.
     */
    boolean isPressed = false;
    
    public BuyCardCustomControl(int id, int identifer) {
    	super();
    	this.id = id;
    	this.identifer = identifer;
    	buyButtonW = Constants.REQUEST_BUTTON.getWidth();
        buyButtonH = Constants.REQUEST_BUTTON.getHeight();
        //-----calculating control height------//
        cardHeight = Constants.HUD_GTANTRA.getFrameHeight(6);
        // Room for the card plus two button heights; with a 200 high card and a 50 high button the
        // control is 300 high, the button starts at 250 and the price text sits one padding above
        // it.
        ctrlH = cardHeight + (buyButtonH << 1);
        
        //-----this switch is for calculating control width------//
        switch (identifer) {
		case BuyCardMenu.CARD_1_IDENTIFIER:
			cardWidth = Constants.HUD_GTANTRA.getFrameWidth(6);
			// Card width plus three steps of a fifth of it, in integer steps, leaving room for
			// four offset copies: a 100 wide card gives 100 + 20 * 3 = 160.
			ctrlW = cardWidth + (cardWidth * 20 / 100 * 3);
			// The single offer centres its button and text under the card alone, not under the
			// full control width.
			buyButtonX = (cardWidth - buyButtonW) >> 1;
			buyStringX = (cardWidth >> 1);
			break;
		case BuyCardMenu.CARD_2_IDENTIFIER:
			cardWidth = Constants.HUD_GTANTRA.getFrameWidth(6);
			ctrlW = cardWidth + (cardWidth * 20 / 100 * 3);
			// The buy-all offer centres its button and text across the whole control width.
			buyButtonX = (ctrlW - buyButtonW) >> 1;
			buyStringX = (ctrlW >> 1);
			break;
		// Any other identifier leaves the width and button X at zero, so getPreferredWidth falls
		// back to 20.
		default:
			break;
		} 
    
    
        buyButtonY = ctrlH - buyButtonH;
        buyStringY = buyButtonY - Constants.HUD_PADDING;
        
        actualY = Math.abs( Constants.HUD_GTANTRA.getFrameMinimumY(6) );
    }

    @Override
    public int getClassCode() {
        return 0;
    }
    
    /**
     * True when no level-bar animation is pending, either because none started or because paint
     * saw it finish.
     */
    public boolean isEffectComplete(){
    	return !playLevelBaranim;
    }

    /**
     * Store card whose purchase is offered; set by resetControl and read by setValues, the release
     * handler and BuyCardMenu.paint.
     */
    static StoreCardsCustomeControl upgradableCtrl;

    /**
     * Only the single offer reacts: if more than one card remains it keeps the wide width,
     * otherwise it narrows to one card width, matching BuyCardMenu hiding the buy-all offer in
     * that case.
     */
    public void setCustomWidth() {
    switch (identifer) {
		case BuyCardMenu.CARD_1_IDENTIFIER:
			remaingCard = 0;
	        remaingCard = (int) (maxUpgradeCount - totalCardCount);
	        // With max level 5 and current level 2 the loop adds only level 3, since i runs from 3
	        // while i is below 4.
	        for (int i = (cardCurrentLevel + 1); i < GameCards.getMaxLevel(cardType) - 1; i++) {
	            remaingCard += GameCards.getMaxCardsToUpgradeLevel(cardType, i);
	        }
	        if(remaingCard > 1)ctrlW = cardWidth + (cardWidth * 20 / 100 * 3);
	        else ctrlW = cardWidth;
			break;
		case BuyCardMenu.CARD_2_IDENTIFIER:
			break;
	}
    }
    
    /**
     * Must follow resetControl, since the remaining count and price come from the static card
     * fields and upgradableCtrl.
     */
    public void setValues(){
    switch (identifer) {
	case BuyCardMenu.CARD_1_IDENTIFIER:
		buyCoins = upgradableCtrl.getPurchaseCost();
		// Text comes from the canvas string table with ### replaced by the price of one card.
		buyString = ((String) MyGameCanvas.getInstance().getVector().elementAt(262)).replace(
		        "###", "" + buyCoins);
		AllPurchaseDone = false;
		totalCardTOBuy = 1;
		buyCoins = upgradableCtrl.getPurchaseCost() * totalCardTOBuy;
		break;
	case BuyCardMenu.CARD_2_IDENTIFIER:
		remaingCard = 0;
	    remaingCard = (int) (maxUpgradeCount - totalCardCount);
	    for (int i = (cardCurrentLevel + 1); i < GameCards.getMaxLevel(cardType) - 1; i++) {
	        remaingCard += GameCards.getMaxCardsToUpgradeLevel(cardType, i);
	    }
	    // For example a cost of 50 with 6 cards left prices the offer at 300; zero or fewer left
	    // marks it done so the button is greyed and ignores taps.
	    totalCardTOBuy = remaingCard;
	    if (remaingCard > 0) {
	        AllPurchaseDone = false;
	    } else {
	        AllPurchaseDone = true;
	    }
	    buyCoins = upgradableCtrl.getPurchaseCost() * remaingCard;
	    buyString = ((String) MyGameCanvas.getInstance().getVector().elementAt(263)).replace(
	            "###", "" + buyCoins);
		break;
	}
    }

    
    /**
     * Copies the selected card's data into the shared fields used by both offers' setValues and
     * paint.
     */
    public static void resetControl(StoreCardsCustomeControl upgradableCtrl) {
    	BuyCardCustomControl.upgradableCtrl = upgradableCtrl;
        cardID = upgradableCtrl.getCardIndex();
        cardName = GameCards.getCardName(cardID);
        cardType = GameCards.getCardType(cardID);
        cardCurrentLevel = GameCards.getCurrentLevel(cardID);
        
        totalCardCount = GameCards.getTotalCollectedCards(cardID);
        // Cards needed to finish the current level, drawn with totalCardCount on the card.
        maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel);

        String cardTypeStr;
        switch (cardType) {
            case 0:
            	cardTypeStr = (String) MyGameCanvas.getInstance().getVector().elementAt(280);
                break;
            case 1:
            	cardTypeStr = (String) MyGameCanvas.getInstance().getVector().elementAt(278);
                break;
            case 2:
            	cardTypeStr = (String) MyGameCanvas.getInstance().getVector().elementAt(279);
                break;
        }

        cardFootType = GameCards.getCardFootType(cardID);
        cardFootTypeStr = "";
        // Foot type 0 gives the prefix "FF ", foot type 2 none, any other value "BF "; the prefix
        // is then cleared unless language 1 is selected.
        if (cardFootType != 2) {
            if (cardFootType == 0) {
                cardFootTypeStr = "FF ";
            } else {
                cardFootTypeStr = "BF ";
            }
        }

        if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1) {
            cardFootTypeStr = "";
        }
    }

    int cardWidth;
    int cardHeight;

    @Override
    public void paint(Canvas c, Paint paint) {
	    switch (identifer) {
		case BuyCardMenu.CARD_1_IDENTIFIER:
	      	// First frame after a purchase: shrink to 90 percent; the scale is reset further down
	      	// in this same call.
	      	if(cardPurchse) { 
	 			scalePercentage = 90;
	 			isSclae = true;
	 		}    
	      	PaintCards.paintCards( c, paint,isSclae,scalePercentage,x, y+actualY, cardWidth, cardHeight, cardID, cardType, cardFootTypeStr+cardName,
                  cardCurrentLevel + 1, totalCardCount,
                  maxUpgradeCount, true, true, true, true,false);	
	        if(isSclae){
	        	// The overlay frame 68 uses the same scale around the card's centre, and every
	        	// scale call is paired with a restore so later drawing is unaffected.
	        	ScaleCanvas.scaleCanvas(c, scalePercentage, x + (cardWidth >> 1), y + actualY + (cardHeight >> 1));
			}   
	        Constants.HUD_GTANTRA.DrawFrame(c,68,x,y+actualY, 0);
	      	if(isSclae){
	     		ScaleCanvas.restoreCanvas(c);	
	     	}
	        // The animation renders each frame until over, then resets and clears the flag; that
	        // makes isEffectComplete true and lets BuyCardMenu.paint redo the layout.
	        if(playLevelBaranim){
	        	if(!levelbarAnim.isAnimationOver()){
	        		ScaleCanvas.scaleCanvas(c, scalePercentage, x + (cardWidth >> 1), y + actualY + (cardHeight >> 1));
	        		levelbarAnim.render(c, x , y+actualY, 0, false,paint);
	            	ScaleCanvas.restoreCanvas(c);
	            } else{
	            	playLevelBaranim = false;
	            	levelbarAnim.reset();
	            }
	        }
	        if(cardPurchse){
	    		scalePercentage = 100;
	    		cardPurchse = false;
	    		isSclae = false;
	    	}
	    	
	      	Constants.FONT_MEDIUM.setColor(34);
	    	Constants.FONT_MEDIUM.drawString(c, buyString, x + buyStringX, y + buyStringY, 24, paint);

	        if(isPressed){
	    		// A pressed button is drawn at 105 percent around its centre; the restore below
	    		// must follow the button drawing.
	    		ScaleCanvas.scaleCanvas(c, percentage, x + buyButtonX + ( buyButtonW >> 1 ) ,y + buyButtonY + (buyButtonH >> 1));	
	    	}
	    	  
	    	if (AllPurchaseDone) {
	    		Constants.FONT_MEDIUM.setColor(41);
	            paintBuyButton(c, Constants.paintGrayImageTint, x, y);
	        } else {
	    		Constants.FONT_MEDIUM.setColor(38);
	    		paintBuyButton(c, paint, x, y);
	        }
	    	    
	    	if(isPressed){
	    		ScaleCanvas.restoreCanvas(c);	
	    		// Compares the menu's last pointer position with the button in screen coordinates,
	    		// so moving off the button drops the press.
	    		if (!BuyCardMenu.getInstance().isInRect( Util.getActualX(this) + buyButtonX, Util.getActualY(this) + buyButtonY, buyButtonW ,buyButtonH)) {
	    			  isPressed = false;
	    		}
	    	}
			break;
		case BuyCardMenu.CARD_2_IDENTIFIER:
			if(cardPurchse) { 
	 			scalePercentage = 90;
	 			isSclae = true;
	 		}  
			// Four copies each offset by a fifth of the card width, for a 100 wide card at x,
			// x+20, x+40 and x+60, each later copy drawn over the one before.
			for (int i = 0; i < 4; i++) {
				PaintCards.paintCards( c, paint,isSclae,scalePercentage,x + ((cardWidth * 20 / 100)*i ), y+actualY, cardWidth, cardHeight, cardID, cardType, cardFootTypeStr+cardName,
		                  cardCurrentLevel + 1, totalCardCount,
		                  maxUpgradeCount,  true, true, true, true,false);	
				ScaleCanvas.scaleCanvas(c, scalePercentage, x + (cardWidth >> 1), y + actualY + (cardHeight >> 1));
		        Constants.HUD_GTANTRA.DrawFrame(c,68,x+((cardWidth * 20 / 100)*i),y+actualY, 0);
				ScaleCanvas.restoreCanvas(c);
			}
	      	       	
	      	Constants.FONT_MEDIUM.setColor(34);
	        if(playLevelBaranim){
	        	if(!levelbarAnim.isAnimationOver()){
	        		// The animation plays over the fourth copy, three fifths of a card width to
	        		// the right.
	        		ScaleCanvas.scaleCanvas(c, scalePercentage, x + ((cardWidth * 20 / 100)*3 ), y + actualY);
	        		levelbarAnim.render(c, x+((cardWidth * 20 / 100)*3 ) , y+actualY, 0, false,paint);
	            	ScaleCanvas.restoreCanvas(c);
	            } else{
	            	playLevelBaranim = false;
	            	levelbarAnim.reset();
	            }
	        }
	        if(cardPurchse){
	    		scalePercentage = 100;
	    		cardPurchse = false;
	    		isSclae = false;
	    	}
	    	
	    	Constants.FONT_MEDIUM.drawString(c, buyString, x + buyStringX, y + buyStringY, 24, paint);	      
	        if(isPressed){
	    		ScaleCanvas.scaleCanvas(c, percentage, x + buyButtonX + ( buyButtonW >> 1 ) ,y + buyButtonY + (buyButtonH >> 1));	
	    	}
	    	  
	    	if (AllPurchaseDone) {
	    		Constants.FONT_MEDIUM.setColor(41);
	            paintBuyButton(c, Constants.paintGrayImageTint, x, y);
	        } else {
	    		Constants.FONT_MEDIUM.setColor(38);
	    		paintBuyButton(c, paint, x, y);
	        }
	    	    
	    	if(isPressed){
	    		ScaleCanvas.restoreCanvas(c);
	    		if (!BuyCardMenu.getInstance().isInRect(Util.getActualX(this) + buyButtonX, Util.getActualY(this) + buyButtonY, buyButtonW ,buyButtonH)) {
	    			  isPressed = false;
	    		}
	    	}
	    	
			break;
		}//end switch
        
    }

    /**
     * Draws the button image at the control's offset and the price, followed by a backtick
     * character, at the button's centre point.
     */
    private void paintBuyButton(Canvas c, Paint paint, int x, int y) {
    	GraphicsUtil.drawBitmap(c, Constants.REQUEST_BUTTON.getImage(), x + buyButtonX, y + buyButtonY, 0, paint);
    	Constants.FONT_MEDIUM.drawString(c, buyCoins + "`", x + buyButtonX + (buyButtonW >> 1), y + buyButtonY + (buyButtonH >> 1), 272,
                paint);
    }

    public int getBuyCoins() {
        return buyCoins;
    }

    public int getTotalCardTOBuy() {
        return totalCardTOBuy;
    }

    @Override
    public int getPreferredHeight() {
        // Falls back to 20 when no height was computed.
        return ctrlH != 0 ? ctrlH : 20;
    }

    @Override
    public int getPreferredWidth() {
        return ctrlW != 0 ? ctrlW : 20;
    }

    @Override
    public void callpointerPressed(int x, int y) {
        if (AllPurchaseDone == true) return;
        // getX and getY place the button in the same coordinates as the pointer, so a press only
        // counts inside it.
        if (Util.isInRect(getX() + buyButtonX, getY() + buyButtonY, buyButtonW, buyButtonH, x, y) == true) {
        	 isPressed = true;
        }
    }

    public void setPurchseEffect(){
    	playLevelBaranim = true;
		cardPurchse = true;
    }
    
    @Override
    public void callpointerRealease(int x, int y) {
        if (AllPurchaseDone == true) return;
        if (Util.isInRect(getX() + buyButtonX, getY() + buyButtonY, buyButtonW, buyButtonH, x, y) == true) {

            // With enough coins both offers start their purchase effect, the store carries out the
            // purchase for this offer, and an analytics event names which offer was bought.
            if (ShopConstants.getCoins() >= getBuyCoins()) {
            	BuyCardMenu.getInstance().setEffectForPurchseCard();
            	Store.getInstance().doPurchesCardYes(upgradableCtrl, this);
            	
            	if(identifer == BuyCardMenu.CARD_1_IDENTIFIER)GoogleAnalytics.eventsIAPCart("Buy Card (Single)");
            	else GoogleAnalytics.eventsIAPCart("Buy Card (All)");
            	
            	// Moves the help guide past step 15 when the purchase happens during that step in
            	// the matching canvas and store states.
            	if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 15 && MyGameCanvas.getMyGameCanvasState() == 17 && Store.getCurrentState()== 1) {
    				HelpPainter.setCurrentIndex(HelpPainter.getCurrentIndex()+1);
    			}
            } else {
                MyGameCanvas.setMyGameCanvasState(23);
            }
        	// Only a release inside the button clears the press here; a release elsewhere leaves
        	// it to drag or paint.
        	isPressed = false;
            
        }
    }
    
    @Override
    public boolean pointerDragged(int x, int y) {
    	// Disabled offers skip the press check but still pass the drag on to the parent.
    	if (AllPurchaseDone == true) return super.pointerDragged(x, y);
    	if (!BuyCardMenu.getInstance().isInRect(Util.getActualX(this) + buyButtonX, Util.getActualY(this) + buyButtonY, buyButtonW ,buyButtonH)) {
    		isPressed = false;
    	}
        return super.pointerDragged(x, y);
    }

	public int getBuyButtonX() {
		return buyButtonX;
	}

	public int getBuyButtonY() {
		return buyButtonY;
	}

	public int getBuyButtonW() {
		return buyButtonW;
	}

	public int getBuyButtonH() {
		return buyButtonH;
	}
}
