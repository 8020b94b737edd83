/*
 * Dismisses the activity's progress dialog; PostCheckTask posts it after starting the download or
 * update.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

class RefreshAfterCheckRunnable implements Runnable {
    final PostCheckTask task;

    RefreshAfterCheckRunnable(PostCheckTask postCheckTask) {
        this.task = postCheckTask;
    }

    @Override
    public void run() {
        PhoneBookActivity.callDismissProgress(this.task.activity);
    }
}
