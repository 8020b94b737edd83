/*
 * Loader callback that ignores the result, sends message 0 to the view's handler4 and resets the
 * view's selection, the same steps BatchDeleteListener ends with.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

public class RefreshCallback implements ReportListener {

    /**
     * The MessageView instance owning this callback.
     */
    final MessageView messageView;

    public RefreshCallback(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onResult(Object result) {
        messageView.handler4.sendEmptyMessage(0);
        MessageView.invokeResetSelection(messageView);
    }
}
