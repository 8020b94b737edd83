package unnamed;

import com.tencent.mvqqmgr.MVQQMgr;

/**
 * The link between a VTalk call and the native VoIP engine (MVQQMgr). The engine's library is not
 * available, so connect() stops where the engine would be created and reports that.
 */
public class VTalkService {
    private static VTalkService instance;
    private MVQQMgr engine;

    public static synchronized VTalkService getInstance() {
        if (instance == null) {
            instance = new VTalkService();
        }
        return instance;
    }

    /**
     * Starts the engine for a call with the given peer; false when the engine can't run.
     */
    public boolean connect(String number, long accountId, boolean incoming) {
        try {
            if (this.engine == null) {
                this.engine = new MVQQMgr(1);
            }
            return this.engine.Start() == 0;
        } catch (UnsatisfiedLinkError e) {
            Logger.debug("VTalkService", "voip engine not available", number, accountId, incoming);
            return false;
        }
    }

    /**
     * The account of an IM user (by number), whether or not it supports VoIP.
     */
    public VTalkAccount getAccount(String number) {
        DownloadTask friend = number == null ? null : FriendEngine.getInstance().findFriend(number);
        return friend != null ? new VTalkAccount(friend) : null;
    }
}
