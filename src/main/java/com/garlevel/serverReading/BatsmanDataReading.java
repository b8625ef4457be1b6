/*
 * Holds five public tables of batting-shot tuning, each indexed by shot, that start out as the
 * CricketBattingDesigner defaults. loadData asks App42 storage for every document in the table,
 * and on success readShot parses each shot entry and swaps in its new values. IS_DATA_DOWNLOADED
 * reports whether at least one document has been applied in full. The request is asynchronous, so
 * until the callback runs, readers of the tables see the built-in values.
 */
package com.garlevel.serverReading;

import com.garlevel.designer.CricketBattingDesigner;
import com.garlevel.exchangecard.Constant;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server override of the batting-shot tuning, read from the App42 collection "BatsmanDesignerTable".
 * Every array is indexed by the *_INDEX constants and starts out holding the CricketBattingDesigner
 * values, so a document only needs the shots it changes. Document format:
 * {"Shots":[{"SHOT_ID":0..26, "AVAILABLE_GRID":[grid ids], "ANGULAR_ANGLE":[lo,hi],
 * "LOAFTED_ANGLE":[7 values, MISS..EDGE], "FORCES":int, "BATCOLLIDER":[[[100]],[[regions]...],[[weights]...]]}]}
 */
public class BatsmanDataReading {

	/**
	 * The 27 ids from 0 to 26 follow the order of the entries in each table below. SHOT_ID in a
	 * server document uses the same numbering.
	 */
	public static final int BF_PULL_INDEX = 0;
	public static final int BF_SLOG_PULL_INDEX = 1;
	public static final int FF_FLICK_INDEX = 2;
	public static final int BF_FLICK_INDEX = 3;
	public static final int FF_ON_DRIVE_INDEX = 4;
	public static final int BF_ON_DRIVE_INDEX = 5;
	public static final int FF_STRIGHT_DRIVE_INDEX = 6;
	public static final int BF_STRIGHT_DRIVE_INDEX = 7;
	public static final int FF_DEFENCE_INDEX = 8;
	public static final int BF_DEFENCE_INDEX = 9;
	public static final int FF_OFF_DRIVE_INDEX = 10;
	public static final int BF_OFF_DRIVE_INDEX = 11;
	public static final int FF_COVER_DRIVE_INDEX = 12;
	public static final int BF_COVER_DRIVE_INDEX = 13;
	public static final int FF_SQUARE_DRIVE_INDEX = 14;
	public static final int BF_SQUARE_CUT_INDEX = 15;
	public static final int FF_REVERSE_SWEEP_INDEX = 16;
	public static final int BF_UPPER_CUT_INDEX = 17;
	public static final int BF_LATE_CUT_INDEX = 18;
	public static final int FF_SCOOP_INDEX = 19;
	public static final int FF_LEG_GLANCE_INDEX = 20;
	public static final int BF_LEG_GLANCE_INDEX = 21;
	public static final int FF_PADDLE_SWEEP_INDEX = 22;
	public static final int FF_SWEEP_INDEX = 23;
	public static final int FF_SLOG_SWEEP_INDEX = 24;
	public static final int BF_HOOK_INDEX = 25;
	public static final int BF_HELICOPTER_INDEX = 26;

	/**
	 * Each element starts as a reference to a CricketBattingDesigner array. readShot swaps in a
	 * new array reference for the shot and never writes into the old array, so
	 * CricketBattingDesigner's own fields keep their values.
	 */
	public static int AVAILABLE_GRID[][] = {
			CricketBattingDesigner.BF_PULL_AVAILABLE_GRID, CricketBattingDesigner.BF_SLOG_PULL_AVAILABLE_GRID,
			CricketBattingDesigner.FF_FLICK_AVAILABLE_GRID, CricketBattingDesigner.BF_FLICK_AVAILABLE_GRID,
			CricketBattingDesigner.FF_ON_DRIVE_AVAILABLE_GRID, CricketBattingDesigner.BF_ON_DRIVE_AVAILABLE_GRID,
			CricketBattingDesigner.FF_STRIGHT_DRIVE_AVAILABLE_GRID, CricketBattingDesigner.BF_STRIGHT_DRIVE_AVAILABLE_GRID,
			CricketBattingDesigner.FF_DEFENCE_AVAILABLE_GRID, CricketBattingDesigner.BF_DEFENCE_AVAILABLE_GRID,
			CricketBattingDesigner.FF_OFF_DRIVE_AVAILABLE_GRID, CricketBattingDesigner.BF_OFF_DRIVE_AVAILABLE_GRID,
			CricketBattingDesigner.FF_COVER_DRIVE_AVAILABLE_GRID, CricketBattingDesigner.BF_COVER_DRIVE_AVAILABLE_GRID,
			CricketBattingDesigner.FF_SQUARE_DRIVE_AVAILABLE_GRID, CricketBattingDesigner.BF_SQUARE_CUT_AVAILABLE_GRID,
			CricketBattingDesigner.FF_REVERSE_SWEEP_AVAILABLE_GRID, CricketBattingDesigner.BF_UPPER_CUT_AVAILABLE_GRID,
			CricketBattingDesigner.BF_LATE_CUT_AVAILABLE_GRID, CricketBattingDesigner.FF_SCOOP_AVAILABLE_GRID,
			CricketBattingDesigner.FF_LEG_GLANCE_AVAILABLE_GRID, CricketBattingDesigner.BF_LEG_GLANCE_AVAILABLE_GRID,
			CricketBattingDesigner.FF_PADDLE_SWEEP_AVAILABLE_GRID, CricketBattingDesigner.FF_SWEEP_AVAILABLE_GRID,
			CricketBattingDesigner.FF_SLOG_SWEEP_AVAILABLE_GRID, CricketBattingDesigner.BF_HOOK_AVAILABLE_GRID,
			CricketBattingDesigner.BF_HELICOPTER_AVAILABLE_GRID };

