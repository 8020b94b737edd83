/*
 * Stores each crash report as a separate SharedPreferences file named eupdata_ plus the report's
 * name, and finds reports again by listing files with that prefix in the app's shared_prefs
 * directory. putEupData writes every bean field under fixed keys, and getEupData reads them back
 * with defaults. listEupDataName turns file names back into report names by stripping the prefix
 * and the .xml ending. This round trip depends on Android saving a preferences file as its name
 * plus .xml in that directory.
 */
package com.tencent.feedback.eup.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.PermissionUtil;

import java.io.File;
import java.io.FilenameFilter;

public class EupData_SharedPreferences implements IEupDataContainer {

	public static final String DirectoryName = "shared_prefs";

	public static final String EUPDATA_FNAME_PREFIX = "eupdata_";

	public Context appContext;

	/**
	 * Built from the package name as /data/data/<package>/shared_prefs/, the same form
	 * getDirectoryPath returns.
	 */
	public final String dirPath;

	public final String packageName;

	public EupData_SharedPreferences(Context context) {

		this.appContext = context;

		packageName = this.appContext.getPackageName();

		dirPath = "/data/data/" + packageName + "/" + DirectoryName + "/";

		File dir = new File(dirPath);

		// Passes the directory and the mode string 771 to PermissionUtil.chmodFile on every
		// construction.
		PermissionUtil.chmodFile(dir, "771");
	}

	public static String getDirectoryPath(String packageName) {

		if (packageName == null) {

			return null;
		}

		String dirPath = "/data/data/" + packageName + "/" + DirectoryName + "/";

		return dirPath;
	}

	private SharedPreferences.Editor getEditor(String name) {

		SharedPreferences.Editor editor;

		if (appContext == null) {

			return null;
		}

		SharedPreferences preferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);

		if (preferences == null) {

			return null;

		} else {

			editor = preferences.edit();
		}

