package com.tencent.qqphonebook.ui.scheduletask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.DateUtil;
import unnamed.ScheduleTask;
import unnamed.ScheduleTaskManager;

/**
 * A reminder task's alarm opens the reminder screen, whose layout holds the setting rows of the
 * screen that shares its layout number: the screen is created and shows the reminder's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleNotifyActivityTest {

    @Test
    public void reminderAlarmShowsItsText() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        // the device plays the reminder's sound clip (raw resource) as it plays any clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ScheduleTaskManager manager = new ScheduleTaskManager();
        long due = (System.currentTimeMillis() / 1000 + 60) * 1000;
        ScheduleTask task = new ScheduleTask();
        task.type = 0;
        task.content = "Call the plumber";
        task.dateTime = DateUtil.dateTimeFormat.format(new Date(due));
        manager.addTask(task);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() == due) {
                alarm.operation.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(ScheduleNotifyActivity.class.getName(), shown.getComponent().getClassName());
        ScheduleNotifyActivity screen = Robolectric.buildActivity(ScheduleNotifyActivity.class, shown).setup().get();
        assertEquals("Call the plumber",
                ((TextView) screen.findViewById(R.id.schedule_notify_content)).getText().toString());
        // the rows of the shared layout take their background from the theme
        assertNotNull(screen.findViewById(R.id.account_select).getBackground());
        screen.findViewById(R.id.schedule_notify_dismiss).performClick();
        assertTrue(screen.isFinishing());
    }
}
