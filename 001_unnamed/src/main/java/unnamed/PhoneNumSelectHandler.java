/*
 * Finishes the number-select dialog activity on message 0. Every message, code 0 included, is then
 * passed on to Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.PhoneNumSelectDialogActivity;

public class PhoneNumSelectHandler extends Handler {
    final PhoneNumSelectDialogActivity activity;

    public PhoneNumSelectHandler(PhoneNumSelectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.finish();
                break;
        }
        super.handleMessage(msg);
    }
}
