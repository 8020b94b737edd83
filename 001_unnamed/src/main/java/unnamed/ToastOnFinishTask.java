/*
 * Disables sending, shows a short toast when messageResId is positive, and dismisses the shared
 * dialog; a resource id of 0 or less finishes without a toast.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ToastOnFinishTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final int messageResId;

    public ToastOnFinishTask(CombineComposeMsgActivity activity, int messageResId) {
        this.activity = activity;
        this.messageResId = messageResId;
    }

    @Override
    public void run() {
        CombineComposeMsgActivity.setSendEnabled(this.activity, false);
        if (this.messageResId > 0) {
            Toast.makeText(this.activity.getApplicationContext(), this.messageResId, Toast.LENGTH_SHORT).show();
        }
        DialogUtil.dismissDialog();
    }
}
