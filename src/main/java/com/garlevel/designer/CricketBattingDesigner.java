/*
 * Holds the tuning tables for a cricket batting game: debug flags, per-shot force values, screen
 * and layout coordinates, and, for each shot, an angle range, lofted-angle values, a bat-collider
 * table and a list of grid ids. Almost everything is a public static field read directly by
 * callers, so the class keeps no instance state. Upgrade percentages sit in a private table that a
 * setter can swap out, and one method maps a shot id to a fielder id. Static initialisers run in
 * textual order, so a field that reads another must come after it.
 */
package com.garlevel.designer;

public class CricketBattingDesigner {

	/**
	 * All the debug and feature switches below are false except ALLOW_JSON_VALUE_FROM_SERVER. As
	 * static final constants, their values are inlined into the classes that read them, so a
	 * change takes effect only once those classes are rebuilt as well.
	 */
	public static final boolean SHOW_BATSMAN_GRID = false;
	public static final boolean PAINT_TIMMER_BAR = false;
	public static final boolean SHOW_BOWLER_GRID = false;
	public static final boolean SHOW_BOWLER_TRACE_PATH = false;
	public static final boolean SHOW_CORRECT_SHOT = false;
	public static final boolean ALLOW_GAME_PAUSE = false;
	public static final boolean ShowCurrentGrid = false;
	public static final boolean SHOW_USER_GRID_INFO_IN_HUD = false;
	public static final boolean ADD_SHOT_MANUALLY = false;

	// batting forces
	public static final int BF_DEFENCE_FORCES = 200;
	/**
	 * Force values for the BF_ group of shots lie between 50 and 200. The glance and late-cut
	 * entries are the lowest at 50, and most drives and pulls sit at the 200 cap.
	 */
	public static final int BF_PULL_FORCES = 200;
	public static final int BF_SLOG_PULL_FORCES = 200;
	public static final int BF_UPPER_CUT_FORCES = 150;
	public static final int BF_LEG_GLANCE_FORCES = 50;
	public static final int BF_FLICK_FORCES = 190;
	public static final int BF_HELICOPTER_FORCES = 200;
	public static final int BF_ON_DRIVE_FORCES = 200;
	public static final int BF_STRIGHT_DRIVE_FORCES = 200;
	public static final int BF_OFF_DRIVE_FORCES = 200;
	public static final int BF_LATE_CUT_FORCES = 50;
	public static final int BF_SQUARE_CUT_FORCES = 150;
	public static final int BF_COVER_DRIVE_FORCES = 200;
	public static final int BF_HOOK_FORCES = 200;
	public static final int FF_DEFENCE_FORCES = 200;
	public static final int FF_LEG_GLANCE_FORCES = 50;
	public static final int FF_FLICK_FORCES = 200;
	public static final int FF_SCOOP_FORCES = 50;
	public static final int FF_ON_DRIVE_FORCES = 200;
	public static final int FF_STRIGHT_DRIVE_FORCES = 200;
	public static final int FF_SQUARE_DRIVE_FORCES = 200;
	public static final int FF_OFF_DRIVE_FORCES = 200;
	public static final int FF_COVER_DRIVE_FORCES = 200;


	/**
	 * The FF_ sweep family runs 150, 200, 100 and 50, the only FF_ group whose values are not
	 * mostly 200.
	 */
	public static final int FF_SWEEP_FORCES = 150;
	public static final int FF_SLOG_SWEEP_FORCES = 200;
	public static final int FF_REVERSE_SWEEP_FORCES = 100;
	public static final int FF_PADDLE_SWEEP_FORCES = 50;

	// BATCOLLIDER REGION
	public static final int HITTING_REGION = 1;
	/**
	 * EDGE is used both as the region code at each end of every bat-collider row and as an outcome
	 * code. Its value 6 is the last column of each seven-column weight row.
	 */
	public static final int EDGE = 6;

