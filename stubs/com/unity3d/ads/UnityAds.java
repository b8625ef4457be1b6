// Stand-in for the Unity Ads SDK: every placement is ready once initialised; a shown video plays to the end.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static IUnityAdsListener listener;
	private static boolean showing;

	public enum FinishState {
		ERROR, SKIPPED, COMPLETED
	}

	public enum UnityAdsError {
		SHOW_ERROR
	}

	public static String getVersion() {
		return "2.0.0-standin";
	}

	public static boolean isInitialized() {
		return listener != null;
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
		listener = adsListener;
	}

	/**
	 * Ignores placementId, unlike Unity Ads, which reports readiness for each placement once its
	 * ads load.
	 */
	public static boolean isReady(String placementId) {
		return listener != null && !showing;
	}

	public static void show(Activity activity, final String placementId) {
		if (!isInitialized()) {
			return;
		}
		if (showing) {
			handler.post(() -> listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "A video is already showing"));
			return;
		}
		showing = true;
		handler.post(() -> {
			listener.onUnityAdsStart(placementId);
			showing = false;
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		});
	}
}
