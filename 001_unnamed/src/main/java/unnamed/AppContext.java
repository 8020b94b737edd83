/*
 * Gathers app-wide static state and platform helpers in one class: the application context, screen
 * size, SDK-level checks, package and build info, clipboard and soft-keyboard control, and
 * telephony ids. init must run first, since most helpers read appContext. Device identity comes
 * from resolveImei, which tries memory, a phone file, the device id, the Wi-Fi MAC and a generated
 * id in that order, and writes a new find back to the file. buildDeviceInfo folds that id with
 * other build and telephony values into one message. Keyboard helpers hand their delayed work to
 * SoftInput* tasks, run by a Timer or posted to the view, and all SDK checks share one lazily
 * filled cache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.qqphonebook.common.service.SectionService;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.Timer;

/**
 * Extends AppGlobals, which supplies the context field that init writes alongside appContext.
 */
public class AppContext extends AppGlobals {
	/**
	 * In-memory id filled by resolveImei; once it is non-empty, later calls return it without
	 * touching the file cache or telephony.
	 */
	private static String cachedImei = null;
	public static String pbPackageName = "com.tencent.pb";
	public static android.content.Context appContext = null;
	/** The running CoreService, set in its onCreate. */
	public static android.app.Service coreService;
	/** The secure contact engine CoreService makes, while it runs. */
	public static ContactEngine contactEngine;
	/**
	 * Defaults that the static block replaces at class load; unlike getScreenWidth and
	 * getScreenHeight, these fields keep the load-time values.
	 */
	public static int screenWidth = 320, screenHeight = 480;
	public static boolean enabled = false;
	/** Whether a screen of the app is in front (ScreenDisplayManager keeps it). */
	public static boolean mInQQphonebook = false;
	/** Cleared when the app is shutting down, so long background imports stop at their next step. */
	public static volatile boolean running = true;
	/**
	 * -1 means not read yet; getSdkVersion and every isSdk* check share this cache, and whichever
	 * runs first fills it.
	 */
	private static int cachedSdkVersion = -1;
	private static String cachedOsRelease = null;
	/**
	 * Stays 0 until getVersionCode succeeds, so a failed package lookup is retried on the next
	 * call.
	 */
	private static int cachedVersionCode;

	static {
		// Uses AppRuntime's application rather than appContext, so loading this class does not
		// depend on init having run.
		android.view.WindowManager wmObj = (WindowManager) AppRuntime.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wmObj.getDefaultDisplay().getWidth();
		screenHeight = wmObj.getDefaultDisplay().getHeight();
	}

	/** Sets both context holders (context and appContext) to the application context. */
	public static void init(Context ctx) {
		// Helpers below call appContext.getSystemService and the like, so they throw
		// NullPointerException if this has not run.
		context = appContext = ctx.getApplicationContext();
	}

	/** The app's store accessors (ConfigManager's) and its account. */
	public static AppSession getInstance() {
		return AppSession.getInstance();
	}

	public static AppSession get() {
		return AppSession.getInstance();
	}

	public static void startSync(android.content.Context context) {
		// Same as startSync(context, false).
		startSync(context, false);
	}

	/**
	 * Starts SectionService.
	 * 
	 * @param context
	 * @param param
	 *            passed to SectionService as the "sync" extra
	 */
	public static void startSync(android.content.Context context, boolean param) {
		Intent intent = new Intent(context, SectionService.class);
		intent.putExtra("sync", param);
		context.startService(intent);
	}

