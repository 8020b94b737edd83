package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.contact.ContactInsertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The compose screen's attach menu, item 2: the contact picked in the chooser goes into the input box as a card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeAttachContactTest")
public class ComposeAttachContactTest {

    @Test
    public void pickedContactsCardGoesIntoTheInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000021");
        ContactRows.freshCache();
        ContactRows.insert("李四", "13700000003");

        ShadowActivity.IntentForResult pick = ComposeAttachTest.attach(compose, 2);
        assertEquals(ContactInsertActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(102, pick.requestCode);
        final ContactInsertActivity chooser = Robolectric.buildActivity(ContactInsertActivity.class, pick.intent).setup().get();
        final ListView list = chooser.getListView();
        ContactRows.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.name)).getText().toString());
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        ShadowActivity chosen = shadowOf(chooser);
        shadowOf(compose).receiveResult(pick.intent, chosen.getResultCode(), chosen.getResultIntent());

        // the card: the name, then each number under its type's label (a mobile number is order 101)
        assertEquals(app.getString(R.string.detail_name) + ":李四\n"
                + app.getResources().getStringArray(R.array.email_type_array)[1] + ":13700000003",
                ((EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());
    }
}
