/*
 * Lists installed applications as PluginInfo entries for display. getInstalledSoftware fetches the
 * applications the PackageManager reports and passes them through filterExcludedApps. That filter
 * drops the one package in excludedPackages and any package whose name contains "launcher". One
 * entry is then built per remaining app from its icon, its trimmed label and its package name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 應用管理。
 */
public class InstalledAppLister {

	private PackageManager packageManager = null;
	private final String[] excludedPackages = new String[] {"com.tencent.qqphonebook"};

	/**
	 * 
	 * @param context
	 *            Context
	 */
	public InstalledAppLister(Context context) {
		packageManager = context.getPackageManager();
	}

	/**
	 * 取得過濾後的已安裝應用列表。
	 */
	public List getInstalledSoftware() {
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		packages = filterExcludedApps(packages); // 過濾本應用和手機主屏幕
		List softwares = new ArrayList();
		PackageInfo packageInfo;
		PluginInfo softwareInfo;
		for (ApplicationInfo info : packages) {
			packageInfo = null;
			try {
				// An app whose PackageInfo lookup throws NameNotFoundException is logged and
				// skipped, so it never appears in the result.
				packageInfo = packageManager.getPackageInfo(info.packageName,
						PackageManager.GET_PERMISSIONS);
			} catch (PackageManager.NameNotFoundException e) {
				Log.i("SoftwareManager", e.getMessage());
			}
			if (packageInfo == null)
				continue;
			softwareInfo = new PluginInfo();
			softwareInfo.setIcon(packageManager.getApplicationIcon(info));
			softwareInfo.setDescription(packageManager.getApplicationLabel(
					info).toString().trim());
			softwareInfo.setName(packageInfo.packageName);
			softwares.add(softwareInfo);
		}
		return softwares;
	}
	
	/**
	 * 過濾排除的軟件。
	 */
	private List filterExcludedApps(List<ApplicationInfo> list) {
		List res = new ArrayList();
		boolean isFilter;
		String pkgname;
		// A null list yields an empty list rather than null.
		if (list != null) {
			for (ApplicationInfo appInfo : list) {
				isFilter = true;
				pkgname = appInfo.packageName;
				// 過濾排除列表
				for (String s : excludedPackages) {
					if (s.equals(appInfo.packageName)) {
						isFilter = false;
						break;
					}
				}
				// 過濾手機主屏幕
				if (pkgname != null && pkgname.contains("launcher")) {
					isFilter = false;
				}
				if (isFilter) {
					res.add(appInfo);
				}
			}
		}
		return res;
	}
}
