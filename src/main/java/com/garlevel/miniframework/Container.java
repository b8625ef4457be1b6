package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.layout.Layout;
import com.garlevel.miniframework.layout.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A control holding children. Without a layout each child is placed by its RelativeLocation
 * (anchor in the content box + offset + additional padding). A root container (no parent) is what
 * the menus drive: paint/paintUI step animations, deliver queued events and draw the tree.
 */
public class Container extends Control {

	final CopyOnWriteArrayList<Control> children = new CopyOnWriteArrayList<Control>();
	private EventManager eventManager;
	/** Inner padding of the content box; topInset is extra room kept free above it. */
	int padX, padY;
	protected int topInset;
	/** Size of the laid-out content including padding (may exceed the control: scrolling). */
	int contentW, contentH;
	/** Room given at the last layout pass (roots keep the screen size). */
	int availW, availH;
	/** Resource slot tables seen at load (roots only). */
	Bitmap[] images;
	GFont[] fonts;

	public void addChildren(Control c) {
		c.parent = this;
		children.add(c);
	}

	public void addChildrenAt(Control c, int index) {
		c.parent = this;
		children.add(Math.max(0, Math.min(index, children.size())), c);
	}

	public void removeChildren(Control c) {
		if (c != null && children.remove(c))
			c.parent = null;
	}

	public void removeAll() {
		for (Control c : children)
			c.parent = null;
		children.clear();
	}

	public Control getChild(int i) {
		return children.get(i);
	}

