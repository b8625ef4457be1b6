/*
 * Static wrappers that turn game events into analytics calls. Each sends either a single event
 * name with the value concatenated in, or a named event with key/value strings built from the
 * arguments.
 */
package com.garlevel.gamehelper;

import com.garlevel.flurry.Analytics;

public abstract class CustomAnalytics {

	public static void languageSelected(String string) {
		Analytics.logEvent("Language Selected : "+ string);
	}

	public static void retry(int level) {
		Analytics.logEventWithData("Retry", "Level", level + "");
	}

	public static void highScore(float score) {

	}

	public static void powerUpUsed(boolean val) {
		// The boolean is part of the event name, so true and false are logged as two different
		// events.
		Analytics.logEvent("powerUp Used " + val);
	}

	public static void purchaseTypeAndOnWhichLevelAndGems(String type, int lvl,int gems) {
		// The keys and values arrays are matched by position, so they must keep the same order and
		// length.
		String[] keys = { "Type", "Level", "Gems" };
		String[] values = { "" + type, "" + lvl, "" + gems };
		Analytics.logEventWithData("Purchase", keys, values);
	}

	public static void won(int levelAchieved) {
		Analytics.logEventWithData("Won", "Level", levelAchieved + "");
	}

	public static void lost(int levelAchieved) {
		Analytics.logEventWithData("lost", "Level", levelAchieved + "");
	}

	public static void giftBox() {
		Analytics.logEvent("giftBox: "+true);
	}

	public static void facebookShare() {
		Analytics.logEvent("Facebook Share: "+true);
	}

	public static void facebookLike() {
		Analytics.logEvent("Facebook Like: "+true);
	}

	public static void twitter() {
		Analytics.logEvent("Twitter" + true);
	}

}
