package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sync.SyncServer;
import unnamed.AccountInfo;
import unnamed.AppServerConfig;
import unnamed.SyncSdkAccountInfo;
import unnamed.DialogUtil;

/** The sync login with the account the last QQ login stored: it logs in by itself, or reports the refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private SyncServer server;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        server.addAccount("10002", "secret", null, "K7Q2");
        server.addAccount("10003", "secret", "second", null);
        // The app's sync server setting.
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void stopServer() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The stored account and password (as the QQ login leaves them), then the screen's own login. */
    private LoginActivity loginWith(String password) throws InterruptedException {
        return loginWith("10001", password);
    }

    private LoginActivity loginWith(String account, String password) throws InterruptedException {
        AccountInfo.getInstance().setAlias(account);
        AccountInfo.getInstance().setAreaCode(password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("QMSGAUTHLOGIN", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        await(activity);
        return activity;
    }

    /** Until the screen closes or asks for the verify code or the second password. */
    private static void await(LoginActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && LoginActivity.getCurrentView() != 2 && LoginActivity.getCurrentView() != 3
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storedAccountLogsInForSync() throws Exception {
        LoginActivity activity = loginWith("secret");
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("10001", SyncSdkAccountInfo.getInstance().getAccount());
        assertTrue(SyncSdkAccountInfo.getInstance().isLogined());
    }

    @Test
    public void wrongStoredPasswordEndsTheLoginAsFailed() throws Exception {
        LoginActivity activity = loginWith("wrong");
        assertTrue(activity.isFinishing());
        assertEquals(104, shadowOf(activity).getResultCode());
    }

    @Test
    public void verifyCodeAskedIsShownAndTypedToFinishTheLogin() throws Exception {
        LoginActivity activity = loginWith("10002", "secret");
        assertEquals(2, LoginActivity.getCurrentView());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.login_vcode_img)).getDrawable()).getBitmap());
        ((EditText) activity.findViewById(R.id.login_vcode_et)).setText("K7Q2");
        activity.findViewById(R.id.login_OK).performClick();
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("10002", SyncSdkAccountInfo.getInstance().getAccount());
    }

    @Test
    public void secondPasswordAskedIsTypedToFinishTheLogin() throws Exception {
        LoginActivity activity = loginWith("10003", "secret");
        assertEquals(3, LoginActivity.getCurrentView());
        TextView status = (TextView) activity.findViewById(R.id.login_status_string);
        assertEquals(activity.getString(R.string.login_qqpimpwd_tip_prompt), status.getText().toString());

        ((EditText) activity.findViewById(R.id.login_qqpimpwd_et)).setText("wrong");
        activity.findViewById(R.id.login_OK).performClick();
        long end = System.currentTimeMillis() + 8000;
        while (!activity.getString(R.string.login_qqpimpwd_tip_failed).equals(status.getText().toString())
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.login_qqpimpwd_failed),
                ((TextView) activity.findViewById(R.id.txt_login_tip)).getText().toString());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.login_qqpimpwd_et)).setText("second");
        activity.findViewById(R.id.login_OK).performClick();
        end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("10003", SyncSdkAccountInfo.getInstance().getAccount());
        assertTrue(SyncSdkAccountInfo.getInstance().isLogined());
    }
}
