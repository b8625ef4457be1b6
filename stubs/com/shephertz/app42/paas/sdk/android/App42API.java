// Stand-in for App42's App42API: builds the local storage, scoreboard and social services (see App42Store).
package com.shephertz.app42.paas.sdk.android;

import android.content.Context;

import com.shephertz.app42.paas.sdk.android.game.ScoreBoardService;
import com.shephertz.app42.paas.sdk.android.social.SocialService;
import com.shephertz.app42.paas.sdk.android.storage.StorageService;

public final class App42API {
	private App42API() {
	}

	/** The keys are not checked; the context gives the default place of the store file. */
	public static void initialize(Context context, String apiKey, String secretKey) {
		App42Store.filesDir = context.getFilesDir();
	}

	/** The db the scoreboard keeps its custom score documents in. */
	public static void setDbName(String dbName) {
		App42Store.dbName = dbName;
	}

	public static StorageService buildStorageService() {
		return new StorageService();
	}

	public static ScoreBoardService buildScoreBoardService() {
		return new ScoreBoardService();
	}

	public static SocialService buildSocialService() {
		return new SocialService();
	}
}
