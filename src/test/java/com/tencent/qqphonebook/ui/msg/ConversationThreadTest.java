package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A thread opened from the messages tab shows its messages as bubbles. */
@RunWith(RobolectricTestRunner.class)
public class ConversationThreadTest {

    @Test
    @Config(instrumentedPackages = "sandbox.ConversationBubbles") // fresh app singletons, as in a new process
    public void twoThreadsShowTheirTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneProviders.install();
        TabConversationListTest.sms(app.getContentResolver(), "sent", "13800000002", "from the second", System.currentTimeMillis() - 90000, 1);
        assertTrue(bubble(ComposeThread.openThread(app, "13800000001"), "hello", 1).contains("[hello]"));
        // the second thread, the tab's second row
        assertTrue(bubble(ComposeThread.openThread(app, "13800000001", 1), "from the second", 2).contains("[from the second]"));
    }

    /** The visible texts of the bubble of {@code body}, once the list shows it. */
    static String bubble(CombineComposeMsgActivity compose, String body, int type) throws Exception {
        ListView list = compose.listPresenter.getListView();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            idle(10);
            row = ComposeThread.rowOf(list, body, type);
        }
        return row == null ? "" : TabConversationListTest.texts(row);
    }
}
