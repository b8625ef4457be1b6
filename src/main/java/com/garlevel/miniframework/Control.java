/*
 * Base element of the UI tree, handling sizing, drawing and touch for one box. measure resolves
 * width and then height from the size mode, the weight, the fixed size or the background image.
 * paintControl translates to the control, applies the running animation, optionally desaturates,
 * then draws colour or gradient, image, content and border. Touch follows a press, drag and
 * release cycle on the pressed flag, and a completed click queues event 4 on EventQueue.
 * Animations queue events 5 and 6 there too. Resource lookups go through the topmost ancestor's
 * slot tables, or through ResourceManager when the root has none.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.animation.EndAnimation;
import com.garlevel.miniframework.animation.StartAnimation;
import com.garlevel.miniframework.layout.Layout;

/**
 * Base of every UI element. getX/getY are relative to the parent's content (the space in which
 * the parent hands pointer coordinates to its children); sizes are set by the layout pass
 * (Util.reallignContainer). Size modes: 0 wrap (preferred size), 1 fill parent, 2 percent of the
 * parent (width/height weight, -1 = wrap), 3 fixed.
 */
public abstract class Control {

	/**
	 * Shared by every control for backgrounds, borders and bitmaps, so each use sets the style,
	 * colour or shader it needs, and the shader is cleared after a gradient.
	 */
	private static final Paint FILL = new Paint();
	private static final Rect DST = new Rect();
	private static Paint grayPaint;

	private int id, identifier, posX, posY, width, height;
	Container parent;
	/**
	 * pressed is set only by onpointerPressed, and cleared by a release, a drag outside, hiding or
	 * becoming unselectable.
	 */
	private boolean visible = true, selectable = true, clickable, selected, pressed;
	private boolean grayScale, gradientUse, adjustFromBg, skipWrap;
	private Bitmap bgImage, selBgImage;
	private int bgColor, selBgColor, borderColor, borderThickness = 1;
	private int[] gradient;
	/**
	 * Under mode 2 a weight of zero or less (default -1) makes dim fall back to the preferred
	 * size.
	 */
	int sizeX, sizeY, fixedW, fixedH, widthWeight = -1, heightWeight = -1;
	protected int additionalHeight;
	protected int xAllign = 1, yAllign = 1;
	private final RelativeLocation location = new RelativeLocation();
	Layout layout;
	private StartAnimation startAnimation;
	private EndAnimation endAnimation;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public void setX(int x) {
		posX = x;
	}

	public void setY(int y) {
		posY = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int h) {
		// Switching to fixed mode 3 makes later layout passes keep h instead of recomputing it.
		sizeY = 3;
		fixedH = h;
		height = h;
	}

	public int getPreferredWidth() {
		Bitmap b = bgImage != null ? bgImage : selBgImage;
		return b == null ? 0 : b.getWidth();
	}

	public int getPreferredHeight() {
		Bitmap b = bgImage != null ? bgImage : selBgImage;
		return b == null ? 0 : b.getHeight();
	}

	public Container getParent() {
		return parent;
	}

	public Layout getLayout() {
		return layout;
	}

	public RelativeLocation getRelativeLocation() {
		return location;
	}

