/*
 * Singleton that drives the update flow. checkUpdate sends an UpdateInfoRequest; onEvent reacts to
 * the result by rereading the cached AppInfo from FILE_UPDATE_SK and posting update_event. The
 * download paths queue FullDownloadTask or IncDownloadTask on a worker, and UpdateStateRunnable
 * later verifies and installs on the main thread. updateInfo is the single source for versions,
 * URLs, sizes and digests; the path getters, checkApkComplete and the download starters read it
 * directly, so it must be loaded first. isDownloading, pendingInstall and isBusy are plain fields
 * shared across these threads.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.MyWebView;

import java.io.File;
import java.util.HashMap;
import com.tencent.qqphonebook.R;

public class UpdateManager  implements EventListener, DownloadProgressCallback {
	/**
	 * Static result code written by the download tasks and read by UpdateStateRunnable. 1 means
	 * the full download finished, 2 the full download failed, 3 the patch was applied, 4 the diff
	 * download failed and 5 the patch failed; it is 0 before any download.
	 */
	static int downloadState = 0;
	
	private static final String[] updateTopics = { "topic_network_event" };
	private static UpdateManager instance = null;
	private static boolean initialized = false;
	
	/**
	 * 40 × 0x100000 = 41,943,040. The same value goes to every getAppDirPath call, so the
	 * download, diff and install paths all come from identical calls.
	 */
	private final int storageLimit = 40 * 0x100000;
	private AppInfo updateInfo = null;
	
	/**
	 * Bound to the main looper, so statusCheckTask runs on the main thread even when a worker
	 * thread posts it.
	 */
	Handler handler = new Handler(AppContext.context.getMainLooper());
	Runnable statusCheckTask = new UpdateStateRunnable(this);
	
	/**
	 * Set before a download task is queued and cleared only by UpdateStateRunnable. This blocks a
	 * second download until the result of the first has been handled.
	 */
	boolean isDownloading = false;
	/**
	 * When true, a finished download is installed at once and progress is shown as a notification.
	 * Silent downloads clear it, so their completion only raises a notice.
	 */
	boolean pendingInstall = false;
	private boolean isBusy = false;
	private boolean pendingPopup = false; 
	/**
	 * Stops checkUpdate from sending overlapping requests; onEvent clears it when the request's
	 * event arrives.
	 */
	private boolean isRequesting = false;
	private boolean userTriggered = false;
	
	public synchronized static UpdateManager getInstance() {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}
	
	/**
	 * Reads the cached info without starting a silent download; only onEvent asks loadUpdateInfo
	 * to download.
	 */
	public UpdateManager() {
		initialized = true;
		loadUpdateInfo(false);
	}

	public boolean isDownloading() {
		return isDownloading;
	}

	// 静态方法，请勿用句柄调用
	public static boolean isMainAppInstalled() {
		return AppContext.isPackageInstalled(AppContext.pbPackageName);
	}
	
	/**
	 * 验证版本号是否有效
	 */
	public boolean hasValidVersion() {
		// getCount is compared with AppContext.getVersionCode throughout, so only a positive value
		// counts as a version to compare.
		int version = 0;
		if (null != updateInfo) {
			version = updateInfo.getCount();
			Logger.info("gray", "isHasValidVersionCode version: ", version);
		}
		return version > 0;
	}
	
	/**
	 * 有root权限时卸载旧版本
	 */
	public static boolean uninstallOldVersion() {
		// Returns true as soon as the uninstall command is issued; the command's outcome is not
		// checked.
		if (RootChecker.isRooted()) {
			ShellUtil.exec("pm uninstall " + "com.tencent.qqphonebook");
			return true;
		}
		return false;
	}

	private void refreshRedPointFlags() {
		Logger.info("update", "setRedPointAndNemMarkFlag");
		setRedPointFlag(true);
		setNewPointFlag(true);
	}
	
	public void showUpdatePopup() {
		
	}
	
	/**
	 * Reached only from notifyUpdateInfo after a newer version is found. It always requests both
	 * the red-point and new-point flags, but the setters store them only while getPackVersion is
	 * not -1.
	 */
	private void notifyHasUpdateInfo()
	{
		Logger.info("update", "gotNotifyHasUpdateInfoOpr:", updateInfo.getRank(), "updateInfo:", getInstance().shouldPopUpdate(), "downloading:", getInstance().isDownloading());
		
		//检测到有更新，需要弹框提示更新的时候
		if (PopState.IS_POP.getNumber() == updateInfo.getRank() && true == getInstance().shouldPopUpdate() && !getInstance().isDownloading()) {
			showUpdatePopup();
		}
		
		refreshRedPointFlags();
	}
	
	private void notifyUpdateFailed() {
		Logger.info("update", "notifyUpdateFailedInfo");
		EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
		eventCenter.post("update_event", 1, 0, 0, null);
	}
	
	/**
	 * Posts update_event with msg 0 when the cached target version is above the installed one. It
	 * posts msg 1 when there is no info or no newer version; notifyDownloadFinished uses msg 2.
	 */
	private void notifyUpdateInfo() {
		EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");		

		if (null == updateInfo) {
			eventCenter.post("update_event", 1, 0, 0, null);
		}
		else {
			int curVersion = AppContext.getVersionCode();
			if (null != updateInfo && curVersion < updateInfo.getCount()) {
				eventCenter.post("update_event", 0, 0, 0, null);
				notifyHasUpdateInfo();
			}
			else {
				Logger.info("upd_dev", "notifyUpdateInfo_NOT_UPDATE");
				eventCenter.post("update_event", 1, 0, 0, null);
				return;
			}
		}
	}
	
	/**
	 * A missing or unparsable file leaves the current updateInfo untouched rather than clearing
	 * it. With silenceUpdate set, a silent download starts only on Wi-Fi.
	 */
	private void loadUpdateInfo(boolean silenceUpdate) {
		AppInfo appInfo = null;
		byte[] readInfo = FileUtil.readPhoneFile("FILE_UPDATE_SK");
		if (null != readInfo) {
			try {
				appInfo = AppInfo.parseFrom(readInfo);
				new StringBuilder("update type =").append(appInfo.getCode());
			} catch (Exception e) {
				Logger.warn("gray", "UpdateEngine Exception", e.getMessage());
			}
		}
		if (appInfo != null) {
			updateInfo = appInfo;
			if (silenceUpdate == true)
			{
				if (NetworkStateUtil.isWifiOn()) {
					doDownloadSilence();
				}
			}
		}
	}

	public boolean openUpdatePage(Context context) {
		if (null == context) {
			return false;
		}
		if (false == canJumpMarket()) {
			return false;
		}
		if (isMarketUrl() == true) {
			return jumpToMarket(context);
		} else {
			return jumpToWebPage(context);
		}
	}

	private boolean jumpToWebPage(Context context) {

		boolean ret = false;
		if (context != null) {
			try {
				Intent jumpIntent = new Intent(AppContext.context, MyWebView.class);
				jumpIntent.putExtra("type", R.string.about_setting);
				jumpIntent.putExtra("url", updateInfo.getVersion());
				jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(jumpIntent);
				ret = true;
			} catch (Exception e) {
				Logger.info("update", "jumpUrlPage failed", e.getMessage());
				ret = false;
			}
		}
		return ret;
	}

	private boolean jumpToMarket(Context context) {
		boolean ret = false;

		if (context != null) {
			Intent intent = buildViewIntent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
				ret = true;

			} catch (Exception e) {
				Logger.warn("update", "doJumpUrlUpdate can not find market");
				ret = false;
			}
		}

		return ret;
	}

	private boolean isMarketUrl() {
		return hasUrl() && updateInfo.getVersion().startsWith("market://");
	}
	
	/**
	 * Needs a getVersion URL longer than one character and a launchable package named by getTag.
	 * doDownloadSilence skips downloading whenever this holds.
	 */
	private boolean canJumpMarket() {
		boolean ret = false;
		
		ret = hasUrl();
		if (false == ret)
			return ret;
		ret = false;

		String currentTag = updateInfo.getTag();

		if (true == hasUrl() && true == isPackageLaunchable(currentTag)) {
			ret = true;
		}
		
		return ret;
	}

	/**
	 * A one-character value counts as no URL.
	 */
	private boolean hasUrl() {

		boolean ret = false;
		if (null != updateInfo) {
			String currentUrl = updateInfo.getVersion();
			if (null != currentUrl && currentUrl.length() > 1) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Removes both the diff and the full package for the current target version. It always returns
	 * true; delete failures are only logged.
	 */
	private boolean deleteDownloadFiles()
	{
		String diffFile = getDiffPath();
		String fullFile = getFullApkPath();
		
		try{
			File failedFile = new File(diffFile);
			failedFile.delete();
		} catch (Exception e) {
			Logger.warn("gray", "deleteFailedFile: ", diffFile, e.getMessage());
		}
		
		try{
			File failedFile = new File(fullFile);
			failedFile.delete();
		} catch (Exception e) {
			Logger.warn("gray", "deleteFailedFile: ", fullFile, e.getMessage());
		}
		
		return true;
	}

	/**
	 * Resumes a partial file: a non-empty file adds a Range header starting at its current length.
	 * A 200 reply carries the whole body, so writing starts at offset 0. A 206 reply continues at
	 * the old length; for example, a 3,000,000-byte file resumes at byte 3,000,000. A 416 reply
	 * discards both download files so the next attempt starts over. The method returns true only
	 * when download reports success.
	 */
	boolean downloadApk(String url, String downloadFile) {
		boolean result = false;
		HttpUtil httpUtil = null;
		try {			
			try {
				httpUtil = HttpUtilPool.getInstance().acquire(url);
				if (null != httpUtil) {
					File file = new File(downloadFile);
					
					if (null != file) {
						file.getParentFile().mkdirs();//确保文件夹被创建
					}
					long localFileSize = file.length();
					HashMap<String, String> head = new HashMap<String, String>();
					
					// 不使用gzip压缩
					head.put("Accept-Encoding", "identity");
					if (localFileSize > 0) {
						head.put("Range", "bytes=" + localFileSize + "-");
					}
					
					httpUtil.open(null, head);
					int responseCode = httpUtil.getResponseCode();
					Logger.warn("gray", "doDownLoadApk respCode = ", Integer.valueOf(responseCode));
					
					if (200 == responseCode) {
						result = httpUtil.download(file, 0, this);
					}
					else if (206 == responseCode) {
						result = httpUtil.download(file, (int) localFileSize, this);
					}	
					//请求范围无效时清除已下载的文件
					if (416 == responseCode) {
						deleteDownloadFiles();
	                }
				} else {
					Logger.warn("gray", "doDownLoadApk httpUtil = null");
				}
			} catch (Exception e) {
				Logger.warn("gray", "doDownLoadApk e=", e.getMessage());
			}
		} finally {
			// Runs on every path, so the pooled connection is returned and isBusy is cleared even
			// after an exception.
			HttpUtilPool.getInstance().release(httpUtil);
			isBusy = false;//下载完成释放busy
		}
		
		return result;
				
	}
	
	/**
	 * getLocale supplies the full-package URL. The method returns true whenever that URL is
	 * non-empty, even when a download is already running and nothing new is queued.
	 */
	final boolean downloadFullPackage() {
		boolean ret = true;
		final String url = updateInfo.getLocale();
		if (null == url || url.length() < 1) {
			ret = false;
		} else {
			Logger.info("gray", "doFullUrlUpdate url =", url);
			if (!isDownloading) {
				isDownloading = true;
				Runnable runnable = new FullDownloadTask(this, url);
				AppRuntime.getCoreConfig().execute(runnable, true);
			}
		}
		return ret;
	}
	
	/**
	 * Uses getRegion as the diff URL. It refuses when the installed package's digest does not
	 * match, so callers fall back to the full package.
	 */
	private boolean downloadIncPackage() {
		boolean ret = true;
		final String url = updateInfo.getRegion();
		if (null == url || url.length() < 1 || !isPatchMatch()) {
			ret = false;
		} else {
			Logger.info("gray", "doIncUrlUpdate url =", url);
			if (!isDownloading) {
				isDownloading = true;
				Runnable runnable = new IncDownloadTask(this, url);
				AppRuntime.getCoreConfig().execute(runnable, true);
			}
		}
		
		return ret;
	}
	
	/**
	 * Returns the source path of the installed target package. It returns null when the package
	 * manager is missing or the lookup throws, for example when the package is not installed.
	 */
	final String getInstalledApkPath() {
		String filePath = null;
		ApplicationInfo ai = null;
		PackageManager pm = AppContext.context.getPackageManager();
		if (null != pm) {
			try {
				ai = pm.getApplicationInfo("com.tencent.pb", 0);
				if (null != ai)
					filePath = ai.sourceDir;
			} catch (Exception e) {
			}
		}
		return filePath;
	}

	private String getInstallApkPath() {
		return FileUtil.getAppDirPath(storageLimit, null) + "temp/install.apk";
	}
	
	/**
	 * The target version in the file name keeps a partial download of one version from being
	 * resumed for another. For example, version 120 yields names ending in _120.apk and _120.diff.
	 */
	final String getFullApkPath() {
		String fullPackPath = FileUtil.getAppDirPath(storageLimit, null) + "temp/com.tencent.pb_"
				+ updateInfo.getCount() + ".apk";
		return fullPackPath;
	}
	
	final String getDiffPath() {
		String diffPath = FileUtil.getAppDirPath(storageLimit, null) + "temp/com.tencent.pb_"
				+ updateInfo.getCount() + ".diff";
		return diffPath;
	}
	
	/**
	 * Prefers the digest stored in the installed package's external info and hashes the file only
	 * when none is stored. The comparison with getTitle is case-sensitive, unlike the one in
	 * checkApkComplete.
	 */
	private boolean isPatchMatch() {
		boolean matched = false;

		String installedApkPath = getInstalledApkPath();
		String currentMd5 = null;
		
		ApkExternalInfoWriter externalInfo = ApkExternalInfoWriter.readExternalInfo(installedApkPath);
		if (null != externalInfo && null != externalInfo.getBody()) {
			currentMd5 = externalInfo.getBody().getApkMd5();
		}
		if (null == currentMd5) {
			currentMd5 = Md5Util.md5Path(installedApkPath);
		}
		
		String patchUseMd5 = updateInfo.getTitle();
		matched = null != currentMd5 && null != patchUseMd5 && currentMd5.equals(patchUseMd5);
		if (!matched)
			Logger.warn("gray", "isPatchMatch false");
		return matched;
	}

	/**
	 * 检查apk是否下载完整
	 * 
	 * @return true下载的完整的apk存在sdcard上 false下载的不完整的apk存在sdcard上
	 */
	public boolean checkApkComplete(boolean copyFull) {
		// Compares the full-package file with getChannel parsed as its byte size. A shorter file
		// is kept so downloadApk can resume it, and a longer one is deleted. A file of equal size
		// must match the getSubtitle digest. With copyFull, the verified file is copied to
		// temp/install.apk for installNewApk and recordInstallInfo is called. Any failure at the
		// equal-size stage deletes the downloads.
		String fullApkPath = getFullApkPath();
		String installFile = getInstallApkPath();
		String installedApkPath = getInstalledApkPath();
		
		boolean isComplete = false;
		File apkfile = new File(fullApkPath);
		if (updateInfo.getChannel() == null
				|| (updateInfo.getChannel() != null && updateInfo.getChannel()
						.length() < 1)) {
			deleteDownloadFiles(); // 没有拿到全包大小时清除下载文件
			Logger.warn("gray", "mUpdateInfo.getFullPackSize() is null");
		}
		if (apkfile != null && apkfile.exists()) {
			long downLoadSize = apkfile.length();
			long fullApkSize = Long.parseLong(updateInfo.getChannel());
			if (downLoadSize < fullApkSize) {// 下载的apk文件不完整
				Logger.warn("gray", "checkApkComplete ", downLoadSize, "|", fullApkSize);
			} else if (downLoadSize > fullApkSize) {// 下载的apk文件过大
				Logger.warn("gray", "checkApkComplete ", downLoadSize, "|", fullApkSize);
				deleteDownloadFiles();
			}
			else {
				String md5Info = updateInfo.getSubtitle();
				String md5Real = Md5Util.md5Path(fullApkPath);
				Logger.info("gray",md5Info,"|",md5Real);
				if (md5Info != null && md5Real != null &&  md5Info.equalsIgnoreCase(md5Real)) {
					Logger.info("gray", "mUpdateInfo.copyFile isCopy: ", copyFull);
					if (true != copyFull) {
						isComplete = true;
					}
					else {
						if (FileUtil.copyFile(fullApkPath, installFile)) {
							Logger.info("gray", "mUpdateInfo.copyFile suc");
							PatchUtil.recordInstallInfo(installedApkPath, installFile, md5Info);
							isComplete = true;
						}else {
							Logger.warn("gray", "mUpdateInfo.copyFile fail");
						}
					}
				}
				else {
					Logger.warn("gray", "mUpdateInfo.copyFile currentMd5 is not equals");
				}
				if(false == isComplete)
				{
					deleteDownloadFiles();
				}
			}
		}
		return isComplete;
	}
	
	public void notifyDownloadFinished() {
		Logger.info("update", "notifyHasFinishDownload");
		EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
		eventCenter.post("update_event", 2, 0, 0, null);
	}
	
	/**
	 * Proceeds only when the cached target version exceeds the installed one and temp/install.apk
	 * exists, so checkApkComplete(true) must have run first.
	 */
	public boolean installNewApk() {
		boolean ret = true;
		isBusy = false;
		
		int curVersion = AppContext.getVersionCode();
		if (null == updateInfo || curVersion >= updateInfo.getCount()) {
			ret = false;
		}
		else {
			Context context = AppContext.context;
			final String installFilePath = getInstallApkPath();
			File installFile = new File(installFilePath);
			if (null != installFile && installFile.exists()) {
				// 设置安装文件夹和文件的权限
				File installFileDir = installFile.getParentFile();
				if (null != installFileDir) {
					FileUtil.setFilePermission(installFileDir, true);
				}
				FileUtil.setFilePermission(installFile, false);
				try {
					// The do-while(false) lets a successful root install break out before the
					// system installer intent is sent. Any other root result, or a thrown error,
					// falls through to that intent.
					do {
						try {
							if (RootChecker.isRooted()) {
								Logger.warn("gray", "mUpdateInfo install by root");
								int result = RootInstaller.install(AppContext.context, installFilePath);
								Logger.warn("gray", "mUpdateInfo install by root result: ", Integer.valueOf(result));
								if (1 == result) {
									uninstallOldVersion();
									Logger.warn("gray", "mUpdateInfo install removeOldQQPhoneBook");
									break;//静默安装成功
								}
							}
						} catch (Throwable e) {
							Logger.warn("gray", "mUpdateInfo install ", e);
						}
						Intent newApkIntent = new Intent("android.intent.action.VIEW");
						newApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						newApkIntent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
						context.startActivity(newApkIntent);
					} while (false);
				} catch (ActivityNotFoundException e) {
					Logger.warn("gray", "can't install");
					ToastUtils.showToastWithDuration("install fail", Toast.LENGTH_SHORT);
				}
			}
			else {
				Logger.warn("gray", "doInstallNewApk fail !");
				ToastUtils.showToastWithDuration(AppContext.context.getString(R.string.install_failed), Toast.LENGTH_SHORT);
				// A missing install file also drops the downloads, so the next attempt downloads
				// again.
				deleteDownloadFiles();
				ret = false;
			}
		}
		
		return ret;
	}
	
	public void recordUpdateTime()
	{
		ConfigManager.getInstance().getSettings().putLong("UPDATE_THIS_UPDATETIME2", System.currentTimeMillis());
	}
	
	public boolean isStoreReady() {
		String internalDir = FileUtil.getAppDirPath(storageLimit, null);
		return null != internalDir && internalDir.length() > 0;
	}

	/**
	 * The checks run in order and the first one that fails stops the call: no info, already
	 * downloading, or a market jump possible; then no storage, no newer version, or package
	 * already complete. Otherwise the diff is tried before the full package, with pendingInstall
	 * false so that completion only posts a notice.
	 */
	public void doDownloadSilence() {
		Logger.info("gray", "doDownLoadSilence");
		if (null == updateInfo || true == isDownloading || true == canJumpMarket()) {
			Logger.warn("gray", "doDownLoadSilence mUpdateInfo: ", updateInfo, " mIsDownLoad: ", isDownloading, " isShouldJumpMarket: ", canJumpMarket());
		} else if (false == isStoreReady()) {
			Logger.warn("gray", "doDownLoadSilence isStoreReady is false");
		} else if (AppContext.getVersionCode() >= updateInfo.getCount()) {
			Logger.warn("gray", "doDownLoadSilence curVersion >= mUpdateInfo.getPackVersion()");
		} else if (checkApkComplete(false)) {
			Logger.warn("gray", "doDownLoadSilence checkApkComplete(false) is true");
		} else if (downloadIncPackage()) {
			pendingInstall = false;
		} else if(downloadFullPackage()){
			pendingInstall = false;
		}
	}
	
	public void markPendingInstall() {
		pendingInstall = true;
	}
	
	/**
	 * Returns true only when the device is connected, no download runs, info is loaded and the
	 * full package is verified and copied for install. It does not install.
	 */
	public boolean startUserUpdate() {
		boolean isHit = false;
		do {
			if (false == NetworkStateUtil.isNetworkConnected2()) {
				Toast.makeText(AppContext.context, "network error",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (null == updateInfo || true == isDownloading) {
				break;
			}
			if (!checkApkComplete(true)) {
				break;
			}
			isHit = true;
		} while (false);
		return isHit;
	}
	/**
	 * 开始下载或安装更新
	 */
	public boolean startDownloadOrUpdate() {		
		// A running download only gains pendingInstall, so it installs on completion. Otherwise a
		// verified package is installed at once. If that fails, the update page is tried before
		// falling back to a diff or full download. The result is true when an install is pending,
		// which includes a pendingInstall left set by an earlier call.
		boolean ret = false;
		
		// 说明状态确认在忙碌中
		isBusy = true;

		if (!NetworkStateUtil.isNetworkConnected2()) {
			ToastUtils.postToast(AppContext.context, -1, "network error", Toast.LENGTH_SHORT);
		} else if (updateInfo != null) {
			if (true == isDownloading) {
				pendingInstall = true;
				ret = true;
			} else if (!checkApkComplete(true) || !installNewApk()) {
				if (!openUpdatePage(AppContext.context)) {
					if (false == isStoreReady()) {
						ToastUtils.postToast(AppContext.context, -1, "sdcard full", Toast.LENGTH_SHORT);
					} else if (downloadIncPackage()) {
						pendingInstall = true;
					} else if (true == downloadFullPackage()) {
						pendingInstall = true;
					}
				}
				if (pendingInstall) {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 判断是否可以弹出更新窗
	 * @return
	 */
	public boolean shouldPopUpdate() {
		// Requires the server rank to equal IS_POP and enough time since UPDATE_THIS_UPDATETIME2,
		// which recordUpdateTime writes. With no stored time, the default 0 lets the interval pass
		// at once.
		boolean ret = false;
		if (null != updateInfo) {
			//看服务器是否要弹出来
			if (PopState.IS_POP.getNumber() != updateInfo.getRank())
			{
				Logger.warn("update", "server say, no need pop windows");
			} else {
				//看弹出来的时间间隔是否到了
				long lastPopTime = ConfigManager.getInstance().getSettings().getLong("UPDATE_THIS_UPDATETIME2", 0L);
				long currentTime =   System.currentTimeMillis();
				// 3 × 24 × 3600 × 1000 = 259,200,000 ms, which still fits in an int.
				long timeTillShowupdate = 3 * 24 * 3600 * 1000;
				if (currentTime - lastPopTime < timeTillShowupdate) {
					CharSequence lastShowTime = DateFormat.format("yyyy-MM-dd-kk-mm-ss", lastPopTime);
					Logger.info("update", "last show time =" + lastShowTime);
				} else {
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Returns 1 without info and 5 when the installed version is already at or above the target.
	 * It returns 2 while downloading, 3 when a complete package is on disk and 4 otherwise.
	 * Because of this order, a finished file is reported only when no download is running.
	 */
	public int getUpdateStatus() {
		int curVersion = AppContext.getVersionCode();
		if (null == updateInfo) {
			return 1;
		}
		else if(curVersion >= updateInfo.getCount()) {
			return 5;
		}
		else if (true == isDownloading)
		{
			return 2;
		}
		else if (FileUtil.fileExists(getFullApkPath()) && true == checkApkComplete(false)) {
			return 3;
		}
		return 4;
	}
	
	/**
	 * Returns -1 whenever no newer version is offered; the flag setters and hasRedPoint use this
	 * as their gate.
	 */
	public int getPackVersion() {
		int packVersion = -1;
		if (null != updateInfo) {
			int curVersion = AppContext.getVersionCode();
			if (null != updateInfo && curVersion < updateInfo.getCount()) {
				packVersion = updateInfo.getCode();
			}
		}
		return packVersion;
	}
	
	/**
	 * Returns true whenever packageName is non-null and the lookup does not throw; the returned
	 * intent is not examined.
	 */
	private boolean isPackageLaunchable(String packageName) {
		boolean ret = false;
		if (null != packageName) {
			try {
				AppContext.context.getPackageManager().getLaunchIntentForPackage(packageName.trim());
				ret = true;
			} catch (Exception e) {
			}
		}
		return ret;
	}
	
	// 构建一个view的intent
	public Intent buildViewIntent() {
		// Leaves the data unset when getVersion is null, which gives a bare VIEW intent.
		Intent intent = new Intent("android.intent.action.VIEW");
		if (null != updateInfo.getVersion())
			intent.setData(Uri.parse(updateInfo.getVersion()));
		return intent;
	}
	
	public boolean isBusy() {
		return isBusy;
	}
	
	public synchronized void setBusy() {
		isBusy = true;
	}
	
	/** Set while a check the user started from the settings hub is under way. */
	public void setUserTriggered(boolean userTriggered) {
		this.userTriggered = userTriggered;
	}

	public boolean isPopupShowing() {
		return pendingPopup;
	}
	
	/**
	 * Returns the value just stored.
	 */
	public boolean setPopupShowing(boolean isShowing) {
		pendingPopup = isShowing;
		return pendingPopup;
	}
	
	/** The server's notes on the offered update; null when there is none. */
	public String getUpdateMessage() {
		if (null == updateInfo || updateInfo.getMessage().length() == 0) {
			return null;
		}
		return updateInfo.getMessage();
	}

	public String getFullPackSize() {
		return null != updateInfo ? updateInfo.getUrl() : "";
	}

	/**
	 * 触发接口，检测升级
	 * 
	 * @param updateType
	 *            类型
	 * 
	 * @return true 触发成功 false 触发失败
	 */
	public boolean checkUpdate(int updateType) {
		// A request goes out when there is no cached info, the cached getCode is 1, the type is
		// not 1, or at least 7,200,000 ms (2 hours) have passed since CHECK_UPDATE_TIME. Type 1 is
		// therefore the only type that is throttled, and it also sets the popup flag.
		boolean ret = false;
		if (null == updateInfo || updateInfo.getCode() == 1 || 1 != updateType
				|| (System.currentTimeMillis() - 
						ConfigManager.getInstance().getSettings().getLong("CHECK_UPDATE_TIME", 0L) >= 7200000)) {
			if (true == isRequesting) {
				Logger.warn("upd_dev", "doCheckUpdateInfo_IsReqUpdating");
			} else {
				isRequesting = true;
				if (1 == updateType) {
					setPopupShowing(true);
				} else {
					setPopupShowing(false);
				}
				EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
				eventCenter.addListener(this, updateTopics);
				UpdateInfoRequest requestor = new UpdateInfoRequest();
				requestor.requestUpdateInfo(updateType);
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Cancels the progress notification, which uses id 257 as onProgress does, then posts the
	 * download-failed event and shows a toast. UpdateStateRunnable calls it on the main looper.
	 */
	final void onUpdateFailed() {
		Logger.info("upd_dev", "doUpdateFail");
		NotificationUtil.cancelNotification(257);
		postDownloadFailed();
		Toast.makeText(AppContext.context, R.string.update_failed, Toast.LENGTH_SHORT).show();
	}


	/**
	 * Only downloads the user asked to install show progress. Reaching the total removes the
	 * notification.
	 */
	@Override
	public void onProgress(int progress, int total) {
		if(pendingInstall) {
		if (progress < total) {
            String perc = formatProgress(progress, total);
            		NotificationUtil.showNotification(257, NotificationUtil.createAboutSettingIntent(), AppContext.context.getString(R.string.updating_QQPhoneManager), perc, R.drawable.chuantong_grade);
        } else {
            		NotificationUtil.cancelNotification(257);
        }
		}
	}
	
	private float calcProgressRatio(int progress, int total) {
        if (0 == total)
            return 0.0F;
        return (float) progress / (float) total;
    }

	/**
	 * Truncates to one decimal. For example, 1 of 3 gives ratio 0.3333, then 333, then "33.3%". A
	 * total of 0 gives an empty string.
	 */
	private String formatProgress(int progress, int total) {
        if (0 == total)
            return "";
        float ratio = calcProgressRatio(progress, total);
        int display_num = (int) (ratio * 1000.0f);
		return (float) display_num / 10.0f + "%";
    }

	/**
	 * Any event with the update-request id ends the request. Code 0 records the check time,
	 * rereads the file UpdateInfoRequest saved and may start a silent Wi-Fi download before
	 * notifying. Other codes, including -1 from a failed send, post update_event msg 1.
	 */
	@Override
	public void onEvent(String topic, int msg,  int msgCode,
			final int cookie, Object cookieObject) {
		if (msg == CmdIds.getUpdateInfoReqId) {
			isRequesting = false;
			long currentTime = System.currentTimeMillis();
			if (msgCode == 0) {
				Logger.info("update", "onTPFEvent_msgCode_0");
				ConfigManager.getInstance().getSettings().putLong("CHECK_UPDATE_TIME", currentTime);
				// 拿到通知后读文件，以便apk中包含文件补丁最新升级信息
				// 静默下载
				loadUpdateInfo(true);
				notifyUpdateInfo();		
				
			} else {
				notifyUpdateFailed();
			}
		}
	}
	
	/**
	 * Writes only while a newer version is offered; otherwise nothing is stored.
	 */
	public void setNewPointFlag(boolean newPoint) {
		boolean  updateFlag = 	(getPackVersion() != -1);
		if (updateFlag) {
			ConfigManager.getInstance().getSettings().putBoolean("UPDATE_SHOW_NEWPOINT", newPoint);
		}
	}
	
/**
 * 是否有点
 * @return
 */
	public boolean hasRedPoint() {
		boolean hasFlag = false;
		boolean  updateFlag = 	(getPackVersion() != -1);
		if (updateFlag) {
			hasFlag = ConfigManager.getInstance().getSettings().getBoolean("UPDATE_SHOW_REDPOINT", false);
		}
		
		return hasFlag;
	}
	
	/**
	 * 设置是否显示点
	 * @param redPoint
	 */
	public void setRedPointFlag(boolean redPoint) {
		// The refresh event is posted even when nothing was stored.
		boolean  updateFlag = 	(getPackVersion() != -1);
		if (updateFlag) {
			ConfigManager.getInstance().getSettings().putBoolean("UPDATE_SHOW_REDPOINT", redPoint);
		}
		postRedPointRefresh();
	}
	
	public void postRedPointRefresh() {
		EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
		if (null != eventCenter) {
			eventCenter.post("qqphonebook.updateEngineItemRedPointFlag", -1, -1, -1, null);
			Logger.info("evt_dev", "post notify topic = ", "qqphonebook.updateEngineItemRedPointFlag", ", msg = ", -1);
		}
	}
	
	public void postDownloadFailed() {
		EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
		if (null != eventCenter) {
			eventCenter.post("qqphonebook.downloadfaild", -1, -1, -1, null);
			Logger.info("evt_dev", "post notify topic = ", "qqphonebook.downloadfaild", ", msg = ", -1);
		}
	}

	/**
	 * false removes the key rather than storing false.
	 */
	public void setWifiFinishFlag(boolean wifiFinish) {
		if (true == wifiFinish) {
			ConfigManager.getInstance().getSettings().putBoolean("UPDATE_FINISH_DOWNLOADAPK_WIFI", wifiFinish);
		}
		else {
			ConfigManager.getInstance().getSettings().remove("UPDATE_FINISH_DOWNLOADAPK_WIFI");
		}
	}
	
	public void setInstallTipsFlag(boolean installTips) {
		if (true == installTips) {
			ConfigManager.getInstance().getSettings().putBoolean("UPDATE_SHOW_INSTALL_TIPS", installTips);
		}
		else {
			ConfigManager.getInstance().getSettings().remove("UPDATE_SHOW_INSTALL_TIPS");
		}
	}
}
