// Stand-in for Facebook Audience Network's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
