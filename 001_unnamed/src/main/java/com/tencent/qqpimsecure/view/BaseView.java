/*
 * Base LinearLayout for screens that keeps its context and a LayoutInflater. Subclasses must build
 * their content in initView, fill the options menu in prepareMenu and respond to Action ids in
 * handleAction. onRefresh, onPause and onResume are empty hooks to override.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqpimsecure.ui.activity.BaseUIActivity;

import unnamed.Action;

/**
 * A base view with a context, an inflater and menu handling.
 */

public abstract class BaseView extends LinearLayout {
	/** The view 's context . */
	public Context context;
	/** The view 's inflater. */
	protected LayoutInflater inflater;
	/** The view 's touch listener. */
	protected View.OnTouchListener touchListener;
	
	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	public BaseView(Context context) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	public abstract void initView();
	
	public abstract boolean prepareMenu(Menu menu);
	public abstract boolean handleAction(Action action);
	
	public void onRefresh() {
	}
	
	public void onPause() {
	}
	
	public void onResume() {
	}
	
	/**
	 * Only stores the listener in touchListener without calling super, so the platform's touch
	 * dispatch never receives it.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener l) {
		touchListener = l;
	}
	/**
	 * The cast assumes the view was created with a BaseUIActivity context; any other context
	 * throws ClassCastException.
	 */
	public BaseUIActivity getBaseActivity() {
		return (BaseUIActivity) context;
	}
}
