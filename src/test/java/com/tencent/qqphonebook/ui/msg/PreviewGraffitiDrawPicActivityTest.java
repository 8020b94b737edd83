package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;

import Graffiti.SingleGraffitiDraw;
import Graffiti.SingleGraffitiPath;
import Graffiti.SingleGraffitiPoint;
import Graffiti.TotalGraffitiData;

/** A received doodle's stroke data is drawn full width in the preview, which a tap closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewGraffitiDrawPicActivityTest {

    @Test
    public void strokesAreDrawnAndATapCloses() throws Exception {
        PhoneProviders.install();
        ArrayList<SingleGraffitiPoint> points = new ArrayList<SingleGraffitiPoint>();
        for (short x = 20; x <= 140; x += 20) {
            points.add(new SingleGraffitiPoint(x, (short) 50));
        }
        ArrayList<SingleGraffitiPath> paths = new ArrayList<SingleGraffitiPath>();
        paths.add(new SingleGraffitiPath((byte) 10, (byte) 0, (byte) 0, (byte) 255, points, (byte) 0));
        TotalGraffitiData doodle = new TotalGraffitiData(1L, (byte) 1, (byte) 2, (byte) 1, (byte) 1,
                new ArrayList<>(), new SingleGraffitiDraw((short) 160, (short) 100, paths));
        UniPacket packet = new UniPacket();
        packet.put("data", doodle);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            out.write(packet.encode());
        }

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewGraffitiDrawPicActivity.class)
                .putExtra("initBitmap", zipped.toByteArray());
        PreviewGraffitiDrawPicActivity preview = Robolectric.buildActivity(PreviewGraffitiDrawPicActivity.class, open).setup().get();
        ImageView image = preview.findViewById(R.id.graffiti_imageView);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = preview.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(width, shown.getWidth());
        // the blue stroke at y=50 of the 160-wide doodle, scaled to the screen
        int x = 80 * width / 160, y = 50 * width / 160;
        assertEquals(Color.BLUE, shown.getPixel(x, y) | 0xFF000000);
        assertEquals(0, Color.alpha(shown.getPixel(x, 90 * width / 160)));

        image.performClick();
        assertTrue(preview.isFinishing());
    }
}
