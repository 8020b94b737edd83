package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;

public class InstallConfirmListener implements DialogInterface.OnClickListener {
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
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ToolManageActivity.onInstallConfirmed(activity, firstFlag, secondFlag);
        }
    }
}
