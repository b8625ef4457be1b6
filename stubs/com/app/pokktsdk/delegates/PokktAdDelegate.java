// Stand-in for the Pokkt SDK's app-side listener: caching result, reward and close of a video.
package com.app.pokktsdk.delegates;

import com.app.pokktsdk.AdConfig;

public interface PokktAdDelegate {
	void adCachingResult(AdConfig adConfig, boolean available);

	void adGratified(AdConfig adConfig, float reward);

	void adClosed(AdConfig adConfig);
}
