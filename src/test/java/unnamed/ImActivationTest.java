package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import qxinserver.QXinServer;

/**
 * Activation as the register screen runs it (MicroMsgEngine.checkAccount with the texted code):
 * a wrong code is refused; the right one gives the number its key, the engine saves the account
 * and logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.activation") // a sandbox of its own: a fresh process for the app's singletons
public class ImActivationTest {
    private QXinServer server;

    @After
    public void tearDown() {
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void rightCodeActivatesAndLogsIn() throws Exception {
        server = QXinStandIn.start();
        QXinStandIn.launch(null, 0L, null);
        QXinStandIn.await(() -> MicroMsgEngine.getInstance().isRunning(), 8000);
        String code = server.issueActiveCode();

        AtomicReference<SyncItem> wrong = new AtomicReference<SyncItem>();
        assertTrue(MicroMsgEngine.getInstance().checkAccount("13800000001", "000000", wrong) >= 0);
        assertTrue("wrong code refused", wrong.get() != null && wrong.get().valid);

        AtomicReference<SyncItem> right = new AtomicReference<SyncItem>();
        assertTrue(MicroMsgEngine.getInstance().checkAccount("13800000001", code, right) >= 0);
        assertNotNull(right.get());
        assertFalse(right.get().valid);
        assertEquals(1, server.getActivated().size());
        String mid = server.getActivated().get(0);
        assertEquals(mid, right.get().name);
        assertTrue("logged in", QXinStandIn.await(() -> server.isOnline(mid) && MicroMsgEngine.getInstance().isReady(), 8000));

        // The settings' phone row shows the activated number.
        android.view.View row = org.robolectric.Robolectric.buildActivity(com.tencent.qqphonebook.ui.setting.MainSettingActivity.class)
                .setup().get().findViewById(com.tencent.qqphonebook.R.id.phone_account_setting_item);
        assertEquals("13800000001", ((android.widget.TextView) row.findViewById(com.tencent.qqphonebook.R.id.secondary_text)).getText().toString());
    }
}
