/*
 * Keeps three cached leaderboard lists (global top, friends and same-country players) in shared
 * Constant fields, filling them from App42 scoreboard requests and persisting them as one local
 * record. A player's score is synced by fetching their stored score and then either editing it
 * with the new total or, for one specific error code, saving a fresh score with a JSON profile
 * document (name, fbId, country, emailId). The ranking methods later read that document to show
 * names and to filter players by country. getSelfRank starts the three list fetches at once. The
 * ForLoading variants run them one after another and count progress in
 * Constant.LEADERBOARD_LOADING_COUNTER. init must run before any request, because it builds the
 * service object.
 */
package com.garlevel.leaderboard;

import android.widget.Toast;

import com.garlevel.exchangecard.Constant;
import com.garlevel.exchangecard.ExchangeCardManager;
import com.garlevel.exchangecard.Util;
import com.garlevel.gamehelper.GameActivity;
import com.garlevel.serverReading.UserProfileInformation;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.shephertz.app42.paas.sdk.android.App42API;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42Exception;
import com.shephertz.app42.paas.sdk.android.MetaResponse.JSONDocument;
import com.shephertz.app42.paas.sdk.android.game.Game;
import com.shephertz.app42.paas.sdk.android.game.ScoreBoardService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONObject;

public class LeaderboardChecker {

	/**
	 * Created on the first getInstance call and then reused. The callbacks reach the follow-up
	 * requests through getInstance, so they share this object's service and country.
	 */
	private static LeaderboardChecker instance;
	/**
	 * Stays null until init. Every request method calls through it, so calling any of them before
	 * init throws.
	 */
	private ScoreBoardService scoreBoardService = null;
	/**
	 * Game name sent with every scoreboard request in this class.
	 */
	private String gameName_ = "sachinsagalite";
	private LeaderboardInterface rewardCardInterface;
	private long startTime;

	private long startTime1;
	/**
	 * Set by the backward-compatibility fetch to the value of the last score entry it receives.
	 */
	int leaderboardCurrentSocre;
	/**
	 * Set by getCountry. It is written into each saved score document, and
	 * getValFromJsonForKeyLocal compares documents against it.
	 */
	private String countryName;

	/**
	 * Record name under which saveVector stores all three lists together and loadRms reads them
	 * back.
	 */
	private final String RMS_NAME = "scoreVectRms";

	/**
	 * Collection that saveScoreForLeaderboard writes the profile document to. The ranking queries
	 * name the same collection so that the documents come back with the scores.
	 */
	private String leaderBoardTable = "leaderboardscore";

	public static LeaderboardChecker getInstance() {
		if (instance == null) {
			instance = new LeaderboardChecker();
		}
		return instance;
	}

	/**
	 * Sets the database name before building the service. It then restores the cached lists and
	 * works out the country, so the lists are usable before any network reply arrives.
	 */
	public void init() {
		App42API.setDbName(com.garlevel.exchangecard.Constant.DB_NAME);

		scoreBoardService = App42API.buildScoreBoardService();
		loadRms();
		getCountry();
	}

	private void getCountry() {
		// Example: a default locale with no country gives an empty string, so countryName becomes
		// "default".
		String localeCode = Locale.getDefault().getCountry();
		if (localeCode == null || localeCode.trim().length() == 0)
			countryName = "default";
		else
			countryName = localeCode;

	}

