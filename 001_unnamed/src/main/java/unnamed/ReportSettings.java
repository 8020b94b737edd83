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

/**
 * Persists report counters, text records and per-feature report switches in the
 * "CRASH_PHONEBOOK_V2" preferences, with the "PCBG" value kept in the "crash_temp" file while
 * tempFileEnabled is set.
 */
public class ReportSettings implements Reporter {
	private static Context context = null;
	private static Reporter instance = null;
	private HashSet disabledFeatureIds;
	private boolean disableAll;
	private boolean tempFileEnabled;

	private ReportSettings(Context paramContext) {
		this.tempFileEnabled = true;
		context = paramContext;
		initReportTime();
		loadDisableSettings();
	}

	/**
	 * The instance is rebuilt whenever the static context is null, so creating it also re-reads
	 * the disable settings from storage.
	 */
	public static Reporter getInstance() {
		Context localContext = AppContext.context;
		if ((instance == null) || (context == null)) {
			synchronized (ReportSettings.class) {
				if ((instance == null) || (context == null))
					instance = new ReportSettings(localContext);
			}
		}
		return instance;
	}

	/**
	 * Stamps the current time as the last report time only on first run, so an existing value is
	 * never overwritten.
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

	public String getString2(ReportKey paramKey) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE).getString(
				paramKey.getCode(), "");
	}

	public String getStringByKey(String paramString) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE).getString(
				paramString, "");
	}

	/**
	 * Despite the name this only reads the stored long and returns the given value as the default
	 * when the key is absent; nothing is added or written.
	 */
	@Override
	public long accumulate(ReportKey paramKey, long paramLong) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE).getLong(
				paramKey.getCode(), paramLong);
	}

	@Override
	public boolean isReported(ReportKey paramKey) {
		return context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE)
				.getBoolean(paramKey.getCode(), false);
	}

	public void putString(ReportKey paramKey, String paramString) {
		// The "PCBG" value is kept in a separate file instead of the preferences
		if ((this.tempFileEnabled)
				&& (paramKey.getCode().equals("PCBG"))) {
			Context localContext2 = AppContext.context;
			FileUtil.writePhoneFile("crash_temp",
					paramString.getBytes());
		} else {
			context.getSharedPreferences("CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE)
				.edit()
				.putString(paramKey.getCode(), paramString)
				.commit();
		}
	}

	public void putStringByKey(String paramString1, String paramString2) {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(paramString1, paramString2);
		editor.commit();
	}

	@Override
	public void recordTime(ReportKey paramKey, long paramLong) {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(paramKey.getCode(), paramLong);
		editor.commit();
	}

	public void putBoolean(ReportKey paramKey, boolean paramBoolean) {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(paramKey.getCode(), paramBoolean);
		editor.commit();
	}

	/**
	 * Reads the stored string under a raw key and lets RecordFormatter add one error-code group
	 * with the given id, second value and time.
	 */
	public String getDecodedString(String paramString, int paramInt1,
			int paramInt2, long paramLong) {
		String str = getStringByKey(paramString);
		Logger.debug("gyz", "key==" + paramString + " value==" + str
				+ " id==" + paramInt1);
		return RecordFormatter.appendErrorCodeGroup(str, paramInt1, paramInt2,
				paramLong);
	}

	/**
	 * Reads the whole "crash_temp" file with available() as its size and returns "" when the file
	 * is missing, empty or unreadable.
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
			if (j > 0) {
				byte[] k = new byte[j];
				int i = 0;
				// read may return fewer bytes than asked, so this loops until j bytes have been
				// filled.
				while (i < j) {
					i += inputStream.read(k, i, j - i);
				}
				// Decodes with the platform default charset.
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
	public String getDecodedValue(ReportKey paramKey, int paramInt1,
			int paramInt2, long paramLong) {
		String str1;
		if ((this.tempFileEnabled)
				&& (paramKey.getCode().equals("PCBG"))) {
			str1 = readTempFile();
		} else {
			str1 = getString2(paramKey);
		}
		Logger.debug("gyz", "key==" + paramKey + " value==" + str1
				+ " id==" + paramInt1);
		return RecordFormatter.appendErrorCodeGroup(str1, paramInt1,
				paramInt2, paramLong);
	}

	public String getFormattedString(String paramString, int paramInt,
			long paramLong) {
		String str = getStringByKey(paramString);
		Logger.debug("gyz", "key==" + paramString + " value==" + str);
		return RecordFormatter.appendCallRecord(str, paramInt, paramLong);
	}

	public String getFormattedValue(ReportKey key, int paramInt,
			long paramLong) {
		String str = getString2(key);
		Logger.debug("gyz", "key==" + key + " value==" + str);
		return RecordFormatter.appendCallRecord(str, paramInt, paramLong);
	}

	/**
	 * Does nothing when feature paramInt1 is disabled; the flag chooses an error-code group with
	 * the app version or a call record, and the result replaces the stored value.
	 */
	@Override
	public void recordEvent(int paramInt1, ReportKey paramKey, int paramInt2,
			long paramLong, boolean paramBoolean) {
		if (isEnabled(paramInt1)) {
			if (paramBoolean) {
				String localObject = getDecodedValue(paramKey,
						AppServerConfig.getAppVersion(), paramInt2, paramLong);
				putString(paramKey, localObject);
			} else {
				String localObject = getFormattedValue(paramKey, paramInt2,
						paramLong);
				putString(paramKey, localObject);
			}
		}
	}

	@Override
	public void recordTextEvent(int paramInt1, String paramString,
			int paramInt2, long paramLong, boolean paramBoolean) {
		if (isEnabled(paramInt1)) {
			if (paramBoolean) {
				String localObject = getDecodedString(paramString,
						AppServerConfig.getAppVersion(), paramInt2, paramLong);
				putStringByKey(paramString, localObject);
			} else {
				String localObject = getFormattedString(paramString,
						paramInt2, paramLong);
				putStringByKey(paramString, localObject);
			}
		}
	}

	/**
	 * Splits the stored record for the key into the two references through RecordFormatter,
	 * reading "PCBG" from the temp file like the other readers.
	 */
	@Override
	public void fetchPair(ReportKey paramKey, int paramInt,
			AtomicReference paramAtomicReference1,
			AtomicReference paramAtomicReference2) {
		String str;
		if ((this.tempFileEnabled)
				&& (paramKey.getCode().equals("PCBG"))) {
			str = readTempFile();
		} else {
			str = getString2(paramKey);
		}
		RecordFormatter.splitGroups(paramKey.getCode(), paramInt, str,
				paramAtomicReference1, paramAtomicReference2);
	}

	@Override
	public void recordBatch(ReportKey paramKey, int paramInt,
			ArrayList paramArrayList) {
		recordNamedBatch(paramKey.getCode(), paramInt, paramArrayList);
	}

	/**
	 * Every key except CLOUD_SMS_USE is rebuilt from its stored string; CLOUD_SMS_USE is built
	 * live from the SMS categories instead.
	 */
	@Override
	public void recordNamedBatch(String paramString, int paramInt,
			ArrayList paramArrayList) {
		String str;
		if (isEnabled(paramInt)) {
			if (!paramString.equals(ReportKey.CLOUD_SMS_USE.getCode())) {
				str = getStringByKey(paramString);
				RecordFormatter.buildRecordList(paramString, paramInt, str,
						paramArrayList);
				return;
			} else {
				ArrayList localArrayList = CloudSmsDao.getInstance()
				.loadPendingReports();

				if ((localArrayList == null) || (localArrayList.size() == 0))
					return;

				Iterator iterator = localArrayList.iterator();
				while (iterator.hasNext()) {
					SimState syncSimState = (SimState) iterator.next();
					if (syncSimState != null) {
						HashMap<Integer, Integer> localHashMap1 = new HashMap<Integer, Integer>();
						long l = syncSimState.getTimestamp();
						// Stored in seconds as an int, e.g. a timestamp of 1500000000123 ms
						// becomes 1500000000.
						localHashMap1.put(1003,
								Integer.valueOf((int) (l / 1000L)));
						localHashMap1.put(1002, Integer.valueOf(paramInt));
						HashMap<Integer, String> localHashMap2 = new HashMap<Integer, String>();
						String str2 = "云信访问次数";
						localHashMap2.put(1102, str2);
						// Packed as "state|count|enabled" with enabled written as 1 or 0.
						String str4 = syncSimState.getState()
								+ "|"
								+ syncSimState.getCount()
								+ "|"
								+ (syncSimState.isEnabled() ? 1 : 0);
						localHashMap2.put(1103, str4);
						MAP_SUI localMAP_SUI1 = new MAP_SUI();
						localMAP_SUI1.ikv = localHashMap1;
						localMAP_SUI1.skv = localHashMap2;
						paramArrayList.add(localMAP_SUI1);
						String str5 = new SimpleDateFormat(
								"yyyy年MM月dd日  HH时mm分ss秒")
						.format(new Date(syncSimState
										.getTimestamp()));
						Logger.info("cloudsms", str5);
						Logger
						.info("cloudsms", str4);
					}
				}
			}
		}
	}

	/**
	 * Wipes every stored value, including the disable settings, and deletes the temp file; the
	 * in-memory disable fields keep their values.
	 */
	@Override
	public void flush() {
		SharedPreferences prefs = context.getSharedPreferences(
				"CRASH_PHONEBOOK_V2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
		if (this.tempFileEnabled) {
			Context localContext = AppContext.context;
			localContext.deleteFile("crash_temp");
		}
		CloudSmsDao.getInstance().clearReportFlags();
	}

	private void loadDisableSettings() {
		this.disableAll = isReported(ReportKey.DISABLE_REPORT_ALL_FEATURES);
		String str1 = getString2(ReportKey.DISABLE_REPORT_FEATURES_IDS);
		this.disabledFeatureIds = new HashSet();
		// Ids that fail to parse are logged and skipped, so one bad entry does not drop the rest.
		if (!StringUtils.isEmpty(str1)) {
			String[] arrayOfString = str1.split(",");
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

	/**
	 * Writes the set as a comma-separated list, e.g. {3, 7} becomes "3,7", and an empty set is
	 * written as "".
	 */
	private void saveDisabledIds() {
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
		putString(ReportKey.DISABLE_REPORT_FEATURES_IDS,
				builder.toString());
	}

	/**
	 * Id 0 addresses all features: the flag enables or disables them all and clears the per-id
	 * list. Other ids take a comma-separated list; the flag enables or disables those features,
	 * and afterwards disableAll is always false.
	 */
	@Override
	public void recordFlag(int paramInt, boolean paramBoolean, String paramString) {
		if (paramInt == 0) {
			this.disabledFeatureIds.clear();
			this.disableAll = !paramBoolean;
			putBoolean(ReportKey.DISABLE_REPORT_ALL_FEATURES, disableAll);
		} else {
			int[] arrayOfInt = parseIds(paramString);
			if (arrayOfInt == null)
				return;
			if (paramBoolean) {
				if (this.disableAll) {
					// Everything was disabled: disable each known model except the given ones
					for (int i = 10001; (i < 19999) && (EModelID.convert(i) != null); i++) {
						boolean notListed = true;
						for (int l = 0; l < arrayOfInt.length; l++) {
							if (arrayOfInt[l] == i) {
								notListed = false;
								break;
							}
						}
						if (notListed)
							this.disabledFeatureIds.add(Integer.valueOf(i));
					}
				} else {
					for (int j = 0; j < arrayOfInt.length; j++) {
						Integer localInteger1 = Integer.valueOf(arrayOfInt[j]);
						if (this.disabledFeatureIds.contains(localInteger1)) {
							this.disabledFeatureIds.remove(localInteger1);
						}
					}
				}
			} else {
				for (int i = 0; i < arrayOfInt.length; i++) {
					this.disabledFeatureIds.add(Integer.valueOf(arrayOfInt[i]));
				}
			}
			this.disableAll = false;
			putBoolean(ReportKey.DISABLE_REPORT_ALL_FEATURES, disableAll);
		}
		saveDisabledIds();
	}

	/**
	 * Returns null for null or empty input; an entry that fails to parse leaves 0 in its slot.
	 */
	private int[] parseIds(String paramString) {
		int[] arrayOfInt = null;
		if (!StringUtils.isEmpty(paramString)) {
			String[] arrayOfString = paramString.split(",");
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

	/**
	 * disableAll overrides the per-id set.
	 */
	@Override
	public boolean isEnabled(int paramInt) {
		boolean bool;
		if ((this.disableAll)
				|| (this.disabledFeatureIds
						.contains(Integer.valueOf(paramInt)))) {
			bool = false;
		} else {
			bool = true;
		}
		return bool;
	}

	@Override
	public void setFlags(int paramInt1, boolean paramBoolean1,
			boolean paramBoolean2) {
		if (isEnabled(10442)) {
			String str1 = getString2(ReportKey.CUSTOMER_CALLSCREEN_SET_INFO);
			long l = new Date().getTime();
			String str2 = RecordFormatter.appendCustomerCallRecord(str1,
					paramInt1, paramBoolean1, paramBoolean2, l);
			putString(ReportKey.CUSTOMER_CALLSCREEN_SET_INFO, str2);
		}
	}

	@Override
	public void submitAll(ArrayList paramArrayList) {
		String str = getString2(ReportKey.CUSTOMER_CALLSCREEN_SET_INFO);
		RecordFormatter.parseCallRecords(paramArrayList, str);
	}

	@Override
	public void setLimits(int paramInt1, int paramInt2) {
		String str1 = getString2(ReportKey.ERROR_CODE);
		long l = new Date().getTime();
		String str2 = RecordFormatter.appendErrorCodeRecord(str1, paramInt1,
				paramInt2, l);
		putString(ReportKey.ERROR_CODE, str2);
	}

	@Override
	public void saveAll(ArrayList paramArrayList) {
		if (isEnabled(10824)) {
			String str = getString2(ReportKey.ERROR_CODE);
			RecordFormatter.parseErrorCodeRecords(paramArrayList, str);
		}
	}
}