	/**
	 * The outcome codes MISS through EDGE take the distinct values 0 to 6, and these are the
	 * column indexes of the weight rows in every BATCOLLIDER table. HITTING_REGION has value 1,
	 * the same as SIX, so an int comparison cannot tell the two apart.
	 */
	public static final int MISS = 0;
	public static final int SIX = 1;
	public static final int FOUR = 2;
	public static final int THREE = 3;
	public static final int TWO = 4;
	public static final int ONE = 5;

	/**
	 * Five percentages in descending order. Every BATCOLLIDER table has five region rows and five
	 * weight rows, the same count as this array has entries.
	 */
	public static final int[] FORCE_PERCENTAGE = { 100, 80, 60, 50, 40 };

	public static final boolean ALLOW_JSON_VALUE_FROM_SERVER = true;

	/**
	 * Unlike the constants above, these layout and position values are not final, so any code can
	 * change them at runtime. Because they are not inlined, readers always see the current value.
	 */
	public static int TIMMING_BAR_Y_POSITION_SHIFTER = 50;
	public static int TIMMING_BAR_START_Y = 250;
	public static int BATMAN_GRID_X = 530;
	public static int BATMAN_GRID_Y = 125;
	public static int BATMAN_GRID_WEIDTH = 165;
	public static int BATMAN_GRID_HEIGHT = 165;
	
	/**
	 * The minimum, 24, is below the maximum, 76. Code that tests a value against this band relies
	 * on that order, so keep it when changing either end.
	 */
	public static int GREEN_PITCH_REGION_MIN_Y = 24;
	public static int GREEN_PITCH_REGION_MAX_Y = 76;

	public static int BATSMAN_POSITION_X = 673;
	public static int BATSMAN_POSITION_Y = 285;

	public static int STUMP_Y = 264;
	public static int STUMP_X = 640;

	public static int UMPIRE_Y = 720;
	public static int UMPIRE_X = 640;

	public static int BOWLER_X = 540;

	/**
	 * SHOT_ID is 18, a case for which getFielderPositionId returns WICKET_KEEPER (0).
	 */
	public static final int SHOT_ID = 18;

	// FielderId
	public static final int WICKET_KEEPER = 0;
	/**
	 * The three fielder ids are 0, 1 and 2. getFielderPositionId returns one of them, or -1 for a
	 * shot id it does not list.
	 */
	public static final int LEFT_FIELDER = 1;
	public static final int RIGHT_FIELDER = 2;

	public static final boolean WANT_TO_STOP_BALL_IN_BATTING_GRID = false;

	/**
	 * Passing DEFAULT_SHOT_ID (0) to getFielderPositionId falls to the default branch and yields
	 * -1, not a fielder id.
	 */
	public static final int DEFAULT_SHOT_ID = 0;

