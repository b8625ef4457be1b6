/*
 * A settings-menu item that holds an item id and an identifier, and hands all drawing to
 * SettingMenu.paintItem at its own origin and preferred size. It takes no touch input of its own.
 * Its size depends on the identifier: 301 uses HUD frame 27, 302 a 100-unit square scaled by
 * yScale, 303 the request-card menu button and 304 the back button. Any other identifier gives a 1
 * by 1 control.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;

public class SettingsCustomcontrol extends CustomControl {

	public int identifier, id;

	public boolean isControlSelected;

	public SettingsCustomcontrol(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		SettingMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public int getPreferredHeight() {
		return identifier == 301 ? Constants.HUD_GTANTRA.getFrameHeight(27) : identifier == 302 ? Util.getScaleValue(100, Constants.yScale)
		                : identifier == 303 ? MyGameCanvas.requestCardMenuButton.getHeight() : identifier == 304 ?
		                                Constants.BACK_BUTTON.getHeight() : 1;

	}

	@Override
	public int getPreferredWidth() {
		return identifier == 301 ? Constants.HUD_GTANTRA.getFrameWidth(27) : identifier == 302 ? Util.getScaleValue(100, Constants.yScale)
		                : identifier == 303 ? MyGameCanvas.requestCardMenuButton.getWidth() : identifier == 304 ?
		                                Constants.BACK_BUTTON.getWidth() : 1;

	}

}
