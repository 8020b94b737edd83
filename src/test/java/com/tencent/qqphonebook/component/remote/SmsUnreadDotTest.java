package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.msg.ComposeThread;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new unread SMS (the system's SMS_RECEIVED) shows the dot on the launcher's messages tab; opening its thread takes it away. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SmsUnreadDotTest")
public class SmsUnreadDotTest {

    static boolean dotShown(PhoneBookActivity host) {
        View dot = PhoneBookActivity.getUnreadMsgImg(host);
        return dot != null && dot.getVisibility() == View.VISIBLE;
    }

    /** The tab host as the launcher starts it, past its first second. */
    static PhoneBookActivity launchedHost(Application app) {
        PhoneProviders.install();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return host;
    }

    /** The launcher, then a new unread SMS (the system's SMS_RECEIVED) from 13800000009. */
    static PhoneBookActivity hostWithNewUnreadSms(Application app) throws Exception {
        PhoneBookActivity host = launchedHost(app);
        assertTrue(!dotShown(host));

        SmsReceivedTest.receive(app, SmsReceivedTest.deliverPdu("13800000009", "unread one", false),
                () -> SmsReceivedTest.inboxCount(app, "unread one") == 1);
        awaitDot(host, true);
        return host;
    }

    static void awaitDot(PhoneBookActivity host, boolean shown) throws InterruptedException {
        // The tab's badge is redrawn a second after the event (PhoneBookActivity.handleUnreadCount).
        for (long end = System.currentTimeMillis() + 8000; dotShown(host) != shown && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void newUnreadSmsShowsTheMessagesTabDot() throws Exception {
        assertTrue(dotShown(hostWithNewUnreadSms(RuntimeEnvironment.getApplication())));
    }

    /** The tools tab's count (read-status event 13) coming within the second after the new SMS's still lets the messages tab dot show. */
    @Test
    @Config(instrumentedPackages = "sandbox.SmsUnreadDotToolsCount")
    public void toolsTabCountRightAfterTheSmsStillShowsTheDot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = launchedHost(app);

        SmsReceivedTest.receive(app, SmsReceivedTest.deliverPdu("13800000009", "unread one", false),
                () -> PhoneBookActivity.getHandler(host).hasMessages(233));
        PhoneBookActivity.callHandleUnreadCount(host, 0, 13); // as ToolsTabTipsManager posts it
        awaitDot(host, true);
        assertTrue(dotShown(host));
    }

    /** The other order: the tools tab's count just before the new SMS. */
    @Test
    @Config(instrumentedPackages = "sandbox.SmsUnreadDotToolsCountFirst")
    public void toolsTabCountRightBeforeTheSmsStillShowsTheDot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = launchedHost(app);

        PhoneBookActivity.callHandleUnreadCount(host, 0, 13);
        SmsReceivedTest.receive(app, SmsReceivedTest.deliverPdu("13800000009", "unread one", false),
                () -> SmsReceivedTest.inboxCount(app, "unread one") == 1);
        awaitDot(host, true);
        assertTrue(dotShown(host));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.SmsUnreadDotOpened")
    public void openingTheThreadMarksItReadAndHidesTheDot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBookActivity host = hostWithNewUnreadSms(app);
        assertTrue(dotShown(host));

        ComposeThread.openThread(app, "13800000009"); // from the messages tab
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"), null, "read = 0", null, null)) {
            assertEquals(0, c.getCount());
        }
        awaitDot(host, false);
        assertFalse(dotShown(host));
    }
}
