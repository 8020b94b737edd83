package com.tencent.qqphonebook.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

/**
 * The "add" cell at the end of the animated smiley grid. It shows the add picture while idle and
 * the download percentage while the smiley pack downloads (state 1).
 */
public class AddSmileyView extends FrameLayout {

    private final ImageView iconView;
    private final TextView progressText;
    private int state = 0;

    public AddSmileyView(Context context) {
        super(context);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.smiley_placeholder);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        progressText.setVisibility(GONE);
        addView(progressText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 0 idle, 1 downloading. */
    public int getState() {
        return state;
    }

    /**
     * Download progress in percent: 0 to 99 shows it and marks the view downloading; 100 or a
     * negative value (finished, failed) goes back to the add picture.
     */
    public void setProgress(int progress) {
        if (progress >= 0 && progress < 100) {
            state = 1;
            progressText.setText(progress + "%");
            progressText.setVisibility(VISIBLE);
        } else {
            state = 0;
            progressText.setVisibility(GONE);
        }
    }
}
