/*
 * Runs on the main looper. For message 0, which startMerge posts after 600 ms, it shows a progress
 * dialog with MergePromptCancelListener attached. The dialog is skipped if one is already showing
 * or if runAutoMerge has already cleared mergeNeeded.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MergePromptHandler extends Handler {

    final Activity activity;

    MergePromptHandler(final Looper looper, final Activity activity) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {

            case 0: {

                // 显示等待对话框
                if (!DialogUtil.isDialogShowing() && ContactMerger.mergeNeeded) {
                    DialogUtil.showProgressDialog
                        (this.activity, 2131166890, 2131166897, true, new MergePromptCancelListener(this));
                }

                break;
            }
        }
    }

}
