/*
 * Handles the older command-coded protocol. dispatchOld passes a raw body and its cmdcode to a
 * switch, which decodes the body through the session parser or by reading a KQQ structure
 * directly. Each branch then either posts an event to statsHolder or fills and completes a
 * pendingRequests entry keyed by the sequence id. The send methods go the other way: they pack a
 * request with the session and pass it to sendPacket with a fixed transaction id. syncQueryUserAbi
 * links both sides by blocking until its pending entry is settled, and case 81 stores the
 * DataAndList that it reads back.
 */
package unnamed;

import KQQ.FriNature;
import KQQ.ReqReported;
import KQQ.RespBumpForOtherConfirmV2;
import KQQ.RespBumpForOtherMIDV2;
import KQQ.RespDelFriend;
import KQQ.SimpleUserInfo;

import QXIN.IdInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class OldQxinHandler extends BaseHandler {

    public OldQxinHandler(Context context) {
        super(context);
    }

    @Override
    protected int[] isEnabled() {
        // Registers only under code 0. Bodies for this handler arrive through dispatchOld, because
        // onPacketReceived does nothing.
        return new int[]{0};
    }

    @Override
    protected void onPacketReceived(int type, IdInfo to, int trans_id, int seq_id, byte[] buf) {

    }

    public void dispatchOld(int seq_id, long timeStamp, int cmdcode, byte[] buf){
        handleOldBody(seq_id, timeStamp, cmdcode, buf);
    }

    /**
     * The parsers write their outputs into the Atomic holders passed in, which act only as
     * out-parameters here. The opening log reads buf.length, so buf must not be null.
     */
    private void handleOldBody(int seq_id, long timeStamp, int cmdcode, byte[] buf) {
        Logger.e("OldQxinCommonHandler", "handleQxinOldProtocolBody()"
                , "seqNo", Integer.valueOf(seq_id),"uid", Long.valueOf(timeStamp), "cmdCode", Integer.valueOf(cmdcode), "body", Integer.valueOf(buf.length));
        switch (cmdcode) {
            case 18:
                AtomicInteger status = new AtomicInteger();
                AtomicReference remark = new AtomicReference();
                AtomicReference pic = new AtomicReference();
                // Unlike cases 20 and 22, this branch ignores the parser's return value and always
                // posts result 0.
                this.session.parseReqVerifyCode(buf, status, pic, remark);
                Payload p = new Payload();
                p.errorMsg = ((String) remark.get());
                p.payload = ((byte []) pic.get());
                // Event 2 carries the verification picture and remark, which is the same event
                // case 22 posts after a refresh.
                statsHolder.post("qxinevent_qxin", 2, seq_id, 0, p);
                break;
            case 20:
                AtomicInteger src = new AtomicInteger();
                remark = new AtomicReference();
                pic = new AtomicReference();
                boolean ok = this.session.parseCheckVerifyCode(buf, src, pic, remark);
                Payload chkRes = new Payload();
                // success is true only when the parsed status is 0. This is separate from ok,
                // which decides whether the posted result is 0 or -101.
                chkRes.success = (src.get() == 0);
                chkRes.errorMsg = ((String) remark.get());
                chkRes.payload = ((byte[]) pic.get());

                statsHolder.post("qxinevent_qxin", 3, seq_id, ok ? 0 : -101, chkRes);
                break;
            case 22:
                status = new AtomicInteger();
                remark = new AtomicReference();
                pic = new AtomicReference();
                ok = this.session.parseRefreshVerifyCode(buf, status, pic, remark);

                Payload payLoad = new Payload();
                payLoad.errorMsg = ((String) remark.get());
                payLoad.payload = ((byte[]) pic.get());

                statsHolder.post("qxinevent_qxin", 2, seq_id, ok ? 0 : -101, payLoad);
                break;
            case 25:
                status = new AtomicInteger();
                AtomicReference resultData = new AtomicReference();
                this.session.parseReport(buf, status, resultData);
                NamedValue nv = new NamedValue();
                nv.code = status.get();
                nv.text = ((String) resultData.get());
                // Report replies go to the inner channel with sequence 0 instead of this seq_id,
                // and the result is always 0.
                statsHolder.post("qxinevent_inner", 4, 0, 0, nv);
                break;
            case 33:
                AtomicReference token = new AtomicReference();
                AtomicReference terminalId = new AtomicReference();
                AtomicReference terminalType = new AtomicReference();
                ok = this.session.parseConfirm(buf, token, terminalId, terminalType);
                TokenInfo ti = null;
                // The token is built only after a successful parse, so a failure posts null with
                // -101. terminalType is unboxed from a Byte, so a successful parse must have
                // stored one.
                if (ok) {
                    ti = new TokenInfo((String) terminalId.get(),
                            (String) token.get(),
                            ((Byte) terminalType.get()).byteValue());
                }
                statsHolder.post("qxinevent_qxin", 52, seq_id, ok ? 0 : -101, ti);
                break;
            case 35:
                AtomicReference data = new AtomicReference();
                ok = this.session.parseStringResult(buf, data);
                // The request-style replies (35, 37, 69 and 81) store a result only when parsing
                // succeeded, but they always complete the entry keyed by seq_id with the parse
                // status.
                if (ok) {
                    StringHolder sh = new StringHolder((String) data.get());
                    pendingRequests.setResult(seq_id, sh);
                }
                pendingRequests.complete(seq_id, ok);
                break;
            case 37:
                AtomicReference remarks = new AtomicReference();
                AtomicBoolean abi = new AtomicBoolean();
                AtomicReference buffer = new AtomicReference();
                ok = this.session.parsePairResult(buf, remarks, abi, buffer);
                if (ok) {
                    PairInfo pi = new PairInfo((String) remarks.get(),
                            (String) buffer.get(), abi.get());
                    pendingRequests.setResult(seq_id, pi);
                }
                pendingRequests.complete(seq_id, ok);
                break;
            case 63:
                ok = this.session.parseSetAbi(buf);
                statsHolder.post("qxinevent_qxin", 55, seq_id, ok ? 0 : -101, null);
                break;
            case 65:
                Logger.d("OldQxinCommonHandler", "RCV RespGetFriend");
                AtomicReference friendList = new AtomicReference();
                AtomicInteger total = new AtomicInteger();
                AtomicInteger page = new AtomicInteger();
                ok = this.session.parseGetFriend(buf, friendList, total, page);
                int isGetMore = -1;
                // Pages are checked as total > page + 1. With total 3, a reply for page 0 requests
                // page 1, while a reply for page 2 requests nothing. lr.result holds sendPacket's
                // return for that follow-up, or -1 when nothing was sent.
                if (total.get() > page.get() + 1) {
                    // The follow-up request goes out with request id 0, not with this reply's
                    // seq_id.
                    isGetMore = sendGetFriend(0, page.get() + 1);
                }
                Logger.d("getfriend", "RespGetFriend  SeqNo " + seq_id + " next=" + isGetMore);
                ListResult lr = new ListResult();
                lr.result = isGetMore;
                // The parsed list is passed through filterNatures with false. The list is posted
                // even after a failed parse, in which case the result is -101.
                lr.items = QXinProtocol
                        .filterNatures(
                                (ArrayList) friendList
                                        .get(), false);

                statsHolder.post("qxinevent_qxin", 53, seq_id, ok ? 0 : -101, lr);
                break;
            case 67:
                Logger.d("OldQxinCommonHandler", "_CMD_RespDelFriend: " + seq_id);
                RespDelFriend resHead = new RespDelFriend();
                // This body is decoded directly rather than through the session. Only the header
                // reply code decides the result: zero gives 0, and any other value gives -101.
                resHead.readFrom(PacketCodec.createInputStream(buf));
                int retCode = resHead.stHeader.iReplyCode == 0 ? 0 : -101;
                statsHolder.post("qxinevent_qxin", 56, seq_id, retCode, null);
                break;
            case 69:
                ok = this.session.parseSimpleResult(buf);
                pendingRequests.complete(seq_id, ok);
                break;
            case 81:
                AtomicReference userInfo = new AtomicReference();
                AtomicReference tempBuffer = new AtomicReference();
                ok = this.session.parseQueryUserAbi(buf, userInfo, tempBuffer);
                if (ok) {
                    DataAndList dl = new DataAndList(
                            (byte[]) userInfo.get(),
                            (ArrayList) tempBuffer.get());
                    pendingRequests.setResult(seq_id, dl);
                }
                pendingRequests.complete(seq_id, ok);
                break;
            case 84:
                RespBumpForOtherMIDV2 midResp = new RespBumpForOtherMIDV2();
                midResp.readFrom(PacketCodec.createInputStream(buf));
                // The reply's confirm code becomes the entry's uin, and the embedded user info is
                // converted by the session. The result is always 0.
                SimpleUserInfo uinfo = this.session.convertUserInfo(midResp.getSimpleUserInfo());
                UserEntry u = new UserEntry();
                u.uin = midResp.getConfirmCode();
                u.userInfo = (uinfo);
                statsHolder.post("qxinevent_qxin", 57, seq_id, 0, u);
                break;
            case 86:
                RespBumpForOtherConfirmV2 confirmResp = new RespBumpForOtherConfirmV2();
                confirmResp.readFrom(PacketCodec.createInputStream(buf));
                // The decoded response object itself is the event payload, and the result is
                // always 0.
                statsHolder.post("qxinevent_qxin", 58, seq_id, 0, confirmResp);
                break;
            default:
                // Unknown command codes are only logged: nothing is posted and no pending entry is
                // completed.
                Logger.error("OldQxinCommonHandler", new Object[]{"MicroMsgNetwork2: recv unsupported package, cmdCode: " + cmdcode});
        }
    }

    /**
     * Requests one page of the friend list and returns sendPacket's result. The cmdcode 65 branch
     * also calls this to fetch the following pages.
     */
    public int sendGetFriend(int reqID, int page) {
        Logger.d("OldQxinCommonHandler", "MicroMsgNetwork2: sendReqGetFriendPacket");
        int seqNo = reqID;
        boolean flush = true;
        int transId = 64;
        byte[] body = this.session.packGetFriend(page);
        byte servId = 2;
        return sendPacket(1, flush, seqNo, false, transId, body, servId);
    }

    public int addFriends(int reqID, ArrayList qxinIds) {
        // A null or empty id list returns -100 without sending anything. Otherwise the ids are
        // turned into FriNature entries by ProtoBytes and sent in one packet.
        if ((qxinIds == null) || (qxinIds.size() == 0)) {
            return -100;
        }
        ArrayList rfns = ProtoBytes.toFriNatures(qxinIds, false);
        return sendAddFriendPacket(reqID, rfns);
    }

    private int sendAddFriendPacket(int reqID, ArrayList natures) {
        Logger.d("OldQxinCommonHandler", "MicroMsgNetwork2: sendReqAddFriendPacket");
        int seqNo = reqID;
        boolean flush = true;
        int transId = 62;
        byte[] body = this.session.packAddFriend(natures);
        byte servId = 2;
        return sendPacket(0, flush, seqNo, false, transId, body, servId);
    }

    /**
     * Deletion has two steps. The contacts are first removed through PhoneSyncClient, and the
     * delete-friend packet is sent only when that call returns 0 and its summary is neither -2 nor
     * -1. Every other path returns -101, and an empty list returns -100.
     */
    public int deleteFriends(int reqID, ArrayList qxinIds) {
        if ((qxinIds == null) || (qxinIds.size() == 0))
            return -100;
        int rc = -101;
        AtomicInteger sumResult = new AtomicInteger();
        PhoneSyncClient phoneSyncClient = new PhoneSyncClient(
                ConnectionManager.getInstance().getAccountState());
        SessionSettings sessionStore = new TpfConfig(this.appContext);

        ArrayList uins = new ArrayList(qxinIds.size());
        ArrayList natures = new ArrayList(qxinIds.size());
        // Each id gives a uin for the contact sync and a FriNature, carrying Nature 1 and the id's
        // uuid, for the packet. Both lists keep the input order.
        for (QxinId qid : (ArrayList<QxinId>) qxinIds) {
            uins.add(Long.valueOf(qid.getIdAsLong()));
            FriNature fn = new FriNature();
            fn.Mid = qid.getIdAsLong();
            fn.Nature = 1;
            fn.uuid = qid.getUuid();

            natures.add(fn);
        }
        int ret = phoneSyncClient.syncDeleteContacts(this.appContext,
                sessionStore.getNickname(), uins, sumResult);
        Logger.d("DELFRIEND", "syncSendMobileContDeleteReq", Integer.valueOf(ret), Integer.valueOf(sumResult.get()));
        if (ret == 0) {
            switch (sumResult.get()) {
                case -2:
                    break;
                case -1:
                    ((ContactRecordHolder) getHandler(1)).syncSessionKey();
                    break;
                default:
                    rc = sendDelFriendPacket(reqID, natures);
                    Logger.d("DELFRIEND", "removeBuddy", Integer.valueOf(rc));
                    break;
            }
        }
        return rc;
    }

    private int sendDelFriendPacket(int reqID, ArrayList natures) {
        Logger.d("OldQxinCommonHandler", "MicroMsgNetwork2: sendReqDelFriendPacket");
        int seqNo = reqID;
        boolean flush = true;
        int transId = 66;
        byte[] del = this.session.packDelFriend(natures);
        byte servId = 2;
        return sendPacket(0, flush, seqNo, false, transId, del, servId);
    }

    public int sendCheckVerifyCode(int seqID, String code) {
        Logger.d("OldQxinCommonHandler", "sendCheckVerifyCodePacket");
        // A null code returns -100 before anything is packed.
        if (code == null)
            return -100;
        int seqNo = seqID;
        boolean flush = true;
        int transId = 19;
        byte[] reqCode = this.session.packCheckVerifyCode(code);
        byte servId = 2;
        return sendPacket(1, flush, seqNo, false, transId, reqCode, servId);
    }

    public int sendRefreshVerifyCode(int seqID) {
        Logger.d("OldQxinCommonHandler", "sendRefreshVerifyCodePacket");
        int seqNo = seqID;
        boolean retry = false;
        int transId = 21;
        // The refresh request is always packed with the fixed byte 1.
        byte[] body = this.session.packRefreshVerifyCode((byte) 1);
        byte servId = 2;
        return sendPacket(1, retry, seqNo, false, transId, body, servId);
    }

    public int sendReport(int seqID, ReqReported reqData) {
        Logger.d("OldQxinCommonHandler", "sendReportPacket");
        if (null == reqData)
            return -100;
        int seqNo = seqID;
        boolean retry = false;
        int transId = 26;
        byte[] body = this.session.packReport(reqData);
        // Unlike the other senders in this class, reports go to service id 1 rather than 2. A null
        // request returns -100.
        byte servId = 1;
        return sendPacket(0, retry, seqNo, false, transId, body, servId);
    }

    /**
     * Blocks the caller. It returns true only when the entry's cancelled and done flags are both
     * set after the wait. In that case entry.result is read as a DataAndList, and its data and
     * list are copied into resultData and resultBuffer. Otherwise it returns false.
     */
    public boolean syncQueryUserAbi(ArrayList gids, byte[] buffer,
                                    AtomicReference resultData, AtomicReference resultBuffer) {
        boolean rc = false;
        Logger.d("OldQxinCommonHandler", "syncSendQueryUserAbiBufferPacket");
        byte[] data = this.session.packQueryUserAbi(gids, buffer);
        RequestEntry entry = new RequestEntry();
        // The monitor on entry is held from before the send until after the wait, as wait()
        // requires. wait() releases the monitor, so another thread can take it in order to notify.
        synchronized (entry) {
            int cookie = sendPacket(1, true, 0, false, 80, data,
                    (byte) 2);
            // A negative cookie means the send failed, and false is returned before any entry is
            // registered.
            if (cookie < 0) {
                return rc;
            }
            // wait up to 60 s for the response
            try {
                Logger.d("OldQxinCommonHandler", "syncSendQueryUserAbiBufferPacket wait start...");
                // The entry is keyed by the cookie that sendPacket returned, not by the sequence 0
                // passed to it, and the id is set before the entry is added.
                entry.id = cookie;
                pendingRequests.add(entry);
                entry.wait(60000L);
            } catch (InterruptedException ex) {
                Logger.error("OldQxinCommonHandler", new Object[]{ex});
            }
            // The entry is removed whether the wait ended by notification, timeout or interrupt,
            // so it does not stay in pendingRequests.
            pendingRequests.remove(cookie);
            Logger.d("OldQxinCommonHandler", "syncSendQueryUserAbiBufferPacket wait end...");

            if ((!entry.cancelled) || (!entry.done))
                return rc;
            DataAndList dataList = (DataAndList) entry.result;
            resultData.set(dataList.data);
            resultBuffer.set(dataList.list);
            rc = true;
        }
        return rc;
    }
}
