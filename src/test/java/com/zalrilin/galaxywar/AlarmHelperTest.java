/*
 * Checks AlarmHelper under Robolectric. Lua-style calls schedule alarms on the shadow
 * AlarmManager. Firing an alarm sends its pending intent and drains the main looper, so any posted
 * notification can be read back from the shadow NotificationManager. Each test launches a fresh
 * Galaxywar activity and destroys it afterwards. Whether anything is posted depends on the top
 * task that onTop fakes and on the is_notify_opended preference.
 */
package com.zalrilin.galaxywar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.zalrilin.zombie.uc.Galaxywar;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Local notifications, from Lua's call through the alarm to the posted notification. */
@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Galaxywar> game;
    private ShadowAlarmManager alarms;

    @Before
    public void launch() {
        game = Robolectric.buildActivity(Galaxywar.class).setup();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void close() {
        game.destroy();
    }

    /**
     * Replaces the running task list with a single task whose top activity belongs to the given
     * package, so the helper sees that app as the foreground one.
     */
    private void onTop(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** Fires the next alarm and returns the notification it posted under that id, if any. */
    private Notification fire(int notifyID) throws Exception {
        // getNextScheduledAlarm removes the alarm from the shadow's list, so each call consumes
        // one alarm. Idling the main looper runs the receiver's posted work before the
        // notification is read.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(notifyID);
    }

    @Test
    public void sendNotifyPostsTheNotificationWhileAnotherAppIsOnTop() throws Exception {
        // The trigger time arrives as a string of epoch milliseconds; the next assertions show it
        // parsed to the long 1800000000000 with a wake-up RTC alarm.
        AlarmHelper.sendNotify("Energy", "Your energy is full", "1800000000000", 7);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(1800000000000L, alarm.triggerAtTime);
        onTop("com.other.app");
        Notification notification = fire(7);
        assertEquals("Energy", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your energy is full", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void repeatAndDailyNotifyRepeatAtTheirIntervals() {
        // The repeat interval is also a millisecond string: 3600000 is one hour. The daily form
        // uses 24 × 60 × 60 × 1000 = 86400000.
        AlarmHelper.sendRepeatNotify("a", "b", "1800000000000", "3600000", 1);
        AlarmHelper.sendNotifyDaily("a", "b", "1800000000000", 2);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(3600000L, scheduled.get(0).interval);
        assertEquals(24 * 60 * 60 * 1000L, scheduled.get(1).interval);
    }

    @Test
    public void cancelNotifyRemovesThatAlarm() {
        AlarmHelper.sendNotify("a", "b", "1800000000000", 1);
        AlarmHelper.sendNotify("a", "b", "1800000000000", 2);
        // Cancelling finds the alarm by its pending intent's request code, which is the notify id;
        // only the alarm with request code 2 remains.
        AlarmHelper.cancelNotify(1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(2, shadowOf(alarms.getScheduledAlarms().get(0).operation).getRequestCode());
    }

    @Test
    public void nothingIsPostedWhileTheGameIsOnTopOrTheSettingIsOff() throws Exception {
        AlarmHelper.sendNotify("a", "b", "1800000000000", 1);
        // With no task list set at all, nothing is posted either.
        assertNull(fire(1));
        // A new alarm is scheduled because the fire above consumed the previous one.
        AlarmHelper.sendNotify("a", "b", "1800000000000", 1);
        onTop(app.getPackageName());
        assertNull(fire(1));
        // commit writes the preference synchronously, so the string "false" is already stored when
        // the alarm fires; it blocks the notification even with another app on top.
        app.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putString("is_notify_opended", "false").commit();
        AlarmHelper.sendNotify("a", "b", "1800000000000", 1);
        onTop("com.other.app");
        assertNull(fire(1));
    }
}
