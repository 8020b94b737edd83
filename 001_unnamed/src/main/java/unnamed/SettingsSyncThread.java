/*
 * Named thread whose run calls clearMissCall on the given RootPluginManager, so that work happens
 * off the calling thread once start is called.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class SettingsSyncThread extends Thread {

	final TabDialActivity activity;
	final RootPluginManager settings;

	public SettingsSyncThread(final TabDialActivity activity, String name, final RootPluginManager settings) {
		super(name);
		this.activity = activity;
		this.settings = settings;
	}

	@Override
	public void run() {
		settings.clearMissCall();
	}
}
