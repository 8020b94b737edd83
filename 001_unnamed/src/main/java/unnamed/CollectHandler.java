package unnamed;

import QXIN.CollectSvrHead;
import QXIN.IdInfo;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Receives the collect server's answers (command 1065, a CollectSvrPkg): the body goes, by its
 * sequence number, to the request waiting for it.
 */
public class CollectHandler extends BaseHandler {
    public CollectHandler(Context context) {
        super(context);
    }

    @Override
    protected int[] isEnabled() {
        return new int[]{1065};
    }

    @Override
    protected void onPacketReceived(int cmd, IdInfo idInfo, int status, int seq, byte[] body) {
        AtomicReference header = new AtomicReference();
        AtomicReference data = new AtomicReference();
        this.cacheStore.parseCollectPkg(body, header, data);
        CollectSvrHead head = (CollectSvrHead) header.get();
        if (head == null || data.get() == null) {
            Logger.d("QXinProtocol", "[handleCollectSvrCmd] null == head || null == body");
            return;
        }
        Logger.d("QXinProtocol", "[handleCollectSvrCmd]", "cmdcode", head.cmdcode);
        this.pendingRequests.setResult(seq, data.get());
        this.pendingRequests.complete(seq, true);
    }
}
