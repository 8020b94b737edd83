package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

/**
 * This is the plain dialog variant. It always passes true as the last argument, and only the
 * positive button deletes.
 */
public class ConversationDeleteMessageDialogListener implements DialogInterface.OnClickListener {
    final BaseConversationListActivity mActivity;
    final ConversationItem2 mItems;
    final ConversationDataSource2 mDataProvider;
    final boolean mFlag;

    public ConversationDeleteMessageDialogListener(BaseConversationListActivity activity, ConversationItem2 items, ConversationDataSource2 dataProvider, boolean flag) {
        mActivity = activity;
        mItems = items;
        mDataProvider = dataProvider;
        mFlag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BaseConversationListActivity.deleteConversation(mActivity, mItems, mDataProvider, mFlag, true);
        }
    }
}
