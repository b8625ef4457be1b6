/*
 * Builds and runs a card sharing screen: load reads a menu layout, sets up a carousel of card
 * controls and positions a shadow and a bar beneath it, while addNewCard and addNewRequestedCard
 * fill the carousel and the update, reset, on/off and remove methods find a card by its user index
 * and change it. The container is looked up by control id each time (1 the carousel, 2 a second
 * scroll container, 3 the bar container, 6 the request button), so load must run before any of
 * them. unload sets the container to null, after which the null-guarded methods do nothing.
 * Touches go first to an open level-up or card-added popup, then the HUD, then the container, and
 * button events switch the canvas state.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.exchangecard.Constant;
import com.garlevel.flurry.Analytics;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.googleAnalytics.CustomGoogleAnalytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class ShareCards {
    /**
     * Set when timer reward slot 0 is available. While it is false, paint calls checkForConnection
     * every frame, so the request button unlocks as soon as the reward appears.
     */
    boolean isRequestTimerAvailble = false;
    /**
     * Returns the screen to its opening state. The request button is reset and the flag is
     * cleared, then re-derived from the reward timer. Each carousel child that is a DonateCard or
     * RequestCardOnDonateScreen resets itself, and the layout is realigned last.
     */
    public void reset() {
        ((MenuHandlingCustomControl) Util.findControl(container,
                6)).reset();
        isRequestTimerAvailble = false;

        checkForConnection();
        ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                1);

        for (int index = 0; index < corouselContainer.getSize(); index++) {
            CustomControl control = ((CustomControl) corouselContainer.getChild(index));
            if (control instanceof DonateCard) {
                ((DonateCard) control).resetCard();
            } else if (control instanceof RequestCardOnDonateScreen) {
                ((RequestCardOnDonateScreen) control).resetCard();
            }

        }

        Util.reallignContainer(container);
    }

    /**
     * Despite its name, this checks only whether timer reward 0 is available. The request button
     * (id 6) is made selectable and in colour when it is, and unselectable and grey when it is
     * not. It does nothing before load or after unload, while the container is null.
     */
    public void checkForConnection() {
        if (container != null) {
            if (GameActivity.timerRewardEngine.isRewardAvaiable(0)) {
                isRequestTimerAvailble = true;
                ((MenuHandlingCustomControl) Util.findControl(container, 6)).setSelectable(true);
                ((MenuHandlingCustomControl) Util.findControl(container, 6)).setGrayScale(false);
            } else {
                isRequestTimerAvailble = false;
                ((MenuHandlingCustomControl) Util.findControl(container, 6)).setSelectable(false);
                ((MenuHandlingCustomControl) Util.findControl(container, 6)).setGrayScale(true);
            }
        }
    }

    /**
     * Lazily created single instance returned by getInstance; the private constructor keeps any
     * other instance from being made.
     */
    private static ShareCards instance;

    private ScrollableContainer container;
    /**
     * Last touch point from pointerPressed or pointerDragged, which isInRect tests against.
     */
    int pressedX, pressedY;
    /**
     * Screen y at which the bar image and the strip behind it are drawn; it is set in load.
     */
    private int rayBarContainerY;
    private Container rayBarContainer;
    /**
     * Shadow bitmap and its position are computed once in load and drawn first in paint.
     */
    private Bitmap shadowImage;
    private int shadowX;
    private int shadowY;
    /**
     * Height of the bar container, used as the height of the black strip painted behind the bar.
     */
    private float containerHeight;

    private ShareCards() {

    }

    public static ShareCards getInstance() {
        if (instance == null) {
            instance = new ShareCards();
        }

        return instance;
    }

    public void unLoad() {

    }

    /**
     * Must run before any other method that reads the container. It builds the container, styles
     * both scroll containers white, gives the carousel a new linear layout and empties it. It then
     * measures the bar container and sizes the shadow.
     */
    public void load() {
        // A failure while loading is only printed, and the steps below still run.
        try {

            loadContanier();

        } catch (Exception e) {
            e.printStackTrace();
        }

        ScrollableContainer scrollableContainer = ((ScrollableContainer) Util.findControl(container,
                2));

        scrollableContainer.setBgColor(Color.WHITE);
        scrollableContainer.setSelectionBgColor(Color.WHITE);

        ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                1);
        corouselContainer.setScrollBarColor(-15041126);
        corouselContainer.setBgColor(Color.WHITE);
        corouselContainer.setSelectionBgColor(Color.WHITE);
        LinearLayout layout = new LinearLayout();
        layout.setOriantation(0);
        layout.setAllignmentX(2);
        layout.setAllignmentY(0);
        layout.setPaddingType(0);
        layout.setPadding(Util.getScaleValue(10, Constants.yScale));
        layout.setPortPadding(true);
        layout.port();
        corouselContainer.setLayout(layout);
        layout.applyLayout(corouselContainer.getParent(), corouselContainer);
        // Empties the carousel, so after load it holds only cards added through addNewCard and
        // addNewRequestedCard.
        corouselContainer.removeAll();
        rayBarContainer = (Container) Util.findControl(container, 3);
        // Two pixels are added here and two more when the strip is filled in paint. With a bar
        // container at y 500, the bar image is drawn at 502 and the strip starts at 504.
        rayBarContainerY = Util.getActualY(rayBarContainer) + 2;
        containerHeight = rayBarContainer.getHeight();

        ScrollableContainer c = (ScrollableContainer) Util.findControl(container,
                2);

        // The bar background width fixes both the centring offset below and the width of the
        // resized shadow.
        int dpSize = Constants.DONATE_BAR_BG.getWidth();

        // This centres the bar width under the container. With a container 1240 wide and a bar
        // 800 wide, the offset is (1240 - 800) / 2 = 220.
        int startX = Util.getActualX(c) + ((c.getWidth() - dpSize) >> 1);
        // Starts Constants.PADDING below the bottom edge of container 2.
        int startY = Util.getActualY(c) + c.getHeight() + Constants.PADDING;

        // Shadow sits centred just below the scroll container
        shadowX = startX;
        shadowY = startY;
        // The second argument is 108 percent of the source shadow height in integer arithmetic: 50
        // becomes 54, and 45 becomes 48 because 4860 / 100 truncates. The third argument is the
        // bar width.
        shadowImage = GraphicsUtil.getResizedBitmap(Constants.MAIN_MENU_SHADOW_IMG.getImage(),
                (Constants.MAIN_MENU_SHADOW_IMG.getHeight() * 108) / 100, dpSize);

        Util.reallignContainer(container);

    }

    /**
     * Appends a DonateCard for the given shot id, count and name to the end of the carousel.
     * setValues runs before the card is added, and the realign afterwards lays out the new child.
     * Call this only after load, because the container is read directly.
     */
    public void addNewCard(int requestedCardCount, String name, String shotId) {
        ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                1);

        DonateCard donateCard = new DonateCard(shotId, requestedCardCount, name);
        donateCard.setValues();
        corouselContainer.addChildren(donateCard);

        Util.reallignContainer(container);

    }

    /**
     * Works like addNewCard, but appends a RequestCardOnDonateScreen built from an image name.
     */
    public void addNewRequestedCard(int requestedCardCount, String imageName, String shotId) {
        ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                1);

        RequestCardOnDonateScreen donateCard = new RequestCardOnDonateScreen(shotId,
                requestedCardCount, imageName);
        donateCard.setValues();
        corouselContainer.addChildren(donateCard);

        Util.reallignContainer(container);

    }

    /**
     * Sets the requested count on the first carousel card whose user index equals shotId and
     * returns true. It returns false when no card matches or the screen is unloaded. Every child
     * is treated as a CardInterface, and the container is realigned only on the no-match path.
     */
    public boolean updateRequestor(int reuestCount, String shotId) {
        if (container != null) {
            ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                    1);
            for (int index = 0; index < corouselContainer.getSize(); index++) {

                CardInterface control = ((CardInterface) corouselContainer.getChild(index));

                if (control.getUserIndex().equals(shotId)) {
                    control.setRequestedCardCount(reuestCount);

                    return true;
                }

            }

            Util.reallignContainer(container);
        }
        return false;
    }

    /**
     * Passes cardId to the first card with this user index through resetWhenDiffCardOnly. Returns
     * true if such a card was found.
     */
    public boolean resetRequestor(String shotId, int cardId) {

        if (container != null) {
            ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                    1);
            for (int index = 0; index < corouselContainer.getSize(); index++) {

                CardInterface control = ((CardInterface) corouselContainer.getChild(index));

                if (control.getUserIndex().equals(shotId)) {

                    control.resetWhenDiffCardOnly(cardId);
                    return true;
                }
            }

            Util.reallignContainer(container);
        }
        return false;
    }

    /**
     * Only DonateCard children match, so a request card with the same user index is passed over
     * and the search continues.
     */
    public boolean resetRequestorAddXpTravel(String shotId) {

        if (container != null) {
            ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                    1);
            for (int index = 0; index < corouselContainer.getSize(); index++) {

                CardInterface control = ((CardInterface) corouselContainer.getChild(index));

                if (control.getUserIndex().equals(shotId) && control instanceof DonateCard) {

                    control.addXpTravelAtServerCallback();
                    return true;
                }
            }

            Util.reallignContainer(container);
        }
        return false;
    }

    /**
     * Finds the first DonateCard with this user index, sets its on/off state and returns true.
     * Returns false when none matches or the screen is unloaded.
     */
    public boolean onOffRequestor(String shotId, boolean isOn) {
        if (container != null) {
            ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                    1);
            for (int index = 0; index < corouselContainer.getSize(); index++) {

                CardInterface control = ((CardInterface) corouselContainer.getChild(index));

                if (control.getUserIndex().equals(shotId) && control instanceof DonateCard) {
                    // The card is turned on only when three things hold: its requested count is
                    // below Constant.REQUEST_CARD_COUNT, the player has collected at least one
                    // card of its shot id, and isOn is true. Every other case turns it off. With a
                    // limit of 5, a count of 5 leaves the card off whatever isOn says.
                    if (control.getRequestedCardCount() < Constant.REQUEST_CARD_COUNT) {
                        if (GameCards.getTotalCollectedCards(control.getCardShotId()) >= 1) {
                            if (isOn) {
                                control.setIsOff(false);
                                return true;
                            }
                            control.setIsOff(true);
                            return true;

                        }
                        control.setIsOff(true);
                        return true;

                    }
                    control.setIsOff(true);
                    return true;

                }
            }

            Util.reallignContainer(container);
        }
        return false;
    }
    
    /**
     * Applies the same on/off rule as onOffRequestor, without the isOn flag, to every DonateCard.
     * Each child of either kind first runs checkCardUnlockedAtServerCallbacks.
     */
    public void checkCardCountAvailableSetOnOff(){
        if (container != null) {
            ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                    1);
            for (int index = 0; index < corouselContainer.getSize(); index++) {

                CardInterface control = ((CardInterface) corouselContainer.getChild(index));
                control.checkCardUnlockedAtServerCallbacks();
                if (control instanceof DonateCard) {
                    if (control.getRequestedCardCount() < Constant.REQUEST_CARD_COUNT) {
                        if (GameCards.getTotalCollectedCards(control.getCardShotId()) >= 1) {
                            control.setIsOff(false);
                        }else {
                            control.setIsOff(true);
                        }
                    }else {
                        control.setIsOff(true);
                    }
                }
            }

            Util.reallignContainer(container);
        }
    }

    private void buttonPressSound() {
        SoundManager.getInstance().playSound(1);
    }

    /**
     * Registers font 0 and image 2 with the resource manager ahead of building the container. The
     * container is then built from the menu file data, with 1280 by 800 passed along with the
     * screen size.
     */
    private void loadContanier() throws Exception {

        ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
        ResourceManager.getInstance().setImageResource(2,
                Constants.MIDDLE_BUTTON_IMG.getImage());
        container = Util
                .loadContainer(
                        GTantra.getFileByteData("/upgradeCard.menuex", MyGameActivity.getInstance()),
                        1280, 800, Constants.SCREEN_WIDTH,
                        Constants.SCREEN_HEIGHT, true);

        container.setEventManager(new EventManager() {

            @Override
            public void event(Event e) {
                // Only event id 4 is handled, and it is dispatched on the id of the source
                // control.
                if (e.getEventId() == 4) {
                    switch (e.getSource().getId()) {
                        // Request button: plays the click, logs the request to both analytics
                        // services and moves the canvas to state 13.
                        case 6:
                            buttonPressSound();

                            CustomGoogleAnalytics.eventsCardActions("Card Request");
                            Analytics.logEvent("Request card button pressed");

                            MyGameCanvas.setMyGameCanvasState(13);
                            break;
                        // Same as the back key: plays the click sound and sets canvas state 11.
                        case 4:
                            buttonPressSound();
                            MyGameCanvas.setMyGameCanvasState(11);
                            break;
                        case 5:
                            // Store is reset with the current canvas state before the switch to
                            // 17, so the state it receives is the one being left. With no
                            // connection, a toast shows entry 289 of the canvas's string vector
                            // instead.
                            if (GameActivity.checkInternetConnection()) {
                                Store.getInstance().reset(0,
                                        MyGameCanvas.getMyGameCanvasState());
                                MyGameCanvas.setMyGameCanvasState(17);
                            } else {
                                GameActivity.DisplayMsgForToastShow((String) MyGameCanvas.getInstance()
                                        .getVector().elementAt(289));
                            }

                            break;
                    }
                }

            }
        });

    }

    /**
     * The drawing order sets the stacking: first the shadow, then a full-screen black fill, then a
     * black strip and the bar image, then the container. At most one popup follows, with level-up
     * taking precedence over card-added, and the HUD is drawn on top.
     */
    public void paint(Canvas g, Paint paintObject) {
        if (!isRequestTimerAvailble) {
            checkForConnection();

        }

        GraphicsUtil.drawBitmap(g, shadowImage, shadowX, shadowY, 0, paintObject);

        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Color.BLACK,
                100, g, paintObject);

        GraphicsUtil.fillRect(0, rayBarContainerY + 2, Constants.SCREEN_WIDTH, containerHeight,
                Color.BLACK, 100, g, paintObject);

        // Placed at half the screen width across, which is 640 on a 1280-wide screen.
        GraphicsUtil.drawBitmap(g, Constants.DONATE_BAR.getImage(), Constants.SCREEN_WIDTH >> 1,
                rayBarContainerY, 20, paintObject);

        container.paintUI(g, paintObject);
        if (LevelUpPopUp.getInstance().isLevelUp()) {
            LevelUpPopUp.getInstance().paint(g, paintObject);
        } else if (CardAddPopUp.getInstance().isCardCollect()) {
            CardAddPopUp.getInstance().paint(g, paintObject);
        }

        Hud.getInstance().paintMenuHud(g, paintObject);
    }

    public void update() {

    }

    public void pointerPressed(int x, int y) {
        // An open popup gets the touch first; only an unhandled touch reaches the screen
        if (LevelUpPopUp.getInstance().isLevelUp()) {
            if (LevelUpPopUp.getInstance().pointerPressed(x, y)) {
                return;
            }
        } else if (CardAddPopUp.getInstance().isCardCollect()) {
            if (CardAddPopUp.getInstance().pointerPressed(x, y)) {
                return;
            }
        }
        // Recorded even when the HUD then takes the touch, so isInRect always sees the latest
        // press.
        pressedX = x;
        pressedY = y;
        if (!Hud.getInstance().pointerPressed(x, y)) {
            container.pointerPressed(x, y);
        }
    }

    /**
     * Mirrors pointerPressed without recording the point: the open popup gets the release first,
     * then the HUD, then the container.
     */
    public void pointerReleased(int x, int y) {
        if (LevelUpPopUp.getInstance().isLevelUp()) {
            if (LevelUpPopUp.getInstance().isPointerReleased(x, y)) {
                return;
            }
        } else if (CardAddPopUp.getInstance().isCardCollect()) {
            if (CardAddPopUp.getInstance().isPointerReleased(x, y)) {
                return;
            }
        }
        if (!Hud.getInstance().pointerReleased(x, y)) {
            container.pointerReleased(x, y);
        }
    }

    /**
     * A drag updates the stored point and goes to the HUD, then the container; popups are not
     * consulted here.
     */
    public void pointerDragged(int x, int y) {
        pressedX = x;
        pressedY = y;
        if (!Hud.getInstance().pointerDragged(x, y)) {
            container.pointerDragged(x, y);
        }
    }

    /**
     * Removes the first card whose user index equals shotId, casting it to its concrete type for
     * removeChildren.
     */
    public void removeCard(String shotId) {

        if (container != null) {
            ScrollableContainer corouselContainer = (ScrollableContainer) Util.findControl(container,
                    1);
            for (int index = 0; index < corouselContainer.getSize(); index++) {

                CardInterface control = ((CardInterface) corouselContainer.getChild(index));

                if (control.getUserIndex().equals(shotId)) {
                    if (corouselContainer.getChild(index) instanceof DonateCard) {
                        DonateCard donateCard = (DonateCard) control;

                        corouselContainer.removeChildren(donateCard);
                    } else {
                        RequestCardOnDonateScreen donateCard = (RequestCardOnDonateScreen) control;
                        corouselContainer.removeChildren(donateCard);
                    }

                    // Stops at once, because removal shifts later children down and continuing the
                    // index would skip one.
                    break;
                }

            }

            Util.reallignContainer(container);
        }

    }

    /**
     * After this, the null-guarded methods return false or do nothing until load runs again.
     */
    public void unload() {

        container = null;

    }

    /**
     * True when the last pressed or dragged point lies inside the given rectangle.
     */
    public boolean isInRect(int startX, int startY, int width, int height) {
        return Util.isInRect(startX, startY, width, height, pressedX, pressedY);
    }

    public void pressBackKey() {
        buttonPressSound();

        MyGameCanvas.setMyGameCanvasState(11);
    }
}
