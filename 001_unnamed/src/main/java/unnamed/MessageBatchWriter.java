/*
 * Passes a batch of messages to MsgUtil.syncQxinMessages, together with a storage facade whose
 * mode depends on isMms.
 */
package unnamed;

import java.util.List;

public class MessageBatchWriter {

    private MessageStorageFacade writer;
    private MessageStorage queue;
    private boolean isMms;

    public MessageBatchWriter(boolean isMms) {

        // The facade gets mode 2 for MMS and 0 otherwise; the queue always uses 1.
        this.writer = new MessageStorageFacade(isMms ? 2 : 0);
        this.queue = new MessageStorage(1);
        this.isMms = isMms;
    }

    public void writeMessages(List messages) {

        MsgUtil.syncQxinMessages(messages, queue, writer, isMms);
    }
}
