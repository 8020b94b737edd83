package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A picture shared from another app reaches the recipient picker as an MMS to send. */
@RunWith(RobolectricTestRunner.class)
public class ShareByMMsIntentAcitivityTest {

    @Test
    public void sharedPictureOpensTheRecipientPickerWithIt() {
        PhoneProviders.install();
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
    }
}
