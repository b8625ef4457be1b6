/*
 * Runs cooldown timers for rewards, one slot per entry of the parallel REWARD_ arrays, and posts a
 * notification when one is ready. Each cooldown start is saved in GlobalStorage as a global-clock
 * time string. localInitRewardTimer turns it into a local start time and sets an AlarmManager
 * alarm and a java.util.Timer task for the end; localCheck compares elapsed global time with the
 * cooldown. Per-slot status lives in the static CURRENCY_STATUS array and moves between loading,
 * error, progress and claimable, driven by GlobalTimer readiness. The alarm broadcast returns to
 * onReceive, which posts the notification, and getCurrentTimeText renders the countdown.
 */
package com.garlevel.timerrewards;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.garlevel.gamehelper.GlobalStorage;
import com.braranix.sachinsagalite.MyGameCanvas;
import com.braranix.sachinsagalite.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TimerRewardsEngine extends BroadcastReceiver {
	public static final int STATUS_LOADING = 0;
	public static final int STATUS_ERROR = 1;
	public static final int STATUS_AVAIABLE_TO_CLAIM = 2;
	public static final int STATUS_PROGRESS = 3;
	/**
	 * Intent extra key holding the reward index for the alarm broadcast.
	 */
	private static final String CURENTY_DATA = "reward_data_index";
	/**
	 * Notification id base; the posted id is this plus the reward index, so each reward keeps its
	 * own notification.
	 */
	private static final int MY_NOTIFICATION_ID = 1000;
	private static final int DEFAULT_REWARD_CURRENCY = 0;
	private static final String TIMER_DELIM = ":";

	public static final int REWARD_REQUEST = 0;
	/**
	 * REWARD_CURRENCY, REWARD_CURRENCY_TIMER and MESSAGE_TEXT are parallel arrays indexed by
	 * reward id; REWARD_REQUEST is index 0.
	 */
	private static String[] REWARD_CURRENCY = { "REQUEST" };
	/**
	 * Cooldown of 8 hours, 28,800,000 ms, which fits in an int.
	 */
	private static int[] REWARD_CURRENCY_TIMER = { (int) (60 * 60 * 1000 * 8) };
	private static String[] MESSAGE_TEXT = { "Hey Champ, New Card request available!" };
	public static final int MILLIES_IN_MIN = 60 * 1000;
	public static final int MILLIES_IN_SEC = 1000;
	public static final int MILLIES_IN_HOUR = 60 * 60 * 1000;
	public static final int MILLIES_IN_DAY = 60 * 60 * 24 * 1000;
	private static int EXTRA_CHECK_TIME = 2 * 1000;
	TimerRewardListener timerRewardListener;
	/**
	 * Per-reward status shared statically across instances; holds one of the STATUS_ constants
	 * above.
	 */
	public static int[] CURRENCY_STATUS = new int[REWARD_CURRENCY_TIMER.length];

	/**
	 * Scratch copy of the last parsed stored start time, overwritten by localCheck and
	 * localInitRewardTimer.
	 */
	private long serverStoredDate = -1;
	/**
	 * Storage key prefix; the reward name is appended, giving REWARD_TIME_SERVER_REQUEST for index
	 * 0.
	 */
	private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER_";

	/**
	 * One java.util.Timer per reward, created on first use and reused for later schedules.
	 */
	Timer[] timers = new Timer[REWARD_CURRENCY_TIMER.length];

	/**
	 * Cooldown start per reward, expressed on the local System.currentTimeMillis clock.
	 */
	private static long[] rewardStartTimer = new long[REWARD_CURRENCY_TIMER.length];

	/**
	 * Replaces the reward 0 text with element 241 of the game canvas vector, which must be a
	 * String or the cast throws.
	 */
	public static void setMesssageText() {
		MESSAGE_TEXT[0] = (String) MyGameCanvas.getInstance().getVector()
				.elementAt(241);
	}

	/**
	 * Returns true and marks the reward claimable only when the global clock is ready, a start
	 * time is stored, and more than the cooldown has elapsed on the global clock; exactly the
	 * cooldown is not enough. A missing entry or an unready clock gives false without changing
	 * status.
	 */
	private boolean localCheck(int currIndex) {
		if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {

			String currencyName = REWARD_CURRENCY[currIndex];
			if (GlobalStorage.getInstance().getValue(
					ENTRY_FOR_STORING_SERVER_TIME + currencyName) != null) {
				serverStoredDate = Long.parseLong((String) GlobalStorage
						.getInstance().getValue(
								ENTRY_FOR_STORING_SERVER_TIME + currencyName));
				long currentServerTime = GlobalTimer.getGlobalTimerInst()
						.getCurrentGlobalTime();
				long diffrence = currentServerTime - serverStoredDate;

				if (diffrence > REWARD_CURRENCY_TIMER[currIndex]) {

					CURRENCY_STATUS[currIndex] = STATUS_AVAIABLE_TO_CLAIM;
					return true;
				}

			}

		}

		return false;

	}

	/**
	 * Posts a notification whose tap opens the app's launch activity, using the message for the
	 * intent's reward index; any Exception, such as from a null launch intent, is caught and
	 * dropped.
	 */
	private void showAlert(Context context, Intent intent) {
		try {
			int index = -1;
			if (intent.getExtras() != null) {
				// Bundle.getInt yields 0 for an absent key, so index stays -1 only when the intent
				// has no extras.
				index = Integer.valueOf(intent.getExtras().getInt(
						CURENTY_DATA));

			}
			if (index == -1) {
				index = DEFAULT_REWARD_CURRENCY;
			}

			String MESSAGE = MESSAGE_TEXT[index];
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			PackageManager pm = context.getPackageManager();
			Intent i = pm.getLaunchIntentForPackage(context.getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			// FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent, and FLAG_ONE_SHOT
			// lets it be sent once.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notif;

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			builder.setContentText(MESSAGE);
			builder.setSmallIcon(R.mipmap.push_notification);
			Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
					R.mipmap.push_notification_large_icon);
			builder.setLargeIcon(bmp);

			NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
			textStyle.bigText(MESSAGE);
			builder.setStyle(textStyle);

			builder.setContentTitle(context.getResources().getText(
					R.string.app_name));

			builder.setAutoCancel(true);

			builder.setContentIntent(contentIntent);

			notif = builder.build();

			// Adds the default sound on top of whatever defaults the builder set.
			notif.defaults |= Notification.DEFAULT_SOUND;
			nm.notify(MY_NOTIFICATION_ID + index, notif);
		} catch (Exception e) {
		}

	}

	/**
	 * True when the device's hour, formatted by SimpleDateFormat in the default time zone, is 23
	 * or from 0 through 10; false if formatting or parsing fails.
	 */
	private boolean isNight() {

		boolean isNightTime = false;

		try {

			SimpleDateFormat simpleDateformat = new SimpleDateFormat("HH");
			String currDate = simpleDateformat.format(new java.sql.Date(System
					.currentTimeMillis()));
			float f = Float.parseFloat(currDate);
			if (f >= 23.00 || f <= 10.0) {
				isNightTime = true;
			}

		} catch (Exception e) {
		}
		return isNightTime;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Storage may not be set up when a broadcast arrives, so it is initialised here, with
		// false as the second argument, unlike localInitRewardTimer's true.
		if (!GlobalStorage.getInstance().isInit()) {
			GlobalStorage.getInstance().init(context, false);
		}

		int index = -1;
		if (intent.getExtras() != null) {
			index = Integer.valueOf(intent.getExtras().getInt(
					CURENTY_DATA));

		}
		if (index == -1) {
			index = DEFAULT_REWARD_CURRENCY;
		}
		// Only the request reward posts a notification; other indices are ignored.
		if (index == REWARD_REQUEST) {
			showAlert(context, intent);
		}

	}

	public static void cancelAlarms(Context conext) {
		try {
			AlarmManager am = (AlarmManager) conext
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, TimerRewardsEngine.class);

			// Request code 0 and no extras; PendingIntent matching ignores extras, so this targets
			// the alarm resetAlarm set for index 0.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0,
					intent, 0);

			am.cancel(pendingIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void resetAlarm(Context conext, int index, long time) {
		try {
			AlarmManager am = (AlarmManager) conext
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(conext, TimerRewardsEngine.class);
			intent.putExtra(CURENTY_DATA, index);
			// Using the index as request code keeps one alarm per reward; setting again with the
			// same index replaces the earlier alarm.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext,
					index, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			// time is absolute wall-clock milliseconds, and RTC_WAKEUP wakes the device when it
			// fires.
			am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		} catch (Exception e) {
		}

	}

	public void setTimerRewardListener(TimerRewardListener timerRewardListener) {
		this.timerRewardListener = timerRewardListener;
	}

	/**
	 * Until the canvas reports its first-time timer as initialised, every reward counts as
	 * available.
	 */
	public boolean isRewardAvaiable(int currId) {
		if (!MyGameCanvas.getInstance().isFirstTimeTimerInited()) {
			return true;
		}

		if (CURRENCY_STATUS[currId] == STATUS_AVAIABLE_TO_CLAIM) {
			return true;
		}

		return false;

	}

	public String getCurrentTimeText(int currencyIndex) {

		// Gives a failed global clock fetch another try on each call.
		GlobalTimer.getGlobalTimerInst().tryToRevive();
		String s = "";

		if (!MyGameCanvas.getInstance().isFirstTimeTimerInited()) {
			s = "00" + TIMER_DELIM + "00" + TIMER_DELIM + "00";

			return s;
		}

		// Claimable rewards show zeros in the countdown's own format; the 8-hour cooldown falls in
		// the hour branch and shows 00:00:00.
		if (CURRENCY_STATUS[currencyIndex] == STATUS_AVAIABLE_TO_CLAIM) {

			if (REWARD_CURRENCY_TIMER[currencyIndex] >= MILLIES_IN_DAY) {
				s = "00" + TIMER_DELIM + "00" + TIMER_DELIM + "00"
						+ TIMER_DELIM + "00";
			} else if (REWARD_CURRENCY_TIMER[currencyIndex] >= MILLIES_IN_HOUR
					&& REWARD_CURRENCY_TIMER[currencyIndex] < MILLIES_IN_DAY) {
				s = "00" + TIMER_DELIM + "00" + TIMER_DELIM + "00";
			} else if (REWARD_CURRENCY_TIMER[currencyIndex] < MILLIES_IN_HOUR
					&& REWARD_CURRENCY_TIMER[currencyIndex] >= MILLIES_IN_MIN) {
				s = "00" + TIMER_DELIM + "00";
			} else {
				s = "Available";
			}
			return s;
		}

		if (CURRENCY_STATUS[currencyIndex] == STATUS_ERROR) {
			s = "Check Network.";
			return s;
		}
		if (CURRENCY_STATUS[currencyIndex] == STATUS_LOADING) {
			s = "Fetching";
			return s;
		}

		boolean completed = false;
		boolean claimable;
		// Status is re-read under the instance lock the TimerTask also uses, so a completion that
		// lands after the checks above is seen here.
		synchronized (this) {
			claimable = CURRENCY_STATUS[currencyIndex] == STATUS_AVAIABLE_TO_CLAIM;
			if (!claimable) {
				completed = localCheck(currencyIndex);
			}
		}
		// The listener is called outside the lock.
		if (completed && timerRewardListener != null) {
			timerRewardListener.timerCompleted(currencyIndex);
		}
		// Status is now claimable, so the recursive call returns at the claimable branch.
		if (claimable || completed) {
			return getCurrentTimeText(currencyIndex);
		}

		// Remaining time from the local start. Example: an 8-hour cooldown started 5,400,000 ms
		// ago leaves 23,400 s, so min is 390 and hours 6, giving 06:30:00.
		long seconds = ((rewardStartTimer[currencyIndex] + REWARD_CURRENCY_TIMER[currencyIndex]) - System
				.currentTimeMillis()) / 1000;
		long min = seconds / 60;
		long hours = min / 60;
		if (REWARD_CURRENCY_TIMER[currencyIndex] >= MILLIES_IN_HOUR) {
			// Whole days replace the clock once 24 hours or more remain; 49 hours gives 2 days, 30
			// hours gives 1 day.
			if (hours >= 24) {
				if (hours / 24 > 1) {
					s = (hours / 24) + " days";
				} else {
					s = (hours / 24) + " day";
				}

			} else {
				s = getconvertToTwo("" + hours) + TIMER_DELIM
						+ getconvertToTwo("" + min % 60) + TIMER_DELIM
						+ getconvertToTwo("" + seconds % 60);
			}

		} else if (REWARD_CURRENCY_TIMER[currencyIndex] >= MILLIES_IN_MIN) {
			s = getconvertToTwo("" + min % 60) + TIMER_DELIM
					+ getconvertToTwo("" + seconds % 60);
		} else {
			s = getconvertToTwo("" + seconds % 60);
		}

		return s;
	}

	/**
	 * Left-pads with zeros to two characters; longer text is returned unchanged, so 5 becomes 05
	 * and 120 stays 120.
	 */
	private String getconvertToTwo(String text) {
		while (text.length() < 2) {
			text = "0" + text;
		}
		return text;

	}

	/**
	 * Removing the stored start makes localInitRewardTimer begin a fresh cooldown from the current
	 * global time; status is set to loading first so its claimable early return does not fire.
	 */
	public void rewardClaimed(int currID, Context context) {
		GlobalStorage.getInstance().remove(
				ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[currID]);
		CURRENCY_STATUS[currID] = STATUS_LOADING;

		initRewardTimer(context, currID);

		// If the reward is still claimable after the restart, its status is replaced by one
		// derived from the global clock state.
		if (CURRENCY_STATUS[currID] == STATUS_AVAIABLE_TO_CLAIM) {
			if (GlobalTimer.getGlobalTimerInst()
					.getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_LOADING) {
				CURRENCY_STATUS[currID] = STATUS_LOADING;
			} else if (GlobalTimer.getGlobalTimerInst()
					.getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_NETWORK_ERROR) {
				CURRENCY_STATUS[currID] = STATUS_ERROR;
			} else {
				CURRENCY_STATUS[currID] = STATUS_PROGRESS;
			}

		}

	}

	/**
	 * With the clock ready the timer starts now; otherwise the reward shows loading, unless
	 * already claimable, and starts once the fetch reports. The listener is installed before
	 * prepareTimer starts the thread, and it replaces any earlier listener, since GlobalTimer
	 * holds only one.
	 */
	public void initRewardTimer(final Context context, final int index) {
		if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {

			localInitRewardTimer(context, index);
		} else {
			if (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
				CURRENCY_STATUS[index] = STATUS_LOADING;
			}

			GlobalTimer.getGlobalTimerInst().setTimerListener(
					new GlobalTimerListener() {

						@Override
						public void timerError() {
							if (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
								CURRENCY_STATUS[index] = STATUS_ERROR;
							}

						}

						@Override
						public void timerAvailable() {

							localInitRewardTimer(context, index);
						}
					});
			GlobalTimer.getGlobalTimerInst().prepareTimer();
		}

	}

	/**
	 * Starts every reward not already claimable, either at once when the global clock is ready or
	 * from the listener after a fetch; on fetch failure, unclaimed rewards take the error status.
	 */
	public void startTimerRewardEngine(final Context context) {
		if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {

			for (int j = 0; j < REWARD_CURRENCY.length; j++) {
				if (GlobalTimer.getGlobalTimerInst()
						.getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY
						&& CURRENCY_STATUS[j] != STATUS_AVAIABLE_TO_CLAIM) {
					CURRENCY_STATUS[j] = STATUS_LOADING;
					localInitRewardTimer(context, j);

				}
			}

		} else {
			for (int j = 0; j < REWARD_CURRENCY.length; j++) {
				CURRENCY_STATUS[j] = STATUS_LOADING;
			}
			GlobalTimer.getGlobalTimerInst().prepareTimer();
			GlobalTimer.getGlobalTimerInst().setTimerListener(
					new GlobalTimerListener() {

						@Override
						public void timerError() {

							for (int j = 0; j < REWARD_CURRENCY.length; j++) {
								if (CURRENCY_STATUS[j] != STATUS_AVAIABLE_TO_CLAIM) {
									CURRENCY_STATUS[j] = STATUS_ERROR;
								}

							}

						}

						@Override
						public void timerAvailable() {
							for (int j = 0; j < REWARD_CURRENCY.length; j++) {
								if (CURRENCY_STATUS[j] != STATUS_AVAIABLE_TO_CLAIM) {
									CURRENCY_STATUS[j] = STATUS_LOADING;
									localInitRewardTimer(context, j);

								}

							}
						}
					});
		}

	}

	/**
	 * Synchronized on the instance, like the TimerTask's status update and the re-check in
	 * getCurrentTimeText.
	 */
	private synchronized void localInitRewardTimer(final Context context,
			final int index) {

		if (!GlobalStorage.getInstance().isInit()) {
			GlobalStorage.getInstance().init(context, true);
		}
		if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
			return;
		}

		// A stored start means a cooldown is underway: if it has already elapsed, the reward
		// becomes claimable and the listener is told; otherwise the start is carried over.
		if (GlobalStorage.getInstance().getValue(
				ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]) != null) {
			if (localCheck(index)) {
				CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
				if (timerRewardListener != null) {
					timerRewardListener.timerCompleted(index);
				}

				return;
			}
			serverStoredDate = Long.parseLong((String) GlobalStorage
					.getInstance().getValue(
							ENTRY_FOR_STORING_SERVER_TIME
									+ REWARD_CURRENCY[index]));
			// Maps the global-clock start onto the local clock by subtracting the global elapsed
			// time. Example: stored 1,000,000, global now 1,600,000 and local now 5,000,000 give a
			// start of 4,400,000.
			rewardStartTimer[index] = System.currentTimeMillis()
					- (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate);

			CURRENCY_STATUS[index] = STATUS_PROGRESS;
		} else {
			// With no stored start, the cooldown begins now and the current global time is saved
			// as a string for later runs.
			rewardStartTimer[index] = System.currentTimeMillis();
			GlobalStorage.getInstance().addValue(
					ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index],
					GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime()
							+ "");
		}
		// The alarm fires at the cooldown end and comes back to onReceive.
		resetAlarm(context, index, rewardStartTimer[index]
				+ REWARD_CURRENCY_TIMER[index]);

		if (timers[index] == null) {
			timers[index] = new Timer();
		}

		// The in-app task fires at the same end time; for a cooldown just started, the delay is
		// the full cooldown.
		timers[index].schedule(new TimerTask() {
			@Override
			public void run() {
				boolean notify;
				synchronized (TimerRewardsEngine.this) {
					// The listener is called only when this task changes the status, so a reward
					// already made claimable elsewhere is not reported twice.
					notify = CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM;
					CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
				}
				if (notify && timerRewardListener != null) {
					timerRewardListener.timerCompleted(index);
				}

			}
		},
				(rewardStartTimer[index] + REWARD_CURRENCY_TIMER[index])
						- System.currentTimeMillis());
		// Progress is set after scheduling, whichever branch ran above.
		CURRENCY_STATUS[index] = STATUS_PROGRESS;

	}

}
