/*
 * Creates launcher shortcuts for a list of type codes on a background thread. The
 * REAL_SHORTCUT_CREATED flag is written before any shortcut is made. Each element must be an
 * Integer. Codes other than 0, 1 and 2 create nothing but still cost the one-second pause, so [0,
 * 2] takes about two seconds.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 根據指定的快捷鍵類型創建快捷鍵.
 */
final class ShortcutBatchThread extends Thread {
	
	final List types;

	ShortcutBatchThread(List types) {
		this.types = types;
	}

	/**
	 * 根據指定的快捷鍵類型創建快捷鍵.
	 */
	@Override
	public void run() {
		ConfigManager.getInstance().getPreferences().putBoolean("REAL_SHORTCUT_CREATED", true); // 直接快捷鍵創建標記
		
		for (int i = 0; i < types.size(); i++) {
			switch (((Integer) types.get(i)).intValue()) {
			case 0:// 撥號
				ShortcutUtil.createLauncherShortcut("com.tencent.qqphonebook.DialEntryActivity",
						R.string.shortcut_dial_label, R.drawable.shortcut_dial);
				break;
			case 1:// 聯絡人
				ShortcutUtil.createLauncherShortcut("com.tencent.qqphonebook.ContactsLaunchActivity",
						R.string.shortcut_contacts_label, R.drawable.shortcut_contacts);
				break;
			case 2:// 短信
				ShortcutUtil.createLauncherShortcut("com.tencent.qqphonebook.MsgEntryActivity",
						R.string.shortcut_msg_label, R.drawable.shortcut_msg);
				break;
			}
			SystemClock.sleep(1000); // 延遲1秒
		}
	}
}
