package com.tencent.qqphonebook.component.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.plugin.privatemsg.storage.PriMsgContentProvider;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrivateMsgManager;
import unnamed.ServiceLocator;
import unnamed.WorkerThreads;

/**
 * SMS from a number in the private space, with the background service running: the system's
 * SMS_RECEIVED broadcast leaves it out of the phone's inbox and stores it in the private store; one
 * that another SMS app wrote to the phone's inbox is moved from there to the private store. The
 * private conversation list shows the conversation with the latest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.PrivateSmsReceivedTest") // a fresh process for the app's singletons
public class PrivateSmsReceivedTest {

    @Test
    public void smsFromPrivateNumberIsKeptOutOfTheInbox() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), service.onBind(new Intent()));
        app.sendBroadcast(new Intent("com.tencent.qqphonebook.action_push_tick")); // its tick wakes the app, which binds to it
        idle();
        // the number is made private on the private contacts screen, typed in by hand
        PrivateContactActivity contacts = Robolectric.buildActivity(PrivateContactActivity.class).setup().get();
        contacts.findViewById(R.id.privateContactAdd).performClick();
        idle();
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 4, 4); // enter the number
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("13700000009");
        edit.findViewById(R.id.positive_button).performClick();
        idle();
        // the private-message plug-in takes the number in once the change event has gone round
        PrivateMsgManager manager = (PrivateMsgManager) ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
        for (int i = 0; i < 200 && !manager.isAllowedAddress("13700000009"); i++)
            Thread.sleep(100);

        SmsReceivedTest.receive(app, SmsReceivedTest.deliverPdu("13700000009", "secret hello", false),
                () -> privateCount(app, "secret hello") > 0);
        assertEquals(1, privateCount(app, "secret hello"));
        assertEquals(0, SmsReceivedTest.inboxCount(app, "secret hello"));

        // one that another SMS app wrote to the phone's inbox
        ContentValues v = new ContentValues();
        v.put("address", "13700000009");
        v.put("body", "secret again");
        v.put("date", System.currentTimeMillis());
        v.put("read", 0);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
        // the app looks for it among the last minute's messages: the clock moves on in small steps
        for (long end = System.currentTimeMillis() + 8000; privateCount(app, "secret again") == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(1, privateCount(app, "secret again"));
        assertEquals(0, SmsReceivedTest.inboxCount(app, "secret again"));

        PrivateConversationListActivity screen = Robolectric.buildActivity(PrivateConversationListActivity.class).setup().get();
        String rows = "";
        for (long end = System.currentTimeMillis() + 8000; !rows.contains("secret again") && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(30);
            rows = "";
            ListView lv = screen.listView;
            for (int r = lv.getHeaderViewsCount(); lv.getAdapter() != null && r < lv.getAdapter().getCount() - lv.getFooterViewsCount(); r++)
                rows += SmsReceivedTest.texts(lv.getAdapter().getView(r, null, lv));
        }
        assertTrue(rows, rows.contains("[13700000009]") && rows.contains("[secret again]"));
        assertEquals(View.VISIBLE, screen.listView.getVisibility()); // shown, not "no search result"
    }

    static ListView list(View v) {
        if (v instanceof ListView)
            return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    static int privateCount(Application app, String body) {
        try (Cursor c = app.getContentResolver().query(PriMsgContentProvider.SMS_URI, null, "body=?", new String[] { body }, null)) {
            return c.getCount();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