	public static int ANGULAR_ANGLE[][] = {
			CricketBattingDesigner.BF_PULL_ANGULAR_ANGLE, CricketBattingDesigner.BF_SLOG_PULL_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_FLICK_ANGULAR_ANGLE, CricketBattingDesigner.BF_FLICK_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_ON_DRIVE_ANGULAR_ANGLE, CricketBattingDesigner.BF_ON_DRIVE_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_STRIGHT_DRIVE_ANGULAR_ANGLE, CricketBattingDesigner.BF_STRIGHT_DRIVE_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_DEFENCE_ANGULAR_ANGLE, CricketBattingDesigner.BF_DEFENCE_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_OFF_DRIVE_ANGULAR_ANGLE, CricketBattingDesigner.BF_OFF_DRIVE_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_COVER_DRIVE_ANGULAR_ANGLE, CricketBattingDesigner.BF_COVER_DRIVE_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_SQUARE_DRIVE_ANGULAR_ANGLE, CricketBattingDesigner.BF_SQUARE_CUT_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_REVERSE_SWEEP_ANGULAR_ANGLE, CricketBattingDesigner.BF_UPPER_CUT_ANGULAR_ANGLE,
			CricketBattingDesigner.BF_LATE_CUT_ANGULAR_ANGLE, CricketBattingDesigner.FF_SCOOP_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_LEG_GLANCE_ANGULAR_ANGLE, CricketBattingDesigner.BF_LEG_GLANCE_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_PADDLE_SWEEP_ANGULAR_ANGLE, CricketBattingDesigner.FF_SWEEP_ANGULAR_ANGLE,
			CricketBattingDesigner.FF_SLOG_SWEEP_ANGULAR_ANGLE, CricketBattingDesigner.BF_HOOK_ANGULAR_ANGLE,
			CricketBattingDesigner.BF_HELICOPTER_ANGULAR_ANGLE };

	public static int LOAFTED_ANGLE[][] = {
			CricketBattingDesigner.BF_PULL_LOAFTED_ANGLE, CricketBattingDesigner.BF_SLOG_PULL_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_FLICK_LOAFTED_ANGLE, CricketBattingDesigner.BF_FLICK_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_ON_DRIVE_LOAFTED_ANGLE, CricketBattingDesigner.BF_ON_DRIVE_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_STRIGHT_DRIVE_LOAFTED_ANGLE, CricketBattingDesigner.BF_STRIGHT_DRIVE_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_DEFENCE_LOAFTED_ANGLE, CricketBattingDesigner.BF_DEFENCE_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_OFF_DRIVE_LOAFTED_ANGLE, CricketBattingDesigner.BF_OFF_DRIVE_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_COVER_DRIVE_LOAFTED_ANGLE, CricketBattingDesigner.BF_COVER_DRIVE_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_SQUARE_DRIVE_LOAFTED_ANGLE, CricketBattingDesigner.BF_SQUARE_CUT_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_REVERSE_SWEEP_LOAFTED_ANGLE, CricketBattingDesigner.BF_UPPER_CUT_LOAFTED_ANGLE,
			CricketBattingDesigner.BF_LATE_CUT_LOAFTED_ANGLE, CricketBattingDesigner.FF_SCOOP_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_LEG_GLANCE_LOAFTED_ANGLE, CricketBattingDesigner.BF_LEG_GLANCE_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_PADDLE_SWEEP_LOAFTED_ANGLE, CricketBattingDesigner.FF_SWEEP_LOAFTED_ANGLE,
			CricketBattingDesigner.FF_SLOG_SWEEP_LOAFTED_ANGLE, CricketBattingDesigner.BF_HOOK_LOAFTED_ANGLE,
			CricketBattingDesigner.BF_HELICOPTER_LOAFTED_ANGLE };

