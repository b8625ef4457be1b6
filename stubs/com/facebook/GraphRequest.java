// Stand-in for Facebook's GraphRequest: the /me request, answered from LocalPlayer on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken accessToken;
	private final GraphJSONObjectCallback callback;
	private Bundle parameters = new Bundle();

	private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		this.accessToken = accessToken;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		return new GraphRequest(accessToken, callback);
	}

	/** "fields": the comma-separated fields wanted (id, name, email, picture); all of them without it. */
	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(() -> {
			JSONObject me = me();
			callback.onCompleted(me, new GraphResponse(me));
		});
	}

	private JSONObject me() {
		AccessToken now = AccessToken.getCurrentAccessToken();
		if (accessToken == null || now == null || !now.getToken().equals(accessToken.getToken())) {
			return null;
		}
		try {
			JSONObject all = new JSONObject().put("id", LocalPlayer.id()).put("name", LocalPlayer.name()).put("email", LocalPlayer.email())
					.put("picture", new JSONObject().put("data", new JSONObject().put("url", LocalPlayer.picture())));
			String fields = parameters.getString("fields");
			// Without a fields parameter this stub returns every field, while the Graph API's /me
			// gives only id and name by default.
			if (fields == null) {
				return all;
			}
			JSONObject me = new JSONObject().put("id", LocalPlayer.id());
			for (String f : fields.split(",")) {
				String name = f.trim().split("[.{]")[0];
				if (all.has(name)) {
					me.put(name, all.get(name));
				}
			}
			return me;
		} catch (JSONException e) {
			throw new FacebookException(e.getMessage());
		}
	}
}
