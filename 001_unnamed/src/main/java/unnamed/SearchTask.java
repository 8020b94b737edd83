/*
 * Background runnable that runs a new company search for the text in the search box and reports to
 * the activity handler: code 2 with the UserListResult on success, code 1 otherwise. Each outcome
 * also records a success or failure report event. A non-zero result code is passed to
 * handleErrorCode after the failure message is sent.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.company.CompanySearchActivity;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 执行企业搜索，把结果发给界面
 */

public class SearchTask implements Runnable {
	final CompanySearchActivity activity;

	public SearchTask(CompanySearchActivity companySearchActivity) {
		this.activity = companySearchActivity;
	}

	@Override
	public void run() {
		String s = CompanySearchActivity.getSearchEdit(activity).getText().toString();
		AtomicReference atomicreference = new AtomicReference();
		// A new search passes -1 in the sequence slot and offset 0, and passes 0x32 (50) where
		// LoadMoreTask passes its page size of 30.
		int i = EnterpriseSmsManager.getInstance().sendSmsExtended(
				CompanySearchActivity.getCompanyId(activity),
				CompanySearchActivity.getUserId(activity),
				CompanySearchActivity.getSessionKey(activity), -1, 0, 0x32, s,
				atomicreference);
		if (i == 0) {
			UserListResult userListResult = (UserListResult) atomicreference
					.get();
			/*
			 * 单独取 userlist到 result中，做个非空校验
			 */
			if (userListResult != null) {
				ReportSettings.getInstance().recordEvent(10232, ReportKey.Company_Search_Succ, 1, (new Date()).getTime(), false);
				Message messageflag = CompanySearchActivity.getHandler(activity)
						.obtainMessage(0x00000002);
				messageflag.obj = userListResult;
				CompanySearchActivity.getHandler(activity).sendMessage(messageflag);
			} else {
				ReportSettings.getInstance().recordEvent(10233, ReportKey.Company_Search_Failed, 1, (new Date()).getTime(), false);
				Message messageflag = CompanySearchActivity.getHandler(activity)
						.obtainMessage(0x00000001);// 失败标识
				CompanySearchActivity.getHandler(activity).sendMessage(messageflag);
			}
		} else {
			ReportSettings.getInstance().recordEvent(10233, ReportKey.Company_Search_Failed, 1, (new Date()).getTime(), false);
			Message messageflag = CompanySearchActivity.getHandler(activity)
					.obtainMessage(0x00000001);// 失败标识
			CompanySearchActivity.getHandler(activity).sendMessage(messageflag);
			CompanySearchActivity.handleErrorCode(activity,i);
		}
	}
}
