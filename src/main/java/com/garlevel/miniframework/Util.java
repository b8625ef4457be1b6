package com.garlevel.miniframework;

import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.garlevel.miniframework.layout.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Layout files (.menuex), plain UTF-8 text, one control a line:
 *   [indent]TYPE ID [key=value ...] ["text"]
 * A line is a child of the nearest line above it that is indented less. The first line is the
 * root (a container sized to the screen). Blank lines and lines starting with # are skipped.
 * TYPE: SC ScrollableContainer, C Container, TC TextControl, MTC MultilineTextControl,
 * IC ImageControl, TAB TabControl, PANE TabPane, or the full name of a custom control class
 * (built with its (id, identifier), (id) or () constructor).
 * Keys; lengths are design pixels, scaled by screen/design size:
 *   ident=N identifier; at=XY anchor in a parent without layout (X,Y: 0 start, 1 centre, 2 end);
 *   x=,y= offset; w=,h= size: N fixed, f fill, N% of the parent, absent wrap content; pad=N inner
 *   padding; lay=v|h LinearLayout (gap=N, al=XY with 0 start, 1 end, 2 centre, dist=1 spread) or
 *   lay=g GridArrangerLayout (cols=N, gap=N); bg=,sbg= image slot (normal, selected);
 *   col=,scol=,bc= colour AARRGGBB (fill, selected fill, border); bt= border thickness;
 *   font= font slot (default 0); pal=,spal= font style; xal=,yal= content alignment (0,1,2);
 *   in=N text inset; icon= image slot; sb= scroll bar colour; vis=0 hidden; sel=0 not selectable;
 *   click=1; adj=1 size from bg image; skip=1 left out of the parent's wrap size;
 *   anim=in:D:S slide in from edge D (0 left, 1 right, 2 top, 3 bottom) at S px a frame,
 *   anim=zoom:N grow in N frames; end=out:D:S slide out.
 */
public final class Util {

	/** Screen size and design-to-screen factors of the last load. */
	public static int screenW, screenH;
	private static float sx = 1, sy = 1;

	private Util() {
	}

	public static int portX(int v) {
		return Math.round(v * sx);
	}

	public static int portY(int v) {
		return Math.round(v * sy);
	}

