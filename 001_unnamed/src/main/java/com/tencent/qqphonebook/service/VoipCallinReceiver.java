package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

import unnamed.CallController;
import unnamed.CallState;
import unnamed.CallStats;
import unnamed.CallUiConfig;
import unnamed.CustomCallUi;
import unnamed.DialInfo;
import unnamed.DialerUtils;
import unnamed.Logger;
import unnamed.MessageService;
import unnamed.VoipManager;

/**
 * 主要处理电话拨入接受到的广播
 * 
 */
public class VoipCallinReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VoipManager callManager = MessageService.getManager().getVoipManager();
        // Ignores the broadcast unless a call is present and still incoming, so a late or stale
        // intent opens no call screen.
        if (callManager == null 
                || callManager.getCurrentCall() == null
                || callManager.getCurrentCall().getState() != CallState.CALL_INCOMING) {
            Logger.debug("VoipCallinReceiver", "a number call in but state is error");
            return;
        }
        // The controller is prepared and set up before either UI is shown.
        CallController.getInstance().prepare();
        CallController.getInstance().setup();
        DialInfo dialinfo = callManager.getCurrentCall().getDialInfo();
        if (CallUiConfig.getInstance().useCustomUi()) {
            CustomCallUi.show(context, intent);
        } else {
            if (dialinfo != null) {
                CallController.getInstance().setDialTarget(DialerUtils.convert(dialinfo));
            }
            Intent intentInCall = new Intent();
            intentInCall.setClass(context, InCallScreen.class);
            // A new task is needed to start an activity from a receiver context.
            intentInCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentInCall);
        }
        // Counted once per accepted incoming call, whichever UI was shown.
        CallStats.onIncomingCall();
        Logger.debug("VoipCallinReceiver", "a number call in");
    }
}
