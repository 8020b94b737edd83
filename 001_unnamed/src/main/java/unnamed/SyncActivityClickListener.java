/*
 * Click handler for the sync screen that dispatches on the clicked view's id to SyncActivity's
 * static helpers. These cover backup, restore, the more menu, settings, clearing cloud data,
 * switching sync type, logs, SMS backup, a menu option and opening AccountSettingActivity. After
 * handling, it dismisses the activity's current dialog. The two early returns skip that dismissal:
 * backup with no contacts, and a login tap that may not open account settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.setting.AccountSettingActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqphonebook.R;

public class SyncActivityClickListener implements View.OnClickListener {

    final SyncActivity activity;

    public SyncActivityClickListener(SyncActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Some cases use literal numeric ids and others R.id constants. Both are compared with the
        // clicked view's id.
        switch (v.getId()) {
            case 2131428302:
                // 本地没有联系人时只提示, 不开始
                if (SyncActivity.getContactCount(activity) < 1) {
                    ToastUtils.show(2131166830, 0);
                    return;
                }
                SyncActivity.showProgressDialog(activity,
                        activity.getString(2131165473));

                SyncActivity.showMessageDialog(activity,
                        activity.getString(2131165480));

                SyncActivity.startBackup(activity);
                break;
            case 2131428303:
                // Unlike backup, restore does not check the local contact count.
                SyncActivity.showProgressDialog(activity,
                        activity.getString(2131165477));

                SyncActivity.showMessageDialog(activity,
                        activity.getString(2131165479));

                SyncActivity.startRestore(activity);
                break;
            case R.id.layout_more:
                SyncActivity.showSyncMenu(activity, v);
                break;
            case 2131428054:
                SyncActivity.openSettings(activity);
                break;
            case R.id.layout_cloud:
                SyncActivity.showConfirmDialog(activity,
                        activity.getString(R.string.clear_all_cloud_data));
                break;
            case R.id.sync_contact_cloud:
                // Sync type 0 is cloud and 1 is local. The type is set and refreshed only on a
                // change, so tapping the current choice again does nothing.
                if (SyncActivity.getSyncType(activity) != 0) {
                    SyncActivity.setSyncType(activity, (byte) 0);
                    SyncActivity.refreshCloudSync(activity);
                }
                break;
            case R.id.sync_contact_local:
                if (SyncActivity.getSyncType(activity) != 1) {
                    SyncActivity.setSyncType(activity, (byte) 1);
                    SyncActivity.refreshLocalSync(activity);
                }
                break;
            case 2131428305:
                SyncActivity.openLogs(activity);
                break;
            case 2131428306:
                SyncActivity.openSmsBackup(activity);
                break;
            case 2131428325:
                SyncActivity.onMenuOptionSelected(activity);
                break;
            case R.id.menu_login:
                boolean syncFlag = ConfigManager.getInstance().getSyncConfig().getBoolean("BELNONOR_USE_QMSG");
                Intent intent = new Intent();
                intent.setClass(activity, AccountSettingActivity.class);

                boolean isUploadMms = ActivityLauncher.hasUnreadMessages();
                boolean isUploadMessage = AccountInfo.getInstance().getQxinId() != 0;

                // ACCOUNT_FLAG is false only when BELNONOR_USE_QMSG is set and a Qxin id exists.
                // Otherwise it is true when there are unread messages.
                if (isUploadMms && isUploadMessage) {
                    if (syncFlag) {
                        intent.putExtra("ACCOUNT_FLAG", false);
                    } else {
                        intent.putExtra("ACCOUNT_FLAG", true);
                    }
                } else if (isUploadMms) {
                    intent.putExtra("ACCOUNT_FLAG", true);
                } else if (syncFlag && isUploadMessage) {
                    intent.putExtra("ACCOUNT_FLAG", false);
                } else {
                    // Dialog 7 is shown instead of the settings screen, and the return skips the
                    // final dismissal.
                    SyncActivity.showDialogById(activity, 7);
                    return;
                }
                activity.startActivity(intent);
                break;
            default:
                break;
        }

        // Runs after every case that does not return early, including ids that match no case.
        SyncActivity.getCurrentDialog(activity).dismiss();
    }

}
