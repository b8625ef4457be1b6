/*
 * Holds mutable settings for one text style, with defaults of 24 px plain opaque white text, a 2
 * px black round-jointed border and no shadow, gradient or underline until a setter changes them.
 * Only port changes values in place, and each call multiplies the current sizes again, so a second
 * call scales values that are already scaled.
 */
package com.garlevel.fontstyle;

import android.graphics.Typeface;

/**
 * Look of one text style (size, weight, colour, shadow, border, gradient, underline), built by
 * FontStyleGenerator and drawn by GFont. port() scales the pixel sizes from the master height.
 */
public class FontStyle {

	private int fontSize = 24;
	private int fontStyle = Typeface.NORMAL;
	/**
	 * Colours are packed ARGB ints, so 0xFFFFFFFF is opaque white and 0xFF000000 below is opaque
	 * black.
	 */
	private int fontColor = 0xFFFFFFFF;
	private boolean useShadow;
	/**
	 * Kept as floats so port can scale them without rounding.
	 */
	private float shadowRadious, shadowDx, shadowDy;
	private int shadowColor;
	private boolean enableBorder;
	private boolean roundJoint = true;
	private int strokeSize = 2;
	private int borderColor = 0xFF000000;
	private boolean useGradient;
	private int gradientEndColor;
	private boolean applyShadowOnBorder;
	private boolean reverseBorderDrawSequence;
	private boolean paintTextWithUnderLine;

	/** Scales size, stroke and shadow from a layout made for masterHeight to screenHeight. */
	public void port(int masterHeight, int screenHeight) {
		// A master height of zero or less would divide by zero or flip signs, and equal heights
		// would give a factor of 1, so both leave the style unchanged.
		if (masterHeight <= 0 || masterHeight == screenHeight) {
			return;
		}
		// For example, master 480 and screen 720 give f = 1.5, so size 24 becomes 36 and stroke 2
		// becomes 3.
		float f = (float) screenHeight / masterHeight;
		// The floor of 1 keeps the text drawable: size 2 at f = 0.2 rounds to 0 but stays 1.
		fontSize = Math.max(1, Math.round(fontSize * f));
		// The stroke has no floor, so stroke 2 at f = 0.2 rounds to 0.
		strokeSize = Math.round(strokeSize * f);
		shadowRadious *= f;
		shadowDx *= f;
		shadowDy *= f;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public boolean isUseShadow() {
		return useShadow;
	}

	public void setUseShadow(boolean useShadow) {
		this.useShadow = useShadow;
	}

	public float getShadowRadious() {
		return shadowRadious;
	}

	public void setShadowRadious(float shadowRadious) {
		this.shadowRadious = shadowRadious;
	}

	public float getShadowDx() {
		return shadowDx;
	}

	public void setShadowDx(float shadowDx) {
		this.shadowDx = shadowDx;
	}

	public float getShadowDy() {
		return shadowDy;
	}

	public void setShadowDy(float shadowDy) {
		this.shadowDy = shadowDy;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public boolean isEnableBorder() {
		return enableBorder;
	}

	public void setEnableBorder(boolean enableBorder) {
		this.enableBorder = enableBorder;
	}

	public boolean isRoundJoint() {
		return roundJoint;
	}

	public void setRoundJoint(boolean roundJoint) {
		this.roundJoint = roundJoint;
	}

	public int getStrokeSize() {
		return strokeSize;
	}

	public void setStrokeSize(int strokeSize) {
		this.strokeSize = strokeSize;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public boolean isUseGradient() {
		return useGradient;
	}

	public void setUseGradient(boolean useGradient) {
		this.useGradient = useGradient;
	}

	public int getGradientEndColor() {
		return gradientEndColor;
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}

	public boolean isApplyShadowOnBorder() {
		return applyShadowOnBorder;
	}

	public void setApplyShadowOnBorder(boolean applyShadowOnBorder) {
		this.applyShadowOnBorder = applyShadowOnBorder;
	}

	public boolean isReverseBorderDrawSequence() {
		return reverseBorderDrawSequence;
	}

	public void setReverseBorderDrawSequence(boolean reverseBorderDrawSequence) {
		this.reverseBorderDrawSequence = reverseBorderDrawSequence;
	}

	public boolean isPaintTextWithUnderLine() {
		return paintTextWithUnderLine;
	}

	public void setPaintTextWithUnderLine(boolean paintTextWithUnderLine) {
		this.paintTextWithUnderLine = paintTextWithUnderLine;
	}
}
