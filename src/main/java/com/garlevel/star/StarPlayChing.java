/*
 * Plays one clone of the ching animation from the shared animation group at a stored position and
 * flags itself finished when the animation ends, so the manager can recycle it.
 */
package com.garlevel.star;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.braranix.sachinsagalite.Constants;

public class StarPlayChing implements IStar {
	ENAnimation eNAnimStarChing = null;
	boolean isOverENAnim = true;
	int x;
	int y;
	int zoom;
	public StarPlayChing() {
		eNAnimStarChing = Constants.winEAnimGroup.getAnimation(
				Constants.STAR_CHING_ANIM_ID).clone();
		eNAnimStarChing.reset();
		// Marking the clone over makes a new instance report finished until reset starts it.
		eNAnimStarChing.setAnimOver();
		isOverENAnim = true;

	}

	public void reset(int x, int y,int zoom) {
		this.x = x;
		this.y = y;
		this.zoom = zoom;
		if (eNAnimStarChing == null) {
			eNAnimStarChing = Constants.winEAnimGroup.getAnimation(
					Constants.STAR_FLASH_ANIM_ID).clone();
		}
		eNAnimStarChing.reset();
		isOverENAnim = false;

	}

	@Override
	public void paint(Canvas g, Paint p) {
		eNAnimStarChing.render(g, x, y, Constants.winEAnimGroup, p,false);
		// The flag only turns true here; reset is what clears it.
		if(eNAnimStarChing.isAnimOver()){
			isOverENAnim = true;
		}

	}

	@Override
	public boolean isOverENAnim() {
		return isOverENAnim;
	}

}
