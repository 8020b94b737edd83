package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.SmsServiceShadow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BackgroundManager;
import unnamed.BackgroundRecord;
import unnamed.ConfigManager;

/** The conversation's menu opens the backgrounds; the picture chosen there shows behind the messages when the conversation opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.SmsBackgroundSettingActivityTest")
public class SmsBackgroundSettingActivityTest {

    @Test
    public void chosenBackgroundShowsWhenTheConversationOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000004");
        assertNull(compose.listPresenter.getListView().getBackground());
        // A special background the server's command switched on, its picture already on the card.
        File picture = new File(BackgroundManager.PIC_URLS[0]);
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ConfigManager.getInstance().getSettings().putBoolean(BackgroundManager.PIC_URLS[0], true);

        compose.findViewById(R.id.msg_context_menu).performClick();
        shadowOf(compose).clickMenuItem(R.id.sms_background);
        Intent open = shadowOf(compose).getNextStartedActivity();
        assertEquals(SmsBackgroundSettingActivity.class.getName(), open.getComponent().getClassName());
        SmsBackgroundSettingActivity setting = Robolectric.buildActivity(SmsBackgroundSettingActivity.class, open).setup().get();
        for (long end = System.currentTimeMillis() + 8000; !gridShown(setting) && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        // Default first, then the special background.
        GridView page = (GridView) SmsBackgroundSettingActivity.getGridView(setting).gridViews.get(0);
        assertEquals(BackgroundManager.PIC_URLS[0], ((BackgroundRecord) page.getAdapter().getItem(1)).getPicUrl());
        page.performItemClick(page.getAdapter().getView(1, null, page), 1, 1);

        ShadowActivity.IntentForResult preview = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(101, preview.requestCode);
        SmsBackgroundPreviewActivity confirm = Robolectric.buildActivity(SmsBackgroundPreviewActivity.class, preview.intent).setup().get();
        confirm.findViewById(R.id.public_head_title_middle_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());

        // The conversation opened again draws the picture behind its messages.
        compose.finish();
        CombineComposeMsgActivity reopened = Robolectric.buildActivity(CombineComposeMsgActivity.class, compose.getIntent()).setup().get();
        assertTrue(reopened.listPresenter.getListView().getBackground() instanceof BitmapDrawable);
    }

    /** The grid's first page shows the screen's list. */
    static boolean gridShown(SmsBackgroundSettingActivity setting) {
        List pages = SmsBackgroundSettingActivity.getGridView(setting).gridViews;
        return !pages.isEmpty() && ((GridView) pages.get(0)).getAdapter() != null && ((GridView) pages.get(0)).getAdapter().getCount() > 1;
    }
}
