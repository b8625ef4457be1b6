/*
 * Holds the game's shared static configuration and the routines that adapt it to the device. This
 * covers frame and screen-state IDs, image descriptors, and four-int collision rectangles copied
 * out of GTantra frame files. port() turns the real screen size into signed percentage differences
 * from the 1280x800 master layout and rescales many sizes and positions in place. bgScalingPort()
 * does the same for pitch, batsman, bowler, umpire and tip coordinates against the loaded
 * background image. loadCollisions() and loadIngameCollisions() fill the rectangle arrays, and the
 * load methods build animation groups whose image packs are sized from ImagePack.perY. The port
 * methods overwrite their inputs, so each should run once, after SCREEN_WIDTH, SCREEN_HEIGHT and
 * the background image are set; a second call scales already scaled values again.
 */
package com.braranix.sachinsagalite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.animlib.util.Point;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.designer.CricketBowlingDesigner;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.ImageLoadInfo;
import com.garlevel.gamehelper.Resources;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.help.HelpDeseigner;
import com.garlevel.hudeffect.CoinAnimWalker;
import com.garlevel.hudeffect.CoinColletionEffect;
import com.garlevel.menu.LeaderBoard;

import java.util.Vector;

/**
 * Every member is static, so all screens and loaders read and write the same values; there is no
 * per-instance state.
 */
public class Constants {

	/**
	 * Reference layout size that port() and the splash-scale helpers measure the device against;
	 * both are divisors there, so neither may be zero.
	 */
	public static final int MASTER_SCREEN_WIDTH = 1280;
	public static int MASTER_SCREEN_HEIGHT = 800;

	/**
	 * These start at 0 and must hold the real screen size before port() or bgScalingPort() runs;
	 * left at 0, port() would compute xScale and yScale as -100.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;

	/**
	 * Signed percentages by which the screen differs from the master size, set by port(). A
	 * 1920x1200 screen gives 50 for both and a 960-wide screen gives an xScale of -25. Integer
	 * division truncates, so 1366 wide gives 8600/1280 = 6 rather than 6.7.
	 */
	public static int xScale, yScale;
	public static int GAME_AREA_WIDTH = 1600;
	public static int GAME_AREA_HEIGHT = 1600;

	/**
	 * port() rescales both width and height with yScale, so the object stays square as the screen
	 * height changes.
	 */
	public static int MOVING_OBJECT_WIDTH = 30;

	public static int MOVING_OBJECT_HEIGHT = 30;

	/**
	 * port() overwrites several of the speeds and paddings in this block in place; reading them
	 * before it runs gives master-layout values.
	 */
	public static int Object_SPEED = 20;
	public static int CARD_PADDING = 15;
	public static int FLARE_PADDING = 10;
	public static int PADDING = 50;
	public static int SETTING_Y_PADDING = 80;
	public static int KEEPER_MOVE_SPEED = 30;
	public static int BATSMAN_MOVE_SPEED = 40;
	public static int WICKET_KEEPER_RANGE = 120;
	public static int HUD_PADDING = 5;
	/**
	 * port() scales this with xScale, unlike most neighbouring values, which follow yScale.
	 */
	public static int HUD_STRIP_X = 165;
	public static int CONGRATS_DISCRI_WIDTH = 300;
	public static int CONGRATS_DISCRI_HEIGHT = 200;

	/**
	 * Small distinct codes; keep them unique so any comparison or switch on them stays
	 * unambiguous.
	 */
	public static final int UPGRADE_CARD_CUST_CTRL_CLASS_CODE = 0;
	public static final int SHARE_CARD_CUST_CTRL_CLASS_CODE = 1;
	public static final int MENU_HANDLING_CTRL_CLASS_CODE = 2;
	public static final int WIN_SCREEN_CUST_CTRL_CLASS_CODE = 3;

	/**
	 * Each array holds three frame IDs. loadCollisions() reads the card text, count and bar
	 * rectangles only from CARD_FRAME[0] (frame 6), and the max-level rectangle from
	 * CARD_UNLOCK_FRAME[1] (frame 70).
	 */
	public static final int CARD_FRAME[] = { 6, 7, 8 };
	public static final int CARD_UNLOCK_FRAME[] = { 69, 70, 71 };
	public static final int STORE_CARD_FRAME[] = { 43, 41, 42 };
	public static final int DONATE_CARD_FRAME[] = { 18, 19, 20 };

	/**
	 * Compile-time flags, so any branch on them is fixed when the code is built.
	 */
	public static final boolean IS_SHOW_IAP = true;
	public static final boolean Disable_Language = true;

	/**
	 * Language indices run 0 to 6 with no gaps; by name they match the *_SELECTED flags declared
	 * further down.
	 */
	public static final int INDEX_FOR_HINDI = 0;
	public static final int INDEX_FOR_ENGLISH = 1;
	public static final int INDEX_FOR_TAMIL = 2;
	public static final int INDEX_FOR_MARATHI = 3;
	public static final int INDEX_FOR_BEGANLI = 4;
	public static final int INDEX_FOR_TELUGU = 5;
	public static final int INDEX_FOR_MALYALUM = 6;

	/**
	 * Frame and animation IDs are indices into whichever GTantra or animation file they are used
	 * with. Equal numbers in this list, such as OPPONENT_SEARCHING_FRAME and OPPONENT_INFO_FRAME
	 * both being 0, point at frames in different files.
	 */
	public static final int SUPER_OVER_BOWLER_POPUP = 23;
	public static final int OPPONENT_SEARCHING_FRAME = 0;
	/**
	 * Ten consecutive IDs from 13 to 22, so the frame for digit d is R_0_FRAME_ID + d; for
	 * example, 7 gives 20.
	 */
	public static final int R_0_FRAME_ID = 13;
	public static final int R_1_FRAME_ID = 14;
	public static final int R_2_FRAME_ID = 15;
	public static final int R_3_FRAME_ID = 16;
	public static final int R_4_FRAME_ID = 17;
	public static final int R_5_FRAME_ID = 18;
	public static final int R_6_FRAME_ID = 19;
	public static final int R_7_FRAME_ID = 20;
	public static final int R_8_FRAME_ID = 21;
	public static final int R_9_FRAME_ID = 22;
	public static final int USER_PROFILE_IN_CANVAS_FRAME = 21;
	public static final int XP_LEVEL_FRAME = 49;
	public static final int XP_TRAVEL_SPEED = 20;
	public static final int BLANK_FRAME = 58;
	public static final int IN_APP_PURCHASE_PACK_1_FRAME = 38;
	public static final int IN_APP_PURCHASE_PACK_2_FRAME = 39;
	public static final int IN_APP_PURCHASE_PACK_3_FRAME = 40;
	public static final int IN_APP_PURCHASE_FREE_CARD_FRAME = 37;
	public static final int IN_APP_TAPJOY_CARD_FRAME = 72;
	public static final int RANDOM_COMPLETE_SHOT_CARD_FRAME = 41;
	/**
	 * IN_APP_PURCHASE_SELECTION and CLICKED_FRAME_INDEX share the value 45.
	 */
	public static final int IN_APP_PURCHASE_SELECTION = 45;
	public static final int CLICKED_FRAME_INDEX = 45;
	public static final int RANDOM_CARD_BUY_SELECTION = 46;
	public static final int CURRENCY_INFO_FRAME = 50;
	public static final int UMPIE_SHADOW_FRAME = 37;
	public static final int COIN_COLLECT_FRAME = 59;
	public static final int SHADOW_BORDER_FRAME = 68;
	public static final int COMING_SOON_ANIM_ID = 1;
	public static final int LEVEL_BAR_ANIM_ID = 2;
	public static final int USER_INFO_FRAME = 48;
	public static final int UPGRADE_CARD_MENU_COIN_FRAME_ID = 55;
	public static final int SHIFT_PERCENTAGE = 20;
	/**
	 * Screen-state IDs run 0 to 24 with no gaps and must stay unique. INGAME_HUD_FRAME_ID after
	 * them is a frame ID that happens to continue the numbering.
	 */
	public static final int MYGAME_CANVAS_LOGO_STATE = 0;
	public static final int MYGAME_CANVAS_LANGUAGE_STATE = 1;
	public static final int MYGAME_CANVAS_SPLASH_STATE = 2;
	public static final int MYGAME_CANVAS_MAINMENU_STATE = 3;
	public static final int MYGAME_CANVAS_COMMING_SOON_STATE = 4;
	public static final int MYGAME_CANVAS_GAMEPLAY_STATE = 5;
	public static final int MYGAME_CANVAS_SETTINGS_STATE = 6;
	public static final int MYGAME_ENGINE_GAMEPLAY_STATE = 7;
	public static final int MYGAME_ENGINE_PAUSE_STATE = 8;
	public static final int MYGAME_CANVAS_GAMELOAD_STATE = 9;
	public static final int MYGAME_CANVAS_GAMEUNLOAD_STATE = 10;
	public static final int MYGAME_CANVAS_CARD_UPGRADE_STATE = 11;
	public static final int MYGAME_CANVAS_SHARE_CARD_STATE = 12;
	public static final int MYGAME_CANVAS_REQUEST_FOR_CARD_STATE = 13;
	public static final int MYGAME_ENGINE_WIN_STATE = 14;
	public static final int MYGAME_CANVAS_SEARCHING_FOR_OPPONENT_STATE = 15;
	public static final int MYGAME_CANVAS_MATCH_OPPONENT_INFORMATION_STATE = 16;
	public static final int MYGAME_CANVAS_STORE_STATE = 17;
	public static final int MYGAME_CANVAS_CARD_UPGRADE_POPUP_STATE = 18;
	public static final int MYGAME_CANVAS_GET_CARD_STATE = 19;
	public static final int MYGAME_CANVAS_OFFLINE_NOTIFICATION_POPUP = 20;
	public static final int MYGAME_CANVAS_LEADERBOARD_STATE = 21;
	public static final int MYGAME_CANVAS_LEADERBOARD_LOADING_STATE = 22;
	public static final int MYGAME_CANVAS_NOT_ENOUGH_COIN_STATE = 23;
	public static final int MYGAME_CANVAS_RATE_US = 24;
	public static final int INGAME_HUD_FRAME_ID = 25;

	/**
	 * Frames 14 to 18 of HUD_GTANTRA make up the donation card. loadCollisions() reads eight
	 * rectangles from frame 14 and two from frame 18.
	 */
	public static final int DONATE_CARD_REF_ID = 14;

	// ALL FRAME OF DONTAE IMAGE with index
	public static final int DONATE_BAR_BG_ID = 15;
	public static final int DONATE_BAR_YELLOW_ID = 16;
	public static final int DONATE_BAR_GREEN_ID = 17;
	public static final int DONATE_CARD_FG_ID = 18;

	/**
	 * Rectangle indices 0 to 7 inside frame DONATE_CARD_REF_ID; each one fills one
	 * DONATE_*_COLLISIONS array.
	 */
	public static final int DONATE_CARD_REF_IMAGE_COLLISION_ID = 0;
	public static final int DONATE_CARD_REF_BAR_COLLISION_ID = 1;
	public static final int DONATE_CARD_REF_BARVAlUE_COLLISION_ID = 2;
	public static final int DONATE_CARD_REF_CARD_TYPE_COLLISION_ID = 3;
	public static final int DONATE_CARD_REF_REQUESTER_NAME_COLLISION_ID = 4;
	public static final int DONATE_CARD_REF_BUTTON_COLLISION_ID = 5;
	public static final int DONATE_CARD_REF_WIDTH_HEIGHT_COLLISION_ID = 6;
	public static final int DONATE_CARD_REF_LEVEL_ID = 7;

