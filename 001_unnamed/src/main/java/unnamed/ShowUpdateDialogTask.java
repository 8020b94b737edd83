/*
 * Records the update time, then shows the update dialog with the full package size as its message
 * and two button texts. It unlocks before showing and locks after; the click and cancel listeners
 * release the lock again.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class ShowUpdateDialogTask implements Runnable {
    final PhoneBookActivity activity;

    public ShowUpdateDialogTask(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateManager.getInstance().recordUpdateTime();
        DialogUtil.setDialogLocked(false);
        DialogUtil.showButtonDialog(this.activity, this.activity.getString(2131166162), UpdateManager.getInstance().getFullPackSize(), this.activity.getString(2131166259), this.activity.getString(2131167517), null, new ShowUpdateDialogClickListener(this), new UpdateDialogCancelListener(this), true);
        DialogUtil.setDialogLocked(true);
    }
}
