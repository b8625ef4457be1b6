// Stand-in for AppWarp's MatchedRoomsEvent: the rooms a range search found.
package com.shephertz.app42.gaming.multiplayer.client.events;

public class MatchedRoomsEvent {
	private final RoomData[] roomsData;

	public MatchedRoomsEvent(RoomData[] roomsData) {
		this.roomsData = roomsData;
	}

	public RoomData[] getRoomsData() {
		return roomsData;
	}
}
