/*
 * Draws the game's shot cards onto an Android Canvas in several forms: collection views with
 * frame, name, level, card count and a clipped progress bar; a donation-screen variant; and two
 * in-game button variants that add a shot name, a level label and a blinking overlay. load() must
 * run first, because it copies the layout rectangles from Constants into the static offset fields.
 * setText() must run before locked cards are painted, because their labels come from the strings
 * it stores. The paint methods get the card picture from getcardImage, or for in-game buttons from
 * getImageId and getInGameCardId, and place any text at offsets from the card's top-left corner.
 * Scaled variants wrap their drawing in canvas save, scale and restore about a centre point, so
 * the card grows in place; the shared blink counter is advanced by updateBlinkCounter and cleared
 * by reset.
 */
package com.braranix.sachinsagalite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.gtantra.GraphicsUtil;

public class PaintCards {

    /**
     * Percentage used to enlarge a pressed in-game button; 105 gives a 1.05 scale factor.
     */
    private static int percentage = 105;

    /**
     * Derived from percentage when the class initialises (105 / 100.0f = 1.05) and recomputed on
     * each pressed paint.
     */
    static float scalefactor = percentage / 100.0f;

    /**
     * Level-text rectangle relative to the card's top-left corner; this and the other offset
     * fields stay 0, Java's default, until load() runs.
     */
    static int levelIDW, levelIDH, levelIDX, levelIDY;

    /**
     * Rectangle for the "n/max" card-count text, relative to the card corner.
     */
    static int cardCountX, cardCountY, cardCountW, cardCountH;

    /**
     * Progress-bar rectangle relative to the card corner; progessBarW is the full-bar width that
     * the clip in paintCardDetails scales down.
     */
    static int progessBarX, progessBarY, progessBarW, progressBarH;

    /**
     * Card-name rectangle, also reused for the availability label on locked cards.
     */
    static int cardNameX, cardNameY, cardnameW, cardNameH;

    /**
     * Rectangle for the max-level or unlocked caption.
     */
    private static int cardMaxLevelX, cardMaxLevelY, cardMaxLevelW, cardMaxLevelH;

    /**
     * Localized labels cached by setText(); avilableText replaces the card name on locked cards
     * and lockedText replaces the level, so both must be set before those paths run.
     */
    static String avilableText, lockedText;

    /**
     * One shared Paint, configured in load() for anti-aliasing, bitmap filtering and dither; every
     * caller of getHDPaint gets this same instance, so a change made by one caller is seen by all.
     */
    public static Paint HDPaint = new Paint();

    /**
     * Tick count for the in-game blink overlays; only its remainders by 2, 3 and 5 are read.
     */
    private static int blinkcounter = 0;

    public static void reset() {
        // Starting again from 0 makes the overlay visible on the first tick, since 0 is divisible
        // by 2.
        blinkcounter = 0;
    }

    /**
     * Must run before any paint method: it copies each Constants rectangle, in x, y, width, height
     * order, into the offset fields used to place text on a card.
     */
    public static void load() {
        HDPaint.setAntiAlias(true);
        HDPaint.setFilterBitmap(true);
        HDPaint.setDither(true);
        cardNameX = Constants.COLLSION_RECT_FOR_CARD_NAME[0];
        cardNameY = Constants.COLLSION_RECT_FOR_CARD_NAME[1];
        cardnameW = Constants.COLLSION_RECT_FOR_CARD_NAME[2];
        cardNameH = Constants.COLLSION_RECT_FOR_CARD_NAME[3];

        cardMaxLevelX = Constants.COLLSION_RECT_FOR_MAX_LEVEL[0];
        cardMaxLevelY = Constants.COLLSION_RECT_FOR_MAX_LEVEL[1];
        cardMaxLevelW = Constants.COLLSION_RECT_FOR_MAX_LEVEL[2];
        cardMaxLevelH = Constants.COLLSION_RECT_FOR_MAX_LEVEL[3];

        levelIDX = Constants.COLLSION_RECT_FOR_CARD_UPGRADE_LEVEL[0];
        levelIDY = Constants.COLLSION_RECT_FOR_CARD_UPGRADE_LEVEL[1];
        levelIDW = Constants.COLLSION_RECT_FOR_CARD_UPGRADE_LEVEL[2];
        levelIDH = Constants.COLLSION_RECT_FOR_CARD_UPGRADE_LEVEL[3];

        cardCountX = Constants.COLLSION_RECT_FOR_CARD_COUNT[0];
        cardCountY = Constants.COLLSION_RECT_FOR_CARD_COUNT[1];
        cardCountW = Constants.COLLSION_RECT_FOR_CARD_COUNT[2];
        cardCountH = Constants.COLLSION_RECT_FOR_CARD_COUNT[3];

        progessBarX = Constants.COLLSION_RECT_FOR_PROGRESS_BAR[0];
        progessBarY = Constants.COLLSION_RECT_FOR_PROGRESS_BAR[1];
        progessBarW = Constants.COLLSION_RECT_FOR_PROGRESS_BAR[2];
        progressBarH = Constants.COLLSION_RECT_FOR_PROGRESS_BAR[3];
    }

