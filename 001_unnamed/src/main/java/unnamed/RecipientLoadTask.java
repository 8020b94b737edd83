/*
 * Loads recipient details through the engine for the activity's recipient source. Only with
 * collectResults set does it pass an AtomicReference to receive the detail list. A non-empty list
 * then replaces both the editor's recipients and the activity's recipient list.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RecipientLoadTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final boolean collectResults;

    public RecipientLoadTask(CombineComposeMsgActivity activity, boolean collectResults) {
        this.activity = activity;
        this.collectResults = collectResults;
    }

    @Override
    public void run() {
        AtomicReference result = this.collectResults ? new AtomicReference() : null;
        MicroMsgEngine.getInstance().loadDetail(CombineComposeMsgActivity.getRecipientSource(this.activity), result);
        List detailList = result != null ? (List)result.get() : null;
        // A null or empty result leaves the existing recipients untouched, so an empty lookup does
        // not clear the editor.
        if (this.collectResults && detailList != null && detailList.size() > 0) {
            CombineComposeMsgActivity.getRecipientEditor(this.activity).getRecipients().clear();
            CombineComposeMsgActivity.getRecipientEditor(this.activity).getRecipients().addAll(detailList);
            CombineComposeMsgActivity.setRecipientsList(this.activity, detailList);
        }
    }
}