	/**
	 * Syncs the player's total runs with the server. This runs only when an fbId exists and login
	 * is done; otherwise the call does nothing. The stored score is fetched first, and the new
	 * total is computed in the callback. The gameScore_ local is not used afterwards.
	 */
	public void createOrUpdateScoreForLeaderboard(final String userName_,
			final int score_, final boolean isFetchingLeaderBoardAtWin) {
		if (Constant.MY_FBID != null) {
			if (ExchangeCardManager.getInstance().isFbLoginDone()) {

				startTime1 = System.currentTimeMillis();

				final String userNameFacebook_ = Constant.MY_FBID;
				final BigDecimal gameScore_ = new BigDecimal(score_);
				scoreBoardService.getScoresByUser(gameName_, userNameFacebook_,
						new App42CallBack() {
							public void onSuccess(Object response) {
								final Game game = (Game) response;
								// Every score entry returned for the user is edited with the
								// recomputed total. MyGameCanvas.totalRuns ends up holding the
								// value computed for the last entry.
								for (int i = 0; i < game.getScoreList().size(); i++) {
									int prevScore = game.getScoreList().get(i)
											.getValue().intValue();

									// Example without a win: stored 100 and offline 20 give
									// totalRuns 120. The score_ argument is ignored on this
									// branch.
									if (!isFetchingLeaderBoardAtWin) {
										MyGameCanvas.totalRuns = prevScore
												+ MyGameCanvas.totalRunsInOfflineMode;
										MyGameCanvas.saveSocre();
										updateScoreForLeaderboard(
												MyGameCanvas.totalRuns, game
														.getScoreList().get(i)
														.getScoreId(),
												isFetchingLeaderBoardAtWin);
									} else {
										// Example at a win: score_ 50, stored 100 and offline 20
										// give totalRuns 170. That value is saved locally and sent
										// as the new server value.
										MyGameCanvas.totalRuns = score_
												+ prevScore
												+ MyGameCanvas.totalRunsInOfflineMode;
										MyGameCanvas.saveSocre();
										updateScoreForLeaderboard(
												MyGameCanvas.totalRuns, game
														.getScoreList().get(i)
														.getScoreId(),
												isFetchingLeaderBoardAtWin);
									}

								}
							}

							public void onException(Exception ex) {
								final int appErrorCode = ((App42Exception) ex)
										.getAppErrorCode();
								int httpErrorCode = ((App42Exception) ex)
										.getHttpErrorCode();
								// Only app error code 3010 is handled. For it, the offline runs
								// are saved as a new user score. Any other error leaves every
								// value unchanged.
								if (appErrorCode == 3010) {

									saveScoreForLeaderboard(
											MyGameCanvas.totalRunsInOfflineMode,
											userNameFacebook_,
											isFetchingLeaderBoardAtWin);

									// The offline total moves into totalRuns and the offline
									// counter is reset right away. If the save request then fails,
									// its onException adds the amount back to the offline counter.
									MyGameCanvas.totalRuns = MyGameCanvas.totalRunsInOfflineMode;
									MyGameCanvas.totalRunsInOfflineMode = 0;
									MyGameCanvas.saveOfflineSocre();
									MyGameCanvas.saveSocre();

								}

							}
						});
			}
		}
	}

	/**
	 * Overwrites one stored score, found by its id, with score_.
	 */
	private void updateScoreForLeaderboard(int score_, String scoreId_,
			final boolean isFetchingLeaderBoardAtWin) {
		BigDecimal gameScore_ = new BigDecimal(score_);
		scoreBoardService.editScoreValueById(scoreId_, gameScore_,
				new App42CallBack() {
					public void onSuccess(Object response) {
						final Game game = (Game) response;

						for (int i = 0; i < game.getScoreList().size(); i++) {
						}
						// The offline counter is cleared only after the server accepts the edit. A
						// failed edit keeps the offline runs for the next sync.
						MyGameCanvas.totalRunsInOfflineMode = 0;
						MyGameCanvas.saveOfflineSocre();

						// At a win, a successful edit goes on to fetch the rank and refresh all
						// three lists.
						if (isFetchingLeaderBoardAtWin) {
							getSelfRank();
						}
					}

					public void onException(Exception ex) {
					}
				});
	}

