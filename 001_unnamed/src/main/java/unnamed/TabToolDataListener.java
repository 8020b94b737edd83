/*
 * Sends a tool item result to the tools tab handler as a code 0 message carrying the data in obj,
 * so the handler's thread applies the update.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolDataListener implements UpdateCallback {
	final TabToolActivity activity;
	public TabToolDataListener(TabToolActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(ToolItemData data) {
		Message msg = TabToolActivity.getHandler(this.activity).obtainMessage(
				0);
		msg.obj = data;
		TabToolActivity.getHandler(this.activity).sendMessage(msg);
	}
}
