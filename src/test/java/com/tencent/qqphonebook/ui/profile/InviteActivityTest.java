package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.ComposeSendTest;
import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.ContactEngine;

/** Invite friends: by SMS through the recipient picker with the invitation text, or on a share page. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the contact cache starts fresh with this test's contacts.
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.InviteActivityTest")
public class InviteActivityTest {

    @Test
    public void smsInvitePicksRecipientsWithTheInvitationAndWeiboOpensItsSharePage() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();

        activity.findViewById(R.id.share_sms).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertTrue(pick.getComponent().getClassName().endsWith("RecipientsBatchActivity"));
        assertEquals(activity.getString(R.string.inviteMessage), pick.getStringExtra("sms_body"));
        assertTrue(pick.getBooleanExtra("extra_invite_friend", false));

        activity.findViewById(R.id.share_sina_weibo).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().endsWith("forward.jsp?bid=890"));
    }

    @Test
    public void smsInviteFromTheSettingsSendsTheInvitationToTheTickedContacts() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        ContactRows.insert("Zhang", "13800000011");
        ContactRows.insert("Li", "13800000012");
        // The app has read the contacts before the settings open.
        ContactRows.await(() -> ContactEngine.getInstance().isCacheReady() || ContactEngine.getInstance().checkCache());
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        settings.findViewById(R.id.public_title_bar_end_button).performClick();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        invite.findViewById(R.id.share_sms).performClick();
        RecipientsBatchActivity pick = Robolectric.buildActivity(RecipientsBatchActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        ListView list = pick.getListView();
        for (long end = System.currentTimeMillis() + 8000; (list.getAdapter() == null || list.getAdapter().getCount() < 2) && System.currentTimeMillis() < end; ) {
            ComposeSendTest.idle(10);
        }
        for (int i = 0; i < 2; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        }
        pick.findViewById(R.id.confirm_button).performClick();
        Intent compose = shadowOf(pick).getNextStartedActivity();
        assertEquals(CombineComposeMsgActivity.class.getName(), compose.getComponent().getClassName());
        CombineComposeMsgActivity composeScreen = Robolectric.buildActivity(CombineComposeMsgActivity.class, compose).setup().get();
        String invitation = ((EditText) composeScreen.findViewById(R.id.embedded_text_editor)).getText().toString();
        assertFalse(invitation.isEmpty());
        composeScreen.findViewById(R.id.send_button_sms).performClick();

        // The radio sends to one number at a time; each sent result lets the next go.
        Set<String> sentTo = new HashSet<String>();
        for (int n = 0; n < 2; n++) {
            ShadowSmsManager.TextMultipartParams sent = null;
            for (long end = System.currentTimeMillis() + 8000; (sent = ComposeSendTest.lastSent()) == null && System.currentTimeMillis() < end; ) {
                ComposeSendTest.idle(10);
                ComposeSendTest.runStartedServices(app);
            }
            assertEquals(invitation, String.join("", sent.getParts()));
            sentTo.add(sent.getDestinationAddress());
            shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
            sent.getSentIntents().get(sent.getSentIntents().size() - 1).send(app, Activity.RESULT_OK, null);
        }
        assertEquals(new HashSet<String>(java.util.Arrays.asList("13800000011", "13800000012")), sentTo);
    }
}
