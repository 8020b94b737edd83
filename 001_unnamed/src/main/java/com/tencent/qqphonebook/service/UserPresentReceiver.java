/*
 * Passes each broadcast this receiver gets to the birthday-notify plugin's onUserPresent, fetched
 * by id from PluginManager, and does nothing when the lookup returns null.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BirthdayNotifyPlugin;
import unnamed.PluginManager;

public class UserPresentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		BirthdayNotifyPlugin plugin = (BirthdayNotifyPlugin) PluginManager.getPlugin("com.tencent.qqphonebook.plugin.birthdaynotify");
		if (plugin != null) {
			plugin.onUserPresent();
		}
	}

}
