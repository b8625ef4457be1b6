/*
 * Single shared screen for the buy-card popup: it loads a layout file into a scroll container
 * holding two BuyCardCustomControl offers and passes painting and pointer events to it. reset
 * fills both offers for the chosen store card; after a purchase, paint waits until both offers end
 * their animation and then redoes the layout so the buy-all offer shows only while more than one
 * card remains. It records the latest pointer position so the offers can test whether a press is
 * still over their button, and gives button rectangles to the help guide. load must run before the
 * other methods, which use the container.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;

public class BuyCardMenu {

	private static BuyCardMenu instance;

	private Bitmap menuBG;
	private ScrollableContainer container;
	/**
	 * Last pressed or dragged position; release does not update it, and isInRect tests against it.
	 */
	private int pressedX,pressedY;

	/**
	 * False while the layout update waits for both purchase animations; paint sets it once that
	 * update has run.
	 */
	private boolean isEffectComplete = false;
	
	/**
	 * Layout ids of the single and buy-all offers, and the identifiers that select each offer's
	 * layout.
	 */
	public final static int CARD_1_ID = 6, CARD_2_ID = 7;
	public final static int CARD_1_IDENTIFIER = 64, CARD_2_IDENTIFIER = 65;
	
	private BuyCardMenu() {

	}

	public static BuyCardMenu getInstance() {
		if (instance == null) {
			instance = new BuyCardMenu();
		}
		return instance;
	}

	public void load() {
		// Resized copy of the language-menu background built from 115 percent of its height and
		// 110 percent of its width; it must exist before loadContainer registers it as image
		// resource 0.
		menuBG = GraphicsUtil.getResizedBitmap(
				Constants.LANGUAGE_MENU_BG.getImage(),
				Constants.LANGUAGE_MENU_BG.getHeight() * 115 / 100,
				Constants.LANGUAGE_MENU_BG.getWidth() * 110 / 100);
		loadContainer();
		Util.reallignContainer(container);
		ImageControl crossBtn=(ImageControl)Util.findControl(container, 8);
		// Gives the close button's screen rectangle to help step 16.
		HelpDeseigner.setReverseCoordinateOfIndex(16, Util.getActualX(crossBtn), Util.getActualY(crossBtn), Constants.CROSS_BUTTON_IMG.getWidth(), Constants.CROSS_BUTTON_IMG.getHeight());
	}

	/**
	 * Sets the title text, loads the card data, then prices both offers; setValues reads the data
	 * resetControl fills, so this order matters. A true flag redoes the layout at once, otherwise
	 * paint redoes it after the animations.
	 */
	public void reset(StoreCardsCustomeControl storecardCustCtrl,boolean isEffectComplete) {
		this.isEffectComplete = isEffectComplete;
		TextControl ctrl= (TextControl)Util.findControl(container, 2);
		ctrl.setText( (String) MyGameCanvas.getInstance().getVector().elementAt(196) );
		ctrl.setFont(Constants.FONT_MEDIUM);
		ctrl.setPallate(1);
		
		BuyCardCustomControl.resetControl(storecardCustCtrl);
		((BuyCardCustomControl) Util.findControl(container, CARD_1_ID)).setValues();
		((BuyCardCustomControl) Util.findControl(container, CARD_2_ID)).setValues();
		
		if(this.isEffectComplete){
			setEffectComplete(storecardCustCtrl);
		}
		
		Util.reallignContainer(container);
		
		// Runs after realignment so help step 15 gets the single offer's final button position.
		if (HelpPainter.isshowHelp) {
			BuyCardCustomControl cntrl=(BuyCardCustomControl)Util.findControl(container, CARD_1_ID);
			int  helpX=Util.getActualX(cntrl)+cntrl.getBuyButtonX();
			int helpY=Util.getActualY(cntrl)+cntrl.getBuyButtonY();
			HelpDeseigner.setReverseCoordinateOfIndex(15, helpX,helpY , cntrl.getBuyButtonW(), cntrl.getBuyButtonH());
		}
	}
	
	/**
	 * Counts the remaining cards the same way the offers do; at one or fewer the buy-all offer is
	 * hidden and left out of its parent's size calculation, and the single offer narrows to one
	 * card.
	 */
	private void setEffectComplete(StoreCardsCustomeControl storecardCustCtrl){
		((BuyCardCustomControl) Util.findControl(container, CARD_1_ID)).setCustomWidth();
		int cardID = storecardCustCtrl.getCardIndex();
        int cardType = GameCards.getCardType(cardID);
        int cardCurrentLevel = GameCards.getCurrentLevel(cardID);
        int totalCardCount = GameCards.getTotalCollectedCards(cardID);
        int maxUpgradeCount = GameCards.getMaxCardsToUpgradeLevel(cardType, cardCurrentLevel);

    	int remaingCard = 0;
        remaingCard = (int) (maxUpgradeCount - totalCardCount);
        for (int i = (cardCurrentLevel + 1); i < GameCards.getMaxLevel(cardType) - 1; i++) {
            remaingCard += GameCards.getMaxCardsToUpgradeLevel(cardType, i);
        }
        if(remaingCard <= 1){
        	((BuyCardCustomControl) Util.findControl(container, CARD_2_ID)).setVisible(false);
        	((BuyCardCustomControl) Util.findControl(container, CARD_2_ID)).setSkipParentWrapSizeCalc(true);
        }else{
        	((BuyCardCustomControl) Util.findControl(container, CARD_2_ID)).setVisible(true);
        	((BuyCardCustomControl) Util.findControl(container, CARD_2_ID)).setSkipParentWrapSizeCalc(false);
        }    
		Util.reallignContainer(container);
	}
	
	/**
	 * Both offers start the effect, so paint waits until both animations have ended.
	 */
	public void setEffectForPurchseCard(){
		((BuyCardCustomControl) Util.findControl(container, CARD_1_ID)).setPurchseEffect();
		((BuyCardCustomControl) Util.findControl(container,CARD_2_ID)).setPurchseEffect();
	}

	private void loadContainer() {
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
			ResourceManager.getInstance().setImageResource(0, menuBG);
			ResourceManager.getInstance().setImageResource(1,
					Constants.CROSS_BUTTON_IMG.getImage());
			// The layout, made for 1280 by 800, is scaled to the screen using the font and image
			// resources registered just above; on an exception the error is printed and the
			// container stays unset.
			container = Util.loadContainer(
					GTantra.getFileByteData("/buyCardMenu.menuex",
							GameActivity.getInstance()),
					1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						

							// close button
							case 8:
								// Closing logs an event, resets the store's card menu, advances
								// help step 16 when it is showing, and returns the store to state
								// 0.
								GoogleAnalytics.eventsIAPCart("Buy Card (Close)");
								Store.getInstance().resetCardCustomMenu();
								if (HelpPainter.IsshowHelp() && HelpPainter.getCurrentIndex() == 16 && MyGameCanvas.getMyGameCanvasState() == 17 && Store.getCurrentState()== 1) {
									HelpPainter.setCurrentIndex(HelpPainter.getCurrentIndex()+1);
								}
								Store.setCurrentState(0);
								break;
							

						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Canvas c, Paint paint) {
		container.paint(c, paint);
		// Runs once after both animations end, so the layout uses the card counts after the
		// purchase; setting the flag stops it repeating.
		if(!isEffectComplete && ((BuyCardCustomControl) Util.findControl(container, CARD_1_ID)).isEffectComplete() && ((BuyCardCustomControl) Util.findControl(container, CARD_2_ID)).isEffectComplete()){
			setEffectComplete(BuyCardCustomControl.upgradableCtrl);
			isEffectComplete = true;
		}
	}

	public void update() {

	}

	public void pointerPressed(int x, int y) {
		// Stored before passing the event on, so the offers' isInRect checks see this position.
		pressedX = x;
		pressedY = y;
		container.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		container.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		pressedX = x;
		pressedY = y;
		container.pointerDragged(x, y);
	}
	
	public boolean isInRect(int xPos, int yPos, int width,int height){
		return Util.isInRect(xPos, yPos, width,height, pressedX, pressedY);
	}
}
