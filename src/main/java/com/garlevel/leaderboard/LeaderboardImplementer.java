/*
 * Gives the game one shared entry point for leaderboard work, handing each request to the
 * LeaderboardChecker singleton. The two score calls differ only in the flag they pass: true on the
 * win path and false on the login path. The listener set by setCardInterface is kept here and also
 * handed to the checker. isDataAvailable reports whether the global, friend and local rank lists
 * have all been fetched.
 */
package com.garlevel.leaderboard;

import android.widget.Toast;

import com.garlevel.exchangecard.Constant;
import com.garlevel.gamehelper.GameActivity;

public class LeaderboardImplementer {

	private static LeaderboardImplementer instance;

	private LeaderboardInterface cardInterface;

	public LeaderboardImplementer() {
		// Creates the checker singleton up front, before init is called on it.
		LeaderboardChecker.getInstance();
	}

	// getting instance
	public static LeaderboardImplementer getInstance() {
		if (instance == null) {
			instance = new LeaderboardImplementer();
		}
		return instance;
	}

	public void init() {
		LeaderboardChecker.getInstance().init();
	}

	

	public void getTopRankerList() {
		LeaderboardChecker.getInstance().getSelfRank();
	}

	public void setLeaderboardScoreAtWin(String userName_, int score_) {
		LeaderboardChecker.getInstance().createOrUpdateScoreForLeaderboard(userName_, score_, true);
	}

	public void getLeaderBoardScore() {
		LeaderboardChecker.getInstance().getScoreForLeaderboardForBackwordCompatibilty();
	}

	public void setLeaderboardScoreForLogin(String userName_, int score_) {
		LeaderboardChecker.getInstance().createOrUpdateScoreForLeaderboard(userName_, score_, false);
	}

	public void gtTopRankerListLoading() {
		// Resets the shared loading counter before the loading rank request starts.
		Constant.LEADERBOARD_LOADING_COUNTER = 0;
		LeaderboardChecker.getInstance().getSelfRankForLoading();
	}

	public static void DisplayMsgForLeaderboardFetchingFail(final String message) {

		GameActivity.getInstance();
		// The toast is posted to GameActivity.handler, so it is shown from that handler's thread
		// whichever thread reports the failure.
		GameActivity.handler.post(new Runnable() {

			@Override

			public void run() {
				Toast.makeText(GameActivity.getInstance(), message, Toast.LENGTH_LONG).show();
			}
		});

	}

	public LeaderboardInterface getCardInterface() {
		return cardInterface;
	}

	public void setCardInterface(LeaderboardInterface cardInterface) {
		this.cardInterface = cardInterface;
		LeaderboardChecker.getInstance().setCardInterface(this.cardInterface);
	}
	
	public boolean isDataAvailable(){
		// True only when all three fetched flags are set.
		return Constant.LEADERBOARD_RANKERS_GLOBAL_FETCHED && Constant.LEADERBOARD_RANKERS_FRIEND_FETCHED && Constant.LEADERBOARD_RANKERS_LOCAL_FETCHED ;
	}

}
