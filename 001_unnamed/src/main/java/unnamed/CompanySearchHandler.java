/*
 * Receives status codes from the company search background tasks and updates the search screen on
 * this handler's thread. SearchTask sends 1 on failure and 2 with a UserListResult on success.
 * LoadMoreTask sends 9 with the next page, or 10 when none came back. Most other codes show a
 * toast for one condition, and some also clear the keyword. Results go through the activity's
 * adapter, whose current result is the state that later pages extend.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.company.CompanySearchActivity;
import com.tencent.qqphonebook.R;

public class CompanySearchHandler extends Handler {
	final CompanySearchActivity activity;

	public CompanySearchHandler(CompanySearchActivity companySearchActivity) {
		this.activity = companySearchActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.tab_company_search_loading), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			break;
		case 1:// 显示搜索失败提示
			CompanySearchActivity.showFailedHint(activity);
			break;
		case 2:// 将返回内容显示出来
			// 在这个地方判断往返的值是不是空 如果是空表示没有找到合格条件的数据需要给默认显示
			UserListResult userListResult = (UserListResult) message.obj;
			// A result whose user list is present but empty counts as a failed search. Otherwise
			// the empty state is cleared and the adapter takes the new result.
			if (userListResult.getUsers() != null
					&& userListResult.getUsers().size() <= 0) {
				CompanySearchActivity.showFailedHint(activity);
			} else {
				CompanySearchActivity.setEmptyState(activity, false);
				if (message.obj != null) {
					CompanySearchActivity.getAdapter(activity).setResult(
							(UserListResult) message.obj);
				}
			}
			break;
		case 3:// 隐藏搜索失败提示
			CompanySearchActivity.hideFailedHint(activity);
			break;
		case 4:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.smsfail), Toast.LENGTH_SHORT, Gravity.CENTER);
			break;
		case 5:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.company_search_hint_exceed), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			// Codes 5 and 6 also clear the keyword after the toast.
			CompanySearchActivity.clearKeyword(activity);
			break;
		case 6:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.error_long_time_without_open),
					Toast.LENGTH_SHORT, Gravity.CENTER);
			CompanySearchActivity.clearKeyword(activity);
			break;
		case 7:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.company_search_directly_exceed),
					Toast.LENGTH_SHORT, Gravity.CENTER);
			break;
		case 8:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.company_search_non_compliance),
					Toast.LENGTH_SHORT, Gravity.CENTER);
			break;
		// 加载更多的结果
		case 9:
			// The loading flag is cleared first so that another load can start, whatever happens
			// below.
			CompanySearchActivity.setLoadingMore(activity, false);
			// 进来需要判断是否相同的请求
			UserListResult shownResult = null;

			if (CompanySearchActivity.getAdapter(activity) != null) {
				shownResult = ((CompanySearchActivity.getAdapter(activity)).getResult());
			}

			if (shownResult != null) {
				UserListResult nextPage = (UserListResult) message.obj;
				// An empty next page means everything is loaded, and the "all" toast is shown.
				if (nextPage.getUsers() != null
						&& nextPage.getUsers().size() <= 0) {
					ToastUtils.showToastAtGravity(
							activity.getString(R.string.company_search_hint_all),
							Toast.LENGTH_SHORT, Gravity.CENTER);
				} else {

					// Pages are merged only when their sequence number matches the shown result,
					// so a page from an older search is never appended to a newer one. Example:
					// shown seqNo 7 with 30 users plus a seqNo 7 page of 30 gives 60 users, while
					// a seqNo 6 page is ignored.
					boolean sameSeqNo = (shownResult.getSeqNo() == nextPage
							.getSeqNo());
					if (message.obj != null && sameSeqNo
							&& shownResult.getUsers() != null
							&& nextPage.getUsers() != null) {
						// Appends to the shown list in place, then calls setResult to refresh the
						// list view.
						shownResult.getUsers().addAll(
								nextPage.getUsers());
						CompanySearchActivity.getAdapter(activity).setResult(shownResult);
					}
				}
			}
			break;
		// 错误
		case 10:
			// Ends loading and shows the same "all" toast as an empty page does.
			CompanySearchActivity.setLoadingMore(activity, false);
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.company_search_hint_all), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			break;
		case 11:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.company_request_fail), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			break;
		case 12:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.repeat_search), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			break;
		case 13:
			// Only clears the loading flag.
			CompanySearchActivity.setLoadingMore(activity, false);
			break;
		case 100:
			ToastUtils.showToastAtGravity(
					activity.getString(R.string.search_upload_sms_failed), Toast.LENGTH_SHORT,
					Gravity.CENTER);
			break;
		default:
			break;
		}
	}
}
