/*
 * Listens for phone-state broadcasts and drives the custom incoming-call window from the state
 * code that DualSimManager reads from each intent. A static flag records that state 1 was seen.
 * Only while that flag is set do states 2 and 0 close the call activity and schedule the window to
 * hide, each with its own delay. State 0 also runs the idle hook and restores audio when the
 * matching AppConfig switches are on, even if the flag was never set.
 */
package com.tencent.qqphonebook.component.customcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppConfig;
import unnamed.CallScreenSettings;
import unnamed.CustomCallManager;
import unnamed.CustomCallWindow;
import unnamed.SimCardUtils;
import unnamed.DualSimManager;

public class CustomCallReceiver extends BroadcastReceiver
{
    /**
     * Static so it keeps its value across broadcasts, because each broadcast may be delivered to a
     * new receiver instance. Only state 1 sets it, and states 2 and 0 clear it.
     */
    private static boolean callWindowShown = false;
    
    public static boolean isRinging()
    {
        return callWindowShown;
    }
    
    public void onReceive(Context context, Intent intent)
    {
        // The intent is tagged with "htc_tag" before the null check and before the call state is
        // read from it.
        SimCardUtils.applyDualSimFlag(intent,"htc_tag");
        if (intent != null)
        {
            String action = intent.getAction();
            if (action != null && DualSimManager.isPhoneStateAction(action))
            {

                // Codes other than 0, 1 and 2 match no case, so they are ignored.
                switch (DualSimManager.getInstance().getCallState(context, intent))
                {
                    case 1:
                        // The flag is set even when custom call windows are disabled, so a later
                        // state 2 or 0 still closes any registered call activity.
                        callWindowShown = true;
                        if (CustomCallManager.getInstance().isCustomCallEnabled())
                        {
                            CustomCallWindow.launch(context, intent);
                        }
                        break;
                    case 2:
                        if (callWindowShown)
                        {
                            callWindowShown = false;
                            CustomCallService.closeActivity();
                            // The hide delay depends on the temp-activity workaround: 420 ms when
                            // it is on and 0 when it is off.
                            CustomCallService
                                    .updateIncomingCall(AppConfig.useTempActivityWorkaround ? 420
                                            : 0);
                        }
                        break;
                    case 0:
                        if (callWindowShown)
                        {
                            callWindowShown = false;
                            CustomCallService.closeActivity();
                            // Example: state 1 followed by state 0 closes the activity and hides
                            // the window after 2000 ms. A second state 0 finds the flag cleared,
                            // so it skips this block and only runs the hooks below.
                            CustomCallService.updateIncomingCall(2000);
                        }
                        
                        if (AppConfig.callScreenHookEnabled)
                        {
                            CallScreenSettings.onCallIdle();
                        }
                        
                        if (AppConfig.restoreAudioAfterCall)
                        {
                            CustomCallManager.getInstance().restoreAudio(
                                    context);
                        }
                        break;
                }
            }
        }
    }
}
