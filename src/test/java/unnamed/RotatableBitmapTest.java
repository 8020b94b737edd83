package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A 100 x 50 picture keeps its size unturned, stands 50 x 100 turned a quarter, and its matrix fills that box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RotatableBitmapTest {

    @Test
    public void quarterTurnSwapsTheSides() {
        RotatableBitmap picture = new RotatableBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        assertEquals(100, picture.getRotatedWidth());
        assertEquals(50, picture.getRotatedHeight());
        picture.setRotation(90);
        assertEquals(50, picture.getRotatedWidth());
        assertEquals(100, picture.getRotatedHeight());
        RectF box = new RectF(0, 0, 100, 50);
        picture.getRotationMatrix().mapRect(box);
        assertEquals(0f, box.left, 0.01f);
        assertEquals(0f, box.top, 0.01f);
        assertEquals(50f, box.right, 0.01f);
        assertEquals(100f, box.bottom, 0.01f);
    }
}
