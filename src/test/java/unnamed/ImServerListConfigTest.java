package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import qxinserver.QXinServer;

/**
 * After login the engine asks for the config (CSGetConfig): the server's list of IM servers
 * (SCUpdateConfig) replaces the app's serv_list, and the engine's next start logs in at the listed server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.config") // a sandbox of its own: a fresh process for the app's singletons
public class ImServerListConfigTest {
    private QXinServer server;
    private QXinServer next;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
        next.stop();
    }

    @Test
    public void configServerListIsSavedAndUsed() throws Exception {
        server = QXinStandIn.start();
        next = new QXinServer(0).start();
        next.addAccount("13800000001", "0123456789abcdef");
        server.setServerList("127.0.0.1", next.getPort());
        QXinStandIn.logIn(server);

        assertTrue("serv_list updated", QXinStandIn.await(() -> {
            ArrayList list = new ServerListDao().loadServers(1);
            return list != null && list.size() == 1 && ((HostPort) list.get(0)).getPort() == next.getPort();
        }, 8000));
        assertEquals("127.0.0.1", ((HostPort) new ServerListDao().loadServers(1).get(0)).getHost());

        // the engine restarts as RestartServiceRunnable restarts it
        new RestartServiceRunnable(null).run();
        assertTrue("logged in at the listed server", QXinStandIn.await(() -> next.isOnline("13800000001"), 10000));
    }
}
