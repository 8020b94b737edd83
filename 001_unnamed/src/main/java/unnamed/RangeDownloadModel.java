/*
 * Stores DownloadModel progress in a RangeDownloadDao record keyed by buildKey(resId). The same
 * key also names the file in the save directory. Each getter runs its own query and falls back to
 * 0 or null without a dao or record, and each setter does nothing without a dao. Completion is
 * reported as state 7.
 */
package unnamed;

/**
 * 范围下载管理(与业务无关)
 * 
 */
public class RangeDownloadModel extends DownloadModel
{

	/**
	 * 数据库存储时, 用来区分不同业务而使用的key
	 */
	private static String prefix = "common";
	private static String sep = "_";

	private RangeDownloadDao dao;

	public RangeDownloadModel(RangeDownloadDao dao)
	{
		super();
		this.dao = dao;
	}

	/**
	 * For example, buildKey("abc") yields "common_abc".
	 */
	public static String buildKey(String resId)
	{
		return prefix + sep + resId;
	}

	public long getTransferredSize()
	{
		// Reads the in-memory info from the last start or callback, not the dao, and gives 0
		// before any download begins.
		return info == null ? 0 : info.transferredSize;
	}

	public long getFileSize()
	{
		return info == null ? 0 : info.fileSize;
	}

	public long getSavedSize(String resId)
	{
		long size = 0;

		if (dao != null)
		{
			RangeDownloadInfo info = dao.queryByResId(buildKey(resId));

			if (info != null)
				size = info.curSize;
		}
		return size;
	}

	@Override
	public long getTotalSize(String resId)
	{
		long size = 0;

		if (dao != null)
		{
			RangeDownloadInfo info = dao.queryByResId(buildKey(resId));
			if (info != null)
				size = info.totalSize;
		}

		return size;
	}

	@Override
	public String getSaveDir(String resId)
	{
		String ret = null;

		if (dao != null)
		{
			RangeDownloadInfo info = dao.queryByResId(buildKey(resId));
			if (info != null)
				ret = info.dir;
		}
		return ret;
	}

	public String getUrl(String resId)
	{
		String ret = null;

		if (dao != null)
		{
			RangeDownloadInfo info = dao.queryByResId(buildKey(resId));

			if (info != null)
				ret = info.url;
		}
		return ret;
	}

	protected String getFileName(String resId)
	{
		return buildKey(resId);
	}

	@Override
	protected void saveUrl(String resId, String data)
	{
		if (dao != null)
			dao.updateUrl(buildKey(resId), data);

	}

	@Override
	protected void saveCurSize(String resId, long data)
	{
		if (dao != null)
			dao.updateCurSize(buildKey(resId), data);
	}

	@Override
	protected void saveDirectory(String resId, String data)
	{
		if (dao != null)
			dao.updateDir(buildKey(resId), data);
	}

	@Override
	protected void saveTotalSize(String resId, long data)
	{
		if (dao != null)
			dao.updateTotalSize(buildKey(resId), data);
	}

	@Override
	protected void onCompleted(FileTransferInfo _info)
	{
		notifyStateChanged((byte) 7, 0, _info);
	}

	public boolean stop(boolean isCancel)
	{
		if (info != null && info.filePath != null)
		{
			super.stop(isCancel);
			if (dao != null)
			{
				// A cancel succeeds only if the dao deleted at least one row; a pause always
				// returns true. The key is built from info.filePath, which holds the resId.
				return isCancel ? dao.deleteByResId(buildKey(info.filePath)) > 0
						? true
						: false
						: true;
			}
			else
				return false;
		}
		else
			return false;
	}
}
