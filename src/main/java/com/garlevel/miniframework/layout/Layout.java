package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/** Places a container's children inside its content box (children already sized). */
public abstract class Layout {

	/** Lays target out again now (from the top of its tree, so sizes stay consistent). */
	public void applyLayout(Container parent, Container target) {
		Util.reallignContainer(target);
	}

	/** Width and height the children need (children left out of wrap size are skipped). */
	public abstract int[] getContentSize(Container target);

	/** Positions the children in the box (left, top, w, h) of target. */
	public abstract void arrange(Container target, int left, int top, int w, int h);

	static boolean counts(Control c) {
		return !c.isSkipParentWrapSizeCalc();
	}
}
