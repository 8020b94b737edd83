package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.android.mms.transaction.TransactionService;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.google.android.mms.pdu.SendReq;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import phoneproviders.CarriersProvider;
import standin.mmsc.MmscServer;

/**
 * The app's back-stage manager (which its push service starts) hears the carrier's WAP push of an MMS: the notification is filed, the MMS
 * service fetches the message from the MMS centre named in the APN and stores it in the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.MmsReceiveTest") // a sandbox of its own: a fresh process for the app's singletons
public class MmsReceiveTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MmscServer mmsc;

    @Before
    public void setUp() throws Exception {
        PhoneProviders.install();
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        mmsc = new MmscServer(0);
        mmsc.start();
        ContentValues apn = new ContentValues();
        apn.put("name", "MMS");
        apn.put("type", "mms");
        apn.put("mmsc", mmsc.getUrl());
        app.getContentResolver().insert(Uri.parse("content://telephony/carriers"), apn);
    }

    @After
    public void tearDown() {
        mmsc.stop();
    }

    static SendReq textMessage(String from, String to, String text) {
        SendReq req = new SendReq();
        req.setFrom(new EncodedStringValue(from));
        req.addTo(new EncodedStringValue(to));
        req.setDate(System.currentTimeMillis() / 1000);
        PduPart part = new PduPart();
        part.setContentType("text/plain".getBytes());
        part.setContentLocation("text_0.txt".getBytes());
        part.setCharset(106);
        part.setData(text.getBytes());
        PduBody body = new PduBody();
        body.addPart(part);
        req.setBody(body);
        return req;
    }

    @Test
    public void pushThatIsNoMmsIsDropped() throws Exception {
        new BackStageManager(app).registerReceivers();
        app.sendBroadcast(new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED")
                .setType("application/vnd.wap.mms-message").putExtra("data", new byte[] {1, 2, 3}));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        Cursor c = app.getContentResolver().query(Uri.parse("content://mms"), null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void pushedMmsIsFetchedAndStoredInTheInbox() throws Exception {
        String id = mmsc.store(new PduComposer(app, textMessage("+8613800000001", "+8613800000002", "see you at 8")).make());
        new BackStageManager(app).registerReceivers();

        app.sendBroadcast(new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED")
                .setType("application/vnd.wap.mms-message")
                .putExtra("data", mmsc.notificationInd(id, "+8613800000001")));
        Intent transaction = null;
        for (int i = 0; i < 160 && transaction == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            transaction = shadowOf(app).getNextStartedService();
            if (transaction == null) {
                Thread.sleep(50);
            }
            else if (!TransactionService.class.getName().equals(transaction.getComponent().getClassName())) {
                transaction = null;
            }
        }
        assertNotNull(transaction);
        Robolectric.buildService(TransactionService.class, transaction).create().startCommand(0, 1);

        long message = -1;
        for (int i = 0; i < 160 && message < 0; i++) {
            Cursor c = app.getContentResolver().query(Uri.parse("content://mms/inbox"), new String[] {"_id"},
                    "m_type=" + PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF, null, null);
            if (c.moveToFirst()) {
                message = c.getLong(0);
            } else {
                Thread.sleep(50);
            }
            c.close();
        }
        // The message row comes first, its sender's address right after it.
        for (int i = 0; i < 160; i++) {
            Cursor c = app.getContentResolver().query(Uri.parse("content://mms/" + message + "/addr"), null,
                    "type=" + PduHeaders.FROM, null, null);
            boolean hasFrom = c.moveToFirst();
            c.close();
            if (hasFrom) {
                break;
            }
            Thread.sleep(50);
        }
        RetrieveConf stored = (RetrieveConf) PduPersister.getPduPersister(app).load(Uri.parse("content://mms/" + message));
        assertEquals("+8613800000001", stored.getFrom().getString());
        assertEquals("see you at 8", new String(stored.getBody().getPart(0).getData()));
        // the user hears of it from the sender
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 270 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(30);
        }
        assertEquals("+8613800000001", shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // the MMS centre was told the message was retrieved
        for (int i = 0; i < 270 && mmsc.received().isEmpty(); i++) {
            Thread.sleep(30);
        }
        byte[] last = mmsc.received().get(mmsc.received().size() - 1);
        assertEquals(PduHeaders.MESSAGE_TYPE_NOTIFYRESP_IND, new PduParser(last, true).parse().getMessageType());
    }
}
