// Stand-in for the Pokkt SDK's app configuration (the user id passed on to the networks).
package com.app.pokktsdk;

public class PokktConfig {
	private final String thirdPartyUserId;

	public PokktConfig(String thirdPartyUserId) {
		this.thirdPartyUserId = thirdPartyUserId;
	}

	public String getThirdPartyUserId() {
		return thirdPartyUserId;
	}
}
