/*
 * UI-thread step queued by AccountLogoutClickListener. It clears the stored login state, marks
 * friends read with a null list while the engine still reports a login, then finishes the
 * activity.
 */
package unnamed;

import java.util.List;

class AccountLogoutRunnable implements Runnable {
    final AccountLogoutClickListener owner;

    AccountLogoutRunnable(AccountLogoutClickListener granOwner) {
        this.owner = granOwner;
    }

    @Override
    public void run() {
        AccountInfo.getInstance().clearLoginState();
        if (MicroMsgEngine.getInstance().isLoggedIn()) {
            FriendEngine.getInstance().markFriendsRead((List) null);
        }
        owner.activity.finish();
    }
}
