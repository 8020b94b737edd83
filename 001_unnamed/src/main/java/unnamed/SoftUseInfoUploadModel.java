/*
 * Turns feature usage and sync outcomes into stored log rows and uploads them in batches. Incoming
 * events are mapped to a feature id, a success code, a failure code and a progress value, and each
 * event is written by its own AddFeatureRunnable thread. After each sync task config, reportData
 * also starts an UploadRunnable thread. Both runnables lock on this class, so writes and uploads
 * run one at a time, but the thread scheduler decides which runs first. The runnables call back
 * into the package-private helpers here to match, create and judge rows and to build the upload
 * key and detail.
 */
package unnamed;

import BELNONOR.MAP_SUI;
import BELNONOR.MAP_SUIKey;
import BELNONOR.MAP_SUI_DETAIL;
import BELNONOR.MAP_SUI_ITEM;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 
 * 应用使用详情上报
 */
public class SoftUseInfoUploadModel implements StatReporter{

	/**
	 * The field is volatile so the double-checked getInstance never hands out a partly constructed
	 * instance.
	 */
	private static volatile SoftUseInfoUploadModel instance = null;

	public static SoftUseInfoUploadModel getInstance() {

		// The outer check avoids locking once the instance exists. The inner check stops two
		// threads that both saw null from creating two instances.
		if (instance == null) {
			synchronized (SoftUseInfoUploadModel.class) {
				if (instance == null) {
					instance = new SoftUseInfoUploadModel();
				}
			}
		}
		return instance;
	}

	/** 
	 * 需要被监控的Id 
	 */
	static final int[] FEATURE_IDS = new int[] {30026, 30027, 30028, 30029, 30030, 30032, 30033, 30034, 30035, 30036};

	/**
	 * While this is false, report returns without recording anything.
	 */
	private boolean enabled = false;
	/**
	 * recordStartResult and recordStopResult each report only while this is true and clear it
	 * first, so one setting yields at most one report.
	 */
	private boolean pendingReport = false;

	private void startUploadThread() {
		new Thread(new UploadRunnable(this), "thread_upload_feature").start();
	}

	public void clearAllLogs() {
		SoftUseInfoDao softUseInfoDao = new SoftUseInfoDao(SyncSdkContext.context);
		softUseInfoDao.deleteAll();
	}

	/** 
	 * 增加上报条目，进度默认为-1
	 * @param featureId 上报的featureID
	 * @param networkType 触发的网络状态，可以通过 getSessionId() 方法获取
	 * @param userSelect 该行为的执行结果
	 * @param effectiveTimes 有效天数
	 * @param failReason 失败原因
	 */
	public void recordFeatureWithDefault(int featureId, int networkType, int userSelect, int effectiveTimes, int failReason) {
		// Process -1 selects the merge path in AddFeatureRunnable, where findMatchingLog may fold
		// this event into an earlier row of the same feature.
		int process = -1;
		report(featureId, networkType, userSelect, effectiveTimes, failReason, process);
	}

	@Override
	public void report(int reportId, int errCode, int succ, int effectiveTimes, int failureCode, int progress) {
		// Each accepted call runs on its own thread. The argument order differs from the
		// constructor: progress moves first and errCode becomes netType.
		if (enabled) {
			new Thread(new AddFeatureRunnable(this, progress, reportId, errCode, succ, effectiveTimes, failureCode), "thread_add_upload_feature").start();
		}
	}

	/**
	 * A row can be updated in place only if it has a real feature id and its process is not 4. The
	 * featureId 0 entity that getLatestLog returns when nothing matches fails this test, so the
	 * caller inserts instead.
	 */
	final boolean isReportable(SoftUseInfoEntity entity) {
		return entity.getFeatureId() != 0 && entity.getProcess() != 4;
	}

