// Stand-in for the Play Games sample's BaseGameActivity: not signed in until beginUserInitiatedSignIn, which signs in and calls onSignInSucceeded.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
	private final GameHelper helper = new GameHelper();

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public GameHelper getGameHelper() {
		return helper;
	}

	public GoogleApiClient getApiClient() {
		return helper.getApiClient();
	}

	public boolean isSignedIn() {
		return helper.isSignedIn();
	}

	public void beginUserInitiatedSignIn() {
		helper.beginUserInitiatedSignIn(this);
	}

	public void signOut() {
		helper.disconnect();
	}
}
