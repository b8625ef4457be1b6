// Stand-in for the Pokkt SDK's custom ad network interface, which the tellalin adapters implement.
package com.app.pokktsdk;

import android.content.Context;

import com.app.pokktsdk.model.Network;

public interface AdNetwork {
	void initNetwork(Context context, PokktConfig config, Network network) throws Exception;

	void fetchAd(Network network, AdConfig adConfig, Context context) throws Exception;

	void showAd(Network network, AdConfig adConfig, boolean isCached, Context context);

	void checkAdAvailable(AdConfig adConfig);
}
