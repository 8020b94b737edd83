package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The conversation batch screen deletes the conversations ticked in its list, the others stay. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons start fresh, as in a new process.
@Config(instrumentedPackages = "sandbox.ConversationBatchTest")
public class ConversationBatchTest {

    @Test
    public void deletesTheTickedConversation() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        long now = System.currentTimeMillis();
        TabConversationListTest.sms(cr, "inbox", "13800000031", "keep me", now - 60000, 1);
        TabConversationListTest.sms(cr, "inbox", "13800000032", "delete me", now - 30000, 1);

        ConversationBatchActivity batch = Robolectric.buildActivity(ConversationBatchActivity.class).setup().get();
        ListView list = batch.getListView();
        for (long end = System.currentTimeMillis() + 8000; list.getAdapter().getCount() < 2 && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }
        assertEquals(2, list.getAdapter().getCount());
        // Newest first: tick "delete me", then delete and confirm.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        ConversationBatchActivity.getDeleteButton(batch).performClick();
        ComposeSendTest.idle(10);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(2131427380).performClick();
        for (long end = System.currentTimeMillis() + 8000; count(cr, "delete me") > 0 && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }
        assertEquals(0, count(cr, "delete me"));
        assertEquals(1, count(cr, "keep me"));
    }

    private static int count(ContentResolver cr, String body) {
        try (Cursor c = cr.query(Uri.parse("content://sms"), null, "body=?", new String[] { body }, null)) {
            return c.getCount();
        }
    }
}
