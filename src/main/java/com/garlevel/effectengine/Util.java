package com.garlevel.effectengine;

import android.graphics.Path;

import java.nio.charset.StandardCharsets;

/**
 * Reads ".effect" files and looks up their shapes.
 * <p>
 * Format: UTF-8 text, one record a line, tokens split by blanks, blank lines and lines starting
 * with '#' ignored; coordinates in master 1280x800 pixels relative to the effect origin, colours
 * as argb hex (alpha 00 = never drawn, a layout box only), shape ids 0 when nobody looks them up.
 * <pre>
 * e &lt;effectId&gt; &lt;frameCount&gt;         starts an effect
 * l                                   starts its next layer (layers count from 0)
 * r &lt;f0&gt; &lt;f1&gt; &lt;shapeId&gt; &lt;argb&gt; &lt;x&gt; &lt;y&gt; &lt;w&gt; &lt;h&gt; [&lt;x2&gt; &lt;y2&gt; &lt;w2&gt; &lt;h2&gt;]
 *                                     ERect on time frames f0..f1 of the layer; with the second
 *                                     box it moves linearly from the first to it
 * p &lt;f0&gt; &lt;f1&gt; &lt;shapeId&gt; &lt;argb&gt; &lt;x1&gt; &lt;y1&gt; &lt;x2&gt; &lt;y2&gt; &lt;x3&gt; &lt;y3&gt; ...
 *                                     EPolygon (one shared object) on time frames f0..f1
 * </pre>
 */
public class Util {

	private static int resizePercentX, resizePercentY;

	/** Parses an effect group; with port the geometry is scaled by the resize percentages. */
	public static EffectGroup loadEffect(byte[] data, boolean flag, boolean port) {
		if (data == null) {
			throw new IllegalArgumentException("no effect data");
		}
		EffectGroup group = new EffectGroup();
		Effect effect = null;
		int frames = 0;
		EffectLayer layer = null;
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.charAt(0) == '#') {
				continue;
			}
			String[] t = line.split("\\s+");
			switch (t[0].charAt(0)) {
			case 'e':
				frames = Integer.parseInt(t[2]);
				effect = new Effect(frames);
				group.addEffect(Integer.parseInt(t[1]), effect);
				break;
			case 'l':
				layer = new EffectLayer(frames);
				effect.getEffectLayers().add(layer);
				break;
			default:
				addShapes(layer, t, port);
			}
		}
		return group;
	}

	private static void addShapes(EffectLayer layer, String[] t, boolean port) {
		int f0 = Integer.parseInt(t[1]), f1 = Integer.parseInt(t[2]);
		int id = Integer.parseInt(t[3]);
		int color = (int) Long.parseLong(t[4], 16);
		int[] v = new int[t.length - 5];
		for (int i = 0; i < v.length; i++) {
			v[i] = Integer.parseInt(t[i + 5]);
		}
		boolean moving = t[0].equals("r") && v.length >= 8;
		EShape shape = null;
		for (int f = f0; f <= f1; f++) {
			if (shape == null || moving) {
				if (t[0].equals("p")) {
					shape = new EPolygon(id, color, v);
				} else {
					int[] c = new int[4];
					for (int i = 0; i < 4; i++) {
						c[i] = moving ? v[i] + (v[i + 4] - v[i]) * (f - f0) / Math.max(1, f1 - f0) : v[i];
					}
					shape = new ERect(id, color, c[0], c[1], c[2], c[3]);
				}
				if (port) {
					shape.port(resizePercentX, resizePercentY);
				}
			}
			TimeFrame tf = layer.getTimeFrames().get(f);
			if (tf == null) {
				tf = new TimeFrame();
				layer.getTimeFrames().set(f, tf);
			}
			tf.getShapes().add(shape);
		}
	}

	/** The first shape with that id in any effect, layer or time frame of the group; else null. */
	public static EShape findShape(EffectGroup group, int shapeId) {
		for (Effect e : group.effects) {
			if (e == null) {
				continue;
			}
			for (EffectLayer layer : e.getEffectLayers()) {
				for (TimeFrame tf : layer.getTimeFrames()) {
					if (tf != null) {
						for (EShape s : tf.getShapes()) {
							if (s.id == shapeId) {
								return s;
							}
						}
					}
				}
			}
		}
		return null;
	}

	/** The polygon's outline moved by (offX, offY); an empty path for null. */
	public static Path getPath(EPolygon poly, int offX, int offY) {
		Path path = new Path();
		if (poly != null && poly.points.length >= 2) {
			int[] pt = poly.points;
			path.moveTo(pt[0] + offX, pt[1] + offY);
			for (int i = 2; i + 1 < pt.length; i += 2) {
				path.lineTo(pt[i] + offX, pt[i + 1] + offY);
			}
			path.close();
		}
		return path;
	}

	/** v scaled by (100 + pct)%. */
	public static int getScaleValue(int v, int pct) {
		return EShape.scale(v, pct);
	}

	public static void setResizePercentX(int pct) {
		resizePercentX = pct;
	}

	public static void setResizePercentY(int pct) {
		resizePercentY = pct;
	}

	public static int getResizePercentY() {
		return resizePercentY;
	}
}
