// Stand-in for AppWarp's LiveRoomInfoEvent: a room's users and properties as they are now.
package com.shephertz.app42.gaming.multiplayer.client.events;

import java.util.HashMap;

/**
 * AppWarp's event also gives custom data and lock properties; this one does not.
 */
public class LiveRoomInfoEvent {
	private final RoomData data;
	private final byte result;
	private final String[] joinedUsers;
	private final HashMap<String, Object> properties;

	public LiveRoomInfoEvent(RoomData data, byte result, String[] joinedUsers, HashMap<String, Object> properties) {
		this.data = data;
		this.result = result;
		this.joinedUsers = joinedUsers;
		this.properties = properties;
	}

	public RoomData getData() {
		return data;
	}

	public byte getResult() {
		return result;
	}

	public String[] getJoinedUsers() {
		return joinedUsers;
	}

	public HashMap<String, Object> getProperties() {
		return properties;
	}
}
