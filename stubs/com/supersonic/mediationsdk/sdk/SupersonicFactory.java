// Stand-in for Supersonic's factory (one SDK instance per app).
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
	private static Supersonic instance;

	public static synchronized Supersonic getInstance() {
		if (instance == null) {
			instance = new Supersonic();
		}
		return instance;
	}
}
