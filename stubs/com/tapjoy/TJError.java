// Stand-in for Tapjoy's error.
package com.tapjoy;

/**
 * Unlike Tapjoy's TJError, which has public code and message fields, this stub keeps only a
 * message.
 */
public class TJError {
	private final String message;

	TJError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
