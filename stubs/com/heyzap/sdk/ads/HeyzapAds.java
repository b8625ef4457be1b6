// Stand-in for the Heyzap ads SDK start-up and its status listener.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	private static boolean started;

	public static void start(String publisherId, Activity activity) {
		started = true;
	}

	/** True once start has run (the stand-in serves every network name). */
	public static boolean isNetworkInitialized(String network) {
		return started;
	}

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}
}
