// Stand-in for AppLovin's rewarded video: preload fills at once, show plays it to the end and verifies the reward.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private AppLovinAd ad;

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	public void preload(final AppLovinAdLoadListener listener) {
		handler.post(() -> {
			ad = new AppLovinAd();
			listener.adReceived(ad);
		});
	}

	public boolean isAdReadyToDisplay() {
		return ad != null;
	}

	public void show(Activity activity, final AppLovinAdRewardListener rewardListener,
			final AppLovinAdVideoPlaybackListener playbackListener, final AppLovinAdDisplayListener displayListener,
			AppLovinAdClickListener clickListener) {
		final AppLovinAd shown = ad;
		if (shown == null) {
			return;
		}
		ad = null;
		handler.post(() -> {
			displayListener.adDisplayed(shown);
			playbackListener.videoPlaybackBegan(shown);
			// The reward is always verified, with an empty response, and the video is always
			// reported fully watched; AppLovin can instead report a rejection, an over-quota user
			// or a failed validation.
			rewardListener.userRewardVerified(shown, new HashMap<String, String>());
			playbackListener.videoPlaybackEnded(shown, 100, true);
			displayListener.adHidden(shown);
		});
	}
}
