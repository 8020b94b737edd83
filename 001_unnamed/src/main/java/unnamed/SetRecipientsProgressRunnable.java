/*
 * Posted by SetRecipientsTask when there are more than 20 items; it shows the progress dialog only
 * if the task has not finished by the time it runs, so a quick task shows no dialog.
 */
package unnamed;

import android.app.Activity;

class SetRecipientsProgressRunnable implements Runnable {
    final SetRecipientsTask task;
    final Activity activity;

    SetRecipientsProgressRunnable(SetRecipientsTask setRecipientsTask, Activity activity) {
        this.task = setRecipientsTask;
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.d("SetRecipientsTask", "onPreExecute showProgressDialog hasfinish", Boolean.valueOf(this.task.hasFinished));
        if (!this.task.hasFinished) {
            DialogUtil.showProgressDialog(this.activity, 2131166184, 2131165389);
        }
    }
}
