/*
 * Tracks call-state broadcasts in one static flag that every receiver instance shares. For state 1
 * it sets the flag and, if the custom call setting is enabled, opens the call window. For states 0
 * and 2 it closes the window, but only if the flag was set, and then clears it.
 */
package com.tencent.qqphonebook.component.customcall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CallActionChecker;
import unnamed.CallWindow;
import unnamed.CustomCallSettings;

public class CustomCallReceiver extends BroadcastReceiver {
    /**
     * Static so the value survives between receiver instances; it is set on state 1 even when the
     * window is disabled, so a later close still runs.
     */
    private static boolean callActive = false;

    public static boolean getCallActive() {
        return callActive;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null || !CallActionChecker.isCallAction(action)) {
            return;
        }
        int state = CallActionChecker.getInstance().getCallState(context, intent);
        switch (state) {
            case 1:
                callActive = true;
                if (CustomCallSettings.getInstance().isEnabled() == true)
                    CallWindow.showForCall(context, intent);
                return;
            case 0:
                // The flag check means only the first end state after an activation closes the
                // window; repeats do nothing.
                if (callActive) {
                    callActive = false;
                    CallWindow.closeForCall(context, 1000);
                }
                return;
            case 2:
                if (callActive) {
                    callActive = false;
                    CallWindow.closeForCall(context, -1);
                }
                return;
        }
    }

}