	public void setVisible(boolean b) {
		visible = b;
		if (!b)
			pressed = false;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setSelectable(boolean b) {
		selectable = b;
		if (!b)
			pressed = false;
	}

	public void setClickable(boolean b) {
		clickable = b;
	}

	boolean isClickable() {
		return clickable;
	}

	public void setSelected(boolean b) {
		selected = b;
	}

	protected boolean isPressed() {
		return pressed;
	}

	/** Selected or held down: draw the selection look. */
	protected boolean isHighlighted() {
		return selected || pressed;
	}

	public void setBgImage(Bitmap b) {
		bgImage = b;
	}

	public void setSelectionBgImage(Bitmap b) {
		selBgImage = b;
	}

	public void setBgColor(int argb) {
		bgColor = argb;
	}

	public void setSelectionBgColor(int argb) {
		selBgColor = argb;
	}

	public void setBorderColor(int argb) {
		borderColor = argb;
	}

	public void setBorderThickness(int t) {
		borderThickness = t;
	}

	public void setColorGradiantBgUse(boolean b) {
		gradientUse = b;
	}

	public void setColorGradiant(int[] argb) {
		gradient = argb;
	}

	public void setGrayScale(boolean b) {
		grayScale = b;
	}

	public void setWidthWeight(int w) {
		widthWeight = w;
	}

	public void setHeightWeight(int h) {
		heightWeight = h;
	}

	public void setSizeSettingX(int mode) {
		sizeX = mode;
	}

	public void setAdditionalHeight(int h) {
		additionalHeight = h;
	}

	public void setAdjustDimentionsFromBgImage(boolean b) {
		adjustFromBg = b;
	}

	public void setSkipParentWrapSizeCalc(boolean b) {
		skipWrap = b;
	}

	public boolean isSkipParentWrapSizeCalc() {
		return skipWrap;
	}

	public void setXAllign(int a) {
		xAllign = a;
	}

	public void setYAllign(int a) {
		yAllign = a;
	}

	public StartAnimation getStartAnimation() {
		return startAnimation;
	}

	public void setStartAnimation(StartAnimation a) {
		startAnimation = a;
	}

	public EndAnimation getEndAnimation() {
		return endAnimation;
	}

	public void setEndAnimation(EndAnimation a) {
		endAnimation = a;
	}

	public void resetAnimations() {
		if (startAnimation != null)
			startAnimation.reset();
		if (endAnimation != null)
			endAnimation.reset();
	}

	/** The animation that moves this control in the current frame, if any. */
	private Animation activeAnimation() {
		// A running start animation wins; otherwise the end animation is returned even after it
		// has finished, so paintControl still calls apply on it.
		if (startAnimation != null && !startAnimation.isAnimationOver())
			return startAnimation;
		return endAnimation;
	}

	/** One animation frame; queues event 5 (start over) or 6 (end over) once per reset. */
	void stepAnimation() {
		// Only one animation steps per frame, and the end animation waits until the start one is
		// over. Each event is queued on the step that finishes the animation, so it fires once
		// until reset.
		if (startAnimation != null && !startAnimation.isAnimationOver()) {
			startAnimation.step();
			if (startAnimation.isAnimationOver())
				EventQueue.getInstance().addEvent(new Event(5, this, null));
		} else if (endAnimation != null && !endAnimation.isAnimationOver()) {
			endAnimation.step();
			if (endAnimation.isAnimationOver())
				EventQueue.getInstance().addEvent(new Event(6, this, null));
		}
	}

	// ---- layout ----

	static int dim(int mode, int avail, int weight, int fixed, int pref) {
		// Example: mode 2 with avail 400 and weight 25 gives 100; weight -1 gives pref; mode 0 or
		// any unlisted mode gives pref.
		switch (mode) {
		case 1:
			return avail;
		case 2:
			return weight > 0 ? avail * weight / 100 : pref;
		case 3:
			return fixed;
		default:
			return pref;
		}
	}

	/** Sets this control's size for the given room in the parent (children are laid out too). */
	protected void measure(int availW, int availH) {
		// The background image's size overrides every size mode.
		if (adjustFromBg && bgImage != null) {
			width = bgImage.getWidth();
			height = bgImage.getHeight();
			return;
		}
		width = dim(sizeX, availW, widthWeight, fixedW, getPreferredWidth());
		// Height is resolved after width so wrapHeight sees the final width.
		height = dim(sizeY, availH, heightWeight, fixedH, wrapHeight(width));
	}

	/** Wrap height for a given width (text controls wrap their lines to it). */
	protected int wrapHeight(int forWidth) {
		return getPreferredHeight();
	}

	void setSize(int w, int h) {
		width = w;
		height = h;
	}

	Bitmap getBgImage() {
		return bgImage;
	}

	boolean adjustsToBg() {
		return adjustFromBg;
	}

	// ---- resources (resolved against the slot tables the root saw at load) ----

	private Container root() {
		Control c = this;
		while (c.parent != null)
			c = c.parent;
		// A chain whose top is not a Container yields null, which sends the resource lookups to
		// ResourceManager.
		return c instanceof Container ? (Container) c : null;
	}

	protected Bitmap getResourceImage(int slot) {
		Container r = root();
		// When the root has a table, an out-of-range slot gives null rather than falling back to
		// ResourceManager.
		if (r != null && r.images != null)
			return slot >= 0 && slot < r.images.length ? r.images[slot] : null;
		return ResourceManager.getInstance().getImage(slot);
	}

	protected GFont getResourceFont(int slot) {
		Container r = root();
		if (r != null && r.fonts != null)
			return slot >= 0 && slot < r.fonts.length ? r.fonts[slot] : null;
		return ResourceManager.getInstance().getFont(slot);
	}

	// ---- painting ----

	/** Draws this control's own content with the canvas at its top-left corner. */
	public void paint(Canvas c, Paint p) {
	}

	protected void paintContent(Canvas c, Paint p) {
		paint(c, p);
	}

	protected void paintControl(Canvas c, Paint p) {
		if (!visible)
			return;
		// The save count lets restoreToCount undo the translation, the animation transform and any
		// grayscale layer in one call.
		int save = c.save();
		c.translate(posX, posY);
		Animation a = activeAnimation();
		if (a != null)
			a.apply(c);
		if (grayScale) {
			if (grayPaint == null) {
				ColorMatrix m = new ColorMatrix();
				m.setSaturation(0);
				grayPaint = new Paint();
				grayPaint.setColorFilter(new ColorMatrixColorFilter(m));
			}
			// Everything drawn until the restore, children included, is composited through the
			// zero-saturation filter.
			c.saveLayer(null, grayPaint);
		}
		boolean hi = isHighlighted();
		// A colour of 0 counts as unset: the selection colour applies only when non-zero, and no
		// fill is drawn when both are 0.
		int col = hi && selBgColor != 0 ? selBgColor : bgColor;
		FILL.setStyle(Paint.Style.FILL);
		// The gradient needs at least two colours, runs top to bottom, ignores highlighting and
		// replaces the solid fill.
		if (gradientUse && gradient != null && gradient.length > 1) {
			FILL.setShader(new LinearGradient(0, 0, 0, height, gradient, null, Shader.TileMode.CLAMP));
			c.drawRect(0, 0, width, height, FILL);
			FILL.setShader(null);
		} else if (col != 0) {
			FILL.setColor(col);
			c.drawRect(0, 0, width, height, FILL);
		}
		drawStretched(c, hi && selBgImage != null ? selBgImage : bgImage, false);
		// a control that leaves an alpha on the shared paint does not dim the controls after it
		int alpha = p.getAlpha();
		paintContent(c, p);
		p.setAlpha(alpha);
		// The border is drawn after the content so it lies on top. It is inset by half its
		// thickness to stay inside the box: thickness 4 strokes a rectangle from 2 to width-2,
		// covering pixels 0 to 4.
		if (borderThickness > 0 && borderColor != 0) {
			FILL.setStyle(Paint.Style.STROKE);
			FILL.setStrokeWidth(borderThickness);
			FILL.setColor(borderColor);
			float h = borderThickness / 2f;
			c.drawRect(h, h, width - h, height - h, FILL);
		}
		c.restoreToCount(save);
	}

	/** Draws b over the whole control box (mirrored when flip). */
	protected void drawStretched(Canvas c, Bitmap b, boolean flip) {
		if (b == null || width <= 0 || height <= 0)
			return;
		FILL.setFilterBitmap(true);
		// FILL may still carry an alpha from a previous colour fill, and bitmaps drawn with it
		// would be faded.
		FILL.setAlpha(255);
		DST.set(0, 0, width, height);
		if (flip) {
			c.save();
			// Scaling by -1 about the vertical centre line mirrors the image within the same box.
			c.scale(-1, 1, width / 2f, 0);
		}
		c.drawBitmap(b, null, DST, FILL);
		if (flip)
			c.restore();
	}

	// ---- pointer (coordinates in the parent's content space) ----

	boolean hit(int x, int y) {
		// Half-open bounds: a control at x 10 with width 20 takes x from 10 through 29.
		return x >= posX && x < posX + width && y >= posY && y < posY + height;
	}

	public boolean pointerPressed(int x, int y) {
		if (!visible || !selectable || !hit(x, y))
			return false;
		onpointerPressed(x, y);
		return true;
	}

	public boolean pointerReleased(int x, int y) {
		// A click needs the press to have started here and the release to land inside; pressed is
		// cleared either way.
		boolean fire = visible && selectable && pressed && hit(x, y);
		if (fire)
			onpointerRealease(x, y);
		pressed = false;
		return fire;
	}

	public boolean pointerDragged(int x, int y) {
		boolean in = visible && hit(x, y);
		if (!in)
			pressed = false;
		// Leaving the box cancels the press, and coming back does not restore it.
		return in && pressed;
	}

	public void onpointerPressed(int x, int y) {
		pressed = true;
		callpointerPressed(x, y);
	}

	/** A release on a pressed control: its hook, then event 4. */
	public void onpointerRealease(int x, int y) {
		// Also guards direct calls from outside pointerReleased.
		if (!pressed)
			return;
		pressed = false;
		callpointerRealease(x, y);
		// The event is delivered later by EventQueue.dispatchEvents, after the hook has run.
		EventQueue.getInstance().addEvent(new Event(4, this, null));
	}

	public void callpointerPressed(int x, int y) {
	}

	public void callpointerRealease(int x, int y) {
	}
}
