package com.tencent.qqphonebook.views.imageview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ItemActionBinder;
import unnamed.ProgressTicker;

/**
 * The progress icon of a swipe action layout. While visible it steps through frames 0 to
 * progressMax (the image level), one step each 200 ms via ProgressTicker. Like
 * ScrollContacTextView, its redraws go through the row's ItemActionBinder once one is set, since
 * the layout is drawn by the binder.
 */
public class ProgressImageView extends ImageView {
    public int progressStep;
    public int progressMax = 3;
    private ItemActionBinder dialHandler;
    private Handler handler;
    private Runnable ticker;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        ticker = new ProgressTicker(this);
    }

    public void setScrollDialHandler(ItemActionBinder handler) {
        dialHandler = handler;
    }

    /** Shows the current step and, while visible, schedules the next one. */
    public static void updateProgress(ProgressImageView view) {
        view.setImageLevel(view.progressStep);
        view.handler.removeCallbacks(view.ticker);
        if (view.getVisibility() == VISIBLE) {
            view.handler.postDelayed(view.ticker, 200);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The constructor of ImageView may call this before the fields are set.
        if (handler != null) {
            progressStep = 0;
            updateProgress(this);
        }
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
