/*
 * Clears the at-flag on the listener's activity and is posted when the group list changes.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

class GroupRefreshRunnable implements Runnable {

    @Override
    public void run() {
        CombineComposeMsgActivity.setAtFlag(listener.activity, false);
    }

    final CombineComposeGroupListener listener;

    GroupRefreshRunnable(CombineComposeGroupListener groupeventlistener) {
        listener = groupeventlistener;
    }
}
