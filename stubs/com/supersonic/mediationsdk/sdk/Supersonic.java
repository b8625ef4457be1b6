// Stand-in for the Supersonic SDK: a video is available once initialised; a shown video plays to the end and rewards.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class Supersonic {
	/** Reward per video reported to the listener (the stand-in has no dashboard setting). */
	private static final int REWARD = 1;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoListener listener;
	private boolean videoAvailable;

	Supersonic() {
	}

	public void setRewardedVideoListener(RewardedVideoListener listener) {
		this.listener = listener;
	}

	public void initRewardedVideo(Activity activity, String appKey, String userId) {
		videoAvailable = true;
		handler.post(() -> {
			listener.onRewardedVideoInitSuccess();
			listener.onVideoAvailabilityChanged(true);
		});
	}

	public boolean isRewardedVideoAvailable() {
		return videoAvailable;
	}

	public void showRewardedVideo() {
		final boolean available = videoAvailable;
		handler.post(() -> {
			if (!available) {
				listener.onRewardedVideoShowFail(new SupersonicError(509, "No video available"));
				return;
			}
			listener.onRewardedVideoAdOpened();
			listener.onVideoStart();
			listener.onVideoEnd();
			listener.onRewardedVideoAdRewarded(new Placement("Coins", REWARD));
			listener.onRewardedVideoAdClosed();
		});
	}

	/** The stand-in has no interstitials. */
	public boolean isInterstitialReady() {
		return false;
	}

	public void showInterstitial() {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
