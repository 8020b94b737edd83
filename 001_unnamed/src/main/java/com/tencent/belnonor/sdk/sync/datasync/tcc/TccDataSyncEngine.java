/*
 * Runs a list of sync tasks one after another through a TccSyncModel adapter and reports each step
 * to an observer. The expected call order is initSyncSettings, which clears the stop flag and
 * passes login data, then addSyncTask or addSyncTasks, then syncData. For each task the engine
 * sends message 8197, registers the task's adapter, runs it, builds a SyncResult and sends it in
 * message 8210. stopSync cancels the adapter and ends the loop after the current task. Adapter
 * callbacks for messages and posted data are forwarded straight to the observer.
 */
package com.tencent.belnonor.sdk.sync.datasync.tcc;

import android.content.Context;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.qqpim.sdk.core.sync.interfaces.IDataSyncEngine;
import com.tencent.qqpim.sdk.core.sync.interfaces.IDataSyncEngineObsrv;
import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;
import com.tencent.tccsync.RemoteSync.SyncType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DataDaoFactory;
import unnamed.SyncCallback;
import unnamed.SyncEngineAdapter;
import unnamed.SyncParam;
import unnamed.SyncParamToggled;
import unnamed.SyncResult;
import unnamed.SyncTaskConfig;
import unnamed.TccSyncModel;
import unnamed.FileLogger;

public class TccDataSyncEngine implements IDataSyncEngine, SyncCallback {

	private IDataSyncEngineObsrv observer = null;
	private SyncEngineAdapter syncAdapter = null;
	private Context context = null;
	/**
	 * Read only between tasks, and reset only by initSyncSettings, so a stopped engine stays
	 * stopped until it is initialised again.
	 */
	private boolean stopped = false;

	/**
	 * syncData never clears this list, so a second call runs the same tasks again together with
	 * any added since.
	 */
	private List syncTasks = new ArrayList();

	public TccDataSyncEngine(Context context, IDataSyncEngineObsrv observer) {
		this.context = context;
		this.observer = observer;
		this.syncAdapter = new TccSyncModel(context, this);
		this.syncTasks.clear();
	}

	@Override
	public boolean initSyncSettings(int userType, CharSequence appId,
			CharSequence userName, int clientCode, boolean isReportDev) {

		setStopped(false);
		syncAdapter.setLoginInfo(userType, appId, userName, clientCode, isReportDev);
		return true;
	}

	@Override
	public List syncData() {
		return runSyncTasks(this.syncTasks);
	}

	private List runSyncTasks(List tasks) {

		List ret = new ArrayList();
		if (tasks.size() > 0) {
			// Kept across tasks: a failed sync call reuses the previous result
			int singleResult = 0;
			for (Iterator it = tasks.iterator(); it.hasNext();) {
				SyncTaskConfig config = (SyncTaskConfig) it.next();
				// item sync started
				sendMessage(
						8197,
						config.getTaskIndex(), config.getTaskStatus(), null);

				executeTask(config);
				try {
					// If execute throws, singleResult keeps its earlier value: 0 for the first
					// task, otherwise the previous task's status.
					singleResult = syncAdapter.execute();
					FileLogger.info("TccDataSyncEngine", "syncData singleResult=" +singleResult);
				} catch (Throwable e) {
					FileLogger.error("TccDataSyncEngine", "syncData Throwable=" +e.toString());
				}
				SyncResult result = buildResult(singleResult, syncAdapter,
						config);
				ret.add(result);
				// one task finished
				sendMessage(
						8210,
						0, 0, result);
				// The check comes after message 8210, so a task cut short by stopSync still has
				// its result sent and returned.
				if (isStopped()) {
					break;
				}
				// Status 4 ends the run, and the remaining tasks get no SyncResult in the returned
				// list.
				if (singleResult == 4) {
					break;
				}
			}
		}

		return ret;
	}

