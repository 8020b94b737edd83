package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickListener;
import unnamed.ListHandler;

/**
 * A ListView with a header and a footer. It also shows an empty view.
 */

public abstract class BaseListView extends BaseView implements AdapterView.OnItemClickListener {
	/** A list view. */
	public ListView listView;
	/** The list view's adapter. */
	public BaseAdapter adapter;
	/** A list of data in the adapter. */
	public List dataList = new ArrayList();
	/** A handler for this view. */
	protected Handler handler = new ListHandler(this);
	/** Whether we should reload data next time. */
	protected boolean reloadData = true;
	/** An empty view. */
	protected LinearLayout emptyLayout;
	/** The title text of an empty view. */
	protected TextView titleView;
	/** The subtitle text of an empty view. */
	protected TextView subtitleView;
	/**
	 * Set in initView from createHeaderView; null means no header is added.
	 */
	protected View headerView;
	
	/**
	 * Set in initView from createFooterView; null means no footer is added.
	 */
	protected View footerView;

	/** The layout mode returned by getMode(). */
	private int mode = 0;
	
	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseListView(Context context) {
		super(context);
	}
	
	public abstract View createHeaderView();
	public abstract View createFooterView();
	public abstract void configureViews();
	public abstract int getMode();
	public abstract BaseAdapter createAdapter();
	
	@Override
	public void initView() {
		View view = LayoutInflater.from(context).inflate(
				2130903131, null);
		addView(view, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// The layout's list must be a PinnedHeaderListView, or this cast fails.
		listView = (PinnedHeaderListView) view.findViewById(2131689927);
		
		// Mode 0 shows a title and a subtitle in the empty view; mode 1 uses a different title
		// view and no subtitle. Any other mode leaves the empty-view fields null, so the
		// empty-view methods do nothing.
		mode = getMode();
		if (mode == 0) {
			emptyLayout = (LinearLayout) view.findViewById(2131689918);
			titleView = (TextView) view.findViewById(2131689925);
			subtitleView = (TextView) view.findViewById(2131689926);
			view.findViewById(2131689919).setVisibility(View.GONE);
			view.findViewById(2131689924).setVisibility(View.VISIBLE);
		} else if (mode == 1) {
			emptyLayout = (LinearLayout) view.findViewById(2131689918);
			titleView = (TextView) view.findViewById(2131689922);
			subtitleView = null;
			view.findViewById(2131689919).setVisibility(View.VISIBLE);
			view.findViewById(2131689924).setVisibility(View.GONE);
		}
		
		listView.setOnItemClickListener(this);

		// A subclass may have set dataList to null before initView runs.
		if (dataList == null) {
			dataList = new ArrayList();
		}

		// Created before the header and footer because subclasses may build those from the
		// adapter.
		adapter = createAdapter();
		
		headerView = createHeaderView();
		footerView = createFooterView();		
		// Headers and footers are added before setAdapter, because older ListView versions reject
		// addHeaderView after the adapter is set.
		if (headerView != null) {
			listView.addHeaderView(headerView);
		}
		if (footerView != null) {
			listView.addFooterView(footerView);
		}
		listView.setAdapter(adapter);
		
		View button = view.findViewById(2131689921);
		button.setOnClickListener(new ClickListener(this));
	}
	
	/**
	 * Does nothing by default.
	 * 
	 * @param index    The index.
	 */
	public void onIndexChanged(int index) {
	}
	
	/**
	 * Hides the empty view.
	 */
	public void hideEmptyView() {
		if (emptyLayout == null) return;
		emptyLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows the empty view.
	 * 
	 * @param messageResource    The message that will be displayed by the view.
	 */
	public void showEmptyMessage(int messageResource) {
		// Does nothing when getMode returned neither 0 nor 1.
		if (emptyLayout == null) return;
		titleView.setText(messageResource);
		// In mode 0 the subtitle is given the same text as the title.
		if (subtitleView != null) subtitleView.setText(messageResource);
		// Visibility is only changed when the view is not already on screen.
		if (!emptyLayout.isShown()) {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the view's adapter.
	 * 
	 * @return the view's adapter.
	 */
	public BaseAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Sets the view's adapter.
	 * 
	 * @param adapter the view's adapter.
	 */
	public void setAdapter(BaseAdapter adapter) {
		// Also rebinds the list view, so header and footer rows wrap the new adapter.
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	/**
	 * Returns the view's data list.
	 * 
	 * @return the view's data list.
	 */
	public List getDataList() {
		return dataList;
	}

	/**
	 * Sets the view's data list.
	 * 
	 * @param data the view's data list.
	 */
	public void setDataList(List data) {
		this.dataList = data;
	}

	/**
	 * Returns the view's ListView.
	 * 
	 * @return A ListView.
	 */
	public ListView getListView() {
		return listView;
	}

	/**
	 * Sets the view's ListView.
	 * 
	 * @param newList the view's new ListView.
	 */
	public void setListView(PinnedHeaderListView newList) {
		// Only the field is replaced; the new list is not added to the layout or given the
		// adapter.
		this.listView = newList;
	}

	public void setReloadData(boolean reloadData) {
		this.reloadData = reloadData;
	}
}
