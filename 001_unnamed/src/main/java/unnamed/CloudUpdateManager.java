/*
 * Handles commands pushed from a server: it fetches ServerCmdInfo through UpdateRequest by request
 * code, reads the first CloudInfo as a software-update offer, and reports a ToolItemData result
 * code to an UpdateCallback. It also applies setting switches, emoticon lists, ad slots and SMS
 * background pictures. Nearly all state lives in ConfigStore instances from ConfigManager, so
 * separate calls and instances see the same saved update, ad and interval values. Network and
 * decoding work runs as task objects on AppRuntime's core executor. Dialogs are posted as Messages
 * to a handler on the activity's main looper. Timed checks compare a stored millisecond timestamp,
 * converted to seconds, against a stored interval in seconds that defaults to one day.
 */
package unnamed;

import BELNONOR.BaseInfo;
import BELNONOR.CloudCmd;
import BELNONOR.CloudInfo;
import BELNONOR.EmotionAutoDownload;
import BELNONOR.EmotionPkgInfo;
import BELNONOR.ImageAds;
import BELNONOR.ImageBackground;
import BELNONOR.OpenLinkInfo;
import BELNONOR.ProductVersion;
import BELNONOR.RecommendSoft;
import BELNONOR.ServerCmdInfo;
import BELNONOR.SetMsgRead;
import BELNONOR.SetReportFeature;
import BELNONOR.SetTimeoutSeconds;
import BELNONOR.SoftUpdateInfo;
import BELNONOR.SwitchSet;
import BELNONOR.TimeCtrl;
import BELNONOR.TipsCondition;
import BELNONOR.TipsInfo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.jce.wup.UniAttribute;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Needs an Activity because it reads display density, string resources and the main looper in the
 * constructor, and starts browser activities from it.
 */
public class CloudUpdateManager {
	private static Set savedPicUrls;// pic urls already handed to listeners during the current background check
	/**
	 * Static, so listeners added through any instance are shared; handleAdsInfo calls each
	 * ProgressListener with the ad type after a new ad is stored.
	 */
	private static HashSet adsListeners = new HashSet();
	/**
	 * Static set of DataCallback objects; each gets one BackgroundRecord for every background
	 * picture that is newly downloaded and saved during a background check.
	 */
	private static HashSet updateListeners = new HashSet();

	/**
	 * Primary package URL: startDownload downloads it, and openUrlInBrowser opens it; the browser
	 * path sets it to "" after a successful launch.
	 */
	private String updateUrl;
	/**
	 * Alternative URL that startDownload uses instead of updateUrl when hasFallbackUrl holds; the
	 * full URL is then handed to the downloader separately.
	 */
	private String fallbackUrl;
	/**
	 * Only tested for emptiness in hasBothUrls; it never becomes a download address itself.
	 */
	private String cachedUrl;
	private final boolean startupFlag;
	/**
	 * Turns a numeric request code into a ServerCmdInfo; the getServerCmdInfo methods below pass
	 * 8, 4 or 7, and 10.
	 */
	private final UpdateRequest settingsHelper;
	/**
	 * Named integers; codeFour, codeSeven, codeEight and codeTen serve as request codes, and
	 * codeOne and codeTwo serve as bit indexes in isAdsShowable and isAdsEnabledFor.
	 */
	private final int codeZero = 0;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;
	private final int codeFive = 5;
	private final int codeSix = 6;
	private final int codeSeven = 7;
	private final int codeEight = 8;
	private final int codeNine = 9;
	private final int codeTen = 10;
	private final int codeEleven = 11;
	private final int codeTwelve = 12;
	private final int codeThirteen = 13;
	private final int codeFourteen = 14;
	private final int codeFifteen = 15;

	private final String cmdSeparator = "\\|";
	private final String listSeparator = ",";

