/*
 * Opens the help screen when clicked, starting CustomCallHelpActivity with an explicit intent from
 * the held settings activity; no extras are passed and no result is requested.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallHelpActivity;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;

/** 来电秀帮助Button监听器 */
public class CustomCallHelpClickListener implements View.OnClickListener {
    final CustomCallSettingActivity activity;

    public CustomCallHelpClickListener(CustomCallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CustomCallHelpActivity.class);
        activity.startActivity(intent);
    }
}
