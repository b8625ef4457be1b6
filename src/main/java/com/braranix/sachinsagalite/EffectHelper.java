/*
 * Plays an animation and draws a bitmap on top of it, placed and sized from a rectangle on one
 * marker layer. The constructor reads the height of that layer's rectangle in a reference time
 * frame and hides the layer, so the box itself is never drawn. Each paint call renders the
 * animation, then centers the bitmap on the current frame's rectangle and scales it by that
 * rectangle's height relative to the reference. Afterwards it reports the end, or the near end, of
 * the animation to the registered callback.
 */
package com.braranix.sachinsagalite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.ImagePack;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GraphicsUtil;

public class EffectHelper {

	ENAnimation animation;
	int layerId;
	private int maxHeight;
	int refBoxHeight;
	private int maxPer;
	int fontHeight;
	int fontstrokeSize;
	EffectHelperCallBack callBack;
	
	
	private Paint paintHD = new Paint();

	public EffectHelper(ENAnimation animation, int layerId, int fontHeight, int refBoxSizrTimeFrame, int maxPer) {
		super();
		this.animation = animation;
		this.layerId = layerId;
		this.maxHeight =  Util.getScaleValue(340, (int)(ImagePack.perY - 125));
		this.fontHeight = fontHeight;
		// The first shape of the reference frame must be an APRectShape, otherwise this cast
		// throws; its height is the 100% baseline for scaling in paint.
		this.refBoxHeight = (int) (((APRectShape)((ENTimeFrame) ((ENLayer) animation.getLayers().get(layerId)).getTimeFrames().get(refBoxSizrTimeFrame)).getShapes().get(0)).getHeight());
		this.maxPer = maxPer;
		
		((ENLayer) animation.getLayers().get(layerId)).setVisible(false);
		
		
		fontstrokeSize = Constants.FONT_COMMON.getFontStyle().getStrokeSize();
		paintHD.setAntiAlias(true);
		paintHD.setFilterBitmap(true);
		paintHD.setDither(true);
	}
	
	
	
	
	public void setCallBack(EffectHelperCallBack callBack) {
		this.callBack = callBack;
	}




	public void hideLayer(int l) {
		((ENLayer) animation.getLayers().get(l)).setVisible(false);
	}

	public void reset() {
		animation.reset();
	}

	public void paint(Canvas c, int x, int y, Paint paint, String text, Bitmap bitmap) {
		int currentFrame = animation.getCurrentTimeFrame();
		animation.render(c, x, y, Constants.scoreEAnimGroup, paint, false);
			// Frames where the marker layer has no time frame, or an empty one, draw no bitmap,
			// but the end checks below still run.
			if (((ENLayer) animation.getLayers().get(layerId)).getTimeFrames().get(currentFrame) != null && ((ENTimeFrame) ((ENLayer) animation.getLayers().get(layerId)).getTimeFrames().get(currentFrame)).getShapes().size() > 0) {
				
				
				APRectShape rect = (APRectShape) ((ENTimeFrame) ((ENLayer) animation.getLayers().get(layerId)).getTimeFrames().get(currentFrame)).getShapes().get(0);
				
				
				int height = (int) rect.getHeight();
				int centerX = (int) (rect.getX() + rect.getWidth()/2.0);
				int centerY = (int) (rect.getY() + rect.getHeight()/2.0);
				
				// Top-left corner that puts the unscaled bitmap's center on the box center.
				int imageX = x + centerX - bitmap.getWidth()/2; 
				int imageY = y + centerY - bitmap.getHeight()/2;
				
				// Scale the bitmap in proportion to the current box height relative to the reference box
				float scaleFactor = (float)(maxPer * height)/ refBoxHeight;
				// Example: maxPer 120, current height 50 and reference 100 give 120 * 50 / 100 =
				// 60, then 0.6, so the bitmap draws at 60% size.
				scaleFactor = scaleFactor/100f;
				c.save();
				// Scaling about the box center keeps the bitmap centered as it shrinks or grows.
				// save and restore confine the scale to this single draw.
				c.scale(scaleFactor, scaleFactor, x + centerX, y + centerY);
				GraphicsUtil.drawBitmap(c, bitmap, imageX, imageY, 0, paintHD);
				
				c.restore();
			}
			
			// The callbacks fire on every paint while the condition holds, not just once, so a
			// receiver must tolerate repeated calls.
			if(animation.isAnimOver() && callBack!=null) {
				callBack.effectOver(this);
			}
			if(animation.isAnimGoiningToOver() && callBack!=null) {
				callBack.effectGoingToOver(this);
			}

	}

}
