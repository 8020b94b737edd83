/*
 * Fills the view's width with copies of a dashed-line bitmap placed side by side along the top
 * edge, decoding the bitmap on the first draw and reusing it afterwards.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqphonebook.R;

public class RepeatdashedLineview extends View {
    private Bitmap tileBitmap;

    public RepeatdashedLineview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tileBitmap == null) {
            tileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_90_dashed_line);
        }
        int bitmapWidth = tileBitmap.getWidth();
        int viewWidth = this.getWidth();

        // One tile more than fit whole, so the last one is clipped: width 100, tile 30 gives 130 /
        // 30 = 4.
        int number = (viewWidth + tileBitmap.getWidth()) / tileBitmap.getWidth();
        for (int i = 0; i < number; i++) {
            canvas.drawBitmap(tileBitmap, i*bitmapWidth, 0, null);
        }
    }
}
