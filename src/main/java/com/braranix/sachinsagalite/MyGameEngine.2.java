package com.braranix.sachinsagalite;
import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.serverReading.BatsmanDataReading;

import java.util.ArrayList;

public class MyGameEngine {

	ArrayList<Shots> availableShots;

	// Rebuilds the list of available batting shots, taking its values from
	// downloaded data when that data has been loaded and from the built-in
	// designer values otherwise.
	private void addShot() {

		// availableShots must already hold a list when this runs; clear() on a null field throws
		// NullPointerException. Clearing first lets addShot run again, for example after
		// downloaded data arrives, without the old 28 entries staying ahead of the new ones and
		// shifting every position by 28.
		availableShots.clear();

		// The flag is read once per call, so the list keeps whichever set of values was current at
		// that moment; addShot has to run again to pick up data that arrives later. Both branches
		// add the same 28 shots in the same order with the same leading arguments. A shot added,
		// removed or moved in one branch has to be matched in the other, or positions in the list
		// will differ depending on which branch ran.
		if (BatsmanDataReading.isIS_DATA_DOWNLOADED()) {
	
				// power bar downloded values
				Shots sh = null;
				// Entry 0 has no collision frame, grid, angles or collider, and its force is 0. It
				// sits at position 0 so that every later entry's second and fourth arguments equal
				// its list position. The cast gives the last null the static type int[][][], which
				// decides which constructor the call binds to if a bare null would fit more than
				// one.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(78), 0, 0, 0, null, null, null, null, 0,
						(int[][][]) null);
				availableShots.add(sh);
				// In every entry the second and fourth arguments equal the entry's list position,
				// 0 to 27. The third argument is 0 for every FF_ shot and 1 for every BF_ shot.
				// The string is read from the canvas vector at a fixed index and cast, so the
				// element there must be a String or the cast throws ClassCastException. Each
				// downloaded value comes from a BatsmanDataReading array at this shot's index
				// constant, so every such constant must lie within the length of all five arrays.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(42), 1, 1, 1,
						ShotIds.BF_PULL_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_PULL_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_PULL_INDEX]);
				availableShots.add(sh);
				// For every downloaded shot, the collider argument comes from PULL_BATCOLLIDER,
				// indexed by that shot's own index constant.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(43),
						2,
						1,
						2,
						ShotIds.BF_SLOG_PULL_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_SLOG_PULL_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_SLOG_PULL_INDEX]);
				availableShots.add(sh);
				// Paired FF_ and BF_ shots reuse one string index. This entry and the next both
				// read 44, and the pairs below do the same with 45 through 49 and with 56.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(44), 3, 0, 3,
						ShotIds.FF_FLICK_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.FF_FLICK_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_FLICK_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(44),
						4,
						1,
						4,
						ShotIds.BF_FLICK_COLLISION_FRAME_ID,
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_FLICK_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_FLICK_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(45), 5, 0, 5,
						ShotIds.FF_ON_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_ON_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_ON_DRIVE_INDEX], 
								BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_ON_DRIVE_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.FF_ON_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_ON_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(45), 6, 1, 6,
						ShotIds.BF_ON_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_ON_DRIVE_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_ON_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_ON_DRIVE_INDEX],
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_ON_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_ON_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(46), 7, 0, 7,
						ShotIds.FF_STRIGHT_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_STRIGHT_DRIVE_INDEX]);
				
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(46), 8, 1, 8,
						ShotIds.BF_STRIGHT_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_STRIGHT_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(47), 9, 0, 9,
						ShotIds.FF_DEFENCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_DEFENCE_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_DEFENCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_DEFENCE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.FF_DEFENCE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_DEFENCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(47), 10, 1, 10,
						ShotIds.BF_DEFENCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_DEFENCE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_DEFENCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_DEFENCE_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_DEFENCE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_DEFENCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(48), 11, 0, 11,
						ShotIds.FF_OFF_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_OFF_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_OFF_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_OFF_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_OFF_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_OFF_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(48), 12, 1, 12,
						ShotIds.BF_OFF_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_OFF_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_OFF_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_OFF_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.BF_OFF_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_OFF_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(49), 13, 0, 13,
						ShotIds.FF_COVER_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_COVER_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_COVER_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_COVER_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_COVER_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_COVER_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(49), 14, 1, 14,
						ShotIds.BF_COVER_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_COVER_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_COVER_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_COVER_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.BF_COVER_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_COVER_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(50), 15, 0, 15,
						ShotIds.FF_SQUARE_DRIVE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SQUARE_DRIVE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(51), 16, 1, 16,
						ShotIds.BF_SQUARE_CUT_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_SQUARE_CUT_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_SQUARE_CUT_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_SQUARE_CUT_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_SQUARE_CUT_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_SQUARE_CUT_INDEX]);
				availableShots.add(sh);
				// Here the string index jumps from 51 to 79, and the next entry goes back to 53,
				// so index 52 is never read by this method.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(79), 17, 0, 17,
						ShotIds.FF_REVERSE_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX],
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_REVERSE_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(53), 18, 1, 18,
						ShotIds.BF_UPPER_CUT_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_UPPER_CUT_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_UPPER_CUT_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_UPPER_CUT_INDEX],
								BatsmanDataReading.FORCES[BatsmanDataReading.BF_UPPER_CUT_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_UPPER_CUT_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(54), 19, 1, 19,
						ShotIds.BF_LATE_CUT_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_LATE_CUT_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_LATE_CUT_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_LATE_CUT_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_LATE_CUT_INDEX],
								BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_LATE_CUT_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(55), 20, 0, 20,
						ShotIds.FF_SCOOP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SCOOP_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SCOOP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SCOOP_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.FF_SCOOP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SCOOP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(56), 21, 0, 21,
						ShotIds.FF_LEG_GLANCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_LEG_GLANCE_INDEX],
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_LEG_GLANCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_LEG_GLANCE_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.FF_LEG_GLANCE_INDEX],
								BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_LEG_GLANCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(56), 22, 1, 22,
						ShotIds.BF_LEG_GLANCE_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_LEG_GLANCE_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_LEG_GLANCE_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_LEG_GLANCE_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_LEG_GLANCE_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_LEG_GLANCE_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(57), 23, 0, 23,
						ShotIds.FF_PADDLE_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX],
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_PADDLE_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(58), 24, 0, 24,
						ShotIds.FF_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SWEEP_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SWEEP_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(59), 25, 0, 25,
						ShotIds.FF_SLOG_SWEEP_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], 
								BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], 
								BatsmanDataReading.FORCES[BatsmanDataReading.FF_SLOG_SWEEP_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.FF_SLOG_SWEEP_INDEX]);
				availableShots.add(sh);
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(60), 26, 1, 26,
						ShotIds.BF_HOOK_COLLISION_FRAME_ID, BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_HOOK_INDEX], BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_HOOK_INDEX], 
								BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_HOOK_INDEX], BatsmanDataReading.FORCES[BatsmanDataReading.BF_HOOK_INDEX], BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_HOOK_INDEX]);
				availableShots.add(sh);
				// 258 is the highest string index read here, so the canvas vector must hold at
				// least 259 elements for this read to succeed.
				sh = new Shots((String) MyGameCanvas.getInstance().getVector()
						.elementAt(258), 
						27,
						1,
						27,
						ShotIds.BF_HELICOPTER_COLLISION_FRAME_ID, 
						BatsmanDataReading.AVAILABLE_GRID[BatsmanDataReading.BF_HELICOPTER_INDEX], 
						BatsmanDataReading.ANGULAR_ANGLE[BatsmanDataReading.BF_HELICOPTER_INDEX],
						BatsmanDataReading.LOAFTED_ANGLE[BatsmanDataReading.BF_HELICOPTER_INDEX], 
						BatsmanDataReading.FORCES[BatsmanDataReading.BF_HELICOPTER_INDEX],
						BatsmanDataReading.PULL_BATCOLLIDER[BatsmanDataReading.BF_HELICOPTER_INDEX]);
				availableShots.add(sh);
				
	
		} else {
			// power bar hardcoded values

			Shots sh = null;
			// These are the same 28 entries as in the downloaded branch, with the same strings,
			// positions and collision frames. Grids, angles and colliders come from
			// CricketBattingDesigner constants, and the force is a literal rather than a read from
			// FORCES.
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(78), 0, 0, 0, null, null, null, null, 0, (int[][][]) null);
			availableShots.add(sh);
			// Most shots use a force of 200. The exceptions are 190 for BF_FLICK; 150 for
			// BF_SQUARE_CUT, BF_UPPER_CUT and FF_SWEEP; 100 for FF_REVERSE_SWEEP; and 50 for
			// BF_LATE_CUT, FF_SCOOP, both leg glances and FF_PADDLE_SWEEP. A change to one of
			// these literals only takes effect when the downloaded-data flag is false at the time
			// addShot runs.
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(42), 1, 1, 1,
					ShotIds.BF_PULL_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_PULL_AVAILABLE_GRID,
					CricketBattingDesigner.BF_PULL_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_PULL_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_PULL_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(43),
					2,
					1,
					2,
					ShotIds.BF_SLOG_PULL_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_SLOG_PULL_AVAILABLE_GRID,
					CricketBattingDesigner.BF_SLOG_PULL_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_SLOG_PULL_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_SLOG_PULL_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(44), 3, 0, 3,
					ShotIds.FF_FLICK_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_FLICK_AVAILABLE_GRID,
					CricketBattingDesigner.FF_FLICK_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_FLICK_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_FLICK_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(44),
					4,
					1,
					4,
					ShotIds.BF_FLICK_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_FLICK_AVAILABLE_GRID,
					CricketBattingDesigner.BF_FLICK_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_FLICK_LOAFTED_ANGLE, 190,
					CricketBattingDesigner.BF_FLICK_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(45), 5, 0, 5,
					ShotIds.FF_ON_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_ON_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_ON_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_ON_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_ON_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(45), 6, 1, 6,
					ShotIds.BF_ON_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_ON_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_ON_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_ON_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_ON_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(46), 7, 0, 7,
					ShotIds.FF_STRIGHT_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_LOAFTED_ANGLE,
					200,
					CricketBattingDesigner.FF_STRIGHT_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(46), 8, 1, 8,
					ShotIds.BF_STRIGHT_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_LOAFTED_ANGLE,
					200,
					CricketBattingDesigner.BF_STRIGHT_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(47), 9, 0, 9,
					ShotIds.FF_DEFENCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_DEFENCE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_DEFENCE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_DEFENCE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_DEFENCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(47), 10, 1, 10,
					ShotIds.BF_DEFENCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_DEFENCE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_DEFENCE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_DEFENCE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_DEFENCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(48), 11, 0, 11,
					ShotIds.FF_OFF_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_OFF_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_OFF_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_OFF_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_OFF_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(48), 12, 1, 12,
					ShotIds.BF_OFF_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_OFF_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_OFF_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_OFF_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_OFF_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(49), 13, 0, 13,
					ShotIds.FF_COVER_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_COVER_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_COVER_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_COVER_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_COVER_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(49), 14, 1, 14,
					ShotIds.BF_COVER_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_COVER_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_COVER_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_COVER_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_COVER_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(50), 15, 0, 15,
					ShotIds.FF_SQUARE_DRIVE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SQUARE_DRIVE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SQUARE_DRIVE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SQUARE_DRIVE_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_SQUARE_DRIVE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(51), 16, 1, 16,
					ShotIds.BF_SQUARE_CUT_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_SQUARE_CUT_AVAILABLE_GRID,
					CricketBattingDesigner.BF_SQUARE_CUT_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_SQUARE_CUT_LOAFTED_ANGLE, 150,
					CricketBattingDesigner.BF_SQUARE_CUT_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(79), 17, 0, 17,
					ShotIds.FF_REVERSE_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_REVERSE_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_REVERSE_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_REVERSE_SWEEP_LOAFTED_ANGLE,
					100,
					CricketBattingDesigner.FF_REVERSE_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(53), 18, 1, 18,
					ShotIds.BF_UPPER_CUT_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_UPPER_CUT_AVAILABLE_GRID,
					CricketBattingDesigner.BF_UPPER_CUT_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_UPPER_CUT_LOAFTED_ANGLE, 150,
					CricketBattingDesigner.BF_UPPER_CUT_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(54), 19, 1, 19,
					ShotIds.BF_LATE_CUT_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_LATE_CUT_AVAILABLE_GRID,
					CricketBattingDesigner.BF_LATE_CUT_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_LATE_CUT_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.BF_LATE_CUT_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(55), 20, 0, 20,
					ShotIds.FF_SCOOP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SCOOP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SCOOP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SCOOP_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.FF_SCOOP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(56), 21, 0, 21,
					ShotIds.FF_LEG_GLANCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_LEG_GLANCE_AVAILABLE_GRID,
					CricketBattingDesigner.FF_LEG_GLANCE_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_LEG_GLANCE_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.FF_LEG_GLANCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(56), 22, 1, 22,
					ShotIds.BF_LEG_GLANCE_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_LEG_GLANCE_AVAILABLE_GRID,
					CricketBattingDesigner.BF_LEG_GLANCE_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_LEG_GLANCE_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.BF_LEG_GLANCE_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(57), 23, 0, 23,
					ShotIds.FF_PADDLE_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_PADDLE_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_PADDLE_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_PADDLE_SWEEP_LOAFTED_ANGLE, 50,
					CricketBattingDesigner.FF_PADDLE_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(58), 24, 0, 24,
					ShotIds.FF_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SWEEP_LOAFTED_ANGLE, 150,
					CricketBattingDesigner.FF_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(59), 25, 0, 25,
					ShotIds.FF_SLOG_SWEEP_COLLISION_FRAME_ID,
					CricketBattingDesigner.FF_SLOG_SWEEP_AVAILABLE_GRID,
					CricketBattingDesigner.FF_SLOG_SWEEP_ANGULAR_ANGLE,
					CricketBattingDesigner.FF_SLOG_SWEEP_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.FF_SLOG_SWEEP_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots((String) MyGameCanvas.getInstance().getVector()
					.elementAt(60), 26, 1, 26,
					ShotIds.BF_HOOK_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_HOOK_AVAILABLE_GRID,
					CricketBattingDesigner.BF_HOOK_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_HOOK_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_HOOK_BATCOLLIDER);
			availableShots.add(sh);
			sh = new Shots(
					(String) MyGameCanvas.getInstance().getVector()
							.elementAt(258),
					27,
					1,
					27,
					ShotIds.BF_HELICOPTER_COLLISION_FRAME_ID,
					CricketBattingDesigner.BF_HELICOPTER_AVAILABLE_GRID,
					CricketBattingDesigner.BF_HELICOPTER_ANGULAR_ANGLE,
					CricketBattingDesigner.BF_HELICOPTER_LOAFTED_ANGLE, 200,
					CricketBattingDesigner.BF_HELICOPTER_BATCOLLIDER);
			availableShots.add(sh);
		}

	}

}
