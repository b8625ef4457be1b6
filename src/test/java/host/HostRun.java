package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MyGameActivity;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.gamehelper.GameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host run: starts MyGameActivity under Robolectric and does the host's part only: it lets the
 * game's own thread run, idles the main looper and applies a script of player actions, one a line:
 * wait ms | tap x y | drag x1 y1 x2 y2 | back | shot name | print. Screens go to target/host/name.png.
 * Started by: mvn -B test -Dtest=HostRun -Dhost.script=host/start.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HostRun {

	private ActivityController<MyGameActivity> controller;

	@Test
	public void run() throws Exception {
		List<String> script = Files.readAllLines(new File(System.getProperty("host.script", "host/start.txt")).toPath());
		controller = Robolectric.buildActivity(MyGameActivity.class).setup();
		for (String line : script) {
			String[] a = line.trim().split("\\s+");
			if (a[0].isEmpty() || a[0].startsWith("#")) {
				continue;
			}
			System.out.println("host> " + line.trim());
			switch (a[0]) {
			case "wait":
				waitFor(Integer.parseInt(a[1]));
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
				waitFor(80);
				touch(MotionEvent.ACTION_UP, a[1], a[2]);
				break;
			case "drag":
				touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
				for (int i = 1; i <= 5; i++) {
					waitFor(40);
					int x = Integer.parseInt(a[1]) + (Integer.parseInt(a[3]) - Integer.parseInt(a[1])) * i / 5;
					int y = Integer.parseInt(a[2]) + (Integer.parseInt(a[4]) - Integer.parseInt(a[2])) * i / 5;
					touch(MotionEvent.ACTION_MOVE, "" + x, "" + y);
				}
				touch(MotionEvent.ACTION_UP, a[3], a[4]);
				break;
			case "back":
				controller.get().onBackPressed();
				break;
			case "shot":
				shot(a[1]);
				break;
			case "print":
				System.out.println("host: canvas state " + MyGameCanvas.getMyGameCanvasState() + ", coins " + ShopConstants.getCoins()
						+ ", XP " + ShopConstants.getXP() + ", level " + ShopConstants.getXpLevel() + ", score " + Hud.getGameScore());
				break;
			default:
				throw new IllegalArgumentException("unknown host command: " + line);
			}
		}
	}

	/** Real time passes for the game thread; the main looper's clock goes with it. */
	private void waitFor(int ms) throws InterruptedException {
		for (int t = 0; t < ms; t += 40) {
			Thread.sleep(40);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
	}

	private void touch(int action, String x, String y) {
		View view = MyGameCanvas.getInstance(GameActivity.getInstance()).getView();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void shot(String name) throws Exception {
		Bitmap frame = MyGameCanvas.getInstance(GameActivity.getInstance()).getFrame();
		File dir = new File("target/host");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
