/*
 * Routes BaseListView's accessors through a UIAdapter. getAdapter reads the inherited adapter
 * field, and getDataList returns the adapter's items rather than the dataList field, so a subclass
 * must create a UIAdapter or these casts throw. handleAction returns false by default.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.Action;
import unnamed.UIAdapter;

/**
 * A list view whose adapter is a UIAdapter.
 */

public abstract class BaseUIListView extends BaseListView {
	
	public BaseAdapter getAdapter() {
		return (BaseAdapter) getUIAdapter();
	}
	
	public List getDataList () {
		return getUIAdapter().getItems();
	}
	
	public UIAdapter getUIAdapter() {
		return (UIAdapter) super.getAdapter();
	}
	
	public BaseUIListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseUIListView(Context context) {
		super(context);
	}

	public boolean handleAction(Action action) {
		return false;
	}

}
