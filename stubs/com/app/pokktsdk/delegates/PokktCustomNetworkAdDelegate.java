// Stand-in for the Pokkt SDK's callbacks from custom networks; each is handed to the mediation on the main thread.
package com.app.pokktsdk.delegates;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.PokktManager;
import com.app.pokktsdk.model.Network;
import com.app.pokktsdk.util.Logger;

public final class PokktCustomNetworkAdDelegate {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private static String name(Network network) {
		return network == null ? "?" : network.getName();
	}

	public static void onAdCachingCompleted(Context context, final Network network, float reward, String currency,
			final AdConfig adConfig) {
		handler.post(() -> PokktManager.onCachingResult(network, adConfig, true));
	}

	public static void onAdCachingFailed(Context context, String message, final Network network,
			final AdConfig adConfig, boolean isCaching, boolean isFromServer) {
		Logger.i(name(network) + " caching failed: " + message);
		handler.post(() -> PokktManager.onCachingResult(network, adConfig, false));
	}

	public static void onAdClosed(Context context, boolean backPressed, final Network network, final AdConfig adConfig) {
		handler.post(() -> PokktManager.onClosed(network, adConfig));
	}

	public static void onAdDisplayed(Context context, Network network, AdConfig adConfig) {
		Logger.i(name(network) + " ad displayed");
	}

	public static void onAdAvailabilityStatus(Context context, Network network, AdConfig adConfig, boolean available) {
		Logger.i(name(network) + " ad available: " + available);
	}

	public static void onRewardedAdCompleted(Context context, Network network, AdConfig adConfig) {
		Logger.i(name(network) + " rewarded ad completed");
	}

	public static void onRewardedAdSkipped(Context context, Network network, AdConfig adConfig) {
		Logger.i(name(network) + " rewarded ad skipped");
	}

	public static void onRewardedAdGratified(Context context, final float reward, Network network,
			final AdConfig adConfig) {
		handler.post(() -> PokktManager.onGratified(adConfig, reward));
	}

	public static void clearChartboostCacheAds(final AdConfig adConfig) {
		handler.post(() -> PokktManager.onCacheCleared("Chartboost", adConfig));
	}
}
