/*
 * Runs one code check outside the click handler. It reads the typed code and passes it to
 * MicroMsgEngine.getStatus. Only for a positive result whose payload reports no success does it
 * store the new picture and error message on the dialog and send 101 to the dialog's handler. A
 * payload with success set, a missing payload or a result of 0 or less sends nothing.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.util.concurrent.atomic.AtomicReference;

class VerifyThread extends Thread {
    final VerifyClickListener listener;

    VerifyThread(VerifyClickListener listener, String name) {
        super(name);
        this.listener = listener;

    }

    public void run() {
        AtomicReference payload = new AtomicReference();

        String vcode = listener.dialog.codeInput.getText().toString();

        int result = MicroMsgEngine.getInstance().getStatus(vcode, payload);
        if (result > 0 && payload.get() != null
                && !((Payload) payload.get()).success) {

            // Without bytes, the old picture is kept, so handleVerifyResult redraws it unchanged.
            if (((Payload) payload.get()).payload != null) {
                listener.dialog.codeBitmap = BitmapFactory
                        .decodeByteArray(
                                ((Payload) payload.get()).payload, 0,
                                ((Payload) payload.get()).payload.length);
            }

            listener.dialog.hint = ((Payload) payload.get()).errorMsg;

            listener.dialog.handler.sendEmptyMessage(
                            101);
        }
    }
}
