package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

/** Slides the control in from beyond an edge to its laid-out position. */
public class StartAnimationLinearMoveIn extends StartAnimation {
	public void setDirection(int d) {
		direction = d;
	}

	public void setSpeed(int s) {
		speed = s;
	}

	public void setMovementType(int t) {
		movementType = t;
	}

	public void setRefrenceFrom(int r) {
		reference = r;
	}

	@Override
	public void step() {
		moveStep();
	}

	@Override
	public void apply(Canvas c) {
		translate(c, totalDistance() - moved);
	}
}
