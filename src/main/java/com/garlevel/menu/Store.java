/*
 * Runs the in-game store screen: a single shared instance with one tab for buying cards and one
 * for coin packs. load must run first, because it builds the menu container from the layout data
 * and wires its tap handler. reset is then called on each visit (for example through
 * setStateToBuyCoin). It refills both tab lists, picks the tab, and caches the screen positions
 * that paint and the sparkle effect read later. The static currentState decides whether paint and
 * the pointer methods work on the store container or on the BuyCardMenu overlay. PACK_NAME and the
 * previous-state fields are static and shared by every caller.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.GoogleAnalytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.help.HelpPainter;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.star.StarManager;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;

public class Store {

	private static Store menuStore;
	/**
	 * Parallel arrays indexed by pack 0..4, matching the *_ITEM constants; reset reads exactly
	 * five entries from each when it builds the coin-pack list, so every array must keep at least
	 * five elements.
	 */
	private static int[] FRAME_ID = { 38, 39, 40, 37, 72 }; 
	private static int[] PACKID = { 0, 1, 2, 3, 4 };
	private static int[] PACK_COIN = { 12500, 100000, 250000, 500, 100 };
	private static String[] PACK_COST = { "$0.99", "$0.99", "$0.99", "0", "0" };
	/**
	 * Default pack labels, replaced by resetText with localized strings on every reset, so these
	 * literals show only until the first reset.
	 */
	public static String[] PACK_NAME = {"Bag Of Coins", "Car Of Coins",
			"Stadium Of Coins", "Free Coins", "TapJoy" };

	public static final int PACK1_BUY_ITEM = 0;
	public static final int PACK2_BUY_ITEM = 1;
	public static final int PACK3_BUY_ITEM = 2;
	public static final int ADD_FREE_ITEM = 3;
	public static final int TAP_JOY_ITEM = 4;

	public static final int BASIC_STATE = 0;
	public static final int BUY_CARD_STATE = 1;

	private static int currentState, previousState;

	ScrollableContainer containerMenuStore;

	public static final int CARD_BUY_INDEX = 0;
	public static final int COIN_BUY_INDEX = 1;

	/**
	 * Selected tab: 0 is the cards tab and 1 the coins tab, matching CARD_BUY_INDEX and
	 * COIN_BUY_INDEX. It is set by reset and the tab taps, and paint checks it to run the sparkle
	 * effect only on the coins tab.
	 */
	private int tapIndex;

	private boolean isMenuPurchesCard = false;
	  

	private int rayBarContainerY;

	Bitmap imgGrayButton = null;
	Bitmap imgGreenButton = null;
	 

	private Store() {
	}

	public static Store getInstance() {
		 
		if (menuStore == null) {
			menuStore = new Store();
		}
		return menuStore;
	}

	/**
	 * Needs to run before reset, since reset looks up controls in containerMenuStore.
	 */
	public void load() {

		GameActivity.getInstance().getPokketMediation().cacheAds();

		isMenuPurchesCard = false;
		
		NotEnoughCoinPopup.getInstance().load();
		 
		
		// Button art is scaled by percent; getResizedBitmap takes height before width. Example:
		// for a 100x50 source, language 2 gives height 50*95/100 = 47 and width 122; the other
		// languages give height 40 and width 100.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2){
			imgGrayButton  = GraphicsUtil.getResizedBitmap(Constants.REQUEST_GRAY_BUTTON.getImage(), (Constants.REQUEST_GRAY_BUTTON.getHeight()*95)/100, (Constants.REQUEST_GRAY_BUTTON.getWidth()*122)/100);
			imgGreenButton = GraphicsUtil.getResizedBitmap(Constants.MIDDLE_BUTTON_IMG.getImage(), (Constants.MIDDLE_BUTTON_IMG.getHeight()*95)/100, (Constants.MIDDLE_BUTTON_IMG.getWidth()*122)/100);
		}  else{
			imgGrayButton  = GraphicsUtil.getResizedBitmap(Constants.REQUEST_GRAY_BUTTON.getImage(), (Constants.REQUEST_GRAY_BUTTON.getHeight()*80)/100, (Constants.REQUEST_GRAY_BUTTON.getWidth()*100)/100);
			imgGreenButton = GraphicsUtil.getResizedBitmap(Constants.MIDDLE_BUTTON_IMG.getImage(), (Constants.MIDDLE_BUTTON_IMG.getHeight()*80)/100, (Constants.MIDDLE_BUTTON_IMG.getWidth()*100)/100);
		}

		// Resource slots 1 and 3 hold the slot 0 and slot 2 images enlarged to 105 percent in both
		// directions.
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
		ResourceManager.getInstance().setImageResource(0, imgGreenButton);
		ResourceManager.getInstance().setImageResource(1, GraphicsUtil.getResizedBitmap(imgGreenButton, (imgGreenButton.getHeight() * 105) / 100, (imgGreenButton.getWidth() * 105) / 100));
		ResourceManager.getInstance().setImageResource(2, Constants.BACK_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(3,GraphicsUtil.getResizedBitmap(Constants.BACK_BUTTON.getImage(), (Constants.BACK_BUTTON.getHeight() * 105) / 100,(Constants.BACK_BUTTON.getWidth() * 105) / 100));
		
		try {
			// The layout is authored at 1280x800 and scaled to the real screen size.
			containerMenuStore = (ScrollableContainer) Util.loadContainer(
					GTantra.getFileByteData("/menu_store.menuex", MyGameActivity.getInstance()),
					1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			TextControl textExit = (TextControl) Util.findControl(containerMenuStore, 8);
			
			// These literal labels are overwritten with localized text each time reset runs.
			textExit.setText("GET CARDS");
			textExit.setPallate(14);
			textExit.setSelectionPallate(14);

			TextControl textDoYouExit = (TextControl) Util.findControl(containerMenuStore, 10);
			textDoYouExit.setText("GET COINS");
			textDoYouExit.setPallate(14);
			textDoYouExit.setSelectionPallate(14);

			TabControl tabcontainer = (TabControl) Util.findControl(containerMenuStore, 2);
			tabcontainer.setVisibleOffTabButtonOnly(true);
			 

			containerMenuStore.setEventManager(new EventManager() {
				
				// Only events with id 4 are handled; the source control id picks the action (8
				// cards tab, 10 coins tab, 7 back).
				@Override
				public void event(Event event) {
					
					if (event.getEventId() == 4) {
						int id = event.getSource().getId();
						switch (id) {
						
						case 8:
							// Logs the screen view only when the tab actually changes, so repeated
							// taps on the open tab send nothing.
							if(tapIndex != 0){
								// get cards
								GoogleAnalytics.eventsscreen("Store( Get Cards)");
							}
							tapIndex = 0;
							SoundManager.getInstance().playSound(1);
							((TabControl) Util.findControl(containerMenuStore, 2)).setSelectedIndex(0);
							((TextControl) Util.findControl(containerMenuStore, 8)).setBgImage(imgGreenButton);
							((TextControl) Util.findControl(containerMenuStore, 10)).setBgImage(imgGrayButton);
							 
							break;

						case 10:
							if (tapIndex != 1) {
								// get coins
								GoogleAnalytics.eventsscreen("Store( Get Coins)");
							}
							tapIndex = 1;
							SoundManager.getInstance().playSound(1);
							((TabControl) Util.findControl(containerMenuStore, 2)).setSelectedIndex(1);
							((TextControl) Util.findControl(containerMenuStore, 8)).setBgImage(imgGrayButton);
							((TextControl) Util.findControl(containerMenuStore, 10)).setBgImage(imgGreenButton);
							 
							break;

						case 7:
							 
							pressBackButton();

							break;
						default:
							break;

						}
					}
				}
			});

		} catch (Exception e) {
			// The exception is only printed, so a failed load leaves containerMenuStore at its
			// previous value (null on the first call).
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the pack names from the canvas string table, keeping the same order as the pack
	 * arrays; the fifth name stays a literal.
	 */
	public static void resetText() {

		PACK_NAME = new String[] {
				(String) MyGameCanvas.getInstance().getVector().elementAt(294),
				(String) MyGameCanvas.getInstance().getVector().elementAt(295),
				(String) MyGameCanvas.getInstance().getVector().elementAt(296),
				(String) MyGameCanvas.getInstance().getVector().elementAt(142),
				"Tapjoy" };
	}

	public void pressBackButton() {
		SoundManager.getInstance().playSound(1);
		// Returns to the canvas-wide previous state held by MyGameCanvas, not to the previousState
		// stored here.
		MyGameCanvas.setMyGameCanvasState(MyGameCanvas.getPreviousState());
	}

	 

	/**
	 * Rebuilds the store for one visit. tabIndex picks the open tab, and previouscanvasState is
	 * stored as previousState. Order matters: lists are filled and the container realigned before
	 * any positions are read.
	 */
	public void reset( int tabIndex, int previouscanvasState) {
		TextControl getCards = (TextControl) Util.findControl(
				containerMenuStore, 8);
		getCards.setText((String) MyGameCanvas.getInstance().getVector().elementAt(27));
		getCards.setXAllign(1);

		// Languages 2, 5 and 6 use palette 19 for the tab labels; all others use 14.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 ||MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5) {
			getCards.setPallate(19);
			getCards.setSelectionPallate(19);
		} else {
			getCards.setPallate(14);
			getCards.setSelectionPallate(14);
		}

		TextControl getCoins = (TextControl) Util.findControl(
				containerMenuStore, 10);
		getCoins.setXAllign(1);
		getCoins.setVisible(true);
		getCoins.setSkipParentWrapSizeCalc(false);
		getCoins.setText((String) MyGameCanvas.getInstance().getVector().elementAt(28));

		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 ||MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5) {
			getCoins.setPallate(19);
			getCoins.setSelectionPallate(19);
		} else {
			getCoins.setPallate(14);
			getCoins.setSelectionPallate(14);
		}

		
	
		// Recomputes the button images with the same percentages as load, but here languages 5 and
		// 6 also get the wider 95/122 size, so after reset those languages differ from what load
		// produced.
		if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 ||MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5){
			imgGrayButton  = GraphicsUtil.getResizedBitmap(Constants.REQUEST_GRAY_BUTTON.getImage(), (Constants.REQUEST_GRAY_BUTTON.getHeight()*95)/100, (Constants.REQUEST_GRAY_BUTTON.getWidth()*122)/100);
			imgGreenButton = GraphicsUtil.getResizedBitmap(Constants.MIDDLE_BUTTON_IMG.getImage(), (Constants.MIDDLE_BUTTON_IMG.getHeight()*95)/100, (Constants.MIDDLE_BUTTON_IMG.getWidth()*122)/100);
		}  else{
			imgGrayButton  = GraphicsUtil.getResizedBitmap(Constants.REQUEST_GRAY_BUTTON.getImage(), (Constants.REQUEST_GRAY_BUTTON.getHeight()*80)/100, (Constants.REQUEST_GRAY_BUTTON.getWidth()*100)/100);
			imgGreenButton = GraphicsUtil.getResizedBitmap(Constants.MIDDLE_BUTTON_IMG.getImage(), (Constants.MIDDLE_BUTTON_IMG.getHeight()*80)/100, (Constants.MIDDLE_BUTTON_IMG.getWidth()*100)/100);
		}

		tapIndex = tabIndex;
		
		// Unlike the tab taps, a reset always logs the opening tab.
		if(tapIndex == 0){
			GoogleAnalytics.eventsscreen("Store( Get Cards)");
		}else{
			GoogleAnalytics.eventsscreen("Store( Get Coins)"); 
		}

		previousState = previouscanvasState;

		isMenuPurchesCard = false;

		ScrollableContainer conteiner = (ScrollableContainer) Util.findControl(containerMenuStore, 11);
		conteiner.removeAll();
		// Only unlocked cards are listed. While help is shown, the first unlocked card is inserted
		// at position 0 so the help pointer can target the top entry.
		for (int i = 0; i < GameCards.CARD_INDEX.length; i++) {
			if (GameCards.isCardUnlock(GameCards.CARD_INDEX[i])) {
				StoreCardsCustomeControl card = new StoreCardsCustomeControl(GameCards.CARD_INDEX[i]);
				card.setvalues();
				if(HelpPainter.isshowHelp && UpgradeCards.getFirstUnlockCard()!= -1 && GameCards.CARD_INDEX[i]== UpgradeCards.getFirstUnlockCard()){
					conteiner.addChildrenAt(card,0);
				}else{
					conteiner.addChildren(card);
				}
				 
			}
		}

		// Billing details are requested only once prices have not been allocated yet.
		if (!GameActivity.getInstance().isPriceAllocated()) {
			GameActivity.getInstance().setBillingDetails();
		}

		Store.resetText();

		ScrollableContainer inappPurchaseCtrl = (ScrollableContainer) Util
				.findControl(containerMenuStore, 12);
		inappPurchaseCtrl.removeAll();
		// Builds one purchase control per pack, reading element i of each parallel array;
		// resetTitle applies the name refreshed by resetText just above.
		for (int i = 0; i < 5; i++) {
			StoreInappPurchaseCustomCtrl card = new StoreInappPurchaseCustomCtrl(
					PACKID[i], PACK_COST[i], PACK_COIN[i], PACK_NAME[i],
					FRAME_ID[i]);
			card.setvalues();
			card.resetTitle(PACK_NAME[i]);
			inappPurchaseCtrl.addChildren(card);
		}
		Container con = (Container) Util.findControl(containerMenuStore, 1);

		
		// Shadow width is the container width less 8 * PADDING, centred under the container. Example:
		// width 1000, PADDING 10 gives width 920 and X = container X + 40.
		int newWidth = con.getWidth() - (Constants.PADDING << 3);
		
		shadowX =  Util.getActualX(con) + ((con.getWidth() - newWidth) >> 1);
		
		// The shadow sits one PADDING below the bottom of control 1.
		shadowY = Util.getActualY(con) + con.getHeight() + (Constants.PADDING);
		
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(), Constants.MAIN_MENU_SHADOW_IMG.getHeight(), newWidth);
		// The container is realigned before rayBarContainerY is read, so the bar lines up with the
		// laid-out control 1.
		Util.reallignContainer(containerMenuStore);
		
		// Vertical anchor for the bar drawn in paint, 2 pixels under control 1.
		rayBarContainerY =  Util.getActualY(con) + con.getHeight() + 2;
		
		switch (tapIndex) {
		case 0:
			((TabControl) Util.findControl(containerMenuStore, 2)).setSelectedIndex(0);
			((TextControl) Util.findControl(containerMenuStore, 8)).setBgImage(imgGreenButton);
			((TextControl) Util.findControl(containerMenuStore, 10)).setBgImage(imgGrayButton);
			
			((TextControl) Util.findControl(containerMenuStore, 8)).setSelected(true);
			((TextControl) Util.findControl(containerMenuStore, 10)).setSelected(false);
			
			break;

		case 1:
			((TabControl) Util.findControl(containerMenuStore, 2)).setSelectedIndex(1);
			((TextControl) Util.findControl(containerMenuStore, 10)).setBgImage(imgGreenButton);
			((TextControl) Util.findControl(containerMenuStore, 8)).setBgImage(imgGrayButton);
			((TextControl) Util.findControl(containerMenuStore, 8)).setSelected(false);
			((TextControl) Util.findControl(containerMenuStore, 10)).setSelected(true);
			
			break;
		}
		// Realigned again after the tab switch, so the child positions read next reflect the
		// visible tab.
		Util.reallignContainer(containerMenuStore);

		// Caches the first three pack controls' screen positions as sparkle origins; all three
		// share the first control's Y, so the packs are assumed to sit in one row.
		if (inappPurchaseCtrl.getChild(0) instanceof StoreInappPurchaseCustomCtrl == true) {
			xBag = ((StoreInappPurchaseCustomCtrl) inappPurchaseCtrl.getChild(0)).getActualX();
			yCard = ((StoreInappPurchaseCustomCtrl) inappPurchaseCtrl.getChild(0)).getActualY();

			xCar = ((StoreInappPurchaseCustomCtrl) inappPurchaseCtrl.getChild(1)).getActualX();

			xStadium = ((StoreInappPurchaseCustomCtrl) inappPurchaseCtrl.getChild(2)).getActualX();
		}
		
		
		// Reads child 0 of the card list, which is the help-priority card when it was moved to the
		// front, and registers its button rectangle as help index 14; the back control becomes
		// help index 17.
		StoreCardsCustomeControl card = ((StoreCardsCustomeControl) ((ScrollableContainer) Util.findControl(containerMenuStore, 11)).getChild(0));
		int buttonX = Util.getActualX(card) + card.getButtonX();
		int buttonY = Util.getActualY(card) + card.getButtonY();
		
		HelpDeseigner.setReverseCoordinateOfIndex(14, buttonX, buttonY, card.getButtonW(), card.getButtonH());
		
		ImageControl control = ((ImageControl) Util.findControl(containerMenuStore, 7));
		
		HelpDeseigner.setReverseCoordinateOfIndex(17,Util.getActualX(control), Util.getActualY(control), Constants.BACK_BUTTON.getWidth(), Constants.BACK_BUTTON.getHeight());
		
	}
	
	/**
	 * Calls reset on every card control already in the list without rebuilding it, so the list
	 * keeps the cards added by the last reset.
	 */
	public void resetCardCustomMenu(){
		ScrollableContainer conteiner = (ScrollableContainer) Util.findControl(containerMenuStore, 11);
		for(int i=0; i< conteiner.getSize(); i++){
			 StoreCardsCustomeControl card = (StoreCardsCustomeControl) conteiner.getChild(i);
			card.reset();
		}
	}

	/**
	 * reset runs before the canvas state changes, so previousState captures the state being left.
	 */
	public void setStateToBuyCoin() {
		setCurrentState(BASIC_STATE);
		reset( COIN_BUY_INDEX, MyGameCanvas.getMyGameCanvasState());
		MyGameCanvas.setMyGameCanvasState(17);
	}

	public void resetAllTexts(){
		
	}

	private int counterWaitTimeSpownStarChing = 0;
	private final byte WAIT_TIME_SPOWN_STAR_CHING_IN_BAG = 70;
	private final byte WAIT_TIME_SPOWN_STAR_CHING_IN_CAR = 35;
	private final byte WAIT_TIME_SPOWN_STAR_CHING_IN_STADIUM = 23;
	private int xBag, yCard, xCar, xStadium;

	private int shadowX;
	private int shadowY;
	private Bitmap shadowImage;
	
	/**
	 * In the basic state the shadow is drawn under a dimming layer of alpha 150 and the container
	 * over it. In the buy-card state the container is drawn first and dimmed harder (alpha 210),
	 * so the BuyCardMenu overlay stands out on top.
	 */
	public void paint(Canvas g, Paint p) {
		p.setAlpha(255);	
		switch (currentState) {
		case BASIC_STATE:
			
			GraphicsUtil.drawBitmap(g, shadowImage, shadowX, shadowY, 0, p);	
			
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0xFF000000, 150, g, p);
			
			GraphicsUtil.drawBitmap(g, Constants.DONATE_BAR.getImage(), Constants.SCREEN_WIDTH>>1, rayBarContainerY , 24, p);
			
			containerMenuStore.paint(g, p);
			
			  
			break;
	
		case BUY_CARD_STATE:
			
			containerMenuStore.paint(g, p);
			
			GraphicsUtil.drawBitmap(g, shadowImage, shadowX, shadowY, 0, p);	
			
			
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0xFF000000, 210, g, p);
			
			GraphicsUtil.drawBitmap(g, Constants.DONATE_BAR.getImage(), Constants.SCREEN_WIDTH>>1, rayBarContainerY , 24, p);
			BuyCardMenu.getInstance().paint(g, p);

			break;
		}
		
		Hud.getInstance().paintMenuHud(g, p);
		
		// The sparkle effect runs only while the coins tab is open.
		if(tapIndex == 1){
			paintStarChingOnGold(g, p);
		}
		 
	}

	/**
	 * Called once per paint on the coins tab. The counter runs from 1 to 70 and is then reset at
	 * 70, so each cycle spawns one bag sparkle (at 70), one car sparkle (at 35) and three stadium
	 * sparkles (at 23, 46 and 69). The bag check comes first, so 70 never also counts for the
	 * other two.
	 */
	public void paintStarChingOnGold(Canvas g, Paint p) {
	 	
		counterWaitTimeSpownStarChing ++;
		
		if (counterWaitTimeSpownStarChing % WAIT_TIME_SPOWN_STAR_CHING_IN_BAG == 0){
			counterWaitTimeSpownStarChing = 0;
			
				// Each sparkle appears at a random point inside a rectangle placed relative to the
				// cached pack position from reset.
				int x = xBag + Constants.RECT_CARD_IN_BAG.getX() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_BAG.getWidth());
				int y = yCard + Constants.RECT_CARD_IN_BAG.getY() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_BAG.getHeight());
				
				StarManager.getInstance().addStarChing(x, y, 0);
			 
		} 
		
		else if (counterWaitTimeSpownStarChing % WAIT_TIME_SPOWN_STAR_CHING_IN_CAR == 0){
			int x = xCar + Constants.RECT_CARD_IN_CAR.getX() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_CAR.getWidth());
			int y = yCard + Constants.RECT_CARD_IN_CAR.getY() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_CAR.getHeight());
			
			StarManager.getInstance().addStarChing(x, y, 0);
			
		} 
		 
		else if (counterWaitTimeSpownStarChing % WAIT_TIME_SPOWN_STAR_CHING_IN_STADIUM == 0){
			// star chingSpawn Point top 
			if (com.garlevel.exchangecard.Util.getRandomNumber(1, 100)%3 == 0){
				int x = xStadium + Constants.RECT_CARD_IN_STADIUM_UP.getX() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_STADIUM_UP.getWidth());
				int y = yCard + Constants.RECT_CARD_IN_STADIUM_UP.getY() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_STADIUM_UP.getHeight());
				
				StarManager.getInstance().addStarChing(x, y, 0);
			} 
			
			else {
				// star chingSpawn Point bottom
				 
				int x = xStadium + Constants.RECT_CARD_IN_STADIUM_DOWN.getX() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_STADIUM_DOWN.getWidth());
				int y = yCard + Constants.RECT_CARD_IN_STADIUM_DOWN.getY() + com.garlevel.gamehelper.Util.getRandom(Constants.RECT_CARD_IN_STADIUM_DOWN.getHeight());
				
				StarManager.getInstance().addStarChing(x, y, 0);
			}
		 
		}
		// Sparkles are painted on every call, not only on frames that spawn one.
		StarManager.getInstance().paint(g, p);
	}

	public void update() {
		 
	}

	/**
	 * Input goes to the store container or to the buy-card overlay depending on the static
	 * currentState; pointerReleased and pointerDragged route the same way.
	 */
	public void pointerPressed(int x, int y) {
		switch (currentState) {
		case BASIC_STATE:
			containerMenuStore.pointerPressed(x, y);
			break;
		case BUY_CARD_STATE:
			BuyCardMenu.getInstance().pointerPressed(x, y);
			break;
		}
	}

	public void pointerReleased(int x, int y) {
		switch (currentState) {
		case BASIC_STATE:
			containerMenuStore.pointerReleased(x, y);
			break;
		case BUY_CARD_STATE:
			BuyCardMenu.getInstance().pointerReleased(x, y);
			break;
		}
	}

	public void pointerDragged(int x, int y) {
		
		
		
		switch (currentState) {
		case BASIC_STATE:
			containerMenuStore.pointerDragged(x, y);
			break;
		case BUY_CARD_STATE:
			BuyCardMenu.getInstance().pointerDragged(x, y);
			break;
		}
	}

	public void setMenuPurchesCard(boolean isMenuPurchesCard) {
		this.isMenuPurchesCard = isMenuPurchesCard;
	}

	public boolean getMenuPurchesCard() {
		return isMenuPurchesCard;
	}

	/**
	 * Completes a card purchase. It adds the bought quantity to the card's collected count,
	 * deducts the coin price, logs an analytics label and then raises the card's store cost. A
	 * null upgradableControl skips everything, ctrl included.
	 */
	public void doPurchesCardYes(StoreCardsCustomeControl upgradableControl, BuyCardCustomControl ctrl) {
		if (upgradableControl != null) {

			upgradableControl.setPlayConfity(true);
			int cardIndex = upgradableControl.getCardIndex();

			GameCards.setTotalCollectedCards(
					cardIndex,
					GameCards.getTotalCollectedCards(cardIndex)
							+ ctrl.getTotalCardTOBuy());

			ShopConstants.subCoins(ctrl.getBuyCoins());
 			
			int cardFootType = GameCards.getCardFootType(cardIndex);
			String cardFootTypeStr = "";
			// The label prefix is "FF " for foot type 0 and "BF " for any type other than 0 and 2,
			// but only for language 1. Example: foot type 0 in language 1 logs "FF _" plus the
			// card name; any other language logs "_" plus the name.
			if (cardFootType != 2) {
				if(cardFootType == 0){
					cardFootTypeStr = "FF ";
				}
				else {
					cardFootTypeStr = "BF ";
				}
			}
			
			if(MyGameCanvas.getInstance().getLocalization().getLanguageSelected() != 1){
				cardFootTypeStr = "";
			}
			
			GoogleAnalytics.eventsIAPCart(cardFootTypeStr + "_" + GameCards.getCardName(cardIndex));

			upgradeCardCostAndResetControl(upgradableControl, ctrl);
		}
	}

	public void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	/**
	 * The new store cost is the control's current cost plus the per-card-type increment, which is
	 * then pushed back into the control along with the updated count before the buy menu is reset.
	 */
	protected void upgradeCardCostAndResetControl( StoreCardsCustomeControl customCtrl, BuyCardCustomControl ctrl) {

		int cardindex = customCtrl.getCardIndex();

		// update card purchase cost in store
		GameCards.setCurrentCardPurchaseCostInStore(cardindex, customCtrl.getPurchaseCost() + (CardUpgradeDesigner.CARD_UPGRADABLE_COST_IN_STORE[customCtrl.getCardType()]));
		customCtrl.setUpdatedProperty(GameCards.getCardPurchaseCostInStore(cardindex),GameCards.getTotalCollectedCards(cardindex));
		BuyCardMenu.getInstance().reset(customCtrl, false);

	}

	/**
	 * Logs a "name-cost" label for the pack index. Index 3, for example, yields PACK_NAME[3]
	 * followed by "-0"; the index must be 0..4.
	 */
	public void setGoogleEvent(int googleUpdateIndex) {
			 
			 	GoogleAnalytics.eventsIAPCart(PACK_NAME[googleUpdateIndex]+"-"+PACK_COST[googleUpdateIndex]);
			 
		}

	/**
	 * The back key closes the buy-card overlay first; only in the basic state does it leave the
	 * store.
	 */
	public void pressBackKey() {
		switch (currentState) {
		case BASIC_STATE:
			pressBackButton();
			break;
		case BUY_CARD_STATE:
			this.setCurrentState(BASIC_STATE);
			break;
		}
	}
	

	public static int getCurrentState() {
		return currentState;
	}

	/**
	 * Static, so every caller shares one state; only entering BUY_CARD_STATE sends a screen event.
	 */
	public static void setCurrentState(int currentState) {
		  Store.currentState = currentState;
		switch (Store.currentState) {

		case BUY_CARD_STATE:
			  GoogleAnalytics.eventsscreen("Buy Cards");
			break;

		}
	}

	public static int getPreviousState() {
		return previousState;
	}

	public static void setPreviousState(int previousState) {
		Store.previousState = previousState;
	}
}
