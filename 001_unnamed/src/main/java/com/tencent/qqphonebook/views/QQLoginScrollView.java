package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.AppContext;
import unnamed.DrawableFactory;
import unnamed.FeatureFlags;
import unnamed.GradientStops;

/**
 * Scroll view that draws a solid background on its first layout and swaps in a stretched gradient
 * once its height differs from that first layout.
 */
public class QQLoginScrollView extends ScrollView
{
    private Drawable gradientDrawable = null;
    private Drawable solidDrawable = null;

    private boolean backgroundApplied = false;
    private int gradientOrientation;

    public QQLoginScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        solidDrawable = DrawableFactory.createSolidDrawable();
        backgroundApplied  = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        int orien = AppContext.context.getResources().getConfiguration().orientation;

        // The first layout in each orientation records the solid drawable's bounds as the
        // reference height, and later layouts compare against it.
        if (backgroundApplied && gradientOrientation == orien)
        {
            Rect r2 = new Rect(l, t, r, b);
            Rect r1 = solidDrawable.getBounds();

            if (r1.height() == r2.height())
            {
                setBackgroundDrawable(solidDrawable);
            }
            else
            {
                // The gradient is built only once and keeps its first bounds, so a later height
                // change reuses the same drawable.
                if (gradientDrawable == null)
                {
                    int height = r1.bottom - r1.top;
                    int total = b - t;

                    // The reference height is what the stop positions were designed for, and the
                    // current height is the target.
                    GradientStops gs = QQLoginScrollView.createGradientStops(
                            DrawableFactory.gradientColors,
                            DrawableFactory.gradientPositions,
                            height, total);
                    if (gs == null)
                    {
                        setBackgroundDrawable(solidDrawable);
                        return;
                    }
                    gradientDrawable = DrawableFactory
                            .createGradientDrawable(gs.colors, gs.positions);
                    gradientDrawable.setBounds(l, t, r, b);
                }
                setBackgroundDrawable(gradientDrawable);
            }
        }
        else
        {
            // Rotation clears the earlier state, so the bounds are captured again for the new
            // orientation.
            solidDrawable.setBounds(l, t, r, b);

            setBackgroundDrawable(solidDrawable);

            backgroundApplied = true;
            gradientOrientation = orien;
        }


    }

    /**
     * Builds gradient stops for a target height from the stops of the standard
     * height, interpolating the color of the last stop.
     * 
     * @param colors
     *            a color array
     * @param positions
     *            relative sizes of the color bands
     * @param height
     *            the standard height
     * @param h
     *            the target height
     * @return the stops, or null if the input is invalid
     */
    public static GradientStops createGradientStops(int colors[], float[] positions,
            int height, int h)
    {
        // At least two colors are needed, because the last stop blends one color toward the next.
        if(colors == null || colors.length < 2)
        {
            return null;
        }

        if (h <= 0 || height <= 0)
        {
            return null;
        }
        // consume bands until the covered height is used up
        int ok = 0;
        int step = 0;
        // Only the part that fits within the reference height is walked. For example, with height
        // 100, positions {0.3, 0.5, 0.2} and h 60, the steps are 30 and then 50, leaving ok=2 and
        // remaining=-20.
        int remaining = h > height ? height : h;
        // Zero heights are rejected above, so this loop runs at least once and ok is at least 1.
        while (remaining > 0)
        {
            step = (int) (height * positions[ok]);
            remaining -= step;
            ok++;
        }
        // Positions are rescaled so that bands keep their absolute pixel size at the target
        // height.
        float scale = 1f * height / h;

        GradientStops res = new GradientStops();
        res.colors = new int[ok + 1];
        res.positions = new float[ok + 1];
        for (int i = 0; i < ok; i++)
        {
            res.colors[i] = colors[i];
            res.positions[i] = positions[i] * scale;
        }
        // The final stop is pinned to the end of the drawable.
        res.positions[ok] = 1f;
        // share (in 1/256) of the last consumed band that lies within the covered height
        int fraction = (remaining + step << 8) / step;
        int r0 = (colors[ok - 1] & 0x00ff0000) >> 16;
        int g0 = (colors[ok - 1] & 0x0000ff00) >> 8;
        int b0 = (colors[ok - 1] & 0x000000ff);
        // With this flag set, the blend target becomes the last consumed color itself instead of
        // the next color. The result is also written one slot earlier, leaving the final slot at
        // 0.
        if(FeatureFlags.reverseGradient)
            -- ok;
        int r1 = (colors[ok] & 0x00ff0000) >> 16;
        int g1 = (colors[ok] & 0x0000ff00) >> 8;
        int b1 = (colors[ok] & 0x000000ff);
        // This is a linear blend per channel in 1/256 steps. For example, r0=0, r1=200 and
        // fraction 128 give 100.
        int rf = r0 + ((r1 - r0) * fraction >> 8);
        int gf = g0 + ((g1 - g0) * fraction >> 8);
        int bf = b0 + ((b1 - b0) * fraction >> 8);
        // Alpha is forced opaque, so any alpha in the source colors is dropped.
        res.colors[ok] = 0xff000000 | rf << 16 | gf << 8 | bf;
        return res;
    }
}
