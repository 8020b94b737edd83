package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ConversationInfo;
import unnamed.DialogUtil;
import unnamed.SystemMsgDao;

/** The system messages screen lists the app's system messages (newest at the bottom) and marks them read. */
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
    public void listsAndMarksRead() {
        PhoneProviders.install();
        long now = System.currentTimeMillis() / 1000;
        insert("13800000021", "first notice", now - 3600);
        insert("13800000022", "second notice", now - 60);

        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SystemMsgActivity.getAdapter(screen).getCount());
        View row = SystemMsgActivity.getAdapter(screen).getView(1, null, screen.getListView());
        assertEquals("13800000022", ((TextView) row.findViewById(R.id.cv_time)).getText().toString());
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
