package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/** A layered, time-framed vector effect; each paint draws one time frame and then advances. */
public class Effect {

	private final int frameCount;
	private final Vector<EffectLayer> layers;
	private int currentFrame;
	private boolean over;
	private int customColor;

	Effect(int frameCount) {
		this(frameCount, new Vector<EffectLayer>());
	}

	private Effect(int frameCount, Vector<EffectLayer> layers) {
		this.frameCount = frameCount;
		this.layers = layers;
	}

	/** A copy with its own playback state and colour; the shapes are shared. */
	@Override
	public Effect clone() {
		Effect copy = new Effect(frameCount, layers);
		copy.currentFrame = currentFrame;
		copy.over = over;
		copy.customColor = customColor;
		return copy;
	}

	/** Fills every visible shape of this instance with argb instead of its own colour. */
	public void setBgColorCustom(int argb) {
		customColor = argb;
	}

	/** True once the last time frame has been painted (until reset). */
	public boolean isEffectOver() {
		return over;
	}

	/**
	 * Draws the current time frame with the origin at (x, y), scaled by scalePct (0 = 100) about
	 * the origin, then advances; without loop it stops on the last frame.
	 */
	public void paint(Canvas g, int x, int y, boolean loop, int scalePct, Paint p) {
		paint(g, x, y, loop, scalePct, 100, 0, 0, p);
	}

	/** As above, with the opacity at alphaPct (0 = 100) and the origin moved by (offX, offY). */
	public void paint(Canvas g, int x, int y, boolean loop, int scalePct, int alphaPct, int offX, int offY, Paint p) {
		if (frameCount == 0) {
			over = true;
			return;
		}
		draw(g, x + offX, y + offY, currentFrame, scalePct, alphaPct, p);
		if (currentFrame < frameCount - 1) {
			currentFrame++;
		} else {
			over = true;
			if (loop) {
				currentFrame = 0;
			}
		}
	}

	/** Draws the given time frame without changing the playback state. */
	public void paintFrame(Canvas g, int x, int y, int timeFrame, Paint p) {
		if (timeFrame >= 0 && timeFrame < frameCount) {
			draw(g, x, y, timeFrame, 100, 100, p);
		}
	}

	private void draw(Canvas g, int x, int y, int frame, int scalePct, int alphaPct, Paint p) {
		float s = (scalePct == 0 ? 100 : scalePct) / 100f;
		int alpha = p.getAlpha() * (alphaPct == 0 ? 100 : alphaPct) / 100;
		g.save();
		g.translate(x, y);
		g.scale(s, s);
		for (EffectLayer layer : layers) {
			TimeFrame tf = layer.getTimeFrames().get(frame);
			if (tf != null) {
				for (EShape shape : tf.getShapes()) {
					boolean custom = customColor != 0 && (shape.bgColor >>> 24) != 0;
					shape.paint(g, custom ? customColor : shape.bgColor, alpha);
				}
			}
		}
		g.restore();
	}

	/** Index of the time frame the next paint draws. */
	public int getTimeFrameId() {
		return currentFrame;
	}

	public void reset() {
		currentFrame = 0;
		over = false;
	}

	public Vector<EffectLayer> getEffectLayers() {
		return layers;
	}
}
