/*
 * A custom control that works as the CONTINUE button only when id is 17 and identifier is 201. Any
 * other id and identifier pair paints nothing and reports a 1 by 1 size. While pressed, the image
 * and label are drawn 5 percent larger around the button's centre. The pressed state is cleared on
 * release or reset, or during paint once the pointer is outside the button.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;

public class Mycustomcontrol extends CustomControl {

	private static final int CONTINUE_BUTTON_ID = 17;
	private static final int CONTINUE_BUTTON_IDENTIFIER = 201;

	boolean isPressed = false;
	public int id;
	public int identifier;
	public boolean isControlSelected;
	
	/**
	 * 105 percent gives a scale factor of 1.05.
	 */
	private int percentage = 105;
	float scalefactor = percentage / 100f;
	public Mycustomcontrol(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}



	@Override
	public void paint(Canvas c, Paint p) {
		if (id == CONTINUE_BUTTON_ID && identifier == CONTINUE_BUTTON_IDENTIFIER) {
			if (isPressed) {
				scalefactor = percentage / 100f;
				// The save is paired with the restore below; both run only under isPressed, and
				// paint does not change isPressed between them.
				c.save();
				// Scaling pivots on the centre. For example, a 200 by 80 button scales around
				// (100,40) to 210 by 84, growing evenly on every side.
				c.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			
			GraphicsUtil.drawBitmap(c, Constants.LANGUAGE_MENU_CONTINUE_BUTTON.getImage(), 0, 0, 0, p);
			
			Constants.FONT_MEDIUM.setColor(0);
			// The label is laid out inside the button's unscaled bounds, so it scales along with
			// the image when pressed.
			Constants.FONT_MEDIUM.drawPage(c, "CONTINUE", 0, 0, getPreferredWidth(), getPreferredHeight(), 272, p);
   
			if (isPressed ) {
				c.restore();
				// Drop the pressed state once the pointer leaves the button.
				if (!MyGameCanvas.getInstance().getLocalization().isInRect(Util.getActualX(this), Util.getActualY(this), getPreferredWidth(), getPreferredHeight())) {
					// Clearing the flag here means the next frame draws the button at normal size.
					isPressed = false;
				}
			}
			
		}
		
		
	}

	@Override
	public int getPreferredHeight() {
		return id == CONTINUE_BUTTON_ID && identifier == CONTINUE_BUTTON_IDENTIFIER ? Constants.LANGUAGE_MENU_CONTINUE_BUTTON.getHeight() : 1;
	}

	@Override
	public int getPreferredWidth() {
		return id == CONTINUE_BUTTON_ID && identifier == CONTINUE_BUTTON_IDENTIFIER ? Constants.LANGUAGE_MENU_CONTINUE_BUTTON.getWidth() : 1;
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}

	public void reset() {
		isPressed = false;
	}
	
	@Override
	public void callpointerPressed(int x1, int y1) {
		isPressed = true;
	}

	@Override
	public void callpointerRealease(int x1, int y1) {
		isPressed = false;
	}

	/**
	 * Clears the pressed state before the superclass handles the release.
	 */
	@Override
	public boolean pointerReleased(int x1, int y1) {
		isPressed = false;
		return super.pointerReleased(x1, y1);
	}
}
