/*
 * Runnable that, when run, stores a fixed guide-flag property with the value "1" in the given
 * PropertyStore.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class RegisterGuideHideTask implements Runnable {
	final TabConversationListActivity activity;
	final PropertyStore guideHelper;

	public RegisterGuideHideTask(TabConversationListActivity activity, PropertyStore guideHelper) {
	     this.activity = activity;
	     this.guideHelper = guideHelper;
	}

	@Override
	public void run() {
	     this.guideHelper.saveProperty("NOT_NEED_SHOW_QXIN_REGISTER_USERGUIDE", "1");
	}
}
