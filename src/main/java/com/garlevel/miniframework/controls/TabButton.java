/*
 * Sizes and paints a tab's button, choosing among normal, selected and highlight backgrounds and
 * icons by its pressed and highlighted state, and draws its label in the slot-0 font. TabControl
 * positions it with place during its own measure and paints it with draw while painting its
 * content.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;

/**
 * The button naming a TabPane in its TabControl's strip: background and icon for the normal,
 * selected (current page) and highlight (pressed) states, optional mirrored background, a label.
 * Image ids are ResourceManager slots, read when set.
 */
public class TabButton extends Control {
	private Bitmap bg, selectionBg, highlightBg, icon, selectionIcon, highlightIcon;
	private String text;
	private int pallet, iconXPadding;
	private boolean flipX;
	/**
	 * The font is read from slot 0 once, when the button is built with its TabPane, so a pane
	 * created before that slot is filled keeps a null font and shows no label.
	 */
	private final GFont font = ResourceManager.getInstance().getFont(0);

	@Override
	public void setBgImage(Bitmap b) {
		bg = b;
	}

	@Override
	public void setSelectionBgImage(Bitmap b) {
		selectionBg = b;
	}

	public void setHighlightBgImage(Bitmap b) {
		highlightBg = b;
	}

	public void setBgImageId(int slot) {
		bg = getResourceImage(slot);
	}

	public void setSelectionBgImageId(int slot) {
		selectionBg = getResourceImage(slot);
	}

	public void setHighlightBgImageId(int slot) {
		highlightBg = getResourceImage(slot);
	}

	public void setIconId(int slot) {
		icon = getResourceImage(slot);
	}

	public void setSelectionIconId(int slot) {
		selectionIcon = getResourceImage(slot);
	}

	public void setHighlightIconId(int slot) {
		highlightIcon = getResourceImage(slot);
	}

	public void setIconXPadding(int p) {
		iconXPadding = p;
	}

	public void setFlipX(boolean b) {
		flipX = b;
	}

	public void setPallet(int p) {
		pallet = p;
	}

	public void setText(String s) {
		text = s;
	}

	private static int max(Bitmap a, Bitmap b, boolean w) {
		return Math.max(a == null ? 0 : w ? a.getWidth() : a.getHeight(), b == null ? 0 : w ? b.getWidth() : b.getHeight());
	}

	@Override
	public int getPreferredWidth() {
		int t = 0;
		if (font != null && text != null) {
			font.setColor(pallet);
			// One font height is added beyond the label's width. The result is at least the wider
			// of background and icon, and never below 1.
			t = font.getStringWidth(text) + font.getFontHeight();
		}
		return Math.max(Math.max(max(bg, icon, true), t), 1);
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(Math.max(max(bg, icon, false), font == null ? 0 : font.getFontHeight()), 1);
	}

	/**
	 * Measures against the space offered to the TabControl and pins the button to the top row at
	 * x. The caller then advances x by the width this yields.
	 */
	void place(int x, int availW, int availH) {
		measure(availW, availH);
		setX(x);
		setY(0);
	}

	void draw(Canvas c, Paint p) {
		paintControl(c, p);
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// Pressed wins over highlighted. Each state falls back to the normal image when its own
		// variant is null.
		boolean pressed = isPressed(), sel = isHighlighted() && !pressed;
		drawStretched(c, pressed && highlightBg != null ? highlightBg : sel && selectionBg != null ? selectionBg : bg, flipX);
		Bitmap ic = pressed && highlightIcon != null ? highlightIcon : sel && selectionIcon != null ? selectionIcon : icon;
		if (ic != null)
			c.drawBitmap(ic, (getWidth() - ic.getWidth()) / 2 + iconXPadding, (getHeight() - ic.getHeight()) / 2, null);
		if (font != null && text != null) {
			font.setColor(pallet);
			font.drawString(c, text, getWidth() / 2, getHeight() / 2, 272, p);
		}
	}
}
