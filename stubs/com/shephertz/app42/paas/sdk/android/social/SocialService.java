// Stand-in for App42's SocialService: answers the signed-in player's Facebook friends from the Facebook stand-in's setting.
package com.shephertz.app42.paas.sdk.android.social;

import com.facebook.AccessToken;
import com.facebook.LocalPlayer;
import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42Exception;
import com.shephertz.app42.paas.sdk.android.App42Store;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocialService {
	public void getFacebookFriendsFromAccessToken(final String accessToken, App42CallBack callBack) {
		App42Store.run(callBack, root -> {
			Social social = new Social();
			for (Map.Entry<String, String> f : friendsOf(accessToken).entrySet()) {
				social.getFriendList().add(new Social.Friends(f.getKey(), f.getValue()));
			}
			return social;
		});
	}

	/** Friend id to name for the player signed in with this token; only the current token is valid. */
	public static LinkedHashMap<String, String> friendsOf(String accessToken) {
		AccessToken now = AccessToken.getCurrentAccessToken();
		if (accessToken == null || now == null || !accessToken.equals(now.getToken())) {
			throw new App42Exception("Invalid Facebook access token", 401, 1401);
		}
		return LocalPlayer.friends();
	}
}
