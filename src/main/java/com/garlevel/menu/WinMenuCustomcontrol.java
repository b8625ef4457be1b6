/*
 * A layout-only control: it paints nothing and ignores pointer events, and exists to reserve
 * space. Its size depends on identifier: 501 uses shape 43 of the finding-opponent effect, 502 to
 * 504 use HUD frames or images, and any other value gets 1 by 1.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;

public class WinMenuCustomcontrol extends CustomControl {

	public boolean isControlSelected;
	public int id;
	public int identifier;
	public WinMenuCustomcontrol(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas c, Paint p) {
	}

	@Override
	public int getPreferredHeight() {
		
		
		// The shape is cast to ERect, so shape 43 must be a rectangle, or this throws
		// ClassCastException.
		if (identifier == 501)
			return ((ERect) Util.findShape(Constants.findingOpponentEffect, 43)).getHeight();
		
		// The height for 502 comes from frame 6, but its width comes from the language-select
		// image, so the two sizes come from different assets.
		if (identifier == 502)
			return Constants.HUD_GTANTRA.getFrameHeight(6);
		
		if (identifier == 503)
			return Constants.HUD_GTANTRA.getFrameHeight(3);
		
		if (identifier == 504)
			return Constants.HUD_GTANTRA.getFrameHeight(4);
		
		
		// Any unmatched identifier falls back to 1; width does the same below.
		return 1;
	}

	@Override
	public int getPreferredWidth() {
		if (identifier == 501)
			return ((ERect) Util.findShape(Constants.findingOpponentEffect, 43)).getWidth();
		
		if (identifier == 502)
			return Constants.LANGUAGE_SELECT_HUD.getWidth();
		if (identifier == 503)
			return Constants.HUD_GTANTRA.getFrameWidth(3);
		
		if (identifier == 504)
			return Constants.HUD_GTANTRA.getFrameWidth(4);
		
		return 1;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerPressed(int x1, int y1) {
		
	}

	@Override
	public void callpointerRealease(int x1, int y1) {
		
	}

}
