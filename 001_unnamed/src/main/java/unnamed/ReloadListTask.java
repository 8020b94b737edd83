/*
 * Runnable that, when run, hands its stored list to the owner's applyUpdateBitmap.
 */
package unnamed;

import java.util.ArrayList;

class ReloadListTask implements Runnable {
    final MicroMsgEngine owner;

    final ArrayList list;

    ReloadListTask(MicroMsgEngine owner, ArrayList list) {
        super();
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        owner.applyUpdateBitmap(list);
    }
}
