/*
 * Passes merge progress to the DialogUtil progress display. Message code 0xd3 carries the value in
 * arg1, and every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.contact.AutoMergeContactActivity;

public class AutoMergeHandler extends Handler {
	final AutoMergeContactActivity activity;

	public AutoMergeHandler(AutoMergeContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 合并进度
		case 0xd3:
			// arg1 is passed straight through as the progress value.
			DialogUtil.setProgress(msg.arg1);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
