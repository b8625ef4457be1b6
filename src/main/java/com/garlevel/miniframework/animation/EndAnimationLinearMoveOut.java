package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

/** Slides the control from its laid-out position out beyond an edge, where it stays. */
public class EndAnimationLinearMoveOut extends EndAnimation {
	@Override
	public void step() {
		moveStep();
	}

	@Override
	public void apply(Canvas c) {
		translate(c, moved);
	}
}
