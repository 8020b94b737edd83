package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;
import android.view.Menu;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;

import java.util.List;

import unnamed.ActionPopupMenuItem;
import unnamed.PageViewFactory;

/**
 * Single-page settings screen with no tabs. It is built from the customize views and offers the
 * help menu.
 */
public class FilterCommonSettingActivity extends BaseNavigationActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(2131165674);
		((BaseView) views.get(0)).refresh();
	}
	
	@Override
	public int getDefaultTabIndex() {
		return 0;
	}
	
	@Override
	public List createViews() {
		return PageViewFactory.getCustomizeViews(this);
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
		// Adds help item 99 only once, so repeated menu creation does not duplicate it.
		HelpActivity.addHelpMenuItem(menu);
		return true;
	}

	@Override
	public boolean onActionItemSelected(ActionPopupMenuItem item) {
		// Only item id 99 launches help, with index 0. Other items are consumed without action.
		HelpActivity.startHelp(item, this);
		return true;
	}

	/** No info bar on this settings screen. */
	@Override
	public int getInfoBarLayoutId() {
		return 0;
	}
}
