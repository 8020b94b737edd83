package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqphonebook.testing.SmsServiceShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MessageItem;

/** Delete one message from its bubble's menu: after the confirm dialog the SMS store no longer holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeDeleteMsgTest")
public class ComposeDeleteMsgTest {

    @Test
    public void deleteFromBubbleMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000005");
        ListView list = compose.listPresenter.getListView();
        assertEquals(1, count(app, "hello"));

        View child = null;
        for (int i = 0; i < 500 && child == null; i++) {
            idle(10);
            list.layout(0, 0, 480, 800);
            for (int c = 0; c < list.getChildCount(); c++) {
                Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + c);
                if (item instanceof MessageItem && "hello".equals(((MessageItem) item).getBody())) {
                    child = list.getChildAt(c);
                }
            }
        }
        assertNotNull(child);
        list.showContextMenuForChild(child);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("delete", String.valueOf(menu.getListView().getAdapter().getItem(1)));
        shadowOf(menu).clickOnItem(1);
        idle(20);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (long end = System.currentTimeMillis() + 8000; count(app, "hello") != 0 && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        assertEquals(0, count(app, "hello"));
        assertEquals(app.getString(0x7f070447), ShadowToast.getTextOfLatestToast());
    }

    private static int count(Application app, String body) {
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[] { "_id" }, "body=?", new String[] { body }, null)) {
            return c.getCount();
        }
    }
}
