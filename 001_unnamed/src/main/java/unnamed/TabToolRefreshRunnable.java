/*
 * Runnable that reloads the tools tab list data when run.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolRefreshRunnable implements Runnable
{
	final TabToolActivity activity;
	
	public TabToolRefreshRunnable(TabToolActivity activity)
	{
		this.activity = activity;
	}

    public void run() {
        TabToolActivity.getToolList(this.activity).reloadData();
    }
}
