/*
 * For any message it receives, this handler resets the call screen settings and then restores them
 * from the stored context. The message's contents are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class CallCleanupHandler extends Handler {

    final CustomCallManager owner;
    final Context context;

    CallCleanupHandler(CustomCallManager owner, Context ctx) {
        this.owner = owner;
        this.context = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CallScreenSettings.reset();
        CallScreenSettings.restore(context);
    }
}
