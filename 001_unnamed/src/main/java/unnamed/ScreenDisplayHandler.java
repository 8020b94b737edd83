/*
 * Handles start requests of the screen display service on the given looper. The show action
 * collects and displays pending messages, and the remove action dismisses the window. arg1 carries
 * the start id and obj carries the Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.component.msg.screendisplay.ScreenDisplayService;

public final class ScreenDisplayHandler extends Handler {
    final ScreenDisplayService service;

    public ScreenDisplayHandler(ScreenDisplayService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        int startid = message.arg1;
        Intent intent = (Intent) message.obj;
        try {
            if (intent != null) {
                String actionName = intent.getAction();
                if ("com.tencent.qqphonebook.action_show_screen_msg".equals(actionName)) {
                    ScreenDisplayManager.getInstance().showPendingMessage(this.service);
                } else if ("com.tencent.qqphonebook.action_remove_screen_msg".equals(actionName)) {
                    ScreenDisplayManager.getInstance().dismissScreenWindow();
                }
            }
        } finally {
            // stopSelf with the start id runs even for a null intent, an unknown action or a
            // thrown exception. It stops the service only if no newer start request has arrived.
            this.service.stopSelf(startid);
        }
    }
}
