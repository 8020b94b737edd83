package com.tencent.qqphonebook.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.DialogUtil;
import unnamed.LoginManager;
import unnamed.SyncProgressDialog;
import unnamed.SyncTank;

/** The SMS backup's thread picker: all threads come ticked, the user unticks one, the backup sends only the others. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SyncSmsBatchActivityTest") // a fresh process for the app's singletons
public class SyncSmsBatchActivityTest {
    private SyncServer server;

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static void sms(ContentResolver cr, String address, String body, long date) {
        ContentValues v = new ContentValues();
        v.put("address", address);
        v.put("body", body);
        v.put("date", date);
        v.put("type", 1);
        cr.insert(Uri.parse("content://sms/inbox"), v);
    }

    @Test
    public void backupTakesOnlyThePickedThreads() throws Exception {
        PhoneProviders.install();
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        sms(app.getContentResolver(), "13800000002", "not this one", now - 60000);
        sms(app.getContentResolver(), "13800000001", "hello", now - 30000);
        sms(app.getContentResolver(), "13800000001", "again", now - 20000);

        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.sync_sms_backup).performClick();
        // the backup's source: the threads the user picks
        shadowOf(SyncActivityTest.listIn(DialogUtil.currentDialog().getWindow().getDecorView())).performItemClick(1);
        ShadowActivity.IntentForResult pick = shadowOf(sync).getNextStartedActivityForResult();
        assertEquals(SyncSmsBatchActivity.class.getName(), pick.intent.getComponent().getClassName());

        SyncSmsBatchActivity picker = Robolectric.buildActivity(SyncSmsBatchActivity.class, pick.intent).setup().get();
        ListView list = picker.getListView();
        long end = System.currentTimeMillis() + 8000; // the threads load on a worker thread
        while (!picker.findViewById(R.id.header_operator).isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(2, list.getAdapter().getCount());
        // each row is named by its thread's number
        String name = "";
        for (end = System.currentTimeMillis() + 8000; !name.equals("13800000001") && System.currentTimeMillis() < end;) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            name = ((TextView) ((ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1)).getChildAt(0)).getText().toString();
        }
        assertEquals("13800000001", name);
        // newest first: untick the older thread
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        picker.findViewById(R.id.header_operator).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(sync).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SyncTank tank = SyncTank.getInstance(sync);
        for (int i = 0; i < 750 && (!tank.isFinished() || sync.needShowResult || DialogUtil.currentDialog() instanceof SyncProgressDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.string_7f070144, 2),
                ((TextView) DialogUtil.currentDialog().findViewById(R.id.message_view)).getText().toString());
        assertEquals(2, server.getEntries("10001", 4).size());
    }
}
