/*
 * Receives group events and moves their handling onto the activity's uiHandler. List changes post
 * a runnable that clears the at-flag, id changes post a success toast, and status changes send
 * message 1005.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;

public class CombineComposeGroupListener implements IdCallback {

    @Override
    public void onListChanged(long id, ArrayList list) {
        activity.uiHandler.post(new GroupRefreshRunnable(
                this));
    }

    @Override
    public void onIdChanged(long id) {
        activity.uiHandler.post(new GroupToastRunnable(this));
    }

    @Override
    public void onStatusChanged(long id, int i) {
        // arg1 carries the new status and obj the boxed id; the list passed to onListChanged and
        // the ids passed to the other two callbacks are not used.
        Message msg = activity.uiHandler.obtainMessage(1005);
        msg.arg1 = i;
        msg.obj = Long.valueOf(id);
        activity.uiHandler.sendMessage(msg);
    }

    final CombineComposeMsgActivity activity;

    public CombineComposeGroupListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
