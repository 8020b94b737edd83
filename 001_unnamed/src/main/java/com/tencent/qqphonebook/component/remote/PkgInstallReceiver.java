/*
 * Turns system package broadcasts into calls for the rest of the app. Added, restarted and install
 * actions share one path, and replaced and removed each have their own. Each path takes the
 * package name from the intent's data string and passes it to PushService.pushSender when that
 * static is set. Otherwise it asks UpdateManager for a red point refresh, but only when the name
 * equals AppContext.pbPackageName. Null intents, null actions and any other action are ignored.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppContext;
import unnamed.Logger;
import unnamed.UpdateManager;

public class PkgInstallReceiver extends BroadcastReceiver {

	private final String logTag;

	public PkgInstallReceiver() {
		this.logTag = "PkgInstallReceiver";
		return;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- onReceive");
		if(intent != null) {
			String action = intent.getAction();
			if(action != null) {
				Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- action = " + action);
				// The three actions tested here all go to the else branch below. Anything else
				// falls through to the replaced and removed checks, and an unmatched action does
				// nothing.
				if(!action.equals("android.intent.action.PACKAGE_ADDED")
						&& !action.equals("android.intent.action.PACKAGE_RESTARTED")
						&& !action.equals("android.intent.action.PACKAGE_INSTALL")) {
					if(action.equals("android.intent.action.PACKAGE_REPLACED")) {
						Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- onReceive|ACTION_PACKAGE_REPLACED");
						// the data string has the form "package:<name>"
						String packageName = intent.getDataString().substring(8);
						// pushSender is a static that is only assigned in PushService.onCreate.
						// Until then this branch is skipped, and only a change to this app's own
						// package is acted on.
						if(PushService.pushSender != null) {
							Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- packageName = " + packageName);
							PushService.pushSender.onPackageReplaced(packageName);
						}
						else if(packageName != null) {
							if(packageName.equals(AppContext.pbPackageName)) {
								UpdateManager.getInstance().postRedPointRefresh();
							}
						}
					}
					else if(action.equals("android.intent.action.PACKAGE_REMOVED")) {
						Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- onReceive|ACTION_PACKAGE_REMOVED");
						// substring(8) drops the 8 characters of the "package:" prefix, so
						// "package:com.example.app" yields "com.example.app".
						String packageName = intent.getDataString().substring(8);
						if(PushService.pushSender != null) {
							Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- packageName = " + packageName);
							PushService.pushSender.onPackageRemoved(packageName);
						}
						else if(packageName != null) {
							if(packageName.equals(AppContext.pbPackageName)) {
								UpdateManager.getInstance().postRedPointRefresh();
							}
						}
					}
				}
				else {
					// Added, restarted and install broadcasts are all reported through
					// onPackageAdded, so pushSender cannot tell them apart.
					Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- onReceive|ACTION_PACKAGE_ADDED");
					String packageName = intent.getDataString().substring(8);
					if(PushService.pushSender != null) {
						Logger.d("PkgInstallReceiver", "PkgInstallReceiver -- packageName = " + packageName);
						PushService.pushSender.onPackageAdded(packageName);
					}
					else if(packageName != null) {
						if(packageName.equals(AppContext.pbPackageName)) {
							UpdateManager.getInstance().postRedPointRefresh();
						}
					}
				}
			}
		}
	}
}
