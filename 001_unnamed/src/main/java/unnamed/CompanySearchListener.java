/*
 * Send listener that reacts only while the activity reports a search pending. An added record sets
 * the activity's record-added flag, and a tick clears the adapter result and marks searching as
 * stopped.
 */
package unnamed;

import com.tencent.qqphonebook.ui.company.CompanySearchActivity;

/**
 * 发送监听
 */

public class CompanySearchListener implements SendListener {
	final CompanySearchActivity activity;

	public CompanySearchListener(CompanySearchActivity companySearchActivity) {
		this.activity = companySearchActivity;
	}

	@Override
	public void onRecordAdded(EnterpriseUserInfo user) {
		if (CompanySearchActivity.isSearchPending(activity)) {
			CompanySearchActivity.setRecordAdded(activity, true);
		}
	}

	@Override
	public void onTick() {
		if (CompanySearchActivity.isSearchPending(activity)) {
			CompanySearchActivity.getAdapter(activity).setResult(null);
			CompanySearchActivity.setSearching(activity, false);
		}
	}
}
