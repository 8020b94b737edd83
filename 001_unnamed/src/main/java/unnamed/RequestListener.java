package unnamed;

import java.util.ArrayList;

/**
 * Waits for the answer to one request: the engine sets result and notifies it when the status
 * for its sequence number arrives.
 */
public class RequestListener implements IdCallback {
    final int seqNo;
    volatile Object result;

    public RequestListener(int seqNo) {
        this.seqNo = seqNo;
    }

    public void onIdChanged(long id) {
    }

    public void onListChanged(long id, ArrayList list) {
    }

    public void onStatusChanged(long id, int status) {
        if (id != seqNo) {
            return;
        }
        synchronized (this) {
            result = Integer.valueOf(status);
            notifyAll();
        }
    }
}
