package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

/** Grows the control from half to full size about its centre over the given number of frames. */
public class StartAnimZoomOut extends StartAnimation {
	private int steps = 1, frame;

	public void setSteps(int n) {
		steps = Math.max(1, n);
	}

	@Override
	public void reset() {
		super.reset();
		frame = 0;
	}

	@Override
	public void step() {
		if (++frame >= steps)
			over = true;
	}

	@Override
	public void apply(Canvas c) {
		if (control == null)
			return;
		float s = 0.5f + 0.5f * Math.min(frame, steps) / steps;
		c.scale(s, s, control.getWidth() / 2f, control.getHeight() / 2f);
	}
}
