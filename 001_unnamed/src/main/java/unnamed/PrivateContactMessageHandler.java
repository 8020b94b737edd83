/*
 * Handles the messages sent by PrivateContactCallback: 217 sets the shared progress dialog to
 * arg1, 218 dismisses it, and other codes only reach the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactMessageHandler extends Handler {
	final PrivateContactActivity activity;

	public PrivateContactMessageHandler(PrivateContactActivity activity) {
		 this.activity = activity;
	}

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 217:
                DialogUtil.setProgress(msg.arg1);
                break;
            case 218:
                DialogUtil.dismissDialog();
                break;
        }
    }
}
