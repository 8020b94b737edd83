/*
 * Photo fetch task for the tools tab; its success hook refreshes the shown user info, and no other
 * outcome is handled here.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolRefreshTask extends FetchPhotoTask
{
    final TabToolActivity activity;

    public TabToolRefreshTask(TabToolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        TabToolActivity.refreshUserInfo(this.activity);
    }
}
