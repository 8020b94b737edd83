package com.tencent.qqphonebook.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.sync.SyncServer;
import unnamed.AppServerConfig;
import unnamed.LoginManager;

/** Device authorisation: a code sent to the account's bound mobile, typed back on the screen. */
@RunWith(RobolectricTestRunner.class)
public class SyncAuthorizationActivityTest {
    private SyncServer server;

    @Before
    public void setUp() throws Exception {
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        server.setBindMobile("10001", "13812345678");
        // The app's sync server setting.
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        assertEquals(0, LoginManager.getInstance().login("10001", "secret"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeSentToTheBoundMobileAuthorisesTheDeviceAndAWrongOneIsRefused() throws Exception {
        SyncAuthorizationActivity activity = Robolectric.buildActivity(SyncAuthorizationActivity.class).setup().get();
        TextView mobile = (TextView) activity.findViewById(R.id.authorization_status);
        activity.findViewById(R.id.send_forbidden_auth_code).performClick();
        await(() -> mobile.getText().length() > 0);
        // The bound mobile is shown masked; the send button waits out its countdown.
        assertEquals("1381234****", mobile.getText().toString());
        assertFalse(activity.findViewById(R.id.send_forbidden_auth_code).isClickable());
        String code = server.getSentCode("10001");
        assertNotNull(code);

        EditText input = (EditText) activity.findViewById(R.id.input_authorization_code);
        input.setText("000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.confirm_button).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("授权码输入错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isDeviceBound("10001"));

        input.setText(code);
        activity.findViewById(R.id.confirm_button).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(server.isDeviceBound("10001"));
    }
}
