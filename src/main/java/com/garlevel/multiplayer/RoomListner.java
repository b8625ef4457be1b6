/*
 * Handles room callbacks; most are empty, join results are forwarded and subscribe results are
 * forwarded as a room id or null. onGetLiveRoomInfoDone does the matchmaking: ZoneListner sets
 * maxCount and requests info for each matched room. Each reply here counts toward maxCount, and
 * the first room with exactly one user and a close level is joined. If every reply comes back
 * without a match, a new room is created. The static WarpController.IsJoinCalled flag is shared,
 * and once set it makes all later replies return early.
 */
package com.garlevel.multiplayer;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gamehelper.SoundManager;
import com.braranix.sachinsagalite.MyGameEngine;
import com.shephertz.app42.gaming.multiplayer.client.events.LiveRoomInfoEvent;
import com.shephertz.app42.gaming.multiplayer.client.events.RoomEvent;
import com.shephertz.app42.gaming.multiplayer.client.listener.RoomRequestListener;

public class RoomListner implements RoomRequestListener {
	
	/**
	 * Static so ZoneListner can set it to the number of matched rooms before any info request goes
	 * out.
	 */
	public static int maxCount = 0;
	int currentCount = 0;
	WarpController  callBack;
	
	public RoomListner(WarpController wrapController) {
		callBack = wrapController;
	}

	@Override
	public void onJoinAndSubscribeRoomDone(RoomEvent event) {
	}

	@Override
	public void onJoinRoomDone(RoomEvent event) {
		callBack.onJoinRoomDone(event);
	}

	@Override
	public void onLeaveAndUnsubscribeRoomDone(RoomEvent event) {
	}

	@Override
	public void onLeaveRoomDone(RoomEvent event) {
	}

	@Override
	public void onLockPropertiesDone(byte arg0) {
	}

	@Override
	public void onSetCustomRoomDataDone(LiveRoomInfoEvent event) {
	}

	@Override
	public void onSubscribeRoomDone(RoomEvent event) {
		if(event.getResult() == 0){
			// The room id is sent on success and null otherwise, so the controller learns about
			// the failure.
			callBack.onSubscribeRoomDone(event.getData().getId());
		}else {
			callBack.onSubscribeRoomDone(null);
		}
	}

	@Override
	public void onUnSubscribeRoomDone(RoomEvent event) {
	}

	@Override
	public void onUnlockPropertiesDone(byte arg0) {
	}

	@Override
	public void onUpdatePropertyDone(LiveRoomInfoEvent event) {
	}
	@Override
	public void onGetLiveRoomInfoDone(LiveRoomInfoEvent event) {
		WarpController.getInstance().log("onGetLiveRoomInfoDone "+event.getResult());
		// Once a join has started, later replies are ignored, so there is no second join and no
		// room creation.
		if(WarpController.IsJoinCalled)
			return;
		// Counted before the result check, so failed replies also count toward maxCount.
		currentCount++;
		if (event.getResult() == 0) {
			WarpController.getInstance().log("WarpController.avarageLevelKey :  "+WarpController.avarageLevelKey);
			if(event.getProperties().containsKey(WarpController.avarageLevelKey) && (event.getJoinedUsers()!=null) && (event.getJoinedUsers().length == 1)){
				Integer integer =  (Integer)event.getProperties().get(WarpController.avarageLevelKey);
				WarpController.getInstance().log("onGetLiveRoomInfoDone room level  "+integer);
				// Example: a room level of 5 against our average of 6 differs by 1 and joins; an
				// average of 7 differs by 2 and skips the room.
				if(Math.abs(integer-MyGameEngine.getAvarageLevel())<=1){
					// The flag is set before startJoin, so replies arriving during the join return
					// early.
					WarpController.IsJoinCalled = true;
				opponentFound();
					WarpController.getInstance().log("Joining game   ");
					GameActivity.DisplayMsg(
							"join game ------");
					WarpController.getInstance().startJoin(event.getData().getId());
					return;
				}
			}
		}
		// Example: with maxCount 3, the third reply without a match creates a room.
		if(currentCount>=maxCount){
			GameActivity.DisplayMsg(
					"tried all rooms & failed  and creating room ");
			WarpController.getInstance().log("createing room ");
			WarpController.getInstance().createGame();
		}
	}

	private void opponentFound() {
		SoundManager.getInstance().playSound(3);
	}
}
