/*
 * Asks the engine to update the name for id and, only when it returns QueryResult.SUCCEED, marks
 * the activity loaded and posts a UiTextUpdateRunnable to the UI thread to copy the display text
 * into the address field.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class SuccessUiUpdateTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final long id;

    public SuccessUiUpdateTask(CombineComposeMsgActivity activity, long id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        if (MicroMsgEngine.getInstance().updateName(this.id, null) == QueryResult.SUCCEED) {
            CombineComposeMsgActivity.setLoaded(this.activity, true);
            this.activity.runOnUiThread(new UiTextUpdateRunnable(this));
        }
    }
}
