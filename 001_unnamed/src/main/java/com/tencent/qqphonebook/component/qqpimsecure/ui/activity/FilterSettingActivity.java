package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;

import java.util.List;

import unnamed.PageViewFactory;

/**
 * Single-page filter settings screen with no tabs.
 */
public class FilterSettingActivity extends BaseNavigationActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(2131165589);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		((BaseView) views.get(0)).refresh();
	}
	
	@Override
	public int getDefaultTabIndex() {
		return 0;
	}
	
	@Override
	public List createViews() {
		return PageViewFactory.getFilterSettingViews(this);
	}

	public int getTabCount() {
		return 0;
	}
	
	@Override
	public List createTabItems() {
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false suppresses the options menu.
		return false;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	/** No info bar on this settings screen. */
	@Override
	public int getInfoBarLayoutId() {
		return 0;
	}
}
