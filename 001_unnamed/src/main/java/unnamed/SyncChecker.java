package unnamed;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

import java.util.List;

/**
 * Whether a data type of an account is due for a sync: it never synced successfully, or its last
 * successful run (sync log) ended at least the interval ago.
 */
public class SyncChecker {

	public static boolean isSyncDue(Context context, long now, long interval, String account, int dataType, int logType) {
		List<SyncLogEntity> logs = SyncLogDatabase.getInstance(context).getSyncLogs(account);
		for (int i = logs.size() - 1; i >= 0; i--) {
			SyncLogEntity log = logs.get(i);
			if (log.getSucceed() == 1 && (log.getType() == dataType || log.getType() == logType)) {
				return now - log.getEnd() >= interval;
			}
		}
		return true;
	}
}
