package unnamed;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import qxinserver.QXinServer;

/** A text sent while the line is down is not lost: QXinService moves it to the failed box. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.offline") // a sandbox of its own: a fresh process for the app's singletons
public class ImTextOfflineTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
    }

    @Test
    public void textSentOffLineGoesToTheFailedBox() throws Exception {
        server = QXinStandIn.startLoggedIn();
        server.stop();
        assertTrue("line down", QXinStandIn.await(() -> !MicroMsgEngine.getInstance().isReady(), 8000));

        MicroMsgEngine.getInstance().sendMsg(Collections.singletonList("13800000002"), new SmsMessageItem(),
                new android.text.SpannableString("are you there"), false, null, null, null);

        assertTrue("failed box", QXinStandIn.await(() -> {
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Constants.SMS_URI,
                    new String[] { "type" }, "body = ?", new String[] { "are you there" }, null)) {
                return c != null && c.moveToFirst() && c.getInt(0) == 5;
            }
        }, 8000));
    }
}
