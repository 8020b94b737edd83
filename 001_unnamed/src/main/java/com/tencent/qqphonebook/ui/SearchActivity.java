/*
 * Provides a base list screen with a search box: typing updates a clear button and an abstract
 * search-state callback, and can schedule a SearchTask on a shared Timer after a 500 ms delay.
 * Subclasses call initSearchViews before searching and implement onSearchStateChanged.
 */
package com.tencent.qqphonebook.ui;

import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.SearchTask;
import unnamed.SearchCallback;

public abstract class SearchActivity extends BaseListActivity implements
		TextWatcher, View.OnClickListener {

	protected Timer searchTimer;

	public EditText searchEdit = null;
	private View cleanButton = null;
	/**
	 * 搜索文字大小
	 */
	public int searchTextSize = 14;

	/**
	 * 初始化搜索区域
	 */
	protected void initSearchViews() {
		float value = getResources().getDisplayMetrics().density;
		// Example: density 2.0 or 1.5 gives 14, 1.0 gives 13, and 0.75 gives 11.
		if (value >= 1.5F) {
			searchTextSize = 14;
		} else if (value >= 1) {
			searchTextSize = 13;
		} else {
			searchTextSize = 11;
		}
		searchEdit = (EditText) findViewById(R.id.edit_search);
		searchEdit.addTextChangedListener(this);
		cleanButton = findViewById(R.id.btn_clean_search);
		cleanButton.setOnClickListener(this);
		cleanButton.setVisibility(View.GONE);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * 搜索
	 */
	public void performSearch(Handler handler, SearchCallback callback) {
		// The Timer is created lazily on the first search and is reused by later ones.
		if (searchTimer == null) {
			searchTimer = new Timer();
		}
		// Whitespace-only text counts as empty, so the clear button is hidden and the state is
		// reported as not running.
		if (searchEdit.getText().toString().trim().length() < 1) {
			setCleanButtonVisible(false);
			onSearchStateChanged(false);
		} else {
			setCleanButtonVisible(true);
			onSearchStateChanged(true);
		}
		// With a null callback only the button and state are updated, and no task is scheduled.
		if (callback != null)
			searchTimer.schedule(new SearchTask(this, callback, handler), 500);
	}

	public abstract void onSearchStateChanged(boolean running);

	protected void setCleanButtonVisible(boolean visible) {
		if (visible) {
			cleanButton.setVisibility(View.VISIBLE);
		} else {
			cleanButton.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_clean_search:
			// Clearing the text fires this activity's TextWatcher callbacks.
			searchEdit.setText("");
			break;
		}
	}
}
