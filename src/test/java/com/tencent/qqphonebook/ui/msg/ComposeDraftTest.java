package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Compose refuses an empty message and a message without recipient; the text left in a thread's
 * input box is kept as its draft and comes back when the thread is opened again.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons (conversation cache, IM engine) start fresh, as in a new process.
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeDraftTest")
public class ComposeDraftTest {

    @Test
    public void refusesEmptyOrUnaddressedAndKeepsDraft() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        ContentResolver cr = app.getContentResolver();
        TabConversationListTest.sms(cr, "inbox", "13800000001", "hello from one", System.currentTimeMillis() - 60000, 1);

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        for (long end = System.currentTimeMillis() + 8000; tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount() && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }

        // New message: text but no recipient is refused with a hint.
        tab.findViewById(R.id.fab_newsms).performClick();
        Intent fresh = shadowOf(app).getNextStartedActivity();
        assertNotNull(fresh);
        CombineComposeMsgActivity blank = Robolectric.buildActivity(CombineComposeMsgActivity.class, fresh).setup().get();
        ComposeSendTest.idle(20);
        ((EditText) blank.findViewById(R.id.embedded_text_editor)).setText("to nobody");
        blank.findViewById(R.id.send_button_sms).performClick();
        ComposeSendTest.idle(20);
        assertEquals(app.getString(R.string.compose_select_nothing), ShadowToast.getTextOfLatestToast());

        // The thread: an empty input sends nothing.
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        ComposeSendTest.idle(10);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<CombineComposeMsgActivity> controller = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup();
        CombineComposeMsgActivity compose = controller.get();
        ComposeSendTest.idle(20);
        compose.findViewById(R.id.send_button_sms).performClick();
        for (int i = 0; i < 10; i++) {
            ComposeSendTest.idle(10);
            ComposeSendTest.runStartedServices(app);
        }
        assertNull(ComposeSendTest.lastSent());
        assertEquals(1, count(cr, "content://sms", null));

        // Text left in the box when the screen goes away is the thread's draft, shown again on return.
        ((EditText) compose.findViewById(R.id.embedded_text_editor)).setText("draft words");
        controller.pause().stop();
        for (long end = System.currentTimeMillis() + 8000; count(cr, "content://sms/draft", "draft words") == 0 && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }
        assertEquals(1, count(cr, "content://sms/draft", "draft words"));
        controller.destroy();
        CombineComposeMsgActivity again = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        ComposeSendTest.idle(20);
        assertEquals("draft words", ((EditText) again.findViewById(R.id.embedded_text_editor)).getText().toString());
    }

    private static int count(ContentResolver cr, String uri, String body) {
        try (Cursor c = cr.query(Uri.parse(uri), null, body == null ? null : "body=?",
                body == null ? null : new String[] { body }, null)) {
            return c.getCount();
        }
    }
}
