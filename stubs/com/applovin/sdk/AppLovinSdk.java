// Stand-in for the AppLovin SDK entry point (one instance per app).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	private static AppLovinSdk instance;

	public static synchronized void initializeSdk(Context context) {
		getInstance(context);
	}

	public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
		return getInstance(context);
	}

	public static synchronized AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdk();
		}
		return instance;
	}
}
