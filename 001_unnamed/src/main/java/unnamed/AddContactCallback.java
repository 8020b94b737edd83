/*
 * Shows the add-success toast whenever the saver reports back, and ignores the result object it
 * receives.
 */
package unnamed;

import com.tencent.qqphonebook.R;

class AddContactCallback implements ReportListener {
	final AddBlacklistListener owner;

	AddContactCallback(AddBlacklistListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object obj) {
		ToastUtil.show(AppContext.context, R.string.mgr_add_success, true);
	}
}