    public static Paint getHDPaint() {
        return HDPaint;
    }

    /**
     * Paints a card in its unlock view: unlocked cards show their own picture and locked ones the
     * shared NONE_CARD picture, and the caption is localized string 304 in a colour chosen by
     * language.
     */
    public static void paintCardsForUnlock(Canvas canvas, Paint paintObject,
                                           boolean isScale, int scalePercentage, int x, int y, int scaleWidth,
                                           int scaleHeight, int cardId, int type, String cardName,
                                           int cardCurrentLevel, int totalCardCount,
                                           int maxUpgradeCount, boolean isPaintCardLevel,
                                           boolean isPaintTotalCount, boolean isPaintCardname,
                                           boolean isCardUnlocked) {
        // Resets alpha to 255 so the card is drawn opaque, whatever alpha the shared paint already
        // carried.
        paintObject.setAlpha(255);
        if (!isScale) {
            if (isCardUnlocked) {
                GraphicsUtil.drawBitmap(canvas, getcardImage(cardId), x, y, 0, paintObject);
            } else {
                GraphicsUtil.drawBitmap(canvas, Constants.NONE_CARD.getImage(), x, y, 0, paintObject);
            }
            // In the unscaled branch the frame and name are drawn only when isPaintCardname is
            // true; the scaled branch always calls the detail painter, which then skips only the
            // name text.
            if (isPaintCardname) {
                paintCardDetailsForUnlockCards(canvas, paintObject, x, y, type, cardName, totalCardCount, maxUpgradeCount, isPaintCardname, isCardUnlocked);
            }
            // Language index 2 gets caption colour 55 and every other language gets colour 19.
            if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
                Constants.FONT_MEDIUM.setColor(55);
            } else {
                Constants.FONT_MEDIUM.setColor(19);
            }
            Constants.FONT_MEDIUM.drawPage(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(304), x + cardMaxLevelX, y + cardMaxLevelY, cardMaxLevelW, cardMaxLevelH, 272, paintObject);
        } else {
            // Scales by scalePercentage/100 about the centre of the scaleWidth x scaleHeight box
            // at (x, y); for 120 and a 100x140 box the pivot is (x+50, y+70), so the card grows
            // evenly on all sides. Here the real card picture is drawn even when the card is
            // locked, and the caption is the literal UNLOCKED in colour 19.
            canvas.save();
            float scale = scalePercentage / 100f;
            canvas.scale(scale, scale, (scaleWidth >> 1) + x, (scaleHeight >> 1) + y);
            GraphicsUtil.drawBitmap(canvas, getcardImage(cardId), x, y, 0, paintObject);
            paintCardDetailsForUnlockCards(canvas, paintObject, x, y, type, cardName, totalCardCount, maxUpgradeCount, isPaintCardname, isCardUnlocked);

            Constants.FONT_MEDIUM.setColor(19);
            Constants.FONT_MEDIUM.drawPage(canvas, "UNLOCKED", x + cardMaxLevelX, y + cardMaxLevelY, cardMaxLevelW, cardMaxLevelH, 272, paintObject);
            // restore pairs with the save above, so the scale does not carry into later drawing on
            // the same canvas.
            canvas.restore();
        }

    }

    /**
     * Paints a card for the collection views in the order picture, frame and progress bar, then
     * text, so the text sits on top. At max level the caption replaces both the level and the
     * count, and the count is also hidden for locked cards.
     */
    public static void paintCards(Canvas canvas, Paint paintObject,
                                  boolean isScale, int scaleFactor, int x, int y, int width,
                                  int height, int cardId, int type, String cardName,
                                  int cardCurrentLevel, int totalCardCount,
                                  int maxUpgradeCount, boolean isPaintCardLevel,
                                  boolean isPaintTotalCount, boolean isPaintCardname,
                                  boolean isCardUnlocked, boolean isMaxLevel) {
        paintObject.setAlpha(255);
        if (!isScale) {
            if (isCardUnlocked) {
                GraphicsUtil.drawBitmap(canvas, getcardImage(cardId), x, y, 0, paintObject);
            } else {
                GraphicsUtil.drawBitmap(canvas, Constants.NONE_CARD.getImage(), x, y, 0, paintObject);
            }
            if (isPaintCardname) {
                paintCardDetails(canvas, paintObject, x, y, type, cardName, totalCardCount, maxUpgradeCount, isPaintCardname, isCardUnlocked, isMaxLevel);
            }
            if (isMaxLevel) {
                Constants.FONT_MEDIUM.setColor(19);
                Constants.FONT_MEDIUM.drawPage(canvas, "MAX LEVEL", x + cardMaxLevelX, y + cardMaxLevelY, cardMaxLevelW, cardMaxLevelH, 272, paintObject);
            }
            // The level is skipped at max level because the MAX LEVEL caption fills that view;
            // locked cards still reach paintCardCurrentLevel, which then prints the locked label.
            if (isPaintCardLevel && !isMaxLevel) {
                paintCardCurrentLevel(canvas, paintObject, x, y, cardCurrentLevel, isCardUnlocked, width);
            }
            // The n/max count appears only for unlocked cards below max level.
            if (isPaintTotalCount && isCardUnlocked) {
                if (!isMaxLevel) {
                    paintCardCount(canvas, paintObject, x, y, totalCardCount, maxUpgradeCount);
                }
            }
        } else {
            // Same steps as the unscaled branch inside a scale about the box centre, except that
            // the real picture is used even for a locked card and the detail painter runs whatever
            // isPaintCardname is; that painter still checks the flag before drawing the name.
            canvas.save();
            float scale = scaleFactor / 100f;
            canvas.scale(scale, scale, (width >> 1) + x, (height >> 1) + y);
            GraphicsUtil.drawBitmap(canvas, getcardImage(cardId), x, y, 0, paintObject);

            paintCardDetails(canvas, paintObject, x, y, type, cardName, totalCardCount, maxUpgradeCount, isPaintCardname, isCardUnlocked, isMaxLevel);
            if (isMaxLevel) {
                Constants.FONT_MEDIUM.setColor(19);
                Constants.FONT_MEDIUM.drawPage(canvas, "MAX LEVEL", x + cardMaxLevelX, y + cardMaxLevelY, cardMaxLevelW, cardMaxLevelH, 272, paintObject);
            }
            if (isPaintCardLevel && !isMaxLevel) {
                paintCardCurrentLevel(canvas, paintObject, x, y, cardCurrentLevel, isCardUnlocked, width);
            }
            if (isPaintTotalCount && isCardUnlocked) {
                if (!isMaxLevel) {
                    paintCardCount(canvas, paintObject, x, y, totalCardCount, maxUpgradeCount);
                }
            }
            canvas.restore();
        }

    }

    /**
     * Paints only the card picture, with no frame or text, for the request slot on the donate
     * screen; the unlocked flag chooses between the real and the NONE_CARD picture only in the
     * unscaled branch.
     */
    public static void paintCardsForRequestCardOnDonateScreen(Canvas canvas, Paint paintObject,
                                                              boolean isScale, int scalePercentage, int x, int y, int scaleWidth,
                                                              int scaleHeight, int cardId, int type, String cardName,
                                                              int cardCurrentLevel, int totalCardCount,
                                                              int maxUpgradeCount, boolean isPaintCardLevel,
                                                              boolean isPaintTotalCount, boolean isPaintCardname,
                                                              boolean isCardUnlocked) {
        paintObject.setAlpha(255);
        if (!isScale) {

            if (isCardUnlocked) {
                GraphicsUtil.drawBitmap(canvas, getcardImage(cardId), x, y, 0, paintObject);
            } else {
                GraphicsUtil.drawBitmap(canvas, Constants.NONE_CARD.getImage(), x, y, 0, paintObject);
            }
        } else {
            canvas.save();
            float scale = scalePercentage / 100f;
            canvas.scale(scale, scale, (scaleWidth >> 1) + x, (scaleHeight >> 1) + y);
            GraphicsUtil.drawBitmap(canvas, getcardImage(cardId), x, y, 0, paintObject);
            canvas.restore();
        }
    }

    /**
     * Reads localized strings 69 and 198 from the game's string vector into the locked-card
     * labels; they are cached, so later changes to the vector are seen only after calling this
     * again.
     */
    public static void setText() {
        avilableText = (String) MyGameCanvas.getInstance().getVector().elementAt(69);
        lockedText = (String) MyGameCanvas.getInstance().getVector().elementAt(198);
    }

    /**
     * Unlocked cards get CARD_UNLOCK_FRAME[type]; locked ones get frame 58 drawn with the gray
     * tint paint. The name area shows the uppercased card name, or the availability label for
     * locked cards.
     */
    private static void paintCardDetailsForUnlockCards(Canvas canvas, Paint paintObject, int x, int y, int type, String cardName, int totalCardCount, int maxUpgradeCount, boolean isPaintCardname, boolean isCardUnlocekd) {
        if (isCardUnlocekd) {
            Constants.HUD_GTANTRA.DrawFrame(canvas, Constants.CARD_UNLOCK_FRAME[type], x, y, 0, paintObject);
        } else {
            Constants.HUD_GTANTRA.DrawFrame(canvas, 58, x, y, 0, Constants.paintGrayImageTint);
        }
        if (isPaintCardname) {
            // Colour 13 is set first and then overridden to 47 on the locked path, so only the
            // unlocked name uses 13.
            Constants.FONT_MEDIUM.setColor(13);

            if (isCardUnlocekd) {
                Constants.FONT_MEDIUM.drawPage(canvas, cardName.toUpperCase(), x + cardNameX, y + cardNameY, cardnameW, cardNameH, 272, paintObject);
            } else {
                Constants.FONT_MEDIUM.setColor(47);
                Constants.FONT_MEDIUM.drawPage(canvas, avilableText.toUpperCase(), x + cardNameX, y + cardNameY, cardnameW, cardNameH, 272, paintObject);
            }
        }

    }

    /**
     * Draws the frame, progress bar and name for the collection views; type indexes both
     * CARD_FRAME and CARD_UNLOCK_FRAME, so it must be in range for both arrays.
     */
    private static void paintCardDetails(Canvas canvas, Paint paintObject, int x, int y, int type, String cardName, int totalCardCount, int maxUpgradeCount, boolean isPaintCardname, boolean isCardUnlocekd, boolean isMaxLevel) {
        if (isCardUnlocekd) {
            // Below max level the regular frame is used; at max level the card shows the unlock
            // frame instead.
            if (!isMaxLevel) {
                Constants.HUD_GTANTRA.DrawFrame(canvas, Constants.CARD_FRAME[type], x, y, 0, paintObject);
            } else {

                Constants.HUD_GTANTRA.DrawFrame(canvas, Constants.CARD_UNLOCK_FRAME[type], x, y, 0, paintObject);
            }

        } else {
            Constants.HUD_GTANTRA.DrawFrame(canvas, 58, x, y, 0, Constants.paintGrayImageTint);
        }
        if (isCardUnlocekd && !isMaxLevel) {
            // The clip is pushed on its own save, so the restore at the end removes it before the
            // name is drawn.
            canvas.save(Canvas.CLIP_SAVE_FLAG);

            // progress bar is clipped to the share of collected cards
            int width = (progessBarW * totalCardCount) / maxUpgradeCount;

            // The bar width is multiplied before dividing so integer division does not truncate
            // early: a 200-wide bar with 3 of 10 cards gives 60. maxUpgradeCount must not be 0,
            // since integer division by zero throws. Collecting more than needed, such as 15 of 10
            // giving 300, is capped here to the full 200.
            if (width > progessBarW) {
                width = progessBarW;
            }
            // Only the left part of the bar area stays drawable, so the full bar frame drawn next
            // appears filled to that width.
            canvas.clipRect(new Rect(progessBarX + x, progessBarY + y, progessBarX + x + width, progessBarY + y + progressBarH));
            // Type 0 uses bar frame 9 and every other type uses frame 10.
            if (type == 0) {
                Constants.HUD_GTANTRA.DrawFrame(canvas, 9, x, y, 0, paintObject);
            } else {
                Constants.HUD_GTANTRA.DrawFrame(canvas, 10, x, y, 0, paintObject);
            }
            canvas.restore();

        }
        if (isPaintCardname) {
            Constants.FONT_MEDIUM.setColor(13);

            if (isCardUnlocekd) {
                Constants.FONT_MEDIUM.drawPage(canvas, cardName.toUpperCase(), x + cardNameX, y + cardNameY, cardnameW, cardNameH, 272, paintObject);
            } else {
                Constants.FONT_MEDIUM.setColor(47);
                Constants.FONT_MEDIUM.drawPage(canvas, avilableText.toUpperCase(), x + cardNameX, y + cardNameY, cardnameW, cardNameH, 272, paintObject);
            }
        }
    }

    /**
     * Unlocked cards get "LVL n" in the level rectangle, e.g. LVL 4. Locked cards get the
     * lockedText label laid out across the whole card width on the level row, starting at x rather
     * than x+levelIDX.
     */
    private static void paintCardCurrentLevel(Canvas canvas, Paint paintObject, int x, int y,
                                              int cardCurrentLevel, boolean isCardUnlocekd, int width) {
        if (isCardUnlocekd) {
            Constants.FONT_COMMON.setColor(30);
            Constants.FONT_COMMON
                    .drawPage(canvas, "LVL " + cardCurrentLevel, x + levelIDX, y + levelIDY, levelIDW,
                            levelIDH, 272, paintObject);
        } else {
            Constants.FONT_MEDIUM.setColor(47);
            Constants.FONT_MEDIUM.drawPage(canvas, lockedText, x, y + levelIDY, width,
                    levelIDH, 272, paintObject);
        }

    }

    /**
     * Prints collected over needed, e.g. 3/10; a count above the maximum prints as it is, such as
     * 15/10, while the bar itself is capped.
     */
    private static void paintCardCount(Canvas canvas, Paint paintObject, int x, int y,
                                       int totalCardCount, int maxUpgradeCount) {
        Constants.FONT_MEDIUM.setColor(34);
        Constants.FONT_MEDIUM.drawPage(canvas,
                totalCardCount + "/" + (maxUpgradeCount), x + cardCountX,
                y + cardCountY, cardCountW, cardCountH,
                272, paintObject);
    }

    /**
     * Ids 1 to 29 each map to their own card picture; any other id, including 0 and negatives,
     * falls back to DEFAULT_CARD, so an unknown id still draws a card.
     */
    public static Bitmap getcardImage(int cardId) {
        if (cardId == 1) {
            return Constants.BF_PULL_CARD_IMG.getImage();
        } else if (cardId == 2) {
            return Constants.BF_SLOG_PULL_CARD_IMG.getImage();
        } else if (cardId == 3) {
            return Constants.FF_FLICK_CARD_IMG.getImage();
        } else if (cardId == 4) {
            return Constants.BF_FLICK_CARD_IMG.getImage();
        } else if (cardId == 5) {
            return Constants.FF_ON_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 6) {
            return Constants.BF_ON_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 7) {
            return Constants.FF_STRIGHT_DRIVE_CARD_CARD_IMG.getImage();
        } else if (cardId == 8) {
            return Constants.BF_STRIGHT_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 9) {
            return Constants.FF_DEFENCE_CARD_IMG.getImage();
        } else if (cardId == 10) {
            return Constants.BF_DEFENCE_CARD_IMG.getImage();
        } else if (cardId == 11) {
            return Constants.FF_OFF_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 12) {
            return Constants.BF_OFF_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 13) {
            return Constants.FF_COVER_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 14) {
            return Constants.BF_COVER_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 15) {
            return Constants.FF_SQUARE_DRIVE_CARD_IMG.getImage();
        } else if (cardId == 16) {
            return Constants.BF_SQUARE_CUT_CARD_IMG.getImage();
        } else if (cardId == 17) {
            return Constants.FF_REVERSE_SWEEP_CARD_IMG.getImage();
        } else if (cardId == 18) {
            return Constants.BF_UPPER_CUT_CARD_IMG.getImage();
        } else if (cardId == 19) {
            return Constants.BF_LATE_CUT_CARD_IMG.getImage();
        } else if (cardId == 20) {
            return Constants.FF_SCOOP_CARD_IMG.getImage();
        } else if (cardId == 21) {
            return Constants.FF_LEG_GLANCE_CARD_IMG.getImage();
        } else if (cardId == 22) {
            return Constants.BF_LEG_GLANCE_CARD_IMG.getImage();
        } else if (cardId == 23) {
            return Constants.FF_PADDLE_SWEEP_CARD_IMG.getImage();
        } else if (cardId == 24) {
            return Constants.FF_SWEEP_CARD_IMG.getImage();
        } else if (cardId == 25) {
            return Constants.FF_SLOG_SWEEP_CARD_IMG.getImage();
        } else if (cardId == 26) {
            return Constants.BF_HOOK_CARD_IMG.getImage();
        } else if (cardId == 27) {
            return Constants.HELICOPTER_CARD.getImage();
        } else if (cardId == 28) {
            return Constants.FRONT_FOOT_CARD.getImage();
        } else if (cardId == 29) {
            return Constants.BACK_FOOT_CARD.getImage();
        } else {
            return Constants.DEFAULT_CARD.getImage();
        }
    }

    /**
     * Donate-screen variant that centres the card picture in the width x height box: a 150-wide
     * picture in a 200-wide box starts at x+25, and a picture wider than the box gets a negative
     * offset and overhangs both sides. The DONATE_CARD_FRAME[type] frame and the foot name are
     * placed relative to that centred corner.
     */
    public static void paintCards(Canvas canvas, Paint paintObject, boolean isScale,
                                  int scalePercentage, int x, int y, int width, int height,
                                  int cardShotId, int type, String footName, String levelValue) {

        int cardX = x + ((width - getcardImage(cardShotId).getWidth()) >> 1);
        int cardY = y + ((height - getcardImage(cardShotId).getHeight()) >> 1);
        if (!isScale) {

            GraphicsUtil.drawBitmap(canvas, getcardImage(cardShotId), cardX, cardY, 0, paintObject);

            Constants.HUD_GTANTRA.DrawFrame(canvas, Constants.DONATE_CARD_FRAME[type], cardX, cardY, 0);
            Constants.FONT_MEDIUM.setColor(2);
            Constants.FONT_MEDIUM.drawPage(canvas, footName, cardX + Constants.DONATE_CARD_FOOT_COLLISIONS[0], cardY + Constants.DONATE_CARD_FOOT_COLLISIONS[1], Constants.DONATE_CARD_FOOT_COLLISIONS[2], Constants.DONATE_CARD_FOOT_COLLISIONS[3], 272, paintObject);

        } else {
            // The pivot is the box centre, which matches the picture centre after the centring
            // above, so scaling does not shift the card.
            canvas.save();
            float scale = scalePercentage / 100f;
            canvas.scale(scale, scale, (width >> 1) + x, (height >> 1) + y);
            GraphicsUtil.drawBitmap(canvas, getcardImage(cardShotId), cardX, cardY, 0, paintObject);

            Constants.HUD_GTANTRA.DrawFrame(canvas, Constants.DONATE_CARD_FRAME[type], cardX, cardY, 0);
            Constants.FONT_MEDIUM.setColor(2);
            Constants.FONT_MEDIUM.drawPage(canvas, footName, cardX + Constants.DONATE_CARD_FOOT_COLLISIONS[0], cardY + Constants.DONATE_CARD_FOOT_COLLISIONS[1], Constants.DONATE_CARD_FOOT_COLLISIONS[2], Constants.DONATE_CARD_FOOT_COLLISIONS[3], 272, paintObject);
            canvas.restore();
        }

    }

    /**
     * Draws a shot card inside the left or right in-game button whose top-left is (w, h); w and h
     * act as position offsets, not sizes. The picture is centred in the button's image rectangle
     * and drawn at 54% size, then the button frame (12 for left, 11 for right) and the level label
     * built from localized string 75 are drawn at full scale.
     */
    public static void paintIngameCards(Canvas canvas, Paint paintObject, boolean isLeft, int w, int h, int cardShotId, int levelValue) {
        int extraPercentage = 54;
        int imageWidth = getcardImage(cardShotId).getWidth();
        int imageHeight = getcardImage(cardShotId).getHeight();
        if (isLeft) {
            // Centres the picture as rectangle x plus half its width minus half the picture width:
            // with rectangle x 10, width 100, a 150-wide picture and w 0, this gives 10 + 50 - 75
            // = -15.
            int cardX = Constants.LEFT_BUTTON_IMAGE_COLLISIONS[0] + w + (Constants.LEFT_BUTTON_IMAGE_COLLISIONS[2] >> 1) - (imageWidth >> 1);
            int cardY = Constants.LEFT_BUTTON_IMAGE_COLLISIONS[1] + h + (Constants.LEFT_BUTTON_IMAGE_COLLISIONS[3] >> 1) - (imageHeight >> 1);
            canvas.save();
            float scale = extraPercentage / 100f;
            // Scaling about the picture centre keeps the 54% card centred in the rectangle;
            // restore comes before the frame, so the frame and text are not shrunk.
            canvas.scale(scale, scale, (imageWidth >> 1) + cardX, (imageHeight >> 1) + cardY);
            GraphicsUtil.drawBitmap(canvas, getcardImage(cardShotId), cardX, cardY, 0, paintObject);
            canvas.restore();
            Constants.INGAME_HUD_GTANTRA.DrawFrame(canvas, 12, w, h, 0, paintObject);
            Constants.FONT_MEDIUM.setColor(13);
            Constants.FONT_MEDIUM.drawPage(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(75) + " " + levelValue, w + Constants.LEFT_BUTTON_LEVEL_COLLISIONS[0], h + Constants.LEFT_BUTTON_LEVEL_COLLISIONS[1], Constants.LEFT_BUTTON_LEVEL_COLLISIONS[2], Constants.LEFT_BUTTON_LEVEL_COLLISIONS[3], 272, paintObject);

        } else {
            int cardX = Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[0] + w + (Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[2] >> 1) - (imageWidth >> 1);
            int cardY = Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[1] + h + (Constants.RIGHT_BUTTON_IMAGE_COLLISIONS[3] >> 1) - (imageHeight >> 1);
            canvas.save();
            float scale = extraPercentage / 100f;
            canvas.scale(scale, scale, (imageWidth >> 1) + cardX, (imageHeight >> 1) + cardY);
            GraphicsUtil.drawBitmap(canvas, getcardImage(cardShotId), cardX, cardY, 0, paintObject);
            canvas.restore();
            Constants.INGAME_HUD_GTANTRA.DrawFrame(canvas, 11, w, h, 0, paintObject);
            Constants.FONT_MEDIUM.setColor(13);
            Constants.FONT_MEDIUM.drawPage(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(75) + " " + levelValue, w + Constants.RIGHT_BUTTON_LEVEL_COLLISIONS[0], h + Constants
                    .RIGHT_BUTTON_LEVEL_COLLISIONS[1], Constants
                    .RIGHT_BUTTON_LEVEL_COLLISIONS[2], Constants
                    .RIGHT_BUTTON_LEVEL_COLLISIONS[3], 272, paintObject);
        }


    }

    /**
     * Each call advances the blink pattern one step; the counter is cleared only by reset().
     */
    public static void updateBlinkCounter() {
        blinkcounter++;

    }

    /**
     * Paints one in-game shot button: the group frame from getInGameCardId, centred in the (x, y,
     * w, h) box, then the uppercased shot name, the level label and, last so it sits on top, the
     * correct (29) or wrong (30) blink overlay. When pointerIndex is not -1 and isButtonPressed is
     * true, everything is drawn 1.05 times larger about the card centre.
     */
    public static void paintIngameCards(Canvas canvas, Paint paintObject, int pointerIndex, String shotName, int x, int y, int w, int h, int cardShotId, int levelValue, boolean isButtonPressed, boolean isCorrectBlink, boolean isWrongBlink) {
        int imageWidth = Constants.INGAME_HUD_GTANTRA.getFrameWidth(getInGameCardId(cardShotId));
        int imageHeight = Constants.INGAME_HUD_GTANTRA.getFrameHeight(getInGameCardId(cardShotId));
        int cardX = x + (w >> 1) - (imageWidth >> 1);
        int cardY = y + (h >> 1) - (imageHeight >> 1);

        // The same condition guards the save here and the restore below, and neither flag changes
        // in between, so the canvas stack stays balanced.
        if (pointerIndex != -1 && isButtonPressed) {
            scalefactor = percentage / 100f;
            canvas.save();
            canvas.scale(scalefactor, scalefactor, (imageWidth >> 1) + cardX, (imageHeight >> 1) + cardY);
        }

        Constants.INGAME_HUD_GTANTRA.DrawFrame(canvas, getInGameCardId(cardShotId), cardX, cardY, 0
                , paintObject);
        // Languages 6 and 2 get shot-name colour 5; all others get colour 45.
        if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6 || MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2) {
            Constants.FONT_MEDIUM.setColor(5);
        } else {
            Constants.FONT_MEDIUM.setColor(45);
        }
        Constants.FONT_MEDIUM.drawPage(canvas, shotName.toUpperCase(), cardX + Constants.BUTTON_SHOT_NAME_COLLISIONS[0], cardY + Constants.BUTTON_SHOT_NAME_COLLISIONS[1],
                Constants.BUTTON_SHOT_NAME_COLLISIONS[2], Constants.BUTTON_SHOT_NAME_COLLISIONS[3], 272, paintObject);
        Constants.FONT_MEDIUM.setColor(46);
        Constants.FONT_MEDIUM.drawPage(canvas, (String) MyGameCanvas.getInstance().getVector().elementAt(75) + " " + levelValue, cardX + Constants.BUTTON_LEVEL_COLLISIONS[0], cardY + Constants.BUTTON_LEVEL_COLLISIONS[1],
                Constants.BUTTON_LEVEL_COLLISIONS[2], Constants.BUTTON_LEVEL_COLLISIONS[3], 272, paintObject);

        // The overlay shows on ticks divisible by 2, 3 or 5. In each run of 30 ticks it is hidden
        // only on 1, 7, 11, 13, 17, 19, 23 and 29, so it is visible on 22 of 30 ticks, with uneven
        // gaps.
        if (isCorrectBlink) {
            if (blinkcounter % 2 == 0 || blinkcounter % 3 == 0 || blinkcounter % 5 == 0) {
                Constants.INGAME_HUD_GTANTRA.DrawFrame(canvas, 29, cardX, cardY, 0, paintObject);
            }
        }
        // Both overlays follow the same pattern, so with both flags set they show and hide
        // together, with the wrong overlay drawn over the correct one.
        if (isWrongBlink) {
            if (blinkcounter % 2 == 0 || blinkcounter % 3 == 0 || blinkcounter % 5 == 0) {
                Constants.INGAME_HUD_GTANTRA.DrawFrame(canvas, 30, cardX, cardY, 0, paintObject);
            }
        }

        if (pointerIndex != -1 && isButtonPressed) {
            canvas.restore();
        }

    }

    // maps a shot card to its frame in the in-game HUD
    public static int getInGameCardId(int cardShotId) {
        // Each group g from 0 to 9 becomes HUD frame 13 + g: shot 5 is in group 9 and gives frame
        // 22, and shot 27 is in group 8 and gives frame 21. Ids without a group, such as 28 and
        // 29, give -1.
        int cardId;
        int cardType = getImageId(cardShotId);

        switch (cardType) {
            case 0:
                cardId = 13;
                break;
            case 1:
                cardId = 14;
                break;
            case 2:
                cardId = 15;
                break;
            case 3:
                cardId = 16;
                break;
            case 4:
                cardId = 17;
                break;
            case 5:
                cardId = 18;
                break;
            case 6:
                cardId = 19;
                break;
            case 7:
                cardId = 20;
                break;
            case 8:
                cardId = 21;
                break;
            case 9:
                cardId = 22;
                break;
            default:
                cardId = -1;
                break;
        }
        return cardId;
    }

    /**
     * Groups card ids into ten in-game button styles: 1-4 and 27 share group 8, 5-6 form group 9,
     * 7-10 group 0, and so on up to 24-26 in group 7; 28, 29 and any other id return -1.
     */
    private static int getImageId(int cardID) {
        int type;
        switch (cardID) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 27:
                type = 8;
                break;
            case 5:
            case 6:
                type = 9;
                break;

            case 7:
            case 8:
            case 9:
            case 10:
                type = 0;
                break;
            case 11:
            case 12:
                type = 1;
                break;
            case 13:
            case 14:
                type = 2;
                break;
            case 15:
            case 16:
            case 17:
                type = 3;
                break;
            case 18:
            case 19:
                type = 4;
                break;
            case 20:
                type = 5;
                break;
            case 21:
            case 22:
            case 23:
                type = 6;
                break;
            case 24:
            case 25:
            case 26:
                type = 7;
                break;

            default:
                type = -1;
                break;
        }
        return type;
    }
}
