package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ConversationInfo;
import unnamed.DialogUtil;
import unnamed.SystemMsgDao;

/** The system messages' row of the messages tab opens the system messages screen: it lists the app's system messages (newest at the bottom) and marks them read. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the app's singletons start fresh, as in a new process.
@Config(instrumentedPackages = "sandbox.SystemMsgActivityTest")
public class SystemMsgActivityTest {

    private static void insert(String address, String content, long seconds) {
        ConversationInfo msg = new ConversationInfo();
        msg.setAddress(address);
        msg.setMsgType(1);
        msg.setStatus(0);
        msg.setData(seconds);
        msg.setMsgContent(content);
        SystemMsgDao.getInstance().insertMessage(msg);
    }

    @Test
    public void listsAndMarksRead() throws Exception {
        PhoneProviders.install();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today
        long now = System.currentTimeMillis() / 1000;
        insert("13800000021", "first notice", now - 3600);
        insert("13800000022", "second notice", now - 60);
        // The system messages' thread in the messages tab: the one of the company account "-10002".
        Application app = RuntimeEnvironment.getApplication();
        TabConversationListTest.sms(app.getContentResolver(), "inbox", "-10002", "second notice", (now - 60) * 1000, 0);

        // launcher -> messages tab -> tap the system messages' row
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        for (long end = System.currentTimeMillis() + 8000; tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount() && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }
        ListAdapter rows = tab.listView.getAdapter();
        tab.listView.performItemClick(rows.getView(first, null, tab.listView), first, rows.getItemId(first));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemMsgActivity.class.getName(), open.getComponent().getClassName());

        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SystemMsgActivity.getAdapter(screen).getCount());
        View row = SystemMsgActivity.getAdapter(screen).getView(1, null, screen.getListView());
        assertEquals("13800000022", ((TextView) row.findViewById(R.id.cv_time)).getText().toString());
        assertEquals(DateFormat.format("kk:mm", (now - 60) * 1000).toString(), ((TextView) row.findViewById(R.id.cv_desc)).getText().toString());
        // Opening the screen marks them read in the store.
        List stored = SystemMsgDao.getInstance().queryMessages(null);
        for (Object o : stored) {
            assertEquals(1, ((ConversationInfo) o).getStatus());
        }

        // "clear all", confirmed, empties the store and closes the screen
        shadowOf(screen).clickMenuItem(1);
        DialogUtil.currentDialog().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SystemMsgDao.getInstance().queryMessages(null).size());
        assertTrue(screen.isFinishing());
    }
}
