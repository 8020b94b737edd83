/*
 * Runnable that holds a flag, a message and a list and, when run, hands all three unchanged to the
 * owner's notifyBatchRead.
 */
package unnamed;

import java.util.ArrayList;

class DelayedMessageSendTask implements Runnable {
    final MicroMsgEngine owner;

    final boolean flag;
    final MessageItem message;
    final ArrayList list;

    DelayedMessageSendTask(MicroMsgEngine owner, boolean flag, MessageItem message, ArrayList list) {
        super();
        this.owner = owner;
        this.flag = flag;
        this.message = message;
        this.list = list;
    }

    @Override
    public void run() {
        owner.notifyBatchRead(flag, message, list);
    }
}
