package com.tencent.qqphonebook.component.customcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ConfigManager;
import unnamed.Logger;

/**
 * Registered by PushService for HEADSET_PLUG. Keeps the plug state where
 * CustomCallManager.isHeadsetOpen reads it ("HEADSET_STATE_OPEN", 1 = plugged).
 */
public class HeadsetStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !"android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
			return;
		}
		int state = intent.getIntExtra("state", 0);
		Logger.d("HeadsetStateReceiver", "headset state = " + state);
		ConfigManager.getInstance().getPrefs().putInt("HEADSET_STATE_OPEN", state == 1 ? 1 : 0);
	}
}
