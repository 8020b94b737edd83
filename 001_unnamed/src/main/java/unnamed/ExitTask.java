/*
 * Clears the login state, marks friends read only while the engine is connected, then finishes the
 * activity of the confirming listener.
 */
package unnamed;

import java.util.List;

class ExitTask implements Runnable {
	final SyncExitConfirmListener owner;
	ExitTask(SyncExitConfirmListener owner) {
		this.owner = owner;
	}

	public void run() {
		AccountInfo.getInstance().clearLoginState();
		if (MicroMsgEngine.getInstance().isConnected())
		{
			FriendEngine.getInstance().markFriendsRead((List)null);
		}
		owner.activity.finish();
	}

}
