/*
 * Confirm handler for clearing system messages. On the positive button it clears the stored
 * messages, empties and refreshes the adapter, deletes the screen's conversation when there is
 * one, and closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.SystemMsgActivity;

public class SystemMsgClearConfirmListener implements DialogInterface.OnClickListener {
    final SystemMsgActivity activity;

    public SystemMsgClearConfirmListener(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button leaves messages, list and screen unchanged.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SystemMsgDao.getInstance().clearMessages();
            SystemMsgActivity.getAdapter(activity).setItems(null);
            SystemMsgActivity.refresh(activity);
            BackgroundStore manager = (BackgroundStore) ServiceLocator.get("MsgConvManager");
            // Opened from the messages list the screen has no thread (its intent names none):
            // then only the messages are cleared.
            if (null != manager && null != SystemMsgActivity.getThreadId(activity)) {
                manager.deleteConversationById(SystemMsgActivity.getThreadId(activity), true, null);
            }
            // The screen closes whether or not a conversation was deleted.
            activity.finish();
        }
    }
}
