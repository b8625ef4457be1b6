// Stand-in for AppLovin SDK settings (logging has no effect here).
package com.applovin.sdk;

public class AppLovinSdkSettings {
	public void setVerboseLogging(boolean verboseLogging) {
	}
}
