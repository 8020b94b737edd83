/*
 * Platform-specific way to answer or end a call on one SIM slot.
 */
package unnamed;

import android.content.Context;

public interface CallAnswerStrategy {
    void endCall(int slot);
    void answerCall(Context ctx, int slot);
}
