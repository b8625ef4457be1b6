// Stand-in for the InMobi SDK start-up.
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
	private static boolean initialized;

	public enum LogLevel {
		NONE, DEBUG
	}

	public static void setLogLevel(LogLevel level) {
	}

	public static void init(Context context, String accountId) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Fixed here; InMobi returns its real SDK version.
	 */
	public static String getVersion() {
		return "6.0.0-standin";
	}
}
