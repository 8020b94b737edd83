/*
 * Posted to the UI thread when group creation finds no conversation. It dismisses the progress
 * dialog if there is one and shows a fixed short toast.
 */
package unnamed;

import android.widget.Toast;

class CreateGroupFailRunnable implements Runnable {

    @Override
    public void run() {
        if (task.activity.progressDialog != null) {
            task.activity.progressDialog.dismiss();
        }
        ToastUtils.showToastWithDuration("\u521B\u5EFA\u7FA4\u5931\u8D25", Toast.LENGTH_SHORT);
    }

    final CombineComposeCreateGroupTask task;

    CreateGroupFailRunnable(CombineComposeCreateGroupTask task) {
        this.task = task;
    }
}
