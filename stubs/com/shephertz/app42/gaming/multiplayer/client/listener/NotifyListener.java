// Stand-in for AppWarp's NotifyListener: what the room's subscribers are told.
package com.shephertz.app42.gaming.multiplayer.client.listener;

import com.shephertz.app42.gaming.multiplayer.client.events.ChatEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomData;
import com.shephertz.app42.gaming.multiplayer.client.events.UpdateEvent;

import java.util.HashMap;

/**
 * AppWarp's NotifyListener declares more callbacks, such as onRoomCreated and onGameStarted.
 */
public interface NotifyListener {
	void onUpdatePeersReceived(UpdateEvent event);

	void onUserJoinedRoom(RoomData roomData, String userName);

	void onUserLeftRoom(RoomData roomData, String userName);

	void onChatReceived(ChatEvent event);

	void onUserChangeRoomProperty(RoomData roomData, String userName, HashMap<String, Object> properties);
}
