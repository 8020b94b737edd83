package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The messages tab lists the threads of the SMS store, newest first, with their unread and draft state. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons (conversation cache, IM engine) start fresh, as in a new process.
@Config(instrumentedPackages = "sandbox.TabConversationListTest")
public class TabConversationListTest {

    static void sms(ContentResolver cr, String folder, String address, String body, long date, int read) {
        ContentValues v = new ContentValues();
        v.put("address", address);
        v.put("body", body);
        v.put("date", date);
        v.put("read", read);
        cr.insert(Uri.parse("content://sms/" + folder), v);
    }

    @Test
    public void messagesTabListsThreadsWithUnreadAndDraft() throws Exception {
        PhoneProviders.install();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        long now = System.currentTimeMillis();
        sms(cr, "inbox", "13800000001", "hello from one", now - 60000, 1);
        sms(cr, "inbox", "13800000002", "first unread", now - 30000, 0);
        sms(cr, "inbox", "13800000002", "second unread", now - 20000, 0);
        sms(cr, "draft", "13800000003", "draft text", now - 10000, 1);

        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        ListAdapter adapter = null;
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
            adapter = tab.listView.getAdapter();
            if (adapter != null && adapter.getCount() - tab.listView.getHeaderViewsCount() - tab.listView.getFooterViewsCount() >= 3) break;
        }
        List<String> rows = new ArrayList<>();
        for (int i = tab.listView.getHeaderViewsCount(); i < adapter.getCount() - tab.listView.getFooterViewsCount(); i++) {
            View row = adapter.getView(i, null, tab.listView);
            rows.add(texts(row));
        }
        // Newest first; the unread count shows on the thread with unread messages only; the draft is the last row text.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("[13800000003]") && rows.get(0).endsWith("[draft text]"));
        assertTrue(rows.get(1), rows.get(1).startsWith("[13800000002][2]") && rows.get(1).endsWith("[second unread]"));
        assertTrue(rows.get(2), rows.get(2).startsWith("[13800000001][") && rows.get(2).endsWith("[hello from one]"));
        // a thread's date: today's message shows its time of day
        assertTrue(rows.get(2), rows.get(2).contains(DateFormat.format("kk:mm", now - 60000) + "]"));
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
