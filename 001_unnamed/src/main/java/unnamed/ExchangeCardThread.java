/*
 * Performs the card exchange on its own thread. It resolves the target id from the card and
 * registers the user's own id info under that id. On success it records the rank and an event. It
 * then posts the outcome as a toast and a progress-dismissing runnable to the sender's handler.
 */
package unnamed;

import QXIN.UserInfo;

import java.util.concurrent.atomic.AtomicReference;

public class ExchangeCardThread extends Thread {
    final ExchangeCardSender sender;
    final DownloadTask card;

    public ExchangeCardThread(ExchangeCardSender sender, String threadName, DownloadTask card) {
        super(threadName);
        this.sender = sender;
        this.card = card;
    }

    @Override
    public void run() {
        // The id comes from getTotalSize when that is positive, otherwise from the card's URL text
        // after the hex and decrypt steps; with neither, 0 is sent.
        long longId = 0L;
        try {
            if (this.card.getTotalSize() > 0L) {
                longId = this.card.getTotalSize();
            } else if (!StringUtils.isBlank(this.card.getUrl())) {
                String hexEncoded = this.card.getUrl();
                byte[] encodedBytes = TextHelper.hexStringToBytes(hexEncoded);

                String decoded = TextHelper.decryptToString(encodedBytes);
                longId = ConvertUtil.parseLong(decoded);
            }
        } catch (NumberFormatException e) {
            // A URL that does not parse as a number ends the thread early with a failure toast and
            // no registration.
            sender.showToast(2131166421);
            sender.handler.post(new ExchangeFailRunnable(this));
            return;
        }

        FriendEngine engine = FriendEngine.getInstance();
        AccountInfo account = AccountInfo.getInstance();
        long qxinId = account.getQxinId();
        long friendId = engine.getFriendId(qxinId);

        AtomicReference<Long> reportedId = new AtomicReference<Long>();

        UserInfoStore store = new UserInfoStore();
        UserInfo userInfo = store.toUserInfo(friendId, UserInfoFactory.createMyIdInfo());

        MicroMsgEngine engineA = MicroMsgEngine.getInstance();
        ExchangeResult result = engineA.registerUser(userInfo, longId, 1, reportedId);

        if (result == ExchangeResult.SUCCEED) {
            engine.updateFriendRank(longId, 1, System.currentTimeMillis());

            MicroMsgEngine msgEngine = MicroMsgEngine.getInstance();

            String number = PhoneFormatter.formatLong(longId);
            // Expects registerUser to have filled reportedId whenever it returns SUCCEED.
            long reported = reportedId.get().longValue();

            msgEngine.recordEvent(number, 0, reported);

            sender.showToast(2131166420);
        } else if (result == ExchangeResult.NOT_SUPPORT) {
            sender.showToast(2131166419);
        } else {
            // Results other than SUCCEED and NOT_SUPPORT, such as FAIL or NO_NETWORK, share this
            // one failure toast.
            sender.showToast(2131166421);
        }

        sender.handler.post(new ExchangeDoneRunnable(this));
    }
}
