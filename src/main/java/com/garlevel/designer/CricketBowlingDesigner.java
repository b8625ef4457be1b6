package com.garlevel.designer;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.serverReading.BowlerDataReading;

/**
 * Built-in bowling and fielding data, used until BowlerDataReading has fetched the server copy.
 * Bowler types: 0 slow, 1 medium, 2 swing, 3 fast, 4 leg spin, 5 off spin. Every per-type array
 * has six entries. Positions are in 1280x800 design coordinates (Constants.bgScalingPort maps
 * them onto the background).
 */
public class CricketBowlingDesigner {

	// Release speed range, before bg_Y_Scale.
	public static int BOWLER_MIN_SPEED[] = { 70, 75, 75, 85, 55, 55 };
	public static int BOWLER_MAX_SPEED[] = { 85, 90, 90, 100, 65, 65 };

	/**
	 * Turn after the first bounce, in degrees off straight. 0 means no turn, so only the spinners
	 * have a range; the opposite signs turn leg spin and off spin to opposite sides.
	 */
	public static int BOWLER_MIN_SPIN_ANGLE[] = { 0, 0, 0, 0, 3, -8 };
	public static int BOWLER_MAX_SPIN_ANGLE[] = { 0, 0, 0, 0, 8, -3 };

	/**
	 * Game-time rate of the ball (CricketBall.update): at these rates a delivery takes about a second
	 * from the hand to the bat and crosses the timing bar in about ten frames. The tutorial bowls at
	 * 4.5 (Baller.getVisualSpeed).
	 */
	public static float BOWLING_VISUAL_SPEED[] = { 4.5f, 4.5f, 5f, 5f, 4f, 4f };
	public static float BOWLING_BOUNCE_SPEED[] = { 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f };

	/**
	 * Allowed pitching cells (ids 0..24 of the 5x5 bowling grid, row 0 nearest the batsman). Each
	 * list has at least two entries, because the tutorial bowls at position 1.
	 */
	public static int BOWLING_PITCH_AREA[][] = {
			{ 6, 7, 8, 11, 12, 13 },
			{ 6, 7, 8, 11, 12, 13, 16, 17 },
			{ 1, 2, 3, 6, 7, 8 },
			{ 7, 8, 12, 13, 17, 18, 22 },
			{ 1, 2, 6, 7, 11, 12 },
			{ 2, 3, 7, 8, 12, 13 } };

	/**
	 * XP level from which each type can bowl. Type 3 is bowled by the tutorial and is always
	 * available.
	 */
	public static int BOWLER_UNLOCK_AT_LEVEL[] = { 1, 2, 3, 0, 4, 5 };

	public static String BOWLING_TYPE_NAME[] = new String[6];

	// Localized name key per bowler type.
	private static final int[] BOWLING_TYPE_TEXT = { 87, 85, 83, 81, 89, 90 };

	/**
	 * Pitching grid. Non-final: Constants.bgScalingPort rescales these in place, the row heights
	 * included. It lies between the batting grid and the release point (the bowler sheets' rect 1),
	 * centred on the release x, so every delivery reaches rows 2 to 4 of the batting grid, where the
	 * cards unlocked at the start have shots (rows 0 and 1 have fewer than four).
	 */
	public static int BOWLER_GRID_X = 626;
	public static int BOWLER_GRID_Y = 310;
	public static int BOWLER_GRID_WEIDTH = 50;
	public static int BOWLER_GRID_ROWISE_HEIGHT[] = { 15, 20, 20, 25, 25 };

	/**
	 * Keeper position {x, y}: row 0 for pace, row 1 (standing up) for spin.
	 */
	public static int KeeperXY[][] = { { 640, 130 }, { 640, 200 } };
	public static int KeeperMinMaxAngle[] = { 60, 120 };

	/**
	 * Catchers for edged shots, either side of the keeper: index 0 is the right (leg side) fielder,
	 * fielder id 2; index 1 the left (off side) fielder, id 1. x is a screen position, y a design
	 * position. The right fielder's sprite is mirrored to face the batsman.
	 */
	public static int FIELDERS_XY[][] = { { 800, 150 }, { 480, 150 } };
	public static int FIELDERS_MinMaXAngles[][] = { { 0, 90 }, { 90, 180 } };
	public static boolean FLIP_X[] = { true, false };

	private static final String FIELDER_GT_NAME[] = { "fielder.GT" };

	public static boolean isUnlocked(int bowlerType) {
		if (bowlerType == 3) {
			return true;
		}
		int level = BowlerDataReading.IS_DATA_FETCHED ? BowlerDataReading.BOWLER_UNLOCK_AT_LEVEL[bowlerType]
				: BOWLER_UNLOCK_AT_LEVEL[bowlerType];
		return ShopConstants.getXpLevel() >= level;
	}

	public static boolean isSpiner(int bowlerType) {
		return bowlerType == 4 || bowlerType == 5;
	}

	public static void setAllText() {
		for (int i = 0; i < BOWLING_TYPE_NAME.length; i++) {
			BOWLING_TYPE_NAME[i] = (String) MyGameCanvas.getInstance().getVector().elementAt(BOWLING_TYPE_TEXT[i]);
		}
	}

	public static String getFielderGTName(int index) {
		return FIELDER_GT_NAME[index];
	}
}
