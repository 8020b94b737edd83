package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.SmsServiceShadow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import BELNONOR.ImageBackground;
import standin.images.ImageServer;

import unnamed.BackgroundManager;
import unnamed.BackgroundRecord;
import unnamed.RecordDao;

/** A background the server names on its image host: the screen fetches its thumbnail, a tap fetches the picture, the preview uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.SmsBackgroundDownloadTest")
public class SmsBackgroundDownloadTest {

    @Test
    public void backgroundFromTheImageHostIsDownloadedThenUsed() throws Exception {
        ImageServer images = new ImageServer(0);
        images.start();
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The thumbnail (size 4) and the full picture at each screen scale.
            for (int size = 1; size <= 4; size++) {
                images.put("/bg/sea_" + size + ".jpg", jpeg.toByteArray());
            }
            Application app = RuntimeEnvironment.getApplication();
            // A card is in, with room for the pictures.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
            CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000006");
            openBackgrounds(compose).finish();
            // The server's cloud command names a new background on the image host.
            String url = images.getUrl() + "/bg/sea_$EImageSize.jpg";
            List<ImageBackground> fromCloud = new ArrayList<>();
            fromCloud.add(new ImageBackground("Sea", url, 0));
            BackgroundManager.getInstance().saveNewBackgrounds(fromCloud);

            // Opening the screen again fetches its thumbnail; a tap (confirmed off Wi-Fi) fetches the picture.
            SmsBackgroundSettingActivity setting = openBackgrounds(compose);
            for (int i = 0; i < 750 && (position(setting, url) < 0 || !images.requested().contains("/bg/sea_4.jpg")); i++) {
                idle(20);
            }
            assertTrue(images.requested().contains("/bg/sea_4.jpg"));
            // The downloaded thumbnail keeps the name the server gave.
            assertEquals("Sea", RecordDao.getInstance().query(url).getName());
            click(setting, url);
            ShadowDialog.getLatestDialog().findViewById(2131427380).performClick();
            BackgroundRecord sea = (BackgroundRecord) SmsBackgroundSettingActivity.getBackgroundList(setting).get(position(setting, url));
            for (long end = System.currentTimeMillis() + 8000; sea.getThumbPath() == null && System.currentTimeMillis() < end; ) {
                idle(20);
            }
            assertTrue(new File(sea.getThumbPath()).exists());

            // Now on the card, a tap previews it and the preview's confirm uses it.
            click(setting, url);
            ShadowActivity.IntentForResult preview = shadowOf(setting).getNextStartedActivityForResult();
            SmsBackgroundPreviewActivity confirm = Robolectric.buildActivity(SmsBackgroundPreviewActivity.class, preview.intent).setup().get();
            confirm.findViewById(R.id.public_head_title_middle_text).performClick();
            assertEquals(sea.getThumbPath(), BackgroundManager.getInstance().getCurrentBackgroundPath());
            CombineComposeMsgActivity reopened = Robolectric.buildActivity(CombineComposeMsgActivity.class, compose.getIntent()).setup().get();
            assertTrue(reopened.listPresenter.getListView().getBackground() instanceof BitmapDrawable);
        } finally {
            images.stop();
        }
    }

    /** The conversation's menu, its background entry: the background screen, loaded. */
    private static SmsBackgroundSettingActivity openBackgrounds(CombineComposeMsgActivity compose) throws Exception {
        compose.findViewById(R.id.msg_context_menu).performClick();
        shadowOf(compose).clickMenuItem(R.id.sms_background);
        SmsBackgroundSettingActivity setting = Robolectric.buildActivity(SmsBackgroundSettingActivity.class,
                shadowOf(compose).getNextStartedActivity()).setup().get();
        for (long end = System.currentTimeMillis() + 8000; !gridShown(setting) && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        return setting;
    }

    private static int position(SmsBackgroundSettingActivity setting, String url) {
        List list = SmsBackgroundSettingActivity.getBackgroundList(setting);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (url.equals(((BackgroundRecord) list.get(i)).getPicUrl())) {
                return i;
            }
        }
        return -1;
    }

    private static void click(SmsBackgroundSettingActivity setting, String url) throws Exception {
        idle(20);
        GridView page = (GridView) SmsBackgroundSettingActivity.getGridView(setting).gridViews.get(0);
        int at = position(setting, url);
        page.performItemClick(page.getAdapter().getView(at, null, page), at, at);
    }

    /** The grid's first page shows the screen's list. */
    static boolean gridShown(SmsBackgroundSettingActivity setting) {
        List pages = SmsBackgroundSettingActivity.getGridView(setting).gridViews;
        return !pages.isEmpty() && ((GridView) pages.get(0)).getAdapter() != null && ((GridView) pages.get(0)).getAdapter().getCount() > 1;
    }
}
