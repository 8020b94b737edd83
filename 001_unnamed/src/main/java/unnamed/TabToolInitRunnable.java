/*
 * Runnable that calls initViews on the tools tab activity, so view setup can be posted as a task.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolInitRunnable implements Runnable
{
    final TabToolActivity activity;
    
    public TabToolInitRunnable(TabToolActivity activity)
    {
        this.activity = activity;
    }

    public void run() {
        this.activity.initViews();
    }
}