	/**
	 * Rectangle indices inside frame DONATE_CARD_FG_ID, used for the foot and level areas of the
	 * donated card.
	 */
	public static final int DONATE_CARD_FG_CARD_FOOT_COLLISION_ID = 0;
	public static final int DONATE_CARD_FG_CARD_LEVEL_COLLISION_ID = 1;
	/**
	 * loadIngameCollisions() reads both scores from this frame: index 0 for the user and index 1
	 * for the opponent.
	 */
	public static final int INGAME_SHOT_REFRERENCE_FRAME_ID = 25;

	public static final int INGAME_SHOTS_TIME_BAR_FRAME_ID = 26;
	public static final int INGAME_SHOTS_TIME_BAR_ARROW_FRAME_ID = 27;
	public static final int FOOT_CARD_PROGRESS_BAR_FRAME = 9;
	public static final int OTHER_CARD_PROGRESS_BAR_FRAME = 10;
	/**
	 * Left and right shot-button frames in INGAME_HUD_GTANTRA. loadIngameCollisions() reads name,
	 * level and image rectangles from each, and reads the shared size rectangle only from the
	 * right one.
	 */
	public static final int IGAME_HUD_BUTTON_RIGHT_FRAME_ID = 6;
	public static final int IGAME_HUD_BUTTON_LEFT_FRAME_ID = 7;
	public static final int IGAME_HUD_BUTTON_LEFT_LEVEL_FRAME_ID = 12;
	public static final int IGAME_HUD_BUTTON_RIGHT_LEVEL_FRAME_ID = 11;
	public static final int IGAME_HUD_BUTTON_FRAME_ID = 13;
	public static final int WIN_COIN_HUD_FRAME_ID = 9;
	public static final int CARD_COMPLETE_FRME = 6;

	/**
	 * LEFT_SOFT_KEY_FRAME (3) and RIGHT_SOFT_KEY_FRAME (4) equal the literal frame numbers that
	 * loadCollisions() passes for the LSK and RSK rectangles; keep them in step if either changes.
	 */
	public static final int BAR_OFF_FRAME = 27;
	public static final int BAR_ON_FRAME = 31;
	public static final int LEFT_SOFT_KEY_FRAME = 3;
	public static final int RIGHT_SOFT_KEY_FRAME = 4;
	public static final int OVER_AND_BOWLER_POPUP = 0;
	public static final int IDLE_UMPIE_FRAME = 34;
	public static final int BOWLER_INFO_STRIP = 26;
	public static final int SACHINE_PERFERCT_SHOT_FRAME = 8;
	public static final int OPPONENT_INFO_FRAME = 0;
	public static final int USER_HUD_FRAME_ID = 0;
	public static final int USER_HUD_ARROW_FRAME_ID = 1;
	public static final int HUD_OPP_WINFRAME_ID = 57;
	public static final int HUD_USER_WINFRAME_ID = 56;
	public static final int OPPONENT_HUD_FRAME_ID = 2;
	/**
	 * loadIngameCollisions() reads TIME_BAR_COLLISIONS from rectangle 0 of the background frame
	 * 26.
	 */
	public static final int TIME_BAR_BG_FRAME_ID = 26;
	public static final int TIME_BAR_FRAME_ID = 27;
	public static final int WICKET_FRAME_ID = 28;

	public static final int HELP_PAINTER_FRAME = 13;

	public static final int TAB1_SEL_BG_BUTTON_MODULE_ID = 16;
	public static final int TAB1_BG_BUTTON_MODULE_ID = 17;
	public static final int TAB2_SEL_BG_BUTTON_MODULE_ID = 18;
	public static final int TAB2_BG_BUTTON_MODULE_ID = 19;
	public static final int COIN_MODULE_ID = 24;
	public static final int TIMING_BAR_FRAME_1 = 66;
	public static final int TIMING_BAR_FRAME_2 = 67;

	/**
	 * Selectors for getGrayColorFilter() and adjustBrightness(); greyColor is the only one that
	 * drops saturation to 0.
	 */
	public static final int blackWhiteColor = 2;
	public static final int whiteColor = 3;
	public static final int greyColor = 0;

	public static final int EFFECT_CARD_PURCHASE_OR_UPGRADE_ID = 14;
	public static final int EFFECT_BIG_CONFLITY_ID = 9;
	public static final int EFFECT_COIN_COLLECTION_ID = 10;
	public static final int EFFECT_ON_UPGRADE_CARD = 0;
	public static final int EFFECT_ON_TIMING_BAR_1 = 1;
	public static final int EFFECT_ON_TIMING_BAR_2 = 2;
	/**
	 * Each COLLSION_RECT array holds one four-int rectangle filled by getCollisionRect(); all
	 * entries stay 0 until loadCollisions() or loadIngameCollisions() has run.
	 */
	public static int COLLSION_RECT_FOR_MAX_LEVEL[] = new int[4];
	public static int COLLSION_RECT_FOR_CARD_NAME[] = new int[4];
	public static int COLLSION_RECT_FOR_CARD_UPGRADE_LEVEL[] = new int[4];
	public static int COLLSION_RECT_FOR_CARD_COUNT[] = new int[4];
	public static int COLLSION_RECT_FOR_PROGRESS_BAR[] = new int[4];
	public static int COLLSION_RECT_FOR_RSK[] = new int[4];
	public static int COLLSION_RECT_FOR_LSK[] = new int[4];
	public static int COLLSION_RECT_FOR_USER_NAME[] = new int[4];
	public static int COLLSION_RECT_FOR_USER_PROFILE_PIC[] = new int[4];
	public static int COLLSION_RECT_FOR_XP_LEVEL[] = new int[4];
	public static int COLLSION_RECT_FOR_XP_Help[] = new int[4];
	public static int COLLSION_RECT_FOR_XP_COUNT[] = new int[4];
	public static int COLLSION_RECT_FOR_CURRENCY_HUD[] = new int[4];
	public static int COLLSION_RECT_FOR_COIN_MAGE_IN_HUD[] = new int[4];
	public static int COLLSION_RECT_FOR_PLUS_CONTROL[] = new int[4];
	public static int COLLSION_RECT_FOR_OPPNONENT_SEARCHING[] = new int[4];

	/**
	 * These are filled from the in-game HUD file by loadIngameCollisions(), not by
	 * loadCollisions().
	 */
	public static int COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME[] = new int[4];
	public static int COLLSION_RECT_FOR_BOWLER_INFO_FRAME[] = new int[4];
	public static int COLLSION_RECT_FOR_MATCH_TIE_FRAME_0[] = new int[4];
	public static int COLLSION_RECT_FOR_MATCH_TIE_FRAME_1[] = new int[4];

