/*
 * Handles zone callbacks. Room creation forwards the new room id, or null on failure. A
 * matched-rooms reply starts matchmaking: if rooms exist, RoomListner.maxCount is set to their
 * count and live info is requested for each room. RoomListner.onGetLiveRoomInfoDone then handles
 * those replies. If no rooms exist, a game is created at once.
 */
package com.garlevel.multiplayer;

import com.garlevel.gamehelper.GameActivity;
import com.shephertz.app42.gaming.multiplayer.client.events.AllRoomsEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.AllUsersEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.LiveUserInfoEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.MatchedRoomsEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomData;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomEvent;
import com.shephertz.app42.gaming.multiplayer.client.listener.ZoneRequestListener;

public class ZoneListner implements ZoneRequestListener {
	
	WarpController callBack; 

	public ZoneListner(WarpController wrapController) {
		callBack = wrapController;
	}

	@Override
	public void onCreateRoomDone(RoomEvent event) {
		if(event.getResult() == 0){
			callBack.onRoomCreated(event.getData().getId());
		}else {
			callBack.onRoomCreated(null);
		}
	}

	@Override
	public void onDeleteRoomDone(RoomEvent event) {
		
	}

	@Override
	public void onGetAllRoomsCountDone(AllRoomsEvent event) {
		
	}

	@Override
	public void onGetAllRoomsDone(AllRoomsEvent event) {
	}

	@Override
	public void onGetLiveUserInfoDone(LiveUserInfoEvent event) {
	}

	@Override
	public void onGetMatchedRoomsDone(MatchedRoomsEvent event) {
		if(event.getRoomsData()!=null)
			WarpController.getInstance().log("onGetMatchedRoomsDone "+event.getRoomsData().length);
		
			RoomData[] roomIds = event.getRoomsData(); 
			WarpController.getInstance().log("createing room "+roomIds);
			if(roomIds!=null && roomIds.length>0){
				// Set before any request is sent, so RoomListner's reply count is compared against
				// the full list.
				RoomListner.maxCount = roomIds.length;
				GameActivity.DisplayMsg(
						"Tryting to join from  "+RoomListner.maxCount+" rooms available ");	
			for(int i=0;i<roomIds.length;++i)
			{
					// A request is sent only while the controller state is 0 and no join has been
					// flagged. A join flagged during the loop stops the remaining requests, but
					// maxCount still holds the full length.
					if(WarpController.getCurrentState() == 0 && !WarpController.IsJoinCalled)
					{
						WarpController.getInstance().getWarpClient().getLiveRoomInfo(roomIds[i].getId());
						WarpController.getInstance().log("get room info ");
					}
			}
		}
		else {
			WarpController.getInstance().log("createing room ");
			WarpController.getInstance().createGame();
		}
	}

	@Override
	public void onGetOnlineUsersCountDone(AllUsersEvent event) {
		
	}

	@Override
	public void onGetOnlineUsersDone(AllUsersEvent event) {
		
	}

	@Override
	public void onGetUserStatusDone(LiveUserInfoEvent event) {
		
	}

	@Override
	public void onSetCustomUserDataDone(LiveUserInfoEvent event) {
	
	}

}
