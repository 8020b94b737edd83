/*
 * Listens for phone-state broadcasts and, depending on the call state reported by the dual-SIM
 * manager, shows or stops the custom call window. A static flag records that state 1 was seen. A
 * later state 0 or 2 stops the window only when that flag is set: state 0 stops it with 1000 and
 * may also run the idle check, while state 2 stops it with -1.
 */
package com.tencent.qqphonebook.component.customcall.model.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tmsecure.utils.Log;

import unnamed.DualSimManager;
import unnamed.IntentLogger;
import unnamed.SettingsConfig;
import unnamed.CustomCallManager;
import unnamed.CustomCallWindow;

public class CustomCallReceiver extends BroadcastReceiver {
    /**
     * Kept static so the flag survives between broadcasts, because each broadcast may be delivered
     * to a new receiver instance; isCallActive exposes it.
     */
    private static boolean callActive = false;
    
    public static boolean isCallActive() {
        return callActive;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("htc_tag", "CustomCallReceiver onReceive");
        IntentLogger.dump(intent, "htc_tag");
        if (intent != null) {
            String action = intent.getAction();
            // Only actions that the dual-SIM manager treats as phone-state actions are handled;
            // any other intent is ignored after being logged.
            if (action != null && DualSimManager.isPhoneStateAction(action)) {
                switch (DualSimManager.getInstance().getCallState(context, intent)) {
                case 0:
                    // The flag is cleared before stopping, so a repeated state-0 broadcast does
                    // not stop the window twice.
                    if (callActive) {
                        callActive = false;                    
                        CustomCallWindow.stopCallWindow(context, 1000);
                    }
                    if (SettingsConfig.idleCheckEnabled) {
                        CustomCallManager.getInstance().onCallIdle(context);
                    }
                    break;
                case 1:
                    // The flag is set even when the feature is disabled, so a later state 0 or 2
                    // still calls stopCallWindow.
                    callActive = true;
                    if (CustomCallManager.getInstance().isEnabled()) {
                        CustomCallWindow.startCallWindow(context, intent);
                    }
                    break;
                case 2:
                    if (callActive) {
                        callActive = false;
                        CustomCallWindow.stopCallWindow(context, -1);
                    }
                    break;
                }
            }
        }
    }

}
