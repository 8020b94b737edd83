package com.google.zxing.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.qqphonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** The QR scanner: a camera frame holding a QR code is decoded and its text shown in TextActivity. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannedTextOpensTextActivity() throws Exception {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity screen = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) screen.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // an NV21 preview frame; the decoder turns it a quarter and crops it to the framing rect
        Camera camera = ReflectionHelpers.getField(screen.getCameraManager(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        Rect crop = screen.getCameraManager().getFramingRectInPreview();
        int side = Math.min(crop.width(), crop.height());
        BitMatrix qr = new QRCodeWriter().encode("Hello scanner 42", BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // frame pixel (x, y) is pixel (height - 1 - y, x) of the turned frame
                int col = height - 1 - y - crop.left;
                int row = x - crop.top;
                boolean black = col >= 0 && row >= 0 && col < qr.getWidth() && row < qr.getHeight() && qr.get(col, row);
                frame[x + y * width] = (byte) (black ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);

        Intent started = null;
        for (long end = System.currentTimeMillis() + 8000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(screen).getNextStartedActivity();
        }
        controller.pause();
        assertNotNull(started);
        assertEquals(TextActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Hello scanner 42", started.getStringExtra("text"));
    }

    /** The preview keeps focusing: a finished focus asks the camera for the next one two seconds later. */
    @Test
    public void finishedFocusRefocusesAfterTwoSeconds() throws Exception {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity screen = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) screen.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Camera camera = ReflectionHelpers.getField(screen.getCameraManager(), "camera");
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        Thread.sleep(1000);
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        for (long end = System.currentTimeMillis() + 8000; !shadowOf(camera).hasRequestedAutoFocus() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        controller.pause();
    }
}
