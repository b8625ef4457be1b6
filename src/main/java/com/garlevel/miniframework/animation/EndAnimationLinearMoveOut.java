package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

/** Slides the control from its laid-out position out beyond an edge, where it stays. */
public class EndAnimationLinearMoveOut extends EndAnimation {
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
		translate(c, moved);
	}
}
