package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import unnamed.DaoFactory;
import unnamed.WorkerThreads;

/**
 * A blocked SMS raises the interception notification; tapping it opens the interception centre,
 * which lists the blocked message under its tab with the unread count and clears the count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.InterruptCenterActivityTest") // a sandbox of its own: a fresh process for the app's singletons
public class InterruptCenterActivityTest {

    @Test
    public void notificationOfBlockedSmsOpensCentreWithTheItem() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(PushService.class).create();
        idle();
        Contact black = new Contact();
        black.phonenum = "13800000001";
        DaoFactory.getContactDao().insert(black);
        ContentValues sms = new ContentValues();
        sms.put("address", "13800000001");
        sms.put("body", "buy now");
        sms.put("date", System.currentTimeMillis());
        sms.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 8000;
        do {
            idle();
        } while (shadowOf(nm).size() == 0 && System.currentTimeMillis() < end);

        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        InterruptCenterActivity centre = Robolectric.buildActivity(InterruptCenterActivity.class, open).setup().get();
        // the centre loads its lists on a worker thread
        end = System.currentTimeMillis() + 8000;
        do {
            idle();
        } while (!texts(centre.getWindow().getDecorView()).contains("buy now") && System.currentTimeMillis() < end);

        List<String> texts = texts(centre.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("13800000001"));
        assertTrue(texts.toString(), texts.contains("buy now"));
        // the SMS tab carries the unread count
        assertTrue(texts.toString(), texts.contains("1"));
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (v instanceof TextView)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
