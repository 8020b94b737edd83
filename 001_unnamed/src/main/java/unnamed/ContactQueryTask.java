/*
 * A ProgressDialogTask that runs ContactEngine.batchAddToGroup over the items with the stored
 * simSlot and cancels through cancelGroupRemoval. It reports each progress step to the handler as
 * message 40, with index in arg1 and total in arg2; the per-item result is not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;

public final class ContactQueryTask extends ProgressDialogTask {

	private int simSlot = -1;

	public ContactQueryTask(Context context, List items, int simSlot,
	    Handler handler) {
		super(context, items, handler);
		this.simSlot = simSlot;
	}

	@Override
	protected void onCancelled() {
		ContactEngine.getInstance().cancelGroupRemoval();
	}

	@Override
	protected void runTask(List items, BatchOperationProgressListener listener) {
		ContactEngine.getInstance().batchAddToGroup(items,
		    Integer.valueOf(simSlot), listener);
	}

	@Override
	protected void onProgress(int index, int total, int result) {
		Message msg = handler.obtainMessage(
		    40, index, total);
		handler.sendMessage(msg);
	}
}
