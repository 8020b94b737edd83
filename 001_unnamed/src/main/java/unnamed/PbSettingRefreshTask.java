/*
 * Runnable that calls PbSettingActivity.checkRootPluginFor on its activity, so the check can be
 * posted or run on another thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.PbSettingActivity;

public class PbSettingRefreshTask implements Runnable {
    final PbSettingActivity activity;

    public PbSettingRefreshTask(PbSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PbSettingActivity.checkRootPluginFor(activity);
    }
}
