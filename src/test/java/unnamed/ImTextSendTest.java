package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Looper;

import com.tencent.qqphonebook.testing.QXinPeer;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import QXIN.SCPushMsg;
import qxinserver.QXinServer;

/**
 * An IM text goes out: stored in the outbox and queued, com.msms.SEND_MESSAGE wakes QXinService,
 * the engine sends CSSendMsg, the server's SCSendMsgRet moves the text to the sent box, and the
 * server relays it to the other account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.send") // a sandbox of its own: a fresh process for the app's singletons
public class ImTextSendTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void sentTextIsMarkedSentAndRelayedToTheOtherAccount() throws Exception {
        server = QXinStandIn.startLoggedIn();
        QXinPeer bob = new QXinPeer(server.getPort(), "13800000002", 1002L);
        // past the start-up's deferred tasks (PostStartTask runs ten seconds after the start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        MicroMsgEngine.getInstance().sendMsg(Collections.singletonList("13800000002"), new SmsMessageItem(),
                new android.text.SpannableString("hello bob"), false, null, null, null);

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertTrue("marked sent", QXinStandIn.await(() -> {
            try (Cursor c = resolver.query(Constants.SMS_URI, new String[] { "type" }, "body = ?",
                    new String[] { "hello bob" }, null)) {
                return c != null && c.moveToFirst() && c.getInt(0) == 2;
            }
        }, 8000));
        SCPushMsg push = bob.nextPush();
        assertNotNull("relayed", push);
        assertEquals("hello bob", new String(push.getData(), StandardCharsets.UTF_8));
        assertEquals("13800000001", push.getInfo().fromId.id);
        bob.close();
    }
}
