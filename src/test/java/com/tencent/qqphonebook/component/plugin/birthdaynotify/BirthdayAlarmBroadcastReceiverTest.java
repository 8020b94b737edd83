package com.tencent.qqphonebook.component.plugin.birthdaynotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.PluginRegistry;
import unnamed.ServiceLocator;

/**
 * The birthday plug-in, started with the app, arms its daily alarm; when it comes, a contact whose
 * birthday is today is named in a notification that opens the birthday list.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayAlarmBroadcastReceiverTest {

    @Test
    public void birthdayTodayIsNotified() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        addContact(app, "Wang Wu", new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()));
        Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The plug-in starts once a process; the services outlive a test, so start it again here.
        PluginRegistry plugins = (PluginRegistry) ServiceLocator.getService("PluginManager");
        plugins.unloadPlugin("com.tencent.qqphonebook.plugin.birthdaynotify");
        assertNotNull(plugins.getPlugin("com.tencent.qqphonebook.plugin.birthdaynotify"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm daily = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (BirthdayAlarmBroadcastReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                daily = alarm;
            }
        }
        assertNotNull(daily);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        daily.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(19172411);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.notify_tip_one_for_today, "Wang Wu"), notification.tickerText.toString());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        BirthdayContactsActivity list = Robolectric.buildActivity(BirthdayContactsActivity.class, open).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.birthdayListView);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)).contains("Wang Wu"));
        // Opened from the bar, the list clears the reminder.
        assertEquals(null, shadowOf(notifications).getNotification(19172411));
    }

    public static void addContact(Application app, String name, String birthday) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Event.CONTENT_ITEM_TYPE)
                .withValue(Event.TYPE, Event.TYPE_BIRTHDAY)
                .withValue(Event.START_DATE, birthday).build());
        app.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }
}
