// Stand-in for the Play Games sample's GameHelper: keeps the sign-in state in its GoogleApiClient.
package com.google.example.games.basegameutils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	private final GoogleApiClient apiClient = new GoogleApiClient();

	GoogleApiClient getApiClient() {
		return apiClient;
	}

	boolean isSignedIn() {
		return apiClient.isConnected();
	}

	/** Later, on the main thread, as after the sign-in screens: signs in and tells the activity. */
	void beginUserInitiatedSignIn(final BaseGameActivity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			apiClient.connect();
			activity.onSignInSucceeded();
		});
	}

	public void disconnect() {
		apiClient.disconnect();
	}
}