	/**
	 * This field is separate from BATMAN_GRID_WEIDTH (165) and has a different value. Changing one
	 * does not change the other.
	 */
	public static int batsmanGridWidth = 200;
	/**
	 * Each ANGULAR_ANGLE pair holds a lower and an upper bound in degrees, lower first. Across all
	 * shots the pairs tile 0 to 360 without gaps: 0-45, 45-75, 75-105, 105-135, 135-165, 165-195,
	 * 195-255, 255-285, 285-330 and 330-360.
	 */
	public static final int FF_STRIGHT_DRIVE_ANGULAR_ANGLE[] = { 75, 105 };
	/**
	 * Every LOAFTED_ANGLE array has seven entries, the same count as the outcome codes 0 to 6 and
	 * the weight-row columns.
	 */
	public static final int FF_STRIGHT_DRIVE_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	/**
	 * Each BATCOLLIDER table has three blocks. Block 0 is {{100}}. Block 1 holds five rows of
	 * region codes, here EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE. Block 2 holds five rows of
	 * seven weights indexed by outcome code, and each row sums to 100. For example, row 0 is
	 * 0+6+9+16+25+28+16=100, giving SIX 6, FOUR 9, ONE 28 and EDGE 16. Moving from row 0 to row 4
	 * shifts weight from ONE and EDGE toward SIX and FOUR.
	 */
	public static final int FF_STRIGHT_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int BF_STRIGHT_DRIVE_ANGULAR_ANGLE[] = { 75, 105 };
	/**
	 * This table starts with 1 rather than 60, so only the first entry differs from the FF_
	 * straight-drive values.
	 */
	public static final int BF_STRIGHT_DRIVE_LOAFTED_ANGLE[] = { 1, 60, 40, 40, 30, 30, 30 };
	/**
	 * The region rows here have no SIX, and block 2 gives column 1 (SIX) a weight of 0 in every
	 * row. Rows still total 100, for example 0+0+15+16+25+28+16. Any edit that adds SIX to the
	 * regions must also give it a weight, with the others lowered to keep the sum at 100.
	 */
	public static final int BF_STRIGHT_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int FF_DEFENCE_ANGULAR_ANGLE[] = { 75, 105 };
	/**
	 * The first five entries are zero and only the last two, at indexes 5 and 6 (ONE and EDGE),
	 * are 30.
	 */
	public static final int FF_DEFENCE_LOAFTED_ANGLE[] = { 0, 0, 0, 0, 0, 30, 30 };
	/**
	 * Regions are only EDGE, ONE, EDGE, so only columns 5 (ONE) and 6 (EDGE) carry weight. The
	 * pairs 52/48, 56/44, 60/40, 64/36 and 68/32 each sum to 100, moving 4 points per row from
	 * EDGE to ONE.
	 */
	public static final int FF_DEFENCE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE } },
			{ { 0, 0, 0, 0, 0, 52, 48 }, { 0, 0, 0, 0, 0, 56, 44 }, { 0, 0, 0, 0, 0, 60, 40 }, { 0, 0, 0, 0, 0, 64, 36 }, { 0, 0, 0, 0, 0, 68, 32 } } };

	public static final int BF_DEFENCE_ANGULAR_ANGLE[] = { 75, 105 };
	public static final int BF_DEFENCE_LOAFTED_ANGLE[] = { 1, 1, 1, 1, 30, 30, 30 };
	public static final int BF_DEFENCE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE }, { EDGE, ONE, EDGE } },
			{ { 0, 0, 0, 0, 0, 52, 48 }, { 0, 0, 0, 0, 0, 56, 44 }, { 0, 0, 0, 0, 0, 60, 40 }, { 0, 0, 0, 0, 0, 64, 36 }, { 0, 0, 0, 0, 0, 68, 32 } } };

	/**
	 * The off-drive range 105-135 starts where the straight drive's 75-105 ends. Its tables match
	 * the FF_ straight drive apart from the angle pair.
	 */
	public static final int FF_OFF_DRIVE_ANGULAR_ANGLE[] = { 105, 135 };
	public static final int FF_OFF_DRIVE_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_OFF_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int BF_OFF_DRIVE_ANGULAR_ANGLE[] = { 105, 135 };
	public static final int BF_OFF_DRIVE_LOAFTED_ANGLE[] = { 1, 60, 40, 40, 30, 30, 30 };
	public static final int BF_OFF_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int FF_COVER_DRIVE_ANGULAR_ANGLE[] = { 135, 165 };
	public static final int FF_COVER_DRIVE_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_COVER_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int BF_COVER_DRIVE_ANGULAR_ANGLE[] = { 135, 165 };
	public static final int BF_COVER_DRIVE_LOAFTED_ANGLE[] = { 1, 60, 40, 40, 30, 30, 30 };
	public static final int BF_COVER_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	/**
	 * The square-drive lofted array differs from the common 60, 40, 40, ... pattern only in its
	 * second entry, 50.
	 */
	public static final int FF_SQUARE_DRIVE_ANGULAR_ANGLE[] = { 165, 195 };
	public static final int FF_SQUARE_DRIVE_LOAFTED_ANGLE[] = { 60, 50, 40, 30, 30, 30, 30 };
	public static final int FF_SQUARE_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	/**
	 * The BF_ square cut shares the 165-195 range with the FF_ square drive and reverse sweep. The
	 * shots sharing a range are told apart by their tables and grid lists, not by angle.
	 */
	public static final int BF_SQUARE_CUT_ANGULAR_ANGLE[] = { 165, 195 };
	public static final int BF_SQUARE_CUT_LOAFTED_ANGLE[] = { 70, 60, 40, 40, 30, 30, 30 };
	/**
	 * Region rows here have eleven entries and are symmetric around SIX in the middle: EDGE, ONE,
	 * TWO, THREE, FOUR, SIX, then the same values mirrored. Block 2 still has seven columns
	 * because it is indexed by outcome code, not by region position.
	 */
	public static final int BF_SQUARE_CUT_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int FF_REVERSE_SWEEP_ANGULAR_ANGLE[] = { 165, 195 };
	public static final int FF_REVERSE_SWEEP_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_REVERSE_SWEEP_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	/**
	 * At 195-255, this range spans 60 degrees, twice the 30-degree width of most others. The late
	 * cut shares it.
	 */
	public static final int BF_UPPER_CUT_ANGULAR_ANGLE[] = { 195, 255 };
	public static final int BF_UPPER_CUT_LOAFTED_ANGLE[] = { 70, 60, 40, 40, 30, 30, 30 };
	public static final int BF_UPPER_CUT_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int BF_LATE_CUT_ANGULAR_ANGLE[] = { 195, 255 };
	public static final int BF_LATE_CUT_LOAFTED_ANGLE[] = { 70, 60, 40, 40, 30, 30, 30 };
	/**
	 * The late-cut regions lack SIX, and column 1 is 0 in every weight row, for example
	 * 0+0+39+24+25+12+0=100 in the last row.
	 */
	public static final int BF_LATE_CUT_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int FF_SCOOP_ANGULAR_ANGLE[] = { 255, 285 };
	public static final int FF_SCOOP_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	/**
	 * Scoop regions use only THREE, FOUR, SIX and EDGE, so columns 4 (TWO) and 5 (ONE) are 0. Row
	 * 0 sums as 16+19+39+26=100, and the SIX weight rises from 16 to 24 while EDGE falls from 26
	 * to 10.
	 */
	public static final int FF_SCOOP_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, THREE, FOUR, SIX, FOUR, THREE, EDGE }, { EDGE, THREE, FOUR, SIX, FOUR, THREE, EDGE }, { EDGE, THREE, FOUR, SIX, FOUR, THREE, EDGE }, { EDGE, THREE, FOUR, SIX, FOUR, THREE, EDGE },
					{ EDGE, THREE, FOUR, SIX, FOUR, THREE, EDGE } },
			{ { 0, 16, 19, 39, 0, 0, 26 }, { 0, 18, 23, 37, 0, 0, 22 }, { 0, 20, 27, 35, 0, 0, 18 }, { 0, 22, 31, 33, 0, 0, 14 }, { 0, 24, 35, 31, 0, 0, 10 } } };

	public static final int FF_LEG_GLANCE_ANGULAR_ANGLE[] = { 285, 330 };
	public static final int FF_LEG_GLANCE_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_LEG_GLANCE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int BF_LEG_GLANCE_ANGULAR_ANGLE[] = { 285, 330 };
	public static final int BF_LEG_GLANCE_LOAFTED_ANGLE[] = { 1, 50, 40, 40, 30, 30, 30 };
	public static final int BF_LEG_GLANCE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int FF_PADDLE_SWEEP_ANGULAR_ANGLE[] = { 285, 330 };
	public static final int FF_PADDLE_SWEEP_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	/**
	 * The paddle-sweep and sweep tables are identical. Their regions lack SIX, and the weight on
	 * column 3 (THREE) grows by 6 per row, 25 to 49, which is the largest share in the last row.
	 */
	public static final int FF_PADDLE_SWEEP_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 0, 6, 25, 25, 28, 16 }, { 0, 0, 8, 31, 25, 24, 12 }, { 0, 0, 10, 37, 25, 20, 8 }, { 0, 0, 12, 43, 25, 16, 4 }, { 0, 0, 14, 49, 25, 12, 0 } } };

	public static final int FF_SWEEP_ANGULAR_ANGLE[] = { 330, 360 };
	public static final int FF_SWEEP_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_SWEEP_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 0, 6, 25, 25, 28, 16 }, { 0, 0, 8, 31, 25, 24, 12 }, { 0, 0, 10, 37, 25, 20, 8 }, { 0, 0, 12, 43, 25, 16, 4 }, { 0, 0, 14, 49, 25, 12, 0 } } };

	public static final int FF_SLOG_SWEEP_ANGULAR_ANGLE[] = { 330, 360 };
	public static final int FF_SLOG_SWEEP_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_SLOG_SWEEP_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int BF_HOOK_ANGULAR_ANGLE[] = { 330, 360 };
	public static final int BF_HOOK_LOAFTED_ANGLE[] = { 70, 60, 40, 40, 30, 30, 30 };
	public static final int BF_HOOK_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	/**
	 * Pull, slog pull, helicopter and both flicks all use the 0-45 range, the first band of the
	 * 0-360 tiling.
	 */
	public static final int BF_PULL_ANGULAR_ANGLE[] = { 0, 45 };
	public static final int BF_PULL_LOAFTED_ANGLE[] = { 70, 60, 40, 40, 30, 30, 30 };
	/**
	 * Pull weights favour column 4 (TWO) over the usual pattern: 31 to 39 across rows against 25
	 * elsewhere. SIX is absent and 0, and each row still sums to 100, for example 9+16+31+28+16.
	 */
	public static final int BF_PULL_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE } },
			{ { 0, 0, 9, 16, 31, 28, 16 }, { 0, 0, 13, 18, 33, 24, 12 }, { 0, 0, 17, 20, 35, 20, 8 }, { 0, 0, 21, 22, 37, 16, 4 }, { 0, 0, 25, 24, 39, 12, 0 } } };

	public static final int BF_SLOG_PULL_ANGULAR_ANGLE[] = { 0, 45 };
	public static final int BF_SLOG_PULL_LOAFTED_ANGLE[] = { 70, 60, 40, 40, 30, 30, 30 };
	public static final int BF_SLOG_PULL_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, SIX, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int FF_FLICK_ANGULAR_ANGLE[] = { 0, 45 };
	public static final int FF_FLICK_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int FF_FLICK_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int BF_HELICOPTER_ANGULAR_ANGLE[] = { 0, 45 };
	public static final int BF_HELICOPTER_LOAFTED_ANGLE[] = { 60, 60, 50, 50, 50, 50, 40 };
	/**
	 * The helicopter regions omit ONE, so column 5 is 0. TWO carries the most weight, 31 to 39,
	 * and SIX grows from 16 to 24, for example 16+9+28+31+0+16=100 in row 0.
	 */
	public static final int BF_HELICOPTER_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, TWO, THREE, FOUR, SIX, EDGE }, { EDGE, TWO, THREE, FOUR, SIX, EDGE }, { EDGE, TWO, THREE, FOUR, SIX, EDGE }, { EDGE, TWO, THREE, FOUR, SIX, EDGE },
					{ EDGE, TWO, THREE, FOUR, SIX, EDGE } },
			{ { 0, 16, 9, 28, 31, 0, 16 }, { 0, 18, 13, 24, 33, 0, 12 }, { 0, 20, 17, 20, 35, 0, 8 }, { 0, 22, 21, 16, 37, 0, 4 }, { 0, 24, 25, 12, 39, 0, 0 } } };

	public static final int BF_FLICK_ANGULAR_ANGLE[] = { 0, 45 };
	public static final int BF_FLICK_LOAFTED_ANGLE[] = { 60, 40, 40, 30, 30, 30, 30 };
	public static final int BF_FLICK_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE }, { EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE },
					{ EDGE, ONE, TWO, THREE, FOUR, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	public static final int FF_ON_DRIVE_ANGULAR_ANGLE[] = { 45, 75 };
	public static final int FF_ON_DRIVE_LOAFTED_ANGLE[] = { 70, 70, 60, 40, 40, 40, 40 };
	public static final int FF_ON_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, SIX, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 6, 9, 16, 25, 28, 16 }, { 0, 8, 13, 18, 25, 24, 12 }, { 0, 10, 17, 20, 25, 20, 8 }, { 0, 12, 21, 22, 25, 16, 4 }, { 0, 14, 25, 24, 25, 12, 0 } } };

	public static final int BF_ON_DRIVE_ANGULAR_ANGLE[] = { 45, 75 };
	/**
	 * The BF_ on-drive lofted values, 80, 80, 70, 50, 50, 50, 40, are the highest of any shot.
	 */
	public static final int BF_ON_DRIVE_LOAFTED_ANGLE[] = { 80, 80, 70, 50, 50, 50, 40 };
	public static final int BF_ON_DRIVE_BATCOLLIDER[][][] = {
			{ { 100 } },
			{ { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE }, { EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE },
					{ EDGE, ONE, FOUR, THREE, TWO, ONE, EDGE } },
			{ { 0, 0, 15, 16, 25, 28, 16 }, { 0, 0, 21, 18, 25, 24, 12 }, { 0, 0, 27, 20, 25, 20, 8 }, { 0, 0, 33, 22, 25, 16, 4 }, { 0, 0, 39, 24, 25, 12, 0 } } };

	/**
	 * Grid id lists per BF_ shot, all within 0 to 18. Several shots share ids, for example 7 for
	 * straight drive, off drive, pull and slog pull, so a grid id alone does not pick one shot.
	 */
	public static final int BF_UPPER_CUT_AVAILABLE_GRID[] = { 0, 1, 2 };
	public static final int BF_HOOK_AVAILABLE_GRID[] = { 3, 4 };
	public static final int BF_HELICOPTER_AVAILABLE_GRID[] = { 18 };
	public static final int BF_DEFENCE_AVAILABLE_GRID[] = { 8, 13 };
	public static final int BF_SQUARE_CUT_AVAILABLE_GRID[] = { 5, 6, 10 };
	public static final int BF_LATE_CUT_AVAILABLE_GRID[] = { 6, 10, 11 };
	public static final int BF_COVER_DRIVE_AVAILABLE_GRID[] = { 11 };
	public static final int BF_STRIGHT_DRIVE_AVAILABLE_GRID[] = { 7, 12 };
	public static final int BF_OFF_DRIVE_AVAILABLE_GRID[] = { 7, 12 };
	public static final int BF_ON_DRIVE_AVAILABLE_GRID[] = { 13 };
	public static final int BF_PULL_AVAILABLE_GRID[] = { 7, 8, 9 };
	public static final int BF_FLICK_AVAILABLE_GRID[] = { 13 };
	public static final int BF_LEG_GLANCE_AVAILABLE_GRID[] = { 14 };
	public static final int BF_SLOG_PULL_AVAILABLE_GRID[] = { 7, 8, 9 };

	/**
	 * FF_ grid ids lie within 15 to 24 and overlap the BF_ lists only at 18, which the BF_
	 * helicopter also uses.
	 */
	public static final int FF_COVER_DRIVE_AVAILABLE_GRID[] = { 16, 17, 21 };
	public static final int FF_STRIGHT_DRIVE_AVAILABLE_GRID[] = { 18, 23 };
	public static final int FF_SQUARE_DRIVE_AVAILABLE_GRID[] = { 15, 16, 20, 21 };
	public static final int FF_ON_DRIVE_AVAILABLE_GRID[] = { 18 };
	public static final int FF_OFF_DRIVE_AVAILABLE_GRID[] = { 17, 22 };
	public static final int FF_SCOOP_AVAILABLE_GRID[] = { 18, 23 };
	public static final int FF_REVERSE_SWEEP_AVAILABLE_GRID[] = { 22, 23 };
	public static final int FF_DEFENCE_AVAILABLE_GRID[] = { 18, 23 };
	public static final int FF_SWEEP_AVAILABLE_GRID[] = { 23, 24 };
	public static final int FF_SLOG_SWEEP_AVAILABLE_GRID[] = { 23, 24 };
	public static final int FF_LEG_GLANCE_AVAILABLE_GRID[] = { 19, 24 };
	public static final int FF_FLICK_AVAILABLE_GRID[] = { 18 };
	public static final int FF_PADDLE_SWEEP_AVAILABLE_GRID[] = { 23, 24 };
	/**
	 * Percentage per card, indexed by card and then by upgrade level.
	 */
	private static int[][] CARD_PERCENTAGE_AFTER_UPGRDE = { { 0, 25, 50, 75, 100 }, { 0, 25, 50, 75, 100 } };

	/**
	 * Looks up by card index first, then by level. With the default table, valid indexes are 0 to
	 * 1 for cards and 0 to 4 for levels, and level 2 gives 50. Any index outside the current
	 * table's bounds throws ArrayIndexOutOfBoundsException.
	 */
	public static int getCardPercentageAfterUpgrade(int cardIndex, int cardlevel) {
		return CARD_PERCENTAGE_AFTER_UPGRDE[cardIndex][cardlevel];
	}

	/**
	 * Replaces the whole table with the array passed in, storing that reference, so later changes
	 * to the caller's array show up in getCardPercentageAfterUpgrade. Passing null makes the next
	 * lookup throw NullPointerException.
	 */
	public static void set_CARD_UPGRDE_PERCENTAGE(int[][] cARD_PERCENTAGE_AFTER_UPGRDE) {
		CARD_PERCENTAGE_AFTER_UPGRDE = cARD_PERCENTAGE_AFTER_UPGRDE;
	}

	/**
	 * Maps a shot id to a fielder id. Ids 1-6, 26 and 27 give RIGHT_FIELDER (2); ids 7-17 and 23
	 * give LEFT_FIELDER (1); ids 18-22, 24 and 25 keep WICKET_KEEPER (0); and any other id,
	 * including 0 and negatives, gives -1. For example, 5 gives 2, 20 gives 0 and 28 gives -1.
	 */
	public static int getFielderPositionId(int shotId) {
		// The cases that only break rely on this starting value, WICKET_KEEPER, to be their
		// result.
		int fielderPositionId = WICKET_KEEPER;

		switch (shotId) {
		case 1: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 2: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 3: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 4: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 5: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 6: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 7: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 8: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 9: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 10: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 11: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 12: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 13: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 14: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 15: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 16: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 17: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		// These empty cases are what keep ids 18 to 22 at WICKET_KEEPER. Removing them would send
		// those ids to the default branch and return -1.
		case 18: {
			break;
		}
		case 19: {
			break;
		}
		case 20: {
			break;
		}
		case 21: {
			break;
		}
		case 22: {
			break;
		}
		// Id 23 is the only id after 17 that maps to LEFT_FIELDER. Its neighbours 22 and 24 both
		// give WICKET_KEEPER.
		case 23: {
			fielderPositionId = LEFT_FIELDER;
			break;
		}
		case 24: {
			break;
		}
		case 25: {
			break;
		}

		// Ids 26 and 27 map to RIGHT_FIELDER, like ids 1 to 6.
		case 26: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		case 27: {
			fielderPositionId = RIGHT_FIELDER;
			break;
		}
		// Any unlisted id gives -1, outside the 0 to 2 fielder range, so callers must check for it
		// before using the result as a fielder id.
		default: {
			fielderPositionId = -1;
			break;
		}
		}
		return fielderPositionId;
	}
	/**
	 * Takes element 0 of BF_UPPER_CUT_AVAILABLE_GRID, which is 0. It must stay below that array's
	 * declaration, because reading a later static field by its simple name here is an illegal
	 * forward reference. The value is copied once at class initialisation, so a later change to
	 * the array element does not update this field.
	 */
	public static final int BATTING_GRID_ID = BF_UPPER_CUT_AVAILABLE_GRID[0];
}
