/*
 * Takes the set-pinfo result as a CounterHolder and copies its value into the AtomicInteger given
 * as the first extra argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

class SetPInfoCallback implements PacketResultCallback {
    final QxinProtocolHandler owner;

    SetPInfoCallback(QxinProtocolHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o, Object... os) {
        CounterHolder counter = (CounterHolder) o;
        ((AtomicInteger) os[0]).set(counter.value);
    }
}
