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
 * The half-connected window of the IM line (HalfPlot): once logged in, its start alarm closes the
 * line and its cycle alarm brings it back, logged in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ImHalfPlotTest")
public class ImHalfPlotTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void startAlarmClosesTheLineAndCycleAlarmLogsInAgain() throws Exception {
        // the server's config: the half window spans the whole day
        SharedPrefsStore tpf = new SharedPrefsStore(RuntimeEnvironment.getApplication(), "com.tencent.tpf.config");
        tpf.putLong("tpf_cfgHalfTimeBeg", 0L);
        tpf.putLong("tpf_cfgHalfTimeEnd", 86400L);
        server = QXinStandIn.startLoggedIn();
        // the login's own follow-up requests (session key, hello, personal info) are answered first
        QXinStandIn.await(() -> server.hasHandled("13800000001", QXinServer.CMD_CS_GET_SESSION_KEY)
                && server.hasHandled("13800000001", QXinServer.CMD_CS_HELLO_V2)
                && server.hasHandled("13800000001", QXinServer.CMD_CS_SET_PINFO)
                && server.hasHandled("13800000001", QXinServer.CMD_CS_GET_CONFIG), 8000);

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START"));
        assertTrue("line closed", QXinStandIn.await(() -> !server.isOnline("13800000001"), 8000));

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE"));
        assertTrue("logged in again", QXinStandIn.await(() -> server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 8000));
    }
}
