package com.garlevel.animlib;

import com.garlevel.animlib.basicelements.APShape;

import java.util.Vector;

/** The shapes one layer shows at one time frame. */
public class ENTimeFrame {

	private final Vector<APShape> shapes = new Vector<APShape>();

	public Vector<APShape> getShapes() {
		return shapes;
	}
}
