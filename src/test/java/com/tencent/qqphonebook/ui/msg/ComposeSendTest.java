package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.component.remote.SmsReceiverService;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.MessageItem;

/** Open a thread from the messages tab, type and send: SmsManager gets the text, the sent result files it as sent and sends the next queued one. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons (conversation cache, IM engine) start fresh, as in a new process.
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeSendTest")
public class ComposeSendTest {

    @Test
    public void openThreadTypeAndSend() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        // The phone can send SMS.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        ContentResolver cr = app.getContentResolver();
        TabConversationListTest.sms(cr, "inbox", "13800000001", "hello from one", System.currentTimeMillis() - 60000, 1);

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        for (long end = System.currentTimeMillis() + 8000; tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount() && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        idle(10);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        idle(50);
        EditText input = compose.findViewById(R.id.embedded_text_editor);
        input.setText("reply text");
        compose.findViewById(R.id.send_button_sms).performClick();
        for (long end = System.currentTimeMillis() + 8000; lastSent() == null && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        ShadowSmsManager.TextMultipartParams sent = lastSent();
        assertNotNull(sent);
        assertEquals("13800000001", sent.getDestinationAddress());
        assertEquals("reply text", String.join("", sent.getParts()));
        assertEquals(4, smsType(cr, "reply text")); // outbox while the radio sends

        // The radio reports the part sent: the message moves to the sent folder.
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, Activity.RESULT_OK, null);
        for (long end = System.currentTimeMillis() + 8000; smsType(cr, "reply text") != 2 && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(2, smsType(cr, "reply text"));

        // A second message sent with the radio off goes to the failed folder (no retry for that error).
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        input.setText("second text");
        compose.findViewById(R.id.send_button_sms).performClick();
        for (long end = System.currentTimeMillis() + 8000; lastSent() == null && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        sent = lastSent();
        assertEquals("second text", String.join("", sent.getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, SmsManager.RESULT_ERROR_RADIO_OFF, null);
        for (long end = System.currentTimeMillis() + 8000; smsType(cr, "second text") != 5 && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(5, smsType(cr, "second text"));

        // Two messages sent quickly: the second waits queued until the first's sent result, which sends it.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
        input.setText("third text");
        compose.findViewById(R.id.send_button_sms).performClick();
        for (long end = System.currentTimeMillis() + 8000; lastSent() == null && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        sent = lastSent();
        input.setText("fourth text");
        compose.findViewById(R.id.send_button_sms).performClick();
        for (long end = System.currentTimeMillis() + 8000; smsType(cr, "fourth text") != 6 && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(6, smsType(cr, "fourth text"));
        assertEquals("third text", String.join("", lastSent().getParts()));
        sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, Activity.RESULT_OK, null);
        for (long end = System.currentTimeMillis() + 8000; lastSent() == sent && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertEquals(2, smsType(cr, "third text"));
        assertEquals("fourth text", String.join("", lastSent().getParts()));
    }

    /** A sent SMS asks the radio for a delivery report; the report marks it delivered, in the store and in the open thread. */
    @Test
    @Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeDeliveryReport")
    public void sentSmsAsksForReportAndIsMarkedDelivered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComposeThread.bindPushService(app);
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000001");
        ((EditText) compose.findViewById(R.id.embedded_text_editor)).setText("report me");
        compose.findViewById(R.id.send_button_sms).performClick();
        ShadowSmsManager.TextMultipartParams sent = ComposeThread.awaitSent(app);
        assertTrue(sent.getDeliveryIntents() != null && !sent.getDeliveryIntents().isEmpty());
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        // SMS-STATUS-REPORT (no SMSC): reference 1, recipient, stamps, status 0 (received).
        byte[] report = { 0x00, 0x06, 0x01, 0x0B, (byte) 0x81, 0x31, 0x08, 0x00, 0x00, 0x00, (byte) 0xF1,
                0x62, 0x21, 0x41, 0x01, 0x00, 0x00, 0x00, 0x62, 0x21, 0x41, 0x01, 0x00, 0x10, 0x00, 0x00 };
        sent.getDeliveryIntents().get(0).send(app, Activity.RESULT_OK, new Intent().putExtra("pdu", report).putExtra("format", "3gpp"));
        ListView list = compose.listPresenter.getListView();
        MessageItem bubble = null;
        for (long end = System.currentTimeMillis() + 8000; (bubble == null || bubble.getStatus() != 0 || smsStatus(app, "report me") != 0) && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                Object item = list.getAdapter().getItem(p);
                if (item instanceof MessageItem && "report me".equals(((MessageItem) item).getBody())) bubble = (MessageItem) item;
            }
        }
        assertEquals(0, smsStatus(app, "report me"));
        assertEquals(0, bubble.getStatus());
    }

    static int smsStatus(Application app, String body) {
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[] { "status" }, "body=?", new String[] { body }, null)) {
            return c.moveToFirst() ? c.getInt(0) : -2;
        }
    }

    static int smsType(ContentResolver cr, String body) {
        try (Cursor c = cr.query(Uri.parse("content://sms"), new String[] { "type" }, "body=?", new String[] { body }, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** The app's PushService: created on its first start, as the system would, once for each app. */
    static ServiceController<PushService> pushService;

    /** Starts the services the app asked for, as the system would. */
    public static void runStartedServices(Application app) {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (SmsReceiverService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(SmsReceiverService.class, service).create().startCommand(0, 1);
            } else if (PushService.class.getName().equals(service.getComponent().getClassName())) {
                if (pushService == null || pushService.get().getApplication() != app) {
                    pushService = Robolectric.buildService(PushService.class, service).create();
                }
                pushService.withIntent(service).startCommand(0, 1);
            }
        }
    }

    public static ShadowSmsManager.TextMultipartParams lastSent() {
        return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
    }

    public static void idle(long ms) throws InterruptedException {
        // Small steps: the host restarts its IM engine 1 s after it starts, which these jobs don't need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(20);
    }
}
