/*
 * Runs on the Looper of the thread that created its RecipientsBatchGroupLoader, whose worker is
 * given this handler. A what==1 message makes it read the worker's conversation list and build the
 * grouped items once. It then posts them to the loader's notifyHandler as what 84, with the list
 * as obj. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ConvBuildHandler extends Handler{
    final RecipientsBatchGroupLoader owner;
    ConvBuildHandler(final RecipientsBatchGroupLoader task){
        owner = task;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // The started flag makes this run once per RecipientsBatchGroupLoader, so later what==1 messages
                // are ignored.
                if (!owner.started) {
                    owner.started = true;
                    ConversationList cl = null;
                    List list = null;
                    // With no notifyHandler nothing is built, yet started stays true, so a later
                    // message does not retry.
                    if (owner.notifyHandler != null) {
                        cl = owner.worker.getConversationList();
                        list = owner.buildConvItems(cl);
                        if (list != null) {
                            Message buddyMsg = owner.notifyHandler.obtainMessage(84, list);
                            owner.notifyHandler.sendMessage(buddyMsg);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }
}
