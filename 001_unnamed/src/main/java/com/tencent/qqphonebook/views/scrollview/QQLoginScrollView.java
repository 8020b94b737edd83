/*
 * Paints a ScrollView background with a vertical gradient and keeps it matching when the view's
 * height changes. The first layout, and any layout after an orientation change, sets the default
 * gradient to the view's bounds and records that height. Later layouts reuse it when the height
 * matches. Otherwise they use a gradient rebuilt by buildGradient for the new height, which is
 * created on the first mismatch and kept for later ones.
 */
package com.tencent.qqphonebook.views.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.ArrayPair;
import unnamed.GradientFactory;

public class QQLoginScrollView extends ScrollView {

    private int           lastOrientation;
    private Drawable      gradientBackground = null;
    private Drawable      baseBackground     = null;
    private boolean       laidOut            = false;

    public QQLoginScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        baseBackground = GradientFactory.createDefault();
        laidOut = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int orientation = AppContext.context.getResources().
            getConfiguration().orientation;

        // Reading the orientation from the application context lets a rotation reset the reference
        // height.
        if (!laidOut || lastOrientation != orientation) {
            baseBackground.setBounds(l, t, r, b);
            setBackgroundDrawable(baseBackground);

            laidOut = true;
            lastOrientation = orientation;
            return;
        }

        Rect rect = new Rect(l, t, r, b);
        if (baseBackground.getBounds().height() == rect.height()) {
            setBackgroundDrawable(baseBackground);
        } else {
            if (gradientBackground == null) {
                Rect bounds = baseBackground.getBounds();
                int baseHeight = bounds.bottom - bounds.top;
                ArrayPair pair = buildGradient(GradientFactory.defaultColors,
                        GradientFactory.defaultPositions, baseHeight, b - t);
                // When buildGradient returns null, the current background is left unchanged.
                if (pair == null) {
                    return;
                }
                gradientBackground = GradientFactory.create(pair.ints,
                        pair.floats);
                gradientBackground.setBounds(l, t, r, b);
            }
            setBackgroundDrawable(gradientBackground);
        }
    }

    /**
     * Returns null when there are fewer than two colors or height is not positive. Otherwise it keeps
     * the stops that fit within the reference height and rescales their positions to the new
     * height.
     */
    public static ArrayPair buildGradient(int[] colors, float[] positions,
        int baseHeight, int height) {

        ArrayPair pair = null;
        if (colors != null && colors.length >= 2 && height > 0) {
            int i = 0;
            int sectionHeight = 0;
            // rest starts at the smaller of the two heights. The loop subtracts each stop's
            // section height, baseHeight * positions[i], until rest is no longer positive, so i
            // ends as the number of sections used. Example: with baseHeight 1000, height 600 and
            // positions 0.4 and 0.4, rest goes 600, 200, -200 and i ends at 2.
            int rest = height > baseHeight ? baseHeight : height;
            for (i = 0; rest > 0; i++) {
                sectionHeight = (int) (baseHeight * positions[i]); 
                rest -= sectionHeight;
            }
            
            pair = new ArrayPair();
            pair.ints = new int[i+1];
            pair.floats = new float[i+1];
            // Positions are scaled by baseHeight / height and the last stop is pinned at 1.0; in
            // the example the first two both become about 0.667.
            float rate = baseHeight * 1.0f / height;
            for (int j = 0; j < i; j++) {
                pair.ints[j] = colors[j];
                pair.floats[j] = positions[j] * rate;
            }
            pair.floats[i] = 1.0f;
            
            // This is the fraction, in 256ths, of the last section that still fits: (400 - 200) *
            // 256 / 400 = 128, half way, so the last color is the midpoint of colors[1] and
            // colors[2]. When the flag is set, i drops by one, so colors[i-1] is blended with
            // itself and written one slot earlier.
            rate = ((sectionHeight + rest) << 8) / sectionHeight;
            int r0 = (colors[i-1] & 0x00FF0000) >> 16;
            int g0 = (colors[i-1] & 0x0000FF00) >> 8;
            int b0 = (colors[i-1] & 0x000000FF);
            if (AppConfig.useLastGradientColor) {
                i--;
            }
            int r1 = (colors[i] & 0x00FF0000) >> 16;
            int g1 = (colors[i] & 0x0000FF00) >> 8;
            int b1 = (colors[i] & 0x000000FF);
            int r = r0 + (((r1-r0) * (int)rate) >> 8);
            int g = g0 + (((g1-g0) * (int)rate) >> 8);
            int b = b0 + (((b1-b0) * (int)rate) >> 8);
            // Alpha is forced to fully opaque.
            pair.ints[i] = 0xFF000000|(r<<16)|(g<<8)|b;
        }

        return pair;
    }
}
