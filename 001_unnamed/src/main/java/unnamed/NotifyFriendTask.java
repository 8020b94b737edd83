/*
 * Runnable that, when run, hands the stored QxinManager and list to the FriendEngine singleton's
 * addFriendsFromQxin.
 */
package unnamed;

import java.util.ArrayList;

class NotifyFriendTask implements Runnable {
    final MicroMsgEngine owner;

    final QxinManager info;
    final ArrayList list;

    NotifyFriendTask(MicroMsgEngine owner, QxinManager info, ArrayList list) {
        super();
        this.owner = owner;
        this.info = info;
        this.list = list;
    }

    @Override
    public void run() {
        FriendEngine.getInstance().addFriendsFromQxin(info, list);
    }
}
