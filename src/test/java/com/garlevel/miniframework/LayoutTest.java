/*
 * Loads the game's layout files, the way the menus do, onto blank bitmaps of known sizes, and
 * drives them with raw press and release pairs. A shared list records the id of every control that
 * reports event 4. One test checks which press and release pairs count as clicks. The other checks
 * how a layout designed for 1280 by 800 scales to a 2560 by 1440 screen, and what findControl
 * returns for the root, a control on a hidden tab page and an unknown id.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.TabControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Clicks on release, hit tests through nested containers, findControl, scaled layouts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LayoutTest {

	/**
	 * JUnit creates a new instance for each test, so each test starts with an empty list; every
	 * load within one test adds to the same list.
	 */
	private final List<Integer> clicks = new ArrayList<Integer>();

	/** Loads a game layout as the menus do, recording the ids of the clicked controls. */
	private ScrollableContainer load(String name, int screenW, int screenH) throws Exception {
		// The layout is designed at 1280 by 800 and laid out for the screen size given.
		ScrollableContainer root = Util.loadContainer(GTantra.getFileByteData(name, RuntimeEnvironment.getApplication()),
				1280, 800, screenW, screenH, true);
		root.setEventManager(e -> {
			// Only event id 4 is recorded, so other events the controls send leave the list
			// unchanged.
			if (e.getEventId() == 4) {
				clicks.add(e.getSource().getId());
			}
		});
		return root;
	}

	/**
	 * Registers blank ARGB bitmaps of w by h under every image id from from to to, inclusive.
	 */
	private static void images(int from, int to, int w, int h) {
		for (int i = from; i <= to; i++) {
			ResourceManager.getInstance().setImageResource(i, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
		}
	}

	/**
	 * Uses actual screen coordinates, not positions relative to the parent, because taps are sent
	 * to the root.
	 */
	private static int[] centre(Control c) {
		return new int[] { Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2 };
	}

	/**
	 * Press and release go to the root at points that may differ, so a test can move off the
	 * pressed control before releasing.
	 */
	private static void tap(Container root, int[] down, int[] up) {
		root.pointerPressed(down[0], down[1]);
		root.pointerReleased(up[0], up[1]);
	}

	@Test
	public void aClickIsAReleaseOnTheVisibleControlThatWasPressed() throws Exception {
		images(0, 0, 640, 400); // MenuExit's panel and buttons
		images(1, 4, 200, 90);
		ScrollableContainer exit = load("/menu_exit.menuex", 1280, 800);
		Control yes = Util.findControl(exit, 5);
		int[] y = centre(yes), n = centre(Util.findControl(exit, 6));
		tap(exit, y, y); // Yes lies three containers deep
		assertEquals(List.of(5), clicks);

		// None of the next five taps may count: release below Yes, release on No, press and
		// release between the two, Yes hidden, and Yes not selectable.
		tap(exit, y, new int[] { y[0], y[1] + yes.getHeight() }); // released below it
		tap(exit, y, n); // released on No
		int[] between = { (y[0] + n[0]) / 2, y[1] };
		tap(exit, between, between);
		yes.setVisible(false);
		tap(exit, y, y);
		yes.setVisible(true);
		yes.setSelectable(false);
		tap(exit, y, y);
		assertEquals(List.of(5), clicks);
		// Restoring nothing on Yes does not matter here, because No is a separate control that
		// still takes its own click.
		tap(exit, n, n);
		assertEquals(List.of(5, 6), clicks);
	}

	@Test
	public void aLayoutForAnotherScreenScalesAndEveryControlIsFound() throws Exception {
		images(25, 29, 160, 60); // LeaderBoard's buttons and icons
		// At the layout's own 1280 by 800 size, the panel keeps its designed rectangle.
		Control panel = Util.findControl(load("/leaderboard.menuex", 1280, 800), 2);
		assertArrayEquals(new int[] { 40, 110, 1200, 580 },
				new int[] { Util.getActualX(panel), Util.getActualY(panel), panel.getWidth(), panel.getHeight() });

		// x scales by 2560/1280 = 2 and y by 1440/800 = 1.8, so 40 becomes 80, 110 becomes 198,
		// 1200 becomes 2400 and 580 becomes 1044.
		ScrollableContainer board = load("/leaderboard.menuex", 2560, 1440); // x2 wide, x1.8 high
		panel = Util.findControl(board, 2);
		assertArrayEquals(new int[] { 80, 198, 2400, 1044 },
				new int[] { Util.getActualX(panel), Util.getActualY(panel), panel.getWidth(), panel.getHeight() });
		// The height scales as 50 × 1.8 = 90, and the width stays inside the scaled panel's 2400.
		Control heading = Util.findControl(board, 9); // full width inside the scaled padding, 50 high
		assertArrayEquals(new int[] { 2360, 90 }, new int[] { heading.getWidth(), heading.getHeight() });

		// the root, and a list on a page the tab control hides, as LeaderBoard fills it
		TabControl tabs = (TabControl) Util.findControl(board, 7);
		tabs.setSelectedIndex(0);
		// Id 0 returns the root itself, not a child.
		assertSame(board, Util.findControl(board, 0));
		Control friends = Util.findControl(board, 58);
		// findControl still reaches a control whose page the tab control keeps hidden.
		assertFalse(friends.getParent().isVisible());
		assertSame(tabs, friends.getParent().getParent());
		// An id that matches no control gives null rather than an exception.
		assertNull(Util.findControl(board, 99));

		int[] local = centre(Util.findControl(board, 61));
		// A tap at control 61's centre must report exactly that id and no other, even though the
		// tap passes through the tab control.
		tap(board, local, local);
		assertEquals(List.of(61), clicks);
	}
}
