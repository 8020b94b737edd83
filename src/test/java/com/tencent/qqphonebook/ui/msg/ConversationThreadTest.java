package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.mms.ContentType;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.tencent.mms.ui.MmsContainerActivity;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MessageItem;

/** A thread opened from the messages tab shows its messages as bubbles. */
@RunWith(RobolectricTestRunner.class)
public class ConversationThreadTest {

    @Test
    @Config(instrumentedPackages = "sandbox.ConversationBubbles") // fresh app singletons, as in a new process
    public void twoThreadsShowTheirTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneProviders.install();
        TabConversationListTest.sms(app.getContentResolver(), "sent", "13800000002", "from the second", System.currentTimeMillis() - 90000, 1);
        assertTrue(bubble(ComposeThread.openThread(app, "13800000001"), "hello", 1).contains("[hello]"));
        // the second thread, the tab's second row
        assertTrue(bubble(ComposeThread.openThread(app, "13800000001", 1), "from the second", 2).contains("[from the second]"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ConversationTimes")
    public void bubblesShowTheirTimes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneProviders.install();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today, as a phone's does
        long older = System.currentTimeMillis() - 10 * 86400000L;
        TabConversationListTest.sms(app.getContentResolver(), "inbox", "13800000001", "ten days ago", older, 1);
        long recent = System.currentTimeMillis() - 60000; // its own date: the check does not cross a minute on a slow machine
        TabConversationListTest.sms(app.getContentResolver(), "inbox", "13800000001", "a minute ago", recent, 1);
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000001");
        // today: the time of day; earlier this year: month, day and time; another year: the date
        String today = bubble(compose, "a minute ago", 1);
        assertTrue(today, today.contains("[" + DateFormat.format("kk:mm", recent) + "]") && !today.contains("内容"));
        boolean sameYear = DateFormat.format("yyyy", older).equals(DateFormat.format("yyyy", System.currentTimeMillis()));
        String earlier = bubble(compose, "ten days ago", 1);
        assertTrue(earlier, earlier.contains("[" + DateFormat.format(sameYear ? "MM-dd kk:mm" : "yyyy-MM-dd", older) + "]"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ConversationMms")
    public void receivedMmsShowsInItsThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneProviders.install();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        RetrieveConf mms = new RetrieveConf();
        mms.setFrom(new EncodedStringValue("13800000001"));
        mms.setSubject(new EncodedStringValue("Holiday"));
        mms.setDate(System.currentTimeMillis() / 1000);
        PduBody body = new PduBody();
        body.addPart(part(ContentType.TEXT_PLAIN, "text_0.txt", "Our trip".getBytes()));
        body.addPart(part(ContentType.IMAGE_PNG, "image_0.png", png.toByteArray()));
        mms.setBody(body);
        Uri uri = PduPersister.getPduPersister(app).persist(mms, Uri.parse("content://mms/inbox"), true, false, null);

        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000001");
        ListView list = compose.listPresenter.getListView();
        int at = -1;
        for (long end = System.currentTimeMillis() + 8000; at < 0 && System.currentTimeMillis() < end; ) {
            idle(10);
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                Object item = list.getAdapter().getItem(p);
                if (item instanceof MessageItem && "mms".equals(((MessageItem) item).getDiscriminator())) at = p;
            }
        }
        assertTrue(at >= 0);
        View row = null;
        for (long end = System.currentTimeMillis() + 8000; !TabConversationListTest.texts(row = list.getAdapter().getView(at, null, list)).contains("Our trip") && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        String texts = TabConversationListTest.texts(row);
        assertTrue(texts, texts.contains("Holiday") && texts.contains("Our trip"));
        ImageView picture = row.findViewById(R.id.message_attachment);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(40, picture.getDrawable().getIntrinsicWidth());
        // a tap shows the message's slides
        list.performItemClick(row, at, list.getAdapter().getItemId(at));
        Intent open = shadowOf(compose).getNextStartedActivity();
        assertEquals(MmsContainerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ContentUris.parseId(uri), ContentUris.parseId((Uri) open.getParcelableExtra("msg_uri")));
    }

    private static PduPart part(String type, String location, byte[] data) {
        PduPart part = new PduPart();
        part.setContentType(type.getBytes());
        part.setContentLocation(location.getBytes());
        part.setData(data);
        return part;
    }

    /** The visible texts of the bubble of {@code body}, once the list shows it. */
    static String bubble(CombineComposeMsgActivity compose, String body, int type) throws Exception {
        ListView list = compose.listPresenter.getListView();
        View row = null;
        for (long end = System.currentTimeMillis() + 8000; row == null && System.currentTimeMillis() < end; ) {
            idle(10);
            row = ComposeThread.rowOf(list, body, type);
        }
        return row == null ? "" : TabConversationListTest.texts(row);
    }
}
