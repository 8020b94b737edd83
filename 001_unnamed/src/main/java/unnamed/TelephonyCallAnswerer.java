/*
 * Call strategy that answers through the slot's telephony interface and ends calls through the
 * shared call state manager.
 */
package unnamed;

import android.content.Context;

import com.android.internal.telephony.ITelephony;

class TelephonyCallAnswerer implements CallAnswerStrategy {

    @Override
    public void endCall(int slot) {
        // The slot is ignored when ending a call.
        CallStateManager.getInstance().endCall();
    }

    @Override
    public void answerCall(Context ctx, int slot) {
        try {
            // A null telephony for the slot skips answering but still lets audio routing run.
            ITelephony telephony = DualSimManager.getInstance().getSimHelper().getTelephony(slot);
            if (telephony != null) {
                // Hidden ITelephony method, gone from the current platform's interface.
                telephony.getClass().getMethod("answerRingingCall").invoke(telephony);
            }

            // Audio is routed off the speaker after answering; if the reflective call throws, this
            // step is skipped because both share one try block.
            if (AppConfig.routeAudioOnAnswer) {
                CustomCallManager.getInstance().routeAudioToSpeaker(ctx, false);
            }
        } catch (Exception e) {
            Logger.e("dev", e);
        }
    }
}
