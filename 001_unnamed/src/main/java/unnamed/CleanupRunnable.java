/*
 * Runs a batch of follow-up work for the activity: passes count 0 with code 11 to the unread-count
 * handling, starts async loading of tool-tab tips and starts the incoming-call window. It then
 * hands cache loading to the core executor as a second step.
 */
package unnamed;

import com.tencent.qqphonebook.component.customcall.CustomCallService;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class CleanupRunnable implements Runnable {
    final PhoneBookActivity activity;

    public CleanupRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneBookActivity.callHandleUnreadCount(this.activity, 0, 11);
        ToolsTabTipsManager.getInstance().loadDataAsync(1);
        CustomCallService.startIncomingWindow();
        // The sync login (AccountInfoFactory's account) is kept: it is to survive a restart.
        AppRuntime.getCoreConfig().execute(new ReportCacheRunnable(this));
    }
}
