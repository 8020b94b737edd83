/*
 * Entry points for creating home-screen shortcuts, all gated by AppConfig.isShortcutEnabled.
 * createShortcut asks first through a dialog whose OK button leads to createDefaultShortcuts.
 * createDefaultShortcuts moves the work to ShortcutCreateThread, and createShortcuts moves it to
 * ShortcutBatchThread. The batch thread calls createLauncherShortcut once per type.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.List;
import com.tencent.qqphonebook.R;

public final class ShortcutUtil {

	/**
	 * 彈出確認對話框以創建快捷方式
	 */
	public static void createShortcut(Activity activity,
			Callback callback, boolean needConfirm) {
		// When shortcuts are enabled, the callback runs from the dialog listeners. When they are
		// disabled, it runs only if needConfirm is true; otherwise it is never called.
		if (AppConfig.isShortcutEnabled()) {
			DialogUtil.showMessageDialog(activity, R.string.shortcut_java,
					R.string.pp_com_huaqin_phonemanager_res, R.string.ok,
					R.string.cancel, new DialogOkListener(callback),
					new ShortcutConfirmCancelListener(callback), true);
			Logger.d("peng", "createShortCut finish ");
		} else {
			if (needConfirm) {
				if (callback != null) {
					callback.onComplete();
				}
			}
		}
	}

	/**
	 * 創建默認快捷方式(撥號、聯絡人、短信)
	 */
	public static void createDefaultShortcuts() {
		if (AppConfig.isShortcutEnabled()) {
			new ShortcutCreateThread().start();
		}
	}

	/**
	 * 根據指定的快捷鍵類型創建快捷鍵.
	 * 
	 * @param types 快捷鍵類型. 0:撥號, 1:聯絡人, 2:短信.
	 */
    public static void createShortcuts(List types) {
        // A null or empty list returns before the enabled check, so no thread is started.
        if (types == null || types.size() == 0) {
            return;
        }
        if (AppConfig.isShortcutEnabled()) {
            new ShortcutBatchThread(types).start();
        }
    }
    
	/**
	 * Runs on the caller's thread and sends both broadcasts back to back without a pause.
	 */
	public static void createLauncherShortcut(String activityClassName,
			int shortcutLabelResId, int shortcutIconResId) {
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setComponent(new ComponentName(AppContext.appContext.getPackageName(),
				activityClassName));

		// delete if exists
		Intent deleteShortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		deleteShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppContext.appContext.getString(shortcutLabelResId));
		deleteShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcher);
		AppContext.appContext.sendBroadcast(deleteShortcut);

		Intent addShortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppContext.appContext.getString(shortcutLabelResId));
		addShortcut.putExtra("duplicate", false);
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcher);
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(AppContext.appContext, shortcutIconResId));
		AppContext.appContext.sendBroadcast(addShortcut);
	}
}
