package com.garlevel.effectengine;

import java.util.Vector;

/** One layer of an effect: a slot per time frame, null where the layer is empty. */
public class EffectLayer {

	private final Vector<TimeFrame> timeFrames = new Vector<TimeFrame>();

	EffectLayer(int frameCount) {
		timeFrames.setSize(frameCount);
	}

	public Vector<TimeFrame> getTimeFrames() {
		return timeFrames;
	}
}
