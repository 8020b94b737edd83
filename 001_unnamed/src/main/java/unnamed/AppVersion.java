package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersion
{
	/**
	 * Zero means not yet read; any value below 1 makes the next call query the package manager
	 * again.
	 */
	private static int versionCode = 0;

	/**
	 * 取得versionName真实值.
	 * 
	 * @return versionName
	 */
	public static String getVersionName()
	{
		String versionName = null;
		String packageName = AppContext.context.getPackageName();

		try
		{
			PackageInfo info = AppContext.context.getPackageManager()
					.getPackageInfo(packageName, 0);
			versionName = info.versionName;
		}
		catch (Throwable e)
		{
			// On failure the error is logged and null is returned.
			Logger.logArgs("MicroMsg", new Object[] { e });
		}
		
		return versionName;
	}

	/**
	 * 取得 versionCode 真实值.
	 * 
	 * @return versionCode.
	 */
	public static int getVersionCode()
	{
		// Cached after the first successful read; a failed read leaves 0, so the lookup is retried
		// on every call.
		if (versionCode < 1)
		{
			String packageName = AppContext.context.getPackageName();
			try
			{
				PackageInfo info = AppContext.context.getPackageManager()
					.getPackageInfo(packageName, 0);
				versionCode = info.versionCode;
			}
			catch (Throwable e)
			{
				Logger.logArgs("MicroMsg", new Object[] { e });
			}
		}

		return versionCode;
	}

	/**
	 * 判断指定应用是否安装，原理是包管理的该应用info是否为空
	 * 
	 * @param context Context
	 * @param appPackageName 应用的包名
	 * @return true - 已安装, false - 未安装或包名为空
	 */
	public static boolean isAppInstalled(Context context, String appPackageName)
	{
		// A null or empty package name counts as not installed, with no lookup made.
		if (appPackageName == null || appPackageName.equals("")) { return false; }

		try
		{
			return context.getPackageManager().getApplicationInfo(appPackageName,
																PackageManager.GET_UNINSTALLED_PACKAGES) != null;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
