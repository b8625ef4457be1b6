package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A container whose content may exceed its size: a drag scrolls it (a drag past a small
 * threshold cancels the pending press, so no click follows a scroll). In single-selectable mode
 * it is a pager: one child is selected and scrolled into view, moved by keyPressedContainer.
 */
public class ScrollableContainer extends Container {

	private static final int DRAG_THRESHOLD = 12;
	private static final Paint BAR = new Paint();

	private int scrollX, scrollY, scrollBarColor = 0x80FFFFFF;
	private boolean singleSelectable;
	private int selIndex;
	private boolean tracking, dragging;
	private int downX, downY, lastX, lastY;

	public void setScrollBarColor(int argb) {
		scrollBarColor = argb;
	}

	public void setSingleSelectable(boolean b) {
		singleSelectable = b;
		if (b)
			setSingleSelectableIndex(selIndex);
	}

	public void setSingleSelectableIndex(int index) {
		selIndex = Math.max(0, Math.min(index, getSize() - 1));
		for (int i = 0; i < getSize(); i++)
			getChild(i).setSelected(i == selIndex);
		scrollToSelection();
	}

	/** gameAction 2 selects the previous child, 3 the next one. */
	public void keyPressedContainer(int keyCode, int gameAction) {
		if (gameAction == 2)
			setSingleSelectableIndex(selIndex - 1);
		else if (gameAction == 3)
			setSingleSelectableIndex(selIndex + 1);
	}

	@Override
	public void keyPressed(int keyCode, int gameAction) {
		if (singleSelectable)
			keyPressedContainer(keyCode, gameAction);
		else
			super.keyPressed(keyCode, gameAction);
	}

	public boolean isFirstScrollItem() {
		return selIndex <= 0;
	}

	public boolean isLastScrollItem() {
		return selIndex >= getSize() - 1;
	}

	@Override
	public void removeAll() {
		super.removeAll();
		scrollX = scrollY = selIndex = 0;
	}

	private void scrollToSelection() {
		if (singleSelectable && selIndex < getSize()) {
			Control c = getChild(selIndex);
			scrollTo(c.getX() - padX, c.getY() - padY);
		}
	}

	private void scrollTo(int x, int y) {
		scrollX = Math.max(0, Math.min(x, contentW - getWidth()));
		scrollY = Math.max(0, Math.min(y, contentH - getHeight()));
	}

	/** Content larger than the box; a root (the screen) never scrolls. */
	private boolean scrollable() {
		return getParent() != null && (contentW > getWidth() || contentH > getHeight());
	}

	@Override
	protected void measure(int aw, int ah) {
		super.measure(aw, ah);
		if (singleSelectable)
			scrollToSelection();
		else
			scrollTo(scrollX, scrollY);
	}

	@Override
	protected void paintContent(Canvas c, Paint p) {
		if (!scrollable()) {
			super.paintContent(c, p);
			return;
		}
		int w = getWidth(), h = getHeight();
		c.save();
		c.clipRect(0, 0, w, h);
		c.translate(-scrollX, -scrollY);
		super.paintContent(c, p);
		c.restore();
		if (singleSelectable)
			return;
		BAR.setColor(scrollBarColor);
		int t = 6;
		if (contentH > h) {
			c.drawRect(w - t, (long) scrollY * h / contentH, w, (long) (scrollY + h) * h / contentH, BAR);
		}
		if (contentW > w) {
			c.drawRect((long) scrollX * w / contentW, h - t, (long) (scrollX + w) * w / contentW, h, BAR);
		}
	}

	@Override
	int toContentX(int x) {
		return x - getX() + scrollX;
	}

	@Override
	int toContentY(int y) {
		return y - getY() + scrollY;
	}

	@Override
	public boolean pointerPressed(int x, int y) {
		tracking = isVisible() && !isClickable() && hit(x, y);
		dragging = false;
		downX = lastX = x;
		downY = lastY = y;
		return super.pointerPressed(x, y);
	}

	@Override
	public boolean pointerDragged(int x, int y) {
		if (tracking && !singleSelectable && scrollable()) {
			if (!dragging && (Math.abs(x - downX) > DRAG_THRESHOLD || Math.abs(y - downY) > DRAG_THRESHOLD)) {
				dragging = true;
				// A release far outside clears every child's pressed state without a click.
				releaseChildren(Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2);
			}
			if (dragging) {
				scrollTo(scrollX + lastX - x, scrollY + lastY - y);
				lastX = x;
				lastY = y;
				return true;
			}
		}
		return super.pointerDragged(x, y);
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		tracking = false;
		if (dragging) {
			dragging = false;
			return true;
		}
		return super.pointerReleased(x, y);
	}
}
