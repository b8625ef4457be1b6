package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;

/**
 * Pages (TabPanes) of which only the selected one is shown, under a strip of the panes' tab
 * buttons (a tap on one selects its page).
 */
public class TabControl extends Container {
	private boolean stripOff;

	/** true: no tab strip; other controls of the menu pick the page through setSelectedIndex. */
	public void setVisibleOffTabButtonOnly(boolean b) {
		stripOff = b;
	}

	public void setSelectedIndex(int index) {
		for (int i = 0; i < getSize(); i++) {
			Control c = getChild(i);
			c.setVisible(i == index);
			if (c instanceof TabPane)
				((TabPane) c).getTabButton().setSelected(i == index);
		}
	}

	@Override
	protected void measure(int availW, int availH) {
		int strip = 0, x = 0;
		for (int i = 0; !stripOff && i < getSize(); i++) {
			if (!(getChild(i) instanceof TabPane))
				continue;
			TabButton b = ((TabPane) getChild(i)).getTabButton();
			b.place(x, availW, availH);
			x += b.getWidth();
			strip = Math.max(strip, b.getHeight());
		}
		topInset = strip;
		super.measure(availW, availH);
	}

	@Override
	protected void paintContent(Canvas c, Paint p) {
		super.paintContent(c, p);
		for (int i = 0; !stripOff && i < getSize(); i++) {
			if (getChild(i) instanceof TabPane)
				((TabPane) getChild(i)).getTabButton().draw(c, p);
		}
	}

	@Override
	public boolean pointerPressed(int x, int y) {
		for (int i = 0; !stripOff && isVisible() && i < getSize(); i++) {
			if (getChild(i) instanceof TabPane && ((TabPane) getChild(i)).getTabButton().pointerPressed(x - getX(), y - getY()))
				return true;
		}
		return super.pointerPressed(x, y);
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		for (int i = 0; !stripOff && i < getSize(); i++) {
			if (getChild(i) instanceof TabPane && ((TabPane) getChild(i)).getTabButton().pointerReleased(x - getX(), y - getY())) {
				setSelectedIndex(i);
			}
		}
		return super.pointerReleased(x, y);
	}
}
