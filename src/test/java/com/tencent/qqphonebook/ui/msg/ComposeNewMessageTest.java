package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.runStartedServices;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.smsType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;

/** A new message from the messages tab: its recipient typed or picked in the compose screen's recipient editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class)
public class ComposeNewMessageTest {

    /** The launcher's messages tab; the compose screen the given click on it opens. */
    static CombineComposeMsgActivity compose(Application app, java.util.function.Consumer<TabConversationListActivity> click) throws Exception {
        PhoneProviders.install();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        idle(50);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened
        }
        click.accept((TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CombineComposeMsgActivity.class.getName(), open.getComponent().getClassName());
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        idle(50);
        assertEquals(View.VISIBLE, compose.findViewById(R.id.recipients_header).getVisibility());
        return compose;
    }

    /** Types the text, sends, and lets the radio report it sent: the message is stored as sent. */
    static void sendAndAwaitSent(Application app, CombineComposeMsgActivity compose, String text, String to) throws Exception {
        ((EditText) compose.findViewById(R.id.embedded_text_editor)).setText(text);
        assertTrue(compose.findViewById(R.id.send_button_sms).isEnabled());
        compose.findViewById(R.id.send_button_sms).performClick();
        ShadowSmsManager.TextMultipartParams sent = ComposeThread.awaitSent(app);
        assertEquals(to, sent.getDestinationAddress());
        assertEquals(text, String.join("", sent.getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, Activity.RESULT_OK, null);
        for (long end = System.currentTimeMillis() + 8000; smsType(app.getContentResolver(), text) != 2 && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(2, smsType(app.getContentResolver(), text));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ComposeNewMessageTyped")
    public void newMessageButtonSendsToATypedNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = compose(app, tab -> tab.findViewById(R.id.fab_newsms).performClick());
        RecipientEditorViewGroup editor = compose.findViewById(R.id.recipients_editor);
        editor.getInputField().setText("13800000031");
        sendAndAwaitSent(app, compose, "to a typed number", "13800000031");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ComposeNewMessagePicked")
    public void titleIconNewMessageSendsToAPickedContact() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneProviders.install();
        ContactRows.insert("Alice Lee", "13800000032");
        // offline, the title icon opens a new message (SENDTO smsto: with no address)
        CombineComposeMsgActivity compose = compose(app, tab -> tab.titleBar.iconView.performClick());
        RecipientEditorViewGroup editor = compose.findViewById(R.id.recipients_editor);
        // the editor's add button opens the recipient picker
        editor.getChildAt(editor.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(RecipientsBatchActivity.class.getName(), pick.intent.getComponent().getClassName());
        RecipientsBatchActivity picker = Robolectric.buildActivity(RecipientsBatchActivity.class, pick.intent).setup().get();
        ListView list = RecipientsBatchActivity.getRecipientList(picker);
        for (long end = System.currentTimeMillis() + 8000; list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        picker.findViewById(R.id.confirm_button).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(compose).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("[13800000032]", editor.getRecipients().toString());
        sendAndAwaitSent(app, compose, "to a picked contact", "13800000032");
    }
}
