package com.garlevel.flurry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the install referrer that the store broadcasts after installation
 * (com.android.vending.INSTALL_REFERRER, extra "referrer", e.g. "utm_source=google&utm_medium=cpc")
 * in the app's SharedPreferences, since the game's storage may not be open in a receiver.
 */
public class AppOnInstallReceiver extends BroadcastReceiver {

	private static final String PREFS = "install_referrer";
	private static final String REFERRER = "referrer";

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra(REFERRER);
		if (referrer != null) {
			context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(REFERRER, referrer).apply();
		}
	}

	/**
	 * The stored referrer as a map from each parameter name to its whole "name=value" part; empty
	 * when none was received.
	 */
	public static Map<String, String> retrieveCSIReferrer(Context context) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		String referrer = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(REFERRER, null);
		if (referrer != null) {
			for (String part : referrer.split("&")) {
				if (part.length() > 0) {
					int eq = part.indexOf('=');
					map.put(eq < 0 ? part : part.substring(0, eq), part);
				}
			}
		}
		return map;
	}
}
