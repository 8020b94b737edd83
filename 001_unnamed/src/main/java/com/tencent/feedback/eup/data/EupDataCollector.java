/*
 * Gathers a crash report from a throwable, its thread and the device status into an EupDataBean,
 * then stores, finds and deletes such reports through EupData_SharedPreferences. A report is
 * stored under its exception time with colons and spaces removed. The greatest stored name in
 * case-insensitive order is treated as the most recent. Deletion works on files in the preferences
 * directory, either for given times or for every file whose name sorts below a cutoff.
 */
package com.tencent.feedback.eup.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.feedback.common.AppInfo;
import com.tencent.feedback.common.DeviceInfo;
import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.Utils;
import com.tencent.feedback.eup.DeviceStatus;

import java.io.File;

public class EupDataCollector {

	/**
	 * Returns null for a null context. It also returns null when any exception is thrown while
	 * filling the bean, for example from a null throwable or thread, or from a throwable with no
	 * stack frames, so a half-filled bean is never returned.
	 */
	public static EupDataBean collectEupData(Context context, Thread thread, Throwable ex) {

		if (context == null) {

			return null;
		}

		EupDataBean bean;

		try {

			bean = new EupDataBean();

			bean.setError_MESSAGE(ex.toString());

			bean.setThread_NAME(thread.getName());

			bean.setPkg_NAME(AppInfo.getPackageName(context));

			bean.setPkg_VERSION_NAME(AppInfo.getVersionName(context));

			bean.setException_Type(ex.getClass().getName());

			bean.setException_ADDRESS(ex.getStackTrace()[0].toString());

			bean.setException_TIME(Utils.getTime());

			bean.setStack_TRACE(getStack_TRACE(ex));

			bean.setCauseBY(getCauseBy(ex));

			DeviceStatus powerManager = new DeviceStatus(context);

			bean.setBattery(powerManager.getBatteryState(context));

			bean.setCup(powerManager.getCpuLoad());

			bean.setFreeMem(powerManager.getFreeMem());

			bean.setFreeSDCard(powerManager.getFreeCardSpace());

			bean.setFreeStorage(powerManager.getFreeStorage());

			bean.setPlatform(DeviceInfo.getPlatform());
			
			String server_url_data = getMetaData(context, "eup_server_url");
			
			// fall back to the default upload server when the manifest value is missing or too short
			if(server_url_data == null || server_url_data.length() < 10) {
				
				server_url_data = "http://feedback.example/ExceptionUpload/Upload"; 
			}
			
			bean.setSevice_url(server_url_data);

		} catch (Exception e) {

			ELog.error("collect Eup Data fail!");

			e.printStackTrace();

			ELog.error(e.getMessage());

			return null;
		}

		return bean;
	}

	/**
	 * Walks the cause chain starting from ex.getCause(). For each link it appends Caused by:, then
	 * that cause's frames, then a newline; the causes' own messages are not written. For A caused
	 * by B caused by C, the result holds two blocks, B's then C's, and with no cause it is empty.
	 */
	private static String getCauseBy(Throwable ex) {

		String resultString = "";

		if (ex == null) {

			return resultString;
		}

		Throwable cause = ex.getCause();

		if (cause == null) {

			return resultString;

		} else {

			StringBuffer causeByBuffer = new StringBuffer();

			causeByBuffer.append("Caused by:");

			causeByBuffer.append(getStack_TRACE(cause));

			causeByBuffer.append("\n");

			Throwable cause2 = cause.getCause();

			while (cause2 != null) {

				causeByBuffer.append("Caused by:");

				causeByBuffer.append(getStack_TRACE(cause2));

				causeByBuffer.append("\n");

				cause2 = cause2.getCause();
			}

			resultString = causeByBuffer.toString();

			causeByBuffer.setLength(0);

			return resultString;
		}

	}

	/**
	 * Joins the exception name and time with an underscore and strips colons and spaces, so E with
	 * time 12:30 45 gives E_123045; returns null if either part is null.
	 */
	public static String getFileName(String exceptionName, String exceptionTime) {

		if (exceptionName == null || exceptionTime == null) {

			return null;
		}

		String fname = exceptionName + "_" + exceptionTime;
		fname = fname.replace(":", "");
		fname = fname.replace(" ", "");

		return fname;
	}

	/**
	 * @param datas
	 * @return the greatest entry, compared ignoring case
	 */
	public static String getMaxString(String[] datas) {

		String resultString = null;

		if (datas != null) {

			// The first entry seeds the result, and each later entry replaces it when the current
			// result compares below it ignoring case, so [b, A, c] gives c. A null or empty array
			// gives null.
			for (int i = 0; i < datas.length; i++) {

				if (i == 0) {

					resultString = datas[0];

				} else {

					if (resultString.compareToIgnoreCase(datas[i]) < 0) {

						resultString = datas[i];
					}
				}
			}

		} else {

			resultString = null;
		}

		return resultString;
	}

