/*
 * Runnable that hides the tools on the given tools tab activity when run.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolHideRunnable implements Runnable
{
    final TabToolActivity activity;
    
    public TabToolHideRunnable(TabToolActivity activity)
    {
        this.activity = activity;
    }

    public void run() {
        TabToolActivity.hideTools(this.activity);
    }
}