	public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenWidth, int screenHeight,
			boolean port) throws Exception {
		if (data == null)
			throw new IllegalArgumentException("no layout data");
		screenW = screenWidth;
		screenH = screenHeight;
		sx = port ? screenWidth / (float) designW : 1;
		sy = port ? screenHeight / (float) designH : 1;
		ResourceManager rm = ResourceManager.getInstance();
		ScrollableContainer root = null;
		ArrayList<Control> stack = new ArrayList<Control>();
		ArrayList<Integer> depths = new ArrayList<Integer>();
		for (String raw : new String(data, "UTF-8").split("\r?\n")) {
			String line = raw.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			int depth = raw.indexOf(line.charAt(0));
			String text = null;
			int q = line.indexOf('"');
			if (q >= 0) {
				text = line.substring(q + 1, line.lastIndexOf('"'));
				line = line.substring(0, q).trim();
			}
			String[] tok = line.split("\\s+");
			Control c = build(tok[0], Integer.parseInt(tok[1]), intKey(tok, "ident", 0));
			while (!depths.isEmpty() && depths.get(depths.size() - 1) >= depth) {
				depths.remove(depths.size() - 1);
				stack.remove(stack.size() - 1);
			}
			if (stack.isEmpty()) {
				if (root != null || !(c instanceof ScrollableContainer))
					throw new IllegalArgumentException("bad root: " + raw);
				root = (ScrollableContainer) c;
			} else {
				((Container) stack.get(stack.size() - 1)).addChildren(c);
			}
			stack.add(c);
			depths.add(depth);
			configure(c, tok, text, rm);
		}
		if (root == null)
			throw new IllegalArgumentException("empty layout");
		root.sizeX = root.sizeY = 3;
		root.fixedW = root.availW = screenWidth;
		root.fixedH = root.availH = screenHeight;
		root.images = rm.copyImages();
		root.fonts = rm.copyFonts();
		reallignContainer(root);
		return root;
	}

	private static Control build(String type, int id, int ident) throws Exception {
		Control c;
		if (type.equals("SC"))
			c = new ScrollableContainer();
		else if (type.equals("C"))
			c = new Container();
		else if (type.equals("TC"))
			c = new TextControl();
		else if (type.equals("MTC"))
			c = new MultilineTextControl();
		else if (type.equals("IC"))
			c = new ImageControl();
		else if (type.equals("TAB"))
			c = new TabControl();
		else if (type.equals("PANE"))
			c = new TabPane();
		else {
			Class<?> k = Class.forName(type);
			Constructor<?> k2 = null, k1 = null;
			for (Constructor<?> ctor : k.getConstructors()) {
				Class<?>[] p = ctor.getParameterTypes();
				if (p.length == 2 && p[0] == int.class && p[1] == int.class)
					k2 = ctor;
				if (p.length == 1 && p[0] == int.class)
					k1 = ctor;
			}
			c = (Control) (k2 != null ? k2.newInstance(id, ident) : k1 != null ? k1.newInstance(id) : k.newInstance());
		}
		c.setId(id);
		c.setIdentifier(ident);
		return c;
	}

	private static String key(String[] tok, String k) {
		for (int i = 2; i < tok.length; i++) {
			if (tok[i].startsWith(k + "="))
				return tok[i].substring(k.length() + 1);
		}
		return null;
	}

	private static int intKey(String[] tok, String k, int def) {
		String v = key(tok, k);
		return v == null ? def : Integer.parseInt(v);
	}

	private static int colour(String v) {
		return (int) Long.parseLong(v, 16);
	}

	private static void configure(Control c, String[] tok, String text, ResourceManager rm) {
		RelativeLocation loc = c.getRelativeLocation();
		String v;
		if ((v = key(tok, "at")) != null) {
			loc.anchorX = v.charAt(0) - '0';
			loc.anchorY = v.charAt(1) - '0';
		}
		loc.offX = portX(intKey(tok, "x", 0));
		loc.offY = portY(intKey(tok, "y", 0));
		if ((v = key(tok, "w")) != null) {
			if (v.equals("f")) {
				c.sizeX = 1;
			} else if (v.endsWith("%")) {
				c.sizeX = 2;
				c.widthWeight = Integer.parseInt(v.substring(0, v.length() - 1));
			} else {
				c.sizeX = 3;
				c.fixedW = portX(Integer.parseInt(v));
			}
		}
		if ((v = key(tok, "h")) != null) {
			if (v.equals("f")) {
				c.sizeY = 1;
			} else if (v.endsWith("%")) {
				c.sizeY = 2;
				c.heightWeight = Integer.parseInt(v.substring(0, v.length() - 1));
			} else {
				c.sizeY = 3;
				c.fixedH = portY(Integer.parseInt(v));
			}
		}
		if ((v = key(tok, "bg")) != null)
			c.setBgImage(rm.getImage(Integer.parseInt(v)));
		if ((v = key(tok, "sbg")) != null)
			c.setSelectionBgImage(rm.getImage(Integer.parseInt(v)));
		if ((v = key(tok, "col")) != null)
			c.setBgColor(colour(v));
		if ((v = key(tok, "scol")) != null)
			c.setSelectionBgColor(colour(v));
		if ((v = key(tok, "bc")) != null)
			c.setBorderColor(colour(v));
		if ((v = key(tok, "bt")) != null)
			c.setBorderThickness(Integer.parseInt(v));
		if ((v = key(tok, "xal")) != null)
			c.setXAllign(Integer.parseInt(v));
		if ((v = key(tok, "yal")) != null)
			c.setYAllign(Integer.parseInt(v));
		c.setVisible(intKey(tok, "vis", 1) == 1);
		c.setSelectable(intKey(tok, "sel", 1) == 1);
		c.setClickable(intKey(tok, "click", 0) == 1);
		c.setAdjustDimentionsFromBgImage(intKey(tok, "adj", 0) == 1);
		c.setSkipParentWrapSizeCalc(intKey(tok, "skip", 0) == 1);
		if (c instanceof Container) {
			Container k = (Container) c;
			k.padX = portX(intKey(tok, "pad", 0));
			k.padY = portY(intKey(tok, "pad", 0));
			String lay = key(tok, "lay");
			int gap = intKey(tok, "gap", 0);
			if ("g".equals(lay)) {
				GridArrangerLayout g = new GridArrangerLayout();
				g.setNumberOfColumns(intKey(tok, "cols", 1));
				g.setHorizontalPadding(portX(gap));
				g.setVerticalPadding(portY(gap));
				k.setLayout(g);
			} else if (lay != null) {
				LinearLayout l = new LinearLayout();
				boolean vertical = lay.equals("v");
				l.setOriantation(vertical ? 0 : 1);
				l.setPadding(vertical ? portY(gap) : portX(gap));
				String al = key(tok, "al");
				if (al != null) {
					l.setAllignmentX(al.charAt(0) - '0');
					l.setAllignmentY(al.charAt(1) - '0');
				}
				l.setPaddingType(intKey(tok, "dist", 0));
				k.setLayout(l);
			}
			if ((v = key(tok, "sb")) != null && c instanceof ScrollableContainer) {
				((ScrollableContainer) c).setScrollBarColor(colour(v));
			}
		}
		if (c instanceof TextControl) {
			TextControl t = (TextControl) c;
			t.setFont(rm.getFont(intKey(tok, "font", 0)));
			t.setPallate(intKey(tok, "pal", 0));
			t.setSelectionPallate(intKey(tok, "spal", intKey(tok, "pal", 0)));
			int in = intKey(tok, "in", 0);
			t.setTopInBound(portY(in));
			t.setBottomInBound(portY(in));
			t.setLeftInBound(portX(in));
			if (text != null)
				t.setText(text);
		}
		if (c instanceof ImageControl && (v = key(tok, "icon")) != null) {
			((ImageControl) c).setIcon(rm.getImage(Integer.parseInt(v)));
		}
		if ((v = key(tok, "anim")) != null) {
			String[] a = v.split(":");
			if (a[0].equals("zoom")) {
				StartAnimZoomOut z = new StartAnimZoomOut();
				z.setSteps(Integer.parseInt(a[1]));
				z.registerControl(c);
				c.setStartAnimation(z);
			} else {
				StartAnimationLinearMoveIn m = new StartAnimationLinearMoveIn();
				m.setDirection(Integer.parseInt(a[1]));
				m.setSpeed(portX(Integer.parseInt(a[2])));
				m.registerControl(c);
				c.setStartAnimation(m);
			}
		}
		if ((v = key(tok, "end")) != null) {
			String[] a = v.split(":");
			EndAnimationLinearMoveOut m = new EndAnimationLinearMoveOut();
			m.setDirection(Integer.parseInt(a[1]));
			m.setSpeed(portX(Integer.parseInt(a[2])));
			m.registerControl(c);
			c.setEndAnimation(m);
		}
	}

	/** Depth-first search of the whole tree, the root itself and hidden controls included. */
	public static Control findControl(Container root, int id) {
		if (root == null)
			return null;
		if (root.getId() == id)
			return root;
		for (Control c : root.children) {
			if (c instanceof Container) {
				Control r = findControl((Container) c, id);
				if (r != null)
					return r;
			} else if (c.getId() == id) {
				return c;
			}
		}
		return null;
	}

	/** Lays out the whole tree c belongs to (sizes, positions, scroll ranges). */
	public static void reallignContainer(Container c) {
		if (c == null)
			return;
		Control t = c;
		while (t.getParent() != null)
			t = t.getParent();
		Container top = (Container) t;
		top.measure(top.availW, top.availH);
	}

	/** Re-arms the animations of c's subtree and lays the tree out again before it is shown. */
	public static void prepareDisplay(Control c) {
		rearm(c);
		if (c instanceof Container)
			reallignContainer((Container) c);
		else if (c != null)
			reallignContainer(c.getParent());
	}

	private static void rearm(Control c) {
		if (c == null)
			return;
		c.resetAnimations();
		if (c instanceof Container) {
			for (Control ch : ((Container) c).children)
				rearm(ch);
		}
	}

	public static int getActualX(Control c) {
		int x = c.getX();
		for (Container p = c.getParent(); p != null; p = p.getParent())
			x -= p.toContentX(0);
		return x;
	}

	public static int getActualY(Control c) {
		int y = c.getY();
		for (Container p = c.getParent(); p != null; p = p.getParent())
			y -= p.toContentY(0);
		return y;
	}

	/** v enlarged by pct percent (pct = percent difference from the design screen). */
	public static int getScaleValue(int v, int pct) {
		return v + v * pct / 100;
	}

	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