	/**
	 * Rebuilds the global list from the top maxCnt scores sorted by descending score. The caller's
	 * own rank, score and documents come from getSelfRank. myrank is parsed as an integer, so it
	 * must be numeric.
	 */
	public void getTopScored(final int maxCnt,
			final ArrayList<JSONDocument> mydoc, final String myname,
			final String myrank, final int myscore) {
		final HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();
		otherMetaHeaders.put("orderByDescending", "score");

		scoreBoardService.setOtherMetaHeaders(otherMetaHeaders);
		scoreBoardService.setQuery(leaderBoardTable, null);
		scoreBoardService.getTopNRankers(gameName_, maxCnt,
				new App42CallBack() {

					
					public void onSuccess(Object response) {
						Constant.LEADERBOARD_RANKERS_GLOBAL_LIST = new Vector<>();
						final Game game = (Game) response;
						int loopSize = game.getScoreList().size();
						// Example: maxCnt 10 and myrank "25" with 10 results. Only the first 9 are
						// copied, ranked 1 to 9, and the player is appended as rank 25. This keeps
						// the list at 10 rows.
						if (Integer.parseInt(myrank) > maxCnt) {
							loopSize = game.getScoreList().size() - 1;
						}
						for (int i = 0; i < loopSize; i++) {
							ArrayList<JSONDocument> doc = game.getScoreList()
									.get(i).getJsonDocList();

							// The display name comes from the attached profile document whose fbId
							// matches the entry's user name. It is null when no document matches.
							String displayName = getValFromJsonForKey(doc,
									game.getScoreList().get(i).getUserName());

							ScoreInfo score = new ScoreInfo();
							if (game.getScoreList().get(i).getUserName()
									.equals(Constant.MY_FBID)) {
								score.init(i + 1, displayName, game
										.getScoreList().get(i).getValue()
										.intValue(), true);
							} else {
								score.init(i + 1, displayName, game
										.getScoreList().get(i).getValue()
										.intValue(), false);
							}

							Constant.LEADERBOARD_RANKERS_GLOBAL_LIST
									.addElement(score);
						}
						if (Integer.parseInt(myrank) > maxCnt) {
							String mydisplayName = getValFromJsonForKey(mydoc,
									myname);
							ScoreInfo score = new ScoreInfo();
							// The player's own document may hold no matching name, so
							// Constant.MY_NAME is used instead.
							if(mydisplayName == null){
								mydisplayName = Constant.MY_NAME;
							}
							score.init(Integer.parseInt(myrank),
									mydisplayName, myscore, true);

							Constant.LEADERBOARD_RANKERS_GLOBAL_LIST
									.addElement(score);

						}
						// saveVector writes all three lists. The record therefore holds the new
						// global list together with whatever friend and local lists are currently
						// loaded.
						saveVector();
						com.garlevel.exchangecard.Constant.LEADERBOARD_RANKERS_GLOBAL_FETCHED = true;

					}

					public void onException(Exception ex) {
						ex.printStackTrace();
					}
				});
	}

	

	/**
	 * Returns the "name" of the first document whose "fbId" equals uId, or null if there is none.
	 * A document that fails to parse, or lacks either key, is skipped because the exception is
	 * swallowed.
	 */
	private String getValFromJsonForKey(ArrayList<JSONDocument> doc,
			String uId) {
		String str = null;
		for (int i = 0; i < doc.size(); i++) {
			JSONDocument jDoc = doc.get(i);
			String s = jDoc.getJsonDoc();

			JSONObject mainObject;
			try {
				mainObject = new JSONObject(s);
				String name = mainObject.getString("name");
				if ((str == null) && (uId.equals(mainObject.getString("fbId")))) {
					str = name;
				}
			} catch (Exception e) {
			}

		}

		return str;
	}

