/*
 * Deletes a list of conversation records through the MsgConvManager service in slices of 20. It
 * reports progress to a listener and finally posts a message with the counts to the handler.
 * onCancel sets a flag that is checked before each slice, so a cancel stops between slices, not in
 * the middle of one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashSet;
import java.util.List;

public class MsgConvBatchTask extends ProgressDialogHelper {
	private boolean cancelled;
	private boolean notifyEnabled = true;

	public MsgConvBatchTask(Context context, List records, Handler handler) {
		super(context, records, handler);
	}

	@Override
	protected void onCancel() {
		this.cancelled = true;
	}

	public void setNotifyEnabled(boolean enabled) {
		this.notifyEnabled = enabled;
	}

	@Override
	protected void runTask(List recordList,
			BatchOperationProgressListener progressListener) {
		this.cancelled = false;
		int totalCount = recordList.size();
		int lastIndex = totalCount - 1;

		BackgroundStore msgConvManager = (BackgroundStore) ServiceLocator
				.getService("MsgConvManager");
		int totalConversations = 0;

		if (msgConvManager != null) {
			// fromIndex is the last index already handled. For 45 records (lastIndex 44), the
			// slices are 0–19, 20–39 and 40–44. An empty list still runs one pass with an empty
			// set.
			int fromIndex = -1;
			// records are handed over in batches of 20
			do {
				if (this.cancelled)
					break;
				int nextIndex = fromIndex + 1;

				int targetIndex = fromIndex + 20;
				if (targetIndex > lastIndex)
					targetIndex = lastIndex;
				HashSet batchSet = new HashSet();
				for (int i = nextIndex; i <= targetIndex; i++) {
					batchSet.add(recordList.get(i));
				}
				// Lists of up to 20 records report a fixed half count at 50% before their only
				// slice.
				if (lastIndex < 20) {
					progressListener.onProgress(
							totalCount / 2, 50);
				} else {
					// Progress is reported before the slice runs. For example, nextIndex 20 of 45
					// gives 44%.
					progressListener.onProgress(nextIndex, nextIndex * 100 / totalCount);
				}
				int conversationCount = msgConvManager.deleteConversations(batchSet,
						this.notifyEnabled, null);
				// A positive return counts the whole slice as successes. Anything else counts the
				// whole slice as failures in onProgressDetail.
				if (conversationCount > 0)
					totalConversations += targetIndex - nextIndex + 1;
				fromIndex = targetIndex;
			}
			while (fromIndex < lastIndex);
		}
		progressListener.onProgress(totalCount, 100);
		this.cancelled = false;
		progressListener.onProgressDetail(totalConversations,
				totalCount - totalConversations, totalCount);
	}

	@Override
	protected void onResult(int successCount, int failureCount, int skippedCount) {
		// Message 9 carries the success and failure counts. The skipped count is not sent.
		Message msg = this.handler.obtainMessage(9,
				successCount, failureCount);
		this.handler.sendMessage(msg);
	}
}
