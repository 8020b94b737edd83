/*
 * On any click in the exit-confirm dialog, releases the dialog lock, clears the activity's
 * background-running flag, runs the app exit step and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {
    final ExitConfirmTask task;

    ExitConfirmClickListener(ExitConfirmTask exitConfirmTask) {
        this.task = exitConfirmTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtil.setDialogLocked(false);
        PhoneBookActivity.setBackgroundRunning(this.task.activity, false);
        PhoneBookActivity.exitApp(this.task.activity);
        this.task.activity.finish();
    }
}
