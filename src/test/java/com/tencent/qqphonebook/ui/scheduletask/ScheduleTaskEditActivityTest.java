package com.tencent.qqphonebook.ui.scheduletask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivityTest;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.views.ScrollLayout;
import com.tencent.qqphonebook.views.datepicker.WheelView;
import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.DateUtil;
import unnamed.ScheduleTask;
import unnamed.ScheduleTaskDao;

/**
 * From the tools tab's "Scheduled SMS" tile to the history; a sent task opened again is edited
 * (another recipient, new text, a minute earlier) and saved as a new task, whose alarm sends the
 * SMS and puts it in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTaskEditActivityTest {

    @Test
    public void editedTaskIsSentWhenItsAlarmComesAndShownInHistory() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        new ScheduleTaskDao().deleteAll();
        // A greeting sent a year ago, an hour later in the day than now.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.HOUR_OF_DAY, 1);
        lastYear.add(Calendar.YEAR, -1);
        ScheduleTask sent = new ScheduleTask();
        sent.type = 1;
        sent.receiver = "13912345678";
        sent.content = "Happy birthday";
        sent.dateTime = DateUtil.dateTimeFormat.format(lastYear.getTime());
        sent.status = 1;
        new ScheduleTaskDao().insert(sent);

        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent historyIntent = tapTile((TabToolActivity) host.getLocalActivityManager().getCurrentActivity(),
                "Scheduled SMS");
        assertEquals(ScheduleHistoryTaskActivity.class.getName(), historyIntent.getComponent().getClassName());
        ScheduleHistoryTaskActivity history = Robolectric.buildActivity(ScheduleHistoryTaskActivity.class,
                historyIntent).setup().get();
        ListView list = (ListView) history.findViewById(R.id.schedule_list);
        waitForRows(list, 1);

        // Opening the sent greeting gives the editor in history mode.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent editIntent = shadowOf(history).getNextStartedActivity();
        ScheduleTaskEditActivity editor = Robolectric.buildActivity(ScheduleTaskEditActivity.class, editIntent)
                .setup().get();
        RecipientEditorViewGroup recipients = (RecipientEditorViewGroup) editor
                .findViewById(R.id.base_clear_recipient_editor_view);
        assertEquals("[13912345678]", recipients.getRecipients().toString());
        recipients.getInputField().setText("13987654321");
        EditText content = (EditText) editor.findViewById(R.id.task_content_text);
        content.setText("Happy new year");

        // The date picker: the year wheel turned one down, to this year; the time picker follows
        // with the minute wheel turned one up.
        turnDateWheelDown(editor, R.id.year);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView minutes = (WheelView) picker.findViewById(R.id.wheelXMinute);
        int minute = minutes.getCurrentItem();
        tap(minutes, minutes.getHeight() / 2 - minutes.textSize * 2);
        assertEquals((minute + 59) % 60, minutes.getCurrentItem());
        picker.findViewById(R.id.confirm_btn).performClick();
        String time = ((TextView) editor.findViewById(R.id.task_time_text)).getText().toString();
        assertEquals(String.format("%02d", (minute + 59) % 60), time.substring(3));

        editor.findViewById(R.id.public_title_bar_extra_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleTask task = new ScheduleTaskDao().queryByStatus(0).get(0);
        assertEquals("13912345678;13987654321", task.receiver);
        assertEquals("Happy new year", task.content);
        assertEquals(time + ":00", task.dateTime.substring(11));

        // The alarm is set for the task's time; when it comes the SMS goes to both numbers.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            if (scheduled.getTriggerAtMs() == DateUtil.dateTimeFormat.parse(task.dateTime).getTime()) {
                alarm = scheduled;
            }
        }
        assertNotNull(alarm);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        SmsManager sms = SmsManager.getDefault();
        assertEquals("13987654321", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("Happy new year", shadowOf(sms).getLastSentMultipartTextMessageParams().getParts().get(0));

        // Back in the history, the sent task is listed with the first one.
        history = Robolectric.buildActivity(ScheduleHistoryTaskActivity.class, historyIntent).setup().get();
        list = (ListView) history.findViewById(R.id.schedule_list);
        waitForRows(list, 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Happy new year", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
        assertEquals("13912345678, 13987654321", ((TextView) row.findViewById(R.id.date_text)).getText().toString());
    }

    @Test
    public void taskWithoutTextOrRecipientIsRefused() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        new ScheduleTaskDao().deleteAll();
        ScheduleTaskEditActivity editor = Robolectric.buildActivity(ScheduleTaskEditActivity.class).setup().get();
        View save = editor.findViewById(R.id.public_title_bar_extra_button);

        save.performClick();
        assertEquals(app.getString(2131167407), ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.task_content_text)).setText("Happy new year");
        Thread.sleep(1000); // a second tap within a second is dropped
        save.performClick();
        assertEquals(app.getString(2131167406), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new ScheduleTaskDao().queryByStatus(-1).size());
    }

    /** A recipient typed by name is found: the search matches the letters, not keypad digits, and picks no row. */
    @Test
    public void recipientTypedByNameIsSuggested() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContactRows.freshCache();
        ContactRows.insert("Alice", "13800000001");
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ScheduleTaskEditActivity editor = Robolectric.buildActivity(ScheduleTaskEditActivity.class).setup().get();
        EditText input = ((RecipientEditorViewGroup) editor.findViewById(R.id.base_clear_recipient_editor_view)).getInputField();
        ListView found = (ListView) editor.findViewById(R.id.base_clear_search_list);
        for (int i = 0; i < 200 && found.getAdapter().getCount() == 0; i++) {
            if (i % 20 == 0) { // the contacts load in the background; type again until they are searched
                input.setText("");
                input.setText("alice");
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, found.getVisibility());
        assertTrue(InterruptCenterActivityTest.texts(found.getAdapter().getView(0, null, found)).contains("13800000001"));
    }

    /** A quick upward fling on the time picker's minute wheel runs it on several minutes and stops on one. */
    @Test
    public void flingTurnsTheMinuteWheelOnSeveralItems() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ScheduleTaskEditActivity editor = Robolectric.buildActivity(ScheduleTaskEditActivity.class).setup().get();
        editor.findViewById(R.id.task_time_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView minutes = (WheelView) picker.findViewById(R.id.wheelXMinute);
        int minute = minutes.getCurrentItem();

        long now = SystemClock.uptimeMillis();
        float x = minutes.getWidth() / 2f;
        float y = minutes.getHeight() / 2f + minutes.textSize * 2;
        minutes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            minutes.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        minutes.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y - 100, 0));
        // The wheel's scroll steps are posted one after another, as the frames pass.
        for (int i = 0; i < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int turned = (minutes.getCurrentItem() - minute + 60) % 60;
        assertTrue("turned " + turned, turned > 3);
        assertEquals(0, WheelView.getScrollingOffsetOf(minutes));
        picker.findViewById(R.id.confirm_btn).performClick();
        String time = ((TextView) editor.findViewById(R.id.task_time_text)).getText().toString();
        assertEquals(String.format("%02d", minutes.getCurrentItem()), time.substring(3));
    }

    /** A repeating task of frequence 3, opened from the history, is saved on the day picked for it. */
    @Test
    public void repeatingTaskIsSavedOnThePickedDay() throws Exception {
        // The day wheel turned one down, to the 11th.
        saveRepeatingTaskOneDayOn("2025-03-10 09:00:00");
        assertEquals("2025-01-11 09:00:00", new ScheduleTaskDao().queryByStatus(0).get(0).dateTime);
    }

    /** A monthly task saved for the 31st is armed for the next 31st, not a day clamped by shorter months. */
    @Test
    public void monthlyTaskOnThe31stIsArmedForThe31st() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The day wheel turned one down, to the 31st.
        saveRepeatingTaskOneDayOn("2026-01-30 09:00:00");
        assertEquals("2026-01-31 09:00:00", new ScheduleTaskDao().queryByStatus(0).get(0).dateTime);
        // Armed at 09:00 on the month's last day (the 31st, or the 30th/28th where it has no 31st).
        Calendar armed = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            if (at.get(Calendar.HOUR_OF_DAY) == 9 && at.get(Calendar.MINUTE) == 0) {
                armed = at;
            }
        }
        assertNotNull(armed);
        assertEquals(armed.getActualMaximum(Calendar.DAY_OF_MONTH), armed.get(Calendar.DAY_OF_MONTH));
    }

    /** Clearing the history deletes the sent tasks from the store, so they do not come back on the next load. */
    @Test
    public void clearedHistoryIsDeletedFromTheStore() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        new ScheduleTaskDao().deleteAll();
        ScheduleTask sent = new ScheduleTask();
        sent.type = 1;
        sent.receiver = "13912345678";
        sent.content = "Happy birthday";
        sent.dateTime = "2025-03-10 09:00:00";
        sent.status = 1;
        new ScheduleTaskDao().insert(sent);
        ScheduleHistoryTaskActivity history = Robolectric.buildActivity(ScheduleHistoryTaskActivity.class).setup().get();
        waitForRows((ListView) history.findViewById(R.id.schedule_list), 1);

        history.findViewById(R.id.public_title_bar_end_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new ScheduleTaskDao().queryByStatus(1).size());
    }

    /** Opens the editor's date picker, turns one wheel one item down and confirms. */
    private static void turnDateWheelDown(ScheduleTaskEditActivity editor, int wheelId) {
        editor.findViewById(R.id.task_date_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = (WheelView) picker.findViewById(wheelId);
        tap(wheel, wheel.getHeight() / 2 + wheel.textSize * 2);
        picker.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void tap(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
    }

    private static void waitForRows(ListView list, int rows) throws InterruptedException {
        // the history loads on an AsyncTask's worker thread
        long end = System.currentTimeMillis() + 8000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (list.getAdapter().getCount() < rows && System.currentTimeMillis() < end);
        assertEquals(rows, list.getAdapter().getCount());
    }

    private static Intent tapTile(TabToolActivity tools, String title) {
        ScrollLayout pages = (ScrollLayout) tools.findViewById(R.id.test_layout);
        for (int p = 0; p < pages.getChildCount(); p++) {
            GridView grid = (GridView) pages.getChildAt(p);
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View tile = adapter.getView(i, null, grid);
                if (title.equals(String.valueOf(((TextView) ((android.view.ViewGroup) tile).getChildAt(2)).getText()))) {
                    grid.performItemClick(tile, i, adapter.getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    Intent intent = shadowOf(tools).getNextStartedActivity();
                    return intent != null ? intent : shadowOf(tools.getParent()).getNextStartedActivity();
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /**
     * Stores a sent monthly task (frequence 3) at dateTime, opens it from the history list through
     * the tools tab, turns the day wheel one down, confirms and saves.
     */
    private static void saveRepeatingTaskOneDayOn(String dateTime) throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        new ScheduleTaskDao().deleteAll();
        ScheduleTask sent = new ScheduleTask();
        sent.type = 1;
        sent.receiver = "13912345678";
        sent.content = "Happy birthday";
        sent.dateTime = dateTime;
        sent.status = 1;
        sent.frequence = 3;
        new ScheduleTaskDao().insert(sent);
        host.findViewById(R.id.id_7f0b0414).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleHistoryTaskActivity history = Robolectric.buildActivity(ScheduleHistoryTaskActivity.class,
                tapTile((TabToolActivity) host.getLocalActivityManager().getCurrentActivity(), "Scheduled SMS")).setup().get();
        ListView list = (ListView) history.findViewById(R.id.schedule_list);
        waitForRows(list, 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ScheduleTaskEditActivity editor = Robolectric.buildActivity(ScheduleTaskEditActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        turnDateWheelDown(editor, R.id.day);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        editor.findViewById(R.id.public_title_bar_extra_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
