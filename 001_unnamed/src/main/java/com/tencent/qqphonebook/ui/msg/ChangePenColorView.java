/*
 * Custom ImageView that stands for one entry of a fixed color list and can draw a pen image over
 * itself. The constructor turns the first XML attribute's resource value into an index in
 * colorResIds. onDraw loads and scales the pen bitmap once, then draws it only while showBitmap is
 * true.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarevio.tool.Define;

public class ChangePenColorView extends ImageView implements Define {
    int[] colorResIds;
    Bitmap penBitmap;
    /**
     * Index into colorResIds. It stays 0 when no entry matches or the attribute lookup throws.
     */
    int selectedIndex;
    boolean showBitmap;

    public ChangePenColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.selectedIndex = 0;
        this.showBitmap = false;
        this.colorResIds = new int[]{2131427526, 2131427527, 2131427528, 2131427529, 2131427530, 2131427531};
        this.penBitmap = null;
        try {
            // The first attribute's resource value selects which color entry this view represents
            int i = attrs.getAttributeResourceValue(0, 0);
            // Every entry is checked, so if a value occurred twice the last matching index would
            // win.
            for (int j = 0; j < this.colorResIds.length; j++)
                if (i == this.colorResIds[j])
                    this.selectedIndex = j;
            return;
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int i;
        int j;
        try {
            super.onDraw(canvas);
            i = getLayoutParams().width;
            j = getLayoutParams().height;
            // The bitmap is decoded and scaled only on the first draw, to the layout params size
            // at that moment. Later size changes reuse the cached bitmap.
            if (this.penBitmap == null) {
                this.penBitmap = BitmapFactory.decodeResource(getResources(), 2130838093);
                this.penBitmap = Bitmap.createScaledBitmap(this.penBitmap, i, j, true);
            }
            if (this.showBitmap)
                canvas.drawBitmap(this.penBitmap, 0.0F, 0.0F, null);
            return;
        } catch (Exception e) {
        }
    }
}
