package com.tencent.qqphonebook.component.qxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.qqphonebook.testing.QXinStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import qxinserver.QXinServer;
import unnamed.TpfAppConfig;
import unnamed.CipherUtil;

/**
 * A sibling app asks for the IM account (detect_account): the logged-in app answers that package
 * alone with detect_account_ret, the mid and uin ciphered with the shared key, and the account's key.
 * Its own request is not answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.account") // a sandbox of its own: a fresh process for the app's singletons
public class AccountReceiverTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    @Test
    public void siblingAppGetsTheAccountButTheAppItselfDoesNot() throws Exception {
        server = QXinStandIn.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent("detect_account").putExtra("extra_pkgName", app.getPackageName()));
        app.sendBroadcast(new Intent("detect_account").putExtra("extra_pkgName", "com.example.sibling"));
        QXinStandIn.await(() -> false, 200);

        Intent answer = null;
        int answers = 0;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent i : sent) {
            if ("detect_account_ret".equals(i.getAction())) {
                answer = i;
                answers++;
            }
        }
        assertEquals(1, answers);
        assertNotNull(answer);
        assertEquals("com.example.sibling", answer.getPackage());
        byte[] key = TpfAppConfig.getKey().getBytes();
        assertEquals("13800000001", new String(CipherUtil.teaDecryptWithKey(answer.getByteArrayExtra("extra_mid"), key)));
        assertEquals("1001", new String(CipherUtil.teaDecryptWithKey(answer.getByteArrayExtra("extra_uid"), key)));
        assertEquals("0123456789abcdef", answer.getStringExtra("extra_encrypt_key"));
    }
}
