/*
 * Resends the stored message through the engine if it failed, creates the pending-id set on first
 * use and records a group id parsed from the returned URI, without marking the activity dirty.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.HashSet;

public class SelectedEntryRecordTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final QxinMessage entry;

    public SelectedEntryRecordTask(CombineComposeMsgActivity activity, QxinMessage entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        Uri uri = MicroMsgEngine.getInstance().resendMsgBySysMsgIfFailed(this.entry);
        // The set stays null until the first entry is recorded, so code reading pending ids must
        // allow for null.
        if (CombineComposeMsgActivity.getPendingIds(this.activity) == null) {
            CombineComposeMsgActivity.setPendingIds(this.activity, new HashSet());
        }
        CombineComposeMsgActivity.getPendingIds(this.activity).add(IdModel.Id.forGroup(ContentUris.parseId(uri)));
    }
}
