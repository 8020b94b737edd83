package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.android.mms.transaction.TransactionService;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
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
import org.robolectric.RuntimeEnvironment;

import phoneproviders.CarriersProvider;
import standin.mmsc.MmscServer;

/** The app's send task puts a saved MMS in the outbox and the MMS service posts it to the MMS centre of the APN. */
@RunWith(RobolectricTestRunner.class)
public class MmsSendTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MmscServer mmsc;

    @Before
    public void setUp() throws Exception {
        PhoneProviders.install();
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        mmsc = new MmscServer(0);
        mmsc.start();
    }

    @After
    public void tearDown() {
        mmsc.stop();
    }

    private void setMmsApn() {
        ContentValues apn = new ContentValues();
        apn.put("name", "MMS");
        apn.put("type", "default,mms");
        apn.put("mmsc", mmsc.getUrl());
        app.getContentResolver().insert(Uri.parse("content://telephony/carriers"), apn);
    }

    /** Saves a draft, sends it with the app's task, and runs the MMS service it starts. */
    private Uri send(String text) throws Exception {
        SendReq req = MmsReceiveTest.textMessage("+8613800000001", "+8613800000002", text);
        Uri draft = PduPersister.getPduPersister(app).persist(req, Uri.parse("content://mms/drafts"), true, false, null);
        new MmsSendTask(app, draft, text.length(), -1).processMessage(7L);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TransactionService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(TransactionService.class, start).create().startCommand(0, 1);
        return draft;
    }

    private String box(long id) throws InterruptedException {
        String box = null;
        for (int i = 0; i < 160; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cursor c = app.getContentResolver().query(Uri.parse("content://mms/" + id), new String[] {"msg_box", "m_id"}, null, null, null);
            c.moveToFirst();
            box = c.getInt(0) + ":" + c.getString(1);
            c.close();
            if (!box.startsWith("4:")) {
                break;
            }
            Thread.sleep(50);
        }
        return box;
    }

    @Test
    public void savedMmsIsPostedToTheMmscAndMovedToSent() throws Exception {
        setMmsApn();
        long id = ContentUris.parseId(send("lunch?"));

        assertEquals("2:M1", box(id));
        SendReq posted = (SendReq) new PduParser(mmsc.received().get(0), true).parse();
        assertEquals("+8613800000002", posted.getTo()[0].getString());
        assertEquals(PduHeaders.MESSAGE_CLASS_PERSONAL_STR, new String(posted.getMessageClass()));
        assertEquals("lunch?", new String(posted.getBody().getPart(0).getData()));
    }

    @Test
    public void sentMmsCarriesTheTimeItIsSent() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        setMmsApn();
        long now = System.currentTimeMillis() / 1000;
        assertEquals("2:M1", box(ContentUris.parseId(send("lunch?"))));
        SendReq posted = (SendReq) new PduParser(mmsc.received().get(0), true).parse();
        assertTrue("date " + posted.getDate(), Math.abs(posted.getDate() - now) < 60);
    }

    @Test
    public void onlyAnOutgoingMessageIsSent() throws Exception {
        setMmsApn();
        RetrieveConf received = new RetrieveConf();
        received.setFrom(new EncodedStringValue("+8613800000001"));
        received.setDate(System.currentTimeMillis() / 1000);
        received.setBody(new PduBody());
        Uri inbox = PduPersister.getPduPersister(app).persist(received, Uri.parse("content://mms/inbox"), true, false, null);
        try {
            new MmsSendTask(app, inbox, 0, -1).processMessage(7L);
            fail();
        } catch (MmsException expected) {
            // a received message is not sent again
        }
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertEquals("1:null", box(ContentUris.parseId(inbox)));
    }

    @Test
    public void withoutMmsApnTheMessageWaitsAndTheUserIsSentToApnSettings() throws Exception {
        long id = ContentUris.parseId(send("lunch?"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        for (int i = 0; i < 160 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!shadowOf(nm).getAllNotifications().isEmpty()) {
                shown = shadowOf(nm).getAllNotifications().get(0);
            } else {
                Thread.sleep(50);
            }
        }
        assertNotNull(shown);
        assertEquals("android.settings.APN_SETTINGS", shadowOf(shown.contentIntent).getSavedIntent().getAction());
        assertEquals("4:null", box(id));
        assertEquals(0, mmsc.received().size());
    }
}
