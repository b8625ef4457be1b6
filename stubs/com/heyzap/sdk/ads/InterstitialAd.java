// Stand-in for Heyzap's interstitial: fetch fills at once; display shows the ad and closes it.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private static final String TAG = "default";
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static HeyzapAds.OnStatusListener listener;
	private static boolean available;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
		listener = statusListener;
	}

	public static void fetch() {
		handler.post(() -> {
			if (listener == null) {
				return;
			}
			if (!HeyzapAds.isNetworkInitialized(TAG)) {
				listener.onFailedToFetch(TAG);
				return;
			}
			available = true;
			listener.onAvailable(TAG);
		});
	}

	public static void display(Activity activity) {
		final boolean shown = available;
		available = false;
		handler.post(() -> {
			if (listener == null) {
				return;
			}
			if (!shown) {
				listener.onFailedToShow(TAG);
				return;
			}
			listener.onShow(TAG);
			// Heyzap calls onHide only when the player dismisses the ad; here it follows onShow
			// immediately.
			listener.onHide(TAG);
		});
	}
}
