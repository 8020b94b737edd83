/*
 * Runs the reply panel's UI steps by message code. Code 1 follows a send: it shows the input,
 * drops the cached draft for the current id, clears the text, and posts code 2. The arg1 of code 2
 * says whether to close the panel.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.TextKeyListener;
import android.view.View;

import java.util.List;

class ReplyHandler extends Handler {
    final ReplyInputView panel;

    ReplyHandler(ReplyInputView panel, Looper looper) {
        super(looper);
        this.panel = panel;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                panel.inputLayout.setVisibility(View.VISIBLE);
                panel.emptyView.setVisibility(View.GONE);

                panel.suggestionHelper.remove(panel.currentId);
                TextKeyListener.clear(panel.editText.getText());
                List list = ScreenDisplayManager.getInstance().getPendingMessages();
                // When the pending list is null or its size is not 1, the keyboard is hidden and
                // code 2 closes the panel. With exactly one pending message, the panel stays open
                // and code 4 hides the keyboard 500 ms later.
                if (list == null || list.size() != 1) {
                    AppContext.hideSoftInput(panel.editText);
                    sendMessage(panel.handler.obtainMessage(2, 1, 0));
                } else {
                    sendMessage(panel.handler.obtainMessage(2, 0, 0));
                    panel.handler.sendEmptyMessageDelayed(4, 500);
                }
                break;
            case 2:
                boolean success = false;
                // An arg1 of 1 means success, which hides the panel. The callback gets the flag in
                // either case.
                if (message.arg1 == 1) {
                    success = true;
                }

                if (success) {
                    panel.setVisible(false);
                }

                if (panel.callback != null) {
                    panel.callback.onResult(success);
                }
                break;
            case 3:
                panel.recipientAdapter.reset();
                panel.recipientAdapter.setRecipients(panel.recipients);
                panel.recipientAdapter.setThreadId(panel.currentId);
                break;
            case 4:
                AppContext.hideSoftInput(panel.editText);
                break;
            case 200:
                panel.refreshSendState();
                break;
        }
    }
}
