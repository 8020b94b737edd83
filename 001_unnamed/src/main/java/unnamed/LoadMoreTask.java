/*
 * Background runnable that fetches the next page of the current company search and posts it to the
 * activity handler. It reads the keyword, sequence number and offset from the result already
 * shown, so a shown result must exist before it runs. Success posts code 9 with the page. A null
 * page or a non-zero result code posts 10, and a non-zero code also goes to handleErrorCode.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanySearchActivity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 动态加载更多发送Sms
 */

public class LoadMoreTask implements Runnable {
	final CompanySearchActivity activity;

	public LoadMoreTask(CompanySearchActivity companySearchActivity) {
		this.activity = companySearchActivity;
	}

	@Override
	public void run() {
		String keyword = CompanySearchActivity.getAdapter(activity).getResult().getKeyword();
		int seqNo = CompanySearchActivity.getAdapter(activity).getResult().getSeqNo();
		// The offset is the number of users already loaded, for example 50 loaded users gives
		// offset 50, so the server continues after them.
		int offset = CompanySearchActivity.getAdapter(activity).getResult().getUsers()
				.size();
		AtomicReference atomicreference = new AtomicReference();
		// The sequence number from the shown result lets the handler reject this page if a newer
		// search has replaced it.
		int resultCode = EnterpriseSmsManager.getInstance().sendSmsExtended(
				CompanySearchActivity.getCompanyId(activity),
				CompanySearchActivity.getUserId(activity),
				CompanySearchActivity.getSessionKey(activity), seqNo, offset, 0x1e, keyword,
				atomicreference);// 是的获取更多是按照每页30条来计算
		// 展示更多
		if (resultCode == 0) {
			UserListResult userlist = (UserListResult) atomicreference.get();
			if (userlist != null) {
				Message message = CompanySearchActivity.getHandler(activity)
						.obtainMessage(9);
				message.obj = userlist;
				CompanySearchActivity.getHandler(activity).sendMessage(message);
			} else {
				Message message = CompanySearchActivity.getHandler(activity)
						.obtainMessage(10);
				CompanySearchActivity.getHandler(activity).sendMessage(message);
			}
		} else {
			Message message = CompanySearchActivity.getHandler(activity).obtainMessage(
					10);
			CompanySearchActivity.getHandler(activity).sendMessage(message);
			CompanySearchActivity.handleErrorCode(activity,resultCode);
		}
		// Cleared on every path so that a new load request can start.
		CompanySearchActivity.setRequesting(activity, false);// 保证 只请求一次
	}
}