	/**
	 * Unlike the other tables, this one holds copies of int values, so an override here does not
	 * touch CricketBattingDesigner at all.
	 */
	public static int FORCES[] = {
			CricketBattingDesigner.BF_PULL_FORCES, CricketBattingDesigner.BF_SLOG_PULL_FORCES,
			CricketBattingDesigner.FF_FLICK_FORCES, CricketBattingDesigner.BF_FLICK_FORCES,
			CricketBattingDesigner.FF_ON_DRIVE_FORCES, CricketBattingDesigner.BF_ON_DRIVE_FORCES,
			CricketBattingDesigner.FF_STRIGHT_DRIVE_FORCES, CricketBattingDesigner.BF_STRIGHT_DRIVE_FORCES,
			CricketBattingDesigner.FF_DEFENCE_FORCES, CricketBattingDesigner.BF_DEFENCE_FORCES,
			CricketBattingDesigner.FF_OFF_DRIVE_FORCES, CricketBattingDesigner.BF_OFF_DRIVE_FORCES,
			CricketBattingDesigner.FF_COVER_DRIVE_FORCES, CricketBattingDesigner.BF_COVER_DRIVE_FORCES,
			CricketBattingDesigner.FF_SQUARE_DRIVE_FORCES, CricketBattingDesigner.BF_SQUARE_CUT_FORCES,
			CricketBattingDesigner.FF_REVERSE_SWEEP_FORCES, CricketBattingDesigner.BF_UPPER_CUT_FORCES,
			CricketBattingDesigner.BF_LATE_CUT_FORCES, CricketBattingDesigner.FF_SCOOP_FORCES,
			CricketBattingDesigner.FF_LEG_GLANCE_FORCES, CricketBattingDesigner.BF_LEG_GLANCE_FORCES,
			CricketBattingDesigner.FF_PADDLE_SWEEP_FORCES, CricketBattingDesigner.FF_SWEEP_FORCES,
			CricketBattingDesigner.FF_SLOG_SWEEP_FORCES, CricketBattingDesigner.BF_HOOK_FORCES,
			CricketBattingDesigner.BF_HELICOPTER_FORCES };

	/**
	 * Indexed by all 27 shots. Each element holds the three collider levels that readShot builds
	 * from BATCOLLIDER.
	 */
	public static int PULL_BATCOLLIDER[][][][] = {
			CricketBattingDesigner.BF_PULL_BATCOLLIDER, CricketBattingDesigner.BF_SLOG_PULL_BATCOLLIDER,
			CricketBattingDesigner.FF_FLICK_BATCOLLIDER, CricketBattingDesigner.BF_FLICK_BATCOLLIDER,
			CricketBattingDesigner.FF_ON_DRIVE_BATCOLLIDER, CricketBattingDesigner.BF_ON_DRIVE_BATCOLLIDER,
			CricketBattingDesigner.FF_STRIGHT_DRIVE_BATCOLLIDER, CricketBattingDesigner.BF_STRIGHT_DRIVE_BATCOLLIDER,
			CricketBattingDesigner.FF_DEFENCE_BATCOLLIDER, CricketBattingDesigner.BF_DEFENCE_BATCOLLIDER,
			CricketBattingDesigner.FF_OFF_DRIVE_BATCOLLIDER, CricketBattingDesigner.BF_OFF_DRIVE_BATCOLLIDER,
			CricketBattingDesigner.FF_COVER_DRIVE_BATCOLLIDER, CricketBattingDesigner.BF_COVER_DRIVE_BATCOLLIDER,
			CricketBattingDesigner.FF_SQUARE_DRIVE_BATCOLLIDER, CricketBattingDesigner.BF_SQUARE_CUT_BATCOLLIDER,
			CricketBattingDesigner.FF_REVERSE_SWEEP_BATCOLLIDER, CricketBattingDesigner.BF_UPPER_CUT_BATCOLLIDER,
			CricketBattingDesigner.BF_LATE_CUT_BATCOLLIDER, CricketBattingDesigner.FF_SCOOP_BATCOLLIDER,
			CricketBattingDesigner.FF_LEG_GLANCE_BATCOLLIDER, CricketBattingDesigner.BF_LEG_GLANCE_BATCOLLIDER,
			CricketBattingDesigner.FF_PADDLE_SWEEP_BATCOLLIDER, CricketBattingDesigner.FF_SWEEP_BATCOLLIDER,
			CricketBattingDesigner.FF_SLOG_SWEEP_BATCOLLIDER, CricketBattingDesigner.BF_HOOK_BATCOLLIDER,
			CricketBattingDesigner.BF_HELICOPTER_BATCOLLIDER };

