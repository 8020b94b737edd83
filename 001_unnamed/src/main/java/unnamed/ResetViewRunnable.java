/*
 * Shows the restore-default toast, reloads animated smiley info through AnimateSmileyManager, and
 * refreshes the smiley panel's adapter when a panel exists.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.R;
import android.widget.Toast;

public class ResetViewRunnable implements Runnable {

    @Override
    public void run() {
        ToastUtils.showToastResWithDuration(
                R.string.msg_settings_tab_restore_default, Toast.LENGTH_SHORT);
        // Infos are reloaded before the adapter refresh so that the panel redraws from the new
        // data.
        AnimateSmileyManager.loadInfos();
        if (activity.smileyPanel != null)
            activity.smileyPanel.refreshAdapter();
    }

    final CombineComposeMsgActivity activity;

    public ResetViewRunnable(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
