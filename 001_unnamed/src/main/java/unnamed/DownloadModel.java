/*
 * Shared driver for resumable downloads whose progress subclasses persist through the abstract get
 * and save hooks. startDownload reads the stored url and sizes, then either resumes from the saved
 * byte count or deletes the file and resets the record. It then starts a DownloadThread with a
 * FileTransferInfo. The thread reports back through DownloadTransferListener, which saves sizes
 * and calls notifyProgress, notifyStateChanged and onCompleted. Those calls fan out to the
 * registered ResourceListeners while holding the listeners lock. stop cancels the thread and
 * reports state 5 for a cancel or 4 for a pause.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Range Down manager
 * 
 */
public abstract class DownloadModel
{
	protected DownloadThread thread;

	protected FileTransferInfo info;

	/**
	 * Every access locks this set, so adds and removes from other threads wait until a running
	 * notify loop ends.
	 */
	protected HashSet listeners = new HashSet();

	/**
	 * Set from threadNum only on a fresh start; a resume (isResume true) keeps the earlier value.
	 */
	protected int threadCount = 4;

	public void addListener(ResourceListener val)
	{
		if (val != null)
		{
			synchronized (listeners)
			{
				listeners.add(val);
			}
		}
	}

	public void removeListener(ResourceListener val)
	{
		if (val != null)
		{
			synchronized (listeners)
			{
				listeners.remove(val);
			}
		}
	}

	protected void notifyProgress(FileTransferInfo _info)
	{
		synchronized (listeners)
		{
			for (Iterator it = listeners.iterator(); it.hasNext();)
				((ResourceListener) it.next()).onProgress(_info);
		}
	}

	protected void notifyStateChanged(byte state, long errorCode,
			FileTransferInfo _info)
	{
		synchronized (listeners)
		{
			for (Iterator it = listeners.iterator(); it.hasNext();)
				((ResourceListener) it.next()).onStateChanged(state, errorCode,
						_info);
		}
	}

	public boolean isDownloading()
	{
		return thread != null && thread.isRunning();
	}

	/**
	 * True only when some bytes are saved and they differ from the total. For example, 300 of 1000
	 * resumes, but 0 of 1000 and 1000 of 1000 do not.
	 */
	protected boolean isResumable(long savedSize, long totalSize)
	{
		return savedSize > 0 && savedSize != totalSize;
	}

	public void startDownload(RangeDownloadTask rangeTask, boolean isResume,
			int threadNum)
	{
		if (rangeTask == null || rangeTask.saveDir == null)
		{
			Logger.error("HttpDownloadThread", "null == rangeTask");
			return;
		}

		if (rangeTask.saveDir == null)
		{
			Logger.error("HttpDownloadThread", "null == rangeTask.mSaveDir");
			return;
		}

		// A call made while the current thread is running is ignored rather than starting a second
		// thread on the same info.
		if (thread != null && thread.isRunning())
		{

			Logger.error("HttpDownloadThread",
					"HttpDownloadModel startDowonload() isRuning");
			return;
		}

		if (!isResume)
			this.threadCount = threadNum;

		long curSize = 0, totalSize = 0;
		String cacheUrl = getUrl(rangeTask.resId);
		// A null cached url means no record yet, and it does not count as a change.
		boolean isUrlChanged = (cacheUrl != null && !cacheUrl
				.equals(rangeTask.url));

		String saveDir = rangeTask.saveDir;
		// save/update directory path
		saveDirectory(rangeTask.resId, saveDir);

		// query download statistic
		long savedSize = getSavedSize(rangeTask.resId);
		totalSize = getTotalSize(rangeTask.resId);

		boolean resumable = isResumable(savedSize, totalSize);
		// The directory and file name are joined with no separator inserted between them.
		String fileSavePath = saveDir + getFileName(rangeTask.resId);
		/*
		 * resume downloading , if url not cahnge and resumable.
		 */
		if (!isUrlChanged && resumable)
			curSize = savedSize;
		else
		{
			// clear resource
			FileUtil.deleteFile(fileSavePath);
			// On a fresh start the old file and stored progress are wiped, then the new url is
			// saved so the next call can detect a change. For example, 400 of 1000 saved with the
			// same url resumes at 400, while a different url restarts at 0.
			resetTask(rangeTask.resId);
			// re save url
			saveUrl(rangeTask.resId, rangeTask.url);
			totalSize = 0;
		}

		FileTransferInfo _info = new FileTransferInfo();
		// filePath carries the resId and sessionId carries the target path.
		// DownloadTransferListener saves progress under filePath, and RangeDownloadModel.stop uses
		// it as the resId.
		_info.filePath = rangeTask.resId;
		_info.transferredSize = curSize;
		_info.fileSize = totalSize;
		_info.enabled = true;
		_info.fileName = rangeTask.url;
		// set target file path
		_info.sessionId = fileSavePath;
		_info.listener = new DownloadTransferListener(this);

		info = _info;
		thread = new DownloadThread(_info);
		thread.start();
	}

	public void resetTask(String resId)
	{
		clearProgress(resId);
		FileUtil.deleteFile(getSaveDir(resId) + getFileName(resId));
	}

	/**
	 * Zeroing both stored sizes makes isResumable false for this resId until new progress is
	 * saved.
	 */
	public void clearProgress(String resId)
	{
		// clear configure
		saveCurSize(resId, 0);
		saveTotalSize(resId, 0);
		saveUrl(resId, "");
	}

	protected void onCompleted(FileTransferInfo _info)
	{
	}

	/**
	 * Resumes only from stored state and does nothing unless isResumable holds. It rebuilds the
	 * task from the stored url and directory and passes isResume true, so threadCount is kept.
	 */
	public void startTask(String resId, int threadNum)
	{
		long savedSize = getSavedSize(resId);
		long totalSize = getTotalSize(resId);
		boolean resumable = isResumable(savedSize, totalSize);

		if (resumable)
		{

			String url = getUrl(resId);

			RangeDownloadTask rangeTask = new RangeDownloadTask();

			rangeTask.resId = resId;
			rangeTask.url = url;
			rangeTask.saveDir = getSaveDir(resId);
			startDownload(rangeTask, true, threadNum);
		}
	}

	/**
	 * @param cancel
	 *            : true 点击取消; false: 暂停
	 */
	public boolean stop(boolean cancel)
	{
		return stop(cancel, false);
	}

	/**
	 * @param cancel
	 *            : true 点击取消; false: 暂停
	 * @param ignoreListener
	 *            : 是否不发送listener
	 */
	public boolean stop(boolean cancel, boolean ignoreListener)
	{

		// This base version always returns true; RangeDownloadModel computes its own result around
		// it.
		boolean ret = true;
		if (thread != null)
		{
			thread.cancel(false);
			// Nothing is sent when no thread was ever started. Otherwise listeners get 5 for a
			// cancel and 4 for a pause, unless ignoreListener is set.
			if (!ignoreListener)
			{
				if (cancel)
					notifyStateChanged((byte) 5, 0, info);
				else
					notifyStateChanged((byte) 4, 0, info);
			}
		}
		return ret;
	}

	abstract public long getSavedSize(String resId);

	protected abstract void saveCurSize(String resId, long data);

	protected abstract void saveUrl(String resId, String data);

	public abstract long getTotalSize(String resId);

	protected abstract void saveTotalSize(String resId, long data);

	protected abstract void saveDirectory(String resId, String data);

	public abstract String getUrl(String resId);

	abstract public String getSaveDir(String resId);

	abstract protected String getFileName(String resId);
}
