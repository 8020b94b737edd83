/*
 * Confirm handler for the log dialog that acts only on the positive button. pendingAction 0
 * deletes the row at selectedPosition, which is recorded by the long-click listener. pendingAction
 * 1 clears all logs, resets both sync time values to 0, sets result 1 and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.sync.LogActivity;

public class LogClearConfirmListener implements DialogInterface.OnClickListener {

    final LogActivity activity;

    public LogClearConfirmListener(LogActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                LogAdapter adapter = (LogAdapter) activity.logList.getAdapter();
                if (activity.pendingAction == 0) {
                    adapter.removeItemAt(activity.selectedPosition);
                } else if (activity.pendingAction == 1) {
                    adapter.clearItems();
                    ConfigManager.getInstance().getSyncConfig().putLong("sync_time_type_qq", 0L);
                    ConfigManager.getInstance().getSyncConfig().putLong("sync_time_type_phone", 0L);

                    activity.setResult(1);
                    activity.finish();
                }

                // Runs for any pendingAction, after either removal path.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
