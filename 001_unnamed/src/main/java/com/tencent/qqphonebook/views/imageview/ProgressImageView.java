package com.tencent.qqphonebook.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ItemActionBinder;

/**
 * The progress icon of a swipe action layout. Like ScrollContacTextView, its redraws go through
 * the row's ItemActionBinder once one is set, since the layout is drawn by the binder.
 */
public class ProgressImageView extends ImageView {
    private ItemActionBinder dialHandler;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDialHandler(ItemActionBinder handler) {
        dialHandler = handler;
    }

    @Override
    public void invalidate() {
        if (dialHandler != null) {
            dialHandler.invalidateContent();
        } else {
            super.invalidate();
        }
    }
}
