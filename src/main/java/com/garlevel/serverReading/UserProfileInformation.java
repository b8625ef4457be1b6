/*
 * Keeps one player's profile in an App42 storage collection, keyed by the userID1 field, in step
 * with the game's static state. userID1 and a stored-successfully flag persist locally through
 * GlobalStorage. loadUserInfo looks up the document by userID1 and copies its coins, card arrays,
 * XP, bucket tables and unlock flags into GameCards, ShopConstants and CardUpgradeDesigner. If the
 * lookup fails with error code 2601, createUser builds a document from current game state and
 * inserts it. updateUser builds the same document and replaces the stored one.
 */
package com.garlevel.serverReading;

import com.garlevel.designer.CardUpgradeDesigner;
import com.garlevel.exchangecard.Constant;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.leaderboard.LeaderboardImplementer;
import com.braranix.sachinsagalite.GameCards;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42Exception;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileInformation {
	/**
	 * Created lazily by getInstance; the private constructor means this is the only instance.
	 */
	private static UserProfileInformation instance;
	/**
	 * Both the lookup and the update match on this value, so it must be set by setUserID1 or
	 * restored by loadRms before loadUserInfo or updateUser runs.
	 */
	private static String userID1 = "";
	private static String UserID1_Key = "userID1";
	static int totalScore;
	/**
	 * True only when the fetched document supplied totalRuns; checkForData then saves that value
	 * as the run total.
	 */
	static boolean isCheckWithBackWord = false;

	public static String collectionName = "UserProfileData";
	public static String collectedCoinsKey = "collectedCoins";
	public static String cardLevelKey = "cardLevel";
	public static String cardCountKey = "cardCount";
	public static String storeCardCostKey = "storeCardCost";
	public static String totalRunsKey = "totalRuns";
	public static String totalXpKey = "totalXp";

	public static String unlockedCard = "IS_CARD_UNLOCK";
	public static String unlockCardBucket = "BUCKET_CONTAINING_SHOTS";
	public static String bucketValue = "BUCKET_UNLOCK_AT_XP_LEVEL";
	public static String currentXpLevelKey = "currentXpLevel";
	public static String deviceIDKey = "deviceID";
	public static String currentXpLevelIncrementalValueKey = "currentXpLevelIncrValue";
	

	/**
	 * Filled by loadUserInfo and applied by checkForData; these hold the last fetched document's
	 * values.
	 */
	private static int collectedCoin = 0;
	private static int sessionKey = 0;
	private static int[] cardCurrentLevel;
	private static int[] cardCurrentCount;
	private static int[] storebasicCost;
	/**
	 * Fixed at 5 rows of 3; stored bucket tables are copied into this shape in place, so a
	 * document's nested arrays must fit within it.
	 */
	static int[][] cardUnlockBucket = new int[5][3];
	static int[][] BUCKET_UNLOCK_at_xp = new int[5][3];
	/**
	 * Sized from GameCards' unlock array when the class loads, so the stored unlock list may hold
	 * at most that many entries.
	 */
	static boolean[] unlockedCardAra = new boolean[GameCards.getIS_CARD_UNLOCK().length];
	private int currentFBScore;

	private int tempCardIndexc;
	private boolean DataStoredSuccessfully = false;
	private String DataStoredSuccessfully_Key = "DataStoredSuccessfully";

	/**
	 * The argument only becomes MyGameCanvas.totalRuns before the score is saved; the
	 * currentFBScore field is not written, so the effect matches saveScore.
	 */
	public void setCurrentFBScore(int currentFBScore) {
		MyGameCanvas.totalRuns = currentFBScore;
		MyGameCanvas.saveSocre();
	}

	public static UserProfileInformation getInstance() {
		if (instance == null) {
			instance = new UserProfileInformation();
		}
		return instance;
	}

	private UserProfileInformation() {
		
	}

	public void load() {
		loadRms();

	}

	/**
	 * Each key is read only when GlobalStorage returns non-null, so a first run leaves userID1 and
	 * the flag at their defaults.
	 */
	public void loadRms() {

		if (GlobalStorage.getInstance().getValue(UserID1_Key) != null) {
			userID1 = (String) GlobalStorage.getInstance().getValue(
					UserID1_Key);
		}
		if (GlobalStorage.getInstance().getValue(DataStoredSuccessfully_Key) != null) {
			setDataStoredSuccessfully((Boolean) GlobalStorage.getInstance().getValue(
					DataStoredSuccessfully_Key));
		}
	}

	/**
	 * Called from setUserID1 so the ID survives a restart and loadRms can restore it.
	 */
	private static void saveuserID1Key() {
		GlobalStorage.getInstance().addValue(UserID1_Key, userID1);
	}

	/**
	 * Writes only the stored-successfully flag; userID1 is saved separately by setUserID1.
	 */
	public void saveRms() {
		GlobalStorage.getInstance().addValue(DataStoredSuccessfully_Key,
				isDataStoredSuccessfully());
	}

	public static String getUserID1() {
		return userID1;
	}

	public static void setUserID1(String facebookID) {
		UserProfileInformation.userID1 = facebookID;
		saveuserID1Key();		
	}

	public boolean isDataStoredSuccessfully() {
		return DataStoredSuccessfully;
	}

	public void setDataStoredSuccessfully(boolean dataStoredSuccessfully) {
		DataStoredSuccessfully = dataStoredSuccessfully;
	}

	/**
	 * The query is asynchronous: this method returns at once, and the game state changes later
	 * inside onSuccess.
	 */
	public void loadUserInfo() {
		try {
			String dbName = Constant.DB_NAME;
			StorageService storageService = App42API.buildStorageService();

			// Finds every document in the collection whose userID1 field equals the current
			// userID1.
			storageService.findDocumentByKeyValue(dbName, collectionName,
					UserID1_Key, userID1, new App42CallBack() {

						@Override
						public void onSuccess(Object response) {
							// A successful lookup shows the profile exists remotely, so the flag
							// is set and saved once.
							if (!isDataStoredSuccessfully()) {
								setDataStoredSuccessfully(true);
								saveRms();
							}
							Storage storage = (Storage) response;
							ArrayList<Storage.JSONDocument> jsonDocList = storage
									.getJsonDocList();
							// Each matching document is applied in turn, so with duplicates the
							// last one's values win.
							for (Storage.JSONDocument jsonDoc : jsonDocList) {
								try {
									JSONObject jsonObject = new JSONObject(
											jsonDoc.getJsonDoc());

									// The cast needs the stored value to come back as an Integer,
									// as it does when createUser or updateUser wrote a Java int.
									sessionKey = (Integer) jsonObject
											.get(MyGameCanvas.sessionCountKey);
									collectedCoin = (Integer) jsonObject
											.get(collectedCoinsKey);
									JSONArray tempArr = jsonObject
											.getJSONArray(cardLevelKey);
									cardCurrentLevel = new int[tempArr.length()];
									for (int j = 0; j < tempArr.length(); j++) {
										cardCurrentLevel[j] = tempArr.getInt(j);
									}
									
									tempArr = jsonObject.getJSONArray(cardCountKey);
									
									cardCurrentCount = new int[tempArr
											.length()];
									
									for (int j = 0; j < tempArr.length(); j++) {
										cardCurrentCount[j] = tempArr.getInt(j);
									}

									tempArr = jsonObject
											.getJSONArray(storeCardCostKey);
									storebasicCost = new int[tempArr.length()];
									for (int j = 0; j < tempArr.length(); j++) {
										storebasicCost[j] = tempArr.getInt(j);
									}
									// XP and XP level come straight from the document; the stored
									// incrementer value is not read back.
									ShopConstants
											.setXP((Integer) jsonObject
													.get(totalXpKey));
									int currentXpLevel = (Integer) jsonObject
											.get(currentXpLevelKey);

									ShopConstants
											.setXP_LEVEL(currentXpLevel);
									
									// The incrementer is derived from the level, with a floor of
									// 1: level 0 or 1 gives 1, level 4 gives 4.
									if(ShopConstants.getXpLevel() <= 1){
										CardUpgradeDesigner.setCURRENT_XP_LEVEL_INCREMENTER_VALUE(1);
									}else{
										CardUpgradeDesigner.setCURRENT_XP_LEVEL_INCREMENTER_VALUE(ShopConstants.getXpLevel());
									}									

									JSONArray BUCKET_CONTAINING_SHOTSarray = jsonObject
											.getJSONArray(unlockCardBucket);
									// Row i of the stored bucket array goes into row i of
									// cardUnlockBucket, column by column, before the whole table
									// is handed to GameCards.
									for (int i = 0; i < BUCKET_CONTAINING_SHOTSarray
											.length(); i++) {
										
										JSONArray bucketArray = BUCKET_CONTAINING_SHOTSarray.getJSONArray(i);
										for (int j = 0; j < bucketArray.length(); j++) {
											cardUnlockBucket[i][j] = bucketArray
													.getInt(j);									
										}
									}
									
									GameCards.setBUCKET_CONTAINING_SHOTS(cardUnlockBucket);									

									JSONArray BUCKET_UNLOCK_at_xp_levelarray = jsonObject
											.getJSONArray(bucketValue);
									for (int i = 0; i < BUCKET_UNLOCK_at_xp_levelarray
											.length(); i++) {
										JSONArray bucketUnlockXpAray = BUCKET_UNLOCK_at_xp_levelarray.getJSONArray(i);
										for (int k = 0; k < bucketUnlockXpAray.length(); k++) {
											BUCKET_UNLOCK_at_xp[i][k]= (Integer) bucketUnlockXpAray
													.get(k);
										}
									}	
									GameCards.setBUCKET_UNLOCK_AT_XP_LEVEL(BUCKET_UNLOCK_at_xp);									

									// Entries beyond the stored list keep their earlier values in
									// unlockedCardAra.
									JSONArray unlockedCardarray = jsonObject
											.getJSONArray(unlockedCard);
									for (int i = 0; i < unlockedCardarray
											.length(); i++) {
										unlockedCardAra[i] = unlockedCardarray.getBoolean(i);
									}
									GameCards.setIS_CARD_UNLOCK(unlockedCardAra);
									// older profiles may lack the runs total; fall back to the leaderboard
									try {
										// Set before getInt so it stays true only when the read
										// does not throw; the catch resets it.
										isCheckWithBackWord = true;
										totalScore = jsonObject.getInt(totalRunsKey);
									} catch (Exception e) {
										isCheckWithBackWord = false;
										LeaderboardImplementer.getInstance().getLeaderBoardScore();
									}
									
									// Runs after every array is parsed, so the coin and card
									// setters see this document's values together.
									checkForData();										

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onException(Exception error) {
							// The cast assumes the SDK reports failures as App42Exception. Any
							// other error code is logged without retry.
							App42Exception exception = (App42Exception) error;
							// no profile stored for this user yet
							if (exception.getAppErrorCode() == 2601) {
								// Creating the profile here means a first lookup for a new userID1
								// ends with a document inserted from the current game state.
								createUser();
							} else {
								error.printStackTrace();
							}
						}

					});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Applies coins and the three card arrays parsed by loadUserInfo to the game; XP, buckets and
	 * unlock flags were already set during parsing.
	 */
	private void checkForData(){
		// Null only before any document has been parsed, which keeps the setters from receiving
		// unloaded arrays.
		if(cardCurrentLevel != null){
			ShopConstants.loadCoins(false, collectedCoin);
			GameCards.setCURRENT_LEVEL(cardCurrentLevel);
			GameCards.setTOTAL_COLLECTED_CARDS(cardCurrentCount);
			GameCards.setCARD_CURRENT_PURCHASE_COST_IN_STORE(storebasicCost);
			// When totalRuns was missing, the score is left for the leaderboard fetch to supply
			// instead.
			if(isCheckWithBackWord){
				saveScore(totalScore);
			}
	}
	}
	
	/**
	 * Sets the shared run total and persists it through MyGameCanvas in one step.
	 */
	public static void saveScore(int score){
		MyGameCanvas.totalRuns = score;
		MyGameCanvas.saveSocre();
	}

	/**
	 * Builds the document with the same keys updateUser writes, so loadUserInfo can read either
	 * one back; the two builders must change together.
	 */
	private void createUser() {

		try {
			String dbName = Constant.DB_NAME;
			JSONObject upgrade_card_information = new JSONObject();
			upgrade_card_information.put(UserID1_Key, userID1);
			upgrade_card_information.put(MyGameCanvas.sessionCountKey,
					MyGameCanvas.sessionCount);
			upgrade_card_information.put(collectedCoinsKey, ShopConstants.getCoins());

			JSONArray array = new JSONArray();
			// JSONArray.put with an index places each value at that position, keeping card i at
			// index i.
			for (int i = 0; i < GameCards.getCURRENT_LEVEL().length; i++) {
				array.put(i, GameCards.getCURRENT_LEVEL()[i]);
			}
			upgrade_card_information.put(cardLevelKey, array);

			JSONArray array1 = new JSONArray();
			for (int i = 0; i < GameCards.getTOTAL_COLLECTED_CARDS().length; i++) {
				array1.put(i, GameCards.getTOTAL_COLLECTED_CARDS()[i]);
			}
			upgrade_card_information.put(cardCountKey, array1);

			JSONArray array2 = new JSONArray();
			for (int i = 0; i < GameCards.getCARD_CURRENT_PURCHASE_COST_IN_STORE().length; i++) {
				array2.put(i, GameCards.getCARD_CURRENT_PURCHASE_COST_IN_STORE()[i]);
			}
			upgrade_card_information.put(storeCardCostKey, array2);
			upgrade_card_information.put(totalXpKey, ShopConstants.getXP());
			upgrade_card_information.put(currentXpLevelKey, ShopConstants.getXpLevel());
			// Stored so later loads can restore the run total without the leaderboard fallback.
			upgrade_card_information.put(totalRunsKey, MyGameCanvas.totalRuns);
			upgrade_card_information.put(currentXpLevelIncrementalValueKey,
					CardUpgradeDesigner.getCURRENT_XP_LEVEL_INCREMENTER());

			// Each bucket row becomes its own nested JSON array, giving the row-by-row layout that
			// loadUserInfo expects.
			JSONArray BUCKET_CONTAINING_SHOTSarray = new JSONArray();
			for (int i = 0; i < GameCards.getBUCKET_CONTAINING_SHOTS().length; i++) {
				JSONArray tempArray = new JSONArray();
				for (int j = 0; j < GameCards.getBUCKET_CONTAINING_SHOTS()[i].length; j++) {
					tempArray.put(GameCards.getBUCKET_CONTAINING_SHOTS()[i][j]);
				}
				BUCKET_CONTAINING_SHOTSarray.put(tempArray);
			}
			upgrade_card_information.put(unlockCardBucket,
					BUCKET_CONTAINING_SHOTSarray);

			JSONArray BUCKET_UNLOCK_at_xp_levelarray = new JSONArray();
			for (int i = 0; i < GameCards.getBUCKET_UNLOCK_AT_XP_LEVEL().length; i++) {
				JSONArray tempArray = new JSONArray();
				for (int j = 0; j < GameCards.getBUCKET_UNLOCK_AT_XP_LEVEL()[i].length; j++) {
					tempArray.put(GameCards.getBUCKET_UNLOCK_AT_XP_LEVEL()[i][j]);
				}
				BUCKET_UNLOCK_at_xp_levelarray.put(tempArray);
			}
			upgrade_card_information.put(bucketValue,
					BUCKET_UNLOCK_at_xp_levelarray);

			JSONArray unlockedCardarray = new JSONArray();
			for (int i = 0; i < GameCards.getIS_CARD_UNLOCK().length; i++) {
				unlockedCardarray.put(GameCards.getIS_CARD_UNLOCK()[i]);
			}
			upgrade_card_information.put(unlockedCard, unlockedCardarray);

			StorageService storageService = App42API.buildStorageService();
			// The stored flag is set only in onSuccess, so a failed insert leaves it as it was and
			// the error is just printed.
			storageService.insertJSONDocument(dbName, collectionName,
					upgrade_card_information, new App42CallBack() {

						@Override
						public void onSuccess(Object response) {
							setDataStoredSuccessfully(true);
							saveRms();
						}

						@Override
						public void onException(Exception error) {
							error.printStackTrace();
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends the full current state, not just changed fields, and replaces the document whose
	 * userID1 matches; success changes no local state.
	 */
	public void updateUser() {
		StorageService storageService = App42API.buildStorageService();
		String dbName = Constant.DB_NAME;
		JSONObject upgrade_card_information = new JSONObject();
		try {
			upgrade_card_information.put(UserID1_Key, userID1);
			upgrade_card_information.put(MyGameCanvas.sessionCountKey,
					MyGameCanvas.sessionCount);
			upgrade_card_information.put(collectedCoinsKey, ShopConstants.getCoins());

			JSONArray array = new JSONArray();
			for (int i = 0; i < GameCards.getCURRENT_LEVEL().length; i++) {
				array.put(i, GameCards.getCURRENT_LEVEL()[i]);
			}
			upgrade_card_information.put(cardLevelKey, array);

			JSONArray array1 = new JSONArray();
			for (int i = 0; i < GameCards.getTOTAL_COLLECTED_CARDS().length; i++) {
				array1.put(i, GameCards.getTOTAL_COLLECTED_CARDS()[i]);
			}
			upgrade_card_information.put(cardCountKey, array1);

			JSONArray array2 = new JSONArray();
			for (int i = 0; i < GameCards.getCARD_CURRENT_PURCHASE_COST_IN_STORE().length; i++) {
				array2.put(i, GameCards.getCARD_CURRENT_PURCHASE_COST_IN_STORE()[i]);
			}
			upgrade_card_information.put(storeCardCostKey, array2);

			upgrade_card_information.put(totalXpKey, ShopConstants.getXP());
			upgrade_card_information.put(currentXpLevelKey, ShopConstants.getXpLevel());
			upgrade_card_information.put(totalRunsKey, MyGameCanvas.totalRuns);
			upgrade_card_information.put(currentXpLevelIncrementalValueKey,
					CardUpgradeDesigner.getCURRENT_XP_LEVEL_INCREMENTER());

			JSONArray BUCKET_CONTAINING_SHOTSarray = new JSONArray();
			for (int i = 0; i < GameCards.getBUCKET_CONTAINING_SHOTS().length; i++) {
				JSONArray tempArray = new JSONArray();
				for (int j = 0; j < GameCards.getBUCKET_CONTAINING_SHOTS()[i].length; j++) {
					tempArray.put(GameCards.getBUCKET_CONTAINING_SHOTS()[i][j]);
				}
				BUCKET_CONTAINING_SHOTSarray.put(tempArray);
			}
			upgrade_card_information.put(unlockCardBucket,
					BUCKET_CONTAINING_SHOTSarray);

			JSONArray BUCKET_UNLOCK_at_xp_levelarray = new JSONArray();
			for (int i = 0; i < GameCards.getBUCKET_UNLOCK_AT_XP_LEVEL().length; i++) {
				JSONArray tempArray = new JSONArray();
				for (int j = 0; j < GameCards.getBUCKET_UNLOCK_AT_XP_LEVEL()[i].length; j++) {
					tempArray.put(GameCards.getBUCKET_UNLOCK_AT_XP_LEVEL()[i][j]);
				}
				BUCKET_UNLOCK_at_xp_levelarray.put(tempArray);
			}
			upgrade_card_information.put(bucketValue,
					BUCKET_UNLOCK_at_xp_levelarray);

			JSONArray unlockedCardarray = new JSONArray();
			for (int i = 0; i < GameCards.getIS_CARD_UNLOCK().length; i++) {
				unlockedCardarray.put(GameCards.getIS_CARD_UNLOCK()[i]);
			}
			upgrade_card_information.put(unlockedCard, unlockedCardarray);

			// Matches on the same userID1 field that createUser stores, so the profile must
			// already exist for this update to find it.
			storageService.updateDocumentByKeyValue(dbName, collectionName,
					UserID1_Key, userID1, upgrade_card_information,
					new App42CallBack() {

						@Override
						public void onSuccess(Object response) {

						}

						@Override
						public void onException(Exception error) {
							error.printStackTrace();

						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
