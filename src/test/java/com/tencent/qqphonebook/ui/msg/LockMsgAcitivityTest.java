package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqphonebook.testing.SmsServiceShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MessageItem;

/** Lock a message from its bubble's menu: the locked-messages screen lists it; unlock it again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.LockMsgAcitivityTest")
public class LockMsgAcitivityTest {

    @Test
    public void lockFromBubbleThenListedAndUnlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000003");
        ContentResolver cr = app.getContentResolver();
        ListView list = compose.listPresenter.getListView();

        assertEquals("lock message", longPressAndPick(list, "hello", 0));
        assertEquals(1, locked(cr, "hello"));

        // The templates screen's first row opens the locked messages; they show there.
        CloudSmsCategorySelectActivity categories = Robolectric.buildActivity(CloudSmsCategorySelectActivity.class,
                new Intent(app, CloudSmsCategorySelectActivity.class)).setup().get();
        shadowOf(categories.getListView()).performItemClick(0);
        Intent open = shadowOf(categories).getNextStartedActivityForResult().intent;
        LockMsgAcitivity lockedScreen = Robolectric.buildActivity(LockMsgAcitivity.class, open).setup().get();
        ListView lockedList = lockedScreen.getListView();
        for (long end = System.currentTimeMillis() + 8000; lockedList.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        assertEquals(View.VISIBLE, lockedList.getVisibility());
        assertEquals(1, lockedList.getAdapter().getCount());
        assertEquals("hello", ((MessageItem) lockedList.getAdapter().getItem(0)).getBody());

        // Back in the conversation the same bubble's menu now unlocks it.
        assertEquals("unlock message", longPressAndPick(list, "hello", 1));
        assertEquals(0, locked(cr, "hello"));
    }

    /** Long-presses the bubble of {@code body} once it shows {@code locked}, picks the menu's one entry; returns its title. */
    private static String longPressAndPick(ListView list, String body, int locked) throws Exception {
        View child = null;
        for (int i = 0; i < 500 && child == null; i++) {
            idle(10);
            list.layout(0, 0, 480, 800);
            for (int c = 0; c < list.getChildCount(); c++) {
                Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + c);
                if (item instanceof MessageItem && body.equals(((MessageItem) item).getBody())
                        && ((MessageItem) item).getLocked() == locked) {
                    child = list.getChildAt(c);
                }
            }
        }
        assertNotNull(child);
        list.showContextMenuForChild(child);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = String.valueOf(menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        idle(50);
        return title;
    }

    private static int locked(ContentResolver cr, String body) {
        try (Cursor c = cr.query(Uri.parse("content://sms"), new String[] { "locked" }, "body=?", new String[] { body }, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
