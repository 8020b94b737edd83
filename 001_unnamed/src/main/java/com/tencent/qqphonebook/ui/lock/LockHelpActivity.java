/*
 * Supplies HelpBaseActivity with five page title ids, five page text ids and a screen title id,
 * all assigned in setResourceIds.
 */
package com.tencent.qqphonebook.ui.lock;

import com.tencent.qqphonebook.ui.setting.HelpBaseActivity;

public class LockHelpActivity extends HelpBaseActivity {
	private int[] pageTitleIds = new int[] { 2131165359,
			2131165360, 2131165361,
			2131165362, 2131165363 };
	private int[] pageTextIds = new int[] { 2131165364,
			2131165365, 2131165366,
			2131165367, 2131165368 };

	@Override
	public void setResourceIds() {
		titleIds = pageTitleIds;
		descriptionIds = pageTextIds;
		titleResId = 2131165358;
	}
}
