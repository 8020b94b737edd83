package com.tencent.qqphonebook.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.RawContacts;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.ContactEngine;
import unnamed.DialogUtil;
import unnamed.LoginManager;
import unnamed.SyncTank;

/** The sync screen opened to act at once: the contacts tab's download, and the failure notification's retry. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SyncActivityEntryTest") // a sandbox of its own: a fresh process for the app's singletons
public class SyncActivityEntryTest {
    private SyncServer server;

    @Before
    public void setUp() throws Exception {
        PhoneProviders.install();
        ContactRows.freshCache();
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void emptyContactsTabDownloadsTheContactsFromTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
        ContactRows.insert("Alice", "13800000001");
        ContactRows.insert("Bob", "13800000002");
        SyncActivity backup = Robolectric.buildActivity(SyncActivity.class).setup().get();
        SyncActivityTest.run(backup, R.id.id_7f0b03ce, -1);
        assertEquals(2, server.getEntries("10001", 1).size());
        DialogUtil.dismissDialog();
        app.getContentResolver().delete(RawContacts.CONTENT_URI, null, null);

        // The contacts tab, empty, offers the import from the phone book's cloud.
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactRows.await(() -> ContactEngine.getInstance().isCacheReady());
        host.findViewById(R.id.id_7f0b0406).performClick();
        host.findViewById(R.id.id_7f0b040b).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabContactActivity tab = (TabContactActivity) host.getLocalActivityManager().getCurrentActivity();
        tab.findViewById(R.id.import_phone_contact).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SyncActivity.class.getName(), started.getComponent().getClassName());

        // The screen asks first; confirmed, it restores the contacts.
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.sync_dialog_content_info),
                ((TextView) DialogUtil.currentDialog().findViewById(R.id.message_view)).getText().toString());
        SyncActivityTest.button(app.getString(R.string.ok)).performClick();
        assertEquals(app.getString(R.string.string_7f07014b, 2), SyncActivityTest.await(activity));
        assertTrue(ContactRows.names().containsAll(Arrays.asList("Alice", "Bob")));
    }

    /** The login survives a restart: the host's start keeps it, a new process reads it back, and the backup runs. */
    @Test
    public void loginSurvivesARestartAndTheBackupRuns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the device's id, which keys the stored login (Robolectric has none)
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
        Robolectric.buildActivity(PhoneBookActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the start's cleanup
        org.robolectric.util.ReflectionHelpers.setStaticField(unnamed.SyncSdkAccountInfo.class, "instance", null); // a new process
        ContactRows.insert("Alice", "13800000001");
        SyncActivityTest.run(Robolectric.buildActivity(SyncActivity.class).setup().get(), R.id.id_7f0b03ce, -1);
        assertEquals(1, server.getEntries("10001", 1).size());
    }

    @Test
    public void aFailedBackupRunsAgainFromItsNotification() throws Exception {
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
        ContactRows.insert("Alice", "13800000001");
        Context app = RuntimeEnvironment.getApplication();
        String url = AppServerConfig.syncUrl;
        AppServerConfig.syncUrl = "http://127.0.0.1:1"; // nothing answers there: the backup fails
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
        Notification failed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent open = shadowOf(failed.contentIntent).getSavedIntent();

        // The server answers again; the screen the notification opens offers the backup once more.
        AppServerConfig.syncUrl = url;
        SyncActivity reopened = Robolectric.buildActivity(SyncActivity.class, open).setup().get();
        assertEquals("备份失败", ((TextView) DialogUtil.currentDialog().findViewById(R.id.message_view)).getText().toString());
        SyncActivityTest.button(app.getString(2131166247)).performClick();
        assertEquals(app.getString(R.string.string_7f070144, 1), SyncActivityTest.await(reopened));
        assertEquals(1, server.getEntries("10001", 1).size());
    }
}
