package com.garlevel.menu;

import android.graphics.Paint;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Container;

import host.Fields;
import host.GameHost;


/** Reaches the game's private menu parts, so tests tap where the game laid a control out. */
final class Menus {

	private Menus() {
	}


	/** From the main menu, taps Settings and returns the settings screen's container. */
	static Container openSettings(GameHost host) throws Exception {
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_SETTINGS);
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 6, 3000);
		return Fields.get(SettingMenu.getInstance(), "container");
	}

	/** The width of s in the typeface the font draws with, at a fixed size: tells fonts apart. */
	static float width(GFont font, String s) throws Exception {
		Paint p = new Paint();
		p.setTypeface(Fields.get(font, "typeface"));
		p.setTextSize(40);
		return p.measureText(s);
	}
}
