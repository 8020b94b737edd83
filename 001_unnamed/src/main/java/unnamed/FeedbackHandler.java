package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.FeedbackActivity;

/**
 * The feedback screen's handler: when a send ends (or times out) while its progress dialog still
 * shows, the dialog goes; sent feedback closes the screen with a thank-you toast, a failed or timed
 * out send keeps the screen with its text so the user can try again.
 */
public class FeedbackHandler extends Handler {
    public static final int MSG_SENT = 1;
    public static final int MSG_FAILED = 2;
    public static final int MSG_TIMEOUT = 3;

    private final FeedbackActivity activity;

    public FeedbackHandler(FeedbackActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        ProgressDialog dialog = FeedbackActivity.getProgressDialog(activity);
        if (dialog == null || !dialog.isShowing()) {
            // Already answered (or cancelled by the user): a late result or timeout is dropped.
            return;
        }
        dialog.dismiss();
        if (msg.what == MSG_SENT) {
            ToastUtils.show("反馈已发送，谢谢！", Toast.LENGTH_SHORT);
            activity.finish();
        } else {
            ToastUtils.show("发送失败，请稍后再试", Toast.LENGTH_SHORT);
        }
    }
}
