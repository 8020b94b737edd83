/*
 * Radio-group listener for the theme test screen. One checked id sets theme 0 and applies a theme
 * resource, and reloadTheme runs after every change, including ids that set nothing.
 */
package unnamed;

import android.widget.RadioGroup;

import com.tencent.qqphonebook.ui.setting.TestThemeActivity;

public class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final TestThemeActivity activity;

	public ThemeCheckListener(TestThemeActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case 2131428393:
				TestThemeActivity.setCurrentTheme(this.activity, 0);
				this.activity.setTheme(2131623981);
				break;
			default:
				break;
		}

		this.activity.reloadTheme();
	}
}
