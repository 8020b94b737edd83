/*
 * Hides the tip layout, then runs the DefaultSettingItem tagged on the view that
 * DefaultTempItemClickListener saved, and marks the activity for refresh.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.PBDefaultTempActivity;

public class DefaultTempRefreshClickListener implements View.OnClickListener {
    final PBDefaultTempActivity activity;

    public DefaultTempRefreshClickListener(PBDefaultTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PBDefaultTempActivity.runHideTipLayout(activity);
        // The value is null when no tip click stored a view, and then only the hide happens.
        if (PBDefaultTempActivity.getPendingView(activity) != null) {
            ((DefaultSettingItem) PBDefaultTempActivity
                    .getPendingView(activity).getTag()).perform();
            PBDefaultTempActivity.setNeedRefresh(activity, true);
        }
    }
}
