package com.garlevel.miniframework;

import java.util.ArrayList;

/**
 * Events waiting for delivery. They are delivered at the end of a root's pointer call and at the
 * start of each root frame, to the EventManager of the topmost ancestor of the source.
 */
public class EventQueue {
	private static EventQueue instance;
	private final ArrayList<Event> queue = new ArrayList<Event>();

	public static synchronized EventQueue getInstance() {
		if (instance == null)
			instance = new EventQueue();
		return instance;
	}

	public synchronized void addEvent(Event e) {
		queue.add(e);
	}

	void dispatchEvents() {
		while (true) {
			Event e;
			synchronized (this) {
				if (queue.isEmpty())
					return;
				e = queue.remove(0);
			}
			Control root = e.getSource();
			while (root != null && root.getParent() != null)
				root = root.getParent();
			if (root instanceof Container && ((Container) root).getEventManager() != null) {
				((Container) root).getEventManager().event(e);
			}
		}
	}
}
