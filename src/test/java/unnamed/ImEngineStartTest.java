package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qxinserver.QXinServer;

/**
 * The app's start brings the IM engine up: the TPF activator registers QXinManager, the tab host
 * starts MicroMsgEngine, which connects to the server from the app's server list, logs in with the
 * saved account, gets its session key and says hello.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.start") // a sandbox of its own: a fresh process for the app's singletons
public class ImEngineStartTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void startLogsInGetsSessionKeyAndSaysHello() throws Exception {
        server = QXinStandIn.startActivated();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PhoneBookActivity.class, main).setup();

        assertTrue("QXinManager registered", ServiceLocator.getService("QXinManager") instanceof QXinManager);
        assertTrue("logged in", QXinStandIn.await(() -> server.isOnline("13800000001")
                && MicroMsgEngine.getInstance().isReady(), 8000));
        assertTrue("session key", QXinStandIn.await(() -> server.getSessionKey("13800000001") != null, 8000));
        assertTrue("heartbeat", QXinStandIn.await(() -> server.getHelloCount("13800000001") > 0, 8000));
    }

    /** The login reply's server time sets the clock offset, and its switch flags are kept as such. */
    @Test
    @Config(instrumentedPackages = "sandbox.ImEngineStartClock") // a fresh process of its own as well
    public void loginKeepsTheServerTimeAndSwitchApart() throws Exception {
        server = QXinStandIn.startLoggedIn();
        assertTrue("heartbeat", QXinStandIn.await(() -> server.getHelloCount("13800000001") > 0, 8000));
        // the stand-in's clock is the phone's, and its switch flags are 0
        assertTrue("offset " + ClockUtil.timeDiffMs, Math.abs(ClockUtil.timeDiffMs) < 10000L);
        assertEquals(0L, new TpfConfig(RuntimeEnvironment.getApplication()).getSvrSwitch());
    }
}
