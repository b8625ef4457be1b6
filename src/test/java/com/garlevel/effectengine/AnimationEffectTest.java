/*
 * Loads animation clips, effects and layout shapes from the game's asset files and checks how they
 * play and scale. A non-looping clip ends after a fixed number of renders, while a looped one
 * wraps. An effect clone keeps its own colour and frame, separate from both the template and a
 * createEffect copy. Shapes are found by id and scaled by the global resize percentages.
 */
package com.garlevel.effectengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Clip and effect end, shared vs copied instances, layout shapes by the game's ids. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AnimationEffectTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final Paint paint = new Paint();
	/**
	 * Drawing goes to an off-screen 400x300 bitmap; only the clip and effect state is checked, not
	 * these pixels.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));

	private EffectGroup effects(String name) {
		return Util.loadEffect(GTantra.getFileByteData(name, ctx), false, true);
	}

	@Test
	public void clipsEndAfterTheirLastFrameOrLoop() {
		// as Constants loads the main menu's play button clips
		ENAnimationGroup play = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/play_effect.clips", ctx));
		ImagePack pack = new ImagePack();
		pack.load(GTantra.getFileByteData("/play_effect.modules", ctx), 0, 0);
		play.setImagePack(pack);

		// MainMenu renders the click flash until it is over, then opens the match
		ENAnimation click = play.getAnimation(1);
		// getAnimation returns the same instance each time, so each render advances the group's
		// own clip.
		assertSame(click, play.getAnimation(1));
		int renders = 0;
		while (!click.isAnimOver() && renders < 100) {
			click.render(canvas, 0, 0, play, paint, false);
			renders++;
		}
		// Ten renders reach isAnimOver. One more render leaves the frame at 9 instead of wrapping
		// to 0.
		assertEquals(10, renders);
		click.render(canvas, 0, 0, play, paint, false);
		assertEquals(9, click.getCurrentTimeFrame());
		// reset clears the over flag, so the same instance can play again.
		click.reset();
		assertFalse(click.isAnimOver());

		ENAnimation glint = play.getAnimation(0); // looped under the play button
		// With looping on, 41 renders leave the frame at 1, so the clip wrapped instead of
		// stopping at its end.
		for (int i = 0; i < 41; i++) {
			glint.render(canvas, 0, 0, play, paint, true);
		}
		assertEquals(1, glint.getCurrentTimeFrame());
	}

	@Test
	public void effectCopiesKeepTheirOwnFrameAndColour() {
		EffectGroup strip = effects("/sachin_strip.effect");
		// ConflityBlast: a recoloured copy of the confetti burst 9 per blast
		Effect first = strip.getEffect(9).clone();
		first.setBgColorCustom(0xFFD8BE69);
		Effect second = strip.createEffect(9);
		Bitmap a = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		first.paint(new Canvas(a), 50, 50, false, 0, paint);
		second.paint(new Canvas(b), 50, 50, false, 0, paint);
		assertEquals(0xFFD8BE69, a.getPixel(50, 50));
		// The createEffect copy keeps the stock colour of effect 9, so the recolour stayed on the
		// clone.
		assertEquals(0xFFFFD040, b.getPixel(50, 50));

		// The count starts at 1 to include the paint into bitmap a; the clone is over after 18
		// paints in all.
		int paints = 1;
		while (!first.isEffectOver() && paints < 100) {
			first.paint(canvas, 50, 50, false, 0, paint);
			paints++;
		}
		assertEquals(18, paints);
		// The second copy, painted once, is at frame 1, while the template in the group is still
		// at 0. Each copy therefore advances on its own.
		assertFalse(second.isEffectOver());
		assertEquals(1, second.getTimeFrameId());
		assertEquals(0, strip.getEffect(9).getTimeFrameId());
	}

	@Test
	public void layoutShapesAreFoundByTheGameIdsAndScaled() {
		EffectGroup help = effects("/helpbox.effect");
		// Ids 42 to 45 must each resolve to a rectangle of positive size. An unknown id gives
		// null.
		for (int id = 42; id <= 45; id++) { // the store's star areas (MyGameCanvas)
			ERect r = (ERect) Util.findShape(help, id);
			assertTrue(r.getWidth() > 0 && r.getHeight() > 0);
		}
		assertNull(Util.findShape(help, 999));

		ERect left = (ERect) Util.findShape(effects("/photo_effect.effect"), 1);
		ERect right = (ERect) Util.findShape(effects("/photo_effect.effect"), 2);
		assertNotEquals(left.getX(), right.getX());
		// Each percentage is added to 100. So +50 scales x and width by 150/100, and -25 scales y
		// and height by 75/100, as the asserts below check.
		Util.setResizePercentX(50); // a 1920x600 screen, as Resources sets it
		Util.setResizePercentY(-25);
		ERect scaled = (ERect) Util.findShape(effects("/photo_effect.effect"), 1);
		// Reset straight after the load so the scaling does not carry into other loads. The shape
		// already loaded keeps its scaled values.
		Util.setResizePercentX(0);
		Util.setResizePercentY(0);
		assertEquals(left.getX() * 150 / 100, scaled.getX());
		assertEquals(left.getY() * 75 / 100, scaled.getY());
		assertEquals(left.getWidth() * 150 / 100, scaled.getWidth());
		assertEquals(left.getHeight() * 75 / 100, scaled.getHeight());
	}
}
