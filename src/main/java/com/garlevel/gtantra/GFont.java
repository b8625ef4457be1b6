/*
 * Draws single lines and word-wrapped pages of text through one shared Paint, whose typeface and
 * size follow the selected style. drawString and drawPage work out each line's top-left from the
 * anchor and getStringWidth. drawLine then splits the line at special characters, drawing text
 * runs and inline images in turn. Each run goes through drawRun, which makes a fill pass and, when
 * the style has a border, a stroke pass before or after it. pass rewrites the Paint's style,
 * colour, shader and shadow on every call.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import com.garlevel.fontstyle.FontStyle;
import com.garlevel.fontstyle.FontStyleGenerator;

import java.util.ArrayList;

/**
 * Text in a .ttf asset, drawn in one of the FontStyleGenerator styles (size, colour, shadow,
 * border, gradient, underline). Anchors: LEFT 1, RIGHT 2, TOP 4, BOTTOM 8, HCENTER 16,
 * VCENTER 256; 0 is LEFT|TOP. Characters given to setSpecialCharactorsInfo are drawn as images.
 */
public class GFont {

	/**
	 * Only these anchor bits are tested; with none of them set, placement falls back to left and
	 * top.
	 */
	private static final int RIGHT = 2, BOTTOM = 8, HCENTER = 16, VCENTER = 256;

	private final Typeface typeface;
	private final Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
	private FontStyle style;
	private int extraFontHeight;
	private char[] specialChars = new char[0];
	private Bitmap[] specialImages = new Bitmap[0];

	public GFont(int styleId, String fontFile, Context ctx) {
		Typeface t = null;
		try {
			t = Typeface.createFromAsset(ctx.getAssets(), fontFile);
		} catch (Exception e) {
			Log.w("GFont", "font not found: " + fontFile);
		}
		// A missing or unreadable font file falls back to the default typeface instead of failing
		// construction.
		typeface = t == null ? Typeface.DEFAULT : t;
		setColor(styleId);
	}

	/** Selects the FontStyleGenerator style with that id (not a colour value). */
	public void setColor(int styleId) {
		// An out-of-range id keeps the current style; if none was set, or the generator gives
		// null, a plain FontStyle is used.
		if (styleId >= 0 && styleId < FontStyleGenerator.MAX_STYLES) {
			style = FontStyleGenerator.getInst().getFontStyle(styleId);
		}
		if (style == null) {
			style = new FontStyle();
		}
		// Applies the style's typeface style flags to the loaded face.
		tp.setTypeface(Typeface.create(typeface, style.getFontStyle()));
		tp.setTextSize(style.getFontSize());
	}

	public void setFontStyle(int styleId) {
		setColor(styleId);
	}

	public FontStyle getFontStyle() {
		return style;
	}

	public void setExtraFontHeight(int extraFontHeight) {
		this.extraFontHeight = extraFontHeight;
	}

