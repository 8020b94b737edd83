/*
 * Takes a typed user id and, when the network is up, shows a progress dialog and starts
 * FriendSearchThread to look the id up off the UI thread. When offline it posts message 6 with a
 * no-network text to the activity's callback handler.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class FriendSearchCallback implements TextCallback {

	public FriendSearchCallback(SecretSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onText(int which, String text) {
		if (which == -1) {
			if (!NetworkStateUtil.isNetworkConnected2()) {
				Message message = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(6);
				message.obj = "无网络";
				SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(message);
			} else {
				DialogUtil.showProgressDialog(this.activity, "查找漫游好友", "正在下载网络漫游好友");
				long userid = ConvertUtil.parseLong(text);
				new FriendSearchThread(this, userid).start();
			}

		} else {
			DialogUtil.dismissDialog();
		}
	}

	final SecretSettingActivity activity;
}
