// Stand-in for AppLovin's AppLovinAdVideoPlaybackListener callback interface.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
	void videoPlaybackBegan(AppLovinAd ad);
	void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
