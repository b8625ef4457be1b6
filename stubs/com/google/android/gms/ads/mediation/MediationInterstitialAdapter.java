// Stand-in for Google Mobile Ads' custom-event interstitial adapter interface.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter {
	void onPause();

	void onDestroy();

	void onResume();

	void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
			MediationAdRequest mediationAdRequest, Bundle mediationExtras);

	void showInterstitial();
}
