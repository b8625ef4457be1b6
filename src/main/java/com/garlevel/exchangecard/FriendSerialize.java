/*
 * Singleton factory for the friend-list deserializer: class code 0 yields an empty FriendInfo to
 * fill, and any other code yields null.
 */
package com.garlevel.exchangecard;

public class FriendSerialize extends Serilize {

	private static FriendSerialize instance;

	private FriendSerialize() {

	}

	public static FriendSerialize getInstance() {
		if (instance == null)
			instance = new FriendSerialize();
		return instance;
	}

	@Override
	public Serilizable getClassObject(int classcode, int id, int additionalData) {

		if (classcode == 0) {
			return new FriendInfo();
		}
		return null;
	}
}
