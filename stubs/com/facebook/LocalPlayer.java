// Stand-in plumbing for the Facebook sign-in: the local player it signs in, as Java system properties give it.
package com.facebook;

import java.util.LinkedHashMap;

/**
 * fb.userId (default "100001"), fb.name ("Local Player"), fb.email ("player@example.com"), fb.picture (picture URL,
 * default empty) and fb.friends: the player's friends as "id:Name" items separated by commas (default: none).
 */
public final class LocalPlayer {
	private LocalPlayer() {
	}

	public static String id() {
		return System.getProperty("fb.userId", "100001");
	}

	public static String name() {
		return System.getProperty("fb.name", "Local Player");
	}

	public static String email() {
		return System.getProperty("fb.email", "player@example.com");
	}

	public static String picture() {
		return System.getProperty("fb.picture", "");
	}

	/** Friend id to name, in the order given. */
	public static LinkedHashMap<String, String> friends() {
		LinkedHashMap<String, String> friends = new LinkedHashMap<>();
		for (String item : System.getProperty("fb.friends", "").split(",")) {
			int colon = item.indexOf(':');
			String id = (colon < 0 ? item : item.substring(0, colon)).trim();
			if (!id.isEmpty()) {
				friends.put(id, colon < 0 ? id : item.substring(colon + 1).trim());
			}
		}
		return friends;
	}
}
