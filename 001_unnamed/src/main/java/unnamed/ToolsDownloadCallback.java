package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

/**
 * Progress of the private-message task started from the tool list, passed to the list's handler
 * as ToolOperationCallback does for the details screen.
 */
public class ToolsDownloadCallback implements BatchOperationProgressListener {
    final ToolsListActivity activity;

    public ToolsDownloadCallback(ToolsListActivity activity) {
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
