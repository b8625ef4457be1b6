package com.garlevel.animlib;

import java.util.Vector;

/** One layer of an animation: a slot per time frame of the animation, null where it is empty. */
public class ENLayer {

	private final Vector<ENTimeFrame> timeFrames;
	private boolean visible = true;

	ENLayer(Vector<ENTimeFrame> timeFrames) {
		this.timeFrames = timeFrames;
	}

	/** A hidden layer is not drawn but keeps its shapes (used as guide boxes). */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	boolean isVisible() {
		return visible;
	}

	public Vector<ENTimeFrame> getTimeFrames() {
		return timeFrames;
	}
}
