package com.tencent.qqphonebook.common.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.LoginManager;
import unnamed.ConfigKey;
import unnamed.SyncTank;

/** Automatic contact backup: the screen coming on backs changed contacts up when the sync settings allow it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest {
    private final SyncServer server = new SyncServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void screenOnBacksUpChangedContactsWhenAutomaticSyncIsOn() throws Exception {
        PhoneProviders.install();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : new String[] { "Alice", "Bob" }) {
            long raw = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
            ContentValues values = new ContentValues();
            values.put(Data.RAW_CONTACT_ID, raw);
            values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            values.put(StructuredName.DISPLAY_NAME, name);
            resolver.insert(Data.CONTENT_URI, values);
        }
        server.addAccount("10001", "secret", null, null);
        // The app's sync server setting.
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
        ConfigStore prefs = ConfigManager.getInstance().getPreferences();
        // Automatic sync without Wi-Fi (the sync settings' method 2), never synced; two contacts added since.
        prefs.putInt("sync_method", 2);
        ConfigManager.getInstance().getStore().putLong(ConfigKey.LAST_SYNC_TIME_STAMP, 0L);
        prefs.putInt("contacts_add_count", 2);
        prefs.putInt("contacts_change_count", 2);

        new ScreenReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
        // The auto sync waits ten seconds first; an interrupt ends that wait.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("asyncCheckAutoSync".equals(t.getName())) {
                t.interrupt();
            }
        }
        long end = System.currentTimeMillis() + 15000;
        while ((server.getEntries("10001", 1).size() < 2 || !SyncTank.getInstance(null).isFinished())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, server.getEntries("10001", 1).size());
        assertEquals(0, prefs.getIntValue("contacts_change_count"));
    }
}
