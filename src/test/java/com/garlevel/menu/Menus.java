package com.garlevel.menu;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.miniframework.Container;

import host.GameHost;

import java.lang.reflect.Field;

/** The menus' own containers (private fields of the game's menus), so tests tap where the game laid a control out. */
final class Menus {

	private Menus() {
	}

	static Container of(Object menu, String field) throws Exception {
		Field f = menu.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (Container) f.get(menu);
	}

	/** From the main menu, taps Settings and returns the settings screen's container. */
	static Container openSettings(GameHost host) throws Exception {
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_SETTINGS);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 6, 3000);
		return of(SettingMenu.getInstance(), "container");
	}
}
