/*
 * A selectable, visible, borderless control whose paint and pointer handlers do nothing. Its
 * preferred size comes from static fields, so every instance reports the same size. The
 * constructor passes the id to the superclass and stores the identifier.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class StoreCardsTimeCustomeControl extends CustomControl {

     static String	                    netWorkErrorText		                = "";	

	/**
	 * These size fields are static, so their values are shared by every instance.
	 */
	private static int			controlH, controlW;
			
	

	static String				titleString                                     = "";

	private static int			timeX, timeTitleX;


	public StoreCardsTimeCustomeControl(int id, int identifer) {
		super(id);
		setIdentifier(identifer);
		setSelectable(true);
		setVisible(true);
		setBorderThickness(-1);
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	public void reset() {

	}

	public static void setText() {
		

	}

	@Override
	public void paint(Canvas g, Paint paintObject) {

	}

	@Override
	public int getPreferredHeight() {
		return controlH;
	}

	@Override
	public int getPreferredWidth() {
		return controlW;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}
	
	

}
