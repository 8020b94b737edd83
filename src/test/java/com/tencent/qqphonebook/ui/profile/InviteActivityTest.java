package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qqphonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends: by SMS through the recipient picker with the invitation text, or on a share page. */
@RunWith(RobolectricTestRunner.class)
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
}
