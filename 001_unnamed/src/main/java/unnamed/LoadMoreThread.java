/*
 * Worker thread that asks the adapter for its current row count plus one page of 40 conversations,
 * records whether more remain, and passes the result to the activity.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.SystemMsgActivity;

import java.util.List;

public class LoadMoreThread extends Thread {
    final SystemMsgActivity activity;

    public LoadMoreThread(SystemMsgActivity activity, String thread) {
        super(thread);
        this.activity = activity;
    }

    @Override
    public void run() {
        int n = SystemMsgActivity.getAdapter(activity).getCount() + 40;
        ConversationAdapter adapter = SystemMsgActivity.getAdapter(activity);
        List ds = adapter.queryConversations(n);
        // A shorter result means the end was reached; for example, with 40 rows shown, asking for
        // 80 and getting 65 clears the more flag.
        if (ds.size() < n) {
            SystemMsgActivity.setHasMore(activity, false);
        } else {
            SystemMsgActivity.setHasMore(activity, true);
        }
        SystemMsgActivity.updateItems(activity, ds);
    }
}
