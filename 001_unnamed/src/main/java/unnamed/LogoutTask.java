/*
 * Runs the logout steps on the core executor. Message 101 goes to the sync settings handler only
 * after the engine, tool tab tips and focus contacts have been updated.
 */
package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

public class LogoutTask implements Runnable {
	final LogoutConfirmListener owner;
	public LogoutTask(LogoutConfirmListener owner) {
		this.owner = owner;
	}

	public void run() {
		MicroMsgEngine.getInstance().setBusy(true);
		MicroMsgEngine.getInstance().retry();
		ToolsTabTipsManager.getInstance().loadDataAsync(2);
		new FocusShortcutHelper().resetFocusContacts();
		SyncMainSettingActivity.getHandler(owner.activity)
				.sendEmptyMessage(101);
	}

}
