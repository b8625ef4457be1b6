/*
 * Shows an achievement-unlocked panel built from a layout file, with a title and a condition text
 * that the caller supplies. getInstance hands out one shared object. load must run once to build
 * containerMenuAchivementUnlock. reset must run before each showing: it fills the texts and
 * records control 3, whose center getAcutalCoinX and getAcutalCoinY report. paint draws the
 * container, and the pointer methods route input to it, with press and release aimed at the center
 * of control 1 rather than at the touch point.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

public class MenuAchivementUnlock {

	private ScrollableContainer containerMenuAchivementUnlock;
	private static MenuAchivementUnlock menuAchivementUnlock;

	private MenuAchivementUnlock() {

	}

	/**
	 * The first caller creates the instance and every later call returns it; there is no locking
	 * around the null check.
	 */
	public static MenuAchivementUnlock getInstance() {
		if (menuAchivementUnlock == null) {
			menuAchivementUnlock = new MenuAchivementUnlock();
		}
		return menuAchivementUnlock;
	}

	public void load() {

		// Fills font slot 0 and image slots 0 and 1 before the layout is loaded below.
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
		ResourceManager.getInstance().setImageResource(0,
				Constants.IMG_ACHIVEMENT_UNLOCK_1.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constants.IMG_ACHIVEMENT_UNLOCK_2.getImage());

		try {
			// Builds the container from the layout bytes with a 1280 by 800 base size and the real
			// screen size. If anything in this block throws, the stack trace is printed and the
			// field keeps its previous value, which is null on the first load.
			containerMenuAchivementUnlock = Util.loadContainer(GTantra
					.getFileByteData("/menu_achivement_unlock.menuex",
							MyGameActivity.getInstance()), 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			TextControl textExit = ((TextControl) Util.findControl(
					containerMenuAchivementUnlock, 5));
			// Text comes from index 293 of the canvas's string vector; reset sets it again each
			// time.
			textExit.setText((String) MyGameCanvas.getInstance().getVector()
					.elementAt(293));
			textExit.setPallate(37);
			textExit.setSelectionPallate(37);

			TextControl textDoYouExit = ((TextControl) Util.findControl(
					containerMenuAchivementUnlock, 7));
			textDoYouExit.setText((String) MyGameCanvas.getInstance()
					.getVector().elementAt(267));
			textDoYouExit.setPallate(29);
			textDoYouExit.setSelectionPallate(29);

			MultilineTextControl textYes = ((MultilineTextControl) Util
					.findControl(containerMenuAchivementUnlock, 8));
			// reset replaces this text with the caller's conditionInfo.
			textYes.setText("SCORE 100");
			textYes.setFont(Constants.FONT_MEDIUM);
			textYes.setPallate(2);
			textYes.setSelectionPallate(2);

			containerMenuAchivementUnlock.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is acted on; the source control's id picks the action, and
					// other ids do nothing.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 5:
							SoundManager.getInstance().playSound(1);
							break;
						case 6:
							SoundManager.getInstance().playSound(1);
							MainMenu.getInstance().setMenuExit(false);
							break;
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only reset assigns this, so both coin getters throw NullPointerException until reset has
	 * run.
	 */
	Control achivementCoinPosition;
	private int coinX, coinY;

	public int getAcutalCoinX() {

		// Center of control 3 in actual coordinates: a left edge of 400 and a width of 60 give 400
		// + 30 = 430, since the shift halves the width and rounds down.
		coinX = Util.getActualX(achivementCoinPosition)
				+ (achivementCoinPosition.getWidth() >> 1);
		return coinX;
	}

	public int getAcutalCoinY() {
		coinY = Util.getActualY(achivementCoinPosition)
				+ (achivementCoinPosition.getHeight() >> 1);
		return coinY;
	}

	/**
	 * title goes to control 7 and conditionInfo to control 8, and control 5 is reloaded from
	 * vector index 293; languages 2 and 6 get different palettes on all three texts.
	 */
	public void reset(String title, String conditionInfo) {

		achivementCoinPosition = Util.findControl(
				containerMenuAchivementUnlock, 3);
		TextControl textExit = ((TextControl) Util.findControl(
				containerMenuAchivementUnlock, 5));
		textExit.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(293));
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6) {
			textExit.setPallate(5);
			textExit.setSelectionPallate(5);
		} else {
			textExit.setPallate(37);
			textExit.setSelectionPallate(37);
		}

		TextControl textDoYouExit = ((TextControl) Util.findControl(
				containerMenuAchivementUnlock, 7));
		textDoYouExit.setText(title);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 2) {
			textDoYouExit.setPallate(3);
			textDoYouExit.setSelectionPallate(3);
		} else {
			textDoYouExit.setPallate(29);
			textDoYouExit.setSelectionPallate(29);
		}

		MultilineTextControl textYes = ((MultilineTextControl) Util
				.findControl(containerMenuAchivementUnlock, 8));
		textYes.setFont(Constants.FONT_MEDIUM);
		textYes.setText(conditionInfo);
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 2) {
			textYes.setPallate(5);
			textYes.setSelectionPallate(5);
		} else {
			textYes.setPallate(2);
			textYes.setSelectionPallate(2);
		}
		// Realigned last, once all three texts and their palettes are set.
		Util.reallignContainer(containerMenuAchivementUnlock);
	}

	public void paint(Canvas g, Paint p) {
		// Forces full opacity so the container is not drawn with an alpha left on the shared Paint
		// by earlier drawing.
		p.setAlpha(255);
		containerMenuAchivementUnlock.paint(g, p);
	}

	public void pointerPressed() {

		// The touch point is ignored and the press goes to the center of control 1, so any tap
		// acts on it: control 1 at actual x 100 with width 300 gives x = 250.
		Control con = Util.findControl(containerMenuAchivementUnlock, 1);
		int x = Util.getActualX(con) + con.getWidth() / 2;
		int y = Util.getActualY(con) + con.getHeight() / 2;
		containerMenuAchivementUnlock.pointerPressed(x, y);
	}

	public void pointerReleased() {

		// Uses the same center as pointerPressed, so press and release land on the same spot.
		Control con = Util.findControl(containerMenuAchivementUnlock, 1);
		int x = Util.getActualX(con) + con.getWidth() / 2;
		int y = Util.getActualY(con) + con.getHeight() / 2;
		containerMenuAchivementUnlock.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		// Unlike press and release, drags pass the real coordinates through.
		containerMenuAchivementUnlock.pointerDragged(x, y);
	}

}
