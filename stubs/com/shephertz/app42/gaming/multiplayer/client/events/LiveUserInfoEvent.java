// Stand-in for AppWarp's LiveUserInfoEvent (nothing here sends one; the game only names the type).
package com.shephertz.app42.gaming.multiplayer.client.events;

public class LiveUserInfoEvent {
}
