/*
 * Shows the activity's progress dialog with a resource message and no title; PostCheckTask posts
 * it before starting the download.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

class ShowProgressRunnable implements Runnable {
    final PostCheckTask task;

    ShowProgressRunnable(PostCheckTask postCheckTask) {
        this.task = postCheckTask;
    }

    @Override
    public void run() {
        PhoneBookActivity.callShowProgress(this.task.activity, null, this.task.activity.getString(2131167527), true, false);
    }
}
