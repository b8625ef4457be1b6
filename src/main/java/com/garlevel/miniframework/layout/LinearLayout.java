/*
 * Stacks children along one axis (vertical for orientation 0, horizontal otherwise) and aligns
 * each child on the other axis. arrange gets the total length from getContentSize, then walks the
 * children once, moving a running position forward.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * Children in a row. Orientation 0 vertical, 1 horizontal. Alignment codes: 0 start, 1 end,
 * 2 centre (X across/along, Y likewise). Padding is the gap between children; padding type 1
 * spreads the free room evenly around the children instead.
 */
public class LinearLayout extends Layout {
	private int orientation, allignX, allignY, padding, paddingType;
	private boolean portPadding;

	public void setOriantation(int o) {
		orientation = o;
	}

	public void setAllignmentX(int a) {
		allignX = a;
	}

	public void setAllignmentY(int a) {
		allignY = a;
	}

	public void setPadding(int p) {
		padding = p;
	}

	public void setPaddingType(int t) {
		paddingType = t;
	}

	public void setPortPadding(boolean b) {
		portPadding = b;
	}

	public int getOriantation() {
		return orientation;
	}

	public int getPadding() {
		return padding;
	}

	/** Converts the padding from design units to the screen (when port padding is on). */
	public void port() {
		// A vertical layout's gaps run along the height, so it uses the Y scale. Each call scales
		// whatever padding currently holds.
		if (portPadding)
			padding = orientation == 0 ? Util.portY(padding) : Util.portX(padding);
	}

	private static int offset(int allign, int room) {
		// Any code other than 1 or 2 means start. With 40 pixels of room, centre gives 20 and end
		// gives 40.
		return allign == 2 ? room / 2 : allign == 1 ? room : 0;
	}

	@Override
	public int[] getContentSize(Container t) {
		int main = 0, cross = 0, n = 0;
		for (int i = 0; i < t.getSize(); i++) {
			Control c = t.getChild(i);
			if (!counts(c))
				continue;
			main += orientation == 0 ? c.getHeight() : c.getWidth();
			cross = Math.max(cross, orientation == 0 ? c.getWidth() : c.getHeight());
			n++;
		}
		// n counted children have n - 1 gaps between them, and no children add no gap.
		main += Math.max(0, n - 1) * padding;
		return orientation == 0 ? new int[] { cross, main } : new int[] { main, cross };
	}

	@Override
	public void arrange(Container t, int left, int top, int w, int h) {
		int[] s = getContentSize(t);
		int n = 0;
		for (int i = 0; i < t.getSize(); i++)
			if (counts(t.getChild(i)))
				n++;
		int room = orientation == 0 ? h : w;
		int used = orientation == 0 ? s[1] : s[0];
		int gap = padding, pos;
		if (paddingType == 1 && n > 0) {
			// Removes the fixed gaps from used to get the children's own length, then splits the
			// rest into n + 1 equal gaps. Room 100, heights 20 and 30 and padding 10 give (100 -
			// 50) / 3 = 16, so the children start at 16 and 52. Negative free room gives a gap of
			// 0.
			gap = Math.max(0, (room - (used - Math.max(0, n - 1) * padding)) / (n + 1));
			pos = gap;
		} else {
			// The whole run moves by the main-axis alignment. A run longer than the box gives a
			// negative offset for end or centre.
			pos = offset(orientation == 0 ? allignY : allignX, room - used);
		}
		for (int i = 0; i < t.getSize(); i++) {
			Control c = t.getChild(i);
			if (orientation == 0) {
				c.setX(left + offset(allignX, w - c.getWidth()));
				c.setY(top + pos);
				// An uncounted child is placed at the current position without moving it, so the
				// next child lands on top of it.
				if (counts(c))
					pos += c.getHeight() + gap;
			} else {
				c.setX(left + pos);
				c.setY(top + offset(allignY, h - c.getHeight()));
				if (counts(c))
					pos += c.getWidth() + gap;
			}
		}
	}
}
