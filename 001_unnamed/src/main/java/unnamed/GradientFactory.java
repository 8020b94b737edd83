/*
 * Builds MultiStopGradientDrawable objects from matching arrays of colors and stop positions, with
 * a default four-stop set whose last two stops share one color.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class GradientFactory {
    public static int[] defaultColors = {-6699799, -3088917, -1, -1};
    public static float[] defaultPositions = {0.00f, 0.30f, 0.60f, 1.00f};

    public static Drawable createDefault() {
        return create(defaultColors, defaultPositions);
    }

    public static Drawable create(int[] colors, float[] positions) {
        return new MultiStopGradientDrawable(colors, positions);
    }
}
