/*
 * Deselects one row of the tools tab list when run; the row position is fixed when the runnable is
 * built.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolDeselectRunnable implements Runnable
{
    final TabToolActivity activity;
    final int position;

    public TabToolDeselectRunnable(TabToolActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    public void run() {
        TabToolActivity.getToolList(this.activity).deselect(this.position);
    }
}
