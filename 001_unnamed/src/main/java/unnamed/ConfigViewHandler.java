/*
 * Calls relayout on the given view for every message it receives and ignores the message's
 * contents, so any message code triggers the same relayout.
 */
package unnamed;

import android.os.Handler;

public class ConfigViewHandler extends Handler {
    final com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView view;

    public ConfigViewHandler(com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        com.tencent.qqphonebook.ui.msg.smile.config.ConfigSpecialView.relayout(this.view);
    }
}
