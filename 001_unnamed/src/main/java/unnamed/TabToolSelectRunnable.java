/*
 * Selects one row of the tools tab list when run, at the position captured at construction,
 * mirroring TabToolDeselectRunnable.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolSelectRunnable implements Runnable
{
    final TabToolActivity activity;
    final int position;

    public TabToolSelectRunnable(TabToolActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    public void run() {
        TabToolActivity.getToolList(this.activity).select(this.position);
    }
}
