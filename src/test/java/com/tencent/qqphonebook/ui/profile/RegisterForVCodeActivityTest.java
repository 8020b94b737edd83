package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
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
import unnamed.DialogUtil;
import unnamed.MicroMsgEngine;

/**
 * Registering the phone number from the app's start: with no account the tab host opens the
 * register screen; the number asks the IM server for a code, which the server texts to it; a
 * wrong code is refused with the screen's message, the texted one, read from its SMS, activates the number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.register") // a fresh process for the app's singletons
public class RegisterForVCodeActivityTest {
    private QXinServer server;

    @After
    public void tearDown() {
        DialogUtil.dismissDialog();
        MicroMsgEngine.getInstance().stop();
        server.stop();
    }

    @Test
    public void codeTextedByTheServerRegistersTheNumberAWrongOneIsRefused() throws Exception {
        server = QXinStandIn.start();
        PhoneProviders.install();
        Context app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        QXinStandIn.await(() -> MicroMsgEngine.getInstance().isRunning(), 8000);
        // with no account the tab host opens the register screen
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RegisterForVCodeActivity.class.getName(), intent.getComponent().getClassName());
        RegisterForVCodeActivity screen = Robolectric.buildActivity(RegisterForVCodeActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.register_phone_number)).setText("13800000002");
        screen.findViewById(R.id.verify_btn).performClick();
        assertTrue("code texted", QXinStandIn.await(() -> server.getTextedCode("13800000002") != null, 8000));

        EditText code = (EditText) screen.findViewById(R.id.vcode);
        code.setText("000000");
        screen.findViewById(R.id.confirm_button).performClick();
        assertTrue("refused", QXinStandIn.await(() -> DialogUtil.currentDialog() != null, 8000));
        assertEquals(screen.getString(R.string.verifycode_failed),
                ((TextView) DialogUtil.currentDialog().findViewById(R.id.message_view)).getText().toString());
        DialogUtil.dismissDialog();

        // the texted code arrives by SMS: the screen reads all of it into the code field
        String texted = server.getTextedCode("13800000002");
        ContentValues sms = new ContentValues();
        sms.put("address", "10657");
        sms.put("body", "QQ通讯录验证码：" + texted + "，30分钟内有效。");
        sms.put("type", 1);
        sms.put("date", System.currentTimeMillis());
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        assertTrue("code read", QXinStandIn.await(() -> texted.equals(code.getText().toString()), 8000));
        screen.findViewById(R.id.confirm_button).performClick();
        assertTrue("registered", QXinStandIn.await(() -> screen.isFinishing(), 8000));
        assertEquals("13800000002", server.getActivated().get(0));
        assertEquals(PersonalCardEditActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
