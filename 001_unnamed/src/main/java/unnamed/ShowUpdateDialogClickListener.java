/*
 * Handles clicks on the update dialog. Every click releases the dialog lock, and only the negative
 * button also runs the app exit step; the positive button does nothing more here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

class ShowUpdateDialogClickListener implements DialogInterface.OnClickListener {
    final ShowUpdateDialogTask task;

    ShowUpdateDialogClickListener(ShowUpdateDialogTask showUpdateDialogTask) {
        this.task = showUpdateDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtil.setDialogLocked(false);
        if (DialogInterface.BUTTON_NEGATIVE == which) {
            PhoneBookActivity.exitApp(this.task.activity);
        }
    }
}
