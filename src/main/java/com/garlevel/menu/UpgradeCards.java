/*
 * Drives the singleton card upgrade screen. load parses the upgradeCard menu, makes the card list
 * a four-column grid, fills it and records on-screen positions for the help overlay; it must run
 * before reset, paint or pointer input, which use the containers it stores. addCards rebuilds one
 * UpgradeCardCustomeControl per card id, putting unlocked cards before locked ones. Menu events
 * handle back, store and card sharing by switching MyGameCanvas states. paint also opens upgrade
 * popups on its own, both for a help step and for a queue of newly unlocked cards; while that
 * queue is pending, pointer and back input are ignored unless help is showing.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.flurry.Analytics;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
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
import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.facebook.login.LoginManager;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

import java.util.Arrays;
import java.util.Vector;

public class UpgradeCards {

	private static UpgradeCards instance;
	private ScrollableContainer container;
	private int pressedX, pressedY;
	
	
	Container rayBarContainer;
	int rayBarContainerY;
	
	/**
	 * Checked and cleared when leaving the screen, so one upgrade leads to at most one ad on the
	 * way out.
	 */
	public static boolean IS_CARD_UPGRADED = false;
	
	UpgradeCardCustomeControl currentCard;
	
	private int TOTAL_COLUMN = 0;
	
	ScrollableContainer childContainer = null;

	/**
	 * Queue of card ids whose unlock popup is still pending; paint takes them from the front, one
	 * popup at a time.
	 */
	private Vector<Integer> newUnlockCardID ;
	/**
	 * -1 means no card is singled out for the help sequence.
	 */
	static int firstUnlockCard = -1;
	private Bitmap shadowImage;
	private int shadowY;
	private int shadowX;

	private UpgradeCards() {
		newUnlockCardID = new Vector<Integer>();
	}

	public static UpgradeCards getInstance() {
		if (instance == null) {
			instance = new UpgradeCards();
		}

		return instance;
	}

	/**
	 * Appending also restarts the delay counter, so the next popup waits the full delay again.
	 */
	public void setNewUnlockedCardID(int cardID){
		newUnlockCardID.add(cardID);
		showUnlockCard = true;
		showNewCardCount = 0;
	}
	
	public void setShowUnlockCard(boolean showUnlockCard) {
		this.showUnlockCard = showUnlockCard;
	}

	public boolean isShowUnlockedCard() {
		return showUnlockCard;
	}
	

	public void load() {

		try {
			loadContanier();
		}catch (Exception e) {
			e.printStackTrace();
		}
		rayBarContainer = (Container) Util.findControl(container, 2);
		// Bottom edge of container 2 plus 2 pixels, used by paint as the vertical anchor of the
		// donate bar.
		rayBarContainerY = Util.getActualY(rayBarContainer)+rayBarContainer.getHeight()+2;
		
		childContainer = (ScrollableContainer) Util.findControl(container, 1);
		childContainer.setScrollBarColor(0xff1a7d9a);
		TOTAL_COLUMN = 4;

		// gridArrangerLayout
		GridArrangerLayout layout = (GridArrangerLayout) childContainer.getLayout();
				// Columns and padding are set before addCards, so the cards are placed on this
				// grid when addCards realigns the container.
				layout.setNumberOfColumns(TOTAL_COLUMN);
				layout.setHorizontalPadding(Constants.CARD_PADDING);
				layout.setVerticalPadding(Constants.CARD_PADDING);
				childContainer.setLayout(layout);
				layout.applyLayout(childContainer.getParent(),childContainer);
		
		// Semi-transparent black behind the card grid, the same whether or not it is selected.
		childContainer.getParent().setBgColor(0x65000000);
		childContainer.getParent().setSelectionBgColor(0x65000000);
		addCards();
		
		ScrollableContainer con = (ScrollableContainer)Util.findControl(container, 2);
		
		// The shadow is 8*PADDING narrower than container 2. Example: width 1000, PADDING 10 gives
		// 920, and the offset from the container's left edge is (1000-920)>>1 = 40.
		int newWidth = con.getWidth()-(Constants.PADDING<<3);
		
		shadowX = Util.getActualX(con)+((con.getWidth()-newWidth)>>1);
		shadowY = Util.getActualY(con)+con.getHeight()+Constants.PADDING;
		
		// Stretches the shadow bitmap using 105% of its image height and the narrowed width
		// computed above.
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(), Constants.MAIN_MENU_SHADOW_IMG.getHeight()*105/100, newWidth);
		
		// The fourth child is the card that help points at; during help, addCards inserts the
		// first unlocked card at this index.
		UpgradeCardCustomeControl card = ((UpgradeCardCustomeControl)childContainer.getChild(3));

		// Centres the button horizontally in the card, for example (200-120)>>1 = 40, and places
		// it against the card's bottom edge, shifted by the frame's minimum Y.
		int buttonX = Util.getActualX(card)+(card.getPreferredWidth()-Constants.UPGRADE_BUTTON_IMG.getWidth()>>1);
		int buttonY = Util.getActualY(card)+(card.getPreferredHeight()-Constants.UPGRADE_BUTTON_IMG.getHeight())+Constants.HUD_GTANTRA.getFrameMinimumY(6);
		
		HelpDeseigner.setReverseCoordinateOfIndex(19, buttonX,buttonY+Util.getScaleValue(6, Constants.yScale), Constants.UPGRADE_BUTTON_IMG.getWidth(),Constants.UPGRADE_BUTTON_IMG.getHeight());
		
		// The back control (id 4) is registered as help target 23.
		MenuHandlingCustomControl control = (MenuHandlingCustomControl) Util.findControl(container, 4);
		HelpDeseigner.setReverseCoordinateOfIndex(23, Util.getActualX(control), Util.getActualY(control),Constants.BACK_BUTTON.getWidth(), Constants.BACK_BUTTON.getHeight());
		
		
	}
	
	public static void setFirstUnlockCardID(int index){
		firstUnlockCard =  index;
	}
	
	public static int getFirstUnlockCard(){
		return firstUnlockCard ;
	}


	/**
	 * Does nothing when container is null, before load or after unload. Otherwise it discards
	 * every existing card control and builds new ones, so any per-card state such as a pressed
	 * highlight is lost.
	 */
	public void addCards(){
		if(container!=null){
			ScrollableContainer childContainer = (ScrollableContainer) Util.findControl(container, 1);
			childContainer.removeAll();

			Vector<Integer> tempunlockVect = new  Vector<Integer>();
			Vector<Integer> templockVect = new  Vector<Integer>();

			for(int i = 0; i < GameCards.CARD_INDEX.length; i++){
				// during help the first unlocked card is inserted separately at slot 3
				if(GameCards.CARD_INDEX[i]==firstUnlockCard && firstUnlockCard!= -1 && HelpPainter.isshowHelp){
					continue;
				}
				if(GameCards.isCardUnlock(GameCards.CARD_INDEX[i])){
					tempunlockVect.add(GameCards.CARD_INDEX[i]);
				}else {
					templockVect.add(GameCards.CARD_INDEX[i]);
				}
			}
			int cardIndex;
			UpgradeCardCustomeControl card;
			
			for(int i = 0; i < tempunlockVect.size(); i++){
					cardIndex = tempunlockVect.elementAt(i);
					card = new UpgradeCardCustomeControl(cardIndex);
					card.setvalues();
					childContainer.addChildren(card);
			}

			for(int i = 0; i < templockVect.size(); i++){
				cardIndex = templockVect.elementAt(i);
				card = new UpgradeCardCustomeControl(cardIndex);
				card.setvalues();
				childContainer.addChildren(card);

			}
			
			// The help card is added last, at index 3, so it sits where load and paint look for
			// it.
			if(HelpPainter.isshowHelp && firstUnlockCard!= -1){
				card = new UpgradeCardCustomeControl(firstUnlockCard);
				card.setvalues();
				childContainer.addChildrenAt(card,3);

			}

			templockVect.removeAllElements();
			tempunlockVect.removeAllElements();
			Util.reallignContainer(container);
		}
	}

	/**
	 * Refreshes each card's name from GameCards without rebuilding the grid.
	 */
	public void resetAllTexts(){
		for(int i = 0; i < childContainer.getSize(); i++){
			UpgradeCardCustomeControl card = (UpgradeCardCustomeControl) childContainer.getChild(i);
			card.resetCardName();
		}
	}
	private void loadContanier() throws Exception {

		// Font 0 and image 2 are registered before the menu data is parsed.
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);

		ResourceManager.getInstance().setImageResource(2,Constants.MIDDLE_BUTTON_IMG.getImage());
		
		byte[] fileByteData = GTantra.getFileByteData("/upgradeCard.menuex",
				MyGameActivity.getInstance());

		// Passes a 1280x800 reference size along with the actual screen size.
		container = Util.loadContainer(fileByteData, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

		container.setEventManager(new EventManager() {

			@Override
			public void event(Event event) {
				// Only event id 4 is handled, and it is ignored while help is at step 22.
				if(event.getEventId() == 4&&(!HelpPainter.isshowHelp ||HelpPainter.getCurrentIndex()!=22)){
					switch (event.getSource().getId()) {
				
					case 4:
						buttonPressSound();

						MyGameCanvas.setMyGameCanvasState(3);
						// The state switch happens first; the ad, if one is due, is shown
						// afterwards.
						showAdOnBackPress();
						break;
					case 5:
						buttonPressSound();
						if(GameActivity.checkInternetConnection()){
							// The store is reset with the current state before the switch to 17;
							// with no connection, localized message 289 is shown as a toast
							// instead.
							Store.getInstance().reset(0, MyGameCanvas.getMyGameCanvasState());
							MyGameCanvas.setMyGameCanvasState(17);
						}else {
							String noInternetMessage = (String) MyGameCanvas.getInstance().getVector().elementAt(289);
							GameActivity.DisplayMsgForToastShow(noInternetMessage);
						}
						break;
					case 6:
						buttonPressSound();
						Analytics.logEvent("Donate card button pressed");
						CustomGoogleAnalytics.eventsCardActions("Card Sharing");

						// Without a Facebook login, it starts one with the read permissions and
						// returns. With a login, it goes to state 12 when online. Either way, an
						// offline device gets message 289.
						if(!ExchangeCardManager.getInstance().isFbLoginDone()){
							if(GameActivity.getInstance().isOnline()){
							MyGameCanvas.getInstance().fireFacebookLoginEvent();

							LoginManager.getInstance().logInWithReadPermissions(GameActivity.getInstance(),Arrays.asList(GameActivity.facebookReadPermissionArray));
							}
							else {
								String noInternetMessage = (String) MyGameCanvas.getInstance().getVector().elementAt(289);
								GameActivity.DisplayMsgForToastShow(noInternetMessage);
							}
							return;
						}else {
							if(GameActivity.getInstance().isOnline()){
							MyGameCanvas.setMyGameCanvasState(12);
							} else {
								String noInternetMessage = (String) MyGameCanvas.getInstance().getVector().elementAt(289);
								GameActivity.DisplayMsgForToastShow(noInternetMessage);
						}
						}
					
						break;
					default:
						break;
					}
				}
			}
		});
	}

	private void showAdOnBackPress() {
		if (UpgradeCards.IS_CARD_UPGRADED) {
			GameActivity.getInstance().getHeyzapCustom().displayAd();
			UpgradeCards.IS_CARD_UPGRADED = false;
		}
	}
	
	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}
	
	/**
	 * Rebuilds the cards, refreshes each one's values, resets control 6 and realigns the whole
	 * container.
	 */
	public void reset() {
		addCards();
		for(int i = 0; i < childContainer.getSize(); i++){
			UpgradeCardCustomeControl card = (UpgradeCardCustomeControl) childContainer.getChild(i);
			card.setCardValue();
		}
		((MenuHandlingCustomControl)Util.findControl(container, 6)).reset();;
		Util.reallignContainer(container);
		
	}

	public void update() {
	}

	public void paint(Canvas c, Paint paintObject) {
		// The shadow is drawn before the translucent full-screen fill, so the fill dims it along
		// with the background.
		GraphicsUtil.drawBitmap(c, shadowImage, shadowX, shadowY, 0, paintObject);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,Color.BLACK, 150, c, paintObject);
		GraphicsUtil.drawBitmap(c, Constants.DONATE_BAR.getImage(),Constants.SCREEN_WIDTH>>1, rayBarContainerY, 24, paintObject);
		container.paintUI(c, paintObject);
		
		// During help step 20 this opens the popup for card 3. onUpgradePressed moves the canvas
		// to state 18, so it fires only once.
		if(HelpPainter.IsshowHelp()&& HelpPainter.getCurrentIndex()==20 && MyGameCanvas.getMyGameCanvasState()==11&&MyGameCanvas.getMyGameCanvasState()!=18){
			UpgradeCardCustomeControl card = ((UpgradeCardCustomeControl)childContainer.getChild(3));
			card.onUpgradePressed();
		}else {
			if(MyGameCanvas.getMyGameCanvasState()!=18){
				Hud.getInstance().paintMenuHud(c, paintObject);
			}
			
			// after a short delay, open the popup for the next newly unlocked card
			if(!HelpPainter.isshowHelp && showUnlockCard&&MyGameCanvas.getMyGameCanvasState()==11){
				showNewCardCount ++;
				// The popup opens once the counter passes 20, on the 21st frame in state 11. The
				// counter is not reset afterwards, so when the canvas returns to state 11, the
				// next queued card opens on the first frame.
				if(showNewCardCount > 20){
					for(int i = 0; i < childContainer.getSize(); i++ ){
						UpgradeCardCustomeControl card = (UpgradeCardCustomeControl) childContainer.getChild(i);
						// Only the first queued id is searched for, and it is removed only when a
						// matching card is found.
						if(card.getCardID()==newUnlockCardID.elementAt(0)){
							CardUpgradePopUpMenu.getInstance().setCardUnlockPopup(true);
							card.onUpgradePressed();
							newUnlockCardID.removeElementAt(0);
							break;
						}
					}
					if(newUnlockCardID.size() == 0){
						showUnlockCard = false;
					}
					return;
				}
			}
		}
	}

	private boolean showUnlockCard;
	private int showNewCardCount;

	public void pointerPressed(int x, int y) {
		// Input reaches the HUD and container only during help or when no unlock popups are
		// pending; if the HUD takes the press, the container never sees it.
		if ((HelpPainter.isshowHelp ||(!showUnlockCard))) {
			pressedX = x;
			pressedY = y;
			if (Hud.getInstance().pointerPressed(x, y)) {
				return;
			}
			container.pointerPressed(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		if (( HelpPainter.isshowHelp || (!showUnlockCard))) {
			if (Hud.getInstance().pointerReleased(x, y)) {
				return;
			}
			container.pointerReleased(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
		// Recorded even when input is gated, so isInRect tests the last drag position.
		pressedX = x;
		pressedY = y;
		if (( HelpPainter.isshowHelp || (!showUnlockCard))) {
			if (Hud.getInstance().pointerDragged(x, y)) {
				return;
			}
			container.pointerDragged(x, y);
		}
	}

	public void unload() {
		// Only the container is released; addCards becomes a no-op until load runs again.
		container = null;
	}

	/**
	 * Tests the last recorded press or drag position, not a new one.
	 */
	public boolean isInRect(int xPos, int yPos, int width, int height) {

		return Util.isInRect(xPos, yPos, width, height, pressedX, pressedY);
	}

	/**
	 * Does what the back button event does, under the same input gate, and also clears
	 * currentCard.
	 */
	public void pressBackKey() {
		if ( HelpPainter.isshowHelp || (!showUnlockCard)) {

			buttonPressSound();

			MyGameCanvas.setMyGameCanvasState(3);
			showAdOnBackPress();
    		setCurrentCard(null);
		}
	}

    public void setCurrentCard(UpgradeCardCustomeControl currentCard) {
    	this.currentCard = currentCard;
    }

}
