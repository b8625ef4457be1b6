package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * Moves or scales the registered control while painting; the layout position stays final.
 * Advanced one frame per root paint. Linear moves: direction 0 left, 1 right, 2 top, 3 bottom
 * (the edge the control comes from or goes to); reference 0 the screen, 1 the parent's box;
 * movement type 0 constant speed, 1 eased; speed in pixels per frame.
 */
public abstract class Animation {
	protected Control control;
	protected boolean over;
	protected int direction, speed = 1, movementType, reference;
	protected int moved, total = -1;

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

	public void registerControl(Control c) {
		control = c;
	}

	public void reset() {
		over = false;
		moved = 0;
		total = -1;
	}

	public boolean isAnimationOver() {
		return over;
	}

	/** Advances one frame. */
	public abstract void step();

	/** Applies the current frame to the canvas (already at the control's top-left). */
	public abstract void apply(Canvas c);

	/** Distance from the laid-out position to just beyond the edge of the reference area. */
	private int distance() {
		if (control == null)
			return 0;
		int x = Util.getActualX(control), y = Util.getActualY(control), areaW = Util.screenW, areaH = Util.screenH;
		Container p = control.getParent();
		if (reference == 1 && p != null) {
			x = control.getX();
			y = control.getY();
			areaW = p.getWidth();
			areaH = p.getHeight();
		}
		switch (direction) {
		case 0:
			return x + control.getWidth();
		case 1:
			return areaW - x;
		case 2:
			return y + control.getHeight();
		default:
			return areaH - y;
		}
	}

	/** One linear frame; over once the whole distance is covered. */
	protected void moveStep() {
		if (total < 0)
			total = Math.max(0, distance());
		int left = total - moved;
		moved += movementType == 1 ? Math.max(speed, left / 5) : Math.max(1, speed);
		if (moved >= total) {
			moved = total;
			over = true;
		}
	}

	/** Translates by d pixels towards the edge of the direction. */
	protected void translate(Canvas c, int d) {
		if (direction < 2)
			c.translate(direction == 0 ? -d : d, 0);
		else
			c.translate(0, direction == 2 ? -d : d);
	}

	protected int totalDistance() {
		if (total < 0)
			total = Math.max(0, distance());
		return total;
	}
}
