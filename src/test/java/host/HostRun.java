package host;

import com.braranix.sachinsagalite.Hud;
import com.braranix.sachinsagalite.MatchPlay;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.ShopConstants;
import com.garlevel.gamehelper.SoundManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host run: starts MyGameActivity under Robolectric (GameHost does the host's part) and
 * applies a script of player actions, one a line:
 * wait ms | tap x y | drag x1 y1 x2 y2 | back | shot name | print (state, coins, XP, level, score,
 * whether the menu music plays) | bat (waits for the next ball and
 * plays it with a card that fits, as MatchPlay.bat). Screens go to target/host/name.png.
 * Started by: mvn -B test -Dtest=HostRun -Dhost.script=host/start.txt (-Dhost.tutorialDone=true
 * starts over a store where the tutorial is done, at the main menu)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HostRun {

	@Test
	public void run() throws Exception {
		List<String> script = Files.readAllLines(new File(System.getProperty("host.script", "host/start.txt")).toPath());
		GameHost host = Boolean.getBoolean("host.tutorialDone") ? GameHost.startAtMenu() : GameHost.start();
		for (String line : script) {
			String[] a = line.trim().split("\\s+");
			if (a[0].isEmpty() || a[0].startsWith("#")) {
				continue;
			}
			System.out.println("host> " + line.trim());
			switch (a[0]) {
			case "wait":
				host.waitFor(Integer.parseInt(a[1]));
				break;
			case "tap":
				host.tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "drag":
				host.drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
				break;
			case "back":
				host.back();
				break;
			case "shot":
				host.shot(a[1]);
				break;
			case "bat":
				MatchPlay.nextBall(host);
				MatchPlay.bat(host);
				break;
			case "print":
				System.out.println("host: canvas state " + MyGameCanvas.getMyGameCanvasState() + ", coins " + ShopConstants.getCoins()
						+ ", XP " + ShopConstants.getXP() + ", level " + ShopConstants.getXpLevel() + ", score " + Hud.getGameScore()
						+ ", menu music " + (SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BG) ? "playing" : "stopped"));
				break;
			default:
				throw new IllegalArgumentException("unknown host command: " + line);
			}
		}
	}
}
