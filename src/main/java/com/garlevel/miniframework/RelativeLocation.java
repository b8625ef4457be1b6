package com.garlevel.miniframework;

/**
 * Where a control sits in a parent without a layout: anchor (0 start, 1 centre, 2 end) in the
 * parent's content box plus an offset. The additional padding is added at the next layout pass
 * in every parent, with or without a layout.
 */
public class RelativeLocation {
	int anchorX, anchorY, offX, offY, addX, addY;

	public void setAdditionalPaddingX(int x) {
		addX = x;
	}

	public void setAdditionalPaddingY(int y) {
		addY = y;
	}
}
