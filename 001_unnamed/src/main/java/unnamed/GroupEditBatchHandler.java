/*
 * Ends the batch group edit screen when a completion message arrives: what 39 handles the add path
 * and what 40 the delete path. Each clears the current list selection, dismisses its own progress
 * dialog, shows a success toast for a positive count in arg1, drops the keep-screen-on flag and
 * finishes the activity; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.GroupEditBatchActivity;
import com.tencent.qqphonebook.R;

public class GroupEditBatchHandler extends Handler {
    final GroupEditBatchActivity activity;
    
    public GroupEditBatchHandler(GroupEditBatchActivity groupEditBatchActivity) {
        activity = groupEditBatchActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 39:
                SearchList list0 = activity.eventBus.getList();
                if (list0 != null) {
                    list0.clearSelection();
                }
                // Each case dismisses a different dialog, the add dialog here and the delete
                // dialog in case 40, so the message code decides which dialog closes.
                GroupEditBatchActivity.getAddProgressDialog(activity).dismiss();
                
                if(msg.arg1 > 0) {
                    ToastUtils.showToastWithDuration(activity.getString(
                            R.string.batch_group_add_success, msg.arg1),
                            Toast.LENGTH_SHORT);
                }
                
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                
                activity.finish();
                
                break;
            case 40:
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                
                SearchList list1 = activity.eventBus.getList();
                if (list1 != null) {
                    list1.clearSelection();
                }
                GroupEditBatchActivity.getDeleteProgressDialog(activity).dismiss();
                
                // As in case 39, arg1 is the number formatted into the string, e.g. 5 yields the
                // delete success text with 5; 0 skips the toast.
                if(msg.arg1 > 0) {
                    ToastUtils.showToastWithDuration(activity.getString(
                            R.string.batch_group_delete_success, msg.arg1),
                            Toast.LENGTH_SHORT);
                }
                
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                activity.finish();
                break;
        }

    }

}
