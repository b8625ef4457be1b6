package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APShape;

import java.util.Vector;

/** A layered clip animation; each render draws one time frame and then moves to the next. */
public class ENAnimation {

	private final int frameCount;
	private final Vector<ENLayer> layers = new Vector<ENLayer>();
	private int currentFrame;
	private boolean over;

	ENAnimation(int frameCount) {
		this.frameCount = frameCount;
	}

	ENLayer addLayer() {
		Vector<ENTimeFrame> slots = new Vector<ENTimeFrame>();
		slots.setSize(frameCount);
		ENLayer layer = new ENLayer(slots);
		layers.add(layer);
		return layer;
	}

	/**
	 * Draws the visible layers of the current time frame with the origin at (x, y), images from
	 * group's pack, then advances. After the last frame the animation counts as over; with loop
	 * it starts again at frame 0 (and stays over until reset), without loop it keeps showing the
	 * last frame.
	 */
	public void render(Canvas g, int x, int y, ENAnimationGroup group, Paint p, boolean loop) {
		if (frameCount == 0) {
			over = true;
			return;
		}
		ImagePack pack = group == null ? null : group.getImagePack();
		for (ENLayer layer : layers) {
			ENTimeFrame tf = layer.getTimeFrames().get(currentFrame);
			if (layer.isVisible() && tf != null) {
				for (APShape shape : tf.getShapes()) {
					shape.paint(g, x, y, pack, p);
				}
			}
		}
		if (currentFrame < frameCount - 1) {
			currentFrame++;
		} else {
			over = true;
			if (loop) {
				currentFrame = 0;
			}
		}
	}

	public void reset() {
		currentFrame = 0;
		over = false;
	}

	public boolean isAnimOver() {
		return over;
	}

	/** True while the next render draws the last time frame. */
	public boolean isAnimGoiningToOver() {
		return !over && currentFrame == frameCount - 1;
	}

	public void setAnimOver() {
		over = true;
	}

	/** Index of the time frame the next render draws. */
	public int getCurrentTimeFrame() {
		return currentFrame;
	}

	public Vector<ENLayer> getLayers() {
		return layers;
	}

	/** A copy with its own playback state and layer visibility; the shapes are shared. */
	@Override
	public ENAnimation clone() {
		ENAnimation copy = new ENAnimation(frameCount);
		for (ENLayer layer : layers) {
			ENLayer l = new ENLayer(layer.getTimeFrames());
			l.setVisible(layer.isVisible());
			copy.layers.add(l);
		}
		copy.currentFrame = currentFrame;
		copy.over = over;
		return copy;
	}
}
