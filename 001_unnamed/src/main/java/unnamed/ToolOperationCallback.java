/*
 * Progress listener that posts batch-operation callbacks to the activity's handler rather than
 * touching the UI. A percent becomes message 217, and any detail callback becomes 218, which the
 * handler treats as a network failure.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;

public class ToolOperationCallback implements BatchOperationProgressListener{
	final ToolManageActivity activity;
	
    public ToolOperationCallback(ToolManageActivity activity) {
        this.activity = activity;
    }	

	@Override
	public void onProgress(int size, int percent) {
        Message msg = activity.handler.obtainMessage(217, percent, 0);
        activity.handler.sendMessage(msg);
	}

	@Override
	public void onProgressDetail(int state, int current, int total) {
        activity.handler.sendEmptyMessage(218);
	}
}
