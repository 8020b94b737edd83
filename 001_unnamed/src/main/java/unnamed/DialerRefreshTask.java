/*
 * Runnable that has UiUtil update the soft input state for the dial activity when it runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class DialerRefreshTask implements Runnable {

	final TabDialActivity activity;

	public DialerRefreshTask(final TabDialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UiUtil.updateSoftInput(activity);
	}

}
