package com.garlevel.miniframework;

/** Ids: 4 click (release on a visible selectable control), 5 start animation over, 6 end animation over. */
public class Event {
	private final int eventId;
	private final Control source;

	public Event(int eventId, Control source, Object data) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
