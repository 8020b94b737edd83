package com.tencent.qqpim.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SyncLockManager;

/**
 * Answers another app's "is a sync running" question while this app syncs, and records another
 * app's answer, so SyncLockManager leaves the shared lock to a sync that is really running.
 * Broadcasts this app sent itself are skipped.
 */
public class SyncStatusReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context.getPackageName().equals(intent.getStringExtra("package_name"))) {
			return;
		}
		String action = intent.getAction();
		if ("com.tencent.qqpim.action_req_is_sync_working".equals(action)) {
			if (SyncLockManager.isRunning) {
				Intent resp = new Intent("com.tencent.qqpim.action_resp_sync_is_working");
				resp.putExtra("package_name", context.getPackageName());
				context.sendBroadcast(resp);
			}
		} else if ("com.tencent.qqpim.action_resp_sync_is_working".equals(action)) {
			SyncLockManager.isRemoteSyncWorking = true;
		}
	}
}
