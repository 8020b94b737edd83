package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import QXIN.IdInfo;
import qxinserver.QXinServer;

/**
 * Another account's text is pushed (SCPushMsg): the engine hands it to QXinService as
 * com.msms.SMS_RECEIVED, which stores it in the inbox and notifies; the push is acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.receive") // a sandbox of its own: a fresh process for the app's singletons
public class ImTextReceiveTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void pushedTextIsStoredNotifiedAndAcknowledged() throws Exception {
        server = QXinStandIn.startLoggedIn();
        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);
        bob.sendText(new IdInfo(1001L, 1, "13800000001"), "hi alice");

        Context app = RuntimeEnvironment.getApplication();
        assertTrue("stored in the inbox", QXinStandIn.await(() -> {
            try (Cursor c = app.getContentResolver().query(Constants.SMS_URI, new String[] { "type", "address" },
                    "body = ?", new String[] { "hi alice" }, null)) {
                return c != null && c.moveToFirst() && c.getInt(0) == 1 && "13800000002".equals(c.getString(1));
            }
        }, 8000));
        assertTrue("acknowledged", QXinStandIn.await(() -> !server.getAcked("13800000001").isEmpty(), 8000));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("notified", QXinStandIn.await(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 8000));
        bob.close();
    }
}
