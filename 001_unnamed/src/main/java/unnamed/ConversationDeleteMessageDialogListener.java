/*
 * A dialog button listener that deletes the conversation held in mItems through the activity's
 * static deleteConversation.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class ConversationDeleteMessageDialogListener implements DialogInterface.OnClickListener {
    final BaseConversationListActivity mActivity;
    final ConversationListEntry mItems;
    final ConversationMsgStore mDataProvider;
    final boolean mIsShowHistoryMessage;

    public ConversationDeleteMessageDialogListener(BaseConversationListActivity activity, ConversationListEntry items, ConversationMsgStore dataProvider, boolean isShowHistoryMessage) {
        mActivity = activity;
        mItems = items;
        mDataProvider = dataProvider;
        mIsShowHistoryMessage = isShowHistoryMessage;
    }

    /**
     * Only the positive button acts, and the final argument is always true; compare
     * ConversationListDeleteConfirmListener, which passes on the checked state instead.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BaseConversationListActivity.deleteConversation(mActivity, mItems, mDataProvider, mIsShowHistoryMessage, true);
        }
    }
}
