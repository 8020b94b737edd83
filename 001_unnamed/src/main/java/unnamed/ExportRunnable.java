/*
 * A background task that exports one conversation through the activity's BackgroundStore, then
 * posts message 28 and then message 29 carrying a result string to the activity's UI handler. When
 * the store is null, nothing is exported and nothing is posted.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseConversationListActivity;

import java.util.concurrent.atomic.AtomicReference;

public class ExportRunnable implements Runnable {
    final BaseConversationListActivity mActivity;
    final ConversationListEntry mItems;
    final boolean mOverwrite;
    final boolean mRefresh;

    public ExportRunnable(BaseConversationListActivity activity, ConversationListEntry items, boolean overwrite, boolean refresh) {
        mActivity = activity;
        mItems = items;
        mOverwrite = overwrite;
        mRefresh = refresh;
    }

    @Override
    public void run() {
        boolean saveResult;
        String tips;
        BackgroundStore store = mActivity.getBackgroundStore();
        if (store != null) {
            AtomicReference<Exception> error = new AtomicReference<Exception>();
            saveResult = store.exportConversation(mItems.getThreadId(), mOverwrite, error);
            // The message DAO's cache is cleared only when refresh was asked for, and only after
            // the export has run.
            if (mRefresh) {
                SystemMsgDao.getInstance().clearMessages();
            }
            // dismiss the progress dialog, then show the result toast
            mActivity.mUiHandler.sendEmptyMessage(28);
            // arg1 carries the toast duration and obj carries the text; which string is chosen
            // depends only on the boolean saveResult.
            Message msg = mActivity.mUiHandler.obtainMessage(29);
            msg.arg1 = Toast.LENGTH_SHORT;
            if (saveResult) {
                tips = mActivity.getString(2131166279);
                msg.obj = tips;
                mActivity.mUiHandler.sendMessage(msg);
            } else {
                tips = mActivity.getString(2131166280);
                msg.obj = tips;
                mActivity.mUiHandler.sendMessage(msg);
            }
        }
    }
}
