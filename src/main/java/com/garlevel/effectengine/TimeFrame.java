package com.garlevel.effectengine;

import java.util.Vector;

/** The shapes one effect layer shows at one time frame. */
public class TimeFrame {

	private final Vector<EShape> shapes = new Vector<EShape>();

	public Vector<EShape> getShapes() {
		return shapes;
	}
}
