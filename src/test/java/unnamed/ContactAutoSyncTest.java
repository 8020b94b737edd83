package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.sync.SyncServer;

/**
 * Automatic contact backup: with "back up automatically" chosen and the account logged in, a
 * contact deleted in the app counts as a change, which the check run when the app comes to the
 * front backs up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ContactAutoSyncTest") // a fresh process for the app's singletons
public class ContactAutoSyncTest {
    private SyncServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChangeCountedByTheAppIsBackedUpWhenTheAppComesToTheFront() throws Exception {
        PhoneProviders.install();
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        // the sync setting: back up automatically, also without Wi-Fi
        ConfigManager.getInstance().getSettings().putInt("sync_method", 2);
        ContactRows.insert("Alice", "13800000001");
        long bob = ContactRows.insert("Bob", "13800000002");
        ContactRows.freshCache();

        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<PhoneBookActivity> host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup();
        for (int i = 0; i < 400 && !ContactEngine.getInstance().isCacheReady(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // logged in for sync (the start clears the account of the last session)
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
        // a contact deleted in the app counts as a change
        assertTrue(ContactEngine.getInstance().deleteContact((int) bob) > 0);
        // the app comes back to the front: its check finds the change and backs it up
        host.pause().resume();
        // the auto sync waits 10 s after the start; an interrupt ends the wait
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("asyncCheckAutoSync".equals(t.getName())) {
                t.interrupt();
            }
        }
        for (int i = 0; i < 500 && server.getEntries("10001", 1).size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(1, server.getEntries("10001", 1).size());
    }
}
