/*
 * Call-screen operations: query the SIM's phone type, answer or end the call, and reply by SMS.
 */
package unnamed;

import android.content.Context;

public interface CustomCallController {
    PhoneType getSimType();
    void endCall();
    void answerCall(Context ctx);
    void sendQuickReply(Context ctx, String phone, String message);
}
