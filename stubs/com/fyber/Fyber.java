// Stand-in for the Fyber SDK start-up builder.
package com.fyber;

import android.app.Activity;

public class Fyber {
	private static boolean started;

	/**
	 * In this stub the app id and activity are ignored, unlike Fyber, which starts its SDK for
	 * that app.
	 */
	public static Fyber with(String appId, Activity activity) {
		return new Fyber();
	}

	public Fyber withSecurityToken(String securityToken) {
		return this;
	}

	public Fyber withUserId(String userId) {
		return this;
	}

	public Settings start() {
		started = true;
		return new Settings();
	}

	public static boolean isStarted() {
		return started;
	}

	public static class Settings {
		public Settings notifyUserOnReward(boolean notify) {
			return this;
		}

		public Settings notifyUserOnCompletion(boolean notify) {
			return this;
		}
	}
}
