/*
 * Routes connection callbacks from the multiplayer client to the WarpController given at
 * construction. onConnectDone branches on the result code: 0 passes the event on, 8 asks for
 * recovery, and 9 recovers only when the device reports internet access. Every other failing code
 * shows a message and falls back to removeRoomAndJoinGame.
 */
package com.garlevel.multiplayer;

import com.garlevel.gamehelper.GameActivity;
import com.shephertz.app42.gaming.multiplayer.client.events.ConnectEvent;
import com.shephertz.app42.gaming.multiplayer.client.listener.ConnectionRequestListener;

public class ConnectionListner implements ConnectionRequestListener {


	WarpController callBack;
	
	public ConnectionListner(WarpController wrapController) {
		callBack = wrapController;
	}
	@Override
	public void onConnectDone(final ConnectEvent event) {
		WarpController.getInstance().log("connect with server : "+event.getResult());
		if (event.getResult()== 0) {
			callBack.onConnectDone(event);
			
		} else if(event.getResult() == 8){
			callBack.onRecoverconnection();
		}else if(event.getResult() == 9){
			// For result 9, the device's own connectivity check picks the path: with a connection
			// the client tries recovery, and without one the player is told and sent back to the
			// join flow.
			boolean isconnected = GameActivity.checkInternetConnection();
			if(isconnected){
				callBack.onRecoverconnection();
			}else {
				GameActivity.DisplayMsg("disconnect");
				callBack.removeRoomAndJoinGame();
			}
		}else if(event.getResult() == 5){
			GameActivity.DisplayMsg(
					"Connection error ");
			callBack.removeRoomAndJoinGame();
		} else {
			GameActivity.DisplayMsg(
					"Connection error ");
			callBack.removeRoomAndJoinGame();
		}
		

	}

	@Override
	public void onDisconnectDone(ConnectEvent event) {
		callBack.log("onDisconnectDone----------------- : ");
		// Only a result of 0 shows a message; other disconnect results are just logged above.
		if (event.getResult()== 0) {
			GameActivity.DisplayMsg(
					"Disconnected sucessfully");
		} 

	}

	@Override
	public void onInitUDPDone(byte arg0) {
		// The UDP init result byte is passed unchanged to the controller.
		callBack.OnInitUDPDone(arg0);
	}

}
