/*
 * Builds the log list's context menu. It has the log_options header and a single delete item with
 * group 0, item id 0 and order 0.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.tencent.qqphonebook.ui.sync.LogActivity;
import com.tencent.qqphonebook.R;

public class LogContextMenuListener implements View.OnCreateContextMenuListener {

    final LogActivity activity;

    public LogContextMenuListener(LogActivity parent) {
        activity = parent;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.log_options);
        menu.add(0, 0, 0, R.string.delete);
    }

}
