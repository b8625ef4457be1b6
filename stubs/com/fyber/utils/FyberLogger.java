// Stand-in for Fyber's logger switch (no effect here).
package com.fyber.utils;

public class FyberLogger {
	public static void enableLogging(boolean enable) {
	}
}