	/**
	 * Builds the upload key as one string map and one integer map with fixed numeric keys. IMEI
	 * and IMSI settings pass through nullToEmpty. The account goes under key 7 when its type is 1
	 * and under key 12 otherwise.
	 */
	final MAP_SUIKey buildSuiKey() {
		MAP_SUIKey key = new MAP_SUIKey();
		Map<Integer, String> skv = new HashMap<Integer, String>();
		skv.put(Integer.valueOf(2), SyncSdkContext.getLc());
		skv.put(Integer.valueOf(3), "BELNONOR");

		skv.put(Integer.valueOf(5), StringUtils.nullToEmpty(ConfigManager.getInstance().getSettings().getString(ConfigKey.IMEI, "")));
		skv.put(Integer.valueOf(6), StringUtils.nullToEmpty(ConfigManager.getInstance().getSettings().getString(ConfigKey.IMSI, "")));
		IAccountInfo accountInfo = AccountInfoFactory.getAccountInfo();
		if (accountInfo.getAccountType() == 1) {
			skv.put(Integer.valueOf(7), accountInfo.getAccount());
		} else {
			skv.put(Integer.valueOf(12), accountInfo.getAccount());
		}
		DeviceInfo deviceInfo = new DeviceInfo(SyncSdkContext.context);
		skv.put(Integer.valueOf(9), SyncSdkContext.getChannelId());
		skv.put(Integer.valueOf(13), deviceInfo.getDeviceId());
		skv.put(Integer.valueOf(16), String.valueOf(30));
		skv.put(Integer.valueOf(4), SyncSdkContext.getProductVersion());
		key.setSkv(skv);
		Map<Integer, Integer> ikv = new HashMap<Integer, Integer>();
		ikv.put(Integer.valueOf(102), Integer.valueOf(2));
		ikv.put(Integer.valueOf(104), Integer.valueOf(0));
		ikv.put(Integer.valueOf(103), Integer.valueOf(201));
		key.setIkv(ikv);
		return key;
	}

