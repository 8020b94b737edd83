/*
 * Runnable that calls the activity's loadRecipients with null in place of a list.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;

public class RecipientResetTask
implements Runnable {
    final CombineComposeMsgActivity activity;

    public RecipientResetTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadRecipients((List)null);
    }
}
