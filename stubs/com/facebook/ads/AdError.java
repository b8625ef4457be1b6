// Stand-in for Facebook Audience Network's ad error.
package com.facebook.ads;

public class AdError {
	private final String errorMessage;

	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
