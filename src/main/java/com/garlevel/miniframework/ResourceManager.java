package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;

/**
 * Numbered slots a layout file refers to (images, fonts, sprite sheets). Menus fill the slots
 * right before Util.loadContainer, which resolves them and keeps a copy of the tables in the root.
 */
public class ResourceManager {
	private static ResourceManager instance;
	private final Bitmap[] images = new Bitmap[64];
	private final GFont[] fonts = new GFont[8];
	private final GTantra[] gTantras = new GTantra[8];

	public static ResourceManager getInstance() {
		if (instance == null)
			instance = new ResourceManager();
		return instance;
	}

	public void setImageResource(int slot, Bitmap b) {
		images[slot] = b;
	}

	public void setFontResource(int slot, GFont f) {
		fonts[slot] = f;
	}

	public void setGTantraResource(int slot, GTantra g) {
		gTantras[slot] = g;
	}

	public Bitmap getImage(int slot) {
		return slot >= 0 && slot < images.length ? images[slot] : null;
	}

	public GFont getFont(int slot) {
		return slot >= 0 && slot < fonts.length ? fonts[slot] : null;
	}

	Bitmap[] copyImages() {
		return images.clone();
	}

	GFont[] copyFonts() {
		return fonts.clone();
	}

	public void clear() {
		java.util.Arrays.fill(images, null);
		java.util.Arrays.fill(fonts, null);
		java.util.Arrays.fill(gTantras, null);
	}
}
