package unnamed;

/**
 * Downloads the app's update package (the whole APK or a diff patch) with the resumable
 * download model; progress is kept in the config store so an interrupted download resumes.
 */
public class UpdateDownloader extends DownloadModel {

	private static final String CUR_SIZE_KEY = "UPDATE_DOWNLOAD_CUR_SIZE";

	private static final String TOTAL_SIZE_KEY = "UPDATE_DOWNLOAD_TOTAL_SIZE";

	private static final String URL_KEY = "UPDATE_DOWNLOAD_URL";

	private static final String APK_NAME = "QQPhoneBook.apk";

	private static final String PATCH_NAME = "QQPhoneBook.patch";

	private static final UpdateDownloader instance = new UpdateDownloader();

	/** The listener the update manager installs; replaced by the next one. */
	private ResourceListener downloadListener;

	private boolean diff;

	private boolean patching;

	private String diffFile;

	private String fullFileName;

	private String fullUrl;

	/** The whole-package URL (set through setCustomDir). */
	private String wholeUrl = "";

	/** The patch URL (set through setCustomName). */
	private String patchUrl = "";

	private UpdateDownloader() {
	}

	public static UpdateDownloader getInstance() {
		return instance;
	}

	public void setCallback(ResourceListener listener) {
		addListener(listener);
	}

	public void removeCallback(ResourceListener listener) {
		removeListener(listener);
	}

	public void setDownloadListener(ResourceListener listener) {
		removeListener(downloadListener);
		downloadListener = listener;
		addListener(listener);
	}

	public boolean isDiff() {
		return diff;
	}

	public void setDiff(boolean diff) {
		this.diff = diff;
	}

	public void setDiffFile(String diffFile) {
		this.diffFile = diffFile;
	}

	/** True when the running download fetches the patch instead of the whole package. */
	public boolean isDiffDownload() {
		return diff && !patching;
	}

	public void setPatching(boolean patching) {
		this.patching = patching;
	}

	public void setFullFileName(String name) {
		this.fullFileName = name;
	}

	public void setFullUrl(String url) {
		this.fullUrl = url;
	}

	public void clearFullUrl() {
		this.fullUrl = null;
	}

	public void setCustomDir(String url) {
		this.wholeUrl = url;
	}

	public void setCustomName(String url) {
		this.patchUrl = url;
	}

	public String getWholeUrl() {
		return fullUrl != null ? fullUrl : wholeUrl;
	}

	public String getPatchUrl() {
		return patchUrl;
	}

	public String getDownloadDir(String resId) {
		return getSaveDir(resId);
	}

	public String getApkFileName() {
		return fullFileName != null ? fullFileName : APK_NAME;
	}

	/** Path of the downloaded package: the patch in diff mode, else the whole APK. */
	public String getApkPath() {
		return getSaveDir(null) + (diff && diffFile != null ? diffFile : getFileName(null));
	}

	@Override
	public long getSavedSize(String resId) {
		return ConfigManager.getInstance().getStore().getLong(CUR_SIZE_KEY);
	}

	@Override
	protected void saveCurSize(String resId, long data) {
		ConfigManager.getInstance().getStore().putLong(CUR_SIZE_KEY, data);
	}

	@Override
	protected void saveUrl(String resId, String data) {
		ConfigManager.getInstance().getStore().putString(URL_KEY, data);
	}

	@Override
	public long getTotalSize(String resId) {
		return ConfigManager.getInstance().getStore().getLong(TOTAL_SIZE_KEY);
	}

	@Override
	protected void saveTotalSize(String resId, long data) {
		ConfigManager.getInstance().getStore().putLong(TOTAL_SIZE_KEY, data);
	}

	@Override
	protected void saveDirectory(String resId, String data) {
	}

	@Override
	public String getUrl(String resId) {
		return ConfigManager.getInstance().getStore().getString(URL_KEY);
	}

	@Override
	public String getSaveDir(String resId) {
		return FileUtil.getAppDirPath(-1, "update");
	}

	@Override
	protected String getFileName(String resId) {
		return isDiffDownload() ? PATCH_NAME : getApkFileName();
	}
}
