/*
 * Builds a joined recipient id string for the account and, when that works, asks the engine to
 * update contacts for the request, records the request id on the callback and removes the joined
 * name through the engine.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;

public class FriendInfoBatchFetchTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final List recipients;
    final ServerInfo callback;
    final long requestId;

    public FriendInfoBatchFetchTask(CombineComposeMsgActivity activity, List recipients, ServerInfo callback, long requestId) {
        this.activity = activity;
        this.recipients = recipients;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        String strMid = null;
        try {
            strMid = MessageHelper.joinRecipientIds(this.recipients, CombineComposeMsgActivity.getAccountId(this.activity), 7200000, true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("fdatachange", "batchFetchAllFriendInfoInNetwork");
        // A null string, whether from an exception above or returned by joinRecipientIds, ends the
        // task before any engine call.
        if (strMid == null) {
            return;
        }
        Logger.d("fdatachange", "strMid" + strMid);
        MicroMsgEngine.getInstance().updateContact(this.callback, this.requestId);
        this.callback.setContentLength(this.requestId);
        MicroMsgEngine.getInstance().removeName(strMid);
    }
}
