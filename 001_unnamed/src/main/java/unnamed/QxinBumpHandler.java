/*
 * Receives bump-service packets registered under code 1070. onPacketReceived uses cacheStore to
 * split each buffer into a BumpSvrPkgHead and a body, and handleBumpCmd dispatches on the header's
 * cmdcode. Only cmdcode 101 is handled; its parsed result completes the pending request for the
 * sequence id and is also posted as event 3201.
 */
package unnamed;

import QXIN.BumpSvrPkgHead;
import QXIN.IdInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class QxinBumpHandler  extends BaseHandler {

    public QxinBumpHandler(Context appContext) {
        super(appContext);
    }

    @Override
    protected int[] isEnabled() {
        return new int[]{1070};
    }

    @Override
    protected void onPacketReceived(int type, IdInfo to, int useType, int requestSeq, byte[] buf) {
        AtomicReference header = new AtomicReference();
        AtomicReference data = new AtomicReference();
        cacheStore.parseBumpPkg(buf, header, data);
        BumpSvrPkgHead bph = (BumpSvrPkgHead)header.get();
        byte[] bodyBuf = (byte[])data.get();
        handleBumpCmd(requestSeq, bph, bodyBuf);
    }

    private void handleBumpCmd(int reqSeqId, BumpSvrPkgHead header, byte[] bodyBuf) {
        // If either part is missing, handling stops after a log line, and nothing is posted or
        // completed.
        if ((null == header) || (null == bodyBuf)) {
            Logger.d("QXinProtocol", "[handleBumpSvrCmd] null == head || null == body");
            return;
        }
        Logger.d("QXinProtocol", "[handleBumpSvrCmd]", "cmdcode", header.cmdcode);
        switch (header.cmdcode) {
            case 101:
                AtomicInteger errInfo = new AtomicInteger();
                AtomicReference idInfos = new AtomicReference();
                AtomicReference flags = new AtomicReference();
                cacheStore.parseBumpReportLBSRet(bodyBuf, errInfo, idInfos, flags);
                // The error code, id list and flag list are bundled into one object that serves
                // both the pending request and the event. The event is posted with result 0
                // whatever errInfo holds.
                IndexedLists idxLs = new IndexedLists(errInfo.get(), (ArrayList) idInfos.get(), (ArrayList) flags.get());
                pendingRequests.setResult(reqSeqId, idxLs);
                pendingRequests.complete(reqSeqId, true);
                statsHolder.post("qxinevent_qxin", 3201, reqSeqId, 0, idxLs);
                break;
            default:
                Logger.error("QxinBumpHandler", new Object[]{"RCV but no handle"});
        }
    }
}
