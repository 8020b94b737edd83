/*
 * Base for command handlers. On construction each handler takes the shared session registry,
 * protocol codec, request table, event center and time listener from the ConnectionManager
 * singleton, so every subclass works on the same state. Subclasses declare their command numbers
 * and parse incoming packets. Outgoing packets go through the manager, either without a callback
 * or with a callback and a condition that receive the reply.
 */
package unnamed;

import QXIN.IdInfo;

import android.content.Context;

public abstract class BaseHandler extends HandlerRegistry {
    protected Context appContext;
    protected PlotTimeListener dataProvider;
    protected QXinProtocol cacheStore;
    protected RequestTable pendingRequests;
    private ConnectionManager manager;
    protected EventCenter statsHolder;
    protected ProtoBytes session;
    protected SessionRegistry userInfoProvider;

    public BaseHandler(Context context) {
        super();
        // The assertion is only checked when assertions are enabled; with them off, a null context
        // is stored as is.
        assert context != null : "null == context";
        this.manager = ConnectionManager.getInstance();
        this.userInfoProvider = this.manager.getSessionRegistry();
        this.session = this.manager.getProtoBytes();
        this.cacheStore = this.manager.getQXinProtocol();
        this.pendingRequests = this.manager.getRequestTable();
        this.statsHolder = this.manager.getEventCenter();
        this.dataProvider = this.manager.asTimeListener();
        this.appContext = context;
    }

    protected int sendPacket(int seq, boolean needResponse, int timeout, boolean urgent, int cmd, byte[] body, byte bodyType) {
        // Always passes true as the first manager argument and forwards the other values
        // unchanged.
        return this.manager.sendPacket(true, seq, needResponse, timeout, urgent, cmd, body, bodyType);
    }

    protected int sendPacketWithCallback(int seq, boolean needResponse, int timeout, int cmd, byte[] body, byte bodyType, PacketResultCallback callback, IntCondition condition, Object... results) {
        // The trailing results are handed to the callback as its extra arguments, so a caller
        // passes the holders it wants filled.
        return this.manager.syncSendPacket(seq, needResponse, timeout, cmd, body, bodyType, callback, condition, results);
    }

    protected abstract void onPacketReceived(int cmd, IdInfo idInfo, int status, int seq, byte[] body);

    // 本处理器负责的命令号
    protected abstract int[] isEnabled();
}
