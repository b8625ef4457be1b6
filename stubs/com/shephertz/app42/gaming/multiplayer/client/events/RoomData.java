// Stand-in for AppWarp's RoomData: names a room.
package com.shephertz.app42.gaming.multiplayer.client.events;

public class RoomData {
	private final String id;

	public RoomData(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
