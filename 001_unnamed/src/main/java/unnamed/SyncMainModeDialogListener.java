/*
 * Handles picks in the sync mode dialog. Item 0 sets the BELNONOR_USE_QMSG flag on or off, or
 * starts a EULA or QQ login flow, depending on sync state. Any other item shows the enable dialog
 * or just refreshes. Every item pick then clears the stored account, refreshes the views and
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqphonebook.R;

public class SyncMainModeDialogListener implements DialogInterface.OnClickListener
{
    final ConfigStore settings;
    final SyncMainSettingActivity activity;
    
    public SyncMainModeDialogListener(SyncMainSettingActivity activity, ConfigStore settings)
    {
        this.activity = activity;
        this.settings = settings;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Negative values are dialog buttons, not list items, so they only dismiss and skip the
        // account clearing at the end.
        if (which < 0) {
        	dialog.dismiss();
        	return;
        }
    	if (which == 0)
        {
            // In sync state 2, a nonzero Qxin id sets the flag directly. An id of 0 shows the EULA
            // dialog, which reports back to the activity's loginListener.
            if (SyncMainSettingActivity.getSyncState(this.activity) == 2)
            {
            	if (AccountInfo.getInstance().getQxinId() != 0L)
	            {
	            	settings.putBoolean("BELNONOR_USE_QMSG", true);
	            	ToastUtils.showToastResWithDuration(R.string.m_str_tip_6, Toast.LENGTH_SHORT);
	            }
            	else
            	{
            		StartupRouter.showEulaDialog(this.activity,
            				this.activity.getString(R.string.m_str_eula2),
            				this.activity.getString(R.string.m_str_use_backup), false,
            				this.activity.loginListener);
            	}
            } else if (ActivityLauncher.hasUnreadMessages()) {
                settings.putBoolean("BELNONOR_USE_QMSG", false);
                ToastUtils.showToastResWithDuration(R.string.m_str_tip_7, Toast.LENGTH_SHORT);
            } else {
                SyncMainSettingActivity.accessStartQqLogin(this.activity, 7);
            } 
        } else {
            if (SyncMainSettingActivity.getSyncState(this.activity) == 2) {
                SyncMainSettingActivity.accessShowEnableDialog(this.activity);
            } else {
                SyncMainSettingActivity.accessUpdateViews(this.activity);
            } 
        }
        AccountInfoFactory.getAccountInfo().clear();
        SyncMainSettingActivity.accessUpdateViews(this.activity);
        dialog.dismiss();
    }
}
