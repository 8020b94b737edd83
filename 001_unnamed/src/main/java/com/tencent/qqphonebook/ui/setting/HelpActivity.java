/*
 * Supplies the help screen's paired title and description string resources to HelpBaseActivity,
 * which builds one list item per description.
 */
package com.tencent.qqphonebook.ui.setting;

import com.tencent.qqphonebook.R;

public class HelpActivity extends HelpBaseActivity {

	private int[] helpTitleIds = new int[] { R.string.getting_start_quickly,
			R.string.export_caller_ring, R.string.blacklist_headimg,
			R.string.pb_backup_and_retrieve, R.string.theme_skin_setting,
			R.string.add_shortcut_in_dialer, R.string.personal_information,
			R.string.easy_call_meaning, R.string.harassing_call_meaning,
			R.string.contact_featured_and_auto_charge };
	/**
	 * Entry i here must describe entry i of helpTitleIds.
	 */
	private int[] helpDescriptionIds = new int[] {
			R.string.getting_start_quickly_desc, R.string.export_caller_ring_desc,
			R.string.blacklist_headimg_desc, R.string.pb_backup_and_retrieve_desc,
			R.string.theme_skin_setting_desc, R.string.add_shortcut_in_dialer_desc,
			R.string.personal_information_desc, R.string.easy_call_meaning_desc,
			R.string.harassing_call_meaning_desc, R.string.contact_featured_and_auto_charge_desc };

	@Override
	public void setResourceIds() {
		// HelpBaseActivity.onCreate calls this before building the list and loops over
		// descriptionIds, so titleIds must be at least as long.
		titleIds = helpTitleIds;
		descriptionIds = helpDescriptionIds;
	}
}
