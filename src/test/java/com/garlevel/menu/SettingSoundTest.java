/*
 * Uses the settings' control 31 to turn sound effects off and control 34 to turn music off and on.
 * After each change it checks SoundManager's flags, the stored booleans, what is playing, and for
 * the effects switch one pixel of the drawn frame. The checks follow the taps in a fixed order, so
 * the music checks start with sound effects already off.
 */
package com.garlevel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.gamehelper.GlobalStorage;
import com.garlevel.gamehelper.SoundManager;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sound-effects and music switches in the settings, saved, and heard (or not). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingSoundTest {

	@Test
	public void switchesSilenceClicksAndMenuMusic() throws Exception {
		GameHost host = GameHost.startAtMenu();
		SoundManager sound = SoundManager.getInstance();
		// The menu track is playing before the settings open; the later checks depend on this.
		assertTrue(sound.isPlaying(SoundManager.SOUND_SPLASH_BG));
		Container settings = Menus.openSettings(host);
		// Opening the settings plays the button-press click, which the tap at control 55 later
		// must not do.
		assertTrue(sound.isPlaying(SoundManager.SOUND_BUTTON_PRESS));

		// sound effects off; the switch shows off (HUD frame 27, grey where "on" is light green)
		host.tapControl(settings, 31);
		host.waitFor(800);
		assertTrue(sound.isSoundOff);
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("cricket_isVolume"));
		Control sw = Util.findControl(settings, 31);
		// Samples 120 px right and 30 px down inside the switch; 0xFF616161 is the grey of the off
		// frame.
		assertEquals(0xFF616161, MyGameCanvas.getInstance().getFrame().getPixel(Util.getActualX(sw) + 120, Util.getActualY(sw) + 30));
		// Stopping the click left by earlier taps means isPlaying below can only be true if the
		// tap at 55 started it again.
		sound.stopSound(SoundManager.SOUND_BUTTON_PRESS);
		host.tapControl(settings, 55);
		// With sound effects off, this tap must not start the click.
		assertFalse(sound.isPlaying(SoundManager.SOUND_BUTTON_PRESS));

		// music off stops the menu track, and the main menu stays silent; on again plays it
		host.tapControl(settings, 34);
		// Turning music off sets the flag, stores it and stops the menu track immediately.
		assertTrue(sound.isMusicOff);
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("cricket_isMusic"));
		assertFalse(sound.isPlaying(SoundManager.SOUND_SPLASH_BG));
		host.back();
		// Returning to the main menu must not restart the track while music is off, even after a
		// 500 ms wait.
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 3000);
		host.waitFor(500);
		assertFalse(sound.isPlaying(SoundManager.SOUND_SPLASH_BG));
		settings = Menus.openSettings(host);
		host.waitFor(800);
		// The same control turns music back on, which must restart the menu track at once.
		host.tapControl(settings, 34);
		assertFalse(sound.isMusicOff);
		assertTrue(sound.isPlaying(SoundManager.SOUND_SPLASH_BG));
	}
}
