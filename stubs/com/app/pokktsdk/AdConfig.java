// Stand-in for the Pokkt SDK's ad request (screen name, format, rewarded or not).
package com.app.pokktsdk;

import com.app.pokktsdk.enums.AdFormat;

import java.io.Serializable;

public class AdConfig implements Serializable {
	private final String screenName;
	private final AdFormat adFormat;
	private final boolean rewarded;

	public AdConfig(String screenName, AdFormat adFormat, boolean rewarded) {
		this.screenName = screenName;
		this.adFormat = adFormat;
		this.rewarded = rewarded;
	}

	public String getScreenName() {
		return screenName;
	}

	public AdFormat getAdFormat() {
		return adFormat;
	}

	public boolean isRewarded() {
		return rewarded;
	}
}
