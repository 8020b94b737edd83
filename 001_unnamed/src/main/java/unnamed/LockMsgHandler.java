package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.LockMsgAcitivity;

/**
 * UI handler of the locked-messages screen: when the loader reports a loaded list (1) or a
 * refresh (36), shows the locked messages, or the empty view when there are none.
 */
public class LockMsgHandler extends Handler {
    private final LockMsgAcitivity activity;

    public LockMsgHandler(LockMsgAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 && msg.what != 36) {
            return;
        }
        ConversationDataLoadHelper controller = LockMsgAcitivity.getController(activity);
        if (controller == null) {
            return;
        }
        MessageList list = controller.getMessageList();
        boolean empty = list == null || list.getCount() == 0;
        if (!empty) {
            LockMsgAcitivity.getAdapter(activity).setData(list);
        }
        LockMsgAcitivity.getMessageListView(activity).setVisibility(empty ? View.GONE : View.VISIBLE);
        LockMsgAcitivity.getEmptyView(activity).setVisibility(empty ? View.VISIBLE : View.GONE);
        LockMsgAcitivity.getContentView(activity).setVisibility(View.VISIBLE);
    }
}
