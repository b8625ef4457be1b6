package com.garlevel.miniframework;

/** Listener of a root container: receives every event whose source lies in its tree. */
public interface EventManager {
	void event(Event event);
}