	public int getSize() {
		return children.size();
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public void setLayout(Layout l) {
		layout = l;
	}

	public void setEventManager(EventManager m) {
		eventManager = m;
	}

	EventManager getEventManager() {
		return eventManager;
	}

	// ---- layout ----

	@Override
	protected void measure(int aw, int ah) {
		availW = aw;
		availH = ah;
		int w = dim(sizeX, aw, widthWeight, fixedW, -1);
		int h = dim(sizeY, ah, heightWeight, fixedH, -1);
		if (adjustsToBg() && getBgImage() != null) {
			w = getBgImage().getWidth();
			h = getBgImage().getHeight();
		}
		int top = padY + topInset;
		int iw = (w >= 0 ? w : aw) - 2 * padX, ih = (h >= 0 ? h : ah) - padY - top;
		iw = Math.max(0, iw);
		ih = Math.max(0, ih);
		// In a linear layout, children filling the main axis share the room the others leave.
		int axis = layout instanceof LinearLayout ? ((LinearLayout) layout).getOriantation() : -1;
		int used = 0, counted = 0, fills = 0;
		for (Control c : children) {
			boolean fill = axis == 0 ? c.sizeY == 1 : axis == 1 && c.sizeX == 1;
			if (!c.isSkipParentWrapSizeCalc())
				counted++;
			if (fill && !c.isSkipParentWrapSizeCalc()) {
				fills++;
				continue;
			}
			c.measure(iw, ih);
			if (axis >= 0 && !c.isSkipParentWrapSizeCalc())
				used += axis == 0 ? c.getHeight() : c.getWidth();
		}
		if (fills > 0) {
			int share = Math.max(0, ((axis == 0 ? ih : iw) - used - (counted - 1) * ((LinearLayout) layout).getPadding()) / fills);
			for (Control c : children) {
				if ((axis == 0 ? c.sizeY == 1 : c.sizeX == 1) && !c.isSkipParentWrapSizeCalc()) {
					c.measure(axis == 0 ? iw : share, axis == 0 ? share : ih);
				}
			}
		}
		int cw = 0, ch = 0;
		if (layout != null) {
			int[] s = layout.getContentSize(this);
			cw = s[0];
			ch = s[1];
		} else {
			for (Control c : children) {
				if (c.isSkipParentWrapSizeCalc())
					continue;
				RelativeLocation l = c.getRelativeLocation();
				cw = Math.max(cw, c.getWidth() + Math.abs(l.offX));
				ch = Math.max(ch, c.getHeight() + Math.abs(l.offY));
			}
		}
		if (w < 0)
			w = cw + 2 * padX;
		if (h < 0)
			h = ch + padY + top + additionalHeight;
		setSize(w, h);
		iw = w - 2 * padX;
		ih = h - padY - top;
		if (layout != null) {
			layout.arrange(this, padX, top, iw, ih);
		} else {
			for (Control c : children) {
				RelativeLocation l = c.getRelativeLocation();
				c.setX(padX + align(l.anchorX, iw - c.getWidth()) + l.offX);
				c.setY(top + align(l.anchorY, ih - c.getHeight()) + l.offY);
			}
		}
		contentW = w;
		contentH = h;
		for (Control c : children) {
			RelativeLocation l = c.getRelativeLocation();
			c.setX(c.getX() + l.addX);
			c.setY(c.getY() + l.addY);
			if (!c.isSkipParentWrapSizeCalc()) {
				contentW = Math.max(contentW, c.getX() + c.getWidth() + padX);
				contentH = Math.max(contentH, c.getY() + c.getHeight() + padY);
			}
		}
	}

	/** Offset for anchor 0 start, 1 centre, 2 end within free room. */
	static int align(int anchor, int room) {
		return anchor == 1 ? room / 2 : anchor == 2 ? room : 0;
	}

	// ---- painting ----

	/** Root: a whole frame (same as paintUI). Nested: the children. */
	@Override
	public void paint(Canvas c, Paint p) {
		if (parent == null)
			paintUI(c, p);
		else
			paintContent(c, p);
	}

	/** Per-frame entry of a root: step animations, deliver events, draw the tree. */
	public void paintUI(Canvas c, Paint p) {
		stepAnimations(this);
		EventQueue.getInstance().dispatchEvents();
		paintControl(c, p);
	}

	private static void stepAnimations(Control ctl) {
		if (!ctl.isVisible())
			return;
		ctl.stepAnimation();
		if (ctl instanceof Container) {
			for (Control c : ((Container) ctl).children)
				stepAnimations(c);
		}
	}

	@Override
	protected void paintContent(Canvas c, Paint p) {
		for (Control ch : children)
			ch.paintControl(c, p);
	}

	// ---- pointer ----

	/** Pointer position in this container's content space. */
	int toContentX(int x) {
		return x - getX();
	}

	int toContentY(int y) {
		return y - getY();
	}

	@Override
	public boolean pointerPressed(int x, int y) {
		boolean r = false;
		if (isClickable()) {
			r = super.pointerPressed(x, y);
		} else if (isVisible() && hit(x, y)) {
			int cx = toContentX(x), cy = toContentY(y);
			Object[] a = children.toArray();
			for (int i = a.length - 1; i >= 0 && !r; i--) {
				r = ((Control) a[i]).pointerPressed(cx, cy);
			}
		}
		if (parent == null)
			EventQueue.getInstance().dispatchEvents();
		return r;
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		boolean r = super.pointerReleased(x, y);
		if (!isClickable() && isVisible())
			r = releaseChildren(toContentX(x), toContentY(y));
		if (parent == null)
			EventQueue.getInstance().dispatchEvents();
		return r;
	}

	boolean releaseChildren(int cx, int cy) {
		boolean r = false;
		for (Control ch : children)
			r |= ch.pointerReleased(cx, cy);
		return r;
	}

	@Override
	public boolean pointerDragged(int x, int y) {
		boolean r = super.pointerDragged(x, y);
		if (!isClickable() && isVisible()) {
			int cx = toContentX(x), cy = toContentY(y);
			for (Control ch : children)
				r |= ch.pointerDragged(cx, cy);
		}
		if (parent == null)
			EventQueue.getInstance().dispatchEvents();
		return r;
	}

	// ---- keys: presses go to visible child containers (pagers move on them); releases do nothing ----

	public void keyPressed(int keyCode, int gameAction) {
		for (Control ch : children) {
			if (ch.isVisible() && ch instanceof Container)
				((Container) ch).keyPressed(keyCode, gameAction);
		}
	}

	public void keyReleased(int keyCode, int gameAction) {
	}
}
