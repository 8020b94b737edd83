package com.tencent.qqphonebook.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.ContactEngine;
import unnamed.DialogUtil;
import unnamed.LoginManager;
import unnamed.SyncProgressDialog;
import unnamed.SyncTank;

/** Cloud backup of the contacts to the stand-in sync server, then their restore into an emptied store. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SyncActivityTest") // a sandbox of its own: a fresh process for the app's singletons
public class SyncActivityTest {
    private SyncServer server;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        PhoneProviders.install();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        // The app's sync server setting.
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
    }

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private void addContact(String name, String number) {
        long raw = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, raw);
        values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(Data.CONTENT_URI, values);
        values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, raw);
        values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        values.put(Phone.NUMBER, number);
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(Data.CONTENT_URI, values);
    }

    private List<String> phones() {
        List<String> rows = new ArrayList<String>();
        Cursor c = resolver.query(Phone.CONTENT_URI, new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
        while (c.moveToNext()) {
            rows.add(c.getString(0) + " " + c.getString(1));
        }
        c.close();
        Collections.sort(rows);
        return rows;
    }

    /** Clicks the button and waits for the sync to end; the text of the outcome dialog. */
    private String run(SyncActivity activity, int button) throws InterruptedException {
        return run(activity, button, -1);
    }

    /** The same, choosing the item of the list the button opens (the SMS backup's source), when item >= 0. */
    static String run(SyncActivity activity, int button, int item) throws InterruptedException {
        activity.findViewById(button).performClick();
        if (item >= 0) {
            shadowOf(listIn(DialogUtil.currentDialog().getWindow().getDecorView())).performItemClick(item);
        }
        return await(activity);
    }

    /** Waits for the sync to end; the text of the outcome dialog. */
    static String await(SyncActivity activity) throws InterruptedException {
        SyncTank tank = SyncTank.getInstance(activity);
        long end = System.currentTimeMillis() + 15000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while ((!tank.isFinished() || activity.needShowResult || DialogUtil.currentDialog() instanceof SyncProgressDialog)
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) DialogUtil.currentDialog().findViewById(R.id.message_view)).getText().toString();
    }

    /** The view of the dialog showing the text. */
    static android.view.View button(String text) {
        return find(DialogUtil.currentDialog().getWindow().getDecorView(), text);
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static ListView listIn(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void backupThenRestoreIntoAnEmptiedStore() throws Exception {
        addContact("Alice", "13800000001");
        addContact("Bob", "13800000002");
        Context app = RuntimeEnvironment.getApplication();
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();

        assertEquals(app.getString(R.string.string_7f070144, 2), run(activity, R.id.id_7f0b03ce));
        assertEquals(2, server.getEntries("10001", 1).size());
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // The sync log lists the run (opening it clears the notification).
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertEquals(1, ((ListView) log.findViewById(R.id.log_list)).getAdapter().getCount());

        resolver.delete(RawContacts.CONTENT_URI, null, null);
        assertTrue(phones().isEmpty());
        assertEquals(app.getString(R.string.string_7f07014b, 2), run(activity, R.id.id_7f0b03cf));
        assertEquals(List.of("Alice 13800000001", "Bob 13800000002"), phones());

        // A restore brings back only what the phone lacks.
        resolver.delete(RawContacts.CONTENT_URI, RawContacts.DISPLAY_NAME_PRIMARY + "=?", new String[] { "Bob" });
        assertEquals(app.getString(R.string.string_7f07014b, 1), run(activity, R.id.id_7f0b03cf));
        assertEquals(List.of("Alice 13800000001", "Bob 13800000002"), phones());
        assertFalse(run(activity, R.id.id_7f0b03cf).contains("%")); // nothing missing: no unfilled count
    }

    /** After a restore the screen works out the contacts to merge; the contact list still follows the phone book. */
    @Test
    public void contactAddedAfterARestoreIsFoundByItsNumber() throws Exception {
        addContact("Alice", "13800000001");
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        run(activity, R.id.id_7f0b03ce);
        resolver.delete(RawContacts.CONTENT_URI, null, null);
        run(activity, R.id.id_7f0b03cf);
        addContact("Bob", "13800000002");
        ContactRows.await(() -> ContactEngine.getInstance().search("13800000002") != null);
    }

    private List<String> messages() {
        List<String> rows = new ArrayList<String>();
        Cursor c = resolver.query(Uri.parse("content://sms"), new String[] { "address", "body", "type" }, null, null, null);
        while (c.moveToNext()) {
            rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getInt(2));
        }
        c.close();
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void smsBackupThenRestoreIntoAnEmptiedStore() throws Exception {
        for (String[] m : new String[][] { { "13800000001", "hello", "1" }, { "13800000002", "see you", "2" } }) {
            ContentValues values = new ContentValues();
            values.put("address", m[0]);
            values.put("body", m[1]);
            values.put("type", Integer.parseInt(m[2]));
            values.put("date", 1000L);
            resolver.insert(Uri.parse("content://sms"), values);
        }
        Context app = RuntimeEnvironment.getApplication();
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();

        assertEquals(app.getString(R.string.string_7f070144, 2), run(activity, R.id.sync_sms_backup, 0));
        assertEquals(2, server.getEntries("10001", 4).size());

        resolver.delete(Uri.parse("content://sms"), null, null);
        assertTrue(messages().isEmpty());
        assertEquals(app.getString(R.string.string_7f07014b, 2), run(activity, R.id.sync_sms_restore));
        assertEquals(List.of("13800000001 hello 1", "13800000002 see you 2"), messages());

        resolver.delete(Uri.parse("content://sms"), "body=?", new String[] { "hello" });
        assertEquals(app.getString(R.string.string_7f07014b, 1), run(activity, R.id.sync_sms_restore));
        assertEquals(List.of("13800000001 hello 1", "13800000002 see you 2"), messages());
    }

    @Test
    public void backupWithALoginTheServerNoLongerKnowsFailsAndAsksToLogInAgain() throws Exception {
        addContact("Alice", "13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // The server forgets the login (a restart): its key is refused on the first round.
        server.stop();
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        activity.findViewById(R.id.id_7f0b03ce).performClick();
        SyncTank tank = SyncTank.getInstance(activity);
        long end = System.currentTimeMillis() + 15000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!tank.isFinished() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("备份失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getEntries("10001", 1).isEmpty());
        Notification failed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Bundle extras = shadowOf(failed.contentIntent).getSavedIntent().getBundleExtra("extra_bundle");
        assertTrue(extras.getBoolean("com.tencent.qqphonebook.relogin_alert"));
    }
}
