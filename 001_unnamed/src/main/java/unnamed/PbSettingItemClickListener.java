/*
 * Uses the same click dispatch as DefaultTempItemClickListener but works on PbSettingActivity. The
 * tip count lives in the user session, and a popup replaces the tip layout. A click on the root
 * container view starts the confirm sequence in PbSettingHandler by sending message 229.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.PbSettingActivity;
import com.tencent.qqphonebook.R;

public class PbSettingItemClickListener implements View.OnClickListener {
    final PbSettingActivity activity;

    public PbSettingItemClickListener(PbSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof DefaultSettingItem) {
            int n = PbSettingActivity.getUserSession(activity).getInt("default_setting_guide", 0);
            DefaultSettingItem item = (DefaultSettingItem) v.getTag();
            if (item.getAction() == 4
                    && ConfigManager.getInstance().getDefaultPrefs().getBoolean("clear_default_setting_guide", true)) {
                // The flag is cleared before the dialog shows, so only the first code-4 click
                // confirms; later ones run at once through the final branch.
                ConfigManager.getInstance().getDefaultPrefs().putBoolean("clear_default_setting_guide", false);
                DialogUtil.showImageDialog(activity, 2131167211,
                        2131167311,
                        2130837793, 2131166247,
                        2131166259, new PbSettingConfirmDialogListener(this, item));
            } else if (item.getAction() == 2 && n < 2) {
                // n goes 0 then 1, so the popup shows on two clicks and the third click runs the
                // item directly. PbSettingRefreshClickListener later runs the view stored here.
                PbSettingActivity.getUserSession(activity).putInt("default_setting_guide", n + 1);
                PbSettingActivity.setPopupView(activity, v);
                PbSettingActivity.showPopupFor(activity);
            } else if (item.getAction() != 1) {
                item.perform();
                PbSettingActivity.setNeedsRefresh(activity, true);
            }
        } else if (v.getId() == R.id.root_container) {
            PbSettingActivity.getHandler(activity).sendEmptyMessage(229);
        }
    }
}
