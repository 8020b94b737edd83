package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterCommonSettingActivityTest;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterModeSettingActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivityTest;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DaoFactory;
import unnamed.KeyWordDao;
import unnamed.WorkerThreads;

/**
 * The system's SMS_RECEIVED with the background service running: the interception engine takes
 * it first and keeps black-listed and keyword SMS out of the inbox, in the interception centre; a
 * white-listed one reaches the inbox; the mode "block the black list only" lets keyword SMS in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.SmsReceivedInterceptionTest") // a fresh process for the app's singletons
public class SmsReceivedInterceptionTest {

    @Test
    public void arrivingSmsIsFilteredByListsKeywordsAndMode() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), service.onBind(new Intent()));
        idle();
        Contact black = new Contact();
        black.phonenum = "13800000001";
        DaoFactory.getContactDao().insert(black);
        Contact white = new Contact();
        white.phonenum = "13800000002";
        DaoFactory.getWhiteContactDao().insert(white);
        ((KeyWordDao) KeyWordDao.create(app)).setAll(Arrays.asList("lottery"));

        arrive("13800000001", "hello");
        arrive("13900000003", "you won the lottery");
        arrive("13800000002", "a lottery ticket for you");
        assertEquals(Arrays.asList("13800000002"), inboxAddresses());
        assertEquals(2, DaoFactory.getSmsDao().getSmsNum());

        Robolectric.buildActivity(InterruptCenterActivity.class).setup();
        FilterCommonSettingActivityTest.click(Robolectric.buildActivity(FilterModeSettingActivity.class).setup().get(), "key_block_blacklist_only");
        idle();
        arrive("13900000003", "more lottery");
        arrive("13800000001", "hello again");
        assertEquals(Arrays.asList("13800000002", "13900000003"), inboxAddresses());
        assertEquals(3, DaoFactory.getSmsDao().getSmsNum());

        InterruptCenterActivity centre = Robolectric.buildActivity(InterruptCenterActivity.class).setup().get();
        List<String> texts = null;
        for (long end = System.currentTimeMillis() + 8000; !(texts = InterruptCenterActivityTest.texts(centre.getWindow().getDecorView())).contains("hello again") && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        // the SMS tab counts the three blocked messages and lists the newest
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("3", "13800000001", "hello again")));
    }

    private static void arrive(String from, String body) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int logged = DaoFactory.getSmsDao().getSmsNum();
        SmsReceivedTest.receive(app, SmsReceivedTest.deliverPdu(from, body, false),
                () -> SmsReceivedTest.inboxCount(app, body) > 0 || DaoFactory.getSmsDao().getSmsNum() > logged);
    }

    private static List<String> inboxAddresses() {
        List<String> out = new java.util.ArrayList<String>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[] { "address" }, null, null, "_id")) {
            while (c.moveToNext())
                out.add(c.getString(0));
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
