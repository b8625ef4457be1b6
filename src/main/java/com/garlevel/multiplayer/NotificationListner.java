/*
 * Hands the multiplayer client's room notifications to WarpController. Peer updates and chat
 * events go on unchanged, and join and leave events pass only the room id.
 */
package com.garlevel.multiplayer;

import com.shephertz.app42.gaming.multiplayer.client.events.ChatEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomData;
import com.shephertz.app42.gaming.multiplayer.client.events.UpdateEvent;
import com.shephertz.app42.gaming.multiplayer.client.listener.NotifyListener;

import java.util.HashMap;

/**
 * Passes the room notifications of the multiplayer client on to WarpController.
 */
public class NotificationListner implements NotifyListener {

	/**
	 * Set once by the constructor, and every callback goes through it.
	 */
	WarpController callBack;

	public NotificationListner(WarpController wrapController) {
		callBack = wrapController;
	}

	@Override
	public void onUpdatePeersReceived(UpdateEvent event) {
		callBack.onUpdatePeersReceived(event);
	}

	@Override
	public void onUserJoinedRoom(RoomData roomData, String userName) {
		callBack.onUserJoinedRoom(roomData.getId(), userName);
	}

	@Override
	public void onUserLeftRoom(RoomData roomData, String userName) {
		callBack.onUserLeftRoom(roomData.getId(), userName);
	}

	@Override
	public void onChatReceived(ChatEvent event) {
		callBack.onChatReceivedDone(event);
	}

	@Override
	public void onUserChangeRoomProperty(RoomData roomData, String userName, HashMap<String, Object> properties) {
		// A property change goes on with the whole RoomData rather than just its id, together with
		// the changed properties.
		callBack.updateOpponentUI(roomData, userName, properties);
	}
}
