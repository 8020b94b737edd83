/*
 * Handles a user-info event for the tools tab, chosen by action; only action 0 does anything. It
 * stores the engine's self friend on the activity. It refreshes the user info only when that
 * friend exists and has a nonzero data version, and otherwise logs which check failed.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolUserInfoRunnable implements Runnable
{
	final TabToolActivity activity;
	final int action;

    public TabToolUserInfoRunnable(TabToolActivity activity,int action)
    {
        this.activity = activity;
        this.action=action;
    }

    public void run() {
        switch (action){
            case 0 :
                Logger.debug("TabToolActivity","handleQxinEventFetchMyUserInfoSuccess()");
                
                TabToolActivity.setMyself(this.activity, FriendEngine.getInstance()
                        .getSelfFriend());
                // Both checks read back through getMyself, so they test the value stored just
                // above; the null test comes first so getDataVersion is never called on null.
                if (TabToolActivity.getMyself(this.activity) != null
                        && TabToolActivity.getMyself(this.activity).getDataVersion() != 0)
                    TabToolActivity.refreshUserInfo(this.activity);
                else if (TabToolActivity.getMyself(this.activity) == null)
                    Logger.debug("TabToolActivity",
                            "handleQxinEventFetchMyUserInfoSuccess() mMyself==null");
                else 
                    Logger.debug("TabToolActivity",
                            "handleQxinEventFetchMyUserInfoSuccess() mMyself.getDataVersion() == 0");
                break;
            default:
                break;
        }
    }
}
