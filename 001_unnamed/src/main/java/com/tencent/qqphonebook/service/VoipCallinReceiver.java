/*
 * Responds to an incoming-call broadcast only when the VTalk manager reports a call in the
 * CALL_INCOMING state. It prepares and sets up call audio, then shows either the custom call UI or
 * InCallScreen. Both paths end by reporting the incoming call.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

import unnamed.CallAudioManager;
import unnamed.CallEventReporter;
import unnamed.CallPeer;
import unnamed.CallState;
import unnamed.CoreManager;
import unnamed.CustomCallManager;
import unnamed.CustomCallUi;
import unnamed.Logger;
import unnamed.VTalkManager;

/**
 * 主要处理电话拨入接受到的广播
 * 
 */
public class VoipCallinReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VTalkManager callManager = CoreManager.getInstance().getVTalkManager();
        // A missing manager, missing call info or any other state stops here, before audio or UI
        // are touched.
        if (callManager == null 
                || callManager.getCallInfo() == null
                || callManager.getCallInfo().getState() != CallState.CALL_INCOMING) {
            Logger.debug("VoipCallinReceiver", "a number call in but state is error");
            return;
        }
        CallAudioManager.getInstance().prepare();
        CallAudioManager.getInstance().setup();
        CallPeer dialinfo = callManager.getCallInfo().getPeer();
        if (CustomCallManager.getInstance().isCustomCallEnabled()) {
            CustomCallUi.show(context, intent);
        } else {
            if (dialinfo != null) {
                CallAudioManager.getInstance().setDialNumber(dialinfo.getNumber());
            }
            Intent intentInCall = new Intent();
            intentInCall.setClass(context, InCallScreen.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver's
            // context, not from an activity.
            intentInCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentInCall);
        }
        CallEventReporter.reportIncoming();
        Logger.debug("VoipCallinReceiver", "a number call in");
    }
}
