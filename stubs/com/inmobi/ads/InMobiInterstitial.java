// Stand-in for InMobi's interstitial / rewarded video: load fills at once; show plays it and reports the reward.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private final InterstitialAdListener listener;
	private boolean ready;

	public interface InterstitialAdListener {
		void onAdDisplayed(InMobiInterstitial ad);

		void onAdDismissed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onUserLeftApplication(InMobiInterstitial ad);

		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);
	}

	/**
	 * The context and placement id are ignored here; InMobi uses the placement id to choose the
	 * ad.
	 */
	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		handler.post(() -> {
			if (!InMobiSdk.isInitialized()) {
				listener.onAdLoadFailed(this, new InMobiAdRequestStatus(1, "SDK not initialised"));
				return;
			}
			ready = true;
			listener.onAdLoadSucceeded(this);
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (!ready) {
			return;
		}
		ready = false;
		handler.post(() -> {
			listener.onAdDisplayed(this);
			// The reward callback fires here with an empty map for every placement, not only
			// rewarded ones.
			listener.onAdRewardActionCompleted(this, new HashMap<Object, Object>());
			listener.onAdDismissed(this);
		});
	}
}
