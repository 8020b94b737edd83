package com.android.mms.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.android.mms.MmsCore;
import com.android.mms.ResourceManager;
import com.android.mms.model.SlideshowModel;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MmsResourceIdProvider;

/**
 * MMS over a stand-in MMS centre on 127.0.0.1, found through the MMS APN: a message in the outbox is
 * sent, and a WAP push is filed by the app's push task and its message fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmsTransactionTest {
    static String mmsc;

    /** The current APN: one entry carrying MMS. */
    public static class Carriers extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {"type", "mmsc", "mmsproxy", "mmsport"});
            c.addRow(new Object[] {"default,supl,mms", mmsc, "", ""});
            return c;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<byte[]> posted = new CopyOnWriteArrayList<byte[]>();
    private HttpServer server;
    private byte[] stored;

    @Before
    public void setUp() throws Exception {
        MmsCore.init(context);
        ResourceManager.setResourceManager(new MmsResourceIdProvider());
        PhoneProviders.install();
        Robolectric.setupContentProvider(Carriers.class, "telephony");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mmsc", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            posted.add(body.toByteArray());
            // m-send-conf: transaction "T1", version 1.2, status Ok, message id "M1"
            byte[] conf = {(byte) 0x8C, (byte) 0x81, (byte) 0x98, 'T', '1', 0, (byte) 0x8D, (byte) 0x92,
                    (byte) 0x92, (byte) 0x80, (byte) 0x8B, 'M', '1', 0};
            ex.sendResponseHeaders(200, conf.length);
            ex.getResponseBody().write(conf);
            ex.close();
        });
        server.createContext("/msg1", ex -> {
            ex.sendResponseHeaders(200, stored.length);
            ex.getResponseBody().write(stored);
            ex.close();
        });
        server.start();
        mmsc = "http://127.0.0.1:" + server.getAddress().getPort() + "/mmsc";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private SendReq textMessage(String text) {
        SendReq req = new SendReq();
        req.addTo(new EncodedStringValue("+8613800000002"));
        req.setFrom(new EncodedStringValue("+8613800000001"));
        req.setDate(System.currentTimeMillis() / 1000);
        PduBody body = new PduBody();
        PduPart part = new PduPart();
        part.setContentType("text/plain".getBytes());
        part.setContentLocation("text_0.txt".getBytes());
        part.setCharset(106);
        part.setData(text.getBytes());
        body.addPart(part);
        req.setBody(body);
        return req;
    }

    /** An m-notification-ind as the carrier pushes it (MMS encapsulation 1.2). */
    private static byte[] notificationInd(String transactionId, String from, String location) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x8C); out.write(PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND);
        out.write(0x98); out.writeBytes(transactionId.getBytes()); out.write(0);
        out.write(0x8D); out.write(0x92);
        out.write(0x89); out.write(from.length() + 2); out.write(0x80); out.writeBytes(from.getBytes()); out.write(0);
        out.write(0x8A); out.write(0x80); // personal
        out.write(0x8E); out.write(1); out.write(100); // size
        out.write(0x88); out.write(4); out.write(0x81); out.write(2); out.write(0x0E); out.write(0x10); // expires in 1 h
        out.write(0x83); out.writeBytes(location.getBytes()); out.write(0);
        return out.toByteArray();
    }

    private Cursor query(Uri uri, String selection) {
        return context.getContentResolver().query(uri, new String[] {"_id", "msg_box", "m_id"}, selection, null, null);
    }

    /** Waits for the service's worker thread to put a row matching selection under uri. */
    private long waitFor(Uri uri, String selection) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Cursor c = query(uri, selection);
            try {
                if (c.moveToFirst()) {
                    return c.getLong(0);
                }
            } finally {
                c.close();
            }
            Thread.sleep(100);
        }
        return -1;
    }

    @Test
    public void outboxMessageIsSentAndMovedToSent() throws Exception {
        Uri outbox = PduPersister.getPduPersister(context)
                .persist(textMessage("hello"), Uri.parse("content://mms/outbox"), true, false, null);

        Robolectric.buildService(TransactionService.class, new Intent()).create().startCommand(0, 1);

        long id = waitFor(Uri.parse("content://mms/sent"), "m_id='M1'");
        assertEquals(ContentUris.parseId(outbox), id);
        SendReq sent = (SendReq) new PduParser(posted.get(0), true).parse();
        assertEquals("+8613800000002", sent.getTo()[0].getString());
    }

    @Test
    public void pushedNotificationIsFiledAndItsMessageFetched() throws Exception {
        byte[] conf = new PduComposer(context, textMessage("fetched text")).make();
        conf[1] = (byte) PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF; // same headers, as an m-retrieve-conf
        stored = conf;
        byte[] push = notificationInd("TX9", "+8613800000001", mmsc.replace("/mmsc", "/msg1"));
        assertNotNull(push);

        context.registerReceiver(new PushReceiver(), new IntentFilter("android.provider.Telephony.WAP_PUSH_RECEIVED"));
        context.sendBroadcast(new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED").putExtra("data", push));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        long notification = waitFor(Uri.parse("content://mms/inbox"), "m_type=130");
        Intent start = null;
        for (int i = 0; i < 50 && start == null; i++) {
            start = Shadows.shadowOf((Application) context).getNextStartedService();
            Thread.sleep(100);
        }
        assertNotNull(start);
        Robolectric.buildService(TransactionService.class, start).create().startCommand(0, 1);

        long message = waitFor(Uri.parse("content://mms/inbox"), "m_type=132");
        // the new-message notice is the service's last step
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && Shadows.shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(100);
        }
        Notification shown = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("+8613800000001", shown.extras.getString(Notification.EXTRA_TITLE));
        SlideshowModel slideshow = SlideshowModel.createFromMessageUri(context, Uri.parse("content://mms/" + message));
        assertEquals("fetched text", new String(slideshow.get(0).getText().getData()));
        // the notification row gave way to the message, and the MMS centre was told it was retrieved
        Cursor gone = query(Uri.parse("content://mms/" + notification), null);
        assertEquals(0, gone.getCount());
        gone.close();
        assertEquals(PduHeaders.MESSAGE_TYPE_NOTIFYRESP_IND, new PduParser(posted.get(0), true).parse().getMessageType());
    }
}
