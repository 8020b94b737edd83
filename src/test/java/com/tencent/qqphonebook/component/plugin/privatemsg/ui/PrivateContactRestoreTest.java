package com.tencent.qqphonebook.component.plugin.privatemsg.ui;

import static com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateSpaceTest.first;
import static com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateSpaceTest.idle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Private contacts screen: making a number private and restoring it moves its SMS, each once. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.PrivateContactRestoreTest") // a fresh process: the private space's move is the app's singleton
public class PrivateContactRestoreTest {

    /** A number made private takes its inbox SMS into the private store once; its row's delete button brings it back once. */
    @Test
    public void contactMadePrivateThenRestoredMovesItsSmsOnce() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("address", "13700000008");
        v.put("body", "an older hello");
        v.put("date", System.currentTimeMillis() - 3600000);
        app.getContentResolver().insert(android.net.Uri.parse("content://sms/inbox"), v);
        PrivateContactActivity contacts = Robolectric.buildActivity(PrivateContactActivity.class).setup().get();
        contacts.findViewById(R.id.privateContactAdd).performClick();
        idle();
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 4, 4);
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("13700000008");
        edit.findViewById(R.id.positive_button).performClick();
        waitForMove(app, "private_sms");
        assertEquals(1, count(app, "private_sms"));
        assertEquals(0, count(app, "inbox"));

        ListView rows = first(contacts.getWindow().getDecorView(), ListView.class);
        rows.getAdapter().getView(0, null, rows).findViewById(0x7f0b0508).performClick(); // the row: edit or remove
        assertEquals(2, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        rows.getAdapter().getView(0, null, rows).findViewById(0x7f0b050a).performClick(); // the row's delete button
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        waitForMove(app, "inbox");
        assertEquals(1, count(app, "inbox"));
        assertEquals(0, count(app, "private_sms"));
    }

    /** A restore asked for while an import runs cancels the import and runs in its place. */
    @Test
    public void restoreAskedDuringAnImportRunsInItsPlace() throws Exception {
        PhoneProviders.install();
        PrivateContactActivity contacts = Robolectric.buildActivity(PrivateContactActivity.class).setup().get();
        unnamed.PrivateMsgTasks.taskType = 1; // an import is running
        unnamed.PrivateMsgTasks.idle = false;
        unnamed.PrivateMsgTasks.startRestore(contacts);
        assertEquals(0, unnamed.PrivateMsgTasks.taskType);
        for (int i = 0; i < 300 && !unnamed.PrivateMsgTasks.idle; i++) {
            idle();
            Thread.sleep(30);
        }
        assertEquals(true, unnamed.PrivateMsgTasks.idle);
    }

    /** Waits for the private space's move (import or restore) into box to end. */
    static void waitForMove(Application app, String box) throws InterruptedException {
        for (int i = 0; i < 300 && (count(app, box) == 0 || !unnamed.PrivateMsgTasks.idle); i++) {
            idle();
            Thread.sleep(30);
        }
    }

    static int count(Application app, String box) {
        android.net.Uri uri = box.equals("inbox") ? android.net.Uri.parse("content://sms/inbox")
                : com.tencent.qqphonebook.component.plugin.privatemsg.storage.PriMsgContentProvider.SMS_URI;
        try (android.database.Cursor c = app.getContentResolver().query(uri, null, "body=?", new String[] { "an older hello" }, null)) {
            return c.getCount();
        }
    }

}
