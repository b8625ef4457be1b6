/*
 * Starts at the main menu and drives the exit popup with the back key. Back opens the popup, and a
 * second back closes it. Control 6 must close it and keep the menu (state 3) with the activity
 * running, while control 5 must finish the activity.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.miniframework.Container;

import host.Fields;
import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Back in the main menu asks to exit; back again or No stays, Yes ends the game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MenuExitTest {

	@Test
	public void backAsksNoStaysYesEnds() throws Exception {
		GameHost host = GameHost.startAtMenu();
		// The popup container comes from a private field, so the test taps where the game laid it
		// out.
		Container popup = Fields.get(MenuExit.getInstance(), "containerMenuExit");

		host.back();
		assertTrue(MainMenu.getInstance().isMenuExit());
		host.back();
		assertFalse(MainMenu.getInstance().isMenuExit());

		host.back();
		// Control 6 must close the popup and leave the menu in state 3.
		host.tapControl(popup, 6);
		assertFalse(MainMenu.getInstance().isMenuExit());
		assertEquals(3, MyGameCanvas.getMyGameCanvasState());
		assertFalse(host.activity().isFinishing());

		host.back();
		host.tapControl(popup, 5);
		// Gives finishing time to take effect before it is checked.
		host.waitFor(200);
		assertTrue(host.activity().isFinishing());
	}
}
