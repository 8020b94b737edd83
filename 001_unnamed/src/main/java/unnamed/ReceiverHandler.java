/*
 * A Handler on a given looper that shows a formatted toast for each message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ReceiverHandler extends Handler {

    final ToastService owner;

    ReceiverHandler(ToastService service, Looper looper) {
        super(looper);
        owner = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must hold an Integer, which is passed as the format id, and msg.what is the only
        // format argument; any other obj type throws ClassCastException.
        ToastUtils.showFormattedToast(((Integer) msg.obj).intValue(), new Object[]{
                Integer.valueOf(msg.what)
        });
    }
}
