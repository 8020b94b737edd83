package com.tencent.qqphonebook.ui.contact.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.plugin.birthdaynotify.BirthdayAlarmBroadcastReceiverTest;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opened as the birthday notification opens it, the list shows today's birthday; its right button
 * opens the editor for a new timed greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayContactsActivityTest {

    @Test
    public void addButtonOpensNewTimedGreeting() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        BirthdayAlarmBroadcastReceiverTest.addContact(app, "Wang Wu", new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()));
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The intent BirthdayAlarmBroadcastReceiver puts in its notification.
        Intent open = new Intent(app, BirthdayContactsActivity.class).putExtra("EXTRA_COME_FROM_NOTIFICATION_BAR", true)
                .putExtra("EXTRA_BIRTHDAY_MODE", true);
        BirthdayContactsActivity list = Robolectric.buildActivity(BirthdayContactsActivity.class, open).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.birthdayListView);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)).contains("Wang Wu"));

        ViewGroup root = (ViewGroup) rows.getParent().getParent();
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(ScheduleTaskEditActivity.class.getName(), edit.getComponent().getClassName());
        assertNull(edit.getExtras());
        Robolectric.buildActivity(ScheduleTaskEditActivity.class, edit).setup();
    }
}
