/*
 * Shows a modal "connection interrupted" popup over the game screen, built from a menu layout file
 * and driven by WinMenu state. load() must run first: it registers scaled images and a font in
 * ResourceManager slots, builds the container, fills in default texts and attaches the click
 * handler. reset() then rewrites the title, info and button texts for the current language before
 * each showing. paint() dims the whole screen before drawing the container, and the three pointer
 * methods pass touch input straight to the container. Pressing the OK control clears WinMenu's
 * interrupted-popup state.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MenuInterupConnection {


    /**
     * Created lazily on the first getInstance() call and reused by every later call, so the loaded
     * container survives between popups.
     */
    private static MenuInterupConnection instance;
    private ScrollableContainer containerMenuExit;


    private MenuInterupConnection() {


    }


    public static MenuInterupConnection getInstance() {

        if (instance == null) {
            instance = new MenuInterupConnection();
        }
        return instance;
    }

    public void load() {

        ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
        Constants.LANGUAGE_MENU_BG.loadImage();

        // Width and height are multiplied before dividing so integer division loses little
        // precision; a 200x100 button becomes 180x120 in slot 0 and 200x130 in slot 1.
        ResourceManager.getInstance().setImageResource(0, Util.createScaledBitmap(Constants.REQUEST_BUTTON_IMG.getImage(), (Constants.REQUEST_BUTTON_IMG.getWidth() * 90) / 100, (Constants.REQUEST_BUTTON_IMG.getHeight() * 120) / 100));
        ResourceManager.getInstance().setImageResource(1, Util.createScaledBitmap(Constants.REQUEST_BUTTON_IMG.getImage(), (Constants.REQUEST_BUTTON_IMG.getWidth() * 100) / 100, (Constants.REQUEST_BUTTON_IMG.getHeight() * 130) / 100));

        ResourceManager.getInstance().setImageResource(6, Util.createScaledBitmap(Constants.LANGUAGE_MENU_BG.getImage(), (Constants.LANGUAGE_MENU_BG.getWidth() * 110) / 100, (Constants.LANGUAGE_MENU_BG.getHeight() * 80) / 100));


        try {

            byte[] ba = GTantra.getFileByteData("/menu_interupt_connection.menuex", MyGameActivity.getInstance());
            // The layout is authored for 1280x800 and scaled to the actual screen size.
            containerMenuExit = com.garlevel.miniframework.Util.loadContainer(ba, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);


            // Controls 3, 4 and 7 are the title, info text and OK button; the casts assume the
            // layout file gives them these types.
            TextControl textRateUs = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 3);
            textRateUs.setText("Title");
            textRateUs.setPallate(49);
            textRateUs.setSelectionPallate(49);

            MultilineTextControl textInfo = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 4);
            textInfo.setText("Connection Interupted");
            textInfo.setPallate(1);
            textInfo.setSelectionPallate(1);

            TextControl textNotSure = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 7);
            textNotSure.setText("OK");
            textNotSure.setPallate(29);
            textNotSure.setSelectionPallate(29);


            containerMenuExit.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {

                    // Only event id 4 coming from control 7 is handled; every other event or
                    // source is ignored.
                    if (event.getEventId() == 4) {

                        switch (event.getSource().getId()) {

                            case 7:
                                SoundManager.getInstance().playSound(1);
                                // When the player is being forced to lose, the home action runs
                                // before the popup state is cleared.
                                if (WinMenu.setForcefullyLoser) {
                                    WinMenu.getInstance().onHomePressed(true);
                                }

                                WinMenu.getInstance().setInterruptedPopup(false);
                                WinMenu.getInstance().setMenuInteruptConnectioOccured(false, null, null, null);
                                break;
                        }
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Realigns the container after its texts change so its layout matches the new content.
        com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);

    }


    /**
     * Requires load() to have run, since it looks up controls in containerMenuExit. The button
     * text comes from localized string index 155, not from strButtonText.
     */
    public void reset(String strTitel, String strInfo, String strButtonText) {
        TextControl textRateUs = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 3);
        textRateUs.setText(strTitel);


        // Languages 2, 5 and 6 get a centred title with extra height
        if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
                || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 5
                || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
        ) {
            textRateUs.setYAllign(1);
            textRateUs.setPallate(0);
            // Shifting left by one doubles the padding, so a CARD_PADDING of 10 adds 20 pixels.
            textRateUs.setAdditionalHeight(Constants.CARD_PADDING << 1);

        } else {
            textRateUs.setAdditionalHeight(0);
            textRateUs.setPallate(28);
        }

        textRateUs.setSelectionPallate(49);

        MultilineTextControl textInfo = (MultilineTextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 4);
        textInfo.setText(strInfo);
        textInfo.setPallate(1);
        textInfo.setSelectionPallate(1);

        TextControl textNotSure = (TextControl) com.garlevel.miniframework.Util.findControl(containerMenuExit, 7);
        textNotSure.setText((String) MyGameCanvas.getInstance().getVector().elementAt(155));
        textNotSure.setPallate(29);
        textNotSure.setSelectionPallate(29);

        // Realigns again because the new texts can change control sizes.
        com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);


    }


    public void paint(Canvas g, Paint p) {

        // 0xCC gives an alpha of 204 out of 255, which dims the game behind the popup with a
        // mostly opaque black overlay.
        p.setColor(0xCC000000);
        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);

        // setColor also set the shared Paint's alpha to 204, so restoring it to 255 keeps the
        // container from drawing translucent.
        p.setAlpha(255);
        containerMenuExit.paint(g, p);
    }


    /**
     * Touch input goes to the container, whose controls produce the events handled in load().
     */
    public void pointerPressed(int x, int y) {
        containerMenuExit.pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        containerMenuExit.pointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        containerMenuExit.pointerDragged(x, y);
    }


}
