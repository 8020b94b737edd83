/*
 * Applies a loaded list to the system message adapter, moves the selection by the 40-item page
 * size, and shows or hides the load-more view from the activity's more flag.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.SystemMsgActivity;

import java.util.List;

public class UpdateListRunnable implements Runnable {
    final List list;
    final SystemMsgActivity activity;

    public UpdateListRunnable(SystemMsgActivity activity, List lst) {
        this.activity = activity;
        this.list = lst;
    }

    @Override
    public void run() {
        SystemMsgActivity.getAdapter(activity).setItems(list);

        int n = SystemMsgActivity.getAdapter(activity).getCount();
        // s is the size of the last page: 85 rows give 5, and 80 give 40 rather than 0; the list
        // selection is then set to index s.
        int s = n % 40 == 0 ? 40 : n % 40;
        SystemMsgActivity.getListView(activity).setSelection(s);
        if (!SystemMsgActivity.hasMore(activity)) {
            SystemMsgActivity.getLoadMoreView(activity).setVisibility(View.GONE);
        } else {
            SystemMsgActivity.getLoadMoreView(activity).setVisibility(View.VISIBLE);
        }

    }
}
