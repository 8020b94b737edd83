/*
 * Runnable that sets the owner's connected flag to true only while removeName(null) runs, then
 * sets it back to false.
 */
package unnamed;

class FriendInfoUpdateTask implements Runnable {
    final MicroMsgEngine owner;

    FriendInfoUpdateTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.d("getfriend", "asyncUpdateFriendInfo begin");
        owner.connected = true;
        owner.removeName((String) null);
        owner.connected = false;
    }
}
