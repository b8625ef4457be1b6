// Stand-in for Facebook's LoginManager: signs in the local player (com.facebook.LocalPlayer) with no dialog.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.LocalPlayer;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
	private static LoginManager instance;
	private volatile FacebookCallback<LoginResult> callback;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/** Later, on the main thread, as after a login dialog: a new token becomes current and the callback gets onSuccess. */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		final AccessToken token = new AccessToken(UUID.randomUUID().toString(), LocalPlayer.id());
		new Handler(Looper.getMainLooper()).post(() -> {
			AccessToken.setCurrentAccessToken(token);
			FacebookCallback<LoginResult> cb = callback;
			if (cb != null) {
				cb.onSuccess(new LoginResult(token));
			}
		});
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
