/*
 * Runs on the manager's worker pool to start one range download. It replaces any model already
 * registered under the same resId with a new model wired to the task's listener.
 */
package unnamed;

import java.util.HashMap;

class AddRangeTaskRunnable implements Runnable
{

	final RangeDownloadManager manager;
	final RangeDownloadTask task;

	AddRangeTaskRunnable(RangeDownloadManager manager, RangeDownloadTask task)
	{
		this.manager = manager;
		this.task = task;
	}

	public void run()
	{

		NetConfig.stopped = false;
		NetConfig.refresh(AppContext.context);
		Logger.debug("RangeMgrDownloadManager", "[addRangeTask]", "run()");

		if (manager.downloadMap == null)
			manager.downloadMap = new HashMap();

		RangeDownloadModel tempModel;

		tempModel = new RangeDownloadModel(manager.dao);
		// 再监听
		if (task.listener != null)
			tempModel.addListener(task.listener);

		// 先停止
		manager.removeTask(task.resId);
		Logger.debug("RangeMgrDownloadManager", "[addRangeTask]",
				"startDowonload", "resId", task.resId, "url", task.url,
				"saveDir", task.saveDir);
		// This runs after removeTask, so the old entry is stopped quietly before this model takes
		// its place in the map.
		manager.downloadMap.put(task.resId, tempModel);
		// 再开始
		tempModel.startDownload(task, false, NetConfig.networkType);

	}
}