	public static int getSdkVersion() {
		if (cachedSdkVersion < 0) {
			// Parses the string SDK field; the other checks read SDK_INT into the same cache, and
			// both carry the same level.
			cachedSdkVersion = new Integer(Build.VERSION.SDK);
		}
		return cachedSdkVersion;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static boolean isSdkBelow5() {
		if (cachedSdkVersion < 0) {
			cachedSdkVersion = Build.VERSION.SDK_INT;
		}
		// ECLAIR is API level 5, so this is true only for levels 1 through 4.
		return cachedSdkVersion < Build.VERSION_CODES.ECLAIR;
	}

	/** Contacts are filtered by account (hidden accounts) where the provider has accounts: SDK 5 on. */
	public static boolean isAccountFilterEnabled() {
		return !isSdkBelow5();
	}

	/**
	 * The provider's plain "Contacts" group stands for all of the phone's contacts on SDK 5 on, so
	 * the group list leaves it out there.
	 */
	public static boolean isDefaultGroupHidden() {
		return !isSdkBelow5();
	}

	public static boolean isSdkAtLeast9() {
		if (cachedSdkVersion < 0) {
			cachedSdkVersion = Build.VERSION.SDK_INT;
		}
		return cachedSdkVersion >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean isSdkAtLeast16() {
		if (cachedSdkVersion < 0) {
			cachedSdkVersion = Build.VERSION.SDK_INT;
		}
		return cachedSdkVersion >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isSdkAtLeast14() {
		if (cachedSdkVersion < 0) {
			cachedSdkVersion = Build.VERSION.SDK_INT;
		}
		return cachedSdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static Bitmap decodeBitmap(byte[] localbyte) {
		// Null or empty input gives null without calling BitmapFactory, which itself returns null
		// for bytes it cannot decode.
		if ((localbyte == null) || (localbyte.length == 0)) {
			return null;
		}
		return BitmapFactory.decodeByteArray(localbyte, 0, localbyte.length);
	}

	public static int getScreenWidth() {
		// Read fresh from the display metrics on each call, not from the screenWidth field.
		return appContext.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return appContext.getResources().getDisplayMetrics().heightPixels;
	}

	public static void sendEmail(Context context, String email) {
		if (email == null) {
			return;
		}
		try {
			Uri uri = Uri.parse("mailto:" + email);
			// Any failure, such as no activity handling the mailto URI, is logged and swallowed.
			context.startActivity(new Intent("android.intent.action.SENDTO", uri));
		} catch (Throwable e) {
			Logger.log("MicroMsg", new Object[] { e });
		}
	}

	public static void toggleSoftInputDelayed() {
		// A new Timer is created for each call, and the task runs on that Timer's own thread after
		// 400 ms.
		Timer timer = new Timer();
		SoftInputToggleTask task = new SoftInputToggleTask();
		timer.schedule(task, 400L);
	}

	public static void showSoftInputDelayed(View view) {
		Timer timer = new Timer();
		SoftInputShowTask task = new SoftInputShowTask(view);
		timer.schedule(task, 400L);
	}

	public static void showSoftInput3(View view) {
		Object imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		((InputMethodManager) imm).showSoftInput(view, 0);
	}

	/** Hides the soft keyboard of the given screen; a context that is no Activity is ignored. */
	public static void hideSoftInput(Context context) {
		// Only an Activity has a focused view to take a window token from, so any other context
		// does nothing.
		if (context instanceof Activity) {
			hideSoftInput((Activity) context);
		}
	}

	public static void setContext(Context context) {
		// Only hides the keyboard through hideSoftInput(Context); nothing is stored.
		hideSoftInput(context);
	}

	public static void hideKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	public static Context getContext() {
		return context;
	}

	public static void copyText(Context ctx, String text) {
		copyToClipboard(text);
	}

	public static Bitmap decodeBitmapFromBytes(byte[] data) {
		return decodeBitmap(data);
	}

	public static void showSoftInput(View view) {
		showSoftInput3(view);
	}

	public static int getSdkInt() {
		return getSdkVersion();
	}

	public static void hideSoftInput(Activity activity) {
		Object imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Each check is needed: with no activity, no focused view or no window token, nothing is
		// hidden. Flag 2 is HIDE_NOT_ALWAYS.
		if ((activity != null) && (activity.getCurrentFocus() != null)
				&& (activity.getCurrentFocus().getWindowToken() != null)) {
			((InputMethodManager) imm).hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), 2);
		}
	}

	public static void focusAndShowSoftInput(EditText editText) {
		if (editText == null) {
			return;
		}
		// When the field refuses focus, the keyboard is never shown.
		if (!editText.requestFocus()) {
			Logger.log("QQPhoneBookUtils", new Object[] { "showSoftInput() can not get focus" });
			return;
		}
		SoftInputFocusRunnable focusTask = new SoftInputFocusRunnable(editText);
		// SoftInputFocusRunnable then runs 200 ms later on the view's thread.
		editText.postDelayed(focusTask, 200L);
	}

	public static boolean hideSoftInput(View view) {
		if (view == null) {
			return false;
		}
		Object imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returns what the input method manager reports for hiding from this view's window, using
		// HIDE_NOT_ALWAYS.
		return ((InputMethodManager) imm).hideSoftInputFromWindow(view.getWindowToken(), 2);
	}

	/**
	 * Accumulates decimal digits up to the first dot: "2.3.7" gives 2, "12" gives 12 and "" gives
	 * 0. Each character is turned into a digit by subtracting '0'.
	 */
	public static int parseMajorVersion(String version) {
		int i = 0;
		int j = 0;
		while ((j < version.length()) && (version.charAt(j) != '.')) {
			i = i * 10 + version.charAt(j) - 48;
			j++;
		}
		return i;
	}

	/**
	 * Skips past the first dot, then reads digits up to the next one: "2.3.7" gives 3. With no
	 * dot, the index runs past the end and the result is 0.
	 */
	public static int parseMinorVersion(String version) {
		int i = 0;
		int j = 0;
		while ((j < version.length()) && (version.charAt(j) != '.')) {
			j++;
		}
		j++;
		while ((j < version.length()) && (version.charAt(j) != '.')) {
			i = i * 10 + version.charAt(j) - 48;
			j++;
		}
		return i;
	}

	/**
	 * Skips two dot-separated parts and reads the third: "2.3.7" gives 7 and "2.3" gives 0.
	 */
	public static int parsePatchVersion(String version) {
		int i = 0;
		int j = 0;
		while ((j < version.length()) && (version.charAt(j) != '.')) {
			j++;
		}
		j++;
		while ((j < version.length()) && (version.charAt(j) != '.')) {
			j++;
		}
		j++;
		while ((j < version.length()) && (version.charAt(j) != '.')) {
			i = i * 10 + version.charAt(j) - 48;
			j++;
		}
		return i;
	}

	@SuppressWarnings("deprecation")
	public static void copyToClipboard(CharSequence text) {
		// Uses the deprecated android.text ClipboardManager, which handles plain text only.
		ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
	}

	@SuppressWarnings("deprecation")
	public static CharSequence getClipboardText() {
		ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getText();
	}

	public static String buildForwardUrl() {
		// The sid parameter is added only when the account's country code passes checkCountryCode
		// and its extra info is not blank; otherwise the bare URL is returned.
		String appName = "http://redirect.example:8080/forward.jsp?bid=504";
		AccountInfo info = AccountInfo.getInstance();
		String eInfo = info.getExtraInfo();
		boolean isHk = LoginManager.getInstance().checkCountryCode(info.getCountryCode());
		if (isHk && (!StringUtils.isBlank(eInfo))) {
			appName += "&sid=" + eInfo;
		}
		return appName;
	}

	/**
	 * Produces prefix/versionName.versionCode&ADR&, then width/16, height/16 and client with no
	 * separator, then &MODEL/DISPLAY&V2. A 480x800 screen with client 1 gives "30501". If the
	 * package lookup fails, nothing has been appended yet and the result is an empty string.
	 */
	public static String buildUserAgent(Context context, int client) {
		StringBuilder sb = new StringBuilder();
		try {
			Context c = context;
			PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			int version = pi.versionCode;
			String versionName = pi.versionName;
			sb.append("QQPB-GA/").append(versionName).append(".").append(version);
			sb.append("&ADR&");
			int w = getScreenWidth() / 16;

			int h = getScreenHeight() / 16;
			sb.append(w).append(h).append(client).append("&");
			sb.append(Build.MODEL).append("/").append(Build.DISPLAY);
			sb.append("&V2");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	public static String getHardware() {
		String hardware = "UNKNOW";
		// Build.HARDWARE is read by reflection only above SDK 8. An older level or any caught
		// exception leaves "UNKNOW". For a static field, Field.get ignores its argument.
		if (getSdkVersion() > 8) {
			try {
				Class build = Class.forName("android.os.Build");
				Object buildObj = (Build) build.newInstance();
				Class clz = buildObj.getClass();
				Field hardwareField = clz.getField("HARDWARE");
				Object val;
				val = hardwareField.get("UNKNOW");
				hardware = (String) val;
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}

		Logger.d("sysutil", "hardware:" + hardware);
		return hardware;

	}

	public static int getVersionCode() {
		if (cachedVersionCode < 1) {
			// cached in here
			String packageName = appContext.getPackageName();
			try {
				PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
				cachedVersionCode = packageInfo.versionCode;
			} catch (Throwable t) {
			}
		}
		return cachedVersionCode;
	}

	public static String getVersionName() {
		// Not cached, unlike getVersionCode; returns null when the lookup fails.
		String packageName = appContext.getPackageName();
		try {
			PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
			return packageInfo.versionName;
		} catch (Throwable t) {
			Logger.print("sysutil", t);
		}
		return null;
	}

	public static int getAppId() {
		return 999001;
	}

	/**
	 * Created once and kept in the config store under APP_INSTALL_SEQID, so later calls return the
	 * stored value. Its form is a random double, an underscore and the current millis, e.g.
	 * "0.42_123456789".
	 */
	public static String getInstallSeqId() {
		ConfigStore configStore = ConfigManager.getInstance().getStore();
		String seqId = configStore.getString("APP_INSTALL_SEQID");
		if (seqId == null || seqId.length() < 1) {
			seqId = Math.random() + "_" + System.currentTimeMillis();
			configStore.putString("APP_INSTALL_SEQID", seqId);
		}
		return seqId;
	}

	public static String getImei() {
		// Passes true, which in resolveImei only turns on logging.
		return resolveImei(true);
	}

	// Tries the cached value, the device id, the MAC address and finally a generated id.
	public static String resolveImei(boolean isCache) {
		// The isCache flag only switches logging in each step. An id held in the file wins over
		// the device id.
		if (!isNotEmpty(cachedImei)) {
			cachedImei = loadImeiFromCache(isCache);

			if (!isNotEmpty(cachedImei)) {
				TelephonyManager tManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
				if (tManager != null) {
					cachedImei = tManager.getDeviceId();
					if (isCache) {
						Logger.e("imei", "getDeviceId:", cachedImei);
					}
				}

				if (!isNotEmpty(cachedImei)) {
					cachedImei = getMacAddress(isCache);
				}

				if (!isNotEmpty(cachedImei)) {
					// Last resort; it always returns a non-empty value, so getImei never returns
					// null or empty.
					cachedImei = generateRandomImei(isCache);
				}

				// Reached only when the file had no id, so the found or generated value is stored
				// for the next launch and an id already in the file is never rewritten.
				saveImeiToCache(cachedImei, isCache);
			}
		}

		if (isCache) {
			Logger.e("imei", "imei = ", cachedImei);
		}

		return cachedImei;
	}

	private static boolean isNotEmpty(String str) {
		if (str == null || str.length() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the MAC with colons removed, e.g. "00:11:22:33:44:55" becomes "001122334455".
	 * Returns null when airplane mode is on, when reading that setting fails, or when the read
	 * throws.
	 */
	public static String getMacAddress(final boolean verbose) {
		String macAddress = null;

		WifiManager wifiMng = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
		boolean isWifiEnable = wifiMng.isWifiEnabled();
		int nSettingsMode = 0;

		try {
			nSettingsMode = Settings.System.getInt(appContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		} catch (Exception e) {
			Logger.e("getMacAddressString", "e = ", e);
			return null;
		}

		if (1 == nSettingsMode) {
			return null;
		}

		try {

			try {

				// Wi-Fi has to be on to read the MAC address; it is restored afterwards
				if (!isWifiEnable)
					wifiMng.setWifiEnabled(true);

				WifiInfo sInfo = wifiMng.getConnectionInfo();
				// A null address throws at trim and lands in the catch, so null is returned.
				macAddress = sInfo.getMacAddress();
				macAddress = macAddress.trim().replace(":", "");

				if (verbose) {
					Logger.print("macaddr", "getMacAddressString macAddress = ", macAddress);
				}

			} catch (Exception e) {
				if (verbose) {
					Logger.print("macaddr", "getMacAddressString Exception = ", e);
				}
			}
		} finally {
			if (!isWifiEnable) {
				// When Wi-Fi had to be switched on, WifiEnableRunnable turns it back off one
				// second later. new Handler() binds to the calling thread's Looper, which must
				// exist.
				Handler closeHandler = new Handler();
				closeHandler.postDelayed(new WifiEnableRunnable(wifiMng, isWifiEnable), 1000L);
			}
		}

		return macAddress;
	}

	private static String loadImeiFromCache(boolean verbose) {
		String imei = null;
		try {
			// Returns null when the phone file holds nothing or reading it fails.
			byte[] data = FileUtil.readPhoneFile("imei.cache");
			if (data != null) {
				imei = new String(data, "utf-8");
				if (verbose) {
					Logger.e("imei", "load imei from cache:" + imei);
				}
			}
		} catch (Exception e) {
			if (verbose) {
				Logger.e("imei", "load imei from cache Exception:", e);
			}
		}
		return imei;
	}

	private static String generateRandomImei(boolean verbose) {
		long now = System.currentTimeMillis();
		// Whole seconds, zero-padded to at least 9 digits and cut to the last 9: 1234567890
		// becomes "234567890".
		String timeStr = String.format("%09d", now / 1000);
		if (timeStr.length() > 9) {
			timeStr = timeStr.substring(timeStr.length() - 9, timeStr.length());
		}

		String randomStr = "ZZ";
		try {
			// Seeded with the same millis, so two calls in the same millisecond give the same
			// letters.
			Random rand = new Random(now);
			randomStr = String.format("%c%c", 'A' + rand.nextInt(26), 'A' + rand.nextInt(26));
		} catch (Exception e) {
			if (verbose) {
				Logger.print("gray", "gen randomImei exception", e);
			}
		}

		// The result is "10000", 9 digits and 2 capital letters, 16 characters in all, e.g.
		// "10000234567890KQ".
		return String.format("10000%s%s", timeStr, randomStr);
	}

	private static boolean saveImeiToCache(String imei, boolean verbose) {
		boolean result = false;

		if (verbose) {
			Logger.e("imei", "save imei to cache:", imei);
		}
		// A null id writes nothing and returns false.
		if (imei != null) {
			try {
				byte[] data = imei.getBytes("utf-8");
				result = FileUtil.writePhoneFile("imei.cache", data);
			} catch (Exception e) {
				if (verbose) {
					Logger.print("imei", "save imei to cache Exception:", e);
				}
			}
		}
		return result;
	}

	public static String getSubscriberId() {
		return ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}

	public static String getCpuInfo() {
		String result = null;
		FileReader fr = null;
		BufferedReader br = null;
		try {
			// Only the first line of /proc/cpuinfo is returned; null when the file cannot be
			// opened or read.
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			result = br.readLine();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static String getManufacturer() {
		String result = android.os.Build.MANUFACTURER;
		if (result == null) {
			result = "UNKNOWN";
		}
		return result;
	}

	public static String getOsRelease() {
		if (cachedOsRelease == null) {
			cachedOsRelease = Build.VERSION.RELEASE;
		}
		return cachedOsRelease;
	}

	public static String getDisplayBuild() {
		return Build.DISPLAY;
	}

	public static String getIncrementalVersion() {
		return Build.VERSION.INCREMENTAL;
	}

	/**
	 * Each string field is set only when its getter returns non-null; imei is always set because
	 * getImei falls back to a generated id. The screen size is read from the display metrics at
	 * call time.
	 */
	public static DeviceInfoMessage buildDeviceInfo() {
		PayloadMessageBuilder builder = DeviceInfoMessage.newBuilder();

		String imei = getImei();
		if (imei != null) {
			builder.setImei(imei);
		}
		String imsi = getSubscriberId();
		if (imsi != null) {
			builder.setImsi(imsi);
		}
		String cpu = getCpuInfo();
		if (cpu != null) {
			builder.setCpuInfo(cpu);
		}
		String manu = getManufacturer();
		if (manu != null) {
			builder.setManufacturer(manu);
		}
		String model = getModel();
		if (model != null) {
			builder.setModel(model);
		}
		String osRelease = getOsRelease();
		if (osRelease != null) {
			builder.setOsRelease(osRelease);
		}
		String displayBuild = getDisplayBuild();
		if (displayBuild != null) {
			builder.setDisplayBuild(displayBuild);
		}
		String version = getIncrementalVersion();
		if (version != null) {
			builder.setIncrementalVersion(version);
		}
		// Boolean states are sent as 1 or 0.
		builder.setDualSim(DualSimManager.getInstance().isDualSim() ? 1 : 0);
		builder.setFeatureSwitch(AppServerConfig.isUpdateNetworkSwitch() ? 1 : 0);
		builder.setScreenHeight(getScreenHeight());
		builder.setScreenWidth(getScreenWidth());

		return builder.build();
	}

	public static String getLine1Number() {
		return ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
	}

	public static boolean isPackageInstalled(String pkgName) {
		// A null or empty name gives false without a lookup. GET_UNINSTALLED_PACKAGES lets the
		// lookup also find packages that were removed with their data kept.
		if (pkgName != null && !"".equals(pkgName)) {
			try {
				ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(pkgName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				if (ai != null) {
					return true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				// Ignore error
			}
		}
		return false;
	}

	public static boolean isPhoneBookInstalled() {
		if (!isPackageInstalled(AppContext.pbPackageName)) {
			Logger.e("sysutil", "isInstallPbAbove2_1 apk is not install");
			return false;
		}
		return true;
	}

	public static boolean isSdkAtLeast19() {
		if (cachedSdkVersion < 0) {
			cachedSdkVersion = Build.VERSION.SDK_INT;
		}

		return cachedSdkVersion >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isDefaultSmsApp() {
		boolean result = false;
		try {
			// If the reflective call throws, the error is logged and false is returned; a null
			// package name also gives false.
			String packageName = (String) ReflectionHelper.invokeStatic("android.provider.Telephony$Sms", "getDefaultSmsPackage",
					new Object[] { appContext }, new Class[] { Context.class });
			String myPackage = appContext.getPackageName();
			result = myPackage.equals(packageName);
		} catch (Exception e) {
			Logger.print("sysutil", e);
		}
		return result;
	}

	public static void requestDefaultSmsApp() {
		try {
			Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
			// NEW_TASK is needed because the activity is started from the application context, not
			// from an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Names this app as the package offered as the default SMS app.
			intent.putExtra("package", appContext.getPackageName());
			appContext.startActivity(intent);
		} catch (Exception e) {
			Logger.print("sysutil", e);
		}
	}
}
