package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new unread SMS (the system's SMS_RECEIVED) shows the dot on the launcher's messages tab. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SmsUnreadDotTest")
public class SmsUnreadDotTest {

    static boolean dotShown(PhoneBookActivity host) {
        View dot = PhoneBookActivity.getUnreadMsgImg(host);
        return dot != null && dot.getVisibility() == View.VISIBLE;
    }

    @Test
    public void newUnreadSmsShowsTheMessagesTabDot() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(!dotShown(host));

        SmsReceivedTest.receive(app, SmsReceivedTest.deliverPdu("13800000009", "unread one", false),
                () -> SmsReceivedTest.inboxCount(app, "unread one") == 1);
        // The tab's badge is redrawn a second after the event (PhoneBookActivity.handleUnreadCount).
        for (int i = 0; i < 60 && !dotShown(host); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(dotShown(host));
    }
}
