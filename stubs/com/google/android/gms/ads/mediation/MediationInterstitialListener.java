// Stand-in for Google Mobile Ads' listener that a mediation interstitial adapter reports to.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
	void onAdLoaded(MediationInterstitialAdapter adapter);

	void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

	void onAdOpened(MediationInterstitialAdapter adapter);

	void onAdClosed(MediationInterstitialAdapter adapter);
}
