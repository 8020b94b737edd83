package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.lastSent;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.runStartedServices;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.smsType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.MessageItem;

/** A message the radio refused is filed as failed; its status mark sends it again, and the second try is filed as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeResendTest")
public class ComposeResendTest {

    @Test
    public void failedMessageIsResentFromItsBubble() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = openThread(app, "13800000002");
        ContentResolver cr = app.getContentResolver();
        EditText input = compose.findViewById(R.id.embedded_text_editor);
        input.setText("retry me");
        compose.findViewById(R.id.send_button_sms).performClick();
        ShadowSmsManager.TextMultipartParams sent = awaitSent(app);
        assertEquals("retry me", String.join("", sent.getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, SmsManager.RESULT_ERROR_RADIO_OFF, null);
        for (int i = 0; i < 60 && smsType(cr, "retry me") != 5; i++) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(5, smsType(cr, "retry me"));
        compose.listPresenter.reload(); // the change event can come before the store has the failure: reload as the event does

        // The failed bubble's status mark: tap it to send again.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        View row = null;
        for (int i = 0; i < 1000 && row == null; i++) {
            idle(10);
            row = rowOf(compose.listPresenter.getListView(), "retry me", 5);
        }
        assertNotNull(row);
        row.findViewById(R.id.msg_status).performClick();
        sent = awaitSent(app);
        assertEquals("13800000002", sent.getDestinationAddress());
        assertEquals("retry me", String.join("", sent.getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, Activity.RESULT_OK, null);
        for (int i = 0; i < 60 && smsType(cr, "retry me") != 2; i++) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(2, smsType(cr, "retry me"));
    }

    /** From the app's start: the messages tab, the one thread of {@code address}, its compose screen. */
    static CombineComposeMsgActivity openThread(Application app, String address) throws Exception {
        PhoneProviders.install();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        TabConversationListTest.sms(app.getContentResolver(), "inbox", address, "hello", System.currentTimeMillis() - 60000, 1);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        for (int i = 0; i < 60 && tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount(); i++) {
            idle(10);
        }
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        idle(10);
        Intent open = shadowOf(app).getNextStartedActivity();
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        idle(50);
        return compose;
    }

    static ShadowSmsManager.TextMultipartParams awaitSent(Application app) throws Exception {
        for (int i = 0; i < 60 && lastSent() == null; i++) {
            idle(10);
            runStartedServices(app);
        }
        assertNotNull(lastSent());
        return lastSent();
    }

    /** The bubble the list shows for the message with this body in this folder, or null. */
    static View rowOf(ListView list, String body, int type) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MessageItem && body.equals(((MessageItem) item).getBody())
                    && ((MessageItem) item).getType() == type) {
                return adapter.getView(i, null, list);
            }
        }
        return null;
    }
}