	/**
	 * @param key
	 * @return
	 */
	public static String getMetaData(Context context, String key) {

		String xmlData = null;

		// Looks the key up in the manifest meta-data of the context's own package. The result is
		// null when there is no meta-data bundle, no such key, or the package is not found.
		try {

			ApplicationInfo appInfo;

			String packageName = context.getPackageName();

			appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);

			Bundle appBundle = appInfo.metaData;

			if (appBundle != null) {

				xmlData = appBundle.getString(key);
			}

		} catch (PackageManager.NameNotFoundException e) {

			ELog.error(e.getMessage());

			return xmlData;
		}

		return xmlData;
	}

	/**
	 * Loads the stored report whose name is greatest ignoring case. Returns null if the context or
	 * package name is missing, the preferences directory is absent, or no report is stored.
	 */
	public static EupDataBean getRecentEupDataBean(Context context) {

		if (context == null) {

			return null;
		}

		IEupDataContainer containter = new EupData_SharedPreferences(context);

		String packagename = AppInfo.getPackageName(context);

		if (packagename == null || packagename.equals("")) {

			ELog.error("can't get the package name!");

			return null;
		}

		String[] eupDataNames = containter.listEupDataName();

		String newestEupDataName = getMaxString(eupDataNames);

		if (newestEupDataName == null) {

			return null;
		}

		ELog.info("get EupDataName " + newestEupDataName);

		EupDataBean eupDataBean = containter.getEupData(newestEupDataName);

		return eupDataBean;
	}

	/**
	 * Renders each frame with toString followed by a newline. A null throwable gives an empty
	 * string, and the throwable's message is left out.
	 */
	public static String getStack_TRACE(Throwable ex) {

		String causeString = "";

		if (ex == null) {

			return causeString;
		}

		StringBuffer causeByBuffer = new StringBuffer();

		StackTraceElement[] traceElements = ex.getStackTrace();

		for (StackTraceElement traceElement : traceElements) {

			causeByBuffer.append(traceElement.toString());

			causeByBuffer.append("\n");
		}

		causeString = causeByBuffer.toString();

		causeByBuffer.setLength(0);

		return causeString;
	}

	public static String parseTimeToFileName(String time) {

		if (time == null) {

			return null;
		}

		String result = time.replace(":", "");

		result = result.replace(" ", "");

		return result;
	}

	/**
	 * For each time, builds the path directory + eupdata_<time without colons and spaces>.xml and
	 * deletes it if it is a regular file; missing files are passed over.
	 */
	public static void removeEupDataFile(final String packageName, String... times) {

		if (packageName == null || times == null) {

			return;
		}

		String fileName;

		String directoryPath = EupData_SharedPreferences.getDirectoryPath(packageName);

		for (String time : times) {

			fileName = parseTimeToFileName(time);

			fileName = EupData_SharedPreferences.getEupDataFileName(fileName);

			String fileFullName = directoryPath + fileName;

			File file = new File(fileFullName);

			if (file.exists() && file.isFile()) {

				ELog.info("delete " + file.getName());

				ELog.info("deleted " + file.delete());
			}
		}

	}

	public static void removeEupDataFileBeforeTime(String packageName, String beforetime) {

		if (packageName == null || beforetime == null) {

			return;
		}

		String saveInputFileName = parseTimeToFileName(beforetime);

		saveInputFileName = EupData_SharedPreferences.getEupDataFileName(saveInputFileName);

		String directoryPath = EupData_SharedPreferences.getDirectoryPath(packageName);

		String[] eupDataFileNames = EupData_SharedPreferences.listEupDataFileName(packageName);

		if (eupDataFileNames != null) {

			// Names are compared as whole strings, ignoring case, against eupdata_<cutoff>.xml.
			// Only files sorting strictly below it are deleted, so the file for the cutoff time
			// itself stays.
			for (String eupDataFileName : eupDataFileNames) {

				if (eupDataFileName.compareToIgnoreCase(saveInputFileName) < 0) {

					String fileFullName = directoryPath + eupDataFileName;

					File file = new File(fileFullName);

					if (file.exists() && file.isFile()) {

						ELog.info("delete " + file.getName());

						ELog.info("deleted " + file.delete());
					}
				}
			}
		}

	}

	/**
	 * Saves under the exception time with colons and spaces removed. Returns false for a null
	 * argument, a missing package name, or a null or empty time, and a report whose time text
	 * matches an existing one overwrites that entry.
	 */
	public static boolean saveEupDataFile(Context context, EupDataBean eupDataBean) {

		boolean result = false;

		if (context == null || eupDataBean == null) {

			return result;
		}

		IEupDataContainer containter = new EupData_SharedPreferences(context);

		String packagename = AppInfo.getPackageName(context);

		if (packagename == null || packagename.equals("")) {

			ELog.error("can't get the package name!");

			return result;
		}

		String saveInputFileName = parseTimeToFileName(eupDataBean.getException_TIME());

		if (saveInputFileName == null || saveInputFileName.equals("")) {

			return result;
		}

		result = containter.putEupData(saveInputFileName, eupDataBean);

		return result;
	}
}
