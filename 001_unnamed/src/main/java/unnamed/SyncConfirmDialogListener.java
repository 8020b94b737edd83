/*
 * Turns the positive or negative button into message 104 on the activity's handler, with arg1 set
 * to 1 for confirmed and 0 otherwise.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncActivity;

public class SyncConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * Kept across clicks, so any other button resends the last value, which is false before the
     * first click.
     */
    boolean confirmed;
    final SyncActivity activity;

    public SyncConfirmDialogListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                confirmed = true;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                confirmed = false;
                break;
            default:
                break;
        }
        Message msg = Message.obtain();
        msg.what = 104;
        msg.arg1 = confirmed ? 1 : 0;
        activity.handler.sendMessage(msg);
    }

}
