/*
 * Conversation list that adds a hidden spacer row above and below its items and keeps the newest
 * entries in view. It also lets another component drive pinch zoom. When zoom is enabled, a second
 * finger touching down makes the list steal the gesture, set inZoom and record the starting finger
 * distance. Any other action seen here clears inZoom. The zoom state is shared through its getters
 * and setters, and is stored but never used for scaling in this class.
 */
package com.tencent.qqphonebook.component.abscomposemsg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.QHListView.ScrollListView;

import unnamed.PinchZoomHelper;

/**
 * 短信会话列表界面
 * 
 */
public class SmsScrollListView extends ScrollListView {
    /**
     * Kept from the constructor so that initHeaderFooter can inflate its rows later.
     */
    Context context = null;
    private View headerView = null; // 添加的头部View
    private View footerView = null; // 添加的尾部View

    // 缩放
    private boolean inZoom;
    /**
     * Finger distance captured when the second pointer touches down; it is only written by
     * onInterceptTouchEvent or setInitDist.
     */
    private float initDist;

    public SmsScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Each call adds another header and footer pair, so call it once. Until it runs, getHeaderView
     * and getFooterView return null.
     */
    public void initHeaderFooter() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // init header
        {
            View height = inflater.inflate(2130903072, null, false);
            addHeaderView(height);
            // The stored header is the inner row_height view, not the inflated root. It starts
            // GONE so it takes no space until a caller shows it through getHeaderView.
            headerView = height.findViewById(R.id.row_height);
            headerView.setVisibility(View.GONE);
        }
        // init footer
        {
            View inputHeight = inflater.inflate(2130903072, null, false);
            addFooterView(inputHeight);
            // Same layout as the header, so both spacers start with the same hidden inner row.
            footerView = inputHeight.findViewById(R.id.row_height);
            footerView.setVisibility(View.GONE);
        }

        // Stacking from the bottom together with TRANSCRIPT_MODE_ALWAYS_SCROLL keeps the latest
        // rows visible when items are added.
        setStackFromBottom(true);
        setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!PinchZoomHelper.getInstance().isZoomEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }

        // ACTION_MASK strips the pointer-index bits, so ACTION_POINTER_DOWN matches whichever
        // extra finger touched down.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                inZoom = true;
                initDist = PinchZoomHelper.getInstance().getFingerDistance(ev);
                // Returning true makes the list take the rest of the gesture. Later events skip
                // onInterceptTouchEvent, so inZoom stays true until setInZoom is called or the
                // next gesture reaches the default branch.
                return true;
            default:
                // DOWN, MOVE, UP and every other action reset the flag while the list is not
                // intercepting.
                inZoom = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public boolean isInZoom() {
        return inZoom;
    }

    public void setInZoom(boolean inZoom) {
        this.inZoom = inZoom;
    }

    public float getInitDist() {
        return initDist;
    }

    public void setInitDist(float initDist) {
        this.initDist = initDist;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
