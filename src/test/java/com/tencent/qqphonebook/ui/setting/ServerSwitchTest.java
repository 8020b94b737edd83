package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import qxinserver.QXinServer;
import unnamed.MicroMsgEngine;

/**
 * The hidden settings switch the IM server: the menu opened eight times shows the hidden item, its
 * screen takes a gray IP on a long press of "gray mode", a tap turns gray mode on and logs out, and
 * the next start logs in at the gray server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.switch") // a sandbox of its own: a fresh process for the app's singletons
public class ServerSwitchTest {
    private QXinServer server;
    private QXinServer gray;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
        gray.stop();
    }

    @Test
    public void grayModeMovesTheLoginToTheGrayServer() throws Exception {
        server = QXinStandIn.start();
        gray = new QXinServer(0).start();
        gray.addAccount("13800000001", "0123456789abcdef");
        QXinStandIn.logIn(server);

        SecretSettingActivity secret = SecretSettingWeatherTest.openSecretSettings();

        TextView grayMode = secret.findViewById(R.id.gray_mode);
        grayMode.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(2131428860)).setText("127.0.0.1:" + gray.getPort());
        dialog.findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grayMode.performClick();

        assertTrue("logged out", QXinStandIn.await(() -> !server.isOnline("13800000001"), 8000));
        assertTrue(QXinStandIn.await(() -> grayMode.getText().toString().contains("当前:灰度"), 8000));
        MicroMsgEngine.getInstance().start();
        assertTrue("logged in at the gray server", QXinStandIn.await(() -> gray.isOnline("13800000001"), 8000));
        assertFalse(server.isOnline("13800000001"));
    }
}
