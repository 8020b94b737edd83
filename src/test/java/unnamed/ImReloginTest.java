package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;

/**
 * The line comes back: the IM server restarts, the app sees its line closed, and when the screen
 * comes on (RevivalPlot) it logs in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ImReloginTest")
public class ImReloginTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void screenOnAfterServerRestartLogsInAgain() throws Exception {
        server = QXinStandIn.start();
        assertTrue("logged in", QXinStandIn.launchLoggedIn(server, "13800000001", 1001L, "0123456789abcdef"));
        int port = server.getPort();
        // The server goes down once the login's follow-ups (hello, personal info, config) are
        // answered: a request still on its way would reconnect at once, fail, and move the app's
        // server list on to the fallback port 8080 and the domain, which the stand-in doesn't serve.
        assertTrue("login done", QXinStandIn.await(() -> server.hasHandled("13800000001", QXinServer.CMD_CS_HELLO_V2)
                && server.hasHandled("13800000001", QXinServer.CMD_CS_SET_PINFO)
                && server.hasHandled("13800000001", QXinServer.CMD_CS_GET_CONFIG), 10000));
        server.stop();
        // the app sees its line closed before the server is back
        assertTrue("line closed", QXinStandIn.await(() -> !MicroMsgEngine.getInstance().isReady(), 5000));
        server = restart(port);
        server.addAccount("13800000001", "0123456789abcdef");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue("logged in again", QXinStandIn.await(() -> server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 15000));
    }

    /** The stopped server's port is free once its accept thread has let go of it. */
    private static QXinServer restart(int port) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new QXinServer(port).start();
            } catch (java.net.BindException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }
}
