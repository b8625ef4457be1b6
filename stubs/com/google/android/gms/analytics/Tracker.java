// Stand-in for Google Analytics v4's Tracker: logs each hit with the current screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	private volatile String screenName;

	Tracker() {
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> h = new HashMap<>(hit);
		h.put("&cd", screenName);
		Log.d("GoogleAnalytics", "hit " + h);
	}
}
