// Stand-in for AppLovin's interstitial: always has an ad to show.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
	public static boolean isAdReadyToDisplay(Activity activity) {
		return true;
	}

	public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
		return new AppLovinInterstitialAdDialog();
	}
}
