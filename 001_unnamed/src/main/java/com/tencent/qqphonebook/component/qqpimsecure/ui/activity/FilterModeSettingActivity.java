package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;

import java.util.List;

import unnamed.PageViewFactory;

/**
 * Single-page filter mode screen with no tabs and no options menu.
 */
public class FilterModeSettingActivity extends BaseNavigationActivity {

	@Override
	public void onCreate(Bundle save) {
		super.onCreate(save);
		setTitleRes(2131165664);
		((BaseView) views.get(0)).refresh();
	}
	
	@Override
	public int getDefaultTabIndex() {
		return 0;
	}

	@Override
	public List createViews() {
		return PageViewFactory.getFilterModeViews(this);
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
		// Returning false suppresses the options menu entirely.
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
