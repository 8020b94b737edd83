/*
 * Compose callback for the reply panel. It acts only on recipient changes and sent messages; the
 * other events are ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.Iterator;
import java.util.List;

class ReplyDataListener implements ComposeCallback {
    final ReplyInputView panel;

    ReplyDataListener(ReplyInputView panel) {
        this.panel = panel;
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onRecipientsChanged(Id id, boolean changed, List list) {
        // Posts code 3 so that ReplyHandler resets the builder with the panel's recipients and
        // thread id on the main looper.
        this.panel.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSendStarted() {
    }

    @Override
    public void onSendFinished() {
    }

    @Override
    public void onModeChanged(boolean enabled) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onMessagesSent(List list) {
        // Each sent message is inserted into the conversation found for the panel's current id.
        // Nothing happens if the list, the service, the id or the conversation is null.
        if (list != null) {
            BackgroundStore store = (BackgroundStore) ServiceLocator.getService("MsgConvManager");
            if (store != null && this.panel.currentId != null) {
                BackgroundQuery query = store.getConversationById(this.panel.currentId, false);
                if (query != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        query.insertMsg((MessageItem) iterator.next());
                    }
                }
            }
        }
    }
}
