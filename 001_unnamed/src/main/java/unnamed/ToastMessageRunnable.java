/*
 * Shows the toString of the stored message as a short toast and does nothing when the message is
 * null. run never reads the activity field.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import android.widget.Toast;

public class ToastMessageRunnable implements Runnable {

    @Override
    public void run() {
        if (message != null) {
            ToastUtils.showToastWithDuration(message.toString(), Toast.LENGTH_SHORT);
        }
    }

    final CombineComposeMsgActivity activity;
    final Object message;

    public ToastMessageRunnable(CombineComposeMsgActivity activity, Object message) {
        this.activity = activity;
        this.message = message;
    }
}