	/**
	 * Rebuilds the friends list from the top maxCnt friend scores, looked up with the stored
	 * access token. Names come from each entry's social profile rather than the JSON documents.
	 * Without a token nothing is requested and the list keeps its old contents.
	 */
	public void getTopScoredFriends(final int maxCnt) {
		if (Constant.ACCESSTOKEN != null) {
			final HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();
			otherMetaHeaders.put("orderByDescending", "score");

			scoreBoardService.setOtherMetaHeaders(otherMetaHeaders);
			scoreBoardService.getTopNRankersFromFacebook(gameName_,
					Constant.ACCESSTOKEN, maxCnt, new App42CallBack() {
						
						public void onSuccess(Object response) {
							Constant.LEADERBOARD_RANKERS_FRIEND_LIST = new Vector<>();

							final Game game = (Game) response;
							for (int i = 0; i < game.getScoreList().size(); i++) {
								ScoreInfo score = new ScoreInfo();
								// Marks the row that belongs to the current player, so the caller
								// can tell it apart from the others.
								if (game.getScoreList().get(i).getUserName()
										.equals(Constant.MY_FBID)) {
									score.init(i + 1, game.getScoreList().get(i)
											.getFacebookProfile().getName(),
											game.getScoreList().get(i)
													.getValue().intValue(),
											true);
								} else {

									score.init(i + 1, game.getScoreList().get(i)
											.getFacebookProfile().getName(),
											game.getScoreList().get(i)
													.getValue().intValue(),
											false);

								}

								Constant.LEADERBOARD_RANKERS_FRIEND_LIST
										.addElement(score);

							}

							saveVector();
							com.garlevel.exchangecard.Constant.LEADERBOARD_RANKERS_FRIEND_FETCHED = true;

						}

						public void onException(Exception ex) {
						}
					});
		}
	}

	/**
	 * Fetches the player's rank and then fires the global, friends and local requests back to
	 * back. They are asynchronous, so the three lists can update in any order. Each reply saves
	 * all lists again.
	 */
	public void getSelfRank() {
		if (Constant.MY_FBID != null) {
			if (ExchangeCardManager.getInstance().isFbLoginDone()) {

				startTime = System.currentTimeMillis();
				scoreBoardService.getUserRanking(gameName_, Constant.MY_FBID,
						new App42CallBack() {
							
							public void onSuccess(Object response) {
								final Game game = (Game) response;
								for (int i = 0; i < game.getScoreList().size(); i++) {
									game.getScoreList().get(i)
											.getJsonDocList();
								}
								// Only the first ranking entry is used. Its documents, user name,
								// rank and score become the self row that getTopScored may append.
								LeaderboardChecker
										.getInstance()
										.getTopScored(
												Constant.LEADERBOARD_MAX_COUNT,
												game.getScoreList().get(0)
														.getJsonDocList(),
												game.getScoreList().get(0)
														.getUserName(),
												game.getScoreList().get(0)
														.getRank(),
												game.getScoreList().get(0)
														.getValue().intValue());

								LeaderboardChecker
										.getInstance()
										.getTopScoredFriends(
												Constant.LEADERBOARD_MAX_COUNT);

								LeaderboardChecker
										.getInstance()
										.getTopScoredLocals(
												Constant.LEADERBOARD_MAX_COUNT);
							}

							public void onException(Exception ex) {
								ex.printStackTrace();
							}
						});
			}
		}
	}

