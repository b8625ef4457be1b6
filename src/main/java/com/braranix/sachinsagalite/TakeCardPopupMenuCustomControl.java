/*
 * Item control for the take-card congratulation popup: painting is handed to the
 * CongratulationTakeCard singleton with this control's id and identifier, sized to the control's
 * preferred size. Identifier 60 takes the description size and 61 the close button image size; any
 * other identifier gets 1 by 1. Pointer presses and releases do nothing here.
 */
package com.braranix.sachinsagalite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.menu.CongratulationTakeCard;
import com.garlevel.miniframework.controls.CustomControl;

public class TakeCardPopupMenuCustomControl extends CustomControl {

	public boolean isControlSelected = false;
	public int id;
	public int identifier;

	public TakeCardPopupMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		CongratulationTakeCard.getInstance().paintItem(g, id, identifier, 0, 0,
				getPreferredWidth(), getPreferredHeight(), paintObject);
	}

	@Override
	public int getPreferredHeight() {
		int height = 1;

		// 60: congratulation description, 61: close button
		if (identifier == 60) {
			height = Constants.CONGRATS_DISCRI_HEIGHT;
		} else if (identifier == 61) {
			height = Constants.CROSS_BUTTON_IMG.getHeight();
		}

		return height;
	}

	@Override
	public int getPreferredWidth() {
		int width = 1;

		// 60: congratulation description, 61: close button
		if (identifier == 60) {
			width = Constants.CONGRATS_DISCRI_WIDTH;
		} else if (identifier == 61) {
			width = Constants.CROSS_BUTTON_IMG.getWidth();
		}

		return width;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
