/*
 * Draws one of three image buttons chosen by control id, and enlarges it by 5% around its center
 * while it is held. Id 4 draws BACK_BUTTON and id 5 draws STORE_BUTTON. Id 6 draws a middle button
 * whose image and texts depend on the canvas state (11 or 12) and, in state 12, on whether timer
 * reward 0 is available. The preferred size comes from ctrlWidth and ctrlHeight, set in the
 * constructor and, for id 6, again by reset. A press sets isButtonPressed when the touch falls
 * inside the control, and a release clears it.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MenuHandlingCustomControl extends CustomControl {

	private int ctrlWidth = 0;
	private int ctrlHeight = 0;
	private boolean isButtonPressed;

	private int pressTime = 0;

	/**
	 * 105 percent gives a scalefactor of 1.05 for the pressed look.
	 */
	private int percentage = 105;
	float scalefactor = percentage / 100f;

	private int buttonW;
	private int buttonH;

	public MenuHandlingCustomControl(int id, int pos) {
		super(id);

		switch (super.getId()) {
		case 4:
			ctrlWidth = Constants.BACK_BUTTON.getWidth();
			ctrlHeight = Constants.BACK_BUTTON.getHeight();

			break;

		case 5:
			ctrlWidth = Constants.BACK_BUTTON.getWidth();
			ctrlHeight = Constants.BACK_BUTTON.getHeight();

			break;

		case 6:
			// The later assignments override the chain. In the end ctrlWidth and buttonW hold the
			// image width and ctrlHeight and buttonH hold its height, so a 240 by 90 image gives
			// 240 and 90.
			ctrlWidth = ctrlHeight = buttonW = Constants.MIDDLE_BUTTON_IMG
					.getWidth();
			ctrlWidth = Constants.MIDDLE_BUTTON_IMG.getWidth();
			buttonH = ctrlHeight = Constants.MIDDLE_BUTTON_IMG.getHeight();
			ctrlHeight = Constants.MIDDLE_BUTTON_IMG.getHeight();
			break;
		}

	}

	@Override
	public int getClassCode() {
		return 2;

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		if (isButtonPressed) {
			scalefactor = percentage / 100f;
			g.save();
			// Scales around the middle of the preferred size: a 200 by 80 control scales around
			// (100, 40) and is drawn at 210 by 84.
			g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0,
					(getPreferredHeight() >> 1) + 0);
		}

		// FONT_MEDIUM is one shared font object, so its color is set here and again in each case
		// before drawPage, instead of relying on what earlier drawing left.
		Constants.FONT_MEDIUM.setColor(0);

		switch (super.getId()) {
		case 4:
			GraphicsUtil.drawBitmap(g, Constants.BACK_BUTTON.getImage(), 0 + 0,
					0 + 0, 0, paintObject);
			break;
		case 5:
			GraphicsUtil.drawBitmap(g, Constants.STORE_BUTTON.getImage(),
					0 + 0, 0 + 0, 0, paintObject);
			break;
		case 6:
			switch (MyGameCanvas.getMyGameCanvasState()) {
			case 11:
				GraphicsUtil.drawBitmap(g,
						Constants.MIDDLE_BUTTON_IMG.getImage(), 0 + 0, 0 + 0,
						0, paintObject);

				if (MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
						|| MyGameCanvas.getInstance().getLocalization()
								.getLanguageSelected() == 2
						|| MyGameCanvas.getInstance().getLocalization()
								.getLanguageSelected() == 5) {
					Constants.FONT_MEDIUM.setColor(19);
				} else {
					Constants.FONT_MEDIUM.setColor(6);
				}

				Constants.FONT_MEDIUM
						.drawPage(
								g,
								(String) MyGameCanvas.getInstance().getVector()
										.elementAt(67), 0 + 0, 0 + 0,
								ctrlWidth, ctrlHeight,
								272,
								paintObject);

				break;
			case 12:

				GraphicsUtil.drawBitmap(g, MyGameCanvas.middleButtonScaled,
						0 + 0, 0 + 0, 0, paintObject);

				if (MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
						|| MyGameCanvas.getInstance().getLocalization()
								.getLanguageSelected() == 2
						|| MyGameCanvas.getInstance().getLocalization()
								.getLanguageSelected() == 5) {
					Constants.FONT_MEDIUM.setColor(19);
				} else {
					Constants.FONT_MEDIUM.setColor(6);
				}

				// With reward 0 available, the label fills the whole button. Otherwise the label
				// takes the top half and the remaining-time text, in color 4, takes the bottom
				// half: with buttonH 90, both halves are 45 tall and the time starts at y 45.
				if (GameActivity.timerRewardEngine.isRewardAvaiable(0)) {
					Constants.FONT_MEDIUM.drawPage(g,
							(String) MyGameCanvas.getInstance().getVector()
									.elementAt(68), 0 + 0, 0 + 0, buttonW,
							buttonH, 272, paintObject);
				} else {
					Constants.FONT_MEDIUM
							.drawPage(g,
									(String) MyGameCanvas.getInstance()
											.getVector().elementAt(68), 0 + 0,
									0 + 0, buttonW, buttonH >> 1,
									24,
									paintObject);
					Constants.FONT_MEDIUM.setColor(4);
					Constants.FONT_MEDIUM.drawPage(g,
									GameActivity.timerRewardEngine.getCurrentTimeText(0),
											0 , 0 + (buttonH >> 1),
											ctrlWidth, buttonH >> 1,
											20,
											paintObject);
				}

				break;

			}
			break;

		}

		if (isButtonPressed) {
			// Pairs with the save above, undoing the scale before anything else draws.
			g.restore();
			// Clears the pressed flag when isInRect on UpgradeCards (state 11) or ShareCards
			// (state 12) returns false for the control's actual rectangle, ending the enlarged
			// look.
			switch (MyGameCanvas.getMyGameCanvasState()) {
			case 11:
				if (!UpgradeCards.getInstance().isInRect(Util.getActualX(this),
						Util.getActualY(this), getPreferredWidth(),
						getPreferredHeight()))
					isButtonPressed = false;
				break;
			case 12:
				if (!ShareCards.getInstance().isInRect(Util.getActualX(this),
						Util.getActualY(this), getPreferredWidth(),
						getPreferredHeight()))
					isButtonPressed = false;
				break;

			}

		}
	}

	public void reset() {
		switch (super.getId()) {
		case 6:
			// In state 12 the size follows MyGameCanvas.middleButtonScaled, the image paint draws
			// in that state; otherwise it follows MIDDLE_BUTTON_IMG.
			if (MyGameCanvas.getMyGameCanvasState() == 12) {
				ctrlWidth = ctrlHeight = buttonW = MyGameCanvas.middleButtonScaled
						.getWidth();
				buttonH = ctrlHeight = MyGameCanvas.middleButtonScaled
						.getHeight();
			} else {
				ctrlWidth = ctrlHeight = buttonW = Constants.MIDDLE_BUTTON_IMG
						.getWidth();
				buttonH = ctrlHeight = Constants.MIDDLE_BUTTON_IMG.getHeight();

			}
			break;
		}

	}

	@Override
	public int getPreferredHeight() {
		return ctrlHeight;
	}

	@Override
	public int getPreferredWidth() {

		return ctrlWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {

		// Each press starts unpressed and sets the flag only when the touch lies inside the
		// ctrlWidth by ctrlHeight box at getX, getY.
		pressTime = 0;
		isButtonPressed = false;

		if (com.garlevel.gamehelper.Util.isInRect(getX(), getY(), ctrlWidth, ctrlHeight, x, y)) {
			isButtonPressed = true;
		}
	}

	@Override
	public boolean pointerReleased(int x, int y) {
		// Drops the enlarged look before the base class handles the release.
		isButtonPressed = false;
		return super.pointerReleased(x, y);
	}

	@Override
	public void callpointerRealease(int x, int y) {

		isButtonPressed = false;

		if (com.garlevel.gamehelper.Util.isInRect(getX(), getY(), ctrlWidth, ctrlHeight, x, y)) {
		}
	}

}
