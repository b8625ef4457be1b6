/*
 * Lazily created singleton that wraps two Google Analytics APIs. EasyTracker carries events and
 * activity start/stop, and a Tracker built from R.xml.analytics carries screen views. easyTracker
 * starts null and event dereferences it, so init(Context) must run before the first event.
 * initStar and endAnalytics are meant to bracket an activity's visible lifetime.
 */
package com.garlevel.googleAnalytics;

import android.app.Activity;
import android.content.Context;

import com.garlevel.gamehelper.GameActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.braranix.sachinsagalite.R;

public class GoogleAnalytics extends CustomGoogleAnalytics {
	private static GoogleAnalytics googleAnalytics;

	private GoogleAnalytics() {
	}

	/**
	 * The instance is created on the first call and the same one is returned afterwards.
	 */
	public static GoogleAnalytics getInstance() {
		if (googleAnalytics == null) {
			googleAnalytics = new GoogleAnalytics();
		}
		return googleAnalytics;
	}

	private EasyTracker easyTracker = null;
    private Tracker tracker = null;
	/**
	 * Besides setting up EasyTracker, init builds the screen-view tracker eagerly, so later screen
	 * views don't pay that cost.
	 */
	public void init(Context context) {
		easyTracker = EasyTracker.getInstance(context);
		getDefaultTracker();
	}

	public void event(String category, String action) {
		// The event label is derived from the action: action "Start" gives label "Start Label".
		// The value argument is null, so no numeric value is attached.
		easyTracker.send(MapBuilder.createEvent(category, action, action + " Label", null).build());
	}

	public void eventScreenName(String label) {
		GoogleAnalytics.getInstance().getDefaultTracker().setScreenName(label);
		GoogleAnalytics.getInstance().getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Synchronized, so the tracker is built only once even with concurrent callers. It is built
	 * from GameActivity's instance rather than the context given to init, so that activity must
	 * exist before the first call.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (tracker == null) {
			com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(GameActivity.getInstance());

			tracker = analytics.newTracker(R.xml.analytics);
		}
		return tracker;
	}

	public void initStar(Activity context) {
		EasyTracker.getInstance(context).activityStart(context);
	}

	public void endAnalytics(Activity contex) {
		EasyTracker.getInstance(contex).activityStop(contex);
	}

}
