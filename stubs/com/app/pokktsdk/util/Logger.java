// Stand-in for the Pokkt SDK's logger; verbose when `adb shell setprop log.tag.Pokkt DEBUG` is set.
package com.app.pokktsdk.util;

import android.util.Log;

public final class Logger {
	private static final String TAG = "Pokkt";

	public static boolean getShouldLog() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