	/**
	 * Written on the App42 callback thread and read from other threads, so it is volatile and each
	 * read sees the latest write.
	 */
	private static volatile boolean IS_DATA_DOWNLOADED = false;

	public static boolean isIS_DATA_DOWNLOADED() {
		return IS_DATA_DOWNLOADED;
	}

	/**
	 * Returns as soon as the request is sent. The tables change later, on the callback thread, one
	 * document at a time.
	 */
	public static void loadData() {
		try {
			StorageService storageService = App42API.buildStorageService();
			// Reads every document in the collection, not just one. Each document may override any
			// number of shots.
			storageService.findAllDocuments(Constant.DB_NAME, "BatsmanDesignerTable", new App42CallBack() {

				@Override
				public void onSuccess(Object arg0) {
					ArrayList<Storage.JSONDocument> jsonDocList = ((Storage) arg0).getJsonDocList();
					// Documents are applied in order; a shot that fails to parse keeps its earlier
					// values and the rest of that document is skipped.
					for (Storage.JSONDocument jsonDoc : jsonDocList) {
						try {
							// A document without a "Shots" array, or with text that is not JSON,
							// throws here and is skipped as a whole.
							JSONArray shots = new JSONObject(jsonDoc.getJsonDoc()).getJSONArray("Shots");
							for (int i = 0; i < shots.length(); i++) {
								// Shots stored before a failing shot stay in place, because each
								// readShot writes its shot before the loop moves on.
								readShot(shots.getJSONObject(i));
							}
							// Reached only when every shot of this document parsed, and a document
							// with an empty Shots array also reaches it. Once set, nothing in the
							// shown code clears it.
							IS_DATA_DOWNLOADED = true;
						} catch (JSONException e) {
							// A bad document is only logged, and the loop goes on to the next one.
							e.printStackTrace();
						}
					}
				}

				// A failed request keeps the built-in values and the flag as they were.
				@Override
				public void onException(Exception arg0) {
				}
			});
		} catch (Exception e) {
			// Failures that happen while building the service or sending the request are only
			// logged, so the built-in values stay.
			e.printStackTrace();
		}
	}

	/**
	 * Parses a whole shot before storing it, so the engine never sees a half-updated entry.
	 */
	private static void readShot(JSONObject shot) throws JSONException {
		int id = shot.getInt("SHOT_ID");
		// The range comes from the table length, 27, so an id of 27 or any negative id throws
		// before anything is read or stored.
		if (id < 0 || id >= FORCES.length) {
			throw new JSONException("SHOT_ID out of range: " + id);
		}
		// A shot may have any number of grid ids, including none.
		int[] grid = toIntArray(shot.getJSONArray("AVAILABLE_GRID"), -1);
		// Exactly two values, the low and high bound. Three values such as [10, 20, 30] throw.
		int[] angular = toIntArray(shot.getJSONArray("ANGULAR_ANGLE"), 2);
		// Exactly seven values. Any other count rejects the whole shot.
		int[] lofted = toIntArray(shot.getJSONArray("LOAFTED_ANGLE"), 7);
		int force = shot.getInt("FORCES");
		JSONArray levels = shot.getJSONArray("BATCOLLIDER");
		// The level count is checked before any level is parsed, so a short or long BATCOLLIDER
		// changes nothing.
		if (levels.length() != 3) {
			throw new JSONException("BATCOLLIDER needs 3 levels");
		}
		int[][][] collider = new int[3][][];
		for (int l = 0; l < 3; l++) {
			JSONArray rows = levels.getJSONArray(l);
			// Each level may hold any number of rows, and each row any number of values. Only the
			// count of levels is fixed.
			collider[l] = new int[rows.length()][];
			for (int r = 0; r < rows.length(); r++) {
				collider[l][r] = toIntArray(rows.getJSONArray(r), -1);
			}
		}
		// Every field was parsed above, so any exception has already left this shot's five table
		// entries as they were. The five stores below then run with no further checks.
		AVAILABLE_GRID[id] = grid;
		ANGULAR_ANGLE[id] = angular;
		LOAFTED_ANGLE[id] = lofted;
		FORCES[id] = force;
		PULL_BATCOLLIDER[id] = collider;
	}

	// length -1 accepts any length.
	private static int[] toIntArray(JSONArray array, int length) throws JSONException {
		// Passing -1 turns the length check off. Any other value must match exactly: for example,
		// 2 against a three-value array throws with the message "expected 2 values, got 3".
		if (length != -1 && array.length() != length) {
			throw new JSONException("expected " + length + " values, got " + array.length());
		}
		int[] values = new int[array.length()];
		for (int i = 0; i < values.length; i++) {
			// A value that getInt cannot read as a number throws JSONException, and that rejects
			// the whole shot that called this method.
			values[i] = array.getInt(i);
		}
		return values;
	}
}
