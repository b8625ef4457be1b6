// Stand-in for Flurry's FlurryAgent: logs sessions and events to the Android log when logging is on.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private static volatile boolean logEnabled;
	private static volatile boolean logEvents;
	private static volatile int logLevel = Log.WARN;

	private FlurryAgent() {
	}

	public static void init(Context context, String apiKey) {
		log("init");
	}

	public static void onStartSession(Context context) {
		log("session start");
	}

	public static void onEndSession(Context context) {
		log("session end");
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void setLogEvents(boolean events) {
		logEvents = events;
	}

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	public static void onEvent(String event) {
		logEvent(event, null);
	}

	/**
	 * Events only reach the Android log here, and only with both logging switches on; Flurry
	 * reports them whatever the log settings.
	 */
	public static void logEvent(String event, Map<String, String> parameters) {
		if (logEvents) {
			log("event " + event + (parameters == null ? "" : " " + parameters));
		}
	}

	private static void log(String text) {
		if (logEnabled) {
			Log.println(logLevel, "FlurryAgent", text);
		}
	}
}
