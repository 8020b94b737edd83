package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Turning a point about a centre on a circle (a = b = 1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeometryUtilTest {

    @Test
    public void quarterTurnAboutACentreOffTheDiagonal() {
        // 2 to the right of the centre (1, 2); a quarter turn puts it 2 below the centre
        PointF point = new PointF(3f, 2f);
        GeometryUtil.rotatePointInEllipse(point, 1f, 2f, 1f, 1f, 90f);
        assertEquals(1f, point.x, 0.001f);
        assertEquals(4f, point.y, 0.001f);
    }
}
