/*
 * A ProgressBar that adds no behaviour of its own: both its constructor and onDraw hand straight
 * to the framework class.
 */
package com.tencent.qqphonebook.views.qhprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class InitProgressBar extends ProgressBar {

    public InitProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
