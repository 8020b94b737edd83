/*
 * On dialog cancel, clears the input field, image and nickname stored on the activity, then
 * notifies on the activity's lock so a thread waiting there wakes and finds the nickname null.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class InputDialogCancelListener
implements DialogInterface.OnCancelListener {
    final CombineComposeMsgActivity activity;

    public InputDialogCancelListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        CombineComposeMsgActivity.setInputEdit(this.activity, null);
        CombineComposeMsgActivity.setInputImage(this.activity, null);
        CombineComposeMsgActivity.setNickname(this.activity, null);
        // notify must run while holding the monitor or it throws IllegalMonitorStateException, and
        // it wakes only one waiting thread.
        Object object = CombineComposeMsgActivity.getLock(this.activity);
        synchronized (object) {
            CombineComposeMsgActivity.getLock(this.activity).notify();
        }
    }
}
