/*
 * Random-number and point-rotation helpers built on Math.random and the standard sine and cosine.
 */
package unnamed;

import android.graphics.PointF;

public class GeometryUtil {

    /**
     * Returns a value in [from, to) when from < to, since Math.random stays below 1 and the cast
     * truncates. from == to gives from.
     */
    public static int randomInt(final int from, final int to) {

        return (int) (Math.random() * (to - from)) + from;
    }

    public static float randomFloat(final float from, final float to) {

        return (float) (Math.random() * (to - from)) + from;
    }

    /**
     * Divides the offsets from (x0, y0) by a and b, rotates them by angle degrees, and adds the
     * centre back, writing the result into point. Example: a = 2, b = 1, point (x0 + 2, y0) and
     * angle 90 give (x0, y0 + 1).
     */
    public static void rotatePointInEllipse(final PointF point, final float x0, final float y0,
        final float a, final float b, final float angle) {

        final float f = 1.0f / (a * b);
        final float angleRadius = (float) Math.toRadians(angle);
        final float sinAngle = (float) Math.sin(angleRadius);
        final float cosAngle = (float) Math.cos(angleRadius);
        final float arg_x = f * b * (point.x - x0);
        final float arg_y = f * a * (point.y - y0);
        point.x = arg_x * cosAngle - arg_y * sinAngle + x0;
        point.y = arg_y * cosAngle + arg_x * sinAngle + y0;
    }

    public static void rotatePointWithYCenter(final PointF point, final float x0, final float y0, final float a,
        final float b, final float angle) {

        final float f = 1.0f / (a * b);
        final float angleRadius = (float) Math.toRadians(angle);
        final float sinAngle = (float) Math.sin(angleRadius);
        final float cosAngle = (float) Math.cos(angleRadius);
        final float arg_x = f * b * (point.x - x0);
        final float arg_y = f * a * (point.y - y0);
        point.x = arg_x * cosAngle - arg_y * sinAngle + x0;
        // Same transform as rotatePointInEllipse.
        point.y = arg_y * cosAngle + arg_x * sinAngle + y0;
    }

}
