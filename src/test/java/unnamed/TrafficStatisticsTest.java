package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;

/**
 * The traffic statistics the app keeps (a data source added at its start): what the IM line sends
 * over the mobile network is added to the day's and the month's upload totals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.traffic") // a sandbox of its own: a fresh process for the app's singletons
public class TrafficStatisticsTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void imTrafficOnMobileIsCounted() throws Exception {
        server = QXinStandIn.start();
        assertTrue(QXinStandIn.launchLoggedIn(server, "13800000001", 1001L, "0123456789abcdef"));
        assertEquals(NetConfig.TYPE_MOBILE, NetConfig.networkType);
        ConfigStore store = ConfigManager.getInstance().getStore();
        long dayUp = store.getLong("TRAFFIC_STATISTICS_DAY_UP");
        assertTrue("day upload " + dayUp, dayUp > 0);
        assertEquals(dayUp, store.getLong("TRAFFIC_STATISTICS_MONTH_UP"));
    }
}
