/*
 * Compose callback for BackgroundSender that reacts only to sent messages, adding each one to the
 * cached conversation of its thread; every other event is ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

class ConvUpdateCallback implements ComposeCallback {

    final BackgroundSender sender;

    ConvUpdateCallback(BackgroundSender backgroundSender) {
        sender = backgroundSender;
    }

    @Override
    public void onRecipientsChanged(Id id, boolean shouldNotify, List list) {}

    @Override
    public void onMessagesSent(List messages) {
        // Looks up the conversation manager by name; if it or the list is missing, nothing is
        // updated.
        BackgroundStore convManager = (BackgroundStore) ServiceLocator.getService("MsgConvManager");
        if (convManager == null || messages == null) {
            return;
        }

        for (int i = 0; i < messages.size(); ++i) {
            Id threadId = ((MessageItem) messages.get(i)).getThreadId();
            if (threadId == null) {
                continue;
            }

            // The true flag is passed on every lookup. Messages with no thread id, or with no
            // cached conversation, are skipped.
            BackgroundQuery cache = convManager.getConversationById(threadId, true);
            if (cache != null) {
                convManager.updateConversation(cache);
                cache.insertMsg((MessageItem) messages.get(i));
            }
        }
    }

    @Override
    public void onCountChanged(int i) {}

    @Override
    public void onCleared() {}

    @Override
    public void onModeChanged(boolean b) {

    }

    @Override
    public void onSendFinished() {

    }

    @Override
    public void onSendStarted() {

    }
}
