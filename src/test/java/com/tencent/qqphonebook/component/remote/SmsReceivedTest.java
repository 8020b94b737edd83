package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.tencent.qqphonebook.component.msg.screendisplay.ScreenDisplayService;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.msg.ClassZeroActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The system's SMS_RECEIVED broadcast: the message is stored in the inbox as unread, notified and popped up; a class-0 one is shown, not stored. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons start fresh, as in a new process.
@Config(instrumentedPackages = "sandbox.SmsReceivedTest")
public class SmsReceivedTest {

    /** A GSM SMS-DELIVER PDU (no SMSC) from an 11-digit number, UCS-2 text; class 0 when flash. */
    static byte[] deliverPdu(String from, String text, boolean flash) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);            // no SMSC
        out.write(0x04);            // SMS-DELIVER
        out.write(from.length());
        out.write(0x81);            // national number
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0x00);            // PID
        out.write(flash ? 0x18 : 0x08); // UCS-2, class 0 when flash
        byte[] stamp = { 0x62, 0x21, 0x41, 0x01, 0x00, 0x00, 0x00 }; // 26-12-14 10:00:00
        out.write(stamp, 0, stamp.length);
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    /** Services other than the SMS service the app started while receiving. */
    static final java.util.List<Intent> otherServices = new java.util.ArrayList<>();

    static void receive(Application app, byte[] pdu, BooleanSupplier done) throws InterruptedException {
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] { pdu }).putExtra("format", "3gpp");
        app.sendOrderedBroadcast(received, null); // ordered, as the system sends it
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                if (SmsReceiverService.class.getName().equals(service.getComponent().getClassName())) {
                    Robolectric.buildService(SmsReceiverService.class, service).create().startCommand(0, 1);
                } else {
                    otherServices.add(service);
                }
            }
            Thread.sleep(20);
        }
    }

    static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            sb.append('[').append(((android.widget.TextView) v).getText()).append(']');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static int inboxCount(Application app, String body) {
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"), null, "body=?",
                new String[] { body }, null)) {
            return c.getCount();
        }
    }

    @Test
    public void receivedSmsIsStoredAndNotifiedClassZeroIsShown() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        receive(app, deliverPdu("13800000009", "hello there", false), () -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(1, inboxCount(app, "hello there"));
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[] { "address", "read" },
                "body=?", new String[] { "hello there" }, null)) {
            c.moveToFirst();
            assertEquals("13800000009", c.getString(0));
            assertEquals(0, c.getInt(1));
        }
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The status bar tells of it, and the incoming-message popup is asked for.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The message settings' ring and vibration (on unless switched off) sound the alert.
        int defaults = shadowOf(nm).getAllNotifications().get(0).defaults;
        assertEquals(android.app.Notification.DEFAULT_SOUND | android.app.Notification.DEFAULT_VIBRATE,
                defaults & (android.app.Notification.DEFAULT_SOUND | android.app.Notification.DEFAULT_VIBRATE));
        boolean popup = false;
        for (Intent service : otherServices) {
            popup |= "com.tencent.qqphonebook.action_show_screen_msg".equals(service.getAction());
        }
        assertTrue(popup);
        Intent show = null;
        for (Intent service : otherServices) {
            if ("com.tencent.qqphonebook.action_show_screen_msg".equals(service.getAction())) {
                show = service;
            }
        }
        Robolectric.buildService(ScreenDisplayService.class, show).create().startCommand(0, 1);
        java.util.List<android.view.View> windows = java.util.Collections.emptyList();
        for (long end = System.currentTimeMillis() + 8000; windows.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
            windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        }
        assertEquals(1, windows.size());
        assertTrue(texts(windows.get(0)), texts(windows.get(0)).contains("hello there"));

        // A class-0 (flash) message opens the class-zero screen and is not stored.
        receive(app, deliverPdu("13800000009", "flash text", true), () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(0, inboxCount(app, "flash text"));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(ClassZeroActivity.class.getName(), shown.getComponent().getClassName());
        // The class-zero screen shows the text in its dialog.
        Robolectric.buildActivity(ClassZeroActivity.class, shown).setup();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("flash text"));
    }

    /** The radio's delivery report for a sent SMS (the delivery intent the app gave SmsManager) stores its status. */
    @Test
    public void deliveryReportStoresStatus() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("address", "13800000009");
        v.put("body", "was sent");
        v.put("status", 32); // pending: a report was asked for
        Uri sent = app.getContentResolver().insert(Uri.parse("content://sms/sent"), v);
        // SMS-STATUS-REPORT (no SMSC): reference 1, recipient, stamps, status 0 (received).
        byte[] report = { 0x00, 0x06, 0x01, 0x0B, (byte) 0x81, 0x31, 0x08, 0x00, 0x00, 0x00, (byte) 0xF1,
                0x62, 0x21, 0x41, 0x01, 0x00, 0x00, 0x00, 0x62, 0x21, 0x41, 0x01, 0x00, 0x10, 0x00, 0x00 };
        app.sendBroadcast(new Intent("com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED", sent,
                app, SmsStatusReceiver.class).putExtra("pdu", report).putExtra("format", "3gpp"));
        int status = 32;
        for (long end = System.currentTimeMillis() + 8000; status == 32 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
            try (Cursor c = app.getContentResolver().query(sent, new String[] { "status" }, null, null, null)) {
                c.moveToFirst();
                status = c.getInt(0);
            }
        }
        assertEquals(0, status);
    }
}
