/*
 * Slot-aware call control: set a SIM slot, then answer or end calls on it.
 */
package unnamed;

import android.content.Context;

public interface CallAnswerController {
    void setSlot(int s);
    void endCall();
    void answerCall(Context ctx);
}
