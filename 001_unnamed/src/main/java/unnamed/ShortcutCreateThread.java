/*
 * Creates the dial, contacts and messages launcher shortcuts, in that fixed order, on a background
 * thread. The REAL_SHORTCUT_CREATED flag is written first. Each block then builds a MAIN/LAUNCHER
 * intent for one activity of this package and sends it inside an INSTALL_SHORTCUT broadcast with a
 * label and icon. Unlike ShortcutUtil.createLauncherShortcut, no uninstall broadcast comes before
 * the install.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import com.tencent.qqphonebook.R;

final class ShortcutCreateThread extends Thread {
    @Override
    public void run() {
        // The flag is set before any broadcast, so it stays true even if a later step throws.
        ConfigManager.getInstance().getPreferences().putBoolean("REAL_SHORTCUT_CREATED", true); // 直接快捷鍵創建標記
        Context context = AppContext.appContext;
        
        // 創建撥號快捷方式 
        {
	        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
	        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// setClassName with a Context resolves the class inside this app's own package.
			shortcutIntent.setClassName(context, "com.tencent.qqphonebook.DialEntryActivity"); // 直接跳轉Intent
			Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppContext.appContext.getString(R.string.shortcut_dial_label));
			// duplicate=false asks the launcher not to add a second icon with the same name and
			// intent.
			addShortcutIntent.putExtra("duplicate", false);
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			// The icon is passed as a resource reference, which the launcher loads from this app's
			// package.
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(AppContext.appContext, R.drawable.shortcut_dial));
			AppContext.appContext.sendBroadcast(addShortcutIntent);
			
			// One-second gaps space the broadcasts out; an interrupt is only printed, and the next
			// shortcut is still sent.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
        
        // 創建聯絡人快捷方式
		{
	        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
	        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	        shortcutIntent.setClassName(context, "com.tencent.qqphonebook.ContactsLaunchActivity"); // 直接跳轉Intent
			Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppContext.appContext.getString(R.string.shortcut_contacts_label));
			addShortcutIntent.putExtra("duplicate", false);
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(AppContext.appContext, R.drawable.shortcut_contacts));
			
			AppContext.appContext.sendBroadcast(addShortcutIntent);
	
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
        
        // 創建短信捷方式
		{
	        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
	        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortcutIntent.setClassName(context, "com.tencent.qqphonebook.MsgEntryActivity"); // 直接跳轉Intent
			Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppContext.appContext.getString(R.string.shortcut_msg_label));
			addShortcutIntent.putExtra("duplicate", false);
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(AppContext.appContext, R.drawable.shortcut_msg));
	
			// No pause follows the last broadcast, since nothing is sent after it.
			AppContext.appContext.sendBroadcast(addShortcutIntent);
		}
	            
    }
}
