/*
 * Dispatches clicks on rows whose tag is a DefaultSettingItem by the item's action code. Code 4
 * asks for confirmation once, code 2 shows a tip on the first two clicks, code 1 does nothing, and
 * every other code runs the item at once. Views with any other tag are ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.PBDefaultTempActivity;

public class DefaultTempItemClickListener implements View.OnClickListener {
    final PBDefaultTempActivity activity;

    public DefaultTempItemClickListener(PBDefaultTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof DefaultSettingItem) {
            // Counts how many times the tip has been shown; it is kept in the activity's prefs and
            // is 0 when never set.
            int n = PBDefaultTempActivity.getPrefs(activity).getInt("default_setting_guide", 0);
            DefaultSettingItem item = (DefaultSettingItem) v.getTag();
            if (item.getAction() == 4
                    && ConfigManager.getInstance().getDefaultPrefs().getBoolean("clear_default_setting_guide", true)) {
                // The flag is cleared before the dialog shows, so only the first code-4 click asks
                // for confirmation. Later code-4 clicks fall through to the final branch and run
                // directly.
                ConfigManager.getInstance().getDefaultPrefs().putBoolean("clear_default_setting_guide", false);
                DialogUtil.showImageDialog(activity, 2131167211,
                        2131167311,
                        2130837793, 2131166247,
                        2131166259, new DefaultTempConfirmDialogListener(this, item));
            } else if (item.getAction() == 2 && n < 2) {
                // As n goes 0 then 1, the tip shows on two clicks; from the third click (n == 2)
                // the item runs directly. The saved view is what DefaultTempRefreshClickListener
                // runs once the tip is dismissed.
                PBDefaultTempActivity.getPrefs(activity).putInt("default_setting_guide", n + 1);
                PBDefaultTempActivity.setPendingView(activity, v);
                PBDefaultTempActivity.runShowTipLayout(activity);
            } else if (item.getAction() != 1) {
                item.perform();
                PBDefaultTempActivity.setNeedRefresh(activity, true);
            }
        }
    }
}
