/*
 * A ToggleCallback that deletes the conversation in mItems when the positive button is chosen.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

public class ConversationListDeleteConfirmListener implements ToggleCallback {
    final BaseConversationListActivity mActivity;
    final ConversationListEntry mItems;
    final ConversationMsgStore mDataProvider;
    final boolean mIsShowHistoryMessage;

	public ConversationListDeleteConfirmListener(BaseConversationListActivity activity, ConversationListEntry items, ConversationMsgStore dataProvider, boolean isShowHistoryMessage) {
        mActivity = activity;
        mItems = items;
        mDataProvider = dataProvider;
        mIsShowHistoryMessage = isShowHistoryMessage;
    }

    /**
     * The checked flag from the toggle is forwarded as the last argument of deleteConversation, so
     * the user's choice shapes the delete.
     */
    @Override
    public void onToggle(int which, boolean checked) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BaseConversationListActivity.deleteConversation(mActivity, mItems, mDataProvider, mIsShowHistoryMessage, checked);
        }
    }
}
