// Stand-in for InMobi's ad request status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
	private final int statusCode;
	private final String message;

	InMobiAdRequestStatus(int statusCode, String message) {
		this.statusCode = statusCode;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * InMobi returns a StatusCode enum; this stub returns an int.
	 */
	public int getStatusCode() {
		return statusCode;
	}
}
