/*
 * Handler bound to a given Looper that starts the engine's asynchronous cache load when it
 * receives message code 1; other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {
    final ContactEngine engine;

    MainHandler(ContactEngine engine, Looper looper) {
        super(looper);
        this.engine = engine;
    }

    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                this.engine.asyncLoadCache();
            default:
        }
    }
}