	public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
		// Characters and images pair by index; entries past the shorter array are dropped, and a
		// null array empties the table.
		int n = Math.min(chars == null ? 0 : chars.length, images == null ? 0 : images.length);
		specialChars = new char[n];
		specialImages = new Bitmap[n];
		for (int i = 0; i < n; i++) {
			specialChars[i] = chars[i];
			specialImages[i] = images[i];
		}
	}

	public int getFontHeight() {
		Paint.FontMetrics fm = tp.getFontMetrics();
		// Ascent is negative, so descent minus ascent is the full line height: ascent -30 and
		// descent 8 give 38.
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	public int getStringHeight(String s) {
		return getFontHeight();
	}

	public int getStringWidth(String s) {
		if (s == null) {
			return 0;
		}
		float w = 0;
		int start = 0;
		// Text between special characters is measured, and each image adds its own width. For
		// "a*b" with '*' as a 20px image: width("a") + 20 + width("b").
		for (int i = 0; i < s.length(); i++) {
			Bitmap b = special(s.charAt(i));
			if (b != null) {
				w += tp.measureText(s, start, i) + b.getWidth();
				start = i + 1;
			}
		}
		return (int) Math.ceil(w + tp.measureText(s, start, s.length()));
	}

	/** One line with the anchor point at (x, y). */
	public void drawString(Canvas g, String s, int x, int y, int anchor, Paint p) {
		if (g == null || s == null) {
			return;
		}
		int w = getStringWidth(s), h = getFontHeight();
		// HCENTER wins over RIGHT: width 100 at x 300 gives left 250.
		int left = (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
		int top = (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
		drawLine(g, s, left, top, p);
	}

	/** Text wrapped at spaces to width w (and at "\n"), placed inside the box by the anchor. */
	public void drawPage(Canvas g, String s, int x, int y, int w, int h, int anchor, Paint p) {
		if (g == null || s == null) {
			return;
		}
		ArrayList<String> lines = new ArrayList<String>();
		// The -1 limit keeps empty paragraphs, so "a\n\nb" gives three lines, the middle one
		// blank.
		for (String para : s.split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ")) {
				String next = line.length() == 0 ? word : line + " " + word;
				// A single word wider than w still gets its own unbroken line, because a break
				// needs a non-empty line.
				if (line.length() > 0 && getStringWidth(next) > w) {
					lines.add(line);
					line = word;
				} else {
					line = next;
				}
			}
			lines.add(line);
		}
		int lh = getFontHeight() + extraFontHeight;
		// The spacing goes only between lines: 3 lines of height 20 with extra 5 give 3*25-5 = 70.
		int blockH = lines.size() * lh - extraFontHeight;
		int top = (anchor & VCENTER) != 0 ? y + (h - blockH) / 2 : (anchor & BOTTOM) != 0 ? y + h - blockH : y;
		for (String line : lines) {
			int lw = getStringWidth(line);
			int left = (anchor & HCENTER) != 0 ? x + (w - lw) / 2 : (anchor & RIGHT) != 0 ? x + w - lw : x;
			drawLine(g, line, left, top, p);
			top += lh;
		}
	}

	private Bitmap special(char c) {
		for (int i = 0; i < specialChars.length; i++) {
			if (specialChars[i] == c) {
				return specialImages[i];
			}
		}
		return null;
	}

	private void drawLine(Canvas g, String s, float left, float top, Paint p) {
		int alpha = p == null ? 255 : p.getAlpha();
		Paint.FontMetrics fm = tp.getFontMetrics();
		// The baseline sits at top minus ascent, so the tallest glyphs start at top.
		float base = top - fm.ascent;
		float x = left;
		int start = 0;
		// The loop runs to i == length so the run after the last special character is drawn;
		// ordinary characters only extend the current run.
		for (int i = 0; i <= s.length(); i++) {
			Bitmap b = i < s.length() ? special(s.charAt(i)) : null;
			if (b == null && i < s.length()) {
				continue;
			}
			String run = s.substring(start, i);
			drawRun(g, run, x, base, top, top + fm.descent - fm.ascent, alpha);
			x += tp.measureText(run);
			if (b != null) {
				tp.setAlpha(alpha);
				// Centres the image vertically in the line height, with the caller's alpha.
				g.drawBitmap(b, x, top + (fm.descent - fm.ascent - b.getHeight()) / 2, tp);
				x += b.getWidth();
			}
			start = i + 1;
		}
	}

	private void drawRun(Canvas g, String s, float x, float base, float top, float bottom, int alpha) {
		if (s.length() == 0) {
			return;
		}
		boolean border = style.isEnableBorder() && style.getStrokeSize() > 0;
		// In the reverse order the stroke goes under the fill; otherwise it is drawn over it.
		if (border && style.isReverseBorderDrawSequence()) {
			pass(g, s, x, base, top, bottom, alpha, true);
		}
		pass(g, s, x, base, top, bottom, alpha, false);
		if (border && !style.isReverseBorderDrawSequence()) {
			pass(g, s, x, base, top, bottom, alpha, true);
		}
	}

	private void pass(Canvas g, String s, float x, float base, float top, float bottom, int alpha, boolean border) {
		FontStyle st = style;
		tp.setStyle(border ? Paint.Style.STROKE : Paint.Style.FILL);
		tp.setStrokeWidth(border ? st.getStrokeSize() : 0);
		tp.setStrokeJoin(st.isRoundJoint() ? Paint.Join.ROUND : Paint.Join.MITER);
		tp.setUnderlineText(!border && st.isPaintTextWithUnderLine());
		tp.setColor(border ? st.getBorderColor() : st.getFontColor());
		tp.setShader(!border && st.isUseGradient()
				? new LinearGradient(0, top, 0, bottom, st.getFontColor(), st.getGradientEndColor(), Shader.TileMode.CLAMP)
				: null);
		// setColor has already set the colour's own alpha, and this scales it by the caller's: 200
		// with 128 gives 100.
		tp.setAlpha(tp.getAlpha() * alpha / 255);
		boolean borderDrawn = st.isEnableBorder() && st.getStrokeSize() > 0;
		// The shadow goes on exactly one pass. It is the border pass when the style shadows the
		// border and a border is drawn, and otherwise the fill pass.
		if (st.isUseShadow() && border == (st.isApplyShadowOnBorder() && borderDrawn)) {
			// Radius is kept at least 0.5, because a zero radius removes the shadow layer.
			tp.setShadowLayer(Math.max(0.5f, st.getShadowRadious()), st.getShadowDx(), st.getShadowDy(), st.getShadowColor());
		} else {
			tp.clearShadowLayer();
		}
		g.drawText(s, x, base, tp);
		// Cleared so the next pass, and the image drawn with the same Paint in drawLine, start
		// without gradient or shadow.
		tp.setShader(null);
		tp.clearShadowLayer();
	}
}
