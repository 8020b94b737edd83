/*
 * Supplies the resource ids for a help screen: setResourceIds fills the base class's title and
 * description id arrays and its title id.
 */
package com.tencent.qqphonebook.component.customcall.ui;

import com.tencent.qqphonebook.ui.setting.HelpBaseActivity;

public class CustomCallHelpActivity extends HelpBaseActivity {
	private int[] firstIconIds = { 2131165877, 2131165879 };

	private int[] secondIconIds = { 2131165878, 2131165880 };

	@Override
	public void setResourceIds() {
		titleIds = firstIconIds;
		descriptionIds = secondIconIds;
		titleResId = 2131165876;
	}
}
