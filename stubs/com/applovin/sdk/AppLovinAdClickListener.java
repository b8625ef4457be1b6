// Stand-in for AppLovin's AppLovinAdClickListener callback interface.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
	void adClicked(AppLovinAd ad);
}
