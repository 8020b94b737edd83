/*
 * Relays batch operation progress to the activity's uiHandler: each progress value is sent as
 * message 217 with the value in arg1, and the type is ignored. Each detail callback sends 218,
 * which PrivateContactMessageHandler handles by dismissing the dialog.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactCallback implements BatchOperationProgressListener {
	final PrivateContactActivity activity;

	public PrivateContactCallback(PrivateContactActivity activity) {
		 this.activity = activity;
	}

	@Override
	public void onProgress(int type, int progress) {
        Message msg = this.activity.uiHandler.obtainMessage(217, progress, 0);
        this.activity.uiHandler.sendMessage(msg);
	}

	@Override
	public void onProgressDetail(int pid, int mid, int total) {
		this.activity.uiHandler.sendEmptyMessage(218);
	}
}
