package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

/** The messages tab's title drops down the filter menu; its title button starts a new message. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.TabConversationFilterTest")
public class TabConversationFilterTest {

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
        for (int i = 0; i < 60; i++) {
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
    public void titleButtonOffersNewMessageOffline() throws Exception {
        TabConversationListActivity tab = openTab();
        tab.titleBar.iconView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(CombineComposeMsgActivity.class.getName()));
    }
}
