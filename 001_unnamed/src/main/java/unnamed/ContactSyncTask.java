package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.List;

/**
 * Deletes the chosen contacts (ids as IdModel.Id) through ContactEngine.batchDelete behind a
 * progress dialog; when done the handler gets message 9 with the deleted count in arg1 and the
 * failed count in arg2 (ContactBatchHandler).
 */
public class ContactSyncTask extends AbstractBatchOperation {

    public ContactSyncTask(Context context, List ids, Handler handler) {
        super(context, ids, handler);
    }

    @Override
    protected void processBatch(List items, BatchOperationProgressListener listener) {
        ContactEngine.getInstance().batchDelete(items, listener);
    }

    @Override
    protected void onItemDone(int deleted, int failed, int total) {
        handler.sendMessage(handler.obtainMessage(9, deleted, failed));
    }

    @Override
    protected void onCancelled() {
        ContactEngine.getInstance().cancelBatchDelete();
    }

    public void dismiss() {
        dismissDialog();
    }
}
