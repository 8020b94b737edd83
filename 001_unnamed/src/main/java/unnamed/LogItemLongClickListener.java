/*
 * Records the long-pressed position so a later delete confirmation knows which row to remove.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.sync.LogActivity;

public class LogItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final LogActivity activity;

    public LogItemLongClickListener(LogActivity parent) {
        activity = parent;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        activity.selectedPosition = position;
        // Returning false leaves the long press unconsumed, so the list goes on to show its
        // context menu.
        return false;
    }

}
