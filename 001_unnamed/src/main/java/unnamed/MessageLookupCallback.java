/*
 * Parses the typed text as a message id, asks the activity for that message's description and
 * shows it in a message dialog; any which other than -1 only dismisses.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class MessageLookupCallback implements TextCallback {

	public MessageLookupCallback(SecretSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onText(int which, String text) {
		if (which == -1) {
			long messageId = ConvertUtil.parseLong(text);
			String result = SecretSettingActivity.getMessageDescription(this.activity, messageId);
			DialogUtil.showMessageDialog(this.activity, "对应消息", result, null);
		} else {
			DialogUtil.dismissDialog();
		}
	}

	final SecretSettingActivity activity;
}
