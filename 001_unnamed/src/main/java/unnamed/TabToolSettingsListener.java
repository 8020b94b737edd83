/*
 * Click handler that first hides the tools tab menu and then starts the main settings screen from
 * the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolSettingsListener implements View.OnClickListener {
	final TabToolActivity activity;
    public TabToolSettingsListener(TabToolActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
        TabToolActivity.getMenuHelper(this.activity).hideMenu();
        Intent intent = new Intent();
        intent.setClass(this.activity, MainSettingActivity.class);
        this.activity.startActivity(intent);
    }
}
