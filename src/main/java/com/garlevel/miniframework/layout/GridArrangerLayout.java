/*
 * Places counted children in equal cells sized to the largest of them, filled row by row. Both
 * getContentSize and arrange start from cell(), so the measured size and the placed positions
 * agree.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;

/** Children in rows of N equal cells (cell = largest child), centred across the box. */
public class GridArrangerLayout extends Layout {
	private int columns = 1, hPadding, vPadding;

	public void setNumberOfColumns(int n) {
		columns = Math.max(1, n);
	}

	public void setHorizontalPadding(int p) {
		hPadding = p;
	}

	public void setVerticalPadding(int p) {
		vPadding = p;
	}

	private int[] cell(Container t) {
		int cw = 0, ch = 0, n = 0;
		for (int i = 0; i < t.getSize(); i++) {
			Control c = t.getChild(i);
			if (!counts(c))
				continue;
			cw = Math.max(cw, c.getWidth());
			ch = Math.max(ch, c.getHeight());
			n++;
		}
		return new int[] { cw, ch, n };
	}

	@Override
	public int[] getContentSize(Container t) {
		int[] c = cell(t);
		// Rows round up: 5 counted children in 2 columns give (5 + 1) / 2 = 3 rows.
		int cols = Math.min(columns, c[2]), rows = (c[2] + columns - 1) / columns;
		// Each axis has one padding fewer than it has cells, and the max with 0 keeps the size at
		// 0 when nothing counts.
		return new int[] { Math.max(0, cols * (c[0] + hPadding) - hPadding), Math.max(0, rows * (c[1] + vPadding) - vPadding) };
	}

	@Override
	public void arrange(Container t, int left, int top, int w, int h) {
		int[] c = cell(t);
		int x0 = left + Math.max(0, (w - getContentSize(t)[0]) / 2);
		int k = 0;
		for (int i = 0; i < t.getSize(); i++) {
			Control ch = t.getChild(i);
			int col = k % columns, row = k / columns;
			ch.setX(x0 + col * (c[0] + hPadding) + (c[0] - ch.getWidth()) / 2);
			ch.setY(top + row * (c[1] + vPadding) + (c[1] - ch.getHeight()) / 2);
			// A skipped child is still placed, in the slot of the next counted child, but it takes
			// no slot of its own.
			if (counts(ch))
				k++;
		}
	}
}
