/*
 * Builds and fills a match-summary overlay from a container loaded from a menu resource file. Its
 * text controls form up to three blocks of six rows, one row per recorded shot. load must run
 * first to create the container, style its fonts and hook the close control. reset then calls
 * setText, which reads shots and bowler names from ScoreSaver, fills each row's delivery, played
 * shot, correct shot and runs, and writes per-block totals. paint dims the screen under the
 * container, the pointer methods forward touches, and closing clears WinMenu's isMenuMatchSummery
 * flag.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.menu.ScoreSaver.InfoShots;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MenuMatchSummery {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static MenuMatchSummery menuMatchSummery;
    /**
     * The container built in load; every other method reads it, so none of them may run before
     * load.
     */
    private ScrollableContainer      containerMenuMatchSummery;

    private MenuMatchSummery() {

    }

    /**
     * Returns the shared instance, creating it on the first call; the private constructor leaves
     * this as the only way to obtain one.
     */
    public static MenuMatchSummery getInstance() {
        if (menuMatchSummery == null) {
            menuMatchSummery = new MenuMatchSummery();
        }
        return menuMatchSummery;
    }

    /**
     * Registers resources, builds the container and hooks its click handler. setText is not called
     * here, so the controls stay empty until reset runs.
     */
    public void load() {
        // Slot indices are assigned before loading the container file.
        ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
        ResourceManager.getInstance().setImageResource(0, Constants.CROSS_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(1, Constants.IMG_WARMUP.getImage());
        ResourceManager.getInstance().setImageResource(2, Constants.SACHINE_HELP_IMG.getImage());
        try {
            // The layout file is passed with a 1280 by 800 size alongside the current screen size,
            // plus a true flag, and the result becomes the container every other method uses.
            containerMenuMatchSummery = Util.loadContainer(GTantra.getFileByteData("/menu_match_summery.menuex", MyGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
            // Control 1 is switched to a three-colour gradient background instead of its loaded
            // one.
            Util.findControl(containerMenuMatchSummery, 1).setColorGradiantBgUse(true);
            Util.findControl(containerMenuMatchSummery, 1).setColorGradiant(new int[] { 0xFF240132, 0xFF062774, 0xFF390474 });
            // Must follow loadContainer, because setTextFont looks controls up inside the new
            // container.
            setTextFont();
            containerMenuMatchSummery.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    // Only event id 4 is handled; any other event or source id is ignored.
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {
                            case 8:
                                SoundManager.getInstance().playSound(1);
                                // Clearing this flag on WinMenu is how the overlay gets closed;
                                // this class never hides itself.
                                WinMenu.getInstance().isMenuMatchSummery = false;
                                break;

                        }
                    }
                }
            });

        } catch (Exception e) {
            // A failed load is only printed, and execution continues to the realign call below.
            e.printStackTrace();
        }
        Util.reallignContainer(containerMenuMatchSummery);

    }

    /**
     * Assigns palettes and inner top and bottom padding to the title, column-header, total and
     * grid text controls, walking the grid with the same id-skipping scheme as setText.
     */
    public void setTextFont() {
        int topINdent = 0;

        // Titles and totals get the padding that portSingleValueOnHeight returns for 8; grid cells
        // later get the value for 5.
        topINdent = Constants.portSingleValueOnHeight(8);

        TextControl textMatchSummery = ((TextControl) Util.findControl(containerMenuMatchSummery, 7));
        // The main title palette depends on the selected language: 37 for language 2, 51 for any
        // other.
        if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
            textMatchSummery.setPallate(37);
        } else {
            textMatchSummery.setPallate(51);
        }

        TextControl textSubTitle = ((TextControl) Util.findControl(containerMenuMatchSummery, 10));
        textSubTitle.setPallate(30);

        TextControl textSubTitle1 = ((TextControl) Util.findControl(containerMenuMatchSummery, 47));
        textSubTitle1.setPallate(30);

        TextControl textSubTitle2 = ((TextControl) Util.findControl(containerMenuMatchSummery, 88));
        textSubTitle2.setPallate(30);

        // Palette 30 is shared by the three block headings and all twelve column headers.
        int fontInnerTitle = 30;
        TextControl textInnerTitle = ((TextControl) Util.findControl(containerMenuMatchSummery, 13));
        textInnerTitle.setPallate(fontInnerTitle);
        textInnerTitle.setTopInBound(topINdent);
        textInnerTitle.setBottomInBound(topINdent);

        TextControl textInnerTitle1 = ((TextControl) Util.findControl(containerMenuMatchSummery, 14));
        textInnerTitle1.setPallate(fontInnerTitle);
        textInnerTitle1.setTopInBound(topINdent);
        textInnerTitle1.setBottomInBound(topINdent);

        TextControl textInnerTitle2 = ((TextControl) Util.findControl(containerMenuMatchSummery, 15));
        textInnerTitle2.setPallate(fontInnerTitle);
        textInnerTitle2.setTopInBound(topINdent);
        textInnerTitle2.setBottomInBound(topINdent);

        TextControl textInnerTitle3 = ((TextControl) Util.findControl(containerMenuMatchSummery, 16));
        textInnerTitle3.setPallate(fontInnerTitle);
        textInnerTitle3.setTopInBound(topINdent);
        textInnerTitle3.setBottomInBound(topINdent);

        TextControl textInnerTitle4 = ((TextControl) Util.findControl(containerMenuMatchSummery, 50));
        textInnerTitle4.setPallate(fontInnerTitle);
        textInnerTitle4.setTopInBound(topINdent);
        textInnerTitle4.setBottomInBound(topINdent);

        TextControl textInnerTitle5 = ((TextControl) Util.findControl(containerMenuMatchSummery, 51));
        textInnerTitle5.setPallate(fontInnerTitle);
        textInnerTitle5.setTopInBound(topINdent);
        textInnerTitle5.setBottomInBound(topINdent);

        TextControl textInnerTitle6 = ((TextControl) Util.findControl(containerMenuMatchSummery, 52));
        textInnerTitle6.setPallate(fontInnerTitle);
        textInnerTitle6.setTopInBound(topINdent);
        textInnerTitle6.setBottomInBound(topINdent);

        TextControl textInnerTitle7 = ((TextControl) Util.findControl(containerMenuMatchSummery, 53));
        textInnerTitle7.setPallate(fontInnerTitle);
        textInnerTitle7.setTopInBound(topINdent);
        textInnerTitle7.setBottomInBound(topINdent);

        TextControl textInnerTitle8 = ((TextControl) Util.findControl(containerMenuMatchSummery, 91));
        textInnerTitle8.setPallate(fontInnerTitle);
        textInnerTitle8.setTopInBound(topINdent);
        textInnerTitle8.setBottomInBound(topINdent);

        TextControl textInnerTitle9 = ((TextControl) Util.findControl(containerMenuMatchSummery, 92));
        textInnerTitle9.setPallate(fontInnerTitle);
        textInnerTitle9.setTopInBound(topINdent);
        textInnerTitle9.setBottomInBound(topINdent);

        TextControl textInnerTitle10 = ((TextControl) Util.findControl(containerMenuMatchSummery, 93));
        textInnerTitle10.setPallate(fontInnerTitle);
        textInnerTitle10.setTopInBound(topINdent);
        textInnerTitle10.setBottomInBound(topINdent);

        TextControl textInnerTitle11 = ((TextControl) Util.findControl(containerMenuMatchSummery, 94));
        textInnerTitle11.setPallate(fontInnerTitle);
        textInnerTitle11.setTopInBound(topINdent);
        textInnerTitle11.setBottomInBound(topINdent);

        // Palette 2 is the default for totals and grid cells; setText later recolours some cells
        // to 52 or 53.
        int fontInfo = 2;
        TextControl textInfo = ((TextControl) Util.findControl(containerMenuMatchSummery, 86));
        textInfo.setPallate(fontInfo);
        textInfo.setTopInBound(topINdent);
        textInfo.setBottomInBound(topINdent);
        TextControl textInfo1 = ((TextControl) Util.findControl(containerMenuMatchSummery, 87));
        textInfo1.setPallate(fontInfo);
        textInfo1.setTopInBound(topINdent);
        textInfo1.setBottomInBound(topINdent);

        // Each listed id ends a four-cell row, and the control after it is skipped as a row
        // separator. For example, 21 ends row 18 to 21, so 22 is skipped and the next row starts
        // at 23.
        int[] subInc = new int[] { 21, 26, 31, 36, 41, 58, 63, 68, 73, 78, 99, 104, 109, 114, 119 };

        topINdent = Constants.portSingleValueOnHeight(5);

        // Rows run 18 to 46, 55 to 83 and 96 to 124, four cells each and six rows per block,
        // giving 18 rows. The loop stops before 125.
        for (int i = 18; i < 125; i++) {
            TextControl textInfo2 = ((TextControl) Util.findControl(containerMenuMatchSummery, i));
            textInfo2.setPallate(fontInfo);
            textInfo2.setTopInBound(topINdent);
            textInfo2.setBottomInBound(topINdent);

            // The listed ids are ascending and none follows another directly, so each pass can
            // skip at most one id.
            for (int j : subInc) {
                if (j == i) {
                    i++;
                }
            }
            // Ids 47 to 54 belong to the second block's heading and column headers, so after cell
            // 46 the loop jumps to 55. In the same way, 84 to 95 are skipped after cell 83.
            if (i == 46) {
                i = 54;
            }
            if (i == 83) {
                i = 95;
            }
        }
    }

    /**
     * Fills every text control from ScoreSaver and the localized string vector, and shows or hides
     * the third block by shot count. Call it through reset so the layout is realigned.
     */
    public void setText() {
        TextControl textMatchSummery = ((TextControl) Util.findControl(containerMenuMatchSummery, 7));
        // Language 1 shows the title upper-cased; any other language shows it unchanged.
        if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 1) {
            textMatchSummery.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(305)).toUpperCase());
        } else {
            textMatchSummery.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(305)));
        }

        TextControl textSubTitle = ((TextControl) Util.findControl(containerMenuMatchSummery, 10));
        // Each block heading appends a bowler name only when that name exists; otherwise only the
        // number is shown.
        if (ScoreSaver.getInstance().getBowlerName().size() > 0) {
            textSubTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74) + " 1 - " +
                    (String) ScoreSaver.getInstance().getBowlerName().elementAt(0)));
        } else {
            textSubTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74) + " 1 "));
        }
        textSubTitle = ((TextControl) Util.findControl(containerMenuMatchSummery, 47));
        if (ScoreSaver.getInstance().getBowlerName().size() > 1) {
            textSubTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74) + " 2 - " +
                    (String) ScoreSaver.getInstance().getBowlerName().elementAt(1)));
        } else {
            textSubTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74) + " 2 "));
        }

        textSubTitle = ((TextControl) Util.findControl(containerMenuMatchSummery, 88));
        // The third block heading, and the block itself, appear only when more than 12 shots are
        // recorded.
        if (ScoreSaver.getInstance().getShotObjectVector().size() > 12) {
            textSubTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(110) + " - " +
                    (String) ScoreSaver.getInstance().getBowlerName().elementAt(2)));
        } else {
            textSubTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(110)));
        }

        // The same four column headers, vector entries 74 and 307 to 309, repeat in each block.
        TextControl textInnerTitle = ((TextControl) Util.findControl(containerMenuMatchSummery, 13));
        textInnerTitle.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74)));
        TextControl textInnerTitle1 = ((TextControl) Util.findControl(containerMenuMatchSummery, 14));
        textInnerTitle1.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(307)));
        TextControl textInnerTitle2 = ((TextControl) Util.findControl(containerMenuMatchSummery, 15));
        textInnerTitle2.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(308)));
        TextControl textInnerTitle3 = ((TextControl) Util.findControl(containerMenuMatchSummery, 16));
        textInnerTitle3.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(309)));

        TextControl textInnerTitle4 = ((TextControl) Util.findControl(containerMenuMatchSummery, 50));
        textInnerTitle4.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74)));
        TextControl textInnerTitle5 = ((TextControl) Util.findControl(containerMenuMatchSummery, 51));
        textInnerTitle5.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(307)));
        TextControl textInnerTitle6 = ((TextControl) Util.findControl(containerMenuMatchSummery, 52));
        textInnerTitle6.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(308)));
        TextControl textInnerTitle7 = ((TextControl) Util.findControl(containerMenuMatchSummery, 53));
        textInnerTitle7.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(309)));

        TextControl textInnerTitle8 = ((TextControl) Util.findControl(containerMenuMatchSummery, 91));
        textInnerTitle8.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(74)));
        TextControl textInnerTitle9 = ((TextControl) Util.findControl(containerMenuMatchSummery, 92));
        textInnerTitle9.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(307)));
        TextControl textInnerTitle10 = ((TextControl) Util.findControl(containerMenuMatchSummery, 93));
        textInnerTitle10.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(308)));
        TextControl textInnerTitle11 = ((TextControl) Util.findControl(containerMenuMatchSummery, 94));
        textInnerTitle11.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(309)));

        // Same row layout as setTextFont: counterSubInc is the shot (row) index from 0 to 17, and
        // counterNextTabSubInc is the column from 0 to 3.
        int[] subInc = new int[] { 21, 26, 31, 36, 41, 58, 63, 68, 73, 78, 99, 104, 109, 114, 119 };
        int counterSubInc = 0;
        int counterNextTabSubInc = 0;
        int i = 18;
        for (i = 18; i < 125; i++) {
            TextControl textInfo = ((TextControl) Util.findControl(containerMenuMatchSummery, i));
            String str;
            // A row beyond the recorded shots shows "-" in every cell, and its column counter
            // stays at 0.
            if (counterSubInc < ScoreSaver.getInstance().getShotObjectVector().size()) {
                // Column 0 shows a delivery label. Rows 0 to 4 read "0." plus the shot's delivery
                // id, and row 5 is fixed at "1.0"; for example, row 3 with delivery id 4 shows
                // "0.4".
                if (counterNextTabSubInc == 0) {
                    if (counterSubInc < 6) {
                        if (counterSubInc == 5) {
                            str = "1.0";
                        } else {
                            str = "0." + ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getDeliveryId();
                        }
                    } else if (counterSubInc >= 6 && counterSubInc < 12) {
                        if (counterSubInc == 11) {
                            str = "2.0";
                        } else {
                            str = "1." + ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getDeliveryId();
                        }
                    }

                    else {
                        // Rows 12 to 16 restart at "0." plus the delivery id, and row 17 reads
                        // "1.0".
                        if (counterSubInc == 17) {
                            str = "1.0";
                        } else {
                            str = "0." + ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getDeliveryId();
                        }
                    }
                } else if (counterNextTabSubInc == 1) {
                    // shot played
                    str = ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getShotPlayed();

                    // A played shot that differs from the correct one gets palette 53 unless it
                    // reads "missed" in any letter case. A match or a miss gets palette 2.
                    if (!str.equals(((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getCorrenctShot()) &&
                            !str.equalsIgnoreCase("missed")) {
                    textInfo.setPallate(53);
                    } else {
                        textInfo.setPallate(2);
                    }

                } else if (counterNextTabSubInc == 2) {
                   // correct shot
                    str = ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getCorrenctShot();
                } else {
                  //runs
                    str = ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getRun();
                    // Runs colouring comes from getRunForTotal, not the shown text: below 0 gives
                    // 53, 4 or more gives 52, and anything else gives 2.
                    if (((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getRunForTotal() < 0) {
                        textInfo.setPallate(53);
                    } else if (((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(counterSubInc)).getRunForTotal() >= 4) {
                        textInfo.setPallate(52);
                    } else {
                        textInfo.setPallate(2);
                    }

                }
                textInfo.setText(str);
                // The column advances only on filled cells; the reset to 0 happens at each row end
                // below.
                counterNextTabSubInc++;

            } else {
                textInfo.setText("-");
            }

            // At a row-ending id, the separator id is skipped, and the shot index advances with
            // the column reset.
            for (int j : subInc) {
                if (j == i) {
                    i++;
                    counterSubInc++;
                    counterNextTabSubInc = 0;
                }
            }
            // Row 46 and row 83 are not in subInc, so the block jumps here must also advance the
            // shot index.
            if (i == 46) {
                i = 54;
                counterSubInc++;
                counterNextTabSubInc = 0;
            }
            if (i == 83) {
                i = 95;
                counterSubInc++;
                counterNextTabSubInc = 0;
            }
        }

        int total = 0;

        // The first total sums getRunForTotal over shots 0 to 11, ignoring negatives. For example,
        // runs of 4, -1 and 2 give 6.
        for (i = 0; i < 12; i++) {
            if (i < ScoreSaver.getInstance().getShotObjectVector().size()) {
                int run = ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(i)).getRunForTotal();
                if (run >= 0) {
                    total = total + run;
                }
            }
        }

        TextControl textInfo = ((TextControl) Util.findControl(containerMenuMatchSummery, 86));
        // Control 86 shows that sum, and control 87 shows vector entry 306 beside it.
        textInfo.setText(total + "");
        TextControl textInfo1 = ((TextControl) Util.findControl(containerMenuMatchSummery, 87));
        textInfo1.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(306)));

        // Showing 88, 89 and 125 and including them in parent wrap-size calculation brings the
        // third block back into the layout.
        if (ScoreSaver.getInstance().getShotObjectVector().size() > 12) {
            Util.findControl(containerMenuMatchSummery, 88).setVisible(true);
            Util.findControl(containerMenuMatchSummery, 88).setSkipParentWrapSizeCalc(false);
            Util.findControl(containerMenuMatchSummery, 89).setVisible(true);
            Util.findControl(containerMenuMatchSummery, 89).setSkipParentWrapSizeCalc(false);
            Util.findControl(containerMenuMatchSummery, 125).setVisible(true);
            Util.findControl(containerMenuMatchSummery, 125).setSkipParentWrapSizeCalc(false);

            total = 0;
            // The second total covers every shot from index 12 onward, with negatives again
            // ignored.
            for (i = 12; i < ScoreSaver.getInstance().getShotObjectVector().size(); i++) {
                int run = ((InfoShots) ScoreSaver.getInstance().getShotObjectVector().get(i)).getRunForTotal();
                if (run >= 0) {
                    total = total + run;
                }

            }
            TextControl textInfo2 = ((TextControl) Util.findControl(containerMenuMatchSummery, 126));
            textInfo2.setText(total + "");
            TextControl textInfo3 = ((TextControl) Util.findControl(containerMenuMatchSummery, 128));
            textInfo3.setText(((String) MyGameCanvas.getInstance().getVector().elementAt(306)));
        } else {
            // Hidden controls are also excluded from wrap-size calculation so they take no space.
            Util.findControl(containerMenuMatchSummery, 88).setVisible(false);
            Util.findControl(containerMenuMatchSummery, 88).setSkipParentWrapSizeCalc(true);
            Util.findControl(containerMenuMatchSummery, 89).setVisible(false);
            Util.findControl(containerMenuMatchSummery, 89).setSkipParentWrapSizeCalc(true);
            Util.findControl(containerMenuMatchSummery, 125).setVisible(false);
            Util.findControl(containerMenuMatchSummery, 125).setSkipParentWrapSizeCalc(true);

        }
    }

    /**
     * Refreshes all texts, then realigns the container, since setText can change text lengths and
     * which controls take up space.
     */
    public void reset() {
        setText();
        Util.reallignContainer(containerMenuMatchSummery);
    }

    /**
     * Dims the whole screen with translucent black, then draws the container over it.
     */
    public void paint(Canvas g, Paint p) {
        p.setColor(0x88000000);
        GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
        // setColor with 0x88000000 also leaves the paint's alpha at 0x88; restoring 255 keeps the
        // container from being drawn semi-transparent.
        p.setAlpha(255);
        containerMenuMatchSummery.paint(g, p);
    }

    /**
     * Touch input goes straight to the container, which raises the events handled in load.
     */
    public void pointerPressed(int x, int y) {
        containerMenuMatchSummery.pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        containerMenuMatchSummery.pointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        containerMenuMatchSummery.pointerDragged(x, y);
    }
}
