// Stand-in for App42's Game: the scores a scoreboard request found, with their ranks where it ranked them.
package com.shephertz.app42.paas.sdk.android.game;

import com.shephertz.app42.paas.sdk.android.App42Response;
import com.shephertz.app42.paas.sdk.android.MetaResponse;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Game extends App42Response {
	private final ArrayList<Score> scoreList = new ArrayList<>();

	public ArrayList<Score> getScoreList() {
		return scoreList;
	}

	public static class Score {
		private final String scoreId;
		private final String userName;
		private final BigDecimal value;
		private final String rank;
		private final ArrayList<MetaResponse.JSONDocument> jsonDocList = new ArrayList<>();
		private final FacebookProfile facebookProfile;

		Score(String scoreId, String userName, BigDecimal value, String rank, String facebookName) {
			this.scoreId = scoreId;
			this.userName = userName;
			this.value = value;
			this.rank = rank;
			this.facebookProfile = facebookName == null ? null : new FacebookProfile(facebookName);
		}

		public String getScoreId() {
			return scoreId;
		}

		public String getUserName() {
			return userName;
		}

		public BigDecimal getValue() {
			return value;
		}

		public String getRank() {
			return rank;
		}

		public ArrayList<MetaResponse.JSONDocument> getJsonDocList() {
			return jsonDocList;
		}

		public FacebookProfile getFacebookProfile() {
			return facebookProfile;
		}
	}

	public static class FacebookProfile {
		private final String name;

		FacebookProfile(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
