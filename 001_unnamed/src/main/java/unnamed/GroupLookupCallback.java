/*
 * Parses the typed text as a group id, asks the activity to describe that group and shows the
 * description in a message dialog; any which other than -1 only dismisses.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class GroupLookupCallback implements TextCallback {

	public GroupLookupCallback(SecretSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onText(int which, String text) {
		if (which == -1) {
			long groupId = ConvertUtil.parseLong(text);
			String result = SecretSettingActivity.getGroupDescription(this.activity, groupId);
			DialogUtil.showMessageDialog(this.activity, "对应群", result, null);
		} else {
			DialogUtil.dismissDialog();
		}
	}

	final SecretSettingActivity activity;
}
