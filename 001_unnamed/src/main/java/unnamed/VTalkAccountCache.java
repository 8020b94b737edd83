package unnamed;

/**
 * Finds the VTalk account of a number among the IM friends: only a friend whose record says it
 * supports VoIP can be called over VTalk.
 */
public class VTalkAccountCache {
    private static VTalkAccountCache instance;

    public static synchronized VTalkAccountCache getInstance() {
        if (instance == null) {
            instance = new VTalkAccountCache();
        }
        return instance;
    }

    public VTalkAccount findByNumber(String number) {
        DownloadTask friend = FriendEngine.getInstance().findFriend(number);
        return friend != null && friend.isSupportVoip() ? new VTalkAccount(friend) : null;
    }
}
