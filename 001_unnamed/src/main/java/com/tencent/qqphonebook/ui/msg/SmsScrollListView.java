/*
 * A message list that can add hidden placeholder header and footer views and keep its newest rows
 * in view at the bottom. While PinchZoomHelper reports zoom enabled, the list takes the gesture
 * when a second finger goes down and records the finger distance at that moment; other code reads
 * and resets that state through the accessors.
 */
package com.tencent.qqphonebook.ui.msg;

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

public class SmsScrollListView extends ScrollListView{
	
	Context context = null;
	private View headerView = null;
	private View footerView = null;
	
	public SmsScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Adds hidden placeholder views as header and footer and keeps the list anchored to the bottom.
	 */
	public void clampScrollOffset(){
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.sms_header, null, false);
		addHeaderView(headerView);
		// headerView is reassigned to the inner v_sms_empty view, so getHeaderView returns that
		// view, not the inflated root added to the list; footerView is handled the same way.
		headerView = headerView.findViewById(R.id.v_sms_empty);
		headerView.setVisibility(View.GONE);
		
		footerView = inflater.inflate(R.layout.sms_header, null, false);
		addFooterView(footerView);
		footerView = footerView.findViewById(R.id.v_sms_empty);
		footerView.setVisibility(View.GONE);
		
		// Together these keep the list stacked at the bottom and scroll it to the last row
		// whenever items change.
		setStackFromBottom(true);
		setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	}
	
	public View getHeaderView(){
		return headerView;
	}
	
	public View getFooterView(){
		return footerView;
	}
	
	private boolean inZoom;
	private float initDist;
	
	/**
	 * While zooming is enabled, a second pointer going down is intercepted to start a pinch.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With zoom enabled, a second pointer going down leaves result true, so the list takes the
		// gesture from its children; any other action clears inZoom and lets the parent decide.
		boolean result = true;
		if (!PinchZoomHelper.getInstance().isZoomEnabled()) {
			result = super.onInterceptTouchEvent(ev);
		} else {
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_DOWN:
				inZoom = true;
				initDist = PinchZoomHelper.getInstance().getFingerDistance(ev);
				break;
			default:
				inZoom = false;
				result = super.onInterceptTouchEvent(ev);
				break;
			}
		}
		return result;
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
	public void onLayout(boolean isChanged, int left, int top, int right,
			int bottom) {
		super.onLayout(isChanged, left, top, right, bottom);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

}
