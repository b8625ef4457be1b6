/*
 * Loads per-bowler tuning values from the App42 collection named by Constant.BOWLER_TABLE into
 * public static arrays indexed by bowler id. loadData only starts the query. The callback later
 * allocates fresh six-slot arrays, fills them from each document's Bowlers array, and sets
 * IS_DATA_FETCHED once a document parses with no JSON error. Readers should check IS_DATA_FETCHED
 * first, since the arrays are null before the response and zero-filled for any id the data omits.
 */
package com.garlevel.serverReading;

import com.garlevel.exchangecard.Constant;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BowlerDataReading {
	/**
	 * Becomes true after a document's whole Bowlers array parses; nothing in this class sets it
	 * back to false.
	 */
	public static boolean IS_DATA_FETCHED = false;
	public static int BOWLER_MIN_SPEED[] = null;
	public static int BOWLER_MAX_SPEED[] = null;
	public static int BOWLER_MIN_SPIN_ANGLE[] = null;
	public static int BOWLER_MAX_SPIN_ANGLE[] = null;
	public static float BOWLING_VISUAL_SPEED[];
	public static float BOWLING_BOUNCE_SPEED[];
	public static int BOWLING_PITCH_AREA[][] = null;
	public static int BOWLER_UNLOCK_AT_LEVEL[];

	public static void loadData() {

		try {
			StorageService storageService = App42API.buildStorageService();
			String dbName = Constant.DB_NAME;
			String collectionName = Constant.BOWLER_TABLE;
			storageService.findAllDocuments(dbName, collectionName,
					new App42CallBack() {

						@Override
						public void onSuccess(Object arg0) {
							Storage storage = (Storage) arg0;
							ArrayList<Storage.JSONDocument> jsonDocList = storage
									.getJsonDocList();

							// The arrays are reallocated on each successful response, so BOWLER_ID
							// values must lie in 0 to 5; a larger id indexes past the end.
							BOWLER_UNLOCK_AT_LEVEL = new int[6];
							BOWLER_MIN_SPEED = new int[6];

							BOWLER_MAX_SPEED = new int[6];
							BOWLER_MIN_SPIN_ANGLE = new int[6];
							BOWLER_MAX_SPIN_ANGLE = new int[6];
							BOWLING_VISUAL_SPEED = new float[6];
							BOWLING_BOUNCE_SPEED = new float[6];
							BOWLING_PITCH_AREA = new int[6][];

							
							for (Storage.JSONDocument jsonDoc : jsonDocList) {
								try {
									JSONArray bowlersArray = new JSONObject(jsonDoc.getJsonDoc()).getJSONArray("Bowlers");
									for(int i=0;i<bowlersArray.length();i++){
										JSONObject bowlerObject = (JSONObject) bowlersArray.get(i);
										int id = bowlerObject.getInt("BOWLER_ID");
										BOWLER_UNLOCK_AT_LEVEL[id] = bowlerObject.getInt("BOWLER_UNLOCK_AT_LEVEL");
										BOWLER_MIN_SPEED[id] = bowlerObject.getInt("BOWLER_MIN_SPEED");
										BOWLER_MAX_SPEED[id] = bowlerObject.getInt("BOWLER_MAX_SPEED");
										BOWLER_MIN_SPIN_ANGLE[id] = bowlerObject.getInt("BOWLER_MIN_SPIN_ANGLE");
										BOWLER_MAX_SPIN_ANGLE[id] = bowlerObject.getInt("BOWLER_MAX_SPIN_ANGLE");
										// The JSON doubles are narrowed to float to fit the float
										// arrays, so precision beyond float is dropped.
										BOWLING_VISUAL_SPEED[id] = Double.valueOf(bowlerObject.getDouble("BOWLER_VISUAL_SPEED")).floatValue();
										BOWLING_BOUNCE_SPEED[id] = Double.valueOf(bowlerObject.getDouble("BOWLER_BOUNCE_SPEED")).floatValue();
										// Each bowler's pitch area is a flat int list whose length
										// can differ per bowler, which is why BOWLING_PITCH_AREA
										// is jagged.
										JSONArray gridArray = bowlerObject.getJSONArray("BOWLER_BOWLING_PITCH_AREA");
										BOWLING_PITCH_AREA[id] = new int[gridArray.length()];
										String Str = null;
										for(int j=0;j<BOWLING_PITCH_AREA[id].length;j++){
											BOWLING_PITCH_AREA[id][j] = gridArray.getInt(j);
											Str =Str+","+BOWLING_PITCH_AREA[id][j];
										}
									}
									// Reached only when every bowler in this document parsed; a
									// JSONException part-way keeps the ids already written but
									// leaves the flag unchanged for this document.
									IS_DATA_FETCHED=true;
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}

						}

						@Override
						public void onException(Exception arg0) {

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
