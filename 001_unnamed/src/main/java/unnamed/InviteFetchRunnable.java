/*
 * Handles the invite on the UI handler for the connected path of InviteCheckTask, passing the
 * checked phone and sent count with false.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

class InviteFetchRunnable implements Runnable {

    @Override
    public void run() {
        CombineComposeMsgActivity.handleInvite(task.activity, phone, count, false);
    }

    final InviteCheckTask task;
    final String phone;
    final int count;

    InviteFetchRunnable(InviteCheckTask checktask, String phone, int count) {
        this.task = checktask;
        this.phone = phone;
        this.count = count;
    }
}
