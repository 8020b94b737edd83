/*
 * Handles two messages for the personal card editor: 1 is a fetch timeout, and 2 is sent after the
 * signature list has been filled from the data loader.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

/**
 * Personal card editor event handler
 */
public class PersonalCardHandler extends Handler {

	final PersonalCardEditActivity outer;
	
	public PersonalCardHandler(PersonalCardEditActivity outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			Logger.debug(
					"PersonalCardEditActivity",
					"handle MSG_TYPE_FETCH_USER_INFO_TIMEOUT mHasReceiveFetchEvent="
							+ outer.dataArrived + " mIsStop=" + outer.isStopped);
			// A timeout only acts if no data has arrived; it then closes the screen, showing a
			// toast first unless the screen is stopped.
			if (!outer.dataArrived) {
				if (!outer.isStopped) {
					ToastUtils.showToastWithDuration(
							"\u7b49\u5f85\u62c9\u53d6\u4e2a\u4eba\u540d\u7247\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT);
				}
				outer.finish();
			}
			break;
		case 2:
			// Dismisses the dialog before deciding; a non-empty signature list opens the picker,
			// while a null or empty one shows a long toast instead.
			DialogUtil.dismissDialog();
			if (null != PersonalCardEditActivity.getSignatureList(outer)
					&& PersonalCardEditActivity.getSignatureList(outer)
							.size() != 0) {
				PersonalCardEditActivity.invokeShowSignaturePicker(this.outer);
			} else {
				ToastUtils.showToastResWithDuration(
						2131165791, Toast.LENGTH_LONG);
			}
			break;
		default:
			;
		}
	}
}
