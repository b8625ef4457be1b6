/*
 * One delayed effect instance. Each paint call counts a frame, and only once the count passes
 * fpsStart does it draw the effect at its fixed position, until the effect reports itself over.
 * reset rewinds both the effect and the counter.
 */
package com.garlevel.gamehelper;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;

public class ConflityBlastObject {
	private Effect anim;
	private int x, y;
	private int fpsStart = 10;
	private int fpsCnt = 0;
	private boolean isSoundPlayed = false;

	public ConflityBlastObject(Effect anim, int x, int y, int fpsStart) {
		this.anim = anim;
		this.x = x;
		this.y = y;
		this.fpsStart = fpsStart;
		fpsCnt = 0;
		isSoundPlayed = false;
	}

	public void paint(final Canvas g,Paint p) {

		fpsCnt++;
		if (fpsCnt > fpsStart) {
			if (!anim.isEffectOver()) {
				anim.paint(g, x, y, false, 0, 80,0,0,p);

				if (anim.getTimeFrameId() == 1) {
					isSoundPlayed = true;
				}

			}
		}

	}

	/**
	 * Uses the same delay logic as paint, but offsets the stored position and calls the shorter
	 * Effect.paint overload.
	 */
	protected void paintEffect(final Canvas g,int animX,int animY,Paint p) {

		fpsCnt++;
		if (fpsCnt > fpsStart) {
			if (!anim.isEffectOver()) {
				anim.paint(g, x+animX, y+animY, false, 0,p);

				if (anim.getTimeFrameId() == 1) {
					isSoundPlayed = true;
				}

			}
		}

	}

	public Effect getAnim() {
		return anim;
	}

	public void reset() {
		anim.reset();
		fpsCnt = 0;
	}

}
