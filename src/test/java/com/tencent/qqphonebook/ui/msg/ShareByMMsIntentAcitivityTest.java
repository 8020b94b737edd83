package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A picture shared from another app reaches the recipient picker, and with the picked contact the compose screen, as an MMS to send. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the contact cache starts with the contact made here.
@Config(instrumentedPackages = "sandbox.ShareByMMsIntentAcitivityTest")
public class ShareByMMsIntentAcitivityTest {

    @Test
    public void sharedPictureOpensTheRecipientPickerWithIt() throws Exception {
        PhoneProviders.install();
        ContactRows.insert("Alice Lee", "13800000041");
        Application app = RuntimeEnvironment.getApplication();
        Uri picture = Uri.parse("content://media/external/images/media/12");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, picture)
                .setPackage(app.getPackageName());

        // the system offers the app's share entries for the picture
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(send, 0);
        boolean offered = false;
        for (ResolveInfo target : targets) {
            offered |= ShareByMMsIntentAcitivity.class.getName().equals(target.activityInfo.name);
        }
        assertTrue(offered);

        ShareByMMsIntentAcitivity share = Robolectric.buildActivity(ShareByMMsIntentAcitivity.class, send).setup().get();
        assertTrue(share.isFinishing());
        Intent pick = shadowOf(share).getNextStartedActivity();
        assertEquals(RecipientsBatchActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(picture, pick.getParcelableExtra("image_uri"));
        assertTrue(pick.getBooleanExtra("is_mms", false) && pick.getBooleanExtra("is_share", false));

        // the contact tapped and the share confirmed: the compose screen opens to it with the picture attached
        RecipientsBatchActivity picker = Robolectric.buildActivity(RecipientsBatchActivity.class, pick).setup().get();
        android.widget.ListView list = RecipientsBatchActivity.getRecipientList(picker);
        for (long end = System.currentTimeMillis() + 8000; (list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        ComposeSendTest.idle(10);
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(CombineComposeMsgActivity.class.getName(), open.getComponent().getClassName());
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        ComposeSendTest.idle(50);
        assertEquals("[13800000041]", compose.getRecipientList().toString());
        // nothing typed, yet the message can go: it carries the picture
        assertEquals("", ((android.widget.EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());
        assertTrue(compose.findViewById(R.id.send_button_sms).isEnabled());
    }

    @Test
    public void sharedTextOpensANewMessageWithIt() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
                .setPackage(app.getPackageName());
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(send, 0);
        assertEquals(1, targets.size());
        assertEquals(CombineComposeMsgActivity.class.getName(), targets.get(0).activityInfo.name);
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class,
                send.setClassName(app, targets.get(0).activityInfo.name)).setup().get();
        ComposeSendTest.idle(50);
        assertEquals("look at this", ((android.widget.EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());
        assertEquals(android.view.View.VISIBLE, compose.findViewById(R.id.recipients_header).getVisibility());
    }

    @Test
    public void sharedStyledTextOpensANewMessageWithIt() throws Exception {
        PhoneProviders.install();
        android.text.SpannableString text = new android.text.SpannableString("look at this");
        text.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 8, 12, 0);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setClassName(RuntimeEnvironment.getApplication(), CombineComposeMsgActivity.class.getName());
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, send).setup().get();
        ComposeSendTest.idle(50);
        assertEquals("look at this", ((android.widget.EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());
    }
}
