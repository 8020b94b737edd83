/*
 * Click handler that finishes the PBDefaultTempActivity it was built with, which closes that
 * screen.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.setting.PBDefaultTempActivity;

public class DefaultTempCloseClickListener implements View.OnClickListener {
    final PBDefaultTempActivity activity;

    public DefaultTempCloseClickListener(PBDefaultTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
