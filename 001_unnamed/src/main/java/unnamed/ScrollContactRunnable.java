/*
 * Wraps a layout's updateLayout call in a Runnable so that it can be posted or scheduled.
 */
package unnamed;

import com.tencent.qqphonebook.views.QHLayout.ScrollContactLinearLayout;

public class ScrollContactRunnable implements Runnable {
	final ScrollContactLinearLayout layout;

	public ScrollContactRunnable(ScrollContactLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.updateLayout();
	}

}
