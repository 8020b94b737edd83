/*
 * Runnable that triggers the tab activity's static list refresh for its activity, so the reload
 * can be posted instead of run inline.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

public class TabLoadTask implements Runnable {
    final TabContactActivity activity;

    public TabLoadTask(TabContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TabContactActivity.refreshList(this.activity);
    }
}
