/*
 * Lays out two stacked, horizontally centred buttons from the screen size and paints them over a
 * translucent black veil. A press followed by a release on the same button plays a sound, then
 * either sets engine state 7 or calls WinMenu's home handler. load must run before paint or any
 * pointer call, because the button geometry stays zero until then. pressedButton is the only touch
 * state: -1 means none, 0 is Continue and 1 is Exit.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.MyGameEngine;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.gamehelper.Util;
import com.garlevel.gtantra.GraphicsUtil;

/**
 * Overlay for the paused match (engine state 8): dims the game and offers Continue, which
 * resumes play (state 7), and Exit, which leaves the match for the main menu.
 */
public class PauseMenu {

	private static PauseMenu instance;

	private int buttonW, buttonH, buttonX, resumeY, homeY;
	private int pressedButton = -1;

	private PauseMenu() {
	}

	public static PauseMenu getInstance() {
		if (instance == null) {
			instance = new PauseMenu();
		}
		return instance;
	}

	public void load() {
		buttonW = Constants.SCREEN_WIDTH / 4;
		buttonH = Constants.SCREEN_HEIGHT / 8;
		buttonX = (Constants.SCREEN_WIDTH - buttonW) >> 1;
		// With a screen height of 480, buttonH is 60, resumeY is 240-60-15=165 and homeY is
		// 240+15=255, leaving a 30-pixel gap centred on the middle line.
		resumeY = (Constants.SCREEN_HEIGHT >> 1) - buttonH - (buttonH >> 2);
		homeY = (Constants.SCREEN_HEIGHT >> 1) + (buttonH >> 2);
		pressedButton = -1;
	}

	public void unload() {
		pressedButton = -1;
	}

	public void update() {
	}

	public void paint(Canvas g, Paint paintObject) {
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0xaa000000, g, paintObject);
		paintButton(g, paintObject, 0, resumeY, 63);
		paintButton(g, paintObject, 1, homeY, 202);
	}

	private void paintButton(Canvas g, Paint paintObject, int button, int y, int textIndex) {
		GraphicsUtil.fillRect(buttonX, y, buttonW, buttonH, pressedButton == button ? 0xff2e7d32 : 0xff1565c0, g, paintObject);
		// Forces the text opaque whatever alpha the shared paint carried in.
		paintObject.setAlpha(255);
		Constants.FONT_MEDIUM.drawPage(g, (String) MyGameCanvas.getInstance().getVector().elementAt(textIndex), buttonX, y,
				buttonW, buttonH, 272, paintObject);
	}

	private int getButtonAt(int x, int y) {
		if (Util.isInRect(buttonX, resumeY, buttonW, buttonH, x, y)) {
			return 0;
		}
		if (Util.isInRect(buttonX, homeY, buttonW, buttonH, x, y)) {
			return 1;
		}
		return -1;
	}

	public void pointerPressed(int x, int y) {
		pressedButton = getButtonAt(x, y);
	}

	public void pointerDragged(int x, int y) {
		// Dragging off the pressed button cancels it, and dragging back does not re-arm it because
		// pressedButton is already -1.
		if (getButtonAt(x, y) != pressedButton) {
			pressedButton = -1;
		}
	}

	// A button acts only when both the press and the release fall on it.
	public void pointerReleased(int x, int y) {
		int button = pressedButton;
		// Cleared before any check so the next gesture starts fresh even when this one returns
		// early.
		pressedButton = -1;
		if (button == -1 || getButtonAt(x, y) != button) {
			return;
		}
		SoundManager.getInstance().playSound(1);
		if (button == 0) {
			MyGameEngine.setMyGameEngineState(7);
		} else {
			WinMenu.getInstance().onHomePressed(false);
		}
	}
}
