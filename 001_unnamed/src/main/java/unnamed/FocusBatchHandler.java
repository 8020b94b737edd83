/*
 * Closes the batch focus screen once a message with what 16 arrives: the list selection is
 * cleared, the progress dialog dismissed, the keep-screen-on flag dropped and the activity
 * finished; any other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.FocusBatchActivity;
import com.tencent.qqphonebook.R;

public class FocusBatchHandler extends Handler {
    final FocusBatchActivity activity;
    
    public FocusBatchHandler(FocusBatchActivity focusBatchActivity) {
        activity = focusBatchActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 16:
                SearchList list = activity.eventBus.getList();
                if (list != null) {
                    list.clearSelection();
                }
                FocusBatchActivity.getProgressDialog(activity).dismiss();
                
                // arg1 is the count formatted into the success string, e.g. 3 gives a toast
                // showing 3; zero or a negative count shows no toast.
                if (msg.arg1 > 0) {
                    ToastUtils.showToastWithDuration(activity.getString(
                            R.string.batch_focus_success, msg.arg1),
                            Toast.LENGTH_SHORT);
                }
                
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                activity.finish();
                break;
        } 
        
    }

}
