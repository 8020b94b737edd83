/*
 * Lets the user pick a font scale from 0.5 to 1.5 by touching or dragging to the left of the
 * sample text's right edge. The text's top margin follows the finger, and its size follows the
 * scale. Touch, click and the static refresh all go through applyScale, which turns the shared
 * scale and topMargin fields into a text size and a margin. Every conversion between position and
 * scale uses the track height read at the first layout.
 */
package com.tencent.qqphonebook.ui.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;
import unnamed.FontMarkUpdater;
import unnamed.TouchAreaExpander;

public class FontMarkView extends RelativeLayout implements View.OnClickListener {
    
    /**
     * Current font scale: 1.0 maps to the middle of the track, 1.5 to its top and 0.5 to its
     * bottom.
     */
    float scale;
    
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Set to true by every touch or click update; nothing in this class clears it.
     */
    boolean scaleChanged;
    
    public boolean isScaleChanged() {
        return scaleChanged;
    }

    int topMargin;
    int padding;
    int trackHeight;
    int snapTolerance;
    
    TextView scaleText;
    public TextView resetText;

    public FontMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public FontMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FontMarkView(Context context) {
        super(context);
        initView();
    }
    
    private void initView() {
        inflate(getContext(), 
                R.layout.font_mark_view, 
                this);
        padding = ActivityLauncher.dpToPx(getContext(), 30.0f);
        scaleText = (TextView) findViewById(R.id.scale_text);
        initListeners();
    }
    
    private void initListeners() {
        findViewById(R.id.scale_line)
                .setOnClickListener(this);
        
        resetText = (TextView) findViewById(R.id.reset_text);
        resetText.setOnClickListener(this);
        View parent = (View) resetText.getParent();
        // Posted to the parent's message queue, so it runs later on the UI thread rather than
        // inside this call.
        parent.post(new TouchAreaExpander(this, parent));
    }
    
    @SuppressLint("ClickableViewAccessibility") 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches to the right of the sample text go to normal handling; all others are consumed
        // here, including ACTION_UP.
        if ((int)event.getX() > scaleText.getRight()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            // Centres the text on the finger, then clamps the offset to 0..trackHeight and snaps
            // it to the middle when it is within 1.5 snapTolerance of it. Example: trackHeight 450
            // gives snapTolerance 10, so an offset of 230 lies within 15 of 225 and snaps there,
            // giving scale 1.0; an offset of 90 gives 1.5 - 0.2 = 1.3.
            int ndpadding = (int) event.getY() 
                    - scaleText.getHeight() / 2;
            
            if (ndpadding < 0) {
                ndpadding = 0;
            }
            if (ndpadding > trackHeight) {
                ndpadding = trackHeight;
            }
            if (Math.abs(ndpadding - trackHeight * 0.5)
                    < snapTolerance * 1.5) {
                ndpadding = (int) (trackHeight * 0.5);
            }
                
            topMargin = ndpadding;
            scale = positionToScale(ndpadding);
            applyScale();
            scaleChanged = true;
        }
        return true;
    }
    
    private float positionToScale(int ndpadding) {
        return 1.5f - ndpadding * 1.0f / trackHeight;
    }
    
    private int scaleToPosition(float myScale) {
        return (int) ((1.5 - myScale) * trackHeight);
    }
    
    private void applyScale() {
        // Base size 20 times the scale, so a scale of 1.3 gives 26.
        float scaleTextSize = 20.0f;
        scaleTextSize *= scale;
        scaleText.setTextSize(scaleTextSize);
        LayoutParams params = (LayoutParams) scaleText.getLayoutParams();
        params.topMargin = topMargin;
        scaleText.setLayoutParams(params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only while trackHeight is still 0, so a track measured at zero height is read again
        // on the next layout.
        if (trackHeight == 0) {
            trackHeight = this.findViewById(R.id.scale_list).getHeight();
            snapTolerance = (int) (1.0 * trackHeight / 45);
            // A scale set before layout is turned into a position here, once the track height is
            // known.
            topMargin = scaleToPosition(scale);
            scaleText.post(new FontMarkUpdater(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.scale_line:
        case R.id.reset_text:
            scale = 1.0f;
            topMargin = scaleToPosition(scale);
            applyScale();
            scaleChanged = true;
            break;
        }
    }
    
    public static void refresh(FontMarkView fontMarkView) {
        fontMarkView.applyScale();
    }
    
}
