/*
 * The test seeds the store with a last-request time just past the window. It goes from the main
 * menu through the upgrade and share screens to the request screen, and sends one request by
 * tapping the card's button. It then reads the alarm the game scheduled and fires it to check the
 * notification that results.
 */
package com.garlevel.timerrewards;

import static host.Fields.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.braranix.sachinsagalite.Constants;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.garlevel.exchangecard.Constant;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.RequestCards;
import com.garlevel.menu.RequestCardsCustomControl;
import com.garlevel.menu.ShareCards;
import com.garlevel.menu.UpgradeCards;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;

import host.App42Seed;
import host.GameHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * 8 h after the last card request (saved by an earlier run) requests are open again; a new request
 * sets the 8 h alarm, whose notification tells the player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RequestTimerTest {

	/**
	 * 8 × 60 × 60 × 1000 = 28 800 000 ms.
	 */
	private static final long EIGHT_HOURS = 8 * 60 * 60 * 1000L;

	@Test
	public void requestsReopenAfterEightHoursAndTheAlarmNotifies() throws Exception {
		App42Seed.newStore();
		// This is one second more than 8 h ago, so the saved time is already past the window and
		// the card starts open.
		long lastRequest = System.currentTimeMillis() - EIGHT_HOURS - 1000;
		// GameHost writes these values into the store before the activity is built, so the game
		// reads them as left by an earlier run.
		GameHost host = GameHost.start(Map.of("CRICKET_HELP_COMPLETED", Boolean.FALSE, "TIMER_INITED", Boolean.TRUE,
				"REWARD_TIME_SERVER_REQUEST", String.valueOf(lastRequest)));
		host.waitUntil(() -> MyGameCanvas.getMyGameCanvasState() == 3, 20000);
		host.waitFor(500);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_FB);
		host.waitUntil(() -> Constant.MY_FBID != null, 5000);
		host.tapControl(MainMenu.getInstance().getContainerMenu(), MainMenu.ID_CARDS);
		host.tapControl(menu(UpgradeCards.getInstance()), 6);
		// States 12 and then 13 confirm that each tap reached the next screen before the card is
		// looked up.
		assertEquals(12, MyGameCanvas.getMyGameCanvasState());

		host.tapControl(menu(ShareCards.getInstance()), 6);
		assertEquals(13, MyGameCanvas.getMyGameCanvasState());
		RequestCardsCustomControl card = (RequestCardsCustomControl) ((Container) Util.findControl(menu(RequestCards.getInstance()), 1)).getChild(0);
		assertTrue(card.isCanSendRequest());
		// X is the card's middle. Y is half the button image's height above the point two
		// CARD_PADDINGs up from the card's bottom edge.
		host.tap(Util.getActualX(card) + card.getWidth() / 2,
				Util.getActualY(card) + card.getHeight() - 2 * Constants.CARD_PADDING - Constants.UPGRADE_BUTTON_IMG.getHeight() / 2);
		assertFalse(card.isCanSendRequest());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) host.activity().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The 5000 ms tolerance absorbs the real time that passed between the request and this
		// check.
		assertEquals(System.currentTimeMillis() + EIGHT_HOURS, alarm.getTriggerAtMs(), 5000);
		alarms.fireAlarm(alarm);
		// The short wait lets the main looper run what firing the alarm posted before notification
		// 1000 is read.
		host.waitFor(200);
		NotificationManager nm = (NotificationManager) host.activity().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(MyGameCanvas.getInstance().getVector().elementAt(241), shadowOf(shadowOf(nm).getNotification(1000)).getContentText());
	}
}
