/*
 * Resends the stored message through the engine if it failed, marks the activity dirty, creates
 * the selected-id set on first use, and adds a group id built from the number at the end of the
 * returned URI.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.HashSet;

public class SelectedEntryAddTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final QxinMessage entry;

    public SelectedEntryAddTask(CombineComposeMsgActivity activity, QxinMessage entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        Uri uri = MicroMsgEngine.getInstance().resendMsgBySysMsgIfFailed(this.entry);
        CombineComposeMsgActivity.setDirty(this.activity, true);
        if (CombineComposeMsgActivity.getSelectedIds(this.activity) == null) {
            CombineComposeMsgActivity.setSelectedIds(this.activity, new HashSet());
        }
        // parseId reads the last path segment, e.g. 42 from a URI ending in /42, and throws
        // NumberFormatException if that segment is not a number.
        CombineComposeMsgActivity.getSelectedIds(this.activity).add(IdModel.Id.forGroup(ContentUris.parseId(uri)));
    }
}
