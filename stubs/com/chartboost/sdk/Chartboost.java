// Stand-in for the Chartboost SDK: caches fill at once per location; a shown video plays to the end.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	/** Reward per completed video reported to the delegate (the stand-in has no dashboard setting). */
	private static final int REWARD = 1;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Set<String> rewardedVideos = new HashSet<String>();
	private static final Set<String> interstitials = new HashSet<String>();
	private static ChartboostDelegate delegate;
	private static boolean started;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = true;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * This stub ignores the setting and never recaches after a show, whereas Chartboost
	 * auto-caches by default.
	 */
	public static void setAutoCacheAds(boolean autoCache) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		rewardedVideos.clear();
		interstitials.clear();
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static boolean hasRewardedVideo(String location) {
		return rewardedVideos.contains(location);
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static void cacheRewardedVideo(final String location) {
		handler.post(() -> {
			if (!started) {
				delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
				return;
			}
			rewardedVideos.add(location);
			delegate.didCacheRewardedVideo(location);
		});
	}

	public static void cacheInterstitial(final String location) {
		handler.post(() -> {
			if (!started) {
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
				return;
			}
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		});
	}

	public static void showRewardedVideo(final String location) {
		final boolean cached = rewardedVideos.remove(location);
		handler.post(() -> {
			if (!cached) {
				delegate.didFailToLoadInPlay(location, CBError.CBImpressionError.NO_AD_FOUND);
				return;
			}
			delegate.didDisplayRewardedVideo(location);
			// A shown video always completes here; in Chartboost the viewer can close it early,
			// and then didCompleteRewardedVideo is not called.
			delegate.didCompleteRewardedVideo(location, REWARD);
			delegate.didCloseRewardedVideo(location);
		});
	}

	public static void showInterstitial(final String location) {
		final boolean cached = interstitials.remove(location);
		handler.post(() -> {
			if (!cached) {
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
				return;
			}
			delegate.didDisplayInterstitial(location);
			delegate.didDismissInterstitial(location);
		});
	}
}
