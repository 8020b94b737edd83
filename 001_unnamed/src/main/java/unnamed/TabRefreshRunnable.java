/*
 * Runnable that, whenever it is run, makes the activity execute its pending work through
 * runPending.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class TabRefreshRunnable implements Runnable {
   final TabConversationListActivity activity;
    public TabRefreshRunnable(TabConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
         activity.runPending();
    }
}
