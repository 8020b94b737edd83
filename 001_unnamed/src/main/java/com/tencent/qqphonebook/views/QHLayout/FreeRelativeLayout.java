package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout measured and laid out by its owner (ItemActionBinder) while it has no parent.
 */
public class FreeRelativeLayout extends RelativeLayout {

    public FreeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void doLayout(boolean changed, int left, int top, int right, int bottom) {
        onLayout(changed, left, top, right, bottom);
    }
}
