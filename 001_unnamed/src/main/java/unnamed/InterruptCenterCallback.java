/*
 * Report callback for the interrupt center that ignores the result and refreshes whichever view
 * the activity currently shows.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;

/**
 * 刷新当前页面的回调
 */
public class InterruptCenterCallback implements ReportListener {

	final InterruptCenterActivity activity;

	public InterruptCenterCallback(InterruptCenterActivity a) {
		activity = a;
	}

	public void onResult(Object data) {
		activity.getCurrentView().refresh();
	}

}
