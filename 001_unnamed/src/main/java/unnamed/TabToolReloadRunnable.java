/*
 * Runnable that reloads the tools tab list data, doing the same work as TabToolRefreshRunnable.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolReloadRunnable implements Runnable
{
    final TabToolActivity activity;

    public TabToolReloadRunnable(TabToolActivity activity)
    {
        this.activity = activity;
    }

    public void run() {
        TabToolActivity.getToolList(this.activity).reloadData();
    }
}
