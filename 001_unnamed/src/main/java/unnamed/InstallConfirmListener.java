/*
 * Dialog click handler that, for the negative button only, passes the activity and the two flags
 * given at construction to ToolManageActivity.onInstallConfirmed; every other button does nothing
 * here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;

public class InstallConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Stored only to be forwarded unchanged; onInstallConfirmed decides what the flags mean.
     */
    final ToolManageActivity activity;
    final boolean firstFlag;
    final boolean secondFlag;

    public InstallConfirmListener(ToolManageActivity activity, boolean firstFlag, boolean secondFlag) {
        this.activity = activity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The policy dialog's negative button is "uninstall" (ToolManageActivity.confirmAction);
        // the positive one, "cancel", only closes it.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            ToolManageActivity.onInstallConfirmed(activity, firstFlag, secondFlag);
        }
    }
}
