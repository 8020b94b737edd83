package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the launchable apps on the device for the app-lock filter: one PluginInfo per app, its
 * name the package, its description the app's label, its icon the launcher icon. This app itself
 * is left out.
 */
public class InstalledAppManager {
	private final Context context;

	public InstalledAppManager(Context context) {
		this.context = context;
	}

	public List getInstalledApps() {
		List apps = new ArrayList();
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		List packages = new ArrayList();
		for (ResolveInfo info : infos) {
			String pkg = info.activityInfo.packageName;
			if (pkg.equals(context.getPackageName()) || packages.contains(pkg)) {
				continue;
			}
			packages.add(pkg);
			PluginInfo pi = new PluginInfo();
			pi.setName(pkg);
			pi.setDescription(String.valueOf(info.loadLabel(pm)));
			pi.setIcon(info.loadIcon(pm));
			apps.add(pi);
		}
		return apps;
	}
}
