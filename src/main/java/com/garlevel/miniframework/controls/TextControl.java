package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

import java.util.ArrayList;
import java.util.List;

/**
 * Text (lines split at "\n") in a GFont style ("pallate"; the selection style while selected or
 * pressed), aligned in the box by X/Y allign (0 start, 1 centre, 2 end) inside the in-bounds.
 * Wrap size: the text plus in-bounds, at least the background image.
 */
public class TextControl extends Control {
	private String text = "";
	private int pallate, selectionPallate;
	private GFont font;
	private Bitmap selectionBorder;
	private int inTop, inBottom, inLeft;

	public void setText(String s) {
		text = s == null ? "" : s;
	}

	public void setPallate(int p) {
		pallate = p;
	}

	public void setSelectionPallate(int p) {
		selectionPallate = p;
	}

	public void setFont(GFont f) {
		font = f;
	}

	public void setBgImageResourceId(int slot) {
		setBgImage(getResourceImage(slot));
	}

	public void setSelectionBgImageResourceId(int slot) {
		setSelectionBgImage(getResourceImage(slot));
	}

	public void setSelectionBorderImage(Bitmap b) {
		selectionBorder = b;
	}

	public void setTopInBound(int v) {
		inTop = v;
	}

	public void setBottomInBound(int v) {
		inBottom = v;
	}

	public void setLeftInBound(int v) {
		inLeft = v;
	}

	protected GFont font() {
		return font != null ? font : getResourceFont(0);
	}

	protected String text() {
		return text;
	}

	/** Horizontal room lost to the in-bounds (the left one also applies on the right). */
	private int insetW() {
		return inLeft + Math.max(inLeft, 0);
	}

	/** The lines drawn in a text area this wide. */
	protected List<String> lines(GFont f, int width) {
		List<String> l = new ArrayList<String>();
		for (String s : text.split("\n", -1))
			l.add(s);
		return l;
	}

	protected int textWidth(GFont f) {
		int w = 0;
		for (String s : text.split("\n", -1))
			w = Math.max(w, f.getStringWidth(s));
		return w;
	}

	@Override
	public int getPreferredWidth() {
		GFont f = font();
		if (f == null)
			return super.getPreferredWidth();
		f.setColor(pallate);
		return Math.max(textWidth(f) + insetW(), super.getPreferredWidth());
	}

	@Override
	public int getPreferredHeight() {
		return wrapHeight(getPreferredWidth());
	}

	@Override
	protected int wrapHeight(int w) {
		GFont f = font();
		if (f == null)
			return super.getPreferredHeight();
		f.setColor(pallate);
		int h = lines(f, w - insetW()).size() * f.getFontHeight() + inTop + inBottom + additionalHeight;
		return Math.max(h, super.getPreferredHeight());
	}

	@Override
	public void paint(Canvas c, Paint p) {
		boolean hi = isHighlighted();
		if (hi)
			drawStretched(c, selectionBorder, false);
		GFont f = font();
		if (f == null)
			return;
		f.setColor(hi ? selectionPallate : pallate);
		int bw = getWidth() - insetW();
		List<String> ls = lines(f, bw);
		int lh = f.getFontHeight();
		int room = getHeight() - inTop - inBottom - ls.size() * lh;
		int top = inTop + (yAllign == 1 ? room / 2 : yAllign == 2 ? room : 0);
		int x = xAllign == 0 ? inLeft : xAllign == 2 ? inLeft + bw : inLeft + bw / 2;
		int anchor = (xAllign == 0 ? 1 : xAllign == 2 ? 2 : 16) | 4;
		for (String s : ls) {
			f.drawString(c, s, x, top, anchor, p);
			top += lh;
		}
	}
}
