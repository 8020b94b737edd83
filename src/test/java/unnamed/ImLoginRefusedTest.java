package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;

/** A saved account whose key the server does not know is refused: the engine stays off line. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.refused") // a sandbox of its own: a fresh process for the app's singletons
public class ImLoginRefusedTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void wrongKeyIsRefused() throws Exception {
        server = QXinStandIn.start();
        server.addAccount("13800000001", "fedcba9876543210");
        QXinStandIn.launch("13800000001", 1001L, "0123456789abcdef");
        assertTrue("login refused", QXinStandIn.await(() -> server.wasRefused("13800000001"), 8000));
        QXinStandIn.await(() -> false, 300);
        assertFalse(MicroMsgEngine.getInstance().isReady());
        assertFalse(server.isOnline("13800000001"));
    }
}
