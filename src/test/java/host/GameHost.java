package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.gamehelper.GlobalStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the host's part for the host run and the tests: starts MyGameActivity (optionally over a
 * store that already holds saved values, as after an earlier run), lets the game's own thread run
 * in real time while the main looper's clock follows, and feeds touches and back through the
 * game's own view and activity. The game's classes are statics, so each test class runs in a JVM
 * of its own (surefire reuseForks=false).
 */
public class GameHost {

	public final ActivityController<MyGameActivity> controller;

	private GameHost(Map<String, Object> saved) {
		// the host's media player plays any sound file for two seconds
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> track(2000));
		if (saved != null) {
			GlobalStorage.getInstance().init(Robolectric.buildActivity(Activity.class).create().get(), true);
			for (Map.Entry<String, Object> e : saved.entrySet()) {
				GlobalStorage.getInstance().addValue(e.getKey(), e.getValue());
			}
		}
		controller = Robolectric.buildActivity(MyGameActivity.class).setup();
	}

	/**
	 * A track of this length whose end does what a device's player does. Robolectric's own end
	 * event restarts a looping track with doStart, which schedules the next end, and its handler
	 * then schedules the next end once more: the pending ends double at every lap (the menu
	 * music's loop filled the heap within two minutes). Here the same end event runs, and a lap's
	 * own scheduling is dropped, leaving the one that the handler does.
	 */
	private static ShadowMediaPlayer.MediaInfo track(int ms) {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(ms, 0);
		ShadowMediaPlayer.MediaEvent end = info.events.remove(ms);
		info.scheduleEventAtOffset(ms, (player, shadow) -> {
			end.run(player, shadow);
			if (player.isLooping()) {
				shadow.getHandler().removeMessages(1); // the shadow posts its media events as message 1
			}
		});
		return info;
	}

	/** A first start on a fresh install. */
	public static GameHost start() {
		return new GameHost(null);
	}

	/** A start over a store that holds these saved values. */
	public static GameHost start(Map<String, Object> saved) {
		return new GameHost(saved);
	}

	/** A start with the tutorial done, waiting for the main menu. */
	public static GameHost startAtMenu() throws InterruptedException {
		GameHost host = start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);
		return host;
	}

	public MyGameActivity activity() {
		return controller.get();
	}

	/** Real time passes for the game thread; the main looper's clock goes with it. */
	public void waitFor(int ms) throws InterruptedException {
		for (int t = 0; t < ms; t += 40) {
			Thread.sleep(40);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
	}

	/** Waits until the condition holds; fails after the timeout. */
	public void waitUntil(BooleanSupplier condition, int timeoutMs) throws InterruptedException {
		for (int t = 0; !condition.getAsBoolean(); t += 40) {
			if (t > timeoutMs) {
				throw new AssertionError("timed out after " + timeoutMs + " ms, canvas state " + MyGameCanvas.getMyGameCanvasState());
			}
			waitFor(40);
		}
	}

	public void tap(int x, int y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor(80);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(120);
	}

	/** Taps the middle of the control with this id in the given menu, where the game has laid it out. */
	public void tapControl(Container menu, int id) throws InterruptedException {
		Control c = Util.findControl(menu, id);
		tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** Puts a finger down and keeps it there (for a release timed by the caller). */
	public void press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	/** Lifts the finger at once, without waiting afterwards. */
	public void release(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitFor(40);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(120);
	}

	public void back() throws InterruptedException {
		activity().onBackPressed();
		waitFor(120);
	}

	private void touch(int action, int x, int y) {
		View view = MyGameCanvas.getInstance().getView();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Saves the game's last frame as target/host/name.png. */
	public void shot(String name) throws Exception {
		Bitmap frame = MyGameCanvas.getInstance().getFrame();
		File dir = new File("target/host");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
