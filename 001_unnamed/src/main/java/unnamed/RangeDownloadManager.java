/*
 * Front end for range downloads keyed by resId. addRangeTask checks a task and queues it on a
 * worker pool, where AddRangeTaskRunnable replaces any live model for that resId. downloadMap
 * holds the live models and is created lazily on that pool thread. getState prefers a live model's
 * in-memory sizes and falls back to the stored record. stopRangeTask pauses or cancels a live
 * model; a cancel made before any map exists deletes the stored record directly.
 */
package unnamed;

import java.util.HashMap;

/**
 * Range Down manager
 * 
 */
public class RangeDownloadManager
{

	HashMap downloadMap;

	RangeDownloadDao dao;

	/**
	 * Static, so every instance shares it, and each new manager replaces it with a fresh pool.
	 */
	private static WorkerThreadPool pool;

	public RangeDownloadManager()
	{
		init();
	}

	private void init()
	{
		dao = new RangeDownloadDao();
		pool = new WorkerThreadPool(1, 2, 0);
	}

	/**
	 * 获取当前的下载状态
	 */
	public RangeState getState(String resId)
	{
		if (resId == null)
			return null;

		RangeDownloadModel model = null;

		if (downloadMap != null)
		{
			model = (RangeDownloadModel) downloadMap.get(resId);
		}

		RangeState state = new RangeState();

		if (model != null)
		{

			state.curSize = model.getTransferredSize();
			state.totalSize = model.getFileSize();
			// A live model still needs downloading until curSize equals a nonzero totalSize.
			state.needsDownload = !state.isComplete();

		}
		else
		{

			RangeDownloadInfo info = dao.queryByResId(RangeDownloadModel
					.buildKey(resId));

			// Null is returned both for a null resId and for a resId with neither a live model nor
			// a stored record.
			if (info == null)
				return null;

			state.curSize = info.curSize;
			state.totalSize = info.totalSize;
			// A stored record with no live model always reports needsDownload false, even when it
			// is only partly downloaded.
			state.needsDownload = false;

		}

		return state;

	}

	public boolean addRangeTask(RangeDownloadTask rt)
	{

		Logger.debug("RangeMgrDownloadManager", "[addRangeTask]");

		if (rt == null)
		{
			Logger.debug("RangeMgrDownloadManager", "[addRangeTask]",
					"null == rt");
			return false;
		}

		if (rt.resId == null || rt.url == null || rt.saveDir == null)
		{

			Logger.debug("RangeMgrDownloadManager",
					"[addRangeTask]",
					"null == rt.mResId || null == rt.mUrl || null == rt.mSaveDir");

			return false;
		}

		// Returns true once the task is queued; the download itself starts later on the pool
		// thread.
		pool.execute(new AddRangeTaskRunnable(this, rt));

		return true;
	}

	private void stopAndRemove(RangeDownloadModel model, String resId)
	{
		Logger.debug("RangeMgrDownloadManager", "[stopAndRemove]", "resId",
				resId);
		// Pauses without notifying listeners, so replacing a model does not report a pause to
		// them.
		model.stop(false, true);

		downloadMap.remove(resId);
	}

	public void removeTask(String resId)
	{
		Logger.debug("RangeMgrDownloadManager", "[removeTask]", "resId", resId);

		if (downloadMap != null)
		{
			RangeDownloadModel temp = (RangeDownloadModel) downloadMap
					.get(resId);

			if (temp == null)
			{
				Logger.debug("RangeMgrDownloadManager", "[removeTask]",
						"resId", resId, "null == temp");
				return;

			}

			Logger.debug("RangeMgrDownloadManager", "[removeTask]", "resId",
					resId, "null != temp");

			stopAndRemove(temp, resId);
		}

	}

	public boolean stopRangeTask(String resId, boolean isCancel)
	{
		Logger.debug("RangeMgrDownloadManager", "[stopRangeTask]");

		if (resId == null)
		{
			Logger.debug("RangeMgrDownloadManager", "[stopRangeTask]",
					"null == resId");
			return false;
		}

		if (downloadMap == null)
		{
			Logger.debug("RangeMgrDownloadManager", "[stopRangeTask]",
					"null == mDownloadMgrMap");

			// Deletion happens only on this path; with a map present but no model for resId,
			// nothing is deleted.
			if (isCancel)
				dao.deleteByResId(RangeDownloadModel.buildKey(resId));

			return false;
		}

		RangeDownloadModel temp = (RangeDownloadModel) downloadMap.get(resId);

		if (temp == null)
		{
			Logger.debug("RangeMgrDownloadManager", "[stopRangeTask]",
					"null == temp");
			return false;

		}

		Logger.debug("RangeMgrDownloadManager", "[stopRangeTask]",
				"stopDownload", "resId", resId, "realStop", isCancel);
		// Returns true whenever a live model exists, whatever the model's own stop returns.
		temp.stop(isCancel);
		return true;

	}

}
