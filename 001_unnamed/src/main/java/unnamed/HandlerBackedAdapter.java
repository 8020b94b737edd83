/*
 * Progress-dialog task that removes the given data IDs from a single group through ContactEngine.
 * Each progress step is forwarded to the handler as message 39, carrying the first two counts as
 * arg1 and arg2. Cancelling the task calls the engine's cancelGroupAddition.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;

public class HandlerBackedAdapter extends ProgressDialogTask {
    private int groupId = -1;
    @Override
    protected void onCancelled() {
        ContactEngine.getInstance().cancelGroupAddition();
    }
    @Override
    protected void runTask(List dataIds, BatchOperationProgressListener progressListener) {
        ContactEngine.getInstance().batchRemoveFromGroup(dataIds, Integer.valueOf(this.groupId), progressListener);
    }
    @Override
    protected void onProgress(int i, int i2, int i3) {
        // The third progress value is not forwarded.
        Message message = this.handler.obtainMessage(39, i, i2);
        this.handler.sendMessage(message);
    }
    public HandlerBackedAdapter(Context context, List dataIds, int groupId, Handler handler) {
        super(context, dataIds, handler);
        this.groupId = groupId;
    }
}
