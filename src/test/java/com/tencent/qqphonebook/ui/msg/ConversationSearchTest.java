package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The messages tab's search box finds a message by its text; tapping the hit opens its conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.ConversationSearchTest")
public class ConversationSearchTest {

    @Test
    public void searchFindsMessageAndOpensItsConversation() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        long now = System.currentTimeMillis();
        TabConversationListTest.sms(cr, "inbox", "13800000011", "dinner at seven", now - 60000, 1);
        TabConversationListTest.sms(cr, "inbox", "13800000012", "meeting moved", now - 30000, 1);

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        for (int i = 0; i < 60 && tab.listView.getAdapter().getCount() - tab.listView.getHeaderViewsCount()
                - tab.listView.getFooterViewsCount() < 2; i++) {
            idle(10);
        }
        // The read-only box atop the list opens the search bar; type a word of one message.
        View header = tab.listView.getAdapter().getView(0, null, tab.listView);
        header.findViewById(R.id.conv_list_header_serach_edit).performClick();
        tab.searchEdit.setText("dinner");
        ListAdapter adapter = tab.listView.getAdapter();
        int first = tab.listView.getHeaderViewsCount();
        for (long end = System.currentTimeMillis() + 8000; !TabConversationListTest.texts(adapter.getView(first, null, tab.listView)).contains("dinner") && System.currentTimeMillis() < end; ) {
            idle(10);
            adapter = tab.listView.getAdapter();
            first = tab.listView.getHeaderViewsCount();
        }
        // One hit: the message with the word, not the other thread.
        assertEquals(1, adapter.getCount() - first - tab.listView.getFooterViewsCount());
        View hit = adapter.getView(first, null, tab.listView);
        assertTrue(TabConversationListTest.texts(hit), TabConversationListTest.texts(hit).contains("dinner at seven"));

        tab.listView.performItemClick(hit, first, adapter.getItemId(first));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CombineComposeMsgActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13800000011", open.getStringExtra("extra_conversation_key"));
    }
}
