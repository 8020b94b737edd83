/*
 * When run with a positive login stamp, it cancels any queued 223 pending-login message and clears
 * the pending flag. Otherwise it re-reads the login state and refreshes the views.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolLoginCheckRunnable implements Runnable
{
    final TabToolActivity activity;
    
    public TabToolLoginCheckRunnable(TabToolActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        if (TabToolActivity.getLoginStamp(this.activity) > 0L) {
            TabToolActivity.getHandler(this.activity).removeMessages(223);
            TabToolActivity.setPendingLogin(this.activity, false);
        } else {
            this.activity.updateLoginState();
            TabToolActivity.refreshViews(this.activity);
        }
    }
}