		return editor;
	}

	/**
	 * Given a time, returns eupdata_<time>.xml, the on-disk name of the preferences written under
	 * that name.
	 */
	public static String getEupDataFileName(String exceptionTime) {
		String saveInputFileName = EUPDATA_FNAME_PREFIX + exceptionTime + ".xml";
		return saveInputFileName;
	}

	/**
	 * Reverses getEupDataFileName for prefixed names, so eupdata_123045.xml gives 123045; a name
	 * without the prefix gives null.
	 */
	public static String getEupDataName(String saveInputFileName) {

		String eupDataNmae = null;

		if (saveInputFileName == null) {

			return eupDataNmae;
		}

		if (saveInputFileName.startsWith(EUPDATA_FNAME_PREFIX)) {

			eupDataNmae = saveInputFileName.substring(EUPDATA_FNAME_PREFIX.length(), saveInputFileName.indexOf(".xml"));
		}

		return eupDataNmae;
	}

	private String getSharedPreferencesName(String name) {
		return EUPDATA_FNAME_PREFIX + name;
	}

	/**
	 * Returns the raw prefixed file names, or null when the directory is missing.
	 */
	public static String[] listEupDataFileName(String packageName) {

		FilenameFilter eupdataFileFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {

				return filename.startsWith(EUPDATA_FNAME_PREFIX);
			}
		};

		String dirPath = getDirectoryPath(packageName);

		File fileList = new File(dirPath);

		if (fileList.exists() && fileList.isDirectory()) {

			return fileList.list(eupdataFileFilter);

		} else {

			return null;
		}
	}

	/**
	 * Returns null unless hasEupData finds a non-empty pkg_name. Missing string keys read back as
	 * empty strings and missing sizes as -1.
	 */
	@Override
	public EupDataBean getEupData(String name) {

		EupDataBean eupbean;

		if (name == null || appContext == null) {

			return null;
		}

		if (!hasEupData(name)) {

			return null;
		}

		String saveInputFileName = getSharedPreferencesName(name);

		SharedPreferences preferences = appContext.getSharedPreferences(saveInputFileName, Context.MODE_PRIVATE);

		if (preferences == null) {

			ELog.error("can't open SharedPreferences with name " + saveInputFileName);

			return null;

		} else {

			eupbean = new EupDataBean();

			eupbean.setError_MESSAGE(preferences.getString("error_message", ""));

			eupbean.setException_ADDRESS(preferences.getString("exception_address", ""));

			eupbean.setException_TIME(preferences.getString("exception_time", ""));

			eupbean.setException_Type(preferences.getString("exception_type", ""));

			eupbean.setStack_TRACE(preferences.getString("stack_trace", ""));

			eupbean.setCauseBY(preferences.getString("cause_by_trace", ""));

			eupbean.setPkg_NAME(preferences.getString("pkg_name", ""));

			eupbean.setPkg_VERSION_NAME(preferences.getString("pkg_version_name", ""));

			eupbean.setThread_NAME(preferences.getString("thread_name", ""));

			eupbean.setPlatform(preferences.getString("platform", ""));

			eupbean.setBattery(preferences.getString("battery", ""));

			eupbean.setCup(preferences.getString("cpu", ""));

			eupbean.setFreeMem(preferences.getLong("free_memory", -1l));

			eupbean.setFreeSDCard(preferences.getLong("free_sdcard", -1l));

			eupbean.setFreeStorage(preferences.getLong("free_storage", -1l));

			eupbean.setLog_path(preferences.getString("log_path", ""));
			
			eupbean.setSevice_url(preferences.getString("eup_server_url", ""));

			return eupbean;
		}
	}

	/**
	 * A report counts as present only when its stored pkg_name is non-empty, so a bean saved with
	 * a null or empty package name cannot be read back through getEupData.
	 */
	@Override
	public boolean hasEupData(String name) {

		if (name == null || name == null || appContext == null) {

			return false;
		}

		String saveInputFileName = getSharedPreferencesName(name);

		SharedPreferences preferences = appContext.getSharedPreferences(saveInputFileName, Context.MODE_PRIVATE);

		if (preferences == null) {

			return false;

		} else {

			String packageName = preferences.getString("pkg_name", "");

			if (packageName == null || packageName.equals("")) {

				return false;

			} else {

				return true;
			}
		}

	}

	/**
	 * Returns report names, not file names, for every file in dirPath starting with eupdata_.
	 * Returns null when the directory does not exist and an empty array when it holds no reports.
	 */
	@Override
	public String[] listEupDataName() {

		String[] eupdatas;

		FilenameFilter eupdataFileFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {

				return filename.startsWith(EUPDATA_FNAME_PREFIX);
			}
		};

		File fileList = new File(dirPath);

		if (fileList.exists() && fileList.isDirectory()) {

			eupdatas = fileList.list(eupdataFileFilter);

			for (int i = 0; i < eupdatas.length; i++) {

				eupdatas[i] = getEupDataName(eupdatas[i]);
			}

		} else {

			return null;
		}

		return eupdatas;
	}

	/**
	 * Writes all seventeen fields into the preferences named eupdata_<name>, replacing any values
	 * already under those keys, then commits. A true result means the editor was obtained and
	 * commit was called.
	 */
	@Override
	public boolean putEupData(String name, EupDataBean eupdata) {

		if (name == null || eupdata == null) {

			return false;
		}

		String saveInputFileName = getSharedPreferencesName(name);

		SharedPreferences.Editor editor = getEditor(saveInputFileName);

		if (editor == null) {

			ELog.error("can't create SharedPreferences to store eup bean! name " + name);

			return false;

		}

		editor.putString("error_message", eupdata.getError_MESSAGE());

		editor.putString("exception_address", eupdata.getException_ADDRESS());

		editor.putString("exception_time", eupdata.getException_TIME());

		editor.putString("exception_type", eupdata.getException_Type());

		editor.putString("stack_trace", eupdata.getStack_TRACE());
		
		editor.putString("cause_by_trace", eupdata.getCauseBY());

		editor.putString("pkg_name", eupdata.getPkg_NAME());

		editor.putString("pkg_version_name", eupdata.getPkg_VERSION_NAME());

		editor.putString("thread_name", eupdata.getThread_NAME());

		editor.putString("battery", eupdata.getBattery());

		editor.putString("cpu", eupdata.getCup());

		editor.putString("platform", eupdata.getPlatform());

		editor.putLong("free_memory", eupdata.getFreeMem());

		editor.putLong("free_sdcard", eupdata.getFreeSDCard());

		editor.putLong("free_storage", eupdata.getFreeStorage());

		editor.putString("log_path", eupdata.getLog_path());
		
		editor.putString("eup_server_url", eupdata.getSevice_url());

		// commit writes to disk before returning, so the file can be listed by listEupDataName
		// once this method returns.
		editor.commit();

		ELog.info("save eup file:" + saveInputFileName);

		return true;
	}

	/**
	 * Deletes the file eupdata_<name>.xml from the package's shared_prefs directory if it exists;
	 * the name is used as given, without removing colons or spaces.
	 */
	@Override
	public void removeEupData(String name) {

		if (appContext == null || name == null) {

			return;
		}

		String saveInputFileName = getEupDataFileName(name);

		String directoryPath = getDirectoryPath(appContext.getPackageName());

		String fullFilePath = directoryPath + saveInputFileName;

		File file = new File(fullFilePath);

		if (file.exists()) {

			file.delete();
		}

	}

}
