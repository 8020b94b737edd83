/*
 * Callback that copies a TimedData reply into caller-supplied holders: the data goes into
 * extras[0], and the timestamp into extras[1] when that entry is not null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

class ResultSetter implements PacketResultCallback {
    final ConnectionManager manager;

    ResultSetter(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Object result, Object... extras) {
        // extras[0] = AtomicReference<data>, extras[1] = AtomicLong<timestamp>
        ((AtomicReference)extras[0]).set(((TimedData)result).data);
        // extras must still have at least two entries, and only the second may be null.
        if (extras[1] != null) {
            ((AtomicLong) extras[1]).set(((TimedData) result).timestamp);
        }
    }
}
