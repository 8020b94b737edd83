package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConfig;

/** Attaching a photo: the gallery pick is shown, turned a quarter, and handed back to compose. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    @Test
    public void pickedPhotoIsShownRotatedAndReturned() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "beach.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // the compose screen's attach menu opens the preview in gallery mode (type 1, request 10)
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent(app, PhotoPreviewActivity.class).putExtra("type", 1)).setup().get();
        ShadowActivity screen = shadowOf(preview);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(10, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView image = preview.findViewById(R.id.imagePreview);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        turnRightAndAwaitWidth(preview, image, 30);

        preview.findViewById(R.id.pic_bye).performClick();
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        Intent result = screen.getResultIntent();
        assertEquals(Uri.fromFile(photo), result.getData());
        assertNotNull(result.getParcelableExtra("rotate_temp_uri"));
    }

    @Test
    public void shownPhotoStillDrawsAfterLeavingAndReturning() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

        // view-only mode (type 1000) with the photo handed over in the "data" extra
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent(app, PhotoPreviewActivity.class).putExtra("type", 1000).putExtra("data", photo))
                .setup().pause().stop().restart().start().resume().get();
        ImageView image = preview.findViewById(R.id.imagePreview);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertFalse(shown.isRecycled());
        image.draw(new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void shownPhotoTurnedAndConfirmedIsHandedBack() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

        // view-only mode (type 1000) with the photo in the "data" extra: turned a quarter, then confirmed
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent(app, PhotoPreviewActivity.class).putExtra("type", 1000).putExtra("data", photo)).setup().get();
        ImageView image = preview.findViewById(R.id.imagePreview);
        turnRightAndAwaitWidth(preview, image, 30);

        preview.findViewById(R.id.pic_bye).performClick();
        assertNotNull(shadowOf(preview).getResultIntent().getParcelableExtra("rotate_temp_uri"));
    }

    @Test
    public void cameraResultWithoutUriOrTitleDoesNotCrash() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        // camera mode (type 2, request 11) on a device whose camera names its file in the title extra
        AppConfig.useExtraTitleFile = true;
        try {
            PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                    new Intent(app, PhotoPreviewActivity.class).putExtra("type", 2)).setup().get();
            ShadowActivity screen = shadowOf(preview);
            ShadowActivity.IntentForResult capture = screen.getNextStartedActivityForResult();
            assertEquals(11, capture.requestCode);

            screen.receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        } finally {
            AppConfig.useExtraTitleFile = false;
        }
    }

    /** Turns the photo a quarter right and waits for the turned picture to be shown. */
    private static void turnRightAndAwaitWidth(PhotoPreviewActivity preview, ImageView image, int width) throws Exception {
        preview.findViewById(R.id.rotateRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (long end = System.currentTimeMillis() + 8000; ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != width && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(width, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
