package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.ListItemCallLog;

/**
 * A long press on one of the recent calls of an expanded call-log row deletes that call.
 */
public class CallLogLongClickListener implements View.OnLongClickListener {
    final ListItemCallLog item;
    final int id;
    final NumberSource source;
    /** The call is the group's only one, so the row goes with it. */
    final boolean isOneRecord;

    public CallLogLongClickListener(ListItemCallLog item, int id, NumberSource source, boolean isOneRecord) {
        this.item = item;
        this.id = id;
        this.source = source;
        this.isOneRecord = isOneRecord;
    }

    @Override
    public boolean onLongClick(View v) {
        ListItemCallLog.getParentActivity(item).removeRecord(id, source, isOneRecord, null);
        return true;
    }
}