	/**
	 * Builds the same-country list by scanning all top rankings and keeping only entries whose
	 * profile document matches countryName. Ranks count only the kept entries, so they run 1, 2, 3
	 * within the country.
	 */
	public void getTopScoredLocals(final int maxCnt) {
		final HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();
		otherMetaHeaders.put("orderByDescending", "score");

		scoreBoardService.setOtherMetaHeaders(otherMetaHeaders);
		scoreBoardService.setQuery(leaderBoardTable, null);
		scoreBoardService.getTopRankings(gameName_, new App42CallBack() {

			
			public void onSuccess(Object response) {
				Constant.LEADERBOARD_RANKERS_LOCAL_LIST = new Vector<>();
				final Game game = (Game) response;
				int counterForAdding = 0;
				for (int i = 0; i < game.getScoreList().size(); i++) {
					ArrayList<JSONDocument> doc = game.getScoreList().get(i)
							.getJsonDocList();

					boolean local = getValFromJsonForKeyLocal(doc, game.getScoreList()
							.get(i).getUserName());
					// Example: with maxCnt 3, the first three local entries get ranks 1 to 3.
					// Later local entries and all non-local ones are skipped, but the scan still
					// covers the whole list.
					if (counterForAdding < maxCnt && local) {
						String displayName = getValFromJsonForKey(doc, game
								.getScoreList().get(i).getUserName());
						ScoreInfo score = new ScoreInfo();
						if (game.getScoreList().get(i).getUserName()
								.equals(Constant.MY_FBID)) {
							score.init(counterForAdding + 1, displayName, game
									.getScoreList().get(i).getValue()
									.intValue(), true);
						} else {
							score.init(counterForAdding + 1, displayName, game
									.getScoreList().get(i).getValue()
									.intValue(), false);
						}

						Constant.LEADERBOARD_RANKERS_LOCAL_LIST
								.addElement(score);
						counterForAdding++;
					}

				}
				saveVector();
				com.garlevel.exchangecard.Constant.LEADERBOARD_RANKERS_LOCAL_FETCHED = true;

			}

			public void onException(Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	/**
	 * Returns true when some document has an "fbId" equal to uId and a non-empty "country" equal
	 * to countryName. A document missing "name", "country" or "fbId" throws inside the try and is
	 * ignored.
	 */
	private boolean getValFromJsonForKeyLocal(ArrayList<JSONDocument> doc,
			String uId) {
		boolean checker = false;
		for (int i = 0; i < doc.size(); i++) {
			JSONDocument jDoc = doc.get(i);
			String s = jDoc.getJsonDoc();

			JSONObject mainObject;
			try {
				mainObject = new JSONObject(s);
				String name = mainObject.getString("name");
				String country_ = mainObject.getString("country");
				if ((!checker) && (uId.equals(mainObject.getString("fbId")))
						&& (country_.equals(countryName))
						&& (!country_.equals(""))) {
					checker = true;
				}
			} catch (Exception e) {
			}

		}

		return checker;
	}

	/**
	 * Saves score_ as a new score for userName_. The profile document is attached first so that
	 * the ranking queries can later return the name and country.
	 */
	private void saveScoreForLeaderboard(int score_, final String userName_,
			final boolean isFetchingLeaderBoardAtWin) {
		final BigDecimal gameScore_ = new BigDecimal(score_);

		// The admin key and the JSON document are set on the shared service before saveUserScore.
		// The document fields must use the keys that getValFromJsonForKey and
		// getValFromJsonForKeyLocal read.
		scoreBoardService.setAdminKey(Constant.SHEPHERTZ_ADMIN_KEY);
		JSONObject jsonDoc = new JSONObject();
		try {
			jsonDoc.put("name", Constant.MY_NAME);
			jsonDoc.put("fbId", Constant.MY_FBID);
			jsonDoc.put("country", countryName);
			jsonDoc.put("emailId", Constant.MY_EMAILID);
		} catch (Exception e) {

		}
		scoreBoardService.addJSONObject(leaderBoardTable, jsonDoc);
		scoreBoardService.saveUserScore(gameName_, userName_, gameScore_,
				new App42CallBack() {

					public void onSuccess(Object response) {
						final Game game = (Game) response;
						if (isFetchingLeaderBoardAtWin) {
							getSelfRank();
						}
					}

					public void onException(Exception ex) {
						// On failure the amount is added back to the offline runs and saved, so it
						// is sent again on the next sync.
						MyGameCanvas.totalRunsInOfflineMode += gameScore_.intValue();
						MyGameCanvas.saveOfflineSocre();
					}

				});
	}

	/**
	 * Writes the global, friend and local lists into one byte array in that order. loadRms reads
	 * them in the same order, so the two methods must change together.
	 */
	public void saveVector() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ScoreInfoSerializ.serialize(
					Constant.LEADERBOARD_RANKERS_GLOBAL_LIST, bos);
			ScoreInfoSerializ
					.serialize(Constant.LEADERBOARD_RANKERS_FRIEND_LIST, bos);
			ScoreInfoSerializ.serialize(
					Constant.LEADERBOARD_RANKERS_LOCAL_LIST, bos);
			bos.flush();

			Util.updateRecord(RMS_NAME, bos.toByteArray());

			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void loadRms() {
		ByteArrayInputStream bis = null;
		byte[] data = Util.getRmsData(RMS_NAME);
		// With no stored record, all three lists start empty rather than null.
		if (data == null) {
			Constant.LEADERBOARD_RANKERS_GLOBAL_LIST = new Vector<>();
			Constant.LEADERBOARD_RANKERS_FRIEND_LIST = new Vector<>();
			Constant.LEADERBOARD_RANKERS_LOCAL_LIST = new Vector<>();

		} else {
			try {
				bis = new ByteArrayInputStream(data);
				// Each deserialize call continues from where the previous one stopped in the same
				// stream. If one throws, the remaining lists keep whatever they held before.
				Constant.LEADERBOARD_RANKERS_GLOBAL_LIST = (Vector<ScoreInfo>) ScoreInfoSerializ
						.deserialize(bis, ScoreInfoSerializ.getInstance());
				Constant.LEADERBOARD_RANKERS_FRIEND_LIST = (Vector<ScoreInfo>) ScoreInfoSerializ
						.deserialize(bis, ScoreInfoSerializ.getInstance());
				Constant.LEADERBOARD_RANKERS_LOCAL_LIST = (Vector<ScoreInfo>) ScoreInfoSerializ
						.deserialize(bis, ScoreInfoSerializ.getInstance());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (bis != null) {
			try {
				bis.close();

			} catch (Exception e) {
			}
		}
	}

	public LeaderboardInterface getCardInterface() {
		return rewardCardInterface;
	}

	public void setCardInterface(LeaderboardInterface cardInterface) {
		this.rewardCardInterface = cardInterface;
	}

	/**
	 * Posts the toast to GameActivity's handler so it is shown on that handler's thread, which on
	 * Android must be the UI thread for a Toast.
	 */
	private static void DisplayMsg(final String str) {
		GameActivity.getInstance().handler.post(new Runnable() {

			
			public void run() {

				Toast.makeText(GameActivity.getInstance(), str,
						Toast.LENGTH_LONG).show();

			}
		});
	}

	/**
	 * Each successful step of the loading chain adds one. The full chain adds four: rank, global,
	 * friends and locals.
	 */
	private void increaseLoadingCounter() {
		Constant.LEADERBOARD_LOADING_COUNTER++;
	}

	/**
	 * Any failed step sets the counter straight to 5 and stops the chain.
	 */
	private void loadingFailed() {
		Constant.LEADERBOARD_LOADING_COUNTER = 5;
	}

	/**
	 * Sequential version of getSelfRank. A successful rank lookup counts one step and hands the
	 * self row to getTopScoredForLoading, which starts the next request.
	 */
	public void getSelfRankForLoading() {
		if (Constant.MY_FBID != null) {
			if (ExchangeCardManager.getInstance().isFbLoginDone()) {

				startTime = System.currentTimeMillis();
				scoreBoardService.getUserRanking(gameName_, Constant.MY_FBID,
						new App42CallBack() {
							
							public void onSuccess(Object response) {
								final Game game = (Game) response;
								for (int i = 0; i < game.getScoreList().size(); i++) {
									game.getScoreList().get(i)
											.getJsonDocList();
								}
								increaseLoadingCounter();
								LeaderboardChecker
										.getInstance()
										.getTopScoredForLoading(
												Constant.LEADERBOARD_MAX_COUNT,
												game.getScoreList().get(0)
														.getJsonDocList(),
												game.getScoreList().get(0)
														.getUserName(),
												game.getScoreList().get(0)
														.getRank(),
												game.getScoreList().get(0)
														.getValue().intValue());

							}

							public void onException(Exception ex) {
								ex.printStackTrace();
								loadingFailed();
							}
						});
			}
		}
	}

	/**
	 * Builds the global list the same way as getTopScored, including the self row appended when
	 * myrank exceeds maxCnt. On success it counts a step and moves on to the friends request.
	 */
	public void getTopScoredForLoading(final int maxCnt,
			final ArrayList<JSONDocument> mydoc, final String myname,
			final String myrank, final int myscore) {
		final HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();
		otherMetaHeaders.put("orderByDescending", "score");

		scoreBoardService.setOtherMetaHeaders(otherMetaHeaders);
		scoreBoardService.setQuery(leaderBoardTable, null);
		scoreBoardService.getTopNRankers(gameName_, maxCnt,
				new App42CallBack() {

					
					public void onSuccess(Object response) {
						Constant.LEADERBOARD_RANKERS_GLOBAL_LIST = new Vector<>();
						final Game game = (Game) response;
						int loopSize = game.getScoreList().size();
						if (Integer.parseInt(myrank) > maxCnt) {
							loopSize = game.getScoreList().size() - 1;
						}
						for (int i = 0; i < loopSize; i++) {
							ArrayList<JSONDocument> doc = game.getScoreList()
									.get(i).getJsonDocList();

							String displayName = getValFromJsonForKey(doc,
									game.getScoreList().get(i).getUserName());

							ScoreInfo score = new ScoreInfo();
							if (game.getScoreList().get(i).getUserName()
									.equals(Constant.MY_FBID)) {
								score.init(i + 1, displayName, game
										.getScoreList().get(i).getValue()
										.intValue(), true);
							} else {
								score.init(i + 1, displayName, game
										.getScoreList().get(i).getValue()
										.intValue(), false);
							}

							Constant.LEADERBOARD_RANKERS_GLOBAL_LIST
									.addElement(score);
						}
						if (Integer.parseInt(myrank) > maxCnt) {
							String mydisplayName = getValFromJsonForKey(mydoc,
									myname);
							ScoreInfo score = new ScoreInfo();
							if(mydisplayName == null){
								mydisplayName = Constant.MY_NAME;
							}
							score.init(Integer.parseInt(myrank),
									mydisplayName, myscore, true);

							Constant.LEADERBOARD_RANKERS_GLOBAL_LIST
									.addElement(score);

						}
						saveVector();
						com.garlevel.exchangecard.Constant.LEADERBOARD_RANKERS_GLOBAL_FETCHED = true;
						increaseLoadingCounter();
						LeaderboardChecker.getInstance()
								.getTopScoredFriendsForLoading(
										Constant.LEADERBOARD_MAX_COUNT);

					}

					public void onException(Exception ex) {
						ex.printStackTrace();
						loadingFailed();
					}
				});
	}

	/**
	 * Builds the friends list as getTopScoredFriends does, then counts a step and starts the
	 * locals request. Without an access token the chain stops here, with no increment and no
	 * failure mark.
	 */
	public void getTopScoredFriendsForLoading(final int maxCnt) {
		if (Constant.ACCESSTOKEN != null) {
			final HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();
			otherMetaHeaders.put("orderByDescending", "score");

			scoreBoardService.setOtherMetaHeaders(otherMetaHeaders);
			scoreBoardService.getTopNRankersFromFacebook(gameName_,
					Constant.ACCESSTOKEN, maxCnt, new App42CallBack() {
						
						public void onSuccess(Object response) {
							Constant.LEADERBOARD_RANKERS_FRIEND_LIST = new Vector<>();

							final Game game = (Game) response;
							for (int i = 0; i < game.getScoreList().size(); i++) {
								ScoreInfo score = new ScoreInfo();
								if (game.getScoreList().get(i).getUserName()
										.equals(Constant.MY_FBID)) {
									score.init(i + 1, game.getScoreList().get(i)
											.getFacebookProfile().getName(),
											game.getScoreList().get(i)
													.getValue().intValue(),
											true);
								} else {

									score.init(i + 1, game.getScoreList().get(i)
											.getFacebookProfile().getName(),
											game.getScoreList().get(i)
													.getValue().intValue(),
											false);

								}

								Constant.LEADERBOARD_RANKERS_FRIEND_LIST
										.addElement(score);

							}

							saveVector();
							com.garlevel.exchangecard.Constant.LEADERBOARD_RANKERS_FRIEND_FETCHED = true;
							increaseLoadingCounter();
							LeaderboardChecker
									.getInstance()
									.getTopScoredLocalsForLoading(
											Constant.LEADERBOARD_MAX_COUNT);

						}

						public void onException(Exception ex) {
							ex.printStackTrace();
							loadingFailed();

						}
					});
		}
	}

	/**
	 * Builds the same-country list as getTopScoredLocals does. It is the last link of the loading
	 * chain.
	 */
	public void getTopScoredLocalsForLoading(final int maxCnt) {
		final HashMap<String, String> otherMetaHeaders = new HashMap<String, String>();
		otherMetaHeaders.put("orderByDescending", "score");

		scoreBoardService.setOtherMetaHeaders(otherMetaHeaders);
		scoreBoardService.setQuery(leaderBoardTable, null);
		scoreBoardService.getTopRankings(gameName_, new App42CallBack() {

			
			public void onSuccess(Object response) {
				Constant.LEADERBOARD_RANKERS_LOCAL_LIST = new Vector<>();
				final Game game = (Game) response;
				int counterForAdding = 0;
				for (int i = 0; i < game.getScoreList().size(); i++) {
					ArrayList<JSONDocument> doc = game.getScoreList().get(i)
							.getJsonDocList();

					boolean local = getValFromJsonForKeyLocal(doc, game.getScoreList()
							.get(i).getUserName());
					if (counterForAdding < maxCnt && local) {
						String displayName = getValFromJsonForKey(doc, game
								.getScoreList().get(i).getUserName());
						ScoreInfo score = new ScoreInfo();
						if (game.getScoreList().get(i).getUserName()
								.equals(Constant.MY_FBID)) {
							score.init(counterForAdding + 1, displayName, game
									.getScoreList().get(i).getValue()
									.intValue(), true);
						} else {
							score.init(counterForAdding + 1, displayName, game
									.getScoreList().get(i).getValue()
									.intValue(), false);
						}

						Constant.LEADERBOARD_RANKERS_LOCAL_LIST
								.addElement(score);
						counterForAdding++;
					}

				}
				saveVector();
				com.garlevel.exchangecard.Constant.LEADERBOARD_RANKERS_LOCAL_FETCHED = true;
				// This last increment completes the four steps of the loading chain.
				increaseLoadingCounter();
			}

			public void onException(Exception ex) {
				ex.printStackTrace();
				loadingFailed();
			}
		});
	}

	// *************************** Old Version Leaderboard
	// *******************************//

	public void getScoreForLeaderboardForBackwordCompatibilty() {
		// Reads the player's stored score and passes it to UserProfileInformation. Nothing is
		// written to the server, and errors are ignored.
		if (Constant.MY_FBID != null) {
			if (ExchangeCardManager.getInstance().isFbLoginDone()) {
				final String userNameFacebook_ = Constant.MY_FBID;
				scoreBoardService.getScoresByUser(gameName_, userNameFacebook_,
						new App42CallBack() {
							public void onSuccess(Object response) {
								final Game game = (Game) response;
								// With several entries, only the value of the last one is kept.
								for (int i = 0; i < game.getScoreList().size(); i++) {
									leaderboardCurrentSocre = game
											.getScoreList().get(i).getValue()
											.intValue();

								}
								// This runs even when no entries come back, and then it passes the
								// value the field already held.
								UserProfileInformation
										.getInstance()
										.setCurrentFBScore(
												leaderboardCurrentSocre);
							}

							public void onException(Exception ex) {

							}
						});
			}
		}
	}
}
