/*
 * Loads sprite sheets from their resource bytes, draws them into an offscreen bitmap and measures
 * the box of drawn pixels to check where images, text and frames land. The three helpers work as a
 * chain: sheet builds a GTantra, draw paints into a fresh bitmap, and ink reduces that bitmap to a
 * bounding box the assertions compare. The sheet resize percentage is a global static, so the test
 * sets it before a load and restores it right after. Unloaded sheets, frame -1 and finished
 * animations are expected to draw nothing and throw nothing.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.braranix.sachinsagalite.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Anchors, collision rects and their scaling, animation end, unloaded sheets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GTantraTest {

	/**
	 * One Paint is shared by every draw call in these tests.
	 */
	private final Paint paint = new Paint();

	/**
	 * Each call loads a new GTantra, so a sheet loaded after setResizeGlobalPercentage is expected
	 * to carry that scale while earlier ones keep theirs.
	 */
	private static GTantra sheet(String name) {
		GTantra g = new GTantra();
		g.Load(GTantra.getFileByteData(name, RuntimeEnvironment.getApplication()), true);
		return g;
	}

	/**
	 * A new transparent 400x200 ARGB_8888 bitmap for each call, so ink sees only what this painter
	 * drew.
	 */
	private static Bitmap draw(Consumer<Canvas> painter) {
		Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		painter.accept(new Canvas(b));
		return b;
	}

	/** {left, top, right, bottom} (exclusive) of the drawn pixels, null if none. */
	private static int[] ink(Bitmap b) {
		// l and t start past the far edges and r and btm at -1, so the first drawn pixel sets all
		// four; if nothing is drawn r stays -1 and the result is null.
		int l = b.getWidth(), t = b.getHeight(), r = -1, btm = -1;
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				// The unsigned shift isolates the alpha byte, so any non-zero alpha counts as
				// drawn, including faint antialiased edges.
				if (b.getPixel(x, y) >>> 24 != 0) {
					l = Math.min(l, x);
					t = Math.min(t, y);
					// Right and bottom are exclusive: a single pixel at (5, 7) yields {5, 7, 6,
					// 8}.
					r = Math.max(r, x + 1);
					btm = Math.max(btm, y + 1);
				}
			}
		}
		return r < 0 ? null : new int[] { l, t, r, btm };
	}

	@Test
	public void anchorsPlaceImagesAndTextAroundThePoint() {
		// Module 0's size drives every expected box below.
		Bitmap img = sheet("/hud.GT").getModuleImage(0); // 80x34
		int w = img.getWidth(), h = img.getHeight();
		// anchor, expected left and top for the point (200, 100)
		int[][] cases = { { 0, 200, 100 }, { 20, 200 - w / 2, 100 }, { 24, 200 - w / 2, 100 - h },
				{ 272, 200 - w / 2, 100 - h / 2 }, { 257, 200, 100 - h / 2 }, { 2 | 8, 200 - w, 100 - h } };
		// For anchor 24 with the 80x34 image the expected left is 200 - 40 = 160 and top is 100 -
		// 34 = 66, so the box must be {160, 66, 240, 100}.
		for (int[] c : cases) {
			int[] box = ink(draw(g -> GraphicsUtil.drawBitmap(g, img, 200, 100, c[0], paint)));
			assertArrayEquals("anchor " + c[0], new int[] { c[1], c[2], c[1] + w, c[2] + h }, box);
		}

		Constants.SCREEN_HEIGHT = 800; // the font styles are built for the screen height
		GFont font = new GFont(0, "ufonts.com_futura-condensed-medium.ttf", RuntimeEnvironment.getApplication());
		int fh = font.getFontHeight();
		assertTrue(fh > 20);
		// Text checks allow 3 pixels of slack because glyph ink does not fill the font's box; with
		// anchor 272 the ink must be centred on x = 200 and straddle y = 100 within half the font
		// height.
		int[] mid = ink(draw(g -> font.drawString(g, "PLAY", 200, 100, 272, paint)));
		assertEquals(200, (mid[0] + mid[2]) / 2, 3);
		assertTrue(mid[1] >= 100 - fh / 2 && mid[1] < 100 && mid[3] > 100 && mid[3] <= 100 + fh / 2);
		int[] top = ink(draw(g -> font.drawString(g, "PLAY", 200, 40, 20, paint)));
		assertEquals(200, (top[0] + top[2]) / 2, 3);
		assertTrue(top[1] >= 40 && top[3] <= 40 + fh);
		int[] bottom = ink(draw(g -> font.drawString(g, "PLAY", 200, 160, 24, paint)));
		assertTrue(bottom[3] <= 160 && bottom[1] >= 160 - fh);
		int[] left = ink(draw(g -> font.drawString(g, "PLAY", 20, 100, 257, paint)));
		assertEquals(20, left[0], 3);
		assertTrue(left[1] < 100 && left[3] > 100);
		// With anchor 2 | 4 the right edge of the ink must sit on x = 380.
		int[] right = ink(draw(g -> font.drawString(g, "PLAY", 380, 40, 2 | 4, paint)));
		assertEquals(380, right[2], 3);
	}

	@Test
	public void collisionRectsSitAtTheFrameOriginAndScaleWithTheSheet() {
		GTantra hud = sheet("/hud.GT");
		// The resize value is global, so it goes back to 100 at once to keep later loads, here and
		// in other tests, at normal size.
		GTantra.setResizeGlobalPercentage(150);
		GTantra big = sheet("/hud.GT");
		GTantra.setResizeGlobalPercentage(100);
		int[] plus = new int[4], bigPlus = new int[4];
		// the currency frame's "+" button (rect 1), as Constants.loadCollisions reads it
		hud.getCollisionRect(Constants.CURRENCY_INFO_FRAME, plus, 1);
		big.getCollisionRect(Constants.CURRENCY_INFO_FRAME, bigPlus, 1);
		for (int i = 0; i < 4; i++) {
			// The expected scaled value uses integer division: an edge of 45 must become 45 * 150
			// / 100 = 67.
			assertEquals(plus[i] * 150 / 100, bigPlus[i]);
		}
		// The colour at (2, 2) of module 39 stands for the "+" button; the frame drawn at (330,
		// 40) must show it 2 pixels inside the rect's top-left, at both scales.
		int green = hud.getModuleImage(39).getPixel(2, 2);
		Bitmap out = draw(g -> hud.DrawFrame(g, Constants.CURRENCY_INFO_FRAME, 330, 40, 0));
		assertEquals(green, out.getPixel(330 + plus[0] + 2, 40 + plus[1] + 2));
		out = draw(g -> big.DrawFrame(g, Constants.CURRENCY_INFO_FRAME, 330, 40, 0));
		assertEquals(green, out.getPixel(330 + bigPlus[0] + 2, 40 + bigPlus[1] + 2));
	}

	@Test
	public void animationsStepOneFrameARenderThenStopOrWrap() {
		Canvas g = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
		GAnim offToOn = new GAnim(sheet("/hud.GT"), 0); // SettingMenu's switch: frames 27-31, once
		List<Integer> shown = new ArrayList<Integer>();
		// The frame id is recorded before each render, and the cap of 20 ends the loop if the
		// animation never reports it is over.
		while (!offToOn.isAnimationOver() && shown.size() < 20) {
			shown.add(offToOn.getCurrentFrameId());
			offToOn.render(g, 100, 100, 0, false, paint);
		}
		assertEquals(List.of(27, 28, 29, 30, 31), shown);
		// Rendering past the end must keep the last frame, not wrap.
		offToOn.render(g, 100, 100, 0, false, paint);
		assertEquals(31, offToOn.getCurrentFrameId());
		offToOn.reset();
		assertFalse(offToOn.isAnimationOver());

		GAnim coin = new GAnim(sheet("/coin_anim.GT"), 0); // CoinAnimWalker: 4 frames, looping
		// Each render moves one frame, so five renders of the 4-frame loop go 0, 1, 2, 3, 0, 1 and
		// end on index 1.
		for (int i = 0; i < 5; i++) {
			coin.render(g, 100, 100, 0, true, paint);
		}
		assertEquals(1, coin.getCurrentFrameIndex());
		assertFalse(coin.isAnimationOver());

		// nothing throws or shows for an unloaded sheet or frame -1
		GTantra none = sheet("/no_such_sheet.GT");
		GTantra hud = sheet("/hud.GT");
		GAnim lost = new GAnim(none, 0);
		int[] rect = { 1, 1, 1, 1 };
		// Every case draws onto one bitmap, so a single null from ink shows that none of them drew
		// anything.
		Bitmap out = draw(c -> {
			none.DrawFrame(c, 0, 50, 50, 0);
			hud.DrawFrame(c, -1, 50, 50, 0);
			lost.render(c, 50, 50, 0, false, paint);
			hud.unload();
			hud.DrawFrame(c, Constants.CURRENCY_INFO_FRAME, 350, 50, 1);
		});
		assertNull(ink(out));
		assertTrue(lost.isAnimationOver());
		// The rect is filled with ones first, so all zeros show the call wrote them for frame -1.
		hud.getCollisionRect(-1, rect, 0);
		assertArrayEquals(new int[4], rect);
		assertEquals(0, none.getFrameWidth(-1));
	}
}
