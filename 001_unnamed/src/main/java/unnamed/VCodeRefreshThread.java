/*
 * Fetches a new code picture from MicroMsgEngine on its own thread and hands it to the dialog.
 * When getResult is positive and fills the payload, the thread stores the decoded bitmap and the
 * error message on the dialog and then sends 102 to the dialog's handler.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.util.concurrent.atomic.AtomicReference;

class VCodeRefreshThread extends Thread {
    final VCodeRefreshListener listener;

    VCodeRefreshThread(VCodeRefreshListener listener, String name) {
        super(name);
        this.listener = listener;

    }

    public void run() {
        AtomicReference payload = new AtomicReference();
        int result = MicroMsgEngine.getInstance().getResult(payload);
        if (result > 0 && payload.get() != null) {
            // Without bytes, the previous codeBitmap stays. Undecodable bytes make decodeByteArray
            // return null, which handleImageResult treats as a failed fetch.
            if (((Payload) payload.get()).payload != null) {
                listener.dialog.codeBitmap = BitmapFactory
                        .decodeByteArray(
                                ((Payload) payload.get()).payload, 0,
                                ((Payload) payload.get()).payload.length);
            }

            listener.dialog.hint = ((Payload) payload.get()).errorMsg;
            listener.dialog.handler
                    .sendEmptyMessage(102);
        }
    }
}
