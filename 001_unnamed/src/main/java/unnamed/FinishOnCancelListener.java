/*
 * Closes the activity when a dialog is cancelled, unless the activity reports it is picking, in
 * which case the screen stays open.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class FinishOnCancelListener
implements DialogInterface.OnCancelListener {
    final CombineComposeMsgActivity activity;

    public FinishOnCancelListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (!CombineComposeMsgActivity.isPicking(this.activity)) {
            this.activity.finish();
        }
    }
}
