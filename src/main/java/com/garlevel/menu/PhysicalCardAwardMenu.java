/*
 * Holds a single lazily created menu whose layout is read from "/physicalCardAwardMenu.menuex"
 * into a ScrollableContainer, passing 1280x800 and the screen size, and forwards paint and pointer
 * calls to it. The control with id 2 is cast to PhysicalCardAwardCustomMenu. load() and reset(id)
 * each update that control and then realign the container. load() must come first, and unload()
 * drops the container, so it has to be loaded again before further use.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gamehelper.GameActivity;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.braranix.sachinsagalite.Constants;

public class PhysicalCardAwardMenu {
	private static PhysicalCardAwardMenu instance;
	private ScrollableContainer conatiner;

	public static PhysicalCardAwardMenu getInstance() {
		if (instance == null) {
			instance = new PhysicalCardAwardMenu();
		}
		return instance;
	}

	public void reset(int id) {
		((PhysicalCardAwardCustomMenu) Util.findControl(conatiner, 2)).setValues(id);
		Util.reallignContainer(conatiner);
	}

	public void load() {
		loadContainer();
		((PhysicalCardAwardCustomMenu) Util.findControl(conatiner, 2)).load();
		Util.reallignContainer(conatiner);

	}

	public void unload() {
		conatiner = null;
	}

	private void loadContainer() {
		try {
			// Any exception while reading or building the layout is printed and not rethrown.
			conatiner = Util.loadContainer(GTantra.getFileByteData("/physicalCardAwardMenu.menuex", GameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true);
			// Container events are ignored, because the OK button is handled inside the custom
			// control.
			conatiner.setEventManager(new EventManager() {
				public void event(Event event) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Canvas c, Paint paintObject) {
		conatiner.paintUI(c, paintObject);
	}

	public void update() {

	}

	public void pointerPressed(int x, int y) {
		conatiner.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		conatiner.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		conatiner.pointerDragged(x, y);
	}

	/**
	 * Re-runs the control's layout, whose text width depends on the current string and font, then
	 * realigns the container.
	 */
	public void resetValuesAccordingToText() {
		((PhysicalCardAwardCustomMenu) Util.findControl(conatiner, 2)).load();
		Util.reallignContainer(conatiner);
	}

}
