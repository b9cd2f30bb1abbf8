/*
 * Checks daily alarms and their ringing under Robolectric. Each test opens the game so
 * AlarmManagerActivity can be built from mcengine.getMSingleton(). at() packs a flag digit and an
 * HHMM time into one number for SetAlarmState. The shadow AlarmManager then shows what was
 * scheduled: flag 2 schedules, flag 1 cancels the alarm for that time, and flag 3 adds none. The
 * last test calls MyAlarmBroadCast directly and checks the vibration, the looping sound and the
 * dialog's OK button.
 */
package com.JalviRio.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.JalviRio.Game;
import com.JalviRio.MCEngine.mcengine;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	private mcengine game;
	private ShadowAlarmManager alarms;

	@Before
	public void openGame() {
		// Clears the instance that AlarmManagerActivity keeps in a static, so getInstance builds
		// one for this test's activity rather than one left from an earlier test.
		AlarmManagerActivity.malarmActivity = null;
		game = Game.open(new Intent());
		// Alarms set through the game's context are recorded on this shadow.
		alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
	}

	/** The flag digit and HHMM for the minute that is the given number of minutes from now. */
	private static long at(int flag, Calendar now, int minutes) {
		Calendar then = (Calendar) now.clone();
		then.add(Calendar.MINUTE, minutes);
		// For flag 2 at 14:30 this gives 2*10000 + 14*100 + 30 = 21430; Calendar wraps past
		// midnight, so 23:00 plus 90 minutes gives 00:30, which is 20030.
		return flag * 10000 + then.get(Calendar.HOUR_OF_DAY) * 100 + then.get(Calendar.MINUTE);
	}

	@Test
	public void setsTheNextDailyTimeOnTheMinuteAndCancelsIt() {
		AlarmManagerActivity alarm = AlarmManagerActivity.getInstance(mcengine.getMSingleton());
		Calendar now = Calendar.getInstance();
		alarm.SetAlarmState(at(2, now, 90));
		ScheduledAlarm later = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, later.getType());
		long wait = later.getTriggerAtMs() - now.getTimeInMillis();
		// HHMM drops seconds, so the trigger is the start of the minute 90 minutes on: between 89
		// and 90 minutes away, inside these bounds.
		assertTrue("" + wait, wait > 88 * 60000 && wait <= 90 * 60000);
		// Seconds and milliseconds of the trigger must be zero.
		assertEquals(0, later.getTriggerAtMs() % 60000);
		Intent ring = shadowOf(later.operation).getSavedIntent();
		assertEquals("short", ring.getAction());
		assertEquals(MyAlarmBroadCast.class.getName(), ring.getComponent().getClassName());

		alarm.SetAlarmState(at(1, now, 90));
		// Flag 1 for the same time removes that alarm, leaving nothing queued.
		assertNull(alarms.peekNextScheduledAlarm());
		alarm.SetAlarmState(at(2, now, -90));
		long tomorrow = alarms.peekNextScheduledAlarm().getTriggerAtMs() - now.getTimeInMillis();
		// A time already past today moves to tomorrow: 24 h minus 90 min is 1350 min, so the wait
		// lies in (1349, 1350] minutes, within 22 h and 22 h 30.
		assertTrue("" + tomorrow, tomorrow > 22 * 3600000 && tomorrow <= (22 * 60 + 30) * 60000);
		alarm.SetAlarmState(at(3, now, 90));
		// Flag 3 schedules nothing; only tomorrow's alarm remains.
		assertEquals(1, alarms.getScheduledAlarms().size());
	}

	@Test
	public void eachTimeIsItsOwnAlarmAndACancelKeepsTheOther() {
		AlarmManagerActivity alarm = AlarmManagerActivity.getInstance(mcengine.getMSingleton());
		Calendar now = Calendar.getInstance();
		alarm.SetAlarmState(at(2, now, 90));
		alarm.SetAlarmState(at(2, now, 120));
		// Two different times give two separate alarms rather than one replacing the other.
		assertEquals(2, alarms.getScheduledAlarms().size());
		alarm.SetAlarmState(at(1, now, 90));
		assertEquals(1, alarms.getScheduledAlarms().size());
		long wait = alarms.peekNextScheduledAlarm().getTriggerAtMs() - now.getTimeInMillis();
		// Cancelling the 90-minute alarm leaves the 120-minute one.
		assertTrue("" + wait, wait > 118 * 60000 && wait <= 120 * 60000);
	}

	@Test
	public void ringingVibratesLoopsTheSoundAndOkStopsBoth() {
		// Reports every data source as 1000 ms long with no preparation delay, so the receiver's
		// MediaPlayer can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		Context app = RuntimeEnvironment.getApplication();
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		MyAlarmBroadCast receiver = new MyAlarmBroadCast();
		// Any action other than "short" is ignored: no vibration, no dialog.
		receiver.onReceive(app, new Intent("other"));
		assertFalse(shadowOf(vibrator).isVibrating());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		receiver.onReceive(app, new Intent("short"));
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(Arrays.toString(new long[] {500, 1000}), Arrays.toString(shadowOf(vibrator).getPattern()));
		// Repeat index 0 loops the pattern {500, 1000} from its start until cancelled.
		assertEquals(0, shadowOf(vibrator).getRepeat());
		assertTrue(receiver.mPlayer.isPlaying() && receiver.mPlayer.isLooping());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("闹铃", shadowOf(dialog).getTitle());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the click posted to the main thread before the player and vibrator are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(receiver.mPlayer);
		assertFalse(shadowOf(vibrator).isVibrating());
	}
}
