// Stand-in for Fyber's virtual currency server answer: coins earned since the last query.
package com.fyber.currency;

public class VirtualCurrencyResponse {
	private final double deltaOfCoins;

	public VirtualCurrencyResponse(double deltaOfCoins) {
		this.deltaOfCoins = deltaOfCoins;
	}

	public double getDeltaOfCoins() {
		return deltaOfCoins;
	}
}
