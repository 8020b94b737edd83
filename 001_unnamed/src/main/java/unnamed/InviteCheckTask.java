/*
 * Decides whether a conversation with exactly one recipient should prompt an invite, and posts the
 * prompt to the UI handler. The normalized number must be 11 characters, start with 1 and not
 * equal the excluded number, and the activity must have a thread id. When the engine is connected,
 * a non-friend number is prompted through InviteFetchRunnable if its last invite is unset or old
 * enough, the thread has at least 10 sent messages and the friend list was fetched. When it is not
 * connected, a single myself time and the same threshold gate InviteShowRunnable.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;

public class InviteCheckTask extends BaseItem {

    @Override
    public void run() {
        List receivers = activity.getRecipientList();
        if (receivers != null && receivers.size() == 1) {
            String receiver = (String) receivers.get(0);
            InviteHistory history = new InviteHistory();
            MessageStorageFacade storage = new MessageStorageFacade(0);
            // Normalizing comes first so the checks below see one form; a null result skips every
            // branch.
            String num = PhoneFormatter.normalize(receiver);
            // This if has no braces, and its sole statement is the whole connected/else pair that
            // follows.
            if (activity.threadId != null && num != null && num.length() == 11 &&
                    num.startsWith("1") && !num.equals("13800138000"))
                if (MicroMsgEngine.getInstance().isConnected()) {
                    if (!FriendEngine.getInstance().isFriend(num)) {
                        // A stored time of 0 is treated as never invited, which allows a prompt.
                        long lastInviteTime = history.getInvitedTime(num);
                        // 1296000000 ms = 15 days between invites
                        if (lastInviteTime == 0L ||
                                System.currentTimeMillis() - lastInviteTime > 1296000000L) {
                            int sentMessagesCount = storage
                                    .getSentCountByThread(activity.threadId.getValue());
                            boolean fetchedFriendsList = ConfigManager.getInstance()
                                    .getSettings()
                                    .getBoolean("HAD_FETCH_FRIEND_LIST");
                            // markInvited runs before posting, so a later run within the interval
                            // will not prompt this number again.
                            if (sentMessagesCount >= 10 && fetchedFriendsList) {
                                history.markInvited(num);
                                activity.uiHandler.post(new InviteFetchRunnable(this, num,
                                        sentMessagesCount));
                            }
                        }
                    }
                } else {
                    // Here the interval is tracked by one myself time, not per number, and the
                    // friend checks are skipped.
                    long myself = history.getMyselfTime();
                    if (myself == 0L || System.currentTimeMillis() - myself > 1296000000L) {
                        int sentMessagesCount = storage.getSentCountByThread(activity.threadId
                                .getValue());
                        if (sentMessagesCount >= 10) {
                            history.markMyself();
                            // Unlike the connected branch, this branch sets the invite loading
                            // flag before posting the runnable.
                            CombineComposeMsgActivity.setInviteLoading(activity, true);
                            activity.uiHandler.post(new InviteShowRunnable(this, num,
                                    sentMessagesCount));
                        }
                    }
                }
        }
    }

    @Override
    public String getTitle() {
        // Fixed title reported by this BaseItem.
        return "checkInviteUseQXin";
    }

    final CombineComposeMsgActivity activity;

    public InviteCheckTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
