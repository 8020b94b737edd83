/*
 * Runnable that calls MmsSettingActivity.runRefreshRouteVisibility on its activity, so the call
 * can be posted to a handler or thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class MmsSettingRefreshTask implements Runnable {
    final MmsSettingActivity activity;

    public MmsSettingRefreshTask(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MmsSettingActivity.runRefreshRouteVisibility(activity);
    }
}
