/*
 * Drives sharing the user's exchange card with the contact in a DownloadTask. sendExchangeCard
 * refuses a task created on the current day. Otherwise it either asks for a display name first,
 * when the own friend record is missing or has a blank tag, or sends at once. The name dialog's
 * callback stores the name, uploads it and then sends. Sending checks the network, shows a
 * progress dialog and hands the work to ExchangeCardThread, which reports back through showToast
 * and through runnables posted on handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCardSender {
    private final Context context;
    Handler handler;

    public ExchangeCardSender(Context context) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one, such as the main thread.
        this(context, new Handler());
    }

    public ExchangeCardSender(Context context, Handler handler) {
        this.context = context;
        if (handler == null) {
            handler = new Handler();
        }
        this.handler = handler;
    }

    /**
     * Entry point: start exchange card sharing.
     */
    public void sendExchangeCard(DownloadTask downloadTask) {
        long now = System.currentTimeMillis();

        // Compares now with the task's creation time; a card created today only produces a toast.
        if (DateUtil.isSameDay(now, downloadTask.getCreateTime())) {
            ToastUtils.showToastResWithDuration(2131166418, Toast.LENGTH_SHORT);
            return;
        }

        if (isSendAllowed()) {
            confirmExchangeCard(downloadTask);
        } else {
            sendExchangeCardNow(downloadTask);
        }
    }

    /**
     * True when the own record is missing or has no tag yet.
     */
    public static boolean isSendAllowed() {
        FriendEngine engine = FriendEngine.getInstance();
        AccountInfo account = AccountInfo.getInstance();
        long qxinId = account.getQxinId();
        DownloadTask myself = engine.getFriend(qxinId);

        // A true result routes sendExchangeCard to the name dialog instead of sending directly.
        return myself == null || StringUtils.isBlank(myself.getTag());
    }

    /**
     * Sends the exchange card on a background thread after checking the network.
     */
    void sendExchangeCardNow(DownloadTask downloadTask) {
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
            return;
        }

        // The progress dialog stays up until ShowToastRunnable, ExchangeDoneRunnable or
        // ExchangeFailRunnable hides it on the handler's thread.
        DialogUtil.showProgressDialog(this.context, 2131167300, 2131166422);

        MicroMsgEngine engine = MicroMsgEngine.getInstance();
        if (!engine.isRunning()) {
            ToastUtils.showToastResWithDuration(2131166736, Toast.LENGTH_SHORT);

            engine.isFinished();
        }

        ExchangeCardThread thread = new ExchangeCardThread(this, "sendExchangeCard", downloadTask);
        thread.start();
    }

    /**
     * Asks the user for input before sending.
     */
    private void confirmExchangeCard(DownloadTask downloadTask) {
        TextCallback callback = new ExchangeConfirmCallback(this, downloadTask);
        DialogUtil.showInputDialog(this.context,
                2131166423, 2131166775, null,
                2131166247, 2131166259,
                false, callback);
    }

    /**
     * Stores the given name for the own record.
     */
    public static void sendCardMessage(String displayName) {
        FriendEngine engine = FriendEngine.getInstance();
        AccountInfo account = AccountInfo.getInstance();
        long qxinId = account.getQxinId();
        DownloadTask myself = engine.getFriend(qxinId);

        if (myself != null) {
            // ownerId comes from the own record's getCurrentSize; infoType 0 is the same type that
            // SendExchangeThread converts for upload. With no own record, nothing is stored.
            UserInfoRecord userRecord = new UserInfoRecord();
            userRecord.ownerId = myself.getCurrentSize();
            userRecord.infoType = 0;
            userRecord.textValue = displayName;

            ArrayList<Object> userList = new ArrayList<Object>(1);
            userList.add(userRecord);

            UserInfoStore store = new UserInfoStore();
            store.updateAll(userRecord.ownerId, userList);

            FriendEngine engine2 = FriendEngine.getInstance();
            AccountInfo account2 = AccountInfo.getInstance();
            long qxinId2 = account2.getQxinId();

            // Also updates the display name that FriendEngine holds for the account's id.
            engine2.setDisplayName(qxinId2, displayName);
        }
    }

    /**
     * Sends the name on a background thread.
     */
    public static void sendInBackground(String displayName) {
        SendExchangeThread thread = new SendExchangeThread(displayName);
        thread.start();
    }

    /**
     * Hides the progress dialog.
     */
    public void hideProgress() {
        DialogUtil.dismissDialog();
    }

    /**
     * Whether the progress dialog is showing.
     */
    public boolean isProgressShowing() {
        return DialogUtil.isDialogShowing();
    }

    /**
     * Shows a toast through the handler.
     */
    void showToast(int messageId) {
        ShowToastRunnable runnable = new ShowToastRunnable(this, messageId);
        // Posting lets ExchangeCardThread, which runs off the handler's thread, trigger toasts and
        // dialog changes on that thread.
        handler.post(runnable);
    }
}
