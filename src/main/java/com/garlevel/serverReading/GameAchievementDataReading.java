/*
 * Fetches achievement reward amounts from an App42 storage collection and keeps them in static
 * fields and a single array. loadData issues one asynchronous findAllDocuments request; the
 * results arrive later in the callback, which parses each returned document and rebuilds
 * RewardCoins. getRewardCoins only hands out whatever the latest successful parse produced, so
 * callers should check IS_DATA_FETCHED first. Until a parse completes it returns null.
 */
package com.garlevel.serverReading;

import com.garlevel.exchangecard.Constant;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.storage.Storage;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAchievementDataReading {
	
	/**
	 * Becomes true only after a document yielded all 24 reward values and RewardCoins was rebuilt.
	 * Nothing in this class resets it to false.
	 */
	public static boolean IS_DATA_FETCHED = false;
	/**
	 * Each reward field holds the integer read under the JSON key of the same name. They are
	 * written only inside the storage callback.
	 */
	private static int SCORE_100_RUNS_REWARD ;
	private static int SCORE_500_RUNS_REWARD ;
	private static int SCORE_1000_RUNS_REWARD ;
	private static int WIN_3_CONERVATIVE_MATCHES_REWARD ;
	private static int WIN_5_CONERVATIVE_MATCHES_REWARD ;
	private static int WIN_7_CONERVATIVE_MATCHES_REWARD ;
	private static int WIN_3_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD ;
	private static int WIN_5_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD ;
	private static int WIN_7_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD ;
	private static int Upgrade_CARDS_10_TIMES_REWARD ;
	private static int Upgrade_CARDS_50_TIMES_REWARD ;
	private static int Upgrade_CARDS_100_TIMES_REWARD ;
	private static int WIN_MATCH_BY_SCORE_ON_EACH_BALL_REWARD ;
	private static int WIN_3_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD ;
	private static int WIN_5_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD ;
	private static int SCORE_50_RUNS_WITH_SINGLE_BATSMAN_REWARD ;
	private static int SCORE_100_RUNS_WITH_SINGLE_BATSMAN_REWARD ;
	private static int SCORE_200_RUNS_WITH_SINGLE_BATSMAN_REWARD ;
	private static int Hit_50_FOURS_REWARD ;
	private static int Hit_100_FOURS_REWARD ;
	private static int Hit_200_FOURS_REWARD ;
	private static int Hit_50_SIXS_REWARD ;
	private static int Hit_100_SIXS_REWARD ;
	private static int Hit_200_SIXS_REWARD ;
	/**
	 * Holds the 24 rewards in a fixed order, from the three run-scoring tiers through to the three
	 * sixes tiers. It stays null until the first successful parse.
	 */
	private static int[] RewardCoins;
	
	/**
	 * Only starts the request and returns at once. The fields change later, when onSuccess runs.
	 */
	public static void loadData() {
			
			try {
				// Failures while building the service or issuing the request end up in the outer
				// catch, which prints the stack trace. Nothing is retried.
				StorageService storageService = App42API.buildStorageService();
				String dbName = Constant.DB_NAME;
				final String collectionName = Constant.Achievemnt_TABLE;
										  
				storageService
				.findAllDocuments(dbName, collectionName, new App42CallBack() {
					public void onSuccess(Object response) {
						
						Storage storage = ((Storage) response);
						ArrayList<Storage.JSONDocument> jsonDocList = storage
								.getJsonDocList();
						
						Iterator<Storage.JSONDocument> iter;
						iter = jsonDocList.iterator();
				
						// Every returned document overwrites the same static fields, so with
						// several documents the last one that parses fully determines the rewards.
						while (iter.hasNext()) {
	                        Storage.JSONDocument jsonDoc = iter.next();
	                        
	                        try {
								JSONObject achievementTableObject = new JSONObject(jsonDoc.getJsonDoc());
								
								// getInt throws JSONException for a missing or non-numeric key.
								// Fields assigned before that key keep the new values, while
								// RewardCoins and the flag stay as they were.
								SCORE_100_RUNS_REWARD = achievementTableObject.getInt("SCORE_100_RUNS_REWARD");
								SCORE_500_RUNS_REWARD = achievementTableObject.getInt("SCORE_500_RUNS_REWARD");
								SCORE_1000_RUNS_REWARD = achievementTableObject.getInt("SCORE_1000_RUNS_REWARD");
								WIN_3_CONERVATIVE_MATCHES_REWARD = achievementTableObject.getInt("WIN_3_CONERVATIVE_MATCHES_REWARD");
								WIN_5_CONERVATIVE_MATCHES_REWARD = achievementTableObject.getInt("WIN_5_CONERVATIVE_MATCHES_REWARD");
								WIN_7_CONERVATIVE_MATCHES_REWARD = achievementTableObject.getInt("WIN_7_CONERVATIVE_MATCHES_REWARD");
								WIN_3_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD = achievementTableObject.getInt("WIN_3_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD");
								WIN_5_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD = achievementTableObject.getInt("WIN_5_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD");
								WIN_7_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD = achievementTableObject.getInt("WIN_7_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD");
								Upgrade_CARDS_10_TIMES_REWARD = achievementTableObject.getInt("Upgrade_CARDS_10_TIMES_REWARD");
								Upgrade_CARDS_50_TIMES_REWARD = achievementTableObject.getInt("Upgrade_CARDS_50_TIMES_REWARD");
								Upgrade_CARDS_100_TIMES_REWARD = achievementTableObject.getInt("Upgrade_CARDS_100_TIMES_REWARD");
								WIN_MATCH_BY_SCORE_ON_EACH_BALL_REWARD = achievementTableObject.getInt("WIN_MATCH_BY_SCORE_ON_EACH_BALL_REWARD");
								WIN_3_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD = achievementTableObject.getInt("WIN_3_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD");
								WIN_5_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD = achievementTableObject.getInt("WIN_5_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD");
								SCORE_50_RUNS_WITH_SINGLE_BATSMAN_REWARD = achievementTableObject.getInt("SCORE_50_RUNS_WITH_SINGLE_BATSMAN_REWARD");
								SCORE_100_RUNS_WITH_SINGLE_BATSMAN_REWARD = achievementTableObject.getInt("SCORE_100_RUNS_WITH_SINGLE_BATSMAN_REWARD");
								SCORE_200_RUNS_WITH_SINGLE_BATSMAN_REWARD = achievementTableObject.getInt("SCORE_200_RUNS_WITH_SINGLE_BATSMAN_REWARD");
								Hit_50_FOURS_REWARD = achievementTableObject.getInt("Hit_50_FOURS_REWARD");
								Hit_100_FOURS_REWARD = achievementTableObject.getInt("Hit_100_FOURS_REWARD");
								Hit_200_FOURS_REWARD = achievementTableObject.getInt("Hit_200_FOURS_REWARD");
								Hit_50_SIXS_REWARD = achievementTableObject.getInt("Hit_50_SIXS_REWARD");
								Hit_100_SIXS_REWARD = achievementTableObject.getInt("Hit_100_SIXS_REWARD");
								Hit_200_SIXS_REWARD = achievementTableObject.getInt("Hit_200_SIXS_REWARD");
								
								// Index order follows the assignments above. For example, index 0
								// is SCORE_100_RUNS_REWARD, index 9 is
								// Upgrade_CARDS_10_TIMES_REWARD and index 23 is
								// Hit_200_SIXS_REWARD. Callers index by position, so reordering
								// this list changes which reward they read.
								RewardCoins = new int[]{SCORE_100_RUNS_REWARD,		SCORE_500_RUNS_REWARD,				SCORE_1000_RUNS_REWARD,				WIN_3_CONERVATIVE_MATCHES_REWARD,				WIN_5_CONERVATIVE_MATCHES_REWARD,				WIN_7_CONERVATIVE_MATCHES_REWARD,				WIN_3_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD,				WIN_5_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD,			     WIN_7_MATCHES_WITHOUT_LOSSING_WICKETS_REWARD,				Upgrade_CARDS_10_TIMES_REWARD,			Upgrade_CARDS_50_TIMES_REWARD,				Upgrade_CARDS_100_TIMES_REWARD,				WIN_MATCH_BY_SCORE_ON_EACH_BALL_REWARD,				WIN_3_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD,				WIN_5_MATCHES_BY_SCORE_ON_EACH_BALL_REWARD,				SCORE_50_RUNS_WITH_SINGLE_BATSMAN_REWARD,				SCORE_100_RUNS_WITH_SINGLE_BATSMAN_REWARD,				SCORE_200_RUNS_WITH_SINGLE_BATSMAN_REWARD,				Hit_50_FOURS_REWARD,				Hit_100_FOURS_REWARD,				Hit_200_FOURS_REWARD, Hit_50_SIXS_REWARD,
										Hit_100_SIXS_REWARD,	Hit_200_SIXS_REWARD};
					
								// Runs only when none of the getInt calls above threw.
								IS_DATA_FETCHED = true;
								
								
							} catch (JSONException e) {
								// A malformed document is skipped after printing its stack trace,
								// and the loop moves on to the next document.
								e.printStackTrace();
							}	
		                   
	                   
	                }
						
					}
					
					// A failed request changes nothing here, so IS_DATA_FETCHED keeps its previous
					// value.
					public void onException(Exception ex) {
						
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Returns the stored array itself, not a copy, so changes made by a caller affect every
		 * later caller.
		 */
		public static int[] getRewardCoins(){
			
			
			return RewardCoins;
		}
		
		
	
	
}
