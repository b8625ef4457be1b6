package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

/** Slides the control in from beyond an edge to its laid-out position. */
public class StartAnimationLinearMoveIn extends StartAnimation {
	@Override
	public void step() {
		moveStep();
	}

	@Override
	public void apply(Canvas c) {
		translate(c, totalDistance() - moved);
	}
}
