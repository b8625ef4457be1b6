/*
 * Static helpers that each send a Google Analytics event under a fixed category string, with the
 * caller's label as the action, through GoogleAnalytics.getInstance().event. eventsscreen is the
 * exception: it records a screen view instead. GoogleAnalytics extends this class, so the same
 * helpers can also be reached through that subclass. GoogleAnalytics.init(Context) must have run
 * before any event helper is called, because event sends through the tracker that init creates.
 */
package com.garlevel.googleAnalytics;

public abstract class CustomGoogleAnalytics {
	public CustomGoogleAnalytics() {
	}

	public static void eventsSettings(String label) {
		GoogleAnalytics.getInstance().event("Settings", label);
	}

	public static void eventsBaseActions(String label) {
		GoogleAnalytics.getInstance().event("Base Actions", label);
	}

	public static void eventsPage1LanguageSelection(String label) {
		GoogleAnalytics.getInstance().event("Page 1 (Language Selection)", label);
	}

	public static void eventsIAPCart(String label) {
		GoogleAnalytics.getInstance().event("IAP Cart", label);
	}

	public static void eventsCardActions(String label) {
		GoogleAnalytics.getInstance().event("Card Actions", label);
	}

	public static void eventsDailyChallenge(String label) {
		GoogleAnalytics.getInstance().event("Daily Challenge", label);
	}

	public static void eventsPushNotifications(String label) {
		GoogleAnalytics.getInstance().event("Push Notifications", label);
	}

	public static void eventsLogin(String label) {
		GoogleAnalytics.getInstance().event("Login", label);
	}

	/**
	 * Unlike the other helpers, this one goes through eventScreenName and the newer Tracker rather
	 * than EasyTracker, and prefixes the name, so label "Home" is sent as screen name "Screen
	 * Home".
	 */
	public static void eventsscreen(String label) {
		GoogleAnalytics.getInstance().eventScreenName("Screen " + label);
	}
	
	public static void eventsPlay(String label) {
		GoogleAnalytics.getInstance().event("Play", label);
	}

	public static void eventsShotUnlocked(String label) {
		GoogleAnalytics.getInstance().event("Shot Unlocked", label);
	}

	public static void eventsPerShotCardUpgradation(String label) {
		GoogleAnalytics.getInstance().event("Per Shot-Card Upgradation", label);
	}

	public static void eventsShotLevelUp(String label) {
		GoogleAnalytics.getInstance().event("Shot Level Up", label);
	}

	public static void eventsSachinSagaComingSoon(String label) {
		GoogleAnalytics.getInstance().event("Sachin Saga Coming Soon", label);
	}

	public static void eventsGratifications(String label) {
		GoogleAnalytics.getInstance().event("Gratifications", label);
	}
	
}
