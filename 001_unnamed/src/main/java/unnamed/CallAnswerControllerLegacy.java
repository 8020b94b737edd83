/*
 * Forwards answer and end requests to a strategy picked once at construction, passing the slot
 * last given to setSlot, which is 0 until set.
 */
package unnamed;

import android.content.Context;

public class CallAnswerControllerLegacy implements CallAnswerController {

    CallAnswerStrategy strategy = null;
    int slot = 0;

    public CallAnswerControllerLegacy() {
        initStrategy();
    }

    private void initStrategy() {
        // The flag is read only here, so changing it later does not change the strategy of an
        // existing controller.
        if (AppConfig.useLegacyAnswer) {
            strategy = new LegacyCallAnswerer();
        } else {
            strategy = new TelephonyCallAnswerer();
        }
    }

    @Override
    public void setSlot(int s) {
        slot = s;
    }

    @Override
    public void endCall() {
        strategy.endCall(slot);
    }

    @Override
    public void answerCall(Context ctx) {
        strategy.answerCall(ctx, slot);
    }
}
