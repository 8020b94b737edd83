package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sync.SyncServer;
import unnamed.AccountInfo;
import unnamed.AppConfig4;
import unnamed.AccountInfo2;
import unnamed.DialogUtil;

/** The sync login with the account the last QQ login stored: it logs in by itself, or reports the refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private SyncServer server;

    @Before
    public void startServer() throws Exception {
        server = new SyncServer();
        server.addAccount("10001", "secret", null, null);
        // The app's sync server setting.
        AppConfig4.syncUrl = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void stopServer() {
        DialogUtil.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The stored account and password (as the QQ login leaves them), then the screen's own login. */
    private LoginActivity loginWith(String password) throws InterruptedException {
        AccountInfo.getInstance().setAlias("10001");
        AccountInfo.getInstance().setAreaCode(password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("QMSGAUTHLOGIN", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void storedAccountLogsInForSync() throws Exception {
        LoginActivity activity = loginWith("secret");
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("10001", AccountInfo2.getInstance().getAccount());
        assertTrue(AccountInfo2.getInstance().isLogined());
    }

    @Test
    public void wrongStoredPasswordEndsTheLoginAsFailed() throws Exception {
        LoginActivity activity = loginWith("wrong");
        assertTrue(activity.isFinishing());
        assertEquals(104, shadowOf(activity).getResultCode());
    }
}
