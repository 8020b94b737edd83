/*
 * Positive-button handler for the dialog that ComposeMsgHandler shows for message code 78. It
 * opens the registration web page with an ACTION_VIEW intent through the handler's activity, and
 * only logs when no app can handle the intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WeiboRegisterClickListener implements DialogInterface.OnClickListener {
    final ComposeMsgHandler handler;

    WeiboRegisterClickListener(ComposeMsgHandler composeMsgHandler) {
        this.handler = composeMsgHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://t.qq.com/reg/index.php"));
            try {
                this.handler.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.d("MSG_NO_REGISTER_WEIBO", "ActivityNotFoundException");
            }
        }
    }
}
