package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * A control that draws and sizes itself. Layout files name the class; the loader builds it with
 * (id, identifier), (id) or () and sets both numbers. Pointer hooks get parent-content
 * coordinates (the space of getX/getY).
 */
public abstract class CustomControl extends Control {

	/** Always 0: the canvas is already at the control's origin while painting. */
	protected int x, y;

	public CustomControl() {
	}

	public CustomControl(int id) {
		setId(id);
	}

	@Override
	public abstract void paint(Canvas g, Paint p);

	@Override
	public abstract int getPreferredWidth();

	@Override
	public abstract int getPreferredHeight();

	public abstract int getClassCode();

	@Override
	public abstract void callpointerPressed(int x, int y);

	@Override
	public abstract void callpointerRealease(int x, int y);
}
