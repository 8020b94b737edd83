/*
 * Gives three help image resource IDs to the inherited descriptionIds field when setResourceIds
 * runs.
 */
package com.tencent.qqphonebook.ui;

import com.tencent.qqphonebook.ui.setting.HelpBaseActivity;

public class SpringTravelCallHelpActivity extends HelpBaseActivity {

	private int[] helpImageIds = {2131165257, 2131165258, 2131165259};

	@Override
	public void setResourceIds() {
		descriptionIds = helpImageIds;
	}
}
