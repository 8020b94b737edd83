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
 * The IM line's hello cycle (DormancyPlot): outside its window each cycle comes by alarm, and the
 * cycle alarm makes the logged-in app say hello to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ImDormancyPlotTest")
public class ImDormancyPlotTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void cycleAlarmSaysHello() throws Exception {
        // the server's config: a hello every 2 s, and no window, so every cycle comes by alarm
        SharedPrefsStore tpf = new SharedPrefsStore(RuntimeEnvironment.getApplication(), "com.tencent.tpf.config");
        tpf.putInt("tpf_cfgHelloTime", 2);
        tpf.putLong("tpf_cfgHalfTimeBeg", 0L);
        tpf.putLong("tpf_cfgHalfTimeEnd", 0L);
        server = QXinStandIn.startLoggedIn();
        // the login's follow-up requests and first hello are done; half a cycle has passed
        QXinStandIn.await(() -> false, 2000);
        int hellos = server.getHelloCount("13800000001");

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE"));
        assertTrue("hello", QXinStandIn.await(() -> server.getHelloCount("13800000001") > hellos, 8000));
    }

    @Test
    public void sleepEndAlarmTurnsTheToggleBackOn() throws Exception {
        boolean[] enabled = { true };
        DormancyPlot plot = new DormancyPlot(RuntimeEnvironment.getApplication(), new PlotToggle() {
            public boolean isEnabled() { return enabled[0]; }
            public void setEnabled(boolean on) { enabled[0] = on; }
        });
        plot.start();
        assertTrue("first cycle turns it off", QXinStandIn.await(() -> !enabled[0], 8000));

        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_SLEEP_END"));
        assertTrue("woken", QXinStandIn.await(() -> enabled[0], 8000));
        plot.stop();
    }
}
