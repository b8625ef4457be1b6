// Stand-in for Play Games' Games: the achievements and leaderboards screens are plain intents; unlocks and scores go nowhere.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	public static final AchievementsApi Achievements = new AchievementsApi();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	private Games() {
	}

	public static final class AchievementsApi {
		public Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}

		/** No Play Games server here: the unlock is not kept. */
		public void unlock(GoogleApiClient apiClient, String achievementId) {
		}
	}

	public static final class LeaderboardsApi {
		public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}

		/** No Play Games server here: the score is not kept. */
		public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		}
	}
}
