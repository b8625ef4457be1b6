/*
 * Builds and runs the card-request screen as a lazily created singleton. load reads the menu
 * layout, sets up a four-column grid in control 1 and fills it with one RequestCardsCustomControl
 * per unlocked card that can still level up. reset rebuilds that grid, refreshes each card and
 * turns sending requests on or off from the timer-reward state; cardRequestActivated and
 * resetTimer later switch it on and off. Touches go to the HUD first and reach the menu container
 * only when the HUD does not consume them. load must run before reset, paint or the pointer
 * methods, because each of them uses the container it creates.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class RequestCards {

	private ScrollableContainer container;


	private static RequestCards instance;

	private int containerWidth = 0;
	private int containerHeight = 0;

	/**
	 * Column count for the grid, set to 4 in load.
	 */
	private int TOTAL_COLUMN = 0;
	private int TOTAL_ROWS = 0;

	/**
	 * Vertical position just below control 2, where paint draws the bar image.
	 */
	private int rayBarContainerY;
	private Container rayBarContainer;

	private RequestCards() {

	}

	public static RequestCards getInstance() {
		if (instance == null) {
			instance = new RequestCards();
		}
		return instance;
	}
	/**
	 * Shadow bitmap sized in load and drawn beneath control 2 by paint.
	 */
	private Bitmap shadowImage;
	private int shadowX;
	private int shadowY;

	/**
	 * Order matters here. The container must exist before controls 1, 2 and 6 are looked up, and
	 * cards are added only after the grid layout is configured.
	 */
	public void load() {

		try {
			loadContanier();
		} catch (Exception e) {
			e.printStackTrace();
		}
		rayBarContainer = (Container) Util.findControl(container, 2);
		// Two pixels below control 2's bottom edge, taken from its on-screen Y plus its height.
		rayBarContainerY = Util.getActualY(rayBarContainer)
				+ rayBarContainer.getHeight() + 2;

		childContainer = (ScrollableContainer) Util.findControl(container, 1);
		childContainer.setScrollBarColor(0xFF1A7D9A);
		containerWidth = childContainer.getWidth();
		containerHeight = childContainer.getHeight();
		TOTAL_COLUMN = 4;

		GridArrangerLayout layout = (GridArrangerLayout) childContainer
				.getLayout();
		layout.setNumberOfColumns(TOTAL_COLUMN);
		layout.setHorizontalPadding(Constants.CARD_PADDING);
		layout.setVerticalPadding(Constants.CARD_PADDING);
		childContainer.setLayout(layout);
		layout.applyLayout(childContainer.getParent(), childContainer);
		// 0x65000000 is black with alpha 0x65, about 40% opaque, used for both the normal and the
		// selected background.
		childContainer.getParent()
				.setBgColor(0x65000000);
		childContainer.getParent()
				.setSelectionBgColor(0x65000000);
		ScrollableContainer con = (ScrollableContainer) Util.findControl(
				container, 2);
		// The shadow is PADDING×8 narrower than control 2, for example 1000 − 8×5 = 960. It is
		// then shifted right by half that gap, 20 px, so it is centred under the control.
		int newWidth = con.getWidth() - (Constants.PADDING << 3);
		shadowX = Util.getActualX(con) + ((con.getWidth() - newWidth) >> 1);
		shadowY = Util.getActualY(con) + con.getHeight()
				+ Constants.PADDING;
		// Passes newWidth and 105% of the source image height to the resize. For example, a height
		// of 40 px gives 42.
		shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(),
				Constants.MAIN_MENU_SHADOW_IMG.getHeight() * 105 / 100, newWidth);
		
		// Control 6 is hidden and excluded from its parent's wrap-size calculation.
		Util.findControl(container, 6).setVisible(false);
		Util.findControl(container, 6).setSkipParentWrapSizeCalc(true);
		
		// A card is added only if it is unlocked, is not card 28 or 29, and its next level is
		// still below its type's maximum. For example, level 3 with a maximum of 5 qualifies
		// because 4 < 5, while level 4 does not.
		for (int i = 0; i < GameCards.CARD_INDEX.length; i++) {
			if (GameCards.isCardUnlock(GameCards.CARD_INDEX[i]) && GameCards.CARD_INDEX[i] != 29
					&& GameCards.CARD_INDEX[i] != 28
					&& GameCards.getCurrentLevel(GameCards.CARD_INDEX[i])
							+ 1 < GameCards.getMaxLevel(GameCards
									.getCardType(GameCards.CARD_INDEX[i]))
						) {
				RequestCardsCustomControl card = new RequestCardsCustomControl(
						GameCards.CARD_INDEX[i]);
				card.setvalues();
				childContainer.addChildren(card);
			}
		}
		Util.reallignContainer(container);

	}

	/**
	 * Casts every grid child to RequestCardsCustomControl, so only that type may be added to the
	 * grid.
	 */
	public void resetAllTexts() {
		for (int i = 0; i < childContainer.getSize(); i++) {
			RequestCardsCustomControl card = (RequestCardsCustomControl) childContainer
					.getChild(i);
			card.resetCardName();
		}
	}

	private void buttonPressSound() {
		SoundManager.getInstance().playSound(1);
	}

	ScrollableContainer childContainer = null;

	private void loadContanier() throws Exception {
		// Registers the font and image resources at slots 0 and 2 before the layout file is
		// parsed.
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
		ResourceManager.getInstance().setImageResource(2,
				Constants.MIDDLE_BUTTON_IMG.getImage());
		container = Util.loadContainer(
				GTantra.getFileByteData("/upgradeCard.menuex",
						MyGameActivity.getInstance()), 1280, 800,
				Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
		container.setEventManager(new EventManager() {

			public void event(Event event) {

				// Only event id 4 is handled. Source 4 plays the click sound and moves the canvas
				// to state 12, the same state pressBackKey uses. Source 5 passes the current state
				// to the store before switching to state 17.
				if (event.getEventId() == 4) {
					switch (event.getSource().getId()) {

					case 4:
						buttonPressSound();
						MyGameCanvas.setMyGameCanvasState(12);
						break;
					case 5:// FOR STORE
						Store.getInstance().reset(0,
								MyGameCanvas.getMyGameCanvasState());
						MyGameCanvas.setMyGameCanvasState(17);
						break;
					default:
						break;
					}
				}
			}
		});
	}

	/**
	 * Rebuilds the grid from scratch with the same filter as load. Cards unlocked or levelled up
	 * since the last visit therefore appear or drop out.
	 */
	public void reset() {
		childContainer = (ScrollableContainer) Util.findControl(container, 1);
		childContainer.removeAll();
		for (int i = 0; i < GameCards.CARD_INDEX.length; i++) {
			if (GameCards.isCardUnlock(GameCards.CARD_INDEX[i]) && GameCards.CARD_INDEX[i] != 29
					&& GameCards.CARD_INDEX[i] != 28
					&& GameCards.getCurrentLevel(GameCards.CARD_INDEX[i])
							+ 1 < GameCards.getMaxLevel(GameCards
							.getCardType(GameCards.CARD_INDEX[i]))
					) {
				RequestCardsCustomControl card = new RequestCardsCustomControl(
						GameCards.CARD_INDEX[i]);
				card.setvalues();
				childContainer.addChildren(card);
			}
		}
		// setCardValue runs in a separate pass, only after every card has been added.
		for (int i = 0; i < childContainer.getSize(); i++) {
			RequestCardsCustomControl card = (RequestCardsCustomControl) childContainer
					.getChild(i);
			card.setCardValue();
		}
		((MenuHandlingCustomControl) Util.findControl(container, 6)).reset();

		// Timer reward 0 decides whether cards may send requests. The flag and every card's
		// setting are updated together so they stay in step.
		if (GameActivity.timerRewardEngine.isRewardAvaiable(0)) {
			isRequestActivate = true;
			if (childContainer != null) {
				for (int i = 0; i < childContainer.getSize(); i++) {
					RequestCardsCustomControl card = (RequestCardsCustomControl) childContainer
							.getChild(i);
					card.setCanSendRequest(true);
				}
			}
		} else {
			isRequestActivate = false;
			if (childContainer != null) {
				for (int i = 0; i < childContainer.getSize(); i++) {
					RequestCardsCustomControl card = (RequestCardsCustomControl) childContainer
							.getChild(i);
					card.setCanSendRequest(false);
				}
			}
		}
			Util.reallignContainer(container);

	}

	/**
	 * Draws the shadow first and then fills the whole screen with black, so the shadow sits
	 * beneath that fill. The bar image is placed at the screen's centre X, and the menu and HUD
	 * are drawn on top.
	 */
	public void paint(Canvas c, Paint paintObject) {
		GraphicsUtil.drawBitmap(c, shadowImage, shadowX, shadowY, 0, paintObject);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0xFF000000,
				150, c, paintObject);
		GraphicsUtil.drawBitmap(c,
				Constants.DONATE_BAR.getImage(), Constants.SCREEN_WIDTH >> 1,
				rayBarContainerY, 24, paintObject);
		container.paintUI(c, paintObject);
		Hud.getInstance().paintMenuHud(c, paintObject);
	}

	public void update() {
	}

	boolean isRequestActivate = false;

	/**
	 * Turns requests on for every card present. childContainer is null until load or reset runs,
	 * so in that case the loop is skipped.
	 */
	public void cardRequestActivated() {
		ShareCards.getInstance().checkForConnection();
		isRequestActivate = true;
		if (childContainer != null) {
			for (int i = 0; i < childContainer.getSize(); i++) {
				RequestCardsCustomControl card = (RequestCardsCustomControl) childContainer
						.getChild(i);
				card.setCanSendRequest(true);
			}
		}
	}

	/**
	 * The HUD gets each touch first, and the menu container receives it only when the HUD returns
	 * false.
	 */
	public void pointerPressed(int callpx, int callpy) {
		if (!Hud.getInstance().pointerPressed(callpx, callpy)) {
			container.pointerPressed(callpx, callpy);
		}
	}

	public void pointerReleased(int callpx, int callpy) {
		if (!Hud.getInstance().pointerReleased(callpx, callpy)) {
			container.pointerReleased(callpx, callpy);
		}
	}

	public void pointerDragged(int callpx, int callpy) {
		if (!Hud.getInstance().pointerDragged(callpx, callpy)) {
			container.pointerDragged(callpx, callpy);
		}

	}

	/**
	 * Restarts the canvas timer with false and turns requests off on every card. Unlike
	 * cardRequestActivated it has no null check on childContainer, so load must have run first.
	 */
	public void resetTimer() {
		MyGameCanvas.getInstance().initTimer(false);
		for (int i = 0; i < childContainer.getSize(); i++) {
			RequestCardsCustomControl card = (RequestCardsCustomControl) childContainer
					.getChild(i);
			card.setCanSendRequest(false);
		}
		isRequestActivate = false;

		ShareCards.getInstance().checkForConnection();
	}

	/**
	 * Drops only the container, while the singleton, the shadow bitmap and childContainer remain.
	 * load must run again before paint or touch handling.
	 */
	public void unload() {
		container = null;

	}

	public void pressBackKey() {
		MyGameCanvas.setMyGameCanvasState(12);
	}

}
