/*
 * Clear-log button handler that sets pendingAction to 1 before showing the confirm dialog, so the
 * confirm handler clears everything.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.sync.LogActivity;

public class LogClearClickListener implements View.OnClickListener {

    final LogActivity activity;

    public LogClearClickListener(LogActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.pendingAction = 1;
        LogActivity.showDialog(activity, "你确定要清空日志吗？");
    }

}