	private SyncResult buildResult(int status, SyncEngineAdapter syncModel,
			SyncTaskConfig task) {

		SyncResult result = new SyncResult(status);
		// Without an adapter or task, only the status is set.
		if ((null != syncModel) && (null != task)) {
			int syncType = task.getTaskStatus();
			result.setDataType(task.getTaskIndex());
			result.setSyncType(syncType);

			result.setErrCode(syncModel.getLastError());

			// Sync types 202, 203 and 215 fill the server counters, and 204, 205 and 213 fill the
			// client counters; for example a task with status 204 reports client added, modified
			// and deleted counts. Any other type gets only status, data type, sync type and error
			// code.
			if ((202 == syncType) || (203 == syncType)
					|| (215 == syncType)) {
				result.setServerAdd(syncModel.getServerAddedNum());
				result.setServerModify(syncModel.getServerModifiedNum());
				result.setServerDel(syncModel.getServerDeletedNum());
			} else if ((204 == syncType) || (205 == syncType)
					|| (213 == syncType)) {
				result.setClientAdd(syncModel.getClientAddedNum());
				result.setClientModify(syncModel.getClientModifiedNum());
				result.setClientDel(syncModel.getClientDeletedNum());
			}
		}
		return result;
	}

	@Override
	public boolean addSyncTask(SyncTaskConfig task) {
		if (null == task) {
			return false;
		}
		return this.syncTasks.add(task);
	}

	@Override
	public boolean addSyncTasks(List task) {
		if (null == task) {
			return false;
		}
		return this.syncTasks.addAll(task);
	}

	@Override
	public List getAllSyncTask() {
		// Returns the live internal list, so changes made by callers affect the next syncData.
		return this.syncTasks;
	}

	@Override
	public void stopSync() {
		setStopped(true);
		if (null != syncAdapter) {
			syncAdapter.cancel();
		}
	}

	@Override
	public byte[] postSyncData(String url, byte[] data,
			AtomicInteger updatedProgress) {
		return observer.onPostSyncData(url, data, updatedProgress);
	}

	@Override
	public void onSyncMessage(PMessage msg) {
		notifyStateChanged(msg);
	}

	private IDao getDao(int dataType, Context context) {
		return DataDaoFactory.getDataDaoByType(dataType, context);
	}

	private boolean executeTask(SyncTaskConfig task) {
		boolean executed = false;

		if (null != task) {
			int dataType = task.getTaskIndex();
			int syncType = task.getTaskStatus();
			SyncParam param = task.getTask();
			boolean isToggle = false;
			if (null != param) {
				isToggle = param.isEnabled();
			}
			IDao dao = task.getDao();
			// A DAO set on the task takes precedence; otherwise one is looked up by data type.
			if (null == dao) {
				dao = getDao(dataType, context);
			}

			// A null param leaves isToggle false, so getItems below is reached only when param is
			// non-null.
			if (!isToggle) {
				syncAdapter.addAdapter(context,
						DbAdapterType.convertDataTypeFromInt(dataType),
						SyncType.convertSyncTypeFromInt(syncType), dao);
			} else {
				String[] selectGroups = param.getItems();
				boolean createUnknownIDFlag = false;
				if (4 == dataType) {
					// For data type 4 with an enabled param, the param must be a SyncParamToggled,
					// or this cast throws ClassCastException.
					SyncParamToggled syncParamToggled = (SyncParamToggled) param;
					createUnknownIDFlag = syncParamToggled.isFlag();
				}

				syncAdapter.addAdapter(context,
						DbAdapterType.convertDataTypeFromInt(dataType),
						SyncType.convertSyncTypeFromInt(syncType), dao, selectGroups,
						createUnknownIDFlag);
			}
			executed = true;
		}
		return executed;
	}

	/**
	 * The message fields follow the calls above: 8197 carries task index and sync type in arg1 and
	 * arg2, while 8210 carries the SyncResult in obj1 and zeros.
	 */
	private void sendMessage(int msgId, int arg1, int arg2, Object obj) {
		PMessage msg = new PMessage();
		msg.msgId = msgId;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj1 = obj;
		notifyStateChanged(msg);
	}

	private void notifyStateChanged(PMessage msg) {
		observer.onSyncStateChanged(msg);
	}

	private boolean isStopped() {
		return stopped;
	}

	private void setStopped(boolean stopped) {
		this.stopped = stopped;
	}
}