	final Activity activity;
	boolean checking;
	Handler handler;
	private final int modeZero = 0;
	private final int modeOne = 1;
	/**
	 * Value substituted for the "$EImageSize" placeholder when fetchImageBytes is called with -1;
	 * initDensityScale sets it from screen density.
	 */
	private int imageScale;
	long lastTime;
	/**
	 * Static gate for background checks: true means none is in flight. checkSmsBackgroundIfDue
	 * clears it before queuing a task, and handleImageBackground sets it back on every exit path.
	 */
	static boolean smsCheckPending = true;
	boolean autoCheck;
	/**
	 * Stored by setCallback only; nothing in this class reads it.
	 */
	CloudUpdateRetryListener callback;
	/**
	 * Built with this manager before the activity field is assigned, so it must not use the
	 * activity while it is being constructed.
	 */
	final DialogInterface.OnClickListener dismissListener;

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic type erasure makes the cast unchecked, so the original throwable, checked or
		// not, propagates unchanged; fetchImageBytes relies on this to rethrow from its outer
		// catch.
		throw (T) thrown;
	}

	public CloudUpdateManager(Activity activity) {
		this.startupFlag = false;
		this.checking = false;
		this.lastTime = 0L;
		this.autoCheck = false;
		this.imageScale = 3;
		this.dismissListener = new UpdateDialogClickListener(this);
		this.activity = activity;
		this.settingsHelper = new UpdateRequest(activity);
		// The first instance creates the shared set, and later instances reuse it; the
		// synchronized wrapper makes each add, contains and clear call synchronized on the set.
		if(savedPicUrls == null) {
			savedPicUrls = Collections.synchronizedSet(new HashSet());
		}
		// Density must be read before any image fetch uses imageScale; the handler is bound to the
		// activity's main looper so dialog messages run on the UI thread.
		this.initDensityScale();
		this.initHandler();
	}

	public boolean isChecking() {
		return this.checking;
	}

	public void setCallback(CloudUpdateRetryListener callback) {
		this.callback = callback;
	}

	/**
	 * Maps density to an image size code: at least 1.5 gives 3, exactly 1 gives 2, exactly 0.75
	 * gives 1; any other density, such as 1.33, keeps the constructor's default of 3.
	 */
	private void initDensityScale() {
		float density = this.activity.getResources().getDisplayMetrics().density;
		if(density >= 1.5D) {
			this.imageScale = 3;
		} else if(density == 1) {
			this.imageScale = 2;
		} else if(density == 0.75D) {
			this.imageScale = 1;
		}

	}

	/**
	 * SINGLE_TOP together with CLEAR_TOP reuses an existing settings activity and finishes the
	 * activities above it; the boolean extra, spelled as shown, marks a launch from the update
	 * notification.
	 */
	public static Intent createSettingsIntent() {
		Intent intent = new Intent(AppContext.context, MainSettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from_upate_notify", true);
		return intent;
	}

	private void initHandler() {
		this.handler = new CloudUpdateHandler(this, this.activity.getMainLooper());
	}

	/**
	 * Reports one ToolItemData code per call: 2 when there is no command info, 3 when there is no
	 * update, 1 when the offer is saved for later, 0 when an update is available with its details,
	 * or 4 from verifyLocalApk when a matching package is already on disk. With a null listener
	 * nothing happens and no config is written.
	 */
	void handleCheckData(boolean startup, UpdateCheckResult result) {
		if(result.listener != null) {
			ServerCmdInfo scCloudInfo = result.cmdInfo;
			if(scCloudInfo == null) {
				ToolItemData iconName = new ToolItemData(2, false, (String)null, (String)null, 0, 0, (String)null, (String)null, (String)null, (String)null, 0L);
				result.listener.onResult(iconName);
			} else {
				ArrayList pref = scCloudInfo.cloudinfos;
				// A null or empty cloudinfos list is reported as no update (code 3).
				if(pref != null && pref.size() != 0) {
					// Only the first CloudInfo is considered; any others are ignored by this path.
					CloudInfo ci = (CloudInfo)pref.get(0);
					ConfigStore updateConfig = ConfigManager.getInstance().getUpdateConfig();
					ArrayList cloudcmds = ci.cloudcmds;
					// A present command list without a command 200 means no update; a null list
					// skips this test and falls through to the tips id check.
					if(cloudcmds != null && this.findUpdateCmd(cloudcmds) == null) {
						updateConfig.putBoolean("UPDATE_HAS_UPDATE", false);
						ToolItemData noUpdateData = new ToolItemData(3, false, (String)null, (String)null, 0, 0, (String)null, (String)null, (String)null, (String)null, 0L);
						result.listener.onResult(noUpdateData);
					} else {
						String tipsId = ci.base.tipsid;
						// The server marks "no update" with this fixed tips id, which takes the
						// same path as a missing update command.
						if("default.no.update".equals(tipsId)) {
							updateConfig.putBoolean("UPDATE_HAS_UPDATE", false);
							ToolItemData defaultNoUpdateData = new ToolItemData(3, false, (String)null, (String)null, 0, 0, (String)null, (String)null, (String)null, (String)null, 0L);
							result.listener.onResult(defaultNoUpdateData);
						} else {
							// Both flags need a nonzero tips type and a time value of 1 or 2; for
							// example, type 6 with time 2 stores true, while time 0 stores false
							// even with a nonzero type.
							boolean hasTipsType = ci.tips.type != 0;
							boolean isTimeShown = 2 == ci.time.time || 1 == ci.time.time;
							updateConfig.putBoolean("UPDATE_HAS_UPDATE", hasTipsType && isTimeShown);
							updateConfig.putBoolean("UPDATE_NEED_SHOW_UPDATE_IN_TABTOOL", hasTipsType && isTimeShown);
							// Time 0 means the offer is not shown at all, so the result is code 3
							// even though the flags were just written.
							if(ci.time.time == 0) {
								ToolItemData noTimeData = new ToolItemData(3, false, (String)null, (String)null, 0, 0, (String)null, (String)null, (String)null, (String)null, 0L);
								result.listener.onResult(noTimeData);
							} else if(2 == ci.time.time) {
								this.saveCloudInfo(ci, false);
								ToolItemData title = new ToolItemData(1, false, (String)null, (String)null, 0, 0, (String)null, (String)null, (String)null, (String)null, 0L);
								result.listener.onResult(title);
							} else {
								// For other time values (such as 1), the offer is saved for replay
								// only when atype is 1; it is reported immediately in every case.
								if(1 == ci.tips.atype) {
									this.saveCloudInfo(ci, false);
								}

								// Clears the downloader's custom values first; if the first
								// command is not a decodable command 200, the out-parameters stay
								// null and 0, and these cleared values are what remain.
								UpdateDownloader.getInstance().setCustomDir("");
								UpdateDownloader.getInstance().setCustomName("");
								boolean engross = ci.time.bEngross;
								// Atomic holders act as out-parameters for extractSoftUpdateInfo;
								// any field it does not fill keeps 0 or null.
								AtomicInteger urlType = new AtomicInteger();
								AtomicReference url = new AtomicReference();
								AtomicReference version = new AtomicReference();
								AtomicInteger pkgSize = new AtomicInteger();
								AtomicReference market = new AtomicReference();
								AtomicReference patchUrl = new AtomicReference();
								AtomicInteger patchPkgSize = new AtomicInteger();
								AtomicReference patchPkgMd5 = new AtomicReference();
								AtomicReference wholePkgMd5 = new AtomicReference();
								this.extractSoftUpdateInfo(ci, urlType, url, version, pkgSize, market, patchUrl, patchPkgSize, patchPkgMd5, wholePkgMd5);
								Logger.e("MMUpdateHelper", "handleCheckData()", "urlType", Integer.valueOf(urlType.get()), "market", market.get(), "patchUrl", patchUrl.get(), "patchPkgSize", Integer.valueOf(patchPkgSize.get()), "patchPkgMd5", patchPkgMd5.get(), "wholePkgMd5", wholePkgMd5.get());
								// At startup the local-file check is skipped. Otherwise, if a
								// local APK already matches the whole-package checksum,
								// checkLocalApk has already reported code 4 and nothing else is
								// saved or reported.
								if(startup || !this.checkLocalApk((String)wholePkgMd5.get(), ci.tips.title, ci.tips.msg, (long)pkgSize.get(), result.listener)) {
									// Persists the package details that showRetryDialog and the
									// download code read back, then points the downloader at the
									// URL and patch URL before reporting code 0.
									this.saveSoftSize(pkgSize.get());
									this.saveVersion((ProductVersion)version.get());
									this.saveUrlType(urlType.get());
									this.savePatchSize(patchPkgSize.get());
									this.savePatchChecksum((String)patchPkgMd5.get());
									this.saveSoftChecksum((String)wholePkgMd5.get());
									UpdateDownloader.getInstance().setCustomDir((String)url.get());
									UpdateDownloader.getInstance().setCustomName((String)patchUrl.get());
									ToolItemData data = new ToolItemData(0, engross, ci.tips.title, ci.tips.msg, ci.tips.type, ci.tips.atype, (String)url.get(), (String)patchUrl.get(), (String)patchPkgMd5.get(), (String)null, 0L);
									result.listener.onResult(data);
								} else {
									Logger.e("MMUpdateHelper", "handleCheckData()", "checkLocalApk() true");
								}
							}
						}
					}
				} else {
					ToolItemData noInfoData = new ToolItemData(3, false, (String)null, (String)null, 0, 0, (String)null, (String)null, (String)null, (String)null, 0L);
					result.listener.onResult(noInfoData);
				}
			}
		}

	}

	/**
	 * Returns false without touching files when the checksum is empty. Otherwise it tries the
	 * download directory plus the APK file name first, then getApkPath; the first file whose MD5
	 * matches is reported as code 4 and ends the search.
	 */
	private boolean checkLocalApk(String wholePkgMd5, String title, String msg, long pkgSize, UpdateCallback listener) {
		if(StringUtils.isEmpty(wholePkgMd5)) {
			return false;
		} else {
			boolean bPass = this.verifyLocalApk(wholePkgMd5, UpdateDownloader.getInstance().getDownloadDir((String)null) + UpdateDownloader.getInstance().getApkFileName(), title, msg, pkgSize, listener);
			if(bPass) {
				return true;
			} else {
				String downloadDir = UpdateDownloader.getInstance().getApkPath();
				bPass = this.verifyLocalApk(wholePkgMd5, downloadDir, title, msg, pkgSize, listener);
				return bPass;
			}
		}
	}

	/**
	 * A null listener returns false before any hashing, so no result is reported and no file is
	 * read. The file's MD5 string must equal the server checksum exactly (String.equals,
	 * case-sensitive); an unreadable file, which gives an empty hash, also yields false.
	 */
	private boolean verifyLocalApk(String correctMd5, String filePath, String title, String msg, long patchPkgSize, UpdateCallback listener) {
		if(listener == null) {
			return false;
		} else if(!StringUtils.isEmpty(correctMd5) && !StringUtils.isEmpty(filePath)) {
			String localMd5 = Md5Util.md5Path(filePath);
			if(StringUtils.isEmpty(localMd5)) {
				return false;
			} else if(!correctMd5.equals(localMd5)) {
				return false;
			} else {
				ToolItemData result = new ToolItemData(4, false, title, msg, 0, 0, (String)null, (String)null, (String)null, filePath, patchPkgSize);
				listener.onResult(result);
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns the first non-null command with id 200 at any position, or null;
	 * extractSoftUpdateInfo, by contrast, looks only at index 0.
	 */
	private CloudCmd findUpdateCmd(ArrayList cloudCmds) {
		if(cloudCmds != null) {
			int count = cloudCmds.size();

			for(int j = 0; j < count; ++j) {
				CloudCmd cmd = (CloudCmd)cloudCmds.get(j);
				if(cmd != null && 200 == cmd.cmdid) {
					return cmd;
				}
			}
		}

		return null;
	}

	/**
	 * Elapsed seconds are (now - last check ms) / 1000; a never-stored time of 0 gives a huge
	 * value, and a clock set backwards gives a negative value, and both count as due. For example,
	 * a last check 25 hours ago is 90000 s, more than the default 86400, so a check is queued. The
	 * timestamp is not written here.
	 */
	public void checkAdsIfDue() {
		long l = System.currentTimeMillis();
		long adsCheckTime = getAdsCheckTime();
		long adsCheckDuration = (l - adsCheckTime) / 1000L;
		long adsTheoryDuration = (long)getAdsNextTimeLength();
		boolean islong = adsCheckDuration > adsTheoryDuration || adsCheckDuration < 0L;
		if(islong) {
			AppRuntime.getCoreConfig().execute(new AdsCheckTask(this));
		}

	}

	/**
	 * Besides being overdue, a check runs only while smsCheckPending is true; clearing the flag
	 * before queuing means a second call before handleImageBackground finishes queues nothing.
	 */
	public void checkSmsBackgroundIfDue() {
		long l = System.currentTimeMillis();
		long smsCheckTime = getSmsCheckTime();
		long smsCheckDuration = (l - smsCheckTime) / 1000L;
		long smsTheoryDuration = (long)getSmsNextTimeLength();
		boolean islong = smsCheckDuration > smsTheoryDuration || smsCheckDuration < 0L;
		if(islong && smsCheckPending) {
			Logger.e("rroe", " checkSmsBackground ");
			smsCheckPending = false;
			AppRuntime.getCoreConfig().execute(new SmsBackgroundCheckTask(this));
		}

	}

	/**
	 * A check is forced until the first emoticon command fetch has been recorded, and after that
	 * only once the update interval has elapsed.
	 */
	public boolean shouldCheckUpdate() {
		return !this.isFirstFetchDone() || this.isUpdateExpired();
	}

	public void scheduleFetch() {
		AppRuntime.getCoreConfig().execute(new CloudCmdFetchTask(this));
	}

	/**
	 * Same seconds arithmetic as the ads check: if the last update was stored at 10:00 and it is
	 * now 10:30, duration is 1800 s, which is not above the default 86400, so it is not expired; a
	 * negative duration counts as expired.
	 */
	public boolean isUpdateExpired() {
		long l = System.currentTimeMillis();
		long thisUpdateTime = getThisUpdateTime();
		long duration = (l - thisUpdateTime) / 1000L;
		long theoryDuration = (long)getNextTimeLength();
		return duration > theoryDuration || duration < 0L;
	}

	/**
	 * At startup the check is skipped entirely unless shouldCheckUpdate holds, and when it runs a
	 * command fetch is queued before the update check. A non-startup call always queues the update
	 * check and never the fetch.
	 */
	public void checkUpdate(boolean startup, UpdateCallback listener) {
		if(startup) {
			Logger.d("CloudCMD", "Auto checkUpdate");
			if(!this.shouldCheckUpdate()) {
				return;
			}

			this.scheduleFetch();
		}

		UpdateCheckTask task = new UpdateCheckTask(this, listener, startup);
		AppRuntime.getCoreConfig().execute(task);
	}

	/**
	 * Replays the offer saved by saveCloudInfo using only config values; patch URL and checksums
	 * are passed as null. Time 2 is always replayed, while time 1 is replayed only when atype is
	 * 1; any other stored time reports nothing.
	 */
	public void notifyCurrentState(UpdateCallback listener) {
		int updateTime = this.getSavedUpdateTime();
		if(2 == updateTime) {
			CloudInfo scToolsInfo = this.loadCloudInfo();
			String url = getSoftUpdateUrl();
			ToolItemData data = new ToolItemData(0, scToolsInfo.time.bEngross, scToolsInfo.tips.title, scToolsInfo.tips.msg, scToolsInfo.tips.type, scToolsInfo.tips.atype, url, (String)null, (String)null, (String)null, 0L);
			listener.onResult(data);
			// After one replay, a type 6 offer whose atype is not 1 is wiped, so it is shown only
			// once.
			if(1 != scToolsInfo.tips.atype && 6 == scToolsInfo.tips.type) {
				this.resetUpdateFlag();
			}
		} else if(1 == updateTime) {
			CloudInfo scToolsInfo = this.loadCloudInfo();
			String url = getSoftUpdateUrl();
			if(1 == scToolsInfo.tips.atype) {
				ToolItemData data = new ToolItemData(0, scToolsInfo.time.bEngross, scToolsInfo.tips.title, scToolsInfo.tips.msg, scToolsInfo.tips.type, scToolsInfo.tips.atype, url, (String)null, (String)null, (String)null, 0L);
				listener.onResult(data);
			}
		}

	}

	/**
	 * Uses request code 8 and walks every CloudInfo and every command. A command with a null or
	 * empty param is skipped before its id is examined, and unknown ids are ignored.
	 */
	public void processCloudCmd() {
		Logger.d("CloudCMD", "processCloudCmd Enter");
		ServerCmdInfo scCloudInfo = this.getServerCmdInfo();
		if(null == scCloudInfo) {
			Logger.d("CloudCMD", "null == scCloudInfo");
		} else {
			ArrayList smileyList = null;

			for(CloudInfo ci : scCloudInfo.cloudinfos) {
				if(null == ci) {
					Logger.d("CloudCMD", "null == ci");
					continue;
				}

				ConfigStore pref = ConfigManager.getInstance().getSettingsConfig();

				for(CloudCmd cmd : ci.cloudcmds) {
					if(null == cmd) {
						Logger.d("CloudCMD", "null == cmd");
						continue;
					}

					if(cmd.param != null && cmd.param.length > 0) {
						Logger.d("CloudCMD", "parser cmd", Integer.valueOf(cmd.cmdid));
						switch(cmd.cmdid) {
						case 300:
							SetMsgRead smreadstatus = (SetMsgRead)decodeCloudCmd(cmd.param);
							if(smreadstatus != null) {
								byte smsSetRead = smreadstatus.issetread;
								Logger.d("warn", "smsSetRead=", smsSetRead);
								boolean ischanged = false;
								// Value 1 turns the setting on. Otherwise ischanged captures the
								// previous value before clearing it, so reset gets true only for a
								// change from on to off; for example, a stored true followed by a
								// 0 command calls reset(true).
								if(smsSetRead == 1) {
									pref.putBoolean("sccsr", true);
								} else {
									ischanged = pref.getBoolean("sccsr");
									pref.putBoolean("sccsr", false);
								}

								SmsDBMapManager.reset(ischanged);
							}
							break;
						case 301:
							SwitchSet switchSet = (SwitchSet)decodeCloudCmd(cmd.param);
							if(switchSet != null) {
								this.handleSwitchSet(switchSet);
							}
							break;
						case 307:
							SetTimeoutSeconds seconds = (SetTimeoutSeconds)decodeCloudCmd(cmd.param);
							if(seconds != null) {
								int timeout = seconds.timeout;
								// A non-positive timeout is ignored; a positive one is stored and
								// then the message router is reset so it picks up the new value.
								if(timeout > 0) {
									ConfigManager.getInstance().getSettingsConfig().putInt("sccqtstsm", timeout);
									MsgRouterEngine.getInstance().reset();
								}
							}
							break;
						case 308:
							Logger.d("CloudCMD", "Recieve SetReportFeature CMD");
							SetReportFeature reportFeature = (SetReportFeature)decodeCloudCmd(cmd.param);
							if(reportFeature != null) {
								int type = reportFeature.cmd;
								int openInt = reportFeature.open;
								// Only the value 1 counts as open; any other value closes the
								// feature set named in featureids.
								boolean open = openInt == 1;
								String featureStr = reportFeature.featureids;
								Logger.d("CloudCMD", "SetReportFeature CMD type", Integer.valueOf(type), "isopen", Boolean.valueOf(open), "featureStr=" + featureStr);
								ReportSettings.getInstance().recordFlag(type, open, featureStr);
							}
							break;
						case 311:
							Logger.d("CloudCMD", "Recieve InstallInfo CMD");
							RecommendSoft recommendInfo = (RecommendSoft)decodeCloudCmd(cmd.param);
							if(recommendInfo != null) {
								this.handleRecommendInstallInfo(ci, recommendInfo);
							}
							break;
						case 317:
							Logger.d("CloudCMD", "Recieve EmotionPkgInfo CMD");
							EmotionPkgInfo emotion = (EmotionPkgInfo)decodeCloudCmd(cmd.param);
							if(emotion != null) {
								// The list is created only when an entry is added, so after the
								// loop it is either null (no emoticon commands at all) or
								// non-empty; handleEmotionList treats the two cases differently.
								if(smileyList == null) {
									smileyList = new ArrayList();
								}

								smileyList.add(SmileyPkgEntry.fromPkgInfo(emotion));
							}
							break;
						case 325:
							Logger.d("CloudCMD", "Recieve EmotionAutoDownload CMD");
							EmotionAutoDownload autoDownloadSmiley = (EmotionAutoDownload)decodeCloudCmd(cmd.param);
							if(autoDownloadSmiley != null) {
								if(smileyList == null) {
									smileyList = new ArrayList();
								}

								smileyList.add(SmileyPkgEntry.fromAutoDownload(autoDownloadSmiley));
							}
							break;
						default:
							break;
						}
					}
				}
			}

			// Runs once after all CloudInfo objects, so emoticon entries from every one of them
			// reach the data model in a single update.
			this.handleEmotionList(smileyList);
		}
	}

	/**
	 * Decodes the bytes as a UTF-8 UniAttribute and returns its "cloudcmd" entry. Any Throwable is
	 * logged and gives null. Callers cast the result to the type expected for the command id, and
	 * each one checks for null before using it.
	 */
	private Object decodeCloudCmd(byte[] bytes) {
		Object cloudobj = null;

		try {
			UniAttribute attribute = new UniAttribute();
			attribute.setEncodeName("utf-8");
			attribute.decode(bytes);
			cloudobj = attribute.get("cloudcmd");
		} catch (Throwable e) {
			Logger.log("jdoe", new Object[]{e});
		}

		return cloudobj;
	}

	/**
	 * With null (no emoticon commands), only auto-download runs. With a list, the first fetch is
	 * marked done, which stops shouldCheckUpdate forcing checks, and then the list is stored
	 * before auto-download.
	 */
	private void handleEmotionList(ArrayList smileyList) {
		if(smileyList == null) {
			SmileyDataModel.getInstance().autoDownload();
		} else {
			this.setFirstFetchDone(true);
			if(smileyList.size() > 0) {
				SmileyDataModel.getInstance().updateSmileyList(smileyList);
				SmileyDataModel.getInstance().autoDownload();
			}

		}
	}

	/**
	 * Switch 1 stores isOn directly, while switch 6 stores the inverse under an "is off" key; any
	 * other switch id is ignored. Only an isopen value of 1 counts as on.
	 */
	private void handleSwitchSet(SwitchSet it) {
		Logger.d("CloudCMD", "handleSwitchSet()");
		if(it != null) {
			int isOpenId = it.getIsopen();
			int switchid = it.switchid;
			boolean isOn = isOpenId == 1;
			switch(switchid) {
			case 1:
				ConfigStore pref = ConfigManager.getInstance().getSettingsConfig();
				pref.putBoolean("sccdisacu", isOn);
				Logger.d("CloudCMD", "handleSwitchSet()", "ESwitchSetID._ESSID_Crash_Report", "isOn", Boolean.valueOf(isOn));
				break;
			case 6:
				ConfigStore updateConfig = ConfigManager.getInstance().getUpdateConfig();
				updateConfig.putBoolean("SECURITY_INSTALLINFO_SWITCH_IS_OFF", !isOn);
				Logger.d("CloudCMD", "handleSwitchSet()", "ESwitchSetID._ESSID_Recommend_Soft", "isOn", Boolean.valueOf(isOn));
			}
		}

	}

	/**
	 * Stores the install recommendation only when the CloudInfo's time field equals 420103000 and
	 * tips are present; the soft's uid is saved as the package name alongside the tips title and
	 * message.
	 */
	private void handleRecommendInstallInfo(CloudInfo ci, RecommendSoft rs) {
		Logger.d("CloudCMD", "handleRecommendInstallInfo()");
		if(null != ci && null != rs) {
			TimeCtrl it = ci.time;
			if(null != it && 420103000 == it.time) {
				TipsInfo info = ci.tips;
				if(null != info) {
					String title = info.title;
					String msg = info.msg;
					String url = rs.url;
					String pkgName = rs.uid;
					ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
					pref.putString("SECURITY_INSTALLINFO_TITLE", title);
					pref.putString("SECURITY_INSTALLINFO_MSG", msg);
					pref.putString("SECURITY_INSTALLINFO_URL", url);
					pref.putString("SECURITY_INSTALLINFO_PKGNAME", pkgName);
					Logger.d("CloudCMD", "handleRecommendInstallInfo()", "title", title, "msg", msg, "downLoadUrl", url, "pkgName", pkgName);
				}
			}
		} else {
			Logger.d("CloudCMD", "handleRecommendInstallInfo() null == ci || null == it");
		}

	}

	/**
	 * Request code 8: the command set processed by processCloudCmd.
	 */
	final ServerCmdInfo getServerCmdInfo() {
		return this.settingsHelper.request(codeEight);
	}

	/**
	 * Request code 4 for startup and 7 otherwise.
	 */
	ServerCmdInfo getServerCmdInfoByFlag(boolean isstartup) {
		int type = isstartup ? codeFour : codeSeven;
		return this.settingsHelper.request(type);
	}

	/**
	 * Request code 10.
	 */
	final ServerCmdInfo getServerCmdInfoTen() {
		return this.settingsHelper.request(codeTen);
	}

	/**
	 * Saves an empty CloudInfo with force set, so the tips id, time, engross, tips, URL type and
	 * URLs are overwritten from the empty objects, while the stored size, version and checksums
	 * are kept. The empty command list leaves the URL out-parameters null, so the downloader's
	 * custom dir and name are also set to null.
	 */
	public void resetUpdateFlag() {
		ConfigManager.getInstance().getUpdateConfig().putBoolean("UPDATE_HAS_UPDATE", false);
		CloudInfo ci = new CloudInfo();
		ci.base = new BaseInfo();
		ci.time = new TimeCtrl();
		ci.tips = new TipsInfo();
		ci.cloudcmds = new ArrayList();
		this.saveCloudInfo(ci, true);
	}

	/**
	 * When both values are non-null, equals decides; otherwise the reference comparison is true
	 * only when both are null, so null compared with "x" is false.
	 */
	public boolean equalsNullable(String a, String b) {
		return a != null && b != null?b.equals(a):a == b;
	}

	/**
	 * Only these four slots store ads; 4204 has an image file name in getAdsFileName but is
	 * rejected here, so handleAdsInfo ignores it.
	 */
	private boolean isAdsType(int type) {
		return type == 4201 || type == 4202 || type == 4203 || type == 4205;
	}

	/**
	 * Stores an ad only when its tips id differs from the one saved for the same slot, so a
	 * repeated push is a no-op. extractAdsCmds downloads the ad picture synchronously, so this
	 * method must not run on the main thread. Storing resets the slot's clicked flag to false and
	 * then notifies every ad listener with the slot type.
	 */
	public void handleAdsInfo(CloudInfo ci) {
		if(ci != null && ci.tips != null && this.isAdsType(ci.tips.type)) {
			String oldTipsId = this.getAdsTipsId(ci.tips.type);
			Logger.e("ads", oldTipsId + "  " + ci.base.tipsid);
			if(!this.equalsNullable(oldTipsId, ci.base.tipsid)) {
				ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
				AtomicReference usebits = new AtomicReference();
				AtomicReference bitflag = new AtomicReference();
				AtomicReference linkUrl = new AtomicReference();
				AtomicReference picUrl = new AtomicReference();
				this.extractAdsCmds(ci, usebits, bitflag, linkUrl, picUrl);
				this.logAdsInfo(ci, usebits, bitflag, linkUrl, picUrl);
				switch(ci.tips.type) {
				case 4201:
					pref.putString("UPDATE_ADS_BASEINFO_TIPSID_SYSPHONEBOOK", ci.base.tipsid);
					pref.putInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_SYSPHONEBOOK", ci.time.validEndTime);
					pref.putString("UPDATE_ADS_TIPSINFO_TITLE_SYSPHONEBOOK", ci.tips.title);
					pref.putString("UPDATE_ADS_TIPSINFO_MSG_SYSPHONEBOOK", ci.tips.msg);
					// A missing TipsCondition command leaves usebits and bitflag null, which are
					// stored as 0.
					pref.putInt("UPDATE_ADS_TIPSCONDITION_USEBITS_SYSPHONEBOOK", usebits.get() != null?((Integer)usebits.get()).intValue():0);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_SYSPHONEBOOK", bitflag.get() != null?((Integer)bitflag.get()).intValue():0);
					pref.putString("UPDATE_ADS_LINKURL_SYSPHONEBOOK", (String)linkUrl.get());
					pref.putString("UPDATE_ADS_PICURL_SYSPHONEBOOK", (String)picUrl.get());
					pref.putBoolean("UPDATE_HAS_CLICK_ADS_SYSPHONEBOOK", false);
					break;
				case 4202:
					pref.putString("UPDATE_ADS_BASEINFO_TIPSID_SMSTOP", ci.base.tipsid);
					pref.putInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_SMSTOP", ci.time.validEndTime);
					pref.putString("UPDATE_ADS_TIPSINFO_TITLE_SMSTOP", ci.tips.title);
					pref.putString("UPDATE_ADS_TIPSINFO_MSG_SMSTOP", ci.tips.msg);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_USEBITS_SMSTOP", usebits.get() != null?((Integer)usebits.get()).intValue():0);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_SMSTOP", bitflag.get() != null?((Integer)bitflag.get()).intValue():0);
					pref.putString("UPDATE_ADS_LINKURL_SMSTOP", (String)linkUrl.get());
					pref.putString("UPDATE_ADS_PICURL_SMSTOP", (String)picUrl.get());
					pref.putBoolean("UPDATE_HAS_CLICK_ADS_SMSTOP", false);
					break;
				case 4203:
					pref.putString("UPDATE_ADS_BASEINFO_TIPSID_QXINFRIENDTOP", ci.base.tipsid);
					pref.putInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_QXINFRIENDTOP", ci.time.validEndTime);
					pref.putString("UPDATE_ADS_TIPSINFO_TITLE_QXINFRIENDTOP", ci.tips.title);
					pref.putString("UPDATE_ADS_TIPSINFO_MSG_QXINFRIENDTOP", ci.tips.msg);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_USEBITS_QXINFRIENDTOP", usebits.get() != null?((Integer)usebits.get()).intValue():0);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_QXINFRIENDTOP", bitflag.get() != null?((Integer)bitflag.get()).intValue():0);
					pref.putString("UPDATE_ADS_LINKURL_QXINFRIENDTOP", (String)linkUrl.get());
					pref.putString("UPDATE_ADS_PICURL_QXINFRIENDTOP", (String)picUrl.get());
					pref.putBoolean("UPDATE_HAS_CLICK_ADS_QXINFRIENDTOP", false);
					break;
				case 4205:
					pref.putString("UPDATE_ADS_BASEINFO_TIPSID_SETTINGPAGE", ci.base.tipsid);
					pref.putInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_SETTINGPAGE", ci.time.validEndTime);
					pref.putString("UPDATE_ADS_TIPSINFO_TITLE_SETTINGPAGE", ci.tips.title);
					pref.putString("UPDATE_ADS_TIPSINFO_MSG_SETTINGPAGE", ci.tips.msg);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_USEBITS_SETTINGPAGE", usebits.get() != null?((Integer)usebits.get()).intValue():0);
					pref.putInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_SETTINGPAGE", bitflag.get() != null?((Integer)bitflag.get()).intValue():0);
					pref.putString("UPDATE_ADS_LINKURL_SETTINGPAGE", (String)linkUrl.get());
					pref.putString("UPDATE_ADS_PICURL_SETTINGPAGE", (String)picUrl.get());
					pref.putBoolean("UPDATE_HAS_CLICK_ADS_SETTINGPAGE", false);
				}

				// Iterates the shared static set directly; a listener that adds or removes ad
				// listeners from inside onProgress changes the set during this loop.
				for(Object item : adsListeners) {
					ProgressListener listener = (ProgressListener)item;
					if(listener != null) {
						listener.onProgress(ci.tips.type);
					}
				}
			}
		}

	}

	/**
	 * A null CloudInfo only re-arms the background check. Only command 309 entries whose location
	 * is 4201 and whose picture URL starts with "http" are candidates, and BackgroundManager
	 * filters them down to the new ones.
	 */
	public void handleImageBackground(CloudInfo ci) {
		if(ci == null) {
			smsCheckPending = true;
		} else {
			ArrayList<CloudCmd> cmds = ci.cloudcmds;
			if(cmds != null && cmds.size() >= 1) {
				ArrayList picList = new ArrayList();

				for(CloudCmd cmd : cmds) {
					if(cmd.getCmdid() == 309) {
						ImageBackground mImageBackground = (ImageBackground)decodeCloudObject(cmd.getParam());
						if(mImageBackground.getLocation() == 4201 && mImageBackground.getPicurl().startsWith("http")) {
							Logger.e("rroe", " mImageBackground " + mImageBackground.getPicurl());
							picList.add(mImageBackground);
						}
					}
				}

				if(picList.size() > 0) {
					List mergeList = BackgroundManager.getInstance().filterNewBackgrounds(picList);
					if(mergeList != null && mergeList.size() > 0) {
						ArrayList savedNames = new ArrayList();
						if(savedPicUrls == null) {
							savedPicUrls = Collections.synchronizedSet(new HashSet());
						}

						String picUrl;
						for(int i = 0; i < mergeList.size(); ++i) {
							picUrl = ((ImageBackground)mergeList.get(i)).getPicurl();
							// Backgrounds are fetched with the fixed size code 4 rather than the
							// density-based imageScale.
							byte[] picData = this.fetchImageBytes(picUrl, 4);
							if(picData != null) {
								Logger.e("rroe", " mergeList " + picUrl);
								AtomicReference sn = new AtomicReference();
								BackgroundManager.getInstance().saveBackground((ImageBackground)mergeList.get(i), picData, sn, true);
								String savedFileName = (String)sn.get();
								// A picture is announced to listeners only when it was saved and
								// its URL was not already announced in this run. Failed downloads,
								// saves that produced no file name, and duplicate URLs all go to
								// savedNames and are handed to saveNewBackgrounds together.
								if(savedFileName != null && !savedPicUrls.contains(picUrl)) {
									savedPicUrls.add(picUrl);
									BackgroundRecord record = new BackgroundRecord();
									record.setPicUrl(picUrl);
									record.setLocalPath(savedFileName);
									record.setName(((ImageBackground)mergeList.get(i)).getName());
									this.notifyImageListeners(record);
								} else {
									savedNames.add(mergeList.get(i));
								}
							} else {
								savedNames.add(mergeList.get(i));
							}
						}

						if(savedNames.size() > 0) {
							BackgroundManager.getInstance().saveNewBackgrounds(savedNames);
						}
					}

					// The check time is stamped only when at least one candidate command was
					// found; a run with none leaves the check due again.
					setSmsCheckTime(System.currentTimeMillis());
				}
			}

			// Clearing after every run means duplicate URLs are suppressed only within a single
			// background check.
			if(savedPicUrls != null) {
				savedPicUrls.clear();
			}

			smsCheckPending = true;
		}
	}

	private void notifyImageListeners(BackgroundRecord record) {
		for(Object item : updateListeners) {
			DataCallback listener = (DataCallback)item;
			if(listener != null) {
				listener.onData(record);
			}
		}

	}

	/**
	 * validEndTime holds seconds; widening it to long before multiplying by 1000 avoids int
	 * overflow, since for example 1,700,000,000 × 1000 exceeds the int range.
	 */
	private void logAdsInfo(CloudInfo ci, AtomicReference usebits, AtomicReference bitflag, AtomicReference linkUrl, AtomicReference picUrl) {
		Logger.e("ads", "id: " + ci.base.tipsid);
		Logger.e("ads", "type: " + ci.tips.type);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日  HH时mm分ss秒");
		Logger.e("ads", "validEndTime: " + dateFormat.format(new Date((long)ci.time.validEndTime * 1000L)));
		Logger.e("ads", "title: " + ci.tips.title);
		Logger.e("ads", "msg: " + ci.tips.msg);
		Logger.e("ads", "usebits: " + usebits.get());
		Logger.e("ads", "bitflag: " + bitflag.get());
		Logger.e("ads", "linkUrl: " + (String)linkUrl.get());
		Logger.e("ads", "picUrl: " + (String)picUrl.get());
	}

	/**
	 * Types other than the four ad slots are ignored.
	 */
	public void setAdsClicked(int type, boolean isClicked) {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		switch(type) {
		case 4201:
			pref.putBoolean("UPDATE_HAS_CLICK_ADS_SYSPHONEBOOK", isClicked);
			break;
		case 4202:
			pref.putBoolean("UPDATE_HAS_CLICK_ADS_SMSTOP", isClicked);
			break;
		case 4203:
			pref.putBoolean("UPDATE_HAS_CLICK_ADS_QXINFRIENDTOP", isClicked);
			break;
		case 4205:
			pref.putBoolean("UPDATE_HAS_CLICK_ADS_SETTINGPAGE", isClicked);
		}

	}

	/**
	 * Writes the offer that loadCloudInfo and notifyCurrentState read back. With isForceUpdate
	 * true, the size, version and checksums from earlier saves are kept; resetUpdateFlag relies on
	 * this. It also repoints the downloader's custom dir and name at the extracted URL and patch
	 * URL, which are null when no command 200 sits first. ci's base, time and tips must be
	 * non-null.
	 */
	public void saveCloudInfo(CloudInfo ci, boolean isForceUpdate) {
		if(ci != null) {
			AtomicInteger urlType = new AtomicInteger();
			AtomicReference version = new AtomicReference();
			AtomicReference url = new AtomicReference();
			AtomicInteger pkgSize = new AtomicInteger();
			AtomicReference market = new AtomicReference();
			AtomicReference patchUrl = new AtomicReference();
			AtomicInteger patchPkgSize = new AtomicInteger();
			AtomicReference patchPkgMd5 = new AtomicReference();
			AtomicReference wholePkgMd5 = new AtomicReference();
			this.extractSoftUpdateInfo(ci, urlType, url, version, pkgSize, market, patchUrl, patchPkgSize, patchPkgMd5, wholePkgMd5);
			ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
			pref.putString("UPDATE_BASEINFO_TIPSID", ci.base.tipsid);
			this.saveUpdateTime(ci.time.time);
			pref.putBoolean("UPDATE_TIMECTRL_BENGROSS", ci.time.bEngross);
			this.saveTipsInfo(ci.tips.title, ci.tips.msg, ci.tips.type, ci.tips.atype);
			this.saveUrlType(urlType.get());
			this.saveSoftUpdateUrl((String)url.get());
			this.savePatchUrl((String)patchUrl.get());
			UpdateDownloader.getInstance().setCustomDir((String)url.get());
			UpdateDownloader.getInstance().setCustomName((String)patchUrl.get());
			if(!isForceUpdate) {
				this.saveSoftSize(pkgSize.get());
				this.saveVersion((ProductVersion)version.get());
				this.savePatchSize(patchPkgSize.get());
				this.savePatchChecksum((String)patchPkgMd5.get());
				this.saveSoftChecksum((String)wholePkgMd5.get());
			}

		}
	}

	private void saveUpdateTime(int updateTime) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putInt("UPDATE_TIMECTRL_TIME", updateTime);
	}

	/**
	 * The saved time value drives notifyCurrentState: 2 always replays, and 1 replays only for
	 * atype 1.
	 */
	private int getSavedUpdateTime() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getInt("UPDATE_TIMECTRL_TIME");
	}

	private void saveTipsInfo(String title, String msg, int type, int atype) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putString("UPDATE_TIPSINFO_TITLE", title);
		pref.putString("UPDATE_TIPSINFO_MSG", msg);
		pref.putInt("UPDATE_TIPSINFO_TYPE", type);
		pref.putInt("UPDATE_TIPSINFO_ATYPE", atype);
	}

	/**
	 * Fills the four holders from config so loadCloudInfo can rebuild TipsInfo; missing keys yield
	 * whatever defaults ConfigStore returns.
	 */
	private void loadTipsInfo(AtomicReference title, AtomicReference msg, AtomicInteger type, AtomicInteger atype) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		String storedTitle = pref.getString("UPDATE_TIPSINFO_TITLE");
		String storedMsg = pref.getString("UPDATE_TIPSINFO_MSG");
		int storedType = pref.getInt("UPDATE_TIPSINFO_TYPE");
		int storedAtype = pref.getInt("UPDATE_TIPSINFO_ATYPE");
		title.set(storedTitle);
		msg.set(storedMsg);
		type.set(storedType);
		atype.set(storedAtype);
	}

	/**
	 * 0 means download the package directly and 1 means open the URL in a browser, as
	 * onUpdateClicked shows.
	 */
	private int getUrlType() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getInt("UPDATE_SOFTUPDATEINFO_URLTYPE");
	}

	public static String getSoftUpdateUrl() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getString("UPDATE_SOFTUPDATEINFO_URL");
	}

	private void saveSoftUpdateUrl(String url) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putString("UPDATE_SOFTUPDATEINFO_URL", url);
	}

	private void savePatchUrl(String url) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putString("UPDATE_SOFTUPDATEINFO_PATCHINFO_URL", url);
	}

	/**
	 * Checksum of the patch package as saved by the last full save.
	 */
	public static String getPatchChecksum() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getString("UPDATE_SOFTUPDATEINFO_PATCHINFO_CHECKSUM");
	}

	private void savePatchChecksum(String checksum) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putString("UPDATE_SOFTUPDATEINFO_PATCHINFO_CHECKSUM", checksum);
	}

	/**
	 * Patch size, used by showRetryDialog when a fallback URL is active.
	 */
	private int getPatchSize() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getInt("UPDATE_SOFTUPDATEINFO_PATCHINFO_SIZE");
	}

	private void savePatchSize(int patchSize) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putInt("UPDATE_SOFTUPDATEINFO_PATCHINFO_SIZE", patchSize);
	}

	/**
	 * Checksum of the whole package; checkLocalApk compares local files against the freshly
	 * extracted value, not this stored one.
	 */
	public static String getSoftChecksum() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getString("UPDATE_SOFTUPDATEINFO_CHECKSUM");
	}

	private void saveSoftChecksum(String checksum) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putString("UPDATE_SOFTUPDATEINFO_CHECKSUM", checksum);
	}

	/**
	 * Looks only at the first command, which must have id 200 and decode to SoftUpdateInfo;
	 * otherwise nothing is set. Any holder may be null to skip that field, and the patch fields
	 * are filled only when patchinfo is present.
	 */
	private void extractSoftUpdateInfo(CloudInfo ci, AtomicInteger urlType, AtomicReference url, AtomicReference ver, AtomicInteger pkgSize, AtomicReference market, AtomicReference patchUrl, AtomicInteger patchPkgSize, AtomicReference patchPkgMd5, AtomicReference wholePkgMd5) {
		ArrayList cloudcmds = ci.cloudcmds;
		if(cloudcmds != null && cloudcmds.size() > 0) {
			CloudCmd cmd = (CloudCmd)cloudcmds.get(0);
			if(cmd != null && 200 == cmd.cmdid) {
				SoftUpdateInfo suinfo = (SoftUpdateInfo)decodeCloudObject(cmd.param);
				if(suinfo != null) {
					if(urlType != null) {
						urlType.set(suinfo.urltype);
					}

					if(url != null) {
						url.set(suinfo.url);
					}

					if(ver != null) {
						ver.set(suinfo.newversion);
					}

					if(pkgSize != null) {
						pkgSize.set(suinfo.pkg_size);
					}

					if(market != null) {
						market.set(suinfo.market);
					}

					if(wholePkgMd5 != null) {
						wholePkgMd5.set(suinfo.checksum);
					}

					if(suinfo.patchinfo != null) {
						if(patchUrl != null) {
							patchUrl.set(suinfo.patchinfo.url);
						}

						if(patchPkgSize != null) {
							patchPkgSize.set(suinfo.patchinfo.size);
						}

						if(patchPkgMd5 != null) {
							patchPkgMd5.set(suinfo.patchinfo.checksum);
						}
					}
				}
			}
		}

	}

	/**
	 * Needs more than one command, so a list with exactly one command yields nothing. Commands are
	 * applied in order, and a later 101 or 302 overwrites the link URL set by an earlier one.
	 */
	private void extractAdsCmds(CloudInfo ci, AtomicReference usebits, AtomicReference bitflag, AtomicReference linkUrl, AtomicReference picUrl) {
		int type = ci.tips.type;
		ArrayList cmds = ci.cloudcmds;
		if(cmds != null && cmds.size() > 1) {
			for(int i = 0; i < cmds.size(); ++i) {
				CloudCmd cmd = (CloudCmd)cmds.get(i);
				if(cmd != null) {
					if(303 == cmd.cmdid) {
						TipsCondition condition = (TipsCondition)decodeCloudObject(cmd.param);
						if(condition != null) {
							if(usebits != null) {
								usebits.set(Integer.valueOf(condition.usebits));
							}

							if(bitflag != null) {
								bitflag.set(Integer.valueOf(condition.bitflag));
							}

							// Checks bit 2 of each value. For example, usebits 4 (binary 100) and
							// bitflag 5 (binary 101) both have bit 2 set, so this slot becomes the
							// settings-page ad and the one-time new-ad tip is turned off.
							int showAdsInSetItem = condition.usebits >> 2 & 1;
							int isAdsClicked = condition.bitflag >> 2 & 1;
							if(showAdsInSetItem == 1 && isAdsClicked == 1) {
								this.setAdsSettingDisplay(type);
								ConfigManager.getInstance().getAdsConfig().putBoolean("DISPLAY_NEW_ADS_ONCE_TIP", false);
							}
						}
					} else if(101 == cmd.cmdid) {
						OpenLinkInfo linkInfo = (OpenLinkInfo)decodeCloudObject(cmd.param);
						if(linkInfo != null && linkUrl != null) {
							linkUrl.set(linkInfo.url);
						}
					} else if(302 == cmd.cmdid) {
						ImageAds adsElement = (ImageAds)decodeCloudObject(cmd.param);
						if(adsElement != null) {
							if(linkUrl != null) {
								linkUrl.set(adsElement.linkurl);
							}

							// The picture is cached only when a picUrl holder is supplied, and the
							// download happens inline during extraction.
							if(picUrl != null) {
								picUrl.set(adsElement.picurl);
								this.cacheAdsImage(type, adsElement.picurl);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * -1 asks fetchImageBytes to use the density-based scale; nothing is saved when the download
	 * fails.
	 */
	public void cacheAdsImage(int adsType, String url) {
		byte[] imageBytes = this.fetchImageBytes(url, -1);
		if(imageBytes != null) {
			this.saveAdsImage(adsType, imageBytes);
		}

	}

	/**
	 * Replaces "$EImageSize" with imageScale when imageSize is -1, or with imageSize otherwise;
	 * for example, ".../$EImageSize/a.png" with 4 becomes ".../4/a.png". Only HTTP 200 returns the
	 * body; other codes, a null connection or any Exception give null. The finally block always
	 * disconnects and returns the pooled connection.
	 */
	public byte[] fetchImageBytes(String url, int imageSize) {
		try {
			HttpHelper conn = null;
			byte[] stream = null;
			try {
				String imgSize;
				if(imageSize == -1) {
					imgSize = url.replace("$EImageSize", "" + this.imageScale);
				} else {
					imgSize = url.replace("$EImageSize", "" + imageSize);
				}
				Logger.e("ads", "拉取图片地址  " + imgSize);

				conn = ConnectionPool.getInstance().acquire(AppContext.context, imgSize, "Mode_Type_AdsAndSmsBg");
				if(conn != null) {
					conn.configureRequest(0);
					int data = conn.getResponseCode();
					Logger.e("ads", "拉取图片返回码 " + data);
					if(200 == data) {
						stream = conn.getResponseBytes();
					}
				}
			} catch (Exception e) {
				Logger.e("ads", e);
			} finally {
				if(conn != null) {
					conn.disconnect();
					ConnectionPool.getInstance().release(conn);
				}
			}
			return stream;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Maps a slot type to its private image file; unknown types give null, which makes the save
	 * and load methods do nothing.
	 */
	private String getAdsFileName(int type) {
		String fileName = null;
		switch(type) {
		case 4201:
			fileName = "ads_SysPhoneBook.dat";
			break;
		case 4202:
			fileName = "ads_Sms.dat";
			break;
		case 4203:
			fileName = "ads_QXinFriend.dat";
			break;
		case 4204:
			fileName = "ads_QxinSms.dat";
			break;
		case 4205:
			fileName = "ads_SettingPage.dat";
		}

		return fileName;
	}

	/**
	 * MODE_PRIVATE replaces any previous image for the slot; exceptions are logged and the save is
	 * skipped.
	 */
	public void saveAdsImage(int adsType, byte[] imageBytes) {
		try {
			String fileName = this.getAdsFileName(adsType);
			if(fileName != null) {
				FileOutputStream fout = AppContext.context.openFileOutput(fileName, Context.MODE_PRIVATE);
				fout.write(imageBytes);
				fout.close();
				Logger.e("ads", "图片数据保存成功  " + fileName);
			}
		} catch (Exception e) {
			Logger.e("ads", e);
		}

	}

	/**
	 * Allocates a buffer of the file's length and fills it with one read call; a missing file or
	 * an unknown type gives null, as does any exception.
	 */
	public byte[] loadAdsImage(int adsType) {
		byte[] imageBytes = null;

		try {
			String fileName = this.getAdsFileName(adsType);
			if(fileName != null) {
				File f = new File(AppContext.context.getFilesDir() + "/" + fileName);
				if(f.exists()) {
					FileInputStream inputStream = AppContext.context.openFileInput(fileName);
					imageBytes = new byte[(int)f.length()];
					inputStream.read(imageBytes);
				}
			}
		} catch (Exception e) {
			Logger.e("ads", "e");
			imageBytes = null;
		}

		return imageBytes;
	}

	/**
	 * Joins the three version parts with dots, so 4, 2 and 1 become "4.2.1"; a null version stores
	 * "".
	 */
	private void saveVersion(ProductVersion ver) {
		String newSoftVersion = "";
		if(ver != null) {
			newSoftVersion = ver.pversion + "." + ver.cversion + "." + ver.hotfix;
		}

		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putString("UPDATE_SOFTUPDATEINFO_VERSION", newSoftVersion);
	}

	public static String getSoftVersion() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getString("UPDATE_SOFTUPDATEINFO_VERSION");
	}

	private void saveUrlType(int urlType) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putInt("UPDATE_SOFTUPDATEINFO_URLTYPE", urlType);
	}

	private void saveSoftSize(int pkgSize) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putInt("UPDATE_SOFTUPDATEINFO_SIZE", pkgSize);
	}

	private int getSoftSize() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getInt("UPDATE_SOFTUPDATEINFO_SIZE");
	}

	/**
	 * Rebuilds a CloudInfo from the saved keys for notifyCurrentState; the last two TimeCtrl
	 * arguments are fixed at 0 and no command list is set.
	 */
	private CloudInfo loadCloudInfo() {
		ConfigStore baseInfo = ConfigManager.getInstance().getUpdateConfig();
		String tipsId = baseInfo.getString("UPDATE_BASEINFO_TIPSID");
		int updateTime = this.getSavedUpdateTime();
		boolean engross = baseInfo.getBoolean("UPDATE_TIMECTRL_BENGROSS");
		AtomicReference titleRef = new AtomicReference();
		AtomicReference msgRef = new AtomicReference();
		AtomicInteger typeRef = new AtomicInteger();
		AtomicInteger atypeRef = new AtomicInteger();
		this.loadTipsInfo(titleRef, msgRef, typeRef, atypeRef);
		String title = (String)titleRef.get();
		String msg = (String)msgRef.get();
		int type = typeRef.get();
		int atype = atypeRef.get();
		CloudInfo ci = new CloudInfo();
		ci.base = new BaseInfo(tipsId);
		ci.time = new TimeCtrl(updateTime, engross, 0, 0);
		ci.tips = new TipsInfo(title, msg, type, atype);
		return ci;
	}

	/**
	 * Returns null for types outside the four slots. The clicked flag defaults to true, so a slot
	 * that never stored an ad reads as already clicked.
	 */
	public EntryInfo loadAdsInfo(int adsType) {
		EntryInfo info = null;
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		switch(adsType) {
		case 4201:
			info = new EntryInfo();
			info.setTipsId(pref.getString("UPDATE_ADS_BASEINFO_TIPSID_SYSPHONEBOOK"));
			info.setValidEndTime(pref.getInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_SYSPHONEBOOK"));
			info.setTitle(pref.getString("UPDATE_ADS_TIPSINFO_TITLE_SYSPHONEBOOK"));
			info.setMsg(pref.getString("UPDATE_ADS_TIPSINFO_MSG_SYSPHONEBOOK"));
			info.setUseBits(pref.getInt("UPDATE_ADS_TIPSCONDITION_USEBITS_SYSPHONEBOOK"));
			info.setBitFlag(pref.getInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_SYSPHONEBOOK"));
			info.setLinkUrl(pref.getString("UPDATE_ADS_LINKURL_SYSPHONEBOOK"));
			info.setPicUrl(pref.getString("UPDATE_ADS_PICURL_SYSPHONEBOOK"));
			info.setClicked(pref.getBoolean("UPDATE_HAS_CLICK_ADS_SYSPHONEBOOK", true));
			break;
		case 4202:
			info = new EntryInfo();
			info.setTipsId(pref.getString("UPDATE_ADS_BASEINFO_TIPSID_SMSTOP"));
			info.setValidEndTime(pref.getInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_SMSTOP"));
			info.setTitle(pref.getString("UPDATE_ADS_TIPSINFO_TITLE_SMSTOP"));
			info.setMsg(pref.getString("UPDATE_ADS_TIPSINFO_MSG_SMSTOP"));
			info.setUseBits(pref.getInt("UPDATE_ADS_TIPSCONDITION_USEBITS_SMSTOP"));
			info.setBitFlag(pref.getInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_SMSTOP"));
			info.setLinkUrl(pref.getString("UPDATE_ADS_LINKURL_SMSTOP"));
			info.setPicUrl(pref.getString("UPDATE_ADS_PICURL_SMSTOP"));
			info.setClicked(pref.getBoolean("UPDATE_HAS_CLICK_ADS_SMSTOP", true));
			break;
		case 4203:
			info = new EntryInfo();
			info.setTipsId(pref.getString("UPDATE_ADS_BASEINFO_TIPSID_QXINFRIENDTOP"));
			info.setValidEndTime(pref.getInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_QXINFRIENDTOP"));
			info.setTitle(pref.getString("UPDATE_ADS_TIPSINFO_TITLE_QXINFRIENDTOP"));
			info.setMsg(pref.getString("UPDATE_ADS_TIPSINFO_MSG_QXINFRIENDTOP"));
			info.setUseBits(pref.getInt("UPDATE_ADS_TIPSCONDITION_USEBITS_QXINFRIENDTOP"));
			info.setBitFlag(pref.getInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_QXINFRIENDTOP"));
			info.setLinkUrl(pref.getString("UPDATE_ADS_LINKURL_QXINFRIENDTOP"));
			info.setPicUrl(pref.getString("UPDATE_ADS_PICURL_QXINFRIENDTOP"));
			info.setClicked(pref.getBoolean("UPDATE_HAS_CLICK_ADS_QXINFRIENDTOP", true));
			break;
		case 4205:
			info = new EntryInfo();
			info.setTipsId(pref.getString("UPDATE_ADS_BASEINFO_TIPSID_SETTINGPAGE"));
			info.setValidEndTime(pref.getInt("UPDATE_ADS_TIMECTRL_VALIDENDTIME_SETTINGPAGE"));
			info.setTitle(pref.getString("UPDATE_ADS_TIPSINFO_TITLE_SETTINGPAGE"));
			info.setMsg(pref.getString("UPDATE_ADS_TIPSINFO_MSG_SETTINGPAGE"));
			info.setUseBits(pref.getInt("UPDATE_ADS_TIPSCONDITION_USEBITS_SETTINGPAGE"));
			info.setBitFlag(pref.getInt("UPDATE_ADS_TIPSCONDITION_BITFLAG_SETTINGPAGE"));
			info.setLinkUrl(pref.getString("UPDATE_ADS_LINKURL_SETTINGPAGE"));
			info.setPicUrl(pref.getString("UPDATE_ADS_PICURL_SETTINGPAGE"));
			info.setClicked(pref.getBoolean("UPDATE_HAS_CLICK_ADS_SETTINGPAGE", true));
		}

		return info;
	}

	/**
	 * Unknown types give null, which equalsNullable treats as equal only to a null incoming id.
	 */
	public String getAdsTipsId(int type) {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		String tipsid = null;
		switch(type) {
		case 4201:
			tipsid = pref.getString("UPDATE_ADS_BASEINFO_TIPSID_SYSPHONEBOOK");
			break;
		case 4202:
			tipsid = pref.getString("UPDATE_ADS_BASEINFO_TIPSID_SMSTOP");
			break;
		case 4203:
			tipsid = pref.getString("UPDATE_ADS_BASEINFO_TIPSID_QXINFRIENDTOP");
			break;
		case 4205:
			tipsid = pref.getString("UPDATE_ADS_BASEINFO_TIPSID_SETTINGPAGE");
		}

		return tipsid;
	}

	/**
	 * Defaults to true both for unknown types and for slots with no stored flag.
	 */
	public boolean isAdsClicked(int type) {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		boolean hasClickAds = true;
		switch(type) {
		case 4201:
			hasClickAds = pref.getBoolean("UPDATE_HAS_CLICK_ADS_SYSPHONEBOOK", true);
			break;
		case 4202:
			hasClickAds = pref.getBoolean("UPDATE_HAS_CLICK_ADS_SMSTOP", true);
			break;
		case 4203:
			hasClickAds = pref.getBoolean("UPDATE_HAS_CLICK_ADS_QXINFRIENDTOP", true);
			break;
		case 4205:
			hasClickAds = pref.getBoolean("UPDATE_HAS_CLICK_ADS_SETTINGPAGE", true);
		}

		return hasClickAds;
	}

	public int getAdsSettingDisplay() {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		return pref.getInt("UPDATE_ADS_SETTING_DISPLAY");
	}

	/**
	 * Stores the slot type whose ad appears in the settings item; extractAdsCmds sets it from
	 * condition bit 2.
	 */
	public void setAdsSettingDisplay(int display) {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		pref.putInt("UPDATE_ADS_SETTING_DISPLAY", display);
		Logger.e("ads", display + "  在设置项显示");
	}

	/**
	 * Interval in seconds; isUpdateExpired compares it with elapsed seconds.
	 */
	final void saveNextTimeLength(int time) {
		ConfigStore preferenceManager = ConfigManager.getInstance().getUpdateConfig();
		preferenceManager.putInt("UPDATE_NEXTTIME_LENGTH", time);
	}

	final void saveAdsNextTimeLength(int time) {
		ConfigStore preferenceManager = ConfigManager.getInstance().getAdsConfig();
		preferenceManager.putInt("UPDATE_ADS_NEXTTIME_LENGTH", time);
	}

	final void saveSmsNextTimeLength(int time) {
		ConfigStore preferenceManager = ConfigManager.getInstance().getUpdateConfig();
		preferenceManager.putInt("UPDATE_SMS_BACKGROUND_NEXTTIME_LENGTH", time);
	}

	/**
	 * A stored value of zero or less, including a missing key that reads as 0, means 86400
	 * seconds, one day.
	 */
	public static int getNextTimeLength() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		int time = pref.getInt("UPDATE_NEXTTIME_LENGTH");
		return time <= 0?86400:time;
	}

	public static int getAdsNextTimeLength() {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		int time = pref.getInt("UPDATE_ADS_NEXTTIME_LENGTH");
		time = time <= 0?86400:time;
		return time;
	}

	public static int getSmsNextTimeLength() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		int time = pref.getInt("UPDATE_SMS_BACKGROUND_NEXTTIME_LENGTH");
		time = time <= 0?86400:time;
		return time;
	}

	/**
	 * Stays false until handleEmotionList records a first emoticon command fetch; until then
	 * shouldCheckUpdate always returns true.
	 */
	private boolean isFirstFetchDone() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getBoolean("EVER_FIRST_FETCH_SMILEY_CMD");
	}

	public void setFirstFetchDone(boolean isDone) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putBoolean("EVER_FIRST_FETCH_SMILEY_CMD", isDone);
	}

	/**
	 * Stored in milliseconds; the expiry checks divide the elapsed difference by 1000.
	 */
	public static void setThisUpdateTime(long time) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putLong("UPDATE_THIS_UPDATETIME", time);
	}

	public static long getThisUpdateTime() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getLong("UPDATE_THIS_UPDATETIME");
	}

	public static void setAdsCheckTime(long time) {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		pref.putLong("UPDATE_THIS_CHECK_ADS_TIME", time);
	}

	public static long getAdsCheckTime() {
		ConfigStore pref = ConfigManager.getInstance().getAdsConfig();
		return pref.getLong("UPDATE_THIS_CHECK_ADS_TIME");
	}

	public static void setSmsCheckTime(long time) {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		pref.putLong("UPDATE_THIS_CHECK_SMS_BACKGROUND_TIME", time);
	}

	public static long getSmsCheckTime() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return pref.getLong("UPDATE_THIS_CHECK_SMS_BACKGROUND_TIME");
	}


	/**
	 * Same decoding as decodeCloudCmd, but it returns null for null input and catches only
	 * Exception.
	 */
	public static Object decodeCloudObject(byte[] data) {
		Object cloudobj = null;
		if(data != null) {
			try {
				UniAttribute attribute = new UniAttribute();
				attribute.setEncodeName("utf-8");
				attribute.decode(data);
				cloudobj = attribute.get("cloudcmd");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return cloudobj;
	}

	public void setUpdateUrl(String url) {
		this.updateUrl = url;
	}

	public void setFallbackUrl(String url) {
		this.fallbackUrl = url;
	}

	public void setCachedUrl(String url) {
		this.cachedUrl = url;
	}

	public void setAutoCheck(boolean autocheck) {
		this.autoCheck = autocheck;
	}

	/**
	 * A nonzero size is shown divided by 1000, so 2,500,000 becomes "2500.0" inside the formatted
	 * resource string; 0 shows no size. Message 11 is posted 500 ms later with the UpdateInfo as
	 * its payload.
	 */
	public void showDownloadDialog(String title, String msg, long patchPkgSize, String url) {
		UpdateInfo it = new UpdateInfo(this);
		String softSize = 0L != patchPkgSize?this.activity.getString(2131165872, new Object[]{Float.toString((float)patchPkgSize / 1000.0F)}):"";
		Message m = this.handler.obtainMessage(11);
		it.setVersionName(title);
		it.setDescription(msg);
		it.setButtonText(this.activity.getString(2131165871));
		it.setSizeText(softSize);
		it.setUrl(url);
		m.obj = it;
		this.handler.sendMessageDelayed(m, 500L);
	}

	/**
	 * An empty or null title is replaced by a resource string. With a fallback URL active, the
	 * saved patch size and a different button text are used; otherwise the whole package size is
	 * used. Message 9 is posted after 500 ms.
	 */
	public void showRetryDialog(String title, String msg) {
		if(title == null || "".compareTo(title) == 0) {
			title = this.activity.getString(2131167070);
		}

		UpdateInfo versionInfo = new UpdateInfo(this);
		int downloadSize;
		if(this.hasFallbackUrl()) {
			downloadSize = this.getPatchSize();
			versionInfo.setButtonText(this.activity.getString(2131165870));
		} else {
			downloadSize = this.getSoftSize();
			versionInfo.setButtonText(this.activity.getString(2131165871));
		}

		String version = downloadSize != 0?this.activity.getString(2131165872, new Object[]{Float.toString((float)downloadSize / 1000.0F)}):"";
		Message versionInfoMsg = this.handler.obtainMessage(9);
		versionInfo.setVersionName(title);
		versionInfo.setDescription(msg);
		versionInfo.setSizeText(version);
		versionInfoMsg.obj = versionInfo;
		this.handler.sendMessageDelayed(versionInfoMsg, 500L);
	}

	/**
	 * A non-network update URL shows a toast and wipes the saved offer. Missing external storage
	 * posts message 5 and leaves the offer saved. Otherwise URL type 0 downloads and 1 opens a
	 * browser; any other type does neither, but the offer is still wiped.
	 */
	final void onUpdateClicked() {
		if(!this.isUpdateUrlNetwork()) {
			ToastUtils.showToastWithDuration(StringResources.getInvalidUpdateUrlText(), Toast.LENGTH_SHORT);
			this.resetUpdateFlag();
		} else if(!StorageUtil.isExternalStorageMounted()) {
			Message msg = this.handler.obtainMessage(5);
			this.handler.sendMessage(msg);
		} else {
			int urlType = this.getUrlType();
			if(urlType == 0) {
				this.startDownload();
			} else if(1 == urlType) {
				this.openUrlInBrowser();
			}

			this.resetUpdateFlag();
		}

	}

	/**
	 * Without a connection, message 4 is posted and nothing starts. NetConfig is re-enabled and
	 * refreshed before the task is built, so the download uses the current network type. When a
	 * fallback URL is active it is downloaded while updateUrl is registered as the full URL;
	 * otherwise updateUrl is downloaded and any full URL is cleared. The report event is chosen by
	 * whether the downloader reports a diff download after starting.
	 */
	private void startDownload() {
		if(!NetworkStateUtil.isNetworkConnected2()) {
			Message msg = this.handler.obtainMessage(4);
			this.handler.sendMessage(msg);
		} else {
			UpdateDownloader.getInstance().setDownloadListener(new CloudUpdateDownloadListener(this));
			NetConfig.stopped = false;
			NetConfig.refresh(AppContext.context);
			RangeDownloadTask dt = new RangeDownloadTask();
			if(this.hasFallbackUrl()) {
				dt.url = this.fallbackUrl;
				UpdateDownloader.getInstance().setFullUrl(this.updateUrl);
			} else {
				dt.url = this.updateUrl;
				UpdateDownloader.getInstance().clearFullUrl();
			}

			dt.saveDir = UpdateDownloader.getInstance().getDownloadDir((String)null);
			UpdateDownloader.getInstance().startDownload(dt, false, NetConfig.networkType);
			if(UpdateDownloader.getInstance().isDiffDownload()) {
				ReportSettings.getInstance().recordEvent(10777, ReportKey.Update_Diff_Download_SelectDownload, 1, (new Date()).getTime(), false);
			} else {
				ReportSettings.getInstance().recordEvent(10471, ReportKey.UPDATE_DOWNLOAD_SELECTDOWNLOAD, 1, (new Date()).getTime(), false);
			}

		}
	}

	/**
	 * Posts message 12 to the main-thread handler with arg1 0; sendMessage13 and sendMessage14 do
	 * the same for their codes.
	 */
	final void sendMessage12() {
		Message msg = this.handler.obtainMessage(12);
		msg.arg1 = 0;
		this.handler.sendMessage(msg);
	}

	final void sendMessage13() {
		Message msg = this.handler.obtainMessage(13);
		msg.arg1 = 0;
		this.handler.sendMessage(msg);
	}

	final void sendMessage14() {
		Message msg = this.handler.obtainMessage(14);
		msg.arg1 = 0;
		this.handler.sendMessage(msg);
	}

	/**
	 * Needs non-empty fallback and cached URLs and a fallback that URLUtil accepts as a network
	 * URL.
	 */
	private boolean hasFallbackUrl() {
		return this.hasBothUrls() && this.isFallbackNetwork();
	}

	private boolean isFallbackNetwork() {
		return URLUtil.isNetworkUrl(this.fallbackUrl);
	}

	private boolean isUpdateUrlNetwork() {
		return URLUtil.isNetworkUrl(this.updateUrl);
	}

	private boolean hasBothUrls() {
		return !StringUtils.isEmpty(this.fallbackUrl) && !StringUtils.isEmpty(this.cachedUrl);
	}

	/**
	 * On success updateUrl is set to "", so a later onUpdateClicked fails the network URL test.
	 * When no activity handles the intent, a toast is shown and the saved offer is wiped.
	 */
	private void openUrlInBrowser() {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.updateUrl));
		try {
			this.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Logger.log("jdoe", new Object[]{e});
			ToastUtils.showToastWithDuration(StringResources.getNoBrowserText(), Toast.LENGTH_SHORT);
			this.resetUpdateFlag();
			return;
		}

		this.updateUrl = "";
	}

	/**
	 * Checks bits 1 and 2 the same way: an unused bit passes, a used and set bit requires the
	 * condition to hold, and a used but clear bit requires it not to hold. Bit 1 tests account
	 * verification and bit 2 tests loginType greater than 0. For example, with bit 1 used and
	 * clear, a verified account makes the ad not showable. Null or hidden info is never showable.
	 */
	public boolean isAdsShowable(EntryInfo adsInfo) {
		return adsInfo != null && !adsInfo.isHidden() && (!adsInfo.usesBit(codeOne) || adsInfo.usesBit(codeOne) && adsInfo.isFlagSet(codeOne) && AccountInfo.getInstance().isVerified() || adsInfo.usesBit(codeOne) && !adsInfo.isFlagSet(codeOne) && !AccountInfo.getInstance().isVerified()) && (!adsInfo.usesBit(codeTwo) || adsInfo.usesBit(codeTwo) && adsInfo.isFlagSet(codeTwo) && AccountInfo.getInstance().getLoginType() > 0 || adsInfo.usesBit(codeTwo) && !adsInfo.isFlagSet(codeTwo) && AccountInfo.getInstance().getLoginType() == 0);
	}

	/**
	 * Underlines the whole text and colours it opaque black (-16777216 is 0xFF000000), both with
	 * SPAN_EXCLUSIVE_EXCLUSIVE (33); empty or null text leaves the view untouched.
	 */
	public void setUnderlinedText(String text, TextView v) {
		if(!TextUtils.isEmpty(text)) {
			SpannableString sp = new SpannableString(text);
			UnderlineSpan span = new UnderlineSpan();
			sp.setSpan(span, 0, text.length(), 33);
			ForegroundColorSpan spanColor = new ForegroundColorSpan(-16777216);
			sp.setSpan(spanColor, 0, text.length(), 33);
			v.setText(sp);
		}

	}

	/**
	 * Nulls are ignored; because the set is static and hash-based, adding the same listener twice
	 * keeps a single entry.
	 */
	public void addAdsListener(ProgressListener listener) {
		if(listener != null) {
			adsListeners.add(listener);
		}

	}

	public void removeAdsListener(ProgressListener listener) {
		if(listener != null) {
			adsListeners.remove(listener);
		}

	}

	/**
	 * Registers a callback in the static set for background records; nulls are ignored.
	 */
	public void addUpdateListener(DataCallback listener) {
		if(listener != null) {
			updateListeners.add(listener);
		}

	}

	public void removeUpdateListener(DataCallback listener) {
		if(listener != null) {
			updateListeners.remove(listener);
		}

	}

	/**
	 * Type 0 is never enabled; 4203 and 4204 need a connected MicroMsgEngine, and every other
	 * nonzero type is enabled.
	 */
	public boolean isAdsEnabledFor(int type) {
		int typeEnabledInML = 0;
		if(type == 0) {
			typeEnabledInML = 0;
		} else if(type != 4203 && type != 4204 || MicroMsgEngine.getInstance().isConnected()) {
			typeEnabledInML = codeOne;
		}

		return typeEnabledInML != 0;
	}

	/**
	 * Both flags must be true, and handleCheckData writes them together.
	 */
	public boolean needShowUpdateTab() {
		ConfigStore pref = ConfigManager.getInstance().getUpdateConfig();
		return !pref.getBoolean("UPDATE_HAS_UPDATE") ?false:pref.getBoolean("UPDATE_NEED_SHOW_UPDATE_IN_TABTOOL");
	}

	/**
	 * Clears only the tab flag and keeps UPDATE_HAS_UPDATE, so the update itself stays recorded.
	 */
	public void clearShowUpdateTab() {
		ConfigManager.getInstance().getUpdateConfig().putBoolean("UPDATE_NEED_SHOW_UPDATE_IN_TABTOOL", false);
	}
}
