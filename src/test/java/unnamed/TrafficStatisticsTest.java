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
        QXinStandIn.stop(server);
    }

    @Test
    public void imTrafficOnMobileIsCounted() throws Exception {
        server = QXinStandIn.startLoggedIn();
        assertEquals(NetConfig.TYPE_MOBILE, NetConfig.networkType);
        ConfigStore store = ConfigManager.getInstance().getStore();
        // the line keeps sending while the totals are read: wait until day and month agree
        assertTrue("day upload counted into the month", QXinStandIn.await(() -> store.getLong("TRAFFIC_STATISTICS_DAY_UP") > 0
                && store.getLong("TRAFFIC_STATISTICS_DAY_UP") == store.getLong("TRAFFIC_STATISTICS_MONTH_UP"), 8000));
    }
}
