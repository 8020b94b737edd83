/*
 * Queues a progress dialog on the activity's handler, starts the download or update on the current
 * thread, then queues the dismissal, so the handler shows and hides it in that order.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class PostCheckTask implements Runnable {
    final PhoneBookActivity activity;

    public PostCheckTask(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneBookActivity.getHandler(this.activity).post(new ShowProgressRunnable(this));
        UpdateManager.getInstance().startDownloadOrUpdate();
        PhoneBookActivity.getHandler(this.activity).post(new RefreshAfterCheckRunnable(this));
    }
}
