/*
 * A singleton DownloadModel for a single APK download. Size and url live in the config store under
 * fixed keys instead of per resId, so resId arguments are ignored and callers pass null. On
 * completion it opens the package installer for the file when enabled, clears saved progress and
 * records a report event. The enabled flag also gates every listener notification. needsInstall
 * combines network, storage, config flags and an installed-package check to decide whether to
 * offer the install, and other getters read prompt text from the config store.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Date;
import com.tencent.qqphonebook.R;

public class SecureNotifyManager extends DownloadModel implements
		ResourceListener
{
	protected String curSizeKey;

	protected String totalSizeKey;

	protected String urlKey;

	protected String dirName;

	/**
	 * When false, listeners hear nothing and completion skips the installer, though progress is
	 * still cleared.
	 */
	private boolean enabled = true;

	SecureNotifyManager()
	{
		init("SECURITY_INSTALLINFO_CUR_SIZE",
				"SECURITY_INSTALLINFO_TOTAL_SIZE",
				"SECURITY_INSTALLINFO_DOWNLOAD_URL", "secureDownload/");
	}

	public static SecureNotifyManager getInstance()
	{
		return SecureNotifyManagerHolder.instance;
	}

	public void init(String curSizeKey, String totalSizeKey, String urlKey,
			String dirName)
	{
		// 控制配置key
		this.curSizeKey = curSizeKey;
		this.totalSizeKey = totalSizeKey;
		this.urlKey = urlKey;

		// 存储路径
		this.dirName = dirName;
	}

	public void handleStatus(int status)
	{
		// Status 4, or a status equal to the current threadCount, calls startTask with that status
		// as the thread count; any other status pauses the download.
		boolean pausedStatus = (4 == status);

		if (pausedStatus)
		{
			startTask(null, status);
		}
		else
		{
			if (threadCount == status)
			{
				startTask(null, status);
			}
			else
			{
				// 关闭
				stop(false);
			}
		}
	}

	@Override
	protected void onCompleted(FileTransferInfo _info)
	{

		// safeInstall
		if (enabled)
			installApk(_info.sessionId);

		// 清理进度保存信息
		clearProgress(null);

		// Recorded on every completion, after the install attempt and the clearing, whatever
		// enabled is.
		ReportSettings.getInstance().recordEvent(10379,
				ReportKey.PROMOTE_EACH_OTHER_DOWNLOAD_SUCCESS, 1,
				new Date().getTime(), false);
	}

	public void setEnabled(boolean val)
	{
		this.enabled = val;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void installApk(String path)
	{

		Logger.error("HttpDownloadThread",
				"HttpDownloadModel sheduleInstall() isRuning", "path", path);
		// Opens the file through a VIEW intent with the package-archive MIME type. NEW_TASK is
		// required when the context starting it is not an activity.
		Uri apkUri = Uri.fromFile(new File(path));
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.setDataAndType(apkUri, "application/vnd.android.package-archive");
		AppContext.context.startActivity(it);

	}

	/**
	 * 是否下载到配置文件中记录的总大小,如果是则只说明apk下载完成
	 */
	private boolean isDownloadComplete()
	{
		boolean ret = false;

		ConfigStore store = ConfigManager.getInstance().getStore();
		long curSize = store.getLong(curSizeKey);

		long totalSize = store.getLong(totalSizeKey);

		// Same rule as RangeState.isComplete: 1000 of 1000 is complete, but 0 of 0 is not.
		ret = (curSize > 0 && curSize == totalSize);

		return ret;
	}

	/**
	 * 获取安装路径
	 */
	public String getInstallPath()
	{
		boolean isComplete = isDownloadComplete();
		// Null until the stored sizes show a finished download; otherwise the result is getDirPath
		// plus the fixed file name.
		return isComplete ? (getDirPath() + getFileName(null)) : null;
	}

	/**
	 * 获取默认文字
	 */
	public String getDefaultText()
	{
		return AppContext.context.getString(R.string.security_default_des);
	}

	/**
	 * 获取下载地址
	 */
	public String getInstallUrl()
	{
		return ConfigManager.getInstance().getStore()
				.getString("SECURITY_INSTALLINFO_URL");
	}

	/**
	 * 获取安装请求标题
	 */
	public String getInstallTitle()
	{
		return ConfigManager.getInstance().getStore()
				.getString("SECURITY_INSTALLINFO_TITLE");
	}

	/**
	 * 获取安装请求消息框提示的msg
	 */
	public String getInstallMessage()
	{
		return ConfigManager.getInstance().getStore()
				.getString("SECURITY_INSTALLINFO_MSG");
	}

	/**
	 * 用户已取消过（一次清理后不该在出现）
	 */
	public void setEverDone()
	{
		Logger.error("HttpDownloadThread", "HttpDownloadModel setEverDone()");
		// needsInstall checks only whether this key exists, so once it is set, installs are no
		// longer offered while the key remains.
		ConfigManager.getInstance()
				.getStore()
				.putBoolean("SECURITY_INSTALLINFO_EVERDONE", true);
	}

	/**
	 * 需要安装时返回true
	 */
	public boolean needsInstall(Context context)
	{

		// Each failed check returns false at once, in this order: no network, no external storage,
		// the ever-done key is present, or the switch-off key is present.
		if (!NetworkStateUtil.isNetworkConnected2())
		{
			return false;
		}

		if (!StorageUtil.isExternalStorageMounted())
		{
			return false;
		}

		boolean ret = false;

		ConfigStore store = ConfigManager.getInstance().getStore();

		// 用户未拒绝过
		boolean notEverDone = !store
				.contains("SECURITY_INSTALLINFO_EVERDONE");

		if (notEverDone)
		{

			// 开关未关闭
			boolean notOffBySwitch = !store
					.contains("SECURITY_INSTALLINFO_SWITCH_IS_OFF");

			if (notOffBySwitch)
			{

				// 判断是否存在
				String pkgName = store
						.getString("SECURITY_INSTALLINFO_PKGNAME");

				// A missing or empty package name skips the installed check and asks for an
				// install. Otherwise an install is needed only when that package is absent.
				if (pkgName == null || "".equals(pkgName))
				{
					// 如果pkgName 为null
					ret = true;

				}
				else
				{
					boolean installed = AppVersion.isAppInstalled(context,
							pkgName);
					ret = !installed;
				}
			}
		}

		return ret;
	}

	@Override
	public void onProgress(FileTransferInfo info)
	{
	}

	@Override
	public void onStateChanged(byte state, long errorCode,
			FileTransferInfo _transInfo)
	{
		switch (state)
		{

		case 3:
			// 检查磁盘剩余空间.
			long storage = StorageUtil.getExternalAvailableBytes();
			// On state 3 the error code is compared with free external bytes. If it exceeds them,
			// the download is paused and its stored progress is reset.
			if (errorCode > storage)
			{
				stop(false);
				// 清理数据
				resetTask(null);
			}

			break;
		}
	}

	@Override
	protected void notifyProgress(FileTransferInfo _info)
	{

		// Both notify overrides stay silent while disabled, so listeners see nothing at all.
		if (enabled)
			super.notifyProgress(_info);
	}

	@Override
	protected void notifyStateChanged(byte state, long errorCode,
			FileTransferInfo _info)
	{

		if (enabled)
			super.notifyStateChanged(state, errorCode, _info);

	}

	public long getSavedSize(String resId)
	{
		// The resId is unused because progress sits in single config entries, so only one download
		// is tracked.
		return ConfigManager.getInstance().getStore().getLong(curSizeKey);
	}

	public long getTotalSize(String removedId)
	{
		return ConfigManager.getInstance().getStore().getLong(totalSizeKey);
	}

	protected void saveCurSize(String resId, long data)
	{
		ConfigManager.getInstance().getStore().putLong(curSizeKey, data);
	}

	@Override
	protected void saveUrl(String resId, String data)
	{
		ConfigManager.getInstance().getStore().putString(urlKey, data);
	}

	@Override
	protected void saveTotalSize(String resId, long data)
	{
		ConfigManager.getInstance().getStore().putLong(totalSizeKey, data);
	}

	@Override
	public String getUrl(String resId)
	{
		return ConfigManager.getInstance().getStore().getString(urlKey);
	}

	protected String getFileName(String resId)
	{
		return "QQSecure.apk";
	}

	/**
	 * The directory is not stored; the path comes from getDirPath instead.
	 */
	@Override
	protected void saveDirectory(String resId, String data)
	{
	}

	@Override
	public String getSaveDir(String resId)
	{
		return null;
	}

	public String getDirPath()
	{
		return PathUtil.getBasePath() + dirName;
	}
}