	/**
	 * These are filled from the random-card frame and the free and paid purchase frames in
	 * loadCollisions(); their index order differs from frame to frame.
	 */
	public static int COLLSION_RECT_RANDOM_CARD_PURCHASE_BUTTON[] = new int[4];
	public static int COLLSION_RECT_RANDOM_CARD_BUY_STRING[] = new int[4];
	public static int COLLSION_RECT_RANDOM_CARD_PURCHASE_COST[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_FREE_TITLE[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_FREE_PURCHASE_COST[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_FREE_GET_COIN[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_FREE_BUTTON[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_PAID_TITLE[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_PAID_PURCHASE_COST[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_PAID_GET_COIN[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_PAID_BUTTON[] = new int[4];
	public static int COLLSION_RECT_IN_APP_PURCHASE_PAID_BUY_TEXT[] = new int[4];

	/**
	 * Animation IDs kept as plain ints.
	 */
	public static int PITCH_MARKER_START_ANIM_ID = 1;
	public static int PITCH_MARKER_END_ANIM_ID = 2;

	public static int OVERUP_POPUP_ANIM_ID = 3;
	public static EffectGroup WinEffectGroup;
	public static EffectGroup hudEffectGroup;
	public static EffectGroup EffectGroupHelpBox, EffectGroupPhoto;
	public static EffectGroup findingOpponentEffect;

	/**
	 * Created and hooked to the Hud singleton in loadAnimEffect(); they are null until it
	 * succeeds.
	 */
	public static EffectHelper effectHelperBowled;
	public static EffectHelper effectHelperFour;
	public static EffectHelper effectHelperSingleRun;
	public static EffectHelper effectHelperSixer;

	/**
	 * Top-left corner of the game background centred on screen, set by bgScalingPort(); it is
	 * negative when the image is larger than the screen.
	 */
	public static int startBGX;
	public static int startBGY;

	/**
	 * Signed percentage differences of the background image from a 1422x960 reference, set by
	 * bgScalingPort().
	 */
	public static int bg_X_Scale;
	public static int bg_Y_Scale;

	/**
	 * Fixed offsets assigned at the start of bgScalingPort(). At master screen size with a
	 * 1422x960 background, startBGX and startBGY come out as -71 and -80, the exact negatives of
	 * these offsets.
	 */
	static int diffX, diffY;
	public static boolean isEdge = false;
	public static boolean isMISSED = false;
	public static boolean IsPlayingBot = false;
	public static boolean connectionIntrupted = false;
	public static long connectionIntureptedTime = 10000;
	public static boolean OpponentDisconnected;
	public static int CURRENT_AI_LEVEL = 0;
	/**
	 * One Currency instance shared by the whole game.
	 */
	public static Currency currency = new Currency();
	public static Paint antiAlisPaintObject = new Paint();

	/**
	 * These GTantra objects start empty. INGAME_HUD_GTANTRA is filled by loadInGameGT() and
	 * released again at the end of loadIngameCollisions().
	 */
	public static GTantra RIGHT_ARM_MEDIUM_BOWLER_GTANTRA = new GTantra();
	public static GTantra MEDIUM_BOWLER_GTANTRA = new GTantra();
	public static GTantra RIGHT_ARM_FAST_BOWLER_GTANTRA = new GTantra();
	public static GTantra SWING_BOWLER_GTANTRA = new GTantra();
	public static GTantra LEG_SPIN_BOWLER_GTANTRA = new GTantra();
	public static GTantra OFF_SPIN_BOWLER_GTANTRA = new GTantra();

	public static GTantra HUD_GTANTRA = new GTantra();
	public static GTantra VS_INFO_TANTRA = new GTantra();
	public static GTantra MAIN_MENU_COMING_SOON_GTANTRA = new GTantra();
	public static GTantra SEARCHING_OPPONENT_TANTRA = new GTantra();
	public static GTantra COIN_GTANTRA = new GTantra();

	public static GTantra INGAME_HUD_GTANTRA = new GTantra();

	public static ENAnimationGroup mainMenuPlayEAnimGroup;
	public static ENAnimationGroup sopnseredAdEAnimGroup;
	public static ENAnimationGroup cardUnockEAnimGroup;
	public static ENAnimationGroup flareEAnimGroup;

	public static ENAnimationGroup winEAnimGroup;
	public static ENAnimationGroup scoreEAnimGroup;
	public static ENAnimationGroup splashEAnimGroup;

	public static ENAnimationGroup PitchMarkAndOverEffectAnim;

	/**
	 * Shared rectangles that start null; this class never assigns them.
	 */
	public static ERect PHOTO_RECT_LEFT = null;
	public static ERect PHOTO_RECT_RIGHT = null;

	public static ERect RECT_CARD_IN_BAG = null;
	public static ERect RECT_CARD_IN_CAR = null;
	public static ERect RECT_CARD_IN_STADIUM_UP = null;
	public static ERect RECT_CARD_IN_STADIUM_DOWN = null;

	/**
	 * Fonts that start null; this class never assigns them, so anything drawing with them needs
	 * them set first.
	 */
	public static GFont FONT_MEDIUM = null;
	public static GFont FONT_EXTRA_BOLD = null;
	public static GFont FONT_COMMON = null;

	public static GFont CARD_COUNT_FONT = null;
	public static GFont NUMBER_FONT = null;

	/**
	 * Each descriptor pairs a file name with a byte flag and loads its image on demand, as
	 * loadAnimEffect() does for the score images and the splash-scale helpers do for SPLASH_IMAGE.
	 */
	public static final ImageLoadInfo PITCH_HITTING_REGION = new ImageLoadInfo("green-region.png", (byte) 0);
	public static final ImageLoadInfo IMG_UMPIRE = new ImageLoadInfo("Umpire.png", (byte) 0);

	public static final ImageLoadInfo IMG_STUMP = new ImageLoadInfo("stumps.png", (byte) 0);
	public static final ImageLoadInfo IMG_STUMP_BOLD = new ImageLoadInfo("stumps2.png", (byte) 0);

	public static final ImageLoadInfo COIN_BAG = new ImageLoadInfo("coins_bag_win.png", (byte) 0);

	public static final ImageLoadInfo BALL = new ImageLoadInfo("Ball-Ingame20.png", (byte) 0);

	public static final ImageLoadInfo IMG_BG_GRAY_BUTTON = new ImageLoadInfo("b_icon_grey.png", (byte) 0);
	public static final ImageLoadInfo IMG_BG_GREEN_BUTTON = new ImageLoadInfo("b_icon_green.png", (byte) 0);
	public static final ImageLoadInfo IMG_LEADERBOARD_F = new ImageLoadInfo("b_leaderboard_f.png", (byte) 0);
	public static final ImageLoadInfo IMG_LEADERBOARD_G = new ImageLoadInfo("b_leaderboard_g.png", (byte) 0);
	public static final ImageLoadInfo IMG_LEADERBOARD_LOCAL = new ImageLoadInfo("b_leaderboard_local.png", (byte) 0);
	public static final ImageLoadInfo IMG_BG_RATEUS = new ImageLoadInfo("b_rateus.png", (byte) 0);
	public static final ImageLoadInfo IMG_BG_01 = new ImageLoadInfo("bg_01.jpg", (byte) 0);
	public static final ImageLoadInfo IMG_BG_02 = new ImageLoadInfo("bg_02.jpg", (byte) 0);
	public static final ImageLoadInfo IMG_BG_03 = new ImageLoadInfo("bg_03.jpg", (byte) 0);
	public static final ImageLoadInfo IMG_BG_04 = new ImageLoadInfo("bg_04.jpg", (byte) 0);
	public static final ImageLoadInfo IMG_BG_05 = new ImageLoadInfo("bg_05.jpg", (byte) 0);
	public static final ImageLoadInfo IMG_BG_06 = new ImageLoadInfo("bg_06.jpg", (byte) 0);

	public static final ImageLoadInfo SEARCHING_IMG = new ImageLoadInfo("searching.png", (byte) 0);
	public static final ImageLoadInfo APPON_LOGO = new ImageLoadInfo("appon_logo.jpg", (byte) 0);
	public static final ImageLoadInfo APPON_CREDIT_LOGO = new ImageLoadInfo("logo+braranix.png", (byte) 0);

	/**
	 * bgScalingPort() measures GAME_BG's width and height, so this image has to be loaded before
	 * that call.
	 */
	public static final ImageLoadInfo GAME_BG = new ImageLoadInfo("cricketbg.png", (byte) 4);
	public static final ImageLoadInfo DONATE_BAR = new ImageLoadInfo("line_bar-donate.png", (byte) 4);
	public static final ImageLoadInfo DONATE_BAR_BG = new ImageLoadInfo("dontae_bg.png", (byte) 4);
	public static final ImageLoadInfo DONATE_BUTTON = new ImageLoadInfo("dontae_button.png", (byte) 4);
	public static final ImageLoadInfo REQUEST_BUTTON = new ImageLoadInfo("request_b.png", (byte) 4);
	public static final ImageLoadInfo REQUEST_GRAY_BUTTON = new ImageLoadInfo("request_b_gray.png", (byte) 4);
	public static final ImageLoadInfo SEARCHING_TEXT_STRIP = new ImageLoadInfo("searching_text-strip.png", (byte) 4);
	public static final ImageLoadInfo Ball = new ImageLoadInfo("Ball.png", (byte) 0);
	public static final ImageLoadInfo MENU_PLAY_IMAGE = new ImageLoadInfo("Play.png", (byte) 0);
	public static final ImageLoadInfo MENU_CARD_IMAGE = new ImageLoadInfo("Cards.png", (byte) 0);
	public static final ImageLoadInfo MENU_GOOPLAY_IMAGE = new ImageLoadInfo("Google.png", (byte) 0);
	public static final ImageLoadInfo MENU_FACEBOOK_IMAGE = new ImageLoadInfo("Fb.png", (byte) 0);
	public static final ImageLoadInfo MENU_LEARDBOARD_IMAGE = new ImageLoadInfo("Lb.png", (byte) 0);
	public static final ImageLoadInfo MENU_SACHIN_SAGA_IMAGE = new ImageLoadInfo("S_Saga.png", (byte) 0);
	public static final ImageLoadInfo MENU_STORE_IMAGE = new ImageLoadInfo("Shop.png", (byte) 0);
	public static final ImageLoadInfo MENU_MORE_OPTIONS_IMAGE = new ImageLoadInfo("Setting.png", (byte) 0);

	public static final ImageLoadInfo BAG_CARD_IMAGE = new ImageLoadInfo("card_coin_bag.jpg", (byte) 0);
	public static final ImageLoadInfo CAR_CARD_IMAGE = new ImageLoadInfo("card_coin_car.jpg", (byte) 0);
	public static final ImageLoadInfo STEDIUM_CARD_IMAGE = new ImageLoadInfo("card_coin_Stadium.jpg", (byte) 0);
	public static final ImageLoadInfo VIDEO_CARD_IMAGE = new ImageLoadInfo("card_video.jpg", (byte) 0);
	public static final ImageLoadInfo TAPJOY_IMAGE = new ImageLoadInfo("card_topjoy-iphone.jpg", (byte) 0);
	public static final ImageLoadInfo MAIN_MENU_SHADOW_IMG = new ImageLoadInfo("main-menu_shadow.png", (byte) 0);

	public static final ImageLoadInfo LANGUAGE_MENU_BUTTON = new ImageLoadInfo("lang_menu_button.png", (byte) 0);
	public static final ImageLoadInfo LANGUAGE_MENU_SELECTION_BUTTON = new ImageLoadInfo("lang_menu_button_sel.png", (byte) 0);
	public static final ImageLoadInfo LANGUAGE_MENU_BG = new ImageLoadInfo("lang_menu_Background.png", (byte) 0);
	public static final ImageLoadInfo LANGUAGE_MENU_CONTINUE_BUTTON = new ImageLoadInfo("lang_menu_Continue.png", (byte) 0);

	public static final ImageLoadInfo HUD_BAR = new ImageLoadInfo("Hudbar.png", (byte) 3);
	public static final ImageLoadInfo IMG_ACHIVEMENT_UNLOCK_1 = new ImageLoadInfo("achivement_unlocked1.png", (byte) 3);
	public static final ImageLoadInfo IMG_ACHIVEMENT_UNLOCK_2 = new ImageLoadInfo("achivement_unlocked2.png", (byte) 3);

	/**
	 * These rectangles come from frame 0 of SEARCHING_OPPONENT_TANTRA, read by loadCollisions().
	 */
	public static int[] COLLSION_RECT_BACK_STRING = new int[4];
	public static int[] COLLSION_RECT_OPPONENT_SEARCHING_STRING = new int[4];

	public static int[] COLLSION_RECT_OPPONENT_SEARCHING_INFO = new int[4];
	public static int[] COLLSION_RECT_BACK_BUTTON = new int[4];
	public static int[] COLLSION_RECT_SEARCHING_IMG = new int[4];

	public static int[] COLLSION_RECT_USER_PROFILE_PIC = new int[4];
	public static int[] COLLSION_RECT_OPPONENT_PROFILE_PIC = new int[4];

	public static int[] COLLSION_RECT_FOR_STRING_1 = new int[4];
	public static int[] COLLSION_RECT_FOR_STRING_2 = new int[4];
	public static int[] COLLSION_RECT_FOR_STRING_3 = new int[4];

	/**
	 * Name rectangles 5 and 6 of the VS frame, read after the three string rectangles 2 to 4.
	 */
	public static int[] COLLSION_RECT_FOR_USER_NAME_ON_OPP_INFO = new int[4];

	public static int[] COLLSION_RECT_FOR_OPPONENT_NAME_ON_OPP_INFO = new int[4];

	/**
	 * Win-screen rectangles read from HUD frames 56, 57 and 59 in loadCollisions().
	 */
	public static int[] COLLSION_RECT_WIN_USER_PROFILE_PIC = new int[4];
	public static int[] COLLSION_RECT_WIN_USER_COIN = new int[4];
	public static int[] COLLSION_RECT_WIN_OPP_PROFILE_PIC = new int[4];
	public static int[] COLLSION_RECT_WIN_OPP_COIN = new int[4];
	public static int[] COLLSION_RECT_WIN_COLLECT = new int[4];
	public static int[] COLLSION_RECT_WIN_COIN_TEXT = new int[4];

	/**
	 * Main-menu positions in master pixels. port() rescales them with yScale, X values included,
	 * unless the resource directory is xres.
	 */
	public static int MAIN_MENU_CARD_X = 70;
	public static int MAIN_MENU_CARD_Y = 254;

	public static int MAIN_MENU_PLAY_X = 200;
	public static int MAIN_MENU_PLAY_Y = 454;

	public static int MAIN_MENU_COMING_SOON_X = 9;
	public static int MAIN_MENU_COMING_SOON_Y = 155;

	/**
	 * port() scales this with yScale under the same xres condition as the main-menu positions.
	 */
	public static int CARD_IMAG_REDUCABLE_WIDTH = 120;

	/**
	 * Score and dismissal images that loadAnimEffect() loads together, right after the score
	 * animation group.
	 */
	public static final ImageLoadInfo SIX = new ImageLoadInfo("6.png", (byte) 0);
	public static final ImageLoadInfo FOUR = new ImageLoadInfo("4.png", (byte) 0);
	public static final ImageLoadInfo THREE = new ImageLoadInfo("3.png", (byte) 0);
	public static final ImageLoadInfo TWO = new ImageLoadInfo("2.png", (byte) 0);
	public static final ImageLoadInfo ONE = new ImageLoadInfo("1.png", (byte) 0);
	public static final ImageLoadInfo CATCH_OUT = new ImageLoadInfo("catch out.png", (byte) 0);
	public static final ImageLoadInfo MISS = new ImageLoadInfo("MISS.png", (byte) 0);
	public static final ImageLoadInfo BOWLED = new ImageLoadInfo("bowled.png", (byte) 0);
	public static final ImageLoadInfo LBW = new ImageLoadInfo("LBw.png", (byte) 0);
	public static final ImageLoadInfo SHADOW = new ImageLoadInfo("shadow_1.png", (byte) 0);
	public static final ImageLoadInfo DEFAULT_CARD = new ImageLoadInfo("card.jpg", (byte) 0);
	public static final ImageLoadInfo HELICOPTER_CARD = new ImageLoadInfo("BF_HELICOPTER_CARD.png", (byte) 0);
	public static final ImageLoadInfo BACK_FOOT_CARD = new ImageLoadInfo("BF_Main.png", (byte) 0);
	public static final ImageLoadInfo FRONT_FOOT_CARD = new ImageLoadInfo("FF_Main.png", (byte) 0);
	public static final ImageLoadInfo BF_COVER_DRIVE_CARD_IMG = new ImageLoadInfo("BF_COVER_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_DEFENCE_CARD_IMG = new ImageLoadInfo("BF_DEFENCE_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_FLICK_CARD_IMG = new ImageLoadInfo("BF_FLICK_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_HOOK_CARD_IMG = new ImageLoadInfo("BF_HOOK_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_LATE_CUT_CARD_IMG = new ImageLoadInfo("BF_LATE_CUT_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_LEG_GLANCE_CARD_IMG = new ImageLoadInfo("BF_LEG_GLANCE_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_OFF_DRIVE_CARD_IMG = new ImageLoadInfo("BF_OFF_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_ON_DRIVE_CARD_IMG = new ImageLoadInfo("BF_ON_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_PULL_CARD_IMG = new ImageLoadInfo("BF_PULL_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_SLOG_PULL_CARD_IMG = new ImageLoadInfo("BF_SLOG_PULL_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_SQUARE_CUT_CARD_IMG = new ImageLoadInfo("BF_SQUARE_CUT_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_STRIGHT_DRIVE_CARD_IMG = new ImageLoadInfo("BF_STRIGHT_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo BF_UPPER_CUT_CARD_IMG = new ImageLoadInfo("BF_UPPER_CUT_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_COVER_DRIVE_CARD_IMG = new ImageLoadInfo("FF_COVER_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_DEFENCE_CARD_IMG = new ImageLoadInfo("FF_DEFENCE_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_FLICK_CARD_IMG = new ImageLoadInfo("FF_FLICK_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_LEG_GLANCE_CARD_IMG = new ImageLoadInfo("FF_LEG_GLANCE_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_OFF_DRIVE_CARD_IMG = new ImageLoadInfo("FF_OFF_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_ON_DRIVE_CARD_IMG = new ImageLoadInfo("FF_ON_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_PADDLE_SWEEP_CARD_IMG = new ImageLoadInfo("FF_PADDLE_SWEEP_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_REVERSE_SWEEP_CARD_IMG = new ImageLoadInfo("FF_REVERSE_SWEEP_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_SCOOP_CARD_IMG = new ImageLoadInfo("FF_SCOOP_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_SLOG_SWEEP_CARD_IMG = new ImageLoadInfo("FF_SLOG_SWEEP_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_SQUARE_DRIVE_CARD_IMG = new ImageLoadInfo("FF_SQUARE_DRIVE_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_STRIGHT_DRIVE_CARD_CARD_IMG = new ImageLoadInfo("FF_STRIGHT_DRIVE_CARD_CARD.png", (byte) 0);
	public static final ImageLoadInfo FF_SWEEP_CARD_IMG = new ImageLoadInfo("FF_SWEEP_CARD.png", (byte) 0);
	public static final ImageLoadInfo NONE_CARD = new ImageLoadInfo("card_q.jpg", (byte) 0);
	public static final ImageLoadInfo MIDDLE_BUTTON_IMG = new ImageLoadInfo("Button_yellow.png", (byte) 0);
	public static final ImageLoadInfo BACK_BUTTON = new ImageLoadInfo("b_back.png", (byte) 0);
	public static final ImageLoadInfo STORE_BUTTON = new ImageLoadInfo("b_shop.png", (byte) 0);
	public static final ImageLoadInfo HOME = new ImageLoadInfo("b_home.png", (byte) 0);
	public static final ImageLoadInfo NEXT = new ImageLoadInfo("b_win_next.png", (byte) 0);
	public static final ImageLoadInfo WIINER = new ImageLoadInfo("winner.png", (byte) 0);
	public static final ImageLoadInfo MATCH_TIE = new ImageLoadInfo("Match-Tied.png", (byte) 0);
	public static final ImageLoadInfo EXIT = new ImageLoadInfo("exit.png", (byte) 0);
	public static final ImageLoadInfo IMG_LEADER_BORD_123 = new ImageLoadInfo("b_leaderboard123.png", (byte) 0);
	public static final ImageLoadInfo IMG_FREE_VIDEO = new ImageLoadInfo("free_video.png", (byte) 0);
	public static final ImageLoadInfo IMG_REPLAY = new ImageLoadInfo("i_replay.png", (byte) 0);
	public static final ImageLoadInfo HUD_STRIP_IMG = new ImageLoadInfo("cards_top-strip.png", (byte) 3);
	public static final ImageLoadInfo HUD_STRIP_IMG_1 = new ImageLoadInfo("cards_top-strip_0.png", (byte) 3);
	public static final ImageLoadInfo WIN_BAR = new ImageLoadInfo("white_strip.png", (byte) 0);
	public static final ImageLoadInfo UPGRADE_BUTTON_IMG = new ImageLoadInfo("button_b_blue1.png", (byte) 0);
	public static final ImageLoadInfo REQUEST_BUTTON_IMG = new ImageLoadInfo("button_request.png", (byte) 0);
	public static final ImageLoadInfo REMATCH_ACCEPT_BUTTON = new ImageLoadInfo("button_request_rematch.png", (byte) 0);
	public static final ImageLoadInfo REMATCH_REJECT_BUTTON = new ImageLoadInfo("button_big_red_rematch.png", (byte) 0);
	public static final ImageLoadInfo OFFLINE_INDICATOR = new ImageLoadInfo("offline.png", (byte) 0);
	public static final ImageLoadInfo PRIAVCY_BUTTON_IMG = new ImageLoadInfo("button_big_red.png", (byte) 0);
	public static final ImageLoadInfo CROSS_BUTTON_IMG = new ImageLoadInfo("cross.png", (byte) 0);
	public static final ImageLoadInfo SELECTION_BUTTON_IMG = new ImageLoadInfo("button_big_press.png", (byte) 0);
	public static final ImageLoadInfo DONATE_GREY_BUTTON_IMG = new ImageLoadInfo("button_b_grey.png", (byte) 0);
	public static final ImageLoadInfo IMG_BUTTON_YELLOW = new ImageLoadInfo("button_b_yellow.png", (byte) 0);
	public static final ImageLoadInfo SACHINE_HELP_IMG = new ImageLoadInfo("sachinHelp.png", (byte) 0);
	public static final ImageLoadInfo SACHINE_POPUP_IMG = new ImageLoadInfo("sachin_popup.png", (byte) 0);
	public static final ImageLoadInfo IMG_WARMUP = new ImageLoadInfo("warmup.png", (byte) 0);
	public static final ImageLoadInfo FACEBOOK_PROFILE_PIC = new ImageLoadInfo("212_profile.jpg", (byte) 0);
	public static final ImageLoadInfo Tick = new ImageLoadInfo("tick.png", (byte) 0);
	public static final ImageLoadInfo SHOP_ICON = new ImageLoadInfo("i_shop.png", (byte) 0);
	public static final ImageLoadInfo SETTINGS_ICON = new ImageLoadInfo("i_settings.png", (byte) 0);
	public static final ImageLoadInfo HOW_TO_PALY_ICON = new ImageLoadInfo("i_howtopaly.png", (byte) 0);
	public static final ImageLoadInfo CREDITS_ICON = new ImageLoadInfo("i_credit.png", (byte) 0);
	public static final ImageLoadInfo QR_CODE_ICON = new ImageLoadInfo("i_qrcode.png", (byte) 0);
	public static final ImageLoadInfo PRIVACY_ICON = new ImageLoadInfo("i_privacy.png", (byte) 0);
	public static final ImageLoadInfo GOOGLE_PLAY_SING_OUT = new ImageLoadInfo("b_g_logout.png", (byte) 0);
	public static final ImageLoadInfo GOOGLE_PLAY_ACHIVEMENTS = new ImageLoadInfo("b_g_achievements.png", (byte) 0);
	public static final ImageLoadInfo GOOGLE_PLAY_LEADERBOARD = new ImageLoadInfo("b_g_leaderboard.png", (byte) 0);
	/**
	 * The splash image that getPortBGPhotosXScale() and getPortBGPhotosYScale() measure, loading
	 * it temporarily if needed.
	 */
	public static final ImageLoadInfo SPLASH_IMAGE = new ImageLoadInfo("splash.png", (byte) 3);
	public static final ImageLoadInfo MENU_BG = new ImageLoadInfo("menuBG.jpg", (byte) 3);
	public static final ImageLoadInfo TOP_HUD = new ImageLoadInfo("top_hud.jpg", (byte) 0);
	public static final ImageLoadInfo LANGUAGE_SELECT_HUD = new ImageLoadInfo("strip_popup.png", (byte) 0);
	public static final ImageLoadInfo STORE_STRIP_IMG = new ImageLoadInfo("store_strip.png", (byte) 0);
	public static final ImageLoadInfo TIMMING_BAR_1 = new ImageLoadInfo("timing.png", (byte) 0);
	public static final ImageLoadInfo TIMMING_BAR_2 = new ImageLoadInfo("timing-bar-1.png", (byte) 0);
	public static final ImageLoadInfo WIN_GLOW_STARS = new ImageLoadInfo("win_glow.png", (byte) 0);
	public static final ImageLoadInfo INGAME_SOUND_ON_BUTTON_IMG = new ImageLoadInfo("i_sound.png", (byte) 0);
	public static final ImageLoadInfo INGAME_SOUND_OFF_BUTTON_IMG = new ImageLoadInfo("i_sound-off.png", (byte) 0);

	// Scales the pitch and designer coordinates to the loaded game background
	public static void bgScalingPort(int bgX, int bgY) {

		// These must be set before any getBGXScaleValue or getBGYScaleValue call below, because
		// both helpers add them to every coordinate before scaling.
		diffX = 71;
		diffY = 80;

		// Reads the background's real size from the loaded image, so GAME_BG must already be
		// loaded here.
		int photoWidth = GAME_BG.getWidth();
		int photoHeigth = GAME_BG.getHeight();

		// Centres the background on screen. The >>1 halves the difference and rounds down for
		// negatives: a 1280-wide screen with a 1422-wide image gives -142>>1 = -71, while an odd
		// -143 would give -72.
		Constants.startBGX = (Constants.SCREEN_WIDTH - photoWidth) >> 1;
		Constants.startBGY = (Constants.SCREEN_HEIGHT - photoHeigth) >> 1;

		// Percentage growth over the 1422x960 reference, computed with integer division. A
		// 2133x1440 background gives (711*100)/1422 = 50 and (480*100)/960 = 50; any image smaller
		// than the reference gives a negative value.
		Constants.bg_X_Scale = ((photoWidth - 1422) * 100) / 1422;
		Constants.bg_Y_Scale = ((photoHeigth - 960) * 100) / 960;

		// Sizes such as these row heights are only scaled by a percentage. Positions further down
		// go through getBGXScaleValue or getBGYScaleValue, which also add the offset and the
		// background origin. Swapping the two kinds would shift a size by startBGX or startBGY.
		// Every value is overwritten in place in the designer classes.
		for (int i = 0; i < CricketBowlingDesigner.BOWLER_GRID_ROWISE_HEIGHT.length; i++) {
			CricketBowlingDesigner.BOWLER_GRID_ROWISE_HEIGHT[i] = getBGScaleValue(CricketBowlingDesigner.BOWLER_GRID_ROWISE_HEIGHT[i], Constants.bg_Y_Scale);
		}

		// The tip point starts in designer space (575, 330) and becomes a screen position here.
		Constants.Tip_X = getBGXScaleValue(Constants.Tip_X);
		Constants.Tip_Y = getBGYScaleValue(Constants.Tip_Y);

		// The grid origin is a position, so it gets the full mapping; the grid width on the next
		// step is a size and is only scaled, by bg_X_Scale.
		CricketBowlingDesigner.BOWLER_GRID_X = getBGXScaleValue(CricketBowlingDesigner.BOWLER_GRID_X);
		CricketBowlingDesigner.BOWLER_GRID_Y = getBGYScaleValue(CricketBowlingDesigner.BOWLER_GRID_Y);

		CricketBowlingDesigner.BOWLER_GRID_WEIDTH = getBGScaleValue(CricketBowlingDesigner.BOWLER_GRID_WEIDTH, Constants.bg_X_Scale);

		CricketBattingDesigner.BATSMAN_POSITION_X = getBGXScaleValue(CricketBattingDesigner.BATSMAN_POSITION_X);
		CricketBattingDesigner.BATSMAN_POSITION_Y = getBGYScaleValue(CricketBattingDesigner.BATSMAN_POSITION_Y);

		CricketBattingDesigner.STUMP_X = getBGXScaleValue(CricketBattingDesigner.STUMP_X);
		CricketBattingDesigner.STUMP_Y = getBGYScaleValue(CricketBattingDesigner.STUMP_Y);

		// Only the bowler's X is mapped here; the Y is not changed by this method.
		CricketBattingDesigner.BOWLER_X = getBGXScaleValue(CricketBattingDesigner.BOWLER_X);

		CricketBattingDesigner.UMPIRE_X = getBGXScaleValue(CricketBattingDesigner.UMPIRE_X);
		CricketBattingDesigner.UMPIRE_Y = getBGYScaleValue(CricketBattingDesigner.UMPIRE_Y);

		// The bar's start Y is a position and gets the full mapping, while the shifter and the
		// green-pitch Y bounds that follow are scaled as distances without the origin.
		CricketBattingDesigner.TIMMING_BAR_START_Y = getBGYScaleValue(CricketBattingDesigner.TIMMING_BAR_START_Y);

		CricketBattingDesigner.TIMMING_BAR_Y_POSITION_SHIFTER = getBGScaleValue(CricketBattingDesigner.TIMMING_BAR_Y_POSITION_SHIFTER, Constants.bg_Y_Scale);

		CricketBattingDesigner.GREEN_PITCH_REGION_MIN_Y = getBGScaleValue(CricketBattingDesigner.GREEN_PITCH_REGION_MIN_Y, Constants.bg_Y_Scale);
		CricketBattingDesigner.GREEN_PITCH_REGION_MAX_Y = getBGScaleValue(CricketBattingDesigner.GREEN_PITCH_REGION_MAX_Y, Constants.bg_Y_Scale);

		// The batsman grid origin is mapped as a position, and its height and width below are
		// scaled with the Y and X percentages respectively.
		CricketBattingDesigner.BATMAN_GRID_X = getBGXScaleValue(CricketBattingDesigner.BATMAN_GRID_X);
		CricketBattingDesigner.BATMAN_GRID_Y = getBGYScaleValue(CricketBattingDesigner.BATMAN_GRID_Y);

		CricketBattingDesigner.BATMAN_GRID_HEIGHT = getBGScaleValue(CricketBattingDesigner.BATMAN_GRID_HEIGHT, Constants.bg_Y_Scale);
		CricketBattingDesigner.BATMAN_GRID_WEIDTH = getBGScaleValue(CricketBattingDesigner.BATMAN_GRID_WEIDTH, Constants.bg_X_Scale);

		// YPADDING is scaled by the background's Y percentage here, not by yScale in port().
		YPADDING = getBGScaleValue(YPADDING, Constants.bg_Y_Scale);

	}

	/**
	 * Maps a designer X to the screen: add diffX, scale the sum by bg_X_Scale, then add the
	 * background origin. With a 1920 screen and a 2133 background, startBGX is -213>>1 = -107 and
	 * bg_X_Scale is 50, so x = 100 becomes -107 plus the 50-percent scaling of 171.
	 */
	public static int getBGXScaleValue(int orignalX) {

		return startBGX + Util.getScaleValue(diffX + orignalX, bg_X_Scale);
	}

	/**
	 * The same mapping for Y, using diffY, bg_Y_Scale and startBGY.
	 */
	public static int getBGYScaleValue(int orignalY) {
		return startBGY + Util.getScaleValue(diffY + orignalY, bg_Y_Scale);
	}

	/**
	 * Plain percentage scaling with a percentage chosen by the caller, used for sizes that must
	 * not pick up the background origin.
	 */
	public static int getBGScaleValue(int orignalvalue, int PERCETAGE) {
		return Util.getScaleValue(orignalvalue, PERCETAGE);
	}

	/**
	 * Computes xScale and yScale from the real screen and rescales the shared sizes, paddings,
	 * speeds and menu positions in place; it has to follow the assignment of SCREEN_WIDTH and
	 * SCREEN_HEIGHT.
	 */
	public static void port() {
		// Multiplying by 100 before dividing keeps whole-percent precision in integer math: 1920
		// gives 640*100/1280 = 50, and 1024 gives -256*100/1280 = -20.
		xScale = ((SCREEN_WIDTH - MASTER_SCREEN_WIDTH) * 100) / MASTER_SCREEN_WIDTH;
		yScale = ((SCREEN_HEIGHT - MASTER_SCREEN_HEIGHT) * 100) / MASTER_SCREEN_HEIGHT;
		// These run after both percentages are computed, so any read of xScale or yScale inside
		// them sees the new values.
		CoinAnimWalker.port();
		CoinColletionEffect.port();

		// A LeaderBoard field is also rescaled here, so it too changes once per port() call.
		LeaderBoard.CUST_CONTROL_HEIGHT = Util.getScaleValue(LeaderBoard.CUST_CONTROL_HEIGHT, yScale);
		MOVING_OBJECT_WIDTH = Util.getScaleValue(MOVING_OBJECT_WIDTH, yScale);
		MOVING_OBJECT_HEIGHT = Util.getScaleValue(MOVING_OBJECT_HEIGHT, yScale);

		Object_SPEED = Util.getScaleValue(Object_SPEED, yScale);
		BATSMAN_MOVE_SPEED = Util.getScaleValue(BATSMAN_MOVE_SPEED, yScale);
		// HUD_STRIP_X is a horizontal offset and the only value in this group scaled with xScale.
		HUD_STRIP_X = Util.getScaleValue(HUD_STRIP_X, xScale);

		// The help designer is ported after the core sizes above and before the conditional menu
		// layout.
		HelpDeseigner.port();

		// The resource directory is compared without regard to case. With xres the main-menu
		// layout keeps its master values; any other directory rescales it, including the X values,
		// with yScale.
		if (!(Resources.getResDirectory().equalsIgnoreCase("xres"))) {

			MAIN_MENU_CARD_Y = Util.getScaleValue(MAIN_MENU_CARD_Y, yScale);
			MAIN_MENU_PLAY_Y = Util.getScaleValue(MAIN_MENU_PLAY_Y, yScale);
			MAIN_MENU_COMING_SOON_Y = Util.getScaleValue(MAIN_MENU_COMING_SOON_Y, yScale);

			MAIN_MENU_PLAY_X = Util.getScaleValue(MAIN_MENU_PLAY_X, yScale);
			MAIN_MENU_COMING_SOON_X = Util.getScaleValue(MAIN_MENU_COMING_SOON_X, yScale);

			CARD_IMAG_REDUCABLE_WIDTH = Util.getScaleValue(CARD_IMAG_REDUCABLE_WIDTH, yScale);
		}

		// Paddings and the congratulation box follow. Only CONGRATS_DISCRI_WIDTH uses xScale; the
		// rest use yScale.
		PADDING = Util.getScaleValue(PADDING, yScale);
		SETTING_Y_PADDING = Util.getScaleValue(SETTING_Y_PADDING, yScale);
		FLARE_PADDING = Util.getScaleValue(FLARE_PADDING, yScale);
		CARD_PADDING = Util.getScaleValue(CARD_PADDING, yScale);
		HUD_PADDING = Util.getScaleValue(HUD_PADDING, yScale);
		CONGRATS_DISCRI_WIDTH = Util.getScaleValue(CONGRATS_DISCRI_WIDTH, xScale);
		CONGRATS_DISCRI_HEIGHT = Util.getScaleValue(CONGRATS_DISCRI_HEIGHT, yScale);

		// Stroke sizes are scaled last with yScale. With a 50 percent yScale they grow from their
		// master values of 2 and 4.
		BlackStrokeSize = Util.getScaleValue(BlackStrokeSize, yScale);
		YellowStrokeSize = Util.getScaleValue(YellowStrokeSize, yScale);

	}

	/**
	 * Plain static fields even though they are declared after the methods; port() scales the
	 * stroke sizes and bgScalingPort() scales YPADDING.
	 */
	public static int BlackStrokeSize = 2;
	public static int YellowStrokeSize = 4;
	public static int YPADDING = 40;
	/**
	 * Tip position in designer space, which bgScalingPort() converts to screen space; Tip_Y starts
	 * at 660/2 = 330.
	 */
	public static int Tip_X = 575;
	public static int Tip_Y = (660 / 2);

	/**
	 * Filled from HUD frames 14, 18 and 55 by loadCollisions(); they are zero until then.
	 */
	public static int[] DONATE_IMAGE_COLLISIONS = new int[4];
	public static int[] DONATE_BAR_COLLISIONS = new int[4];
	public static int[] DONATE_BAR_VALUE_COLLISIONS = new int[4];
	public static int[] DONATE_CARD_NAME_COLLISIONS = new int[4];
	public static int[] DONATE_REQUESTER_NAME_COLLISIONS = new int[4];
	public static int[] DONATE_BUTTON_COLLISIONS = new int[4];
	public static int[] DONATE_SIZE_COLLISIONS = new int[4];
	public static int[] DONATE_LEVEL_COLLISIONS = new int[4];
	public static int[] DONATE_CARD_FOOT_COLLISIONS = new int[4];
	public static int[] DONATE_CARD_LEVEL_COLLISIONS = new int[4];
	public static int[] UPGRADE_CARD_MENU_COIN_COLLISIONS = new int[4];
	public static int[] UPGRADE_CARD_MENU_COIN_SIZE_COLLISIONS = new int[4];

	/**
	 * Plain paints until loadCollisions() gives them color filters and turns on antialiasing,
	 * dithering and bitmap filtering.
	 */
	public static Paint paintGrayImageTint = new Paint();
	public static Paint paintWhiteImageTint = new Paint();

	/**
	 * Per-language flags that match, by name, the INDEX_FOR_* values; all start false.
	 */
	public static boolean IS_LANGUAGE_SELECTED = false;
	public static boolean HINDI_SELECTED = false;
	public static boolean ENGLISH_SELECTED = false;
	public static boolean TAMIL_SELECTED = false;
	public static boolean MARATHI_SELECTED = false;
	public static boolean BEGANLI_SELECTED = false;
	public static boolean TELUGU_SELECTED = false;
	public static boolean MALYALUM_SELECTED = false;

	/**
	 * Copies rectangles out of the HUD, searching-opponent and VS frame files into the static
	 * arrays, then builds the two tinted paints. The rectangle arrays stay zero until this has
	 * run.
	 */
	public static void loadCollisions() {
		// Hud GT
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_IMAGE_COLLISIONS, DONATE_CARD_REF_IMAGE_COLLISION_ID);
		// Each call copies collision rectangle N of a frame into the given four-int array. Eight
		// rectangles come from reference frame 14 and two from foreground frame 18.
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_BAR_COLLISIONS, DONATE_CARD_REF_BAR_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_BAR_VALUE_COLLISIONS, DONATE_CARD_REF_BARVAlUE_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_CARD_NAME_COLLISIONS, DONATE_CARD_REF_CARD_TYPE_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_REQUESTER_NAME_COLLISIONS, DONATE_CARD_REF_REQUESTER_NAME_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_BUTTON_COLLISIONS, DONATE_CARD_REF_BUTTON_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_SIZE_COLLISIONS, DONATE_CARD_REF_WIDTH_HEIGHT_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_REF_ID, DONATE_LEVEL_COLLISIONS, DONATE_CARD_REF_LEVEL_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_FG_ID, DONATE_CARD_FOOT_COLLISIONS, DONATE_CARD_FG_CARD_FOOT_COLLISION_ID);
		HUD_GTANTRA.getCollisionRect(DONATE_CARD_FG_ID, DONATE_CARD_LEVEL_COLLISIONS, DONATE_CARD_FG_CARD_LEVEL_COLLISION_ID);
		// Card name, upgrade level, count and progress bar all come from CARD_FRAME[0] (frame 6),
		// indices 0 to 3 in that order.
		HUD_GTANTRA.getCollisionRect(CARD_FRAME[0], COLLSION_RECT_FOR_CARD_NAME, 0);
		HUD_GTANTRA.getCollisionRect(CARD_FRAME[0], COLLSION_RECT_FOR_CARD_UPGRADE_LEVEL, 1);
		HUD_GTANTRA.getCollisionRect(CARD_FRAME[0], COLLSION_RECT_FOR_CARD_COUNT, 2);
		HUD_GTANTRA.getCollisionRect(CARD_FRAME[0], COLLSION_RECT_FOR_PROGRESS_BAR, 3);
		// Frame 4 supplies both the RSK rectangle (index 0) and the opponent-searching rectangle
		// (index 1).
		HUD_GTANTRA.getCollisionRect(4, COLLSION_RECT_FOR_RSK, 0);
		HUD_GTANTRA.getCollisionRect(4, COLLSION_RECT_FOR_OPPNONENT_SEARCHING, 1);
		HUD_GTANTRA.getCollisionRect(CARD_UNLOCK_FRAME[1], COLLSION_RECT_FOR_MAX_LEVEL, 0);
		HUD_GTANTRA.getCollisionRect(3, COLLSION_RECT_FOR_LSK, 0);

		// User info frame 48 holds five rectangles. The name is index 1 and the picture index 0,
		// so the order of the calls does not follow the index order.
		HUD_GTANTRA.getCollisionRect(USER_INFO_FRAME, COLLSION_RECT_FOR_USER_NAME, 1);
		HUD_GTANTRA.getCollisionRect(USER_INFO_FRAME, COLLSION_RECT_FOR_USER_PROFILE_PIC, 0);
		HUD_GTANTRA.getCollisionRect(USER_INFO_FRAME, COLLSION_RECT_FOR_XP_LEVEL, 2);
		HUD_GTANTRA.getCollisionRect(USER_INFO_FRAME, COLLSION_RECT_FOR_XP_COUNT, 3);
		HUD_GTANTRA.getCollisionRect(USER_INFO_FRAME, COLLSION_RECT_FOR_XP_Help, 4);
		// Currency frame 50: the HUD area is index 0, the plus control index 1, and the coin image
		// index 2.
		HUD_GTANTRA.getCollisionRect(CURRENCY_INFO_FRAME, COLLSION_RECT_FOR_CURRENCY_HUD, 0);
		HUD_GTANTRA.getCollisionRect(CURRENCY_INFO_FRAME, COLLSION_RECT_FOR_PLUS_CONTROL, 1);
		HUD_GTANTRA.getCollisionRect(CURRENCY_INFO_FRAME, COLLSION_RECT_FOR_COIN_MAGE_IN_HUD, 2);
		// In the purchase frames the index layout differs per frame. The random-card button is 2
		// and its cost is 0; the free card's button is 2 and its coin text is 3; the paid pack's
		// button is 3 and its coin text is 4. When editing, check the index, not the position of
		// the call.
		HUD_GTANTRA.getCollisionRect(RANDOM_COMPLETE_SHOT_CARD_FRAME, COLLSION_RECT_RANDOM_CARD_PURCHASE_BUTTON, 2);
		HUD_GTANTRA.getCollisionRect(RANDOM_COMPLETE_SHOT_CARD_FRAME, COLLSION_RECT_RANDOM_CARD_BUY_STRING, 1);
		HUD_GTANTRA.getCollisionRect(RANDOM_COMPLETE_SHOT_CARD_FRAME, COLLSION_RECT_RANDOM_CARD_PURCHASE_COST, 0);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_FREE_CARD_FRAME, COLLSION_RECT_IN_APP_PURCHASE_FREE_TITLE, 0);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_FREE_CARD_FRAME, COLLSION_RECT_IN_APP_PURCHASE_FREE_PURCHASE_COST, 1);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_FREE_CARD_FRAME, COLLSION_RECT_IN_APP_PURCHASE_FREE_GET_COIN, 3);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_FREE_CARD_FRAME, COLLSION_RECT_IN_APP_PURCHASE_FREE_BUTTON, 2);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_PACK_1_FRAME, COLLSION_RECT_IN_APP_PURCHASE_PAID_TITLE, 0);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_PACK_1_FRAME, COLLSION_RECT_IN_APP_PURCHASE_PAID_PURCHASE_COST, 1);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_PACK_1_FRAME, COLLSION_RECT_IN_APP_PURCHASE_PAID_GET_COIN, 4);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_PACK_1_FRAME, COLLSION_RECT_IN_APP_PURCHASE_PAID_BUTTON, 3);
		HUD_GTANTRA.getCollisionRect(IN_APP_PURCHASE_PACK_1_FRAME, COLLSION_RECT_IN_APP_PURCHASE_PAID_BUY_TEXT, 2);
		HUD_GTANTRA.getCollisionRect(UPGRADE_CARD_MENU_COIN_FRAME_ID, UPGRADE_CARD_MENU_COIN_COLLISIONS, 0);
		HUD_GTANTRA.getCollisionRect(UPGRADE_CARD_MENU_COIN_FRAME_ID, UPGRADE_CARD_MENU_COIN_SIZE_COLLISIONS, 1);
		// These five come from frame 0 of SEARCHING_OPPONENT_TANTRA rather than the HUD file, with
		// the back string at 0 and the back button at 1.
		SEARCHING_OPPONENT_TANTRA.getCollisionRect(OPPONENT_SEARCHING_FRAME, COLLSION_RECT_BACK_STRING, 0);
		SEARCHING_OPPONENT_TANTRA.getCollisionRect(OPPONENT_SEARCHING_FRAME, COLLSION_RECT_OPPONENT_SEARCHING_STRING, 2);
		SEARCHING_OPPONENT_TANTRA.getCollisionRect(OPPONENT_SEARCHING_FRAME, COLLSION_RECT_OPPONENT_SEARCHING_INFO, 4);
		SEARCHING_OPPONENT_TANTRA.getCollisionRect(OPPONENT_SEARCHING_FRAME, COLLSION_RECT_BACK_BUTTON, 1);
		SEARCHING_OPPONENT_TANTRA.getCollisionRect(OPPONENT_SEARCHING_FRAME, COLLSION_RECT_SEARCHING_IMG, 3);

		// WIN SCREen
		HUD_GTANTRA.getCollisionRect(HUD_USER_WINFRAME_ID, COLLSION_RECT_WIN_USER_PROFILE_PIC, 0);
		HUD_GTANTRA.getCollisionRect(HUD_USER_WINFRAME_ID, COLLSION_RECT_WIN_USER_COIN, 1);
		HUD_GTANTRA.getCollisionRect(HUD_OPP_WINFRAME_ID, COLLSION_RECT_WIN_OPP_PROFILE_PIC, 0);
		HUD_GTANTRA.getCollisionRect(HUD_OPP_WINFRAME_ID, COLLSION_RECT_WIN_OPP_COIN, 1);
		HUD_GTANTRA.getCollisionRect(COIN_COLLECT_FRAME, COLLSION_RECT_WIN_COLLECT, 0);
		HUD_GTANTRA.getCollisionRect(COIN_COLLECT_FRAME, COLLSION_RECT_WIN_COIN_TEXT, 1);
		// VS_SCREEN

		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_USER_PROFILE_PIC, 0);
		// VS-screen rectangles 0 to 6, all from frame 0 of VS_INFO_TANTRA.
		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_OPPONENT_PROFILE_PIC, 1);
		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_FOR_STRING_1, 2);
		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_FOR_STRING_2, 3);
		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_FOR_STRING_3, 4);

		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_FOR_USER_NAME_ON_OPP_INFO, 5);

		VS_INFO_TANTRA.getCollisionRect(OPPONENT_INFO_FRAME, COLLSION_RECT_FOR_OPPONENT_NAME_ON_OPP_INFO, 6);

		// Grey paint: saturation 0 and no brightness change, because getGrayColorFilter() passes 0
		// to adjustBrightness().
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(getGrayColorFilter(greyColor));
		paintGrayImageTint.setColorFilter(f);
		paintGrayImageTint.setAntiAlias(true);
		paintGrayImageTint.setDither(true);
		paintGrayImageTint.setFilterBitmap(true);

		// blackWhiteColor gets saturation 1, which is the identity matrix, and the zero brightness
		// adds nothing. The result is a filter that leaves colors as they are, while the paint
		// still turns on antialiasing, dithering and bitmap filtering.
		f = new ColorMatrixColorFilter(getGrayColorFilter(blackWhiteColor));
		paintWhiteImageTint.setColorFilter(f);
		paintWhiteImageTint.setAntiAlias(true);
		paintWhiteImageTint.setDither(true);
		paintWhiteImageTint.setFilterBitmap(true);

	}

	/**
	 * Reads /ingame_hud.GT through the activity and loads it into INGAME_HUD_GTANTRA;
	 * loadIngameCollisions() calls this first and unloads the file when it is done.
	 */
	public static void loadInGameGT() {

		byte[] byteData = GTantra.getFileByteData("/ingame_hud.GT", MyGameActivity.getInstance());

		INGAME_HUD_GTANTRA.Load(byteData, true);
	}

	/**
	 * Filled by loadIngameCollisions(). Each row of USER_BALL_COLLISIONS and
	 * OPONENENT_BALL_COLLISIONS is one of six ball slots, taken from collision indices 4 to 9.
	 */
	public static int[] USER_IMAGE_COLLISIONS = new int[4];
	public static int[] USER_NAME_COLLISIONS = new int[4];
	public static int[] USER_SCORE_COLLISIONS = new int[4];
	public static int[] USER_OVERS_COLLISIONS = new int[4];
	public static int[] USER_BAR_COLLISIONS = new int[4];
	public static int[] SHOT_BAR_COLLISIONS = new int[4];
	public static int[] USER_LEVEL_COLLISIONS = new int[4];
	public static int[][] USER_BALL_COLLISIONS = new int[6][4];

	public static int[] OPONENENT_IMAGE_COLLISIONS = new int[4];
	public static int[] OPONENENT_NAME_COLLISIONS = new int[4];
	public static int[] OPONENENT_SCORE_COLLISIONS = new int[4];
	public static int[] OPONENENT_OVERS_COLLISIONS = new int[4];
	public static int[][] OPONENENT_BALL_COLLISIONS = new int[6][4];
	public static int[] OPONENENT_LEVEL_COLLISIONS = new int[4];

	public static int[] TIME_BAR_COLLISIONS = new int[4];

	public static int[] WIN_COIN_HUD_COLLISIONS = new int[4];

	public static int[] BUTTON_SHOT_NAME_COLLISIONS = new int[4];
	public static int[] BUTTON_LEVEL_COLLISIONS = new int[4];
	public static int[] LEFT_BUTTON_SHOT_NAME_COLLISIONS = new int[4];
	public static int[] LEFT_BUTTON_LEVEL_COLLISIONS = new int[4];
	public static int[] LEFT_BUTTON_IMAGE_COLLISIONS = new int[4];
	public static int[] RIGHT_BUTTON_SHOT_NAME_COLLISIONS = new int[4];
	public static int[] RIGHT_BUTTON_LEVEL_COLLISIONS = new int[4];
	public static int[] RIGHT_BUTTON_IMAGE_COLLISIONS = new int[4];
	public static int[] LEFT_RIGHT_BUTTON_FRAME_SIZE_COLLISIONS = new int[4];

	/**
	 * Loads the in-game HUD file, copies its rectangles into the static arrays, derives two help
	 * highlight areas and possibly a default profile picture, then releases the file again.
	 */
	public static void loadIngameCollisions() {
		// This must come first, because every getCollisionRect() call below reads from the file it
		// loads.
		loadInGameGT();

		INGAME_HUD_GTANTRA.getCollisionRect(BOWLER_INFO_STRIP, COLLSION_RECT_FOR_BOWLER_INFO_FRAME, 1);
		INGAME_HUD_GTANTRA.getCollisionRect(SACHINE_PERFERCT_SHOT_FRAME, COLLSION_RECT_FOR_SACHINE_PERFECT_SHOT_FRAME, 0);

		// OPPONENT_INFO_FRAME is 0, so the user's in-game rectangles come from frame 0 of this
		// file, the same number as USER_HUD_FRAME_ID.
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_IMAGE_COLLISIONS, 0);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_NAME_COLLISIONS, 1);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_OVERS_COLLISIONS, 2);

		// The user's score comes from index 0 of the shot reference frame 25, not from the user's
		// own frame.
		INGAME_HUD_GTANTRA.getCollisionRect(INGAME_SHOT_REFRERENCE_FRAME_ID, USER_SCORE_COLLISIONS, 0);

		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BALL_COLLISIONS[0], 4);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BALL_COLLISIONS[1], 5);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BALL_COLLISIONS[2], 6);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BALL_COLLISIONS[3], 7);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BALL_COLLISIONS[4], 8);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BALL_COLLISIONS[5], 9);

		// In the user frame the bar is index 10 and the level index 11; in the opponent frame
		// below, the level is index 10 and there is no bar.
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_BAR_COLLISIONS, 10);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_INFO_FRAME, USER_LEVEL_COLLISIONS, 11);

		// Opponent rectangles come from frame 2 with the same layout for indices 0 to 9; its score
		// is index 1 of frame 25.
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_IMAGE_COLLISIONS, 0);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_NAME_COLLISIONS, 1);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_OVERS_COLLISIONS, 2);
		INGAME_HUD_GTANTRA.getCollisionRect(INGAME_SHOT_REFRERENCE_FRAME_ID, OPONENENT_SCORE_COLLISIONS, 1);

		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_BALL_COLLISIONS[0], 4);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_BALL_COLLISIONS[1], 5);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_BALL_COLLISIONS[2], 6);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_BALL_COLLISIONS[3], 7);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_BALL_COLLISIONS[4], 8);
		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_BALL_COLLISIONS[5], 9);

		INGAME_HUD_GTANTRA.getCollisionRect(OPPONENT_HUD_FRAME_ID, OPONENENT_LEVEL_COLLISIONS, 10);

		// Each side button frame gives the shot name at 0, the level at 1 and the image at 2.
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_LEFT_FRAME_ID, LEFT_BUTTON_SHOT_NAME_COLLISIONS, 0);
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_LEFT_FRAME_ID, LEFT_BUTTON_LEVEL_COLLISIONS, 1);
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_LEFT_FRAME_ID, LEFT_BUTTON_IMAGE_COLLISIONS, 2);

		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_RIGHT_FRAME_ID, RIGHT_BUTTON_SHOT_NAME_COLLISIONS, 0);
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_RIGHT_FRAME_ID, RIGHT_BUTTON_LEVEL_COLLISIONS, 1);
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_RIGHT_FRAME_ID, RIGHT_BUTTON_IMAGE_COLLISIONS, 2);
		// The size rectangle shared by both side buttons is read only from the right button frame,
		// at index 3.
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_RIGHT_FRAME_ID, LEFT_RIGHT_BUTTON_FRAME_SIZE_COLLISIONS, 3);

		// Middle button frame 13 gives the name, the level and the shot bar.
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_FRAME_ID, BUTTON_SHOT_NAME_COLLISIONS, 0);
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_FRAME_ID, BUTTON_LEVEL_COLLISIONS, 1);
		INGAME_HUD_GTANTRA.getCollisionRect(IGAME_HUD_BUTTON_FRAME_ID, SHOT_BAR_COLLISIONS, 2);

		INGAME_HUD_GTANTRA.getCollisionRect(TIME_BAR_BG_FRAME_ID, TIME_BAR_COLLISIONS, 0);

		INGAME_HUD_GTANTRA.getCollisionRect(WIN_COIN_HUD_FRAME_ID, WIN_COIN_HUD_COLLISIONS, 0);

		// Help highlight 7 wraps the user bar with room for a ball, treating the entries as x, y,
		// width and height. X moves left by the ball height, y moves up by half the bar height,
		// the width grows by two ball heights and the height doubles. A bar of {100, 40, 200, 20}
		// with a ball height of 10 gives {90, 30, 220, 40}.
		HelpDeseigner.setReverseCoordinateOfIndex(7, USER_BAR_COLLISIONS[0] - USER_BALL_COLLISIONS[0][3],
				USER_BAR_COLLISIONS[1] - (USER_BAR_COLLISIONS[3] >> 1), USER_BAR_COLLISIONS[2] + (USER_BALL_COLLISIONS[0][3] << 1), USER_BAR_COLLISIONS[3] << 1);

		// Help highlight 8 runs from the opponent score's x in the right half, pulled left by 6
		// scaled pixels, to the right screen edge, at y 0 and the full opponent-frame height. On a
		// 1280 screen with a score x of 100, it starts at 740 minus the scaled 6 and is 1280 - 740
		// = 540 wide.
		HelpDeseigner.setReverseCoordinateOfIndex(8, (SCREEN_WIDTH >> 1) + OPONENENT_SCORE_COLLISIONS[0] - Util.getScaleValue(6, yScale), 0,
				SCREEN_WIDTH - ((SCREEN_WIDTH >> 1) + OPONENENT_SCORE_COLLISIONS[0]), INGAME_HUD_GTANTRA.getFrameHeight(OPPONENT_HUD_FRAME_ID));
		// The default picture is made at most once. It requires that none is set yet, that the
		// profile image is loaded, and that entries 2 and 3 of the user image rectangle are
		// nonzero; those two entries are passed to the resize as the target size.
		if (Hud.getDefaultProfilePic() == null) {
			if (FACEBOOK_PROFILE_PIC.getImage() != null) {
				if (USER_IMAGE_COLLISIONS[3] != 0 && USER_IMAGE_COLLISIONS[2] != 0) {
					Hud.setDefaultProfilePic(GraphicsUtil.getResizedBitmap(FACEBOOK_PROFILE_PIC.getImage(), USER_IMAGE_COLLISIONS[3], USER_IMAGE_COLLISIONS[2]));
				}
			}
		}

		// The rectangles have already been copied into the static arrays, which keep their values
		// after the file is released here.
		INGAME_HUD_GTANTRA.unload();
	}

	/**
	 * Builds the matrix for a tint paint. greyColor drops saturation to 0; every other selector
	 * keeps saturation 1, the identity.
	 */
	public static ColorMatrix getGrayColorFilter(int COLORTYPE) {
		ColorMatrix cm = new ColorMatrix();

		if (COLORTYPE == greyColor) { // make it grey scale
			cm.setSaturation(0);
		} else {
			cm.setSaturation(1);
		}
		// A brightness of 0 makes adjustBrightness() return at once, so the result is just the
		// saturation matrix.
		adjustBrightness(cm, 0, COLORTYPE);

		return cm;
	}

	/**
	 * Appends a brightness offset to cm for the given selector. Nothing changes when the clamped
	 * value is 0.
	 */
	public static void adjustBrightness(ColorMatrix cm, float value, int COLORTYPE) {
		// The value is clamped to -100..100 first; a zero value skips the matrix entirely and
		// leaves both mat and cm untouched.
		value = cleanValue(value, 100);
		if (value == 0) {
			return;
		}

		// The ColorMatrix constructor reads each array as rows of five, row-major. In the first
		// three rows the fifth entry is the offset added to red, green and blue, which is where
		// value goes; for the grey case a value of 20 adds 20 to each channel.
		if (COLORTYPE == greyColor)
			mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };
		else if (COLORTYPE == blackWhiteColor)
			mat = new float[] { 1, 1, 1, 1, value, 0, 1, 0, 1, value, 1, 0, 1, 1, value, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1 };
		else if (COLORTYPE == whiteColor)
			mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };

		// postConcat applies the new matrix after whatever cm already holds, so the saturation
		// change happens before the brightness offset.
		cm.postConcat(new ColorMatrix(mat));
	}

	/**
	 * Clamps p_val into [-p_limit, p_limit]. With a limit of 100, 150 gives 100, -250 gives -100,
	 * and 40 stays 40.
	 */
	protected static float cleanValue(float p_val, float p_limit) {
		return Math.min(p_limit, Math.max(-p_limit, p_val));
	}

	/**
	 * A shared static field written by adjustBrightness(), so the last matrix chosen stays here
	 * between calls.
	 */
	static float[] mat = null;

	/**
	 * Loads the four main-menu effect groups: play, sponsored ad, card unlock and flare.
	 */
	public static void loadENAnimEffectONMainMenu() {

		try {

			// Each effect follows the same pattern: parse the clips file into a group, load its
			// modules into a new ImagePack, attach the pack to the group, then port the group with
			// the same percentage.
			mainMenuPlayEAnimGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/play_effect.clips", GameActivity.getInstance()));
			ImagePack _imgPack_AnimGroup2 = new ImagePack();
			// Subtracting 100 from ImagePack.perY gives a signed difference: 150 gives 50 and 100
			// gives 0, and the int cast drops any fraction.
			_imgPack_AnimGroup2.load(GTantra.getFileByteData("/play_effect.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			mainMenuPlayEAnimGroup.setImagePack(_imgPack_AnimGroup2);
			mainMenuPlayEAnimGroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			// Sponsored-ad group, built with the same clips, modules, attach and port steps and
			// the same perY-minus-100 percentage.
			sopnseredAdEAnimGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/sponsor_ad.clips", GameActivity.getInstance()));

			ImagePack _imgPack_AnimGroup3 = new ImagePack();
			_imgPack_AnimGroup3.load(GTantra.getFileByteData("/sponsor_ad.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			sopnseredAdEAnimGroup.setImagePack(_imgPack_AnimGroup3);
			sopnseredAdEAnimGroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			// Card-unlock group, built the same way.
			cardUnockEAnimGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/card_unlock-effect.clips", GameActivity.getInstance()));

			ImagePack _imgPack_AnimGroup4 = new ImagePack();
			_imgPack_AnimGroup4.load(GTantra.getFileByteData("/card_unlock-effect.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			cardUnockEAnimGroup.setImagePack(_imgPack_AnimGroup4);
			cardUnockEAnimGroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			// Flare group, the last of the four.
			flareEAnimGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/flare.clips", GameActivity.getInstance()));

			ImagePack _imgPack_AnimGroup5 = new ImagePack();
			_imgPack_AnimGroup5.load(GTantra.getFileByteData("/flare.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			flareEAnimGroup.setImagePack(_imgPack_AnimGroup5);
			flareEAnimGroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

		} catch (Exception error) {
			// A single try covers all four groups, so an exception ends loading at the failing
			// step, prints the trace, and leaves the later groups holding whatever they held
			// before.
			error.printStackTrace();
		}
	}

	/**
	 * Releases the four groups set by loadENAnimEffectONMainMenu(). It calls unLoad() on each with
	 * no null check, so every group must have been assigned first.
	 */
	public static void unloadMainMEnuEffect() {
		mainMenuPlayEAnimGroup.unLoad();
		sopnseredAdEAnimGroup.unLoad();
		cardUnockEAnimGroup.unLoad();
		flareEAnimGroup.unLoad();
	}

	/**
	 * Loads only the win animation group, with the same perY-minus-100 scaling as the menu
	 * effects.
	 */
	public static void loadStarAnimEffect() {
		try {

			winEAnimGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/winAnim.clips", GameActivity.getInstance()));

			ImagePack _imgPack_AnimGroup = new ImagePack();
			_imgPack_AnimGroup.load(GTantra.getFileByteData("/winAnim.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			winEAnimGroup.setImagePack(_imgPack_AnimGroup);
			winEAnimGroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

		}

		catch (Exception error) {
			// A failure prints the trace and leaves winEAnimGroup with its previous value.
			error.printStackTrace();
		}
	}

	/**
	 * Animation indices 0 to 2, kept as plain ints.
	 */
	public static int STAR_ANIM_ID = 0x0;
	public static int STAR_FLASH_ANIM_ID = 0x1;
	public static int STAR_CHING_ANIM_ID = 0x2;

	/**
	 * Loads the score animation group and images, builds the four score effect helpers, clears the
	 * Hud effect flags, then loads the pitch-marker group.
	 */
	public static void loadAnimEffect() {

		try {

			// The score group uses perY minus 125, 25 points below the other groups, so perY 150
			// scales it by 25 instead of 50.
			scoreEAnimGroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/ball_anims.clips", GameActivity.getInstance()));

			ImagePack _imgPack_AnimGroup = new ImagePack();
			_imgPack_AnimGroup.load(GTantra.getFileByteData("/ball_anims.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 125), (int) (ImagePack.perY - 125));

			scoreEAnimGroup.setImagePack(_imgPack_AnimGroup);
			scoreEAnimGroup.port((int) (ImagePack.perY - 125), (int) (ImagePack.perY - 125));

			// The nine result images are loaded here, next to the group they are used with.
			SIX.loadImage();
			FOUR.loadImage();
			THREE.loadImage();
			TWO.loadImage();
			ONE.loadImage();
			MISS.loadImage();
			CATCH_OUT.loadImage();
			BOWLED.loadImage();
			LBW.loadImage();

			// The distances passed to the helpers go through the same perY-minus-125 scaling as
			// the group. The sixer and four helpers share animation 0 and the same other
			// arguments, differing only in this value, 226 against 280.
			effectHelperSixer = new EffectHelper(scoreEAnimGroup.getAnimation(0), 0x3, Util.getScaleValue(226, (int) (ImagePack.perY - 125)),
					7, 150);
			// The sixer, four and single-run helpers hide layer 0 right after construction; the
			// bowled helper does not.
			effectHelperSixer.hideLayer(0);
			effectHelperFour = new EffectHelper(scoreEAnimGroup.getAnimation(0), 0x3, Util.getScaleValue(280, (int) (ImagePack.perY - 125)),
					7, 150);
			effectHelperFour.hideLayer(0);
			effectHelperBowled = new EffectHelper(scoreEAnimGroup.getAnimation(1), 0x4, Util.getScaleValue(130, (int) (ImagePack.perY - 125)), 8, 120);

			effectHelperSingleRun = new EffectHelper(scoreEAnimGroup.getAnimation(2), 0x1, Util.getScaleValue(340, (int) (ImagePack.perY - 125)),
					0, 180);
			effectHelperSingleRun.hideLayer(0);

			// All four helpers report to the Hud singleton.
			effectHelperSixer.setCallBack(Hud.getInstance());
			effectHelperFour.setCallBack(Hud.getInstance());
			effectHelperBowled.setCallBack(Hud.getInstance());
			effectHelperSingleRun.setCallBack(Hud.getInstance());

			// reset() runs after the callbacks are set, so the helpers start from a clean state
			// before the Hud flags below are cleared.
			effectHelperSixer.reset();
			effectHelperFour.reset();
			effectHelperBowled.reset();
			effectHelperSingleRun.reset();

			// These Hud flags are cleared together, so no score effect plays until something sets
			// them again.
			Hud.isPlayAnimEffectAllowed = false;
			Hud.isPlayAnimEffectOver = false;
			Hud.paintEffectType = -4;

			// The pitch-marker and over-popup group loads after the score helpers and uses perY
			// minus 100, like the menu effects.
			PitchMarkAndOverEffectAnim = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/ingame_ballmarker-over.clips", GameActivity.getInstance()));

			ImagePack _imgPack2 = new ImagePack();
			_imgPack2.load(GTantra.getFileByteData("/ingame_ballmarker-over.modules", MyGameActivity.getInstance()),
					(int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

			PitchMarkAndOverEffectAnim.setImagePack(_imgPack2);
			PitchMarkAndOverEffectAnim.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

		}

		catch (Exception error) {

			// Because one try wraps everything, a failure here leaves later helpers or groups
			// unset.
			error.printStackTrace();

		}
	}

	/**
	 * Releases the two groups from loadAnimEffect(); it does not touch the score images or
	 * helpers.
	 */
	public static void unloadAnimEffect() {

		scoreEAnimGroup.unLoad();

		PitchMarkAndOverEffectAnim.unLoad();

	}

	/**
	 * Scales one master-layout value by yScale, so it gives device-sized results only after port()
	 * has set yScale.
	 */
	public static int portSingleValueOnHeight(int value) {

		return Util.getScaleValue(value, yScale);

	}

	/**
	 * Measures the splash image against the 800 master height. If the image is not loaded, it is
	 * loaded only for this measurement and cleared again; otherwise the loaded image is used and
	 * left in place. A 1200-high splash gives (400*100)/800 = 50.
	 */
	public static int getPortBGPhotosYScale() {
		int bg_Y_Scale;
		if (SPLASH_IMAGE.isNull()) {
			SPLASH_IMAGE.loadImage();
			bg_Y_Scale = ((SPLASH_IMAGE.getHeight() - MASTER_SCREEN_HEIGHT) * 100) / MASTER_SCREEN_HEIGHT;
			SPLASH_IMAGE.clear();
		} else
			bg_Y_Scale = ((SPLASH_IMAGE.getHeight() - MASTER_SCREEN_HEIGHT) * 100) / MASTER_SCREEN_HEIGHT;

		return bg_Y_Scale;
	}

	/**
	 * Same approach against the 1280 master width: a 1920-wide splash gives 50 and a 960-wide one
	 * gives -25.
	 */
	public static int getPortBGPhotosXScale() {
		int bg_X_Scale;
		if (SPLASH_IMAGE.isNull()) {
			SPLASH_IMAGE.loadImage();
			bg_X_Scale = ((SPLASH_IMAGE.getWidth() - MASTER_SCREEN_WIDTH) * 100) / MASTER_SCREEN_WIDTH;
			SPLASH_IMAGE.clear();
		} else
			bg_X_Scale = ((SPLASH_IMAGE.getWidth() - MASTER_SCREEN_WIDTH) * 100) / MASTER_SCREEN_WIDTH;

		return bg_X_Scale;
	}

	public static boolean GAME_PAUSED = false;
	public static GTantra BOWLER_TIMER_GT = new GTantra();
	public static GTantra UMPIRE = new GTantra();

	/**
	 * Animation IDs 4, 5, 6 and 9, kept as plain ints.
	 */
	public static int BAT_HIT_ANIM_ID = 4;
	public static int FOUR_HIT_ANIM_ID = 5;
	public static int SIX_HIT_ANIM_ID = 6;
	public static int SCORE_FLASH_ANIM_ID = 9;

	static Vector<Point> shadowPoints = new Vector<Point>();
	static Vector<Point> ballPoints = new Vector<Point>();
	static Vector<Double> sfs = new Vector<Double>();

	public static void paintTragectory(double sf, int startX, int startY, int endX, int endY, Canvas canvas, Paint paint, Bitmap ballImage) {
	}

	public static void removePoints() {
	}

}
