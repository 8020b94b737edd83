package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.mms.ContentType;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.tencent.mms.ui.MmsContainerActivity;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.PathUtil;

/** A received MMS picture opens in the viewer, which shows it and saves it to the save folder. */
@RunWith(RobolectricTestRunner.class)
public class ViewPhotoActivityTest {

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void mmsPictureShowsAndSaves() throws Exception {
        PhoneProviders.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        RetrieveConf mms = new RetrieveConf();
        mms.setFrom(new EncodedStringValue("+8613800000001"));
        mms.setDate(System.currentTimeMillis() / 1000);
        PduBody body = new PduBody();
        PduPart part = new PduPart();
        part.setContentType(ContentType.IMAGE_PNG.getBytes());
        part.setContentLocation("holiday.png".getBytes());
        part.setData(png.toByteArray());
        body.addPart(part);
        mms.setBody(body);
        Uri uri = PduPersister.getPduPersister(app).persist(mms, Uri.parse("content://mms/inbox"), true, false, null);

        MmsContainerActivity mmsScreen = Robolectric.buildActivity(MmsContainerActivity.class,
                new Intent(app, MmsContainerActivity.class).putExtra("url", ContentUris.parseId(uri))).setup().get();
        LinearLayout slides = mmsScreen.findViewById(R.id.mms_container);
        slides.getChildAt(slides.getChildCount() - 1).performClick();
        Intent open = shadowOf(mmsScreen).getNextStartedActivity();
        ViewPhotoActivity viewer = Robolectric.buildActivity(ViewPhotoActivity.class, open).setup().get();
        GalleryItemData item = (GalleryItemData) ViewPhotoActivity.getGallery(viewer).getItemAtPosition(0);
        await(() -> item.loadState == 3);
        Gallery gallery = ViewPhotoActivity.getGallery(viewer);
        gallery.layout(0, 0, 480, 800);
        ImageView picture = gallery.getSelectedView().findViewById(R.id.item_gallery_image);
        assertEquals(40, picture.getDrawable().getIntrinsicWidth());

        FrameLayout root = (FrameLayout) gallery.getParent();
        root.getChildAt(1).performClick();
        File saved = new File(PathUtil.getSaveDir() + "holiday.png");
        await(saved::exists);
        assertTrue(saved.length() > 0);
    }
}
