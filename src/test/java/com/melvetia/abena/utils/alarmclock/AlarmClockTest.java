package com.melvetia.abena.utils.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.utils.AppUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystemClock;

import alarms.Alarm;
import alarms.AlarmRepository;

/** Alarms, reminders, the timer and the briefings, set through AppUtils and fired through the receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class AlarmClockTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The alarms armed for one receiver class. */
    private List<ScheduledAlarm> armedFor(Class<?> receiver) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }

    /**
     * Delivers an armed alarm's broadcast to a new instance of its receiver, as the system does;
     * once gone off, it is no longer armed.
     */
    private void fire(ScheduledAlarm alarm, BroadcastReceiver receiver) {
        alarmManager.cancel(alarm.operation);
        receiver.onReceive(context, shadowOf(alarm.operation).getSavedIntent());
    }

    private static Intent savedIntent(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    private static long minutes(long millis) {
        return millis / 60000;
    }

    /** The clock keeps running while a test runs, so times taken before a call differ by a little. */
    private static void assertAbout(long expected, long actual) {
        assertTrue("expected " + expected + " but was " + actual, Math.abs(expected - actual) < 2000);
    }

    @Test
    public void alarmSetFromChatIsStoredArmedAtItsNextTimeAndArmedAgainOnBoot() {
        AppUtils.parseSpokenTime("seven thirty pm");
        AppUtils.scheduleAlarm(context, "wake", AppUtils.spokenDay, AppUtils.spokenMinute, AppUtils.spokenHourOfDay, true);

        List<Alarm> stored = new AlarmRepository(context).getAlarms();
        assertEquals(1, stored.size());
        assertEquals("wake", stored.get(0).name);
        assertEquals(19, stored.get(0).timeHour);
        assertEquals(30, stored.get(0).timeMinute);
        assertTrue(stored.get(0).isEnabled);

        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 19);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        if (!expected.after(Calendar.getInstance())) expected.add(Calendar.DAY_OF_MONTH, 1);
        List<ScheduledAlarm> armed = armedFor(AlarmManagerHelper.class);
        assertEquals(1, armed.size());
        assertEquals(minutes(expected.getTimeInMillis()), minutes(armed.get(0).triggerAtTime));
        assertEquals("wake", savedIntent(armed.get(0).operation).getStringExtra("name"));
        // The phone's "next alarm" opens the chat; it does not ring the alarm.
        assertEquals(ChatActivity.class.getName(), savedIntent(armed.get(0).showIntent).getComponent().getClassName());

        // A reboot drops every alarm; BOOT_COMPLETED arms it again at the same time.
        alarmManager.cancel(armed.get(0).operation);
        assertTrue(armedFor(AlarmManagerHelper.class).isEmpty());
        new AlarmManagerHelper().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        armed = armedFor(AlarmManagerHelper.class);
        assertEquals(1, armed.size());
        assertEquals(minutes(expected.getTimeInMillis()), minutes(armed.get(0).triggerAtTime));
    }

    @Test
    public void firedAlarmOpensTheChatToDismissAndSnoozeBringsItBackFiveMinutesLater() {
        AppUtils.scheduleAlarm(context, "wake", 3, 0, 7, true);
        fire(armedFor(AlarmManagerHelper.class).get(0), new AlarmManagerHelper());

        Notification shown = shadowOf(notificationManager).getNotification(1200);
        assertNotNull(shown);
        assertEquals(1, armedFor(AlarmManagerHelper.class).size());
        assertEquals("2270", shown.getChannelId());
        Intent open = savedIntent(shown.contentIntent);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(open.hasExtra("dismissAlarm"));
        Intent dismiss = savedIntent(shown.actions[0].actionIntent);
        assertTrue(dismiss.hasExtra("dismissAlarm"));
        assertEquals("wake", dismiss.getStringExtra("alarmName"));
        assertEquals(shown.contentIntent, shown.fullScreenIntent);
        Intent snooze = savedIntent(shown.actions[1].actionIntent);
        assertTrue(snooze.hasExtra("snoozeAlarm"));

        // ChatActivity answers snoozeAlarm with AppUtils.snoozeAlarm.
        long now = System.currentTimeMillis();
        AppUtils.snoozeAlarm(context);
        List<ScheduledAlarm> snoozed = armedFor(TimerManagerHelper.class);
        assertEquals(1, snoozed.size());
        assertAbout(now + 5 * 60000L, snoozed.get(0).triggerAtTime);

        // A reboot drops the snooze; BOOT_COMPLETED, which has no snooze extra, arms it again.
        alarmManager.cancel(snoozed.get(0).operation);
        new TimerManagerHelper().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        snoozed = armedFor(TimerManagerHelper.class);
        assertEquals(1, snoozed.size());
        assertAbout(now + 5 * 60000L, snoozed.get(0).triggerAtTime);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        fire(snoozed.get(0), new TimerManagerHelper());
        Notification again = shadowOf(notificationManager).getNotification(1201);
        assertEquals("Alarm", again.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(savedIntent(again.actions[1].actionIntent).hasExtra("snoozeAlarm"));
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(context).getLong("alarmSnoozeTimer", 0));
    }

    @Test
    public void datedReminderShowsOnlyOnItsDateAndAlarmsAreNotArmedAsReminders() {
        AppUtils.scheduleAlarm(context, "wake", 3, 0, 7, true);
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        AppUtils.addReminder(context, "rentToday", "Pay rent", "", String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                today.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US), 23, 59);
        AppUtils.addReminder(context, "rentTomorrow", "Pay rent", "", String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)),
                tomorrow.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US), 23, 59);

        List<ScheduledAlarm> reminders = armedFor(ReminderManagerHelper.class);
        assertEquals(2, reminders.size());
        ScheduledAlarm forTomorrow = null;
        for (ScheduledAlarm reminder : reminders) {
            if ("rentTomorrow".equals(savedIntent(reminder.operation).getStringExtra("name"))) forTomorrow = reminder;
        }
        assertNotNull(forTomorrow);
        // Armed on the weekday its date falls on.
        Calendar armedDay = Calendar.getInstance();
        armedDay.setTimeInMillis(forTomorrow.triggerAtTime);
        assertEquals(tomorrow.get(Calendar.DAY_OF_WEEK), armedDay.get(Calendar.DAY_OF_WEEK));

        // Fired today, the reminder for tomorrow's date shows nothing and stays armed.
        fire(forTomorrow, new ReminderManagerHelper());
        assertNull(shadowOf(notificationManager).getNotification(1204));
        assertEquals(2, armedFor(ReminderManagerHelper.class).size());

        for (ScheduledAlarm reminder : armedFor(ReminderManagerHelper.class)) {
            if ("rentToday".equals(savedIntent(reminder.operation).getStringExtra("name"))) {
                fire(reminder, new ReminderManagerHelper());
            }
        }
        Notification shown = shadowOf(notificationManager).getNotification(1204);
        assertNotNull(shown);
        assertEquals("Reminder", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(savedIntent(shown.actions[0].actionIntent).hasExtra("dismissReminder"));
        assertFalse(savedIntent(shown.contentIntent).hasExtra("dismissReminder"));
        assertEquals(2131231480, shown.getSmallIcon().getResId());
    }

    @Test
    public void timerGoesOffAfterItsMinutesAndAddAMinuteExtendsIt() {
        long start = System.currentTimeMillis();
        AppUtils.setTimer(context, 5 * 60);
        assertAbout(start + 5 * 60000L, armedFor(TimerManagerHelper.class).get(0).triggerAtTime);

        AppUtils.addTimerMinute(context);
        List<ScheduledAlarm> armed = armedFor(TimerManagerHelper.class);
        assertEquals(1, armed.size());
        assertAbout(start + 6 * 60000L, armed.get(0).triggerAtTime);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        fire(armed.get(0), new TimerManagerHelper());
        Notification shown = shadowOf(notificationManager).getNotification(1201);
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).contains("(360sec)"));
        assertTrue(savedIntent(shown.actions[1].actionIntent).hasExtra("addMinTimer"));
        // A tap on the notification itself dismisses nothing.
        assertNull(savedIntent(shown.contentIntent).getExtras());
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(context).getLong("timer", 0));

        // ChatActivity answers addMinTimer with AppUtils.addTimerMinute: a minute from now.
        AppUtils.addTimerMinute(context);
        assertAbout(System.currentTimeMillis() + 60000L, armedFor(TimerManagerHelper.class).get(0).triggerAtTime);
    }

    @Test
    public void briefingAlarmIsToldApartByItsMarker() {
        AppUtils.createBriefingAlarms(context);
        AppUtils.createBriefingAlarms(context);
        List<Alarm> stored = new AlarmRepository(context).getAlarms();
        assertEquals(3, stored.size());
        for (Alarm alarm : stored) assertTrue(alarm.name.contains("Brief0432"));
        assertEquals(3, armedFor(BriefingAlarmManagerHelper.class).size());

        Intent briefing = new Intent(context, AlarmManagerHelper.class).putExtra("name", "MorningBrief0432");
        new AlarmManagerHelper().onReceive(context, briefing);
        assertNull(shadowOf(notificationManager).getNotification(1200));

        Intent alarm = new Intent(context, BriefingAlarmManagerHelper.class).putExtra("name", "wake");
        new BriefingAlarmManagerHelper().onReceive(context, alarm);
        assertNull(shadowOf(notificationManager).getNotification(1202));

        // The briefing posts in its morning, noon and from-20:00 bands.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        briefing = new Intent(context, BriefingAlarmManagerHelper.class).putExtra("name", "EveningBrief0432");
        new BriefingAlarmManagerHelper().onReceive(context, briefing);
        assertEquals(hour < 17 || hour >= 20, shadowOf(notificationManager).getNotification(1202) != null);
    }

    @Test
    public void briefingServicePostsOnItsChannelOnlyInAnEnabledMorning() {
        // The phone's zone is set so that it is 09:00 there now.
        TimeZone zone = TimeZone.getDefault();
        int offset = (9 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", offset > 11 ? offset - 24 : offset)));
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isMorn", false).commit();
            Robolectric.buildService(AlarmService.class, new Intent()).create().startCommand(0, 1);
            assertNull(shadowOf(notificationManager).getNotification(1203));

            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isMorn", true).commit();
            Robolectric.buildService(AlarmService.class, new Intent()).create().startCommand(0, 1);
            String channel = shadowOf(notificationManager).getNotification(1203).getChannelId();
            assertEquals("228", channel);
            assertNotNull(notificationManager.getNotificationChannel(channel));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
