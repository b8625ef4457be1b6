/*
 * Declares one fallback action: drop the current room and rejoin a game.
 */
package com.garlevel.multiplayer;

public interface FallbackInterface {
	
	public void removeRoomAndJoinGame();

}
