/*
 * Forwards answer and end requests to a fixed MidCallAnswerer, passing the slot last given to
 * setSlot. Until setSlot is called, that slot is 0.
 */
package unnamed;

import android.content.Context;

public class CallAnswerControllerMid implements CallAnswerController {

    CallAnswerStrategy strategy = null;
    int slot = 0;

    public CallAnswerControllerMid() {
        initStrategy();
    }

    private void initStrategy() {
        strategy = new MidCallAnswerer();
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
