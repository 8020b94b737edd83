package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.qqphonebook.testing.QXinStandIn;

import qxinserver.QXinServer;

import unnamed.MicroMsgEngine;

/** The messages tab's title drops down the filter menu; its title button starts a new message. */
@RunWith(RobolectricTestRunner.class)
public class TabConversationFilterTest {

    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    private TabConversationListActivity openTab() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        long now = System.currentTimeMillis();
        TabConversationListTest.sms(cr, "inbox", "13800000001", "hello from one", now - 60000, 1);
        TabConversationListTest.sms(cr, "inbox", "13800000002", "hello from two", now - 30000, 1);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        waitRows(tab, 2);
        return tab;
    }

    private static int waitRows(TabConversationListActivity tab, int want) throws Exception {
        int rows = -1;
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
            ListAdapter adapter = tab.listView.getAdapter();
            rows = adapter == null ? -1 : adapter.getCount() - tab.listView.getHeaderViewsCount() - tab.listView.getFooterViewsCount();
            if (rows == want) break;
        }
        return rows;
    }

    private static ViewGroup menu() {
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.TabConversationFilterOffline") // fresh app singletons, as in a new process
    public void filterMenuShowsFavoritesThenAll() throws Exception {
        TabConversationListActivity tab = openTab();
        tab.titleBar.performClick();
        ViewGroup items = menu();
        // Offline, only "all" and "favorite" are offered.
        assertEquals(4, items.getChildCount());
        assertEquals(View.GONE, items.getChildAt(1).getVisibility());
        assertEquals(View.GONE, items.getChildAt(2).getVisibility());

        items.getChildAt(3).performClick();
        assertEquals(tab.getString(2131166453), tab.titleBar.getText().toString());
        assertEquals(8, tab.filter.getPageSize());
        // No message is locked: the favorite list shows no conversation, and no new-message button.
        assertEquals(0, waitRows(tab, 0));
        assertEquals(View.GONE, tab.titleBar.iconView.getVisibility());

        tab.titleBar.performClick();
        menu().getChildAt(0).performClick();
        assertEquals(tab.getString(2131166448), tab.titleBar.getText().toString());
        assertEquals(7, tab.filter.getPageSize());
        assertEquals(2, waitRows(tab, 2));
        assertEquals(View.VISIBLE, tab.titleBar.iconView.getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.TabConversationFavorite")
    public void favoriteFilterListsLockedMessage() throws Exception {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today
        ContentValues v = new ContentValues();
        v.put("address", "13800000005");
        v.put("body", "keep this one");
        v.put("locked", 1);
        PhoneProviders.install();
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), v);
        TabConversationListActivity tab = openTab();
        tab.titleBar.performClick();
        menu().getChildAt(3).performClick();
        assertEquals(1, waitRows(tab, 1));
        int first = tab.listView.getHeaderViewsCount();
        String row = TabConversationListTest.texts(tab.listView.getAdapter().getView(first, null, tab.listView));
        assertTrue(row, row.contains("keep this one"));
        assertTrue(row, row.matches(".*\\[13800000005  \\d\\d:\\d\\d\\].*")); // sender and today's time of day
    }

    @Test
    @Config(instrumentedPackages = "sandbox.TabConversationTitleButton")
    public void titleButtonOffersNewMessageOffline() throws Exception {
        TabConversationListActivity tab = openTab();
        tab.titleBar.iconView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(CombineComposeMsgActivity.class.getName()));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.TabConversationFilterConnected") // the engine keeps its account
    public void connectedFilterShowsGroupChatsAndItsButtonPicksRecipients() throws Exception {
        // the app started with an activated IM account
        server = QXinStandIn.start();
        server.addAccount("13800000009", "0123456789abcdef");
        QXinStandIn.saveAccount("13800000009", 1009L, "0123456789abcdef");
        TabConversationListActivity tab = openTab();
        assertTrue(QXinStandIn.await(() -> server.isOnline("13800000009") && MicroMsgEngine.getInstance().isReady(), 8000));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened
        }

        tab.titleBar.performClick();
        ViewGroup items = menu();
        assertEquals(View.VISIBLE, items.getChildAt(1).getVisibility());
        items.getChildAt(2).performClick();
        assertEquals(tab.getString(2131166452), tab.titleBar.getText().toString());
        assertEquals(4, tab.filter.getPageSize());
        // While group chats show, the title button picks the recipients of a new group chat.
        tab.titleBar.iconView.performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipientsBatchActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("EXTRA_LIST_TYPE", 0));

        // Picking it again returns to all conversations; there the button offers new message or group chat.
        tab.titleBar.performClick();
        menu().getChildAt(2).performClick();
        assertEquals(7, tab.filter.getPageSize());
        assertEquals(2, waitRows(tab, 2));
        tab.titleBar.iconView.performClick();
        menu().getChildAt(1).performClick();
        pick = shadowOf(app).getNextStartedActivity();
        assertEquals(RecipientsBatchActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("EXTRA_LIST_TYPE", 0));
    }
}
