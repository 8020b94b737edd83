/*
 * Stores report data in the private "CRASH_PHONEBOOK_V2" preferences and builds report records
 * from it. Values under the "PCBG" key go to a "crash_temp" file instead. Recording methods read
 * the old value, pass it with a result code and a time through RecordFormatter, and write the new
 * string back. Collecting methods parse stored strings into lists the caller supplies. recordFlag
 * edits an in-memory global-disable flag and a set of disabled feature ids and saves both, and
 * isEnabled checks them before most recordings.
 */
package unnamed;

import BELNONOR.EModelID;
import BELNONOR.MAP_SUI;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public class ReportSettings implements Reporter {
	/**
	 * Static and set by the constructor. getInstance builds a new instance while it is null.
	 */
	private static Context context = null;
	private static Reporter instance = null;
	/**
	 * Feature ids kept out of reporting. Loaded from a comma-separated preference at construction
	 * and saved back after each recordFlag.
	 */
	private HashSet disabledFeatureIds;
	private boolean disableAll;
	/**
	 * Set to true in the constructor and not changed elsewhere in this class. It turns on the
	 * "PCBG" file redirect.
	 */
	private boolean tempFileEnabled;

	private ReportSettings(Context appContext) {
		this.tempFileEnabled = true;
		context = appContext;
		initReportTime();
		loadDisableSettings();
	}

	/**
	 * Checked twice, the second time under the class lock. The instance is rebuilt whenever either
	 * it or the saved context is null, so the first call needs AppContext.context to be set.
	 */
	public static Reporter getInstance() {
		Context appContext = AppContext.context;
		if ((instance == null) || (context == null)) {
			synchronized (ReportSettings.class) {
				if ((instance == null) || (context == null))
					instance = new ReportSettings(appContext);
			}
		}
		return instance;
	}

	/**
	 * Stamps the current time under the last-report key only if no value is stored, so later
	 * constructions keep the first one. commit runs even when nothing was put.
	 */
	private void initReportTime() {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (!prefs
				.contains(ReportKey.LAST_REPORT_TIME.getCode())) {
			Date date = new Date();
			String str = ReportKey.LAST_REPORT_TIME.getCode();
			long l = date.getTime();
			editor.putLong(str, l);
		}
		editor.commit();
	}

	/**
	 * A missing key reads as the empty string, which the formatters then get as the starting
	 * value.
	 */
	public String getString2(ReportKey key) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE).getString(
				key.getCode(), "");
	}

	public String getStringByKey(String key) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE).getString(
				key, "");
	}

	@Override
	public long accumulate(ReportKey key, long defaultValue) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE).getLong(
				key.getCode(), defaultValue);
	}

	@Override
	public boolean isReported(ReportKey key) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE)
				.getBoolean(key.getCode(), false);
	}

	public void putString(ReportKey key, String value) {
		// The "PCBG" value is kept in a separate file instead of the preferences
		if ((this.tempFileEnabled)
				&& (key.getCode().equals("PCBG"))) {
			Context appContext = AppContext.context;
			// getBytes uses the platform default charset, and readTempFile decodes with the same
			// default.
			FileUtil.writePhoneFile("crash_temp",
					value.getBytes());
		} else {
			context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE)
				.edit()
				.putString(key.getCode(), value)
				.commit();
		}
	}

	public void putStringByKey(String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	@Override
	public void recordTime(ReportKey key, long time) {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key.getCode(), time);
		editor.commit();
	}

	public void putBoolean(ReportKey key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key.getCode(), value);
		editor.commit();
	}

	public String getDecodedString(String key, int errorCode,
			int code, long currentTime) {
		String value = getStringByKey(key);
		Logger.debug("gyz", "key==" + key + " value==" + value
				+ " id==" + errorCode);
		return RecordFormatter.appendErrorCodeGroup(value, errorCode, code,
				currentTime);
	}

	/**
	 * Reads the file into one buffer sized by available() and loops until that many bytes are in.
	 * A missing, empty or unreadable file gives the empty string.
	 */
	private String readTempFile() {
		String value;
		InputStream inputStream = null;
		try {
			inputStream = AppContext.context.openFileInput(
					"crash_temp");
			int j = 0;
			if (inputStream != null) {
				j = inputStream.available();
			}
			// j stays 0 when there is no stream, which gives the empty string.
			if (j > 0) {
				byte[] k = new byte[j];
				int i = 0;
				while (i < j) {
					i += inputStream.read(k, i, j - i);
				}
				value = new String(k);
			} else {
				value = "";
			}
		} catch (IOException e) {
			value = "";
		} catch (Exception e) {
			value = "";
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}

	/**
	 * Must read from the same place putString writes to, so the "PCBG" check here mirrors the one
	 * in putString.
	 */
	public String getDecodedValue(ReportKey key, int errorCode,
			int code, long currentTime) {
		String value;
		if ((this.tempFileEnabled)
				&& (key.getCode().equals("PCBG"))) {
			value = readTempFile();
		} else {
			value = getString2(key);
		}
		Logger.debug("gyz", "key==" + key + " value==" + value
				+ " id==" + errorCode);
		return RecordFormatter.appendErrorCodeGroup(value, errorCode,
				code, currentTime);
	}

	public String getFormattedString(String key, int result,
			long currentTime) {
		String value = getStringByKey(key);
		Logger.debug("gyz", "key==" + key + " value==" + value);
		return RecordFormatter.appendCallRecord(value, result, currentTime);
	}

	public String getFormattedValue(ReportKey key, int result,
			long currentTime) {
		String value = getString2(key);
		Logger.debug("gyz", "key==" + key + " value==" + value);
		return RecordFormatter.appendCallRecord(value, result, currentTime);
	}

	/**
	 * Does nothing when feature featureId is disabled; the flag chooses an error-code group with
	 * the app version or a call record, and the result replaces the stored value.
	 */
	@Override
	public void recordEvent(int featureId, ReportKey key, int code,
			long currentTime, boolean decoded) {
		// Appends a record to the stored value. With decoded set, the current app version goes in
		// as the error code.
		if (isEnabled(featureId)) {
			if (decoded) {
				String value = getDecodedValue(key,
						AppServerConfig.getAppVersion(), code, currentTime);
				putString(key, value);
			} else {
				String value = getFormattedValue(key, code,
						currentTime);
				putString(key, value);
			}
		}
	}

	@Override
	public void recordTextEvent(int featureId, String key,
			int code, long currentTime, boolean decoded) {
		if (isEnabled(featureId)) {
			if (decoded) {
				String value = getDecodedString(key,
						AppServerConfig.getAppVersion(), code, currentTime);
				putStringByKey(key, value);
			} else {
				String value = getFormattedString(key,
						code, currentTime);
				putStringByKey(key, value);
			}
		}
	}

	@Override
	public void fetchPair(ReportKey key, int exCode,
			AtomicReference atomicCodes,
			AtomicReference atomicMaps) {
		// Picks the same source as getDecodedValue, then lets RecordFormatter split it into the
		// two references.
		String source;
		if ((this.tempFileEnabled)
				&& (key.getCode().equals("PCBG"))) {
			source = readTempFile();
		} else {
			source = getString2(key);
		}
		RecordFormatter.splitGroups(key.getCode(), exCode, source,
				atomicCodes, atomicMaps);
	}

	@Override
	public void recordBatch(ReportKey key, int featureId,
			ArrayList dest) {
		// Delegates with the key's code, so a key whose code equals the CLOUD_SMS_USE code takes
		// the cloud SMS branch.
		recordNamedBatch(key.getCode(), featureId, dest);
	}

	@Override
	public void recordNamedBatch(String key, int featureId,
			ArrayList dest) {
		String str;
		if (isEnabled(featureId)) {
			// Any other key reads its stored string from preferences, with no file redirect, and
			// RecordFormatter appends records to dest.
			if (!key.equals(ReportKey.CLOUD_SMS_USE.getCode())) {
				str = getStringByKey(key);
				RecordFormatter.buildRecordList(key, featureId, str,
						dest);
				return;
			} else {
				ArrayList categories = CloudSmsDao.getInstance()
				.loadPendingReports();

				// A null or empty pending list adds nothing.
				if ((categories == null) || (categories.size() == 0))
					return;

				Iterator iterator = categories.iterator();
				while (iterator.hasNext()) {
					SimState syncSimState = (SimState) iterator.next();
					if (syncSimState != null) {
						HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
						long l = syncSimState.getTimestamp();
						// The timestamp is in milliseconds and is stored as whole seconds cast to
						// int, so 5000 ms becomes 5.
						ikv.put(1003,
								Integer.valueOf((int) (l / 1000L)));
						ikv.put(1002, Integer.valueOf(featureId));
						HashMap<Integer, String> skv = new HashMap<Integer, String>();
						String label = "云信访问次数";
						skv.put(1102, label);
						// Joins state, count and an enabled flag with '|'. For example, state 2,
						// count 7 and enabled gives "2|7|1".
						String packedState = syncSimState.getState()
								+ "|"
								+ syncSimState.getCount()
								+ "|"
								+ (syncSimState.isEnabled() ? 1 : 0);
						skv.put(1103, packedState);
						MAP_SUI mapSui = new MAP_SUI();
						mapSui.ikv = ikv;
						mapSui.skv = skv;
						dest.add(mapSui);
						// The formatted time is only logged. The record keeps the integer seconds.
						String time = new SimpleDateFormat(
								"yyyy年MM月dd日  HH时mm分ss秒")
						.format(new Date(syncSimState
										.getTimestamp()));
						Logger.info("cloudsms", time);
						Logger
						.info("cloudsms", packedState);
					}
				}
			}
		}
	}

	@Override
	public void flush() {
		// Clearing every preference also deletes the saved disable settings and the last-report
		// time. The in-memory disableAll and id set keep their values until recordFlag or a new
		// instance changes them, and initReportTime runs again only when a new instance is built.
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
		if (this.tempFileEnabled) {
			Context appContext = AppContext.context;
			appContext.deleteFile("crash_temp");
		}
		CloudSmsDao.getInstance().clearReportFlags();
	}

	/**
	 * Entries that fail to parse are logged and skipped, so "3,x,5" loads as {3, 5}. An empty or
	 * missing string leaves the set empty.
	 */
	private void loadDisableSettings() {
		this.disableAll = isReported(ReportKey.DISABLE_REPORT_ALL_FEATURES);
		String storedIds = getString2(ReportKey.DISABLE_REPORT_FEATURES_IDS);
		this.disabledFeatureIds = new HashSet();
		if (!StringUtils.isEmpty(storedIds)) {
			String[] arrayOfString = storedIds.split(",");
			if (arrayOfString != null)
				for (int i = 0;; i++) {
					if (i >= arrayOfString.length)
						return;
					try {
						int j = Integer.parseInt(arrayOfString[i]);
						this.disabledFeatureIds.add(Integer.valueOf(j));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
		}
	}

	private void saveDisabledIds() {
		// Ids are written in HashSet iteration order. {3, 5} becomes "3,5", and an empty set is
		// stored as the empty string.
		StringBuffer builder = new StringBuffer();
		Iterator iterator = this.disabledFeatureIds.iterator();
		boolean appended = false;
		while (iterator.hasNext()) {
			builder.append(((Integer) iterator.next()).toString() + ",");
			appended = true;
		}
		// drop the trailing separator
		if (appended)
			builder.deleteCharAt(builder.length() - 1);
		// Goes through putString, so whether this lands in preferences or the file depends on this
		// key's code.
		putString(ReportKey.DISABLE_REPORT_FEATURES_IDS,
				builder.toString());
	}

	@Override
	public void recordFlag(int featureId, boolean enable, String ids) {
		// Feature id 0 applies to all features: the id set is emptied, disableAll becomes the
		// opposite of enable, and ids is ignored.
		if (featureId == 0) {
			this.disabledFeatureIds.clear();
			this.disableAll = !enable;
			putBoolean(ReportKey.DISABLE_REPORT_ALL_FEATURES, disableAll);
		} else {
			int[] idArray = parseIds(ids);
			// A null or empty id string stops here, so neither the flag nor the id set is saved.
			if (idArray == null)
				return;
			if (enable) {
				// The scan starts at 10001 and stops below 19999 or at the first id
				// EModelID.convert cannot map. If convert maps 10001 to 10003 but not 10004, and
				// ids is "10002", the set gains 10001 and 10003.
				if (this.disableAll) {
					// Everything was disabled: disable each known model except the given ones
					for (int i = 10001; (i < 19999) && (EModelID.convert(i) != null); i++) {
						boolean notListed = true;
						for (int l = 0; l < idArray.length; l++) {
							if (idArray[l] == i) {
								notListed = false;
								break;
							}
						}
						if (notListed)
							this.disabledFeatureIds.add(Integer.valueOf(i));
					}
				} else {
					// Without a global disable, enabling just removes the given ids from the set.
					for (int j = 0; j < idArray.length; j++) {
						Integer id = Integer.valueOf(idArray[j]);
						if (this.disabledFeatureIds.contains(id)) {
							this.disabledFeatureIds.remove(id);
						}
					}
				}
			} else {
				// Disabling adds each given id, and duplicates collapse in the set.
				for (int i = 0; i < idArray.length; i++) {
					this.disabledFeatureIds.add(Integer.valueOf(idArray[i]));
				}
			}
			// Any per-feature change turns the global switch off and relies on the id set alone.
			this.disableAll = false;
			putBoolean(ReportKey.DISABLE_REPORT_ALL_FEATURES, disableAll);
		}
		saveDisabledIds();
	}

	/**
	 * Splits on commas. Entries that fail to parse are logged and left as 0, so "5,x,7" becomes
	 * [5, 0, 7]. Returns null for a null or empty string.
	 */
	private int[] parseIds(String ids) {
		int[] arrayOfInt = null;
		if (!StringUtils.isEmpty(ids)) {
			String[] arrayOfString = ids.split(",");
			if (arrayOfString != null) {
				arrayOfInt = new int[arrayOfString.length];
				for (int i = 0;; i++) {
					if (i >= arrayOfString.length)
						return arrayOfInt;
					try {
						arrayOfInt[i] = Integer.parseInt(arrayOfString[i]);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return arrayOfInt;
	}

	@Override
	public boolean isEnabled(int featureId) {
		boolean enabled;
		// A feature is disabled when the global flag is set or its id is in the set. Every other
		// id, including unknown ones, is enabled.
		if ((this.disableAll)
				|| (this.disabledFeatureIds
						.contains(Integer.valueOf(featureId)))) {
			enabled = false;
		} else {
			enabled = true;
		}
		return enabled;
	}

	@Override
	public void setFlags(int result, boolean isTCP,
			boolean isError) {
		// Records only while feature 10442 is enabled. The stamp is the current time in
		// milliseconds.
		if (isEnabled(10442)) {
			String oldRecord = getString2(ReportKey.CUSTOMER_CALLSCREEN_SET_INFO);
			long l = new Date().getTime();
			String newRecord = RecordFormatter.appendCustomerCallRecord(oldRecord,
					result, isTCP, isError, l);
			putString(ReportKey.CUSTOMER_CALLSCREEN_SET_INFO, newRecord);
		}
	}

	@Override
	public void submitAll(ArrayList recordList) {
		// Parses the stored call-screen string into recordList whatever the feature flags are.
		String record = getString2(ReportKey.CUSTOMER_CALLSCREEN_SET_INFO);
		RecordFormatter.parseCallRecords(recordList, record);
	}

	@Override
	public void setLimits(int result, int errorCode) {
		// Appends to the error-code record without checking any feature flag. Only saveAll checks
		// feature 10824.
		String oldRecord = getString2(ReportKey.ERROR_CODE);
		long l = new Date().getTime();
		String newRecord = RecordFormatter.appendErrorCodeRecord(oldRecord, result,
				errorCode, l);
		putString(ReportKey.ERROR_CODE, newRecord);
	}

	@Override
	public void saveAll(ArrayList recordList) {
		if (isEnabled(10824)) {
			String record = getString2(ReportKey.ERROR_CODE);
			RecordFormatter.parseErrorCodeRecords(recordList, record);
		}
	}
}
