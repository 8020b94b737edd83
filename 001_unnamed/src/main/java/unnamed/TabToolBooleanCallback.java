/*
 * Photo-save callback for the tools tab; it refreshes the user info only on success and ignores
 * failure.
 */
package unnamed;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolBooleanCallback implements SavePhotoCallback
{
    final TabToolActivity activity;

    public TabToolBooleanCallback(TabToolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success){
        	TabToolActivity.refreshUserInfo(this.activity);
        }
    }
}
