/*
 * Hides the popup, then runs the DefaultSettingItem tagged on the view that
 * PbSettingItemClickListener stored, and marks the activity for refresh. With no stored view, only
 * the hide happens.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.PbSettingActivity;

public class PbSettingRefreshClickListener implements View.OnClickListener {
    final PbSettingActivity activity;

    public PbSettingRefreshClickListener(PbSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PbSettingActivity.hidePopupFor(activity);
        if (PbSettingActivity.getPopupView(activity) != null) {
            ((DefaultSettingItem) PbSettingActivity
                    .getPopupView(activity).getTag()).perform();
            PbSettingActivity.setNeedsRefresh(activity, true);
        }
    }
}
