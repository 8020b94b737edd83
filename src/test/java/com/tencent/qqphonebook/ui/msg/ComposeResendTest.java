package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.runStartedServices;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.smsType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.SmsServiceShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

/** A message the radio refused is filed as failed; its status mark sends it again, and the second try is filed as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeResendTest")
public class ComposeResendTest {

    @Test
    public void failedMessageIsResentFromItsBubble() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComposeThread.bindPushService(app);
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000002");
        ContentResolver cr = app.getContentResolver();
        EditText input = compose.findViewById(R.id.embedded_text_editor);
        input.setText("retry me");
        compose.findViewById(R.id.send_button_sms).performClick();
        ShadowSmsManager.TextMultipartParams sent = ComposeThread.awaitSent(app);
        assertEquals("retry me", String.join("", sent.getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, SmsManager.RESULT_ERROR_RADIO_OFF, null);
        for (long end = System.currentTimeMillis() + 8000; smsType(cr, "retry me") != 5 && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(5, smsType(cr, "retry me"));

        // The failed bubble's status mark: tap it to send again.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        View row = null;
        for (int i = 0; i < 1000 && row == null; i++) {
            idle(10);
            row = ComposeThread.rowOf(compose.listPresenter.getListView(), "retry me", 5);
        }
        assertNotNull(row);
        row.findViewById(R.id.msg_status).performClick();
        sent = ComposeThread.awaitSent(app);
        assertEquals("13800000002", sent.getDestinationAddress());
        assertEquals("retry me", String.join("", sent.getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, Activity.RESULT_OK, null);
        for (long end = System.currentTimeMillis() + 8000; smsType(cr, "retry me") != 2 && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(2, smsType(cr, "retry me"));
    }
}
