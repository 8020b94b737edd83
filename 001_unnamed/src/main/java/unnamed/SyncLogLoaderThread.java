/*
 * Worker thread that waits for the sync manager to stop, loads the stored sync logs and keeps the
 * last one in the activity, then posts 102 to SyncActivityHandler. When that log has operation
 * type 1 and the sync mode is not 1, merge groups are computed here and the pending merge flag is
 * set for the handler.
 */
package unnamed;

import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

import java.util.List;

public class SyncLogLoaderThread extends Thread {
	public SyncLogLoaderThread(final SyncActivity $activity) {
		this.activity = $activity;
	}
	
	final SyncActivity activity;
	
	@Override
	public void run() {
		// Wait until the sync manager is no longer running
		while (SyncActivity.getSyncManager(activity).isRunning()) {
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				Logger.log("SyncLog", new Object[] {e});
			}
		}
		final List<SyncLogEntity> list = SyncLogDatabase.getInstance(AppContext.context).getSyncLogs(null);
		activity.setLastSyncLog(activity, (SyncLogEntity)null);
		if (list.size() > 0) {
			final SyncLogEntity entity = list.get(list.size() - 1);
			activity.setLastSyncLog(activity, entity);
		}
		if (null != activity.getLastSyncLog(activity)) {
			if (1 == activity.getLastSyncLog(activity).getOperationType()
					&& 1 != activity.getSyncMode(activity)) {
				activity.setMergeResult(activity, ContactMerger.computeMergeGroups());
				activity.updateMergeView(activity);
				activity.setPendingMerge(activity, true);
			}
		}
		activity.handler.sendEmptyMessage(102);
	}
}
