package com.tencent.qqphonebook.component.plugin.scheduletask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.DateUtil;
import unnamed.ScheduleTask;
import unnamed.ScheduleTaskDao;
import unnamed.ScheduleTaskManager;
import unnamed.ServiceLocator;

/**
 * A scheduled SMS arms the alarm for its time; when the alarm comes the receiver sends the text,
 * files it in the sent box, marks the task done and notifies. An alarm over an hour late sends
 * nothing and marks the task failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTaskBroadcastReceiverTest {

    @Test
    public void dueTaskSendsItsSms() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        // A phone that can send SMS.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ScheduleTaskManager manager = (ScheduleTaskManager) ServiceLocator
                .getService("com.tencent.qqphonebook.plugin.scheduletask");
        assertNotNull(manager);

        long due = (System.currentTimeMillis() / 1000 + 60) * 1000;
        ScheduleTask task = task("13912345678;13987654321", "Happy new year", due);
        manager.addTask(task);
        fireAlarm(app, due);

        SmsManager sms = SmsManager.getDefault();
        assertEquals("13987654321", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("Happy new year", shadowOf(sms).getLastSentMultipartTextMessageParams().getParts().get(0));
        Cursor sent = app.getContentResolver().query(Telephony.Sms.Sent.CONTENT_URI, null, "address=?",
                new String[] { "13912345678" }, null);
        assertEquals(1, sent.getCount());
        sent.close();
        assertEquals(1, new ScheduleTaskDao().queryById(task.taskId).status);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(19172412));
        // Nothing is pending any more, so no alarm is left.
        assertNull(scheduleAlarm(app));

        // A task whose alarm comes over an hour late is not sent.
        shadowOf(sms).clearLastSentMultipartTextMessageParams();
        long late = (System.currentTimeMillis() / 1000 - 7200) * 1000;
        ScheduleTask missed = task("13912345678", "Too late", late);
        manager.addTask(missed);
        fireAlarm(app, late);
        assertNull(shadowOf(sms).getLastSentMultipartTextMessageParams());
        assertEquals(2, new ScheduleTaskDao().queryById(missed.taskId).status);
    }

    private static ScheduleTask task(String numbers, String text, long time) {
        ScheduleTask task = new ScheduleTask();
        task.type = 1;
        task.receiver = numbers;
        task.content = text;
        task.dateTime = DateUtil.dateTimeFormat.format(new Date(time));
        return task;
    }

    /** The alarm set for this receiver (the birthday plug-in keeps its own daily alarm). */
    private static ShadowAlarmManager.ScheduledAlarm scheduleAlarm(Application app) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (ScheduleTaskBroadcastReceiver.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private static void fireAlarm(Application app, long expectedTime) throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = scheduleAlarm(app);
        assertNotNull(alarm);
        assertEquals(expectedTime, alarm.getTriggerAtMs());
        // The system sends the alarm's broadcast to the manifest's receiver.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
