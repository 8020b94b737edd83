/*
 * Turns a confirm or cancel answer into message 43 or 44 on the activity's uiHandler, so the
 * reaction runs on that handler's looper thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ActivityHandlerNotifier implements ConfirmCallback {
    final CombineComposeMsgActivity activity;

    public ActivityHandlerNotifier(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.uiHandler.sendEmptyMessage(43);
    }

    @Override
    public void onCancel() {
        this.activity.uiHandler.sendEmptyMessage(44);
    }
}
