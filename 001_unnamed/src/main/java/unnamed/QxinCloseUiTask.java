/*
 * The UI-thread half of CloseQxinTask. It dismisses the activity's progress dialog, shows a short
 * toast, unchecks the Qxin item, records a report event stamped with the current time, and
 * refreshes route visibility.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

import java.util.Date;

class QxinCloseUiTask implements Runnable {
    final CloseQxinTask owner;

    QxinCloseUiTask(CloseQxinTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        ToastUtils.showToastWithDuration(owner.activity.getString(2131165962), Toast.LENGTH_SHORT);
        MmsSettingActivity.getQxinItem(owner.activity).setChecked(false);
        ReportSettings.getInstance().recordEvent(10136,
                ReportKey.Click_Close_Qxin_Networ, 1,
                new Date().getTime(), false);
        MmsSettingActivity.runRefreshRouteVisibility(owner.activity);
    }
}
