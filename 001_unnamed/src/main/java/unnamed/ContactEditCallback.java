/*
 * Report callback that ignores the result it receives and refreshes the contact edit activity's
 * current view.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BWContactEditActivity;

/**
 * 联系人编辑页面的回调;刷新当前页面
 */
public class ContactEditCallback implements ReportListener {

	final BWContactEditActivity activity;

	public ContactEditCallback(BWContactEditActivity a) {
		activity = a;
	}

	public void onResult(Object data) {
		activity.getCurrentView().refresh();
	}
}
