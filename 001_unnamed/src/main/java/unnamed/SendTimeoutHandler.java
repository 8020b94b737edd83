/*
 * A Handler on BackgroundSender's worker looper that performs the delayed non-SMS send.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

class SendTimeoutHandler extends Handler {

    final BackgroundSender sender;
    final HandlerThread worker;

    SendTimeoutHandler(BackgroundSender msgBackgroundSender, Looper looper,
                                HandlerThread ht) {
        super(looper);
        sender = msgBackgroundSender;
        worker = ht;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 200 is posted 15 seconds after routing. It triggers the send and then quits
            // the worker, so its thread ends; other codes are ignored.
            case 200:
                sender.finishSend();
                worker.quit();
                break;
            default:
                break;
        }
    }
}
