/*
 * Copies the system SMS of the given addresses into the app's SMS store on a background thread,
 * then removes them from the system store in batches. Progress goes to the manager's main-looper
 * handler as messages 0 (show), 1 (percent), 2 (hide) and 3 (final count and flag). The message
 * observer is suspended around the writes.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ImportLogsThread extends Thread {
	final List logs;
	final LogManager manager;

	ImportLogsThread(LogManager manager, List logs) {
		super();
		this.manager = manager;
		this.logs = logs;
	}

	@Override
	public void run() {
		List allSmsLogs = new ArrayList();
		Iterator iter = logs.iterator();
		while (iter.hasNext()) {
			String id = (String) iter.next();
			allSmsLogs.addAll(manager.sysDataDao.getSmsByAddress(id));
		}
		boolean importResult = false;
		int current = 0;
		if (allSmsLogs.size() > 0) {
			String cachedAddress = null;
			String cachedName = null;
			Iterator smsLogIter = allSmsLogs.iterator();
			while (smsLogIter.hasNext()) {
				SmsLog smsLog = (SmsLog) smsLogIter.next();
				// A log that shares its address with the previous one reuses that name lookup; a
				// null or empty name leaves the log's name as it was.
				if (cachedAddress == null || !cachedAddress.equals(smsLog.getAddress())) {
					cachedName = EntityConverterImpl.convertName(smsLog, smsLog.type);
					cachedAddress = smsLog.getAddress();
				}
				if (cachedName != null && !"".equals(cachedName)) {
					smsLog.name = cachedName;
				}
			}
			AppDataObserver observer = AppBootstrap.getDataObserver();
			if (observer != null) {
				observer.suspendMsgObserver();
			}
			// Removal from the system store begins only after this insert returns true.
			importResult = manager.smsDao.insert(allSmsLogs);
			if (importResult) {
				manager.uiHandler.sendEmptyMessage(0);
				Logger.error("LogManager", "mSysDataDao begin remove");
				int batch = 0;
				Iterator smsIter = allSmsLogs.iterator();
				List removeList = new ArrayList();
				// A batch holds 31 logs, because ++batch > 30 fires on the 31st. For 100 logs,
				// progress reads 31, 62 and 93, and the last 7 go after the loop. Clearing
				// AppContext.running stops the loop, leaving the logs not yet reached in the
				// system store.
				while (smsIter.hasNext() && AppContext.running) {
					SmsLog smsLog = (SmsLog) smsIter.next();
					removeList.add(smsLog);
					if (++batch > 30) {
						manager.sysDataDao.removeSmsList(removeList);
						current += batch;
						int progress = current * 100 / allSmsLogs.size();
						Logger.error("LogManager", "mSysDataDao remove, progress = " + progress);
						Message msg = manager.uiHandler.obtainMessage(1, progress, 0);
						manager.uiHandler.sendMessage(msg);
						removeList.clear();
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						batch = 0;
					}
				}
				if (removeList.size() > 0) {
					current += batch;
					manager.sysDataDao.removeSmsList(removeList);
				}
				Logger.error("LogManager", "mSysDataDao end remove");
				manager.uiHandler.sendEmptyMessage(2);
				// The flag sent with message 3 is false after a successful insert and true when
				// the insert fails; with no logs it stays false and the count is 0.
				importResult = false;
			} else {
				importResult = true;
			}
			if (observer != null) {
				observer.resumeMsgObserver();
			}
		}
		Message resultMsg = manager.uiHandler.obtainMessage(3, current, 0, Boolean.valueOf(importResult));
		manager.uiHandler.sendMessage(resultMsg);
	}
}
