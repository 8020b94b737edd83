package unnamed;

import android.content.Context;
import android.view.KeyEvent;

/**
 * SDK 16 and above: the headset button is injected as a key event through the "input" shell
 * command; failures are logged. The slot is not needed, and ending a call is as in
 * TelephonyCallAnswerer.
 */
class ModernCallAnswerer extends TelephonyCallAnswerer {

    @Override
    public void answerCall(Context ctx, int slot) {
        try {
            Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_HEADSETHOOK);
        } catch (Exception e) {
            Logger.e("dev", e);
        }
    }
}
