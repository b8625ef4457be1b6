package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra: each render() draws the current frame and moves on by one
 * frame. A looping animation wraps; otherwise it stays on its last frame and is over once that
 * frame has been drawn. The sheet is read on every call, so it may be unloaded and loaded again.
 */
public class GAnim {

	private final GTantra gTantra;
	private final int animId;
	private int index;
	private int cycle;
	private boolean over, paused, isupdated, rendering, batmanFPS;

	public GAnim(GTantra gTantra, int animId) {
		this.gTantra = gTantra;
		this.animId = animId;
	}

	private int[] frames() {
		int[] f = gTantra == null ? null : gTantra.getAnimation(animId);
		return f == null || f.length == 0 ? null : f;
	}

	public void render(Canvas g, int x, int y, int flip, boolean loop, Paint p) {
		int[] f = draw(g, x, y, flip, p);
		if (f == null || paused || over) {
			return;
		}
		isupdated = true;
		if (index < f.length - 1) {
			index++;
			cycle++;
		} else if (loop) {
			index = 0;
			cycle++;
		} else {
			over = true;
		}
	}

	public void renderwithoutUpadate(Canvas g, int x, int y, int flip, boolean loop, Paint p) {
		draw(g, x, y, flip, p);
	}

	private int[] draw(Canvas g, int x, int y, int flip, Paint p) {
		int[] f = frames();
		if (f != null) {
			index = Math.min(index, f.length - 1);
			gTantra.DrawFrame(g, f[index], x, y, flip, p);
			rendering = true;
		}
		return f;
	}

	public void reset() {
		index = 0;
		cycle = 0;
		over = false;
		paused = false;
		rendering = false;
	}

	public boolean isAnimationOver() {
		return over || frames() == null;
	}

	public boolean isAnimRendering() {
		return rendering && !isAnimationOver();
	}

	public void setCurrentFrame(int frameIndex) {
		int[] f = frames();
		index = f == null ? 0 : Math.max(0, Math.min(frameIndex, f.length - 1));
		cycle = index;
	}

	public int getCurrentFrameIndex() {
		return index;
	}

	/** Frames advanced since reset; a non-looping animation stops counting on its last frame. */
	public int getAnimationCurrentCycle() {
		return cycle;
	}

	public void setBatmanFPS(boolean batmanFPS) {
		this.batmanFPS = batmanFPS;
	}

	public void setPause(boolean paused) {
		this.paused = paused;
	}

	public boolean isIsupdated() {
		return isupdated;
	}

	public void setIsupdated(boolean isupdated) {
		this.isupdated = isupdated;
	}

	/** GT frame id shown at that index of the animation, -1 if none. */
	public int getFrameId(int frameIndex) {
		int[] f = frames();
		return f == null || frameIndex < 0 || frameIndex >= f.length ? -1 : f[frameIndex];
	}

	public int getFrameNoOfCollisions(int frameId) {
		return gTantra == null ? 0 : gTantra.getFrameNoOfCollisions(frameId);
	}

	public int getCurrentFrameId() {
		return getFrameId(index);
	}

	public int getCurrentFrameNoOfCollisions() {
		return getFrameNoOfCollisions(getCurrentFrameId());
	}

	public int getCurrentFrameMinimumX() {
		return gTantra == null ? 0 : gTantra.getFrameMinimumX(getCurrentFrameId());
	}

	public int getCurrentFrameWidth() {
		return gTantra == null ? 0 : gTantra.getFrameWidth(getCurrentFrameId());
	}

	public GTantra getgTantra() {
		return gTantra;
	}
}