	@Override
	public int getSessionId() {
		// "connectivity" and "phone" are the Context service names for ConnectivityManager and
		// TelephonyManager. A missing service or no active network gives 0.
		ConnectivityManager connMgr = (ConnectivityManager) SyncSdkContext.context.getSystemService("connectivity");
		if (connMgr == null) {
			return 0;
		}
		TelephonyManager telMgr = (TelephonyManager) SyncSdkContext.context.getSystemService("phone");
		if (telMgr == null) {
			return 0;
		}
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return 0;
		}
		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		} else {
			// Mobile types 1, 2 and 4 (GPRS, EDGE, CDMA) give 2. Types 3, 5, 6 and 8 (UMTS, EVDO
			// 0, EVDO A, HSDPA) give 3. Unknown or any other type gives 0.
			switch (telMgr.getNetworkType()) {
				case 0 :
					return 0;
				case 1 :
				case 2 :
				case 4 :
					return 2;
				case 3 :
				case 5 :
				case 6 :
				case 8 :
					return 3;
				default :
					return 0;
			}
		}
	}

	/**
	 * UploadRunnable stores the last built batch here; buildDetailFromLogs declares a local of the
	 * same name and never writes this field.
	 */
	MAP_SUI_DETAIL detail;

	final MAP_SUI_DETAIL buildDetail() {
		// Reads every stored row, so one upload carries all pending logs.
		return buildDetailFromLogs(new SoftUseInfoDao(SyncSdkContext.context).getAllLogs());
	}

	/**
	 * Returns null only for a null list; an empty list yields a detail with an empty item list.
	 * Each entity becomes one item that holds exactly one MAP_SUI entry.
	 */
	private MAP_SUI_DETAIL buildDetailFromLogs(final List softUseInfoEntities) {
		if (softUseInfoEntities != null) {
			MAP_SUI_DETAIL detail = new MAP_SUI_DETAIL();
			ArrayList<MAP_SUI_ITEM> suiItem = new ArrayList<MAP_SUI_ITEM>();
			for (Iterator iterator = softUseInfoEntities.iterator(); iterator.hasNext();) {
				SoftUseInfoEntity entity = (SoftUseInfoEntity) iterator.next();
				MAP_SUI_ITEM item = new MAP_SUI_ITEM();
				Map<Integer, String> skv = new HashMap<Integer, String>();
				Map<Integer, Integer> ikv = new HashMap<Integer, Integer>();
				skv.put(Integer.valueOf(2), entity.getLogContent());
				// A value of -1 means absent: net type, succ and fail reason equal to -1 are left
				// out of their maps.
				if (-1 != entity.getNetType()) {
					ikv.put(Integer.valueOf(4102), Integer.valueOf(entity.getNetType()));
				}
				if (-1 != entity.getSucc()) {
					ikv.put(Integer.valueOf(4103), Integer.valueOf(entity.getSucc()));
				}
				item.setIkv(ikv);
				item.setSkv(skv);
				ArrayList<MAP_SUI> sui = new ArrayList<MAP_SUI>();
				Map<Integer, String> stringMap = new HashMap<Integer, String>();
				Map<Integer, Integer> integerMap = new HashMap<Integer, Integer>();
				MAP_SUI mapSUI = new MAP_SUI();
				integerMap.put(Integer.valueOf(1002), Integer.valueOf(entity.getFeatureId()));
				// Milliseconds become whole seconds before narrowing to int; for example, 5,999 ms
				// gives 5.
				integerMap.put(Integer.valueOf(1003), Integer.valueOf((int) (entity.getCurrentTime() / 1000)));
				mapSUI.setIkv(integerMap);
				stringMap.put(Integer.valueOf(1102), String.valueOf(entity.getTime()));
				if (-1 != entity.getFailReason()) {
					// For example, failReason 202 with process 4 gives "202|4".
					String processFailureReason = entity.getFailReason() + "|" + entity.getProcess();
					stringMap.put(Integer.valueOf(1103), processFailureReason);
				}
				mapSUI.setSkv(stringMap);
				sui.add(mapSUI);
				item.setSui(sui);
				suiItem.add(item);
			}
			detail.setSui_list(suiItem);
			return detail;
		}
		return null;
	}

	/**
	 * Scans rows, newest first as getLogsByFeatureId returns them, for the first with equal
	 * netType and succ that the cacheDays rule accepts. It returns that row changed in memory for
	 * the caller to write back, or null when nothing qualifies or the list is null.
	 */
	final SoftUseInfoEntity findMatchingLog(List list, int netType, int succ, int cacheDays) {
		if (list != null) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				SoftUseInfoEntity entity = (SoftUseInfoEntity) iterator.next();
				if (netType == entity.getNetType() && succ == entity.getSucc()) {
					// A value of -1 accepts the match without changing the count; -2 accepts it
					// and adds one to time whatever its age.
					if (cacheDays == -1) {
						entity.setSucc(succ);
						return entity;
					}
					if (cacheDays == -2) {
						entity.incrementTime();
						return entity;
					}
					// Otherwise the row must be younger than cacheDays days; cacheDays 3 gives 3 ×
					// 86,400,000 = 259,200,000 ms. The 24L keeps the product in long arithmetic so
					// large day counts cannot overflow int.
					if (System.currentTimeMillis() - entity.getCurrentTime() < cacheDays * 24L * 60 * 60 * 1000) {
						entity.incrementTime();
						return entity;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * A new row starts with time 1 and the current wall-clock time, which findMatchingLog later
	 * measures age against.
	 */
	final SoftUseInfoEntity createLog(int featureId, int netType, int succ, int cacheDays, int process, int failReason) {
		SoftUseInfoEntity entity = new SoftUseInfoEntity();
		entity.setFeatureId(featureId);
		entity.setLogContent(SyncSdkContext.getLc());
		entity.setNetType(netType);
		entity.setSucc(succ);
		entity.setTime(1);
		entity.setCurrentTime(System.currentTimeMillis());
		entity.setProcess(process);
		entity.setFailReason(failReason);
		return entity;
	}

	/**
	 * Maps a task's index and status to a feature id and reports it with cacheDays 0 and progress
	 * 4. For example, index 1 with status 213 gives 30032, and index 4 with status 203 gives
	 * 30028. Combinations not listed report nothing, but an upload thread still starts.
	 */
	private void recordEvent(int reportCode, int failureCode, SyncTaskConfig syncTaskConfig) {
		if (syncTaskConfig == null) {
			return;
		}
		int syncType = syncTaskConfig.getTaskIndex();
		int progress = syncTaskConfig.getTaskStatus();
		switch (syncType) {
			case 1 : {
				if (213 == progress) {
					report(30032, getSessionId(), reportCode, 0, failureCode, 4);
				} else if (204 == progress) {
					report(30033, getSessionId(), reportCode, 0, failureCode, 4);
				} else if (202 == progress) {
					report(30027, getSessionId(), reportCode, 0, failureCode, 4);
				} else if (203 == progress) {
					report(30026, getSessionId(), reportCode, 0, failureCode, 4);
				}
				break;
			}
			case 4 : {
				if (213 == progress) {
					report(30034, getSessionId(), reportCode, 0, failureCode, 4);
				} else if (203 == progress) {
					report(30028, getSessionId(), reportCode, 0, failureCode, 4);
				}
				break;
			}
			case 16 : {
				if (213 == progress) {
					report(30035, getSessionId(), reportCode, 0, failureCode, 4);
				} else if (203 == progress) {
					report(30029, getSessionId(), reportCode, 0, failureCode, 4);
				}
				break;
			}
			case 32 : {
				if (213 == progress) {
					report(30036, getSessionId(), reportCode, 0, failureCode, 4);
				} else if (203 == progress) {
					report(30030, getSessionId(), reportCode, 0, failureCode, 4);
				}
			}
		}
		startUploadThread();
	}

	@Override
	public void reportData(List syncResults, List syncTaskConfigs) {
		if (syncResults != null && syncTaskConfigs != null) {
			int size = syncResults.size();
			int reportCode = 1;
			int failureCode = 0;
			// Both codes live outside the loop, so a result outside 0 to 6 reuses the previous
			// element's codes, or 1 and 0 for the first element.
			for (int i = 0; i < size; i++) {
				SyncResult syncResult = (SyncResult) syncResults.get(i);
				int syncResultGetResult = syncResult.getResult();
				switch (syncResultGetResult) {
					case 0 : {
						reportCode = 1;
						failureCode = 0;
						break;
					}
					case 1 : {
						reportCode = 0;
						failureCode = 202;
						break;
					}
					case 2 : {
						reportCode = 0;
						failureCode = 201;
						break;
					}
					case 3 : {
						reportCode = 0;
						failureCode = 203;
						break;
					}
					case 4 : {
						reportCode = 2;
						failureCode = 0;
						break;
					}
					case 5 : {
						reportCode = 0;
						failureCode = 204;
						break;
					}
					case 6 : {
						reportCode = 0;
						failureCode = 200;
						break;
					}
				}
				SyncTaskConfig syncTaskConfig = (SyncTaskConfig) syncTaskConfigs.get(i);
				recordEvent(reportCode, failureCode, syncTaskConfig);
			}
		}
	}

	public void onStateChanged(final int state) {
	}

	
	/**
	 * Code 0 reports succ 1, and any other code reports succ 0 with the code as fail reason; both
	 * go under feature 30040 at progress 1.
	 */
	public void recordStartResult(final int resultCode) {
		if (pendingReport) {
			pendingReport = false;
			switch (resultCode) {
				case 0:
					report(30040, getSessionId(), 1, 0, resultCode, 1);
					break;
				default:
					report(30040, getSessionId(), 0, 0, resultCode, 1);
					break;
			}
		}
	}

	/**
	 * Code -1000 maps to succ 2, codes 0 and 1003 to succ 1, and any other code to succ 0; all go
	 * under feature 30038 at progress 2.
	 */
	public void recordStopResult(final int resultCode) {
		if (pendingReport) {
			pendingReport = false;
			switch (resultCode) {
				case -1000:
					report(30038, getSessionId(), 2, 0, resultCode, 2);
					break;
				case 0:
				case 1003:
					report(30038, getSessionId(), 1, 0, resultCode, 2);
					break;
				default:
					report(30038, getSessionId(), 0, 0, resultCode, 2);
					break;
			}
		}
	}

}
