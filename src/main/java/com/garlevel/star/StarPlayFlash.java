/*
 * Plays one clone of the flash animation from the shared animation group at a stored position and
 * reports when it has finished, so the manager can return it to its pool.
 */
package com.garlevel.star;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.braranix.sachinsagalite.Constants;

public class StarPlayFlash implements IStar{
ENAnimation eNAnimStarFlash =null ;
boolean isOverENAnim = true;
	 int x;
	 int y;
	 int zoom;
				public StarPlayFlash() {
					eNAnimStarFlash = Constants.winEAnimGroup.getAnimation(Constants.STAR_FLASH_ANIM_ID).clone();
					eNAnimStarFlash.reset();
					// A freshly built flash counts as finished until reset starts it.
					eNAnimStarFlash.setAnimOver();
					isOverENAnim = true;
				
				}

				public void reset(int x, int y,int zoom) {
					this.x = x;
					this.y = y;
					this.zoom = zoom;
					if(eNAnimStarFlash == null){
						eNAnimStarFlash = Constants.winEAnimGroup.getAnimation(Constants.STAR_FLASH_ANIM_ID).clone();
					}
					eNAnimStarFlash.reset();
					// Cleared here so the manager keeps the star active until its animation ends.
					isOverENAnim = false;

				}

				@Override
				public void paint(Canvas g, Paint p) {
					eNAnimStarFlash.render(g, x, y, Constants.winEAnimGroup, p,false);
					// Checked after rendering, so the last frame is still drawn before the star is
					// retired.
					if(eNAnimStarFlash.isAnimOver()){
						isOverENAnim = true;
					}
					

				}

				@Override
				public boolean isOverENAnim() {
					return isOverENAnim;
				}
}
