/*
 * Shows an exit confirmation dialog over a darkened screen, with a scaled background and Yes and
 * No text controls loaded from a layout file. load scales the images, fills the resource slots,
 * builds containerMenuExit and wires its events: control 5 plays a sound and calls destroyApp on
 * the activity, and control 6 plays a sound and sets MainMenu's exit flag to false. reset runs
 * after load; it rescales the background for the selected language and fills all four texts from
 * the canvas's string vector. paint dims the whole screen before drawing the dialog, and pointer
 * events pass straight to the container.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.TextControl;
import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;

/**
 * This class used for loading exit screen from where user can go either
 * Previous screen or on OS
 * 
 * 
 */
public class MenuExit {

	private ScrollableContainer containerMenuExit;
	private static MenuExit menuExit;
	/**
	 * Background bitmap, rebuilt by both load and reset; load puts it in image slot 0 and reset
	 * sets it on control 1.
	 */
	Bitmap bgMenu;

	private MenuExit() {

	}

	public static MenuExit getInstance() {
		if (menuExit == null) {
			menuExit = new MenuExit();
		}
		return menuExit;
	}

	public void load() {

		// Scaled to 80% each way with integer math, so a 1000 by 500 image becomes 800 by 400.
		bgMenu = Util
				.createScaledBitmap(
						Constants.LANGUAGE_MENU_BG.getImage(),
						Constants.LANGUAGE_MENU_BG.getWidth() * 80 / 100,
						Constants.LANGUAGE_MENU_BG.getHeight() * 80 / 100);

		ResourceManager.getInstance().setFontResource(0, Constants.FONT_MEDIUM);
		ResourceManager.getInstance().setImageResource(0, bgMenu);
		{
			// wp and hp are the width and height percentages for image slots 1 and 2, while slots
			// 3 and 4 use wp + 15 and sp1. With a 200 by 60 source, slots 1 and 2 come out 200 by
			// 108 and slots 3 and 4 come out 230 by 117.
			int wp = 100;
			int hp = 180;

			int sp1 = 195;

			ResourceManager
					.getInstance()
					.setImageResource(
							1,
							Util.createScaledBitmap(
									Constants.PRIAVCY_BUTTON_IMG.getImage(),
									Constants.PRIAVCY_BUTTON_IMG.getWidth()
											* wp / 100,
									Constants.PRIAVCY_BUTTON_IMG.getHeight()
											* hp / 100));

			ResourceManager
					.getInstance()
					.setImageResource(
							2,
							Util.createScaledBitmap(
									Constants.UPGRADE_BUTTON_IMG.getImage(),
									Constants.UPGRADE_BUTTON_IMG.getWidth()
											* wp / 100,
									Constants.UPGRADE_BUTTON_IMG.getHeight()
											* hp / 100));

			// Slot 3 reuses the upgrade image and slot 4 the privacy image, at the larger size.
			ResourceManager
					.getInstance()
					.setImageResource(
							3,
							Util.createScaledBitmap(
									Constants.UPGRADE_BUTTON_IMG.getImage(),
									Constants.UPGRADE_BUTTON_IMG.getWidth()
											* (wp + 15) / 100,
									Constants.UPGRADE_BUTTON_IMG.getHeight()
											* sp1 / 100));

			ResourceManager
					.getInstance()
					.setImageResource(
							4,
							Util.createScaledBitmap(
									Constants.PRIAVCY_BUTTON_IMG.getImage(),
									Constants.PRIAVCY_BUTTON_IMG.getWidth()
											* (wp + 15) / 100,
									Constants.PRIAVCY_BUTTON_IMG.getHeight()
											* sp1 / 100));

		}

		try {
			// Uses a 1280 by 800 base size and the real screen size. A failure prints the stack
			// trace and leaves containerMenuExit as it was.
			containerMenuExit = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/menu_exit.menuex",
							MyGameActivity.getInstance()), 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			TextControl textExit = ((TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 2));

			textExit.setPallate(28);
			textExit.setSelectionPallate(28);

			TextControl textDoYouExit = ((TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 3));

			textDoYouExit.setPallate(44);
			textDoYouExit.setSelectionPallate(44);

			TextControl textYes = ((TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 5));
			// Fixed texts for now; reset replaces them with vector indices 136 and 135.
			textYes.setText("Yes");
			textYes.setPallate(12);
			textYes.setSelectionPallate(12);

			TextControl textNo = ((TextControl) com.garlevel.miniframework.Util
					.findControl(containerMenuExit, 6));
			textNo.setText("No");
			textNo.setPallate(12);
			textNo.setSelectionPallate(12);

			containerMenuExit.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is acted on, and only from source id 5 or 6.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 5:
							SoundManager.getInstance().playSound(1);
							MyGameActivity.getInstance().destroyApp();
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

		// Sits outside the try, so it is reached even when loading threw.
		com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);
	}

	public void reset() {
		// Languages 2, 5 and 6 get a larger 95% by 85% background on control 1, the others the 80%
		// one. It is set for both the normal and the selected state so it doesn't change on focus.
		int widthPercent = 80;
		int heightPercent = 80;
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 5) {
			widthPercent = 95;
			heightPercent = 85;
		}
		// Each call makes a new bitmap with integer scaling: a 1000 by 500 image gives 950 by 425
		// for languages 2, 5 and 6, and 800 by 400 otherwise.
		bgMenu = Util
				.createScaledBitmap(
						Constants.LANGUAGE_MENU_BG.getImage(),
						Constants.LANGUAGE_MENU_BG.getWidth() * widthPercent / 100,
						Constants.LANGUAGE_MENU_BG.getHeight() * heightPercent / 100);
		com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
				.setBgImage(bgMenu);
		com.garlevel.miniframework.Util.findControl(containerMenuExit, 1)
				.setSelectionBgImage(bgMenu);

		TextControl textExit = ((TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 2));
		textExit.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(202));
		textExit.setPallate(28);
		textExit.setSelectionPallate(28);

		TextControl textDoYouExit = ((TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 3));
		textDoYouExit.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(203));
		// The same language group as the background check gets palette 34 on control 3; every
		// other language gets 44.
		if (MyGameCanvas.getInstance().getLocalization().getLanguageSelected() == 6
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 2
				|| MyGameCanvas.getInstance().getLocalization()
						.getLanguageSelected() == 5) {
			textDoYouExit.setPallate(34);
			textDoYouExit.setSelectionPallate(34);
		} else {
			textDoYouExit.setPallate(44);
			textDoYouExit.setSelectionPallate(44);
		}

		TextControl textYes = ((TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 5));
		textYes.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(136));
		textYes.setPallate(12);
		textYes.setSelectionPallate(12);

		TextControl textNo = ((TextControl) com.garlevel.miniframework.Util
				.findControl(containerMenuExit, 6));
		textNo.setText((String) MyGameCanvas.getInstance().getVector()
				.elementAt(135));
		textNo.setPallate(12);
		textNo.setSelectionPallate(12);
		// Realigned after the background and all four texts are in place.
		com.garlevel.miniframework.Util.reallignContainer(containerMenuExit);
	}

	public void paint(Canvas g, Paint p) {
		// setColor also sets alpha to 0xCC, which is 204 of 255, so the fill dims what is
		// underneath instead of hiding it.
		p.setColor(0xCC000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p);
		// Sets alpha back to 255, since setColor left it at 0xCC and the container would otherwise
		// draw translucent.
		p.setAlpha(255);
		containerMenuExit.paint(g, p);
	}

	public void pointerPressed(int x, int y) {

		// Coordinates go to the container unchanged, as they do for release and drag.
		containerMenuExit.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		containerMenuExit.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		containerMenuExit.pointerDragged(x, y);
	}

}
