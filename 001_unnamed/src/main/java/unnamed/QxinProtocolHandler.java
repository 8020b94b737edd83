/*
 * Decodes server replies for a fixed set of command codes into events posted through statsHolder
 * under "qxinevent_qxin", and builds and sends the matching request packets. Outgoing methods
 * check their arguments, encode payloads through cacheStore and send them with sendPacket. Some
 * also register a Session with userInfoProvider, and the friend and recommendation replies are
 * gathered per seq in userInfoProvider until appendChunk returns true. The set-pinfo reply goes to
 * a waiting synchronous request when pendingRequests accepts it, otherwise to the event bus.
 */
package unnamed;

import QXIN.IdInfo;
import QXIN.RichFlags;
import QXIN.SCCheckUserActivedRet;
import QXIN.SCGetFriWithCookieRet;
import QXIN.SCGetPInfoBatchRet;
import QXIN.SCGetPInfoRoundRet;
import QXIN.SCGetPSigBatchRet;
import QXIN.SCGetPSigRoundRet;
import QXIN.SCGetRecommendRet;
import QXIN.SCGetSmartStatusRet;
import QXIN.SCSetPInfoRet;
import QXIN.SCSetPSigRet;
import QXIN.SmartStatus;
import QXIN.UserInfo;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class QxinProtocolHandler extends BaseHandler {
    public QxinProtocolHandler(Context poCtx) {
        super(poCtx);
    }

    @Override
    protected int[] isEnabled() {
        // Command codes this handler accepts; onPacketReceived switches on the same values, and
        // any code without a case there, such as 5, only logs a warning.
        return new int[] {5, 1014, 1021, 1023, 1024, 1025, 1031, 1030, 1032, 1043, 1026, 1053, 1013};
    }

    @Override
    protected void onPacketReceived(int cmd, IdInfo idInfo, int status, int seq, byte[] data)
    {
        switch (cmd)
        {
                case 1014:
                {
                    AtomicReference<ArrayList<UserInfo>> userInfoRef = new AtomicReference();
                    // parseUserInfoRet fills userInfoRef; nothing is posted when parsing fails or
                    // leaves the list null.
                    if (cacheStore.parseUserInfoRet(data, userInfoRef))
                    {
                        ArrayList<UserInfo> userInfos = (ArrayList)userInfoRef.get();
                        if (userInfos != null)
                        {
                            ArrayList<UserRecord> records = new ArrayList(userInfos.size());
                            for (UserInfo it : userInfos) {
                                UserRecord rec = new UserRecord();
                                rec.id = QxinId.fromIdInfo(it.id);
                                rec.timeStamp = it.timeStamp;
                                // The infos map is assigned by reference, so the record and the
                                // decoded UserInfo share one map.
                                rec.infos = it.infos;
                                records.add(rec);
                            }
                            // Event 51 carries the record count as its fourth argument, for
                            // example 3 when three users came back.
                            statsHolder.post("qxinevent_qxin", 51, seq, records.size(), records);
                        }
                    }
                    return;
                }
                case 1021:
                {
                    AtomicInteger retCode = new AtomicInteger();
                    AtomicInteger timestamp = new AtomicInteger();
                    AtomicInteger faceStamp = new AtomicInteger();
                    AtomicReference ref = new AtomicReference();
                    boolean checked = cacheStore.parseSetUserInfoRet(data, retCode, timestamp, faceStamp, ref);
                    // Event 54 carries 0 when parseSetUserInfoRet succeeded and -101 when it
                    // failed, plus the same outcome as a Boolean.
                    statsHolder.post("qxinevent_qxin", 54, seq, checked ? 0 : -101, Boolean.valueOf(checked));
                    return;
                }
                case 1053:
                {
                    boolean bool = false;
                    SCGetFriWithCookieRet friendsRet = new SCGetFriWithCookieRet();
                    friendsRet.readFrom(PacketCodec.createInputStream(data));
                    short packnum = friendsRet.totalpacknum;

                    // A total of zero or less is treated as a single packet so appendChunk always
                    // gets a positive count.
                    if (packnum <= 0) {
                        packnum = 1;
                    }
                    // The wire packseq is shifted by one before it is handed to appendChunk, so
                    // packseq 0 of a 3-packet reply becomes chunk 1 of 3; the event is posted only
                    // once appendChunk returns true, with the list taken from getChunks for this
                    // seq.
                    if (userInfoProvider.appendChunk(seq, packnum, ((int)friendsRet.packseq) + 1, friendsRet.users))
                    {
                        ArrayList chunks = userInfoProvider.getChunks(seq);
                        SyncInfo info = new SyncInfo();
                        // hasMore is set when retcode is 0, and finished only when istotal equals
                        // 1.
                        info.hasMore = 0 == friendsRet.retcode;
                        info.cookie = friendsRet.cookie;
                        info.added = chunks;
                        info.removed = null;
                        bool = ((long)1 == friendsRet.istotal);
                        info.finished = bool;
                        statsHolder.post("qxinevent_qxin", 68, seq, 0, info);
                    }
                    return;
                }

                case 1024:
                {
                    Logger.debug("QXinProtocol", "[_CMD_SCGetPSigRoundRet]");
                    Logger.debug("Protocol_Important", "[parseSCGetPSigRoundRet]");
                    BufferResult bufferResult = null;
                    SCGetPSigRoundRet scgetpsigroundret = new SCGetPSigRoundRet();
                    scgetpsigroundret.readFrom(PacketCodec.createInputStream(data));
                    bufferResult = new BufferResult();
                    // Only the packet whose packSeq equals packNum sets the cookie and success;
                    // earlier packets post their changed signatures with data and success left as
                    // BufferResult initializes them.
                    if (scgetpsigroundret.getPackNum() == scgetpsigroundret.getPackSeq()){
                        bufferResult.data = scgetpsigroundret.getCookie();
                        bufferResult.success = true;
                    }
                    bufferResult.list = scgetpsigroundret.getChangedPSigs();
                    statsHolder.post("qxinevent_qxin", 62, seq, 0, bufferResult);
                    Logger.debug("QxinInfoHandler", new StringBuilder().append("packseq=").append(scgetpsigroundret.getPackSeq()).append(",").append("packNum").append("=").append(scgetpsigroundret.getPackNum()).toString());
                    return;
                }

                case 1025:
                {
                    Logger.debug("QXinProtocol", "[_CMD_SCGetPSigBatchRet]");
                    Logger.debug("Protocol_Important", "[parseSCGetPSigBatchRet]");
                    SCGetPSigBatchRet scgetpsigbatchret = new SCGetPSigBatchRet();
                    scgetpsigbatchret.readFrom(PacketCodec.createInputStream(data));
                    BufferResult bufferResult = new BufferResult();
                    bufferResult.list = scgetpsigbatchret.getSigs();
                    // The batch reply posts the same event 62 as the round reply, told apart by 1
                    // instead of 0 in the fourth argument.
                    statsHolder.post("qxinevent_qxin", 62, seq, 1, bufferResult);
                    return;
                }

                case 1030:
                {
                    Logger.debug("QXinProtocol", "_CMD_SCSetPInfoRet");
                    AtomicInteger atomicinteger = new AtomicInteger();
                    // parseSetPInfoRet stores the server's counter in atomicinteger, which is
                    // copied into a CounterHolder for the waiting request.
                    boolean issetpinfosuc = cacheStore.parseSetPInfoRet(data, atomicinteger);
                    Logger.debug("QxinInfoHandler", "RCV _CMD_SCSetPInfoRet");
                    CounterHolder counterholder = new CounterHolder();
                    counterholder.value = atomicinteger.get();
                    // a waiting synchronous request takes the result instead of the event bus
                    if(pendingRequests.setResult(seq, counterholder)){
                        pendingRequests.complete(seq, issetpinfosuc);
                        return;
                    }
                    SCSetPInfoRet scsetpinforet =null;
                    scsetpinforet = new SCSetPInfoRet();
                    // When no request was waiting, the same bytes are decoded again as
                    // SCSetPInfoRet and posted as event 70.
                    scsetpinforet.readFrom(PacketCodec.createInputStream(data));
                    statsHolder.post("qxinevent_qxin", 70, seq, 0, scsetpinforet);
                    return;
                }
                case 1032:
                    Logger.debug("QXinProtocol", "_CMD_SCGetPInfoBatchRet");
                    Logger.debug("Protocol_Important", "[parseSCGetPInfoBatchRet]");
                    // Batch and round pinfo replies both end as event 66, with 1 for batch and 0
                    // for round as the fourth argument.
                    handlePInfoBatch(seq, data);
                    return;
                case 1031:
                    Logger.debug("QXinProtocol", "_CMD_SCGetPInfoRoundRet");
                    Logger.debug("Protocol_Important", "[parseSCGetPInfoRoundRet}");
                    handlePInfoRound(seq, data);
                    return;

                case 1023:
                {
                    Logger.debug("QXinProtocol", "[_CMD_SCSetPSigRet]");
                    SCSetPSigRet scsetpsigret = new SCSetPSigRet();
                    scsetpsigret.readFrom(PacketCodec.createInputStream(data));
                    statsHolder.post("qxinevent_qxin", 64, seq, 0, scsetpsigret);
                    return;
                }
                case 1043:
                    Logger.debug("QXinProtocol", "_CMD_SCGetSmartStatusRet");
                    handleSmartStatus(seq, data);
                    return;

                case 1026:
                {
                    SCGetRecommendRet recommendRet = new SCGetRecommendRet();
                    recommendRet.readFrom(PacketCodec.createInputStream(data));
                    int condType = recommendRet.condType;
                    // Unlike the friend reply, packSeq is passed to appendChunk without adding
                    // one.
                    if (userInfoProvider.appendChunk(seq, recommendRet.packNum, recommendRet.packSeq, recommendRet.recommends))
                    {
                        ArrayList chunks = userInfoProvider.getChunks(seq);
                        PagingInfo recommendInfo = new PagingInfo();
                        recommendInfo.list = chunks;
                        // The PagingInfo fields are reused: step holds the condition type and
                        // start holds the server's retCode.
                        recommendInfo.step = condType;
                        recommendInfo.start = recommendRet.retCode;
                        statsHolder.post("qxinevent_qxin", 65, seq, 0, recommendInfo);
                    }
                    return;
                }
            case 1013:{
                Logger.debug("QXinProtocol", "[_CMD_SCCheckUserActivedRet]");
                Logger.debug("Protocol_Important", "[parseSCCheckUserActivedRet]");
                SCCheckUserActivedRet activedRet = new SCCheckUserActivedRet();
                activedRet.readFrom(PacketCodec.createInputStream(data));
                ContactList contactList = new ContactList();
                ArrayList<QxinId> openedIds = new ArrayList(activedRet.openedUsers.size());
                Iterator iterator = activedRet.openedUsers.iterator();
                Object openedUser;
                while (iterator.hasNext()) {
                    openedUser = (IdInfo) iterator.next();
                    openedIds.add(QxinId.fromIdInfo((IdInfo) openedUser));
                }
                contactList.items = openedIds;
                // Event 50 carries openedUserNum as sent by the server, not the size of the
                // converted list.
                statsHolder.post("qxinevent_qxin", 50, seq, activedRet.openedUserNum, contactList);
                return;
            }
            default:
                Logger.warn("QxinInfoHandler", new Object[]{"RCV but no handle"});
                return;
        }
    }
    
    public int sendCSRoundPacket(int i, byte[] bytes)
    {
      // Returns the caller's i, not sendPacket's result; it becomes -1 only when sendPacket
      // returned a non-negative value and addSession rejected the Session built from that value.
      int j = sendPacket(1, true, i, true, 50, cacheStore.buildGetFriWithCookie(bytes), (byte)2);
      if (j >= 0) {
        if (!userInfoProvider.addSession(new Session((byte)0, j))) {
          i = -1;
        }
      }
      return i;
    }

    public int sendCSGetRecommendPacket(int recVersion, int condType, long rec2version, String user)
    {
        Logger.debug("QxinInfoHandler", "sendCSGetRecommendPacket");
        // A null or empty user is rejected with -100 before any payload is built or sent.
        if ((user == null) || ("".compareTo(user) == 0)) {
            return -100;
        }
        int i = sendPacket(0, true, recVersion, true, 23, cacheStore.buildGetRecommend(condType, rec2version, user), (byte)2);
        if (i >= 0) {
            // As in sendCSRoundPacket, the caller's recVersion is returned unless the Session for
            // the sent packet is rejected.
            if (!userInfoProvider.addSession(new Session((byte)0, i))) {
                recVersion = -1;
            }
        }
        return recVersion;
    }

    public int sendCSGetPSigRoundPacket(int i, byte[] data)
    {
        Logger.debug("QxinInfoHandler", "sendCSGetPSigRoundPacket");
        return sendPacket(0, true, i, true, 21, cacheStore.buildGetPSigRound(data), (byte)2);
    }

    public int sendCSGetPSigBatch(int sessionId, ArrayList<QxinId> chunk)
    {
        ArrayList<IdInfo> ids = null;
        int ret = 0;
        // Null or empty input returns -100; ids whose uuid is below 1 are dropped, and if every id
        // is dropped nothing is sent and 0 is returned.
        if (chunk == null || chunk.size() == 0) {
            return -100;
        }
        ids = new ArrayList<IdInfo>();
        Iterator ite = chunk.iterator();
        QxinId qxid;
        IdInfo ii;
        while (ite.hasNext()) {
            qxid = (QxinId)ite.next();
            if (qxid.getUuid() < 1) {
                continue;
            }
            ii = new IdInfo(qxid.getUuid(), qxid.getType().value(), qxid.getId());
            ids.add(ii);
        }

        if(ids.size() > 0)
        {
            ret = syncSendCSGetPSigBatchPacket(sessionId, ids);
        }
        return ret;
    }

    private int syncSendCSGetPSigBatchPacket(int userId, ArrayList<IdInfo> users)
    {
        Logger.debug("QxinInfoHandler", "syncSendCSGetPSigBatchPacket");
        return sendPacket(0, true, userId, true, 22, cacheStore.buildGetPSigBatch(users), (byte)2);
    }

    public int setPSig(int param, String psig) {
        // A null signature is sent as an empty string.
        return sendCSSetPSigPacket(param, (psig == null ? "" : psig));
    }

    private int sendCSSetPSigPacket(int sessionId, String psig) {
        byte flag = (byte) 2;
        Logger.debug("QxinInfoHandler", "sendCSSetPSigPacket");
        return sendPacket(0, true, sessionId, true, 20, cacheStore.buildSetPSig(psig), flag);
    }

    /**
     * After the three checks, a one-element UserInfo list with an empty infos map is sent through
     * sendCSGetUserInfoPacket, so the packet built is command 12.
     */
    public int sendCSSetUserInfo(int sessionId, UserRecord userinfo, byte[] pinfoChunk) {
        if (userinfo == null) {
            return -100;
        }

        if (userinfo.id == null) {
            return -100;
        }

        if (userinfo.id.getIdAsLong() == 0) {
            return -100;
        }
        UserInfo ui = new UserInfo();
        ui.id = userinfo.id.toIdInfo();
        ui.timeStamp = userinfo.timeStamp;
        ui.infos = new HashMap<>();
        ArrayList<UserInfo> single = new ArrayList<UserInfo>();
        single.add(ui);
        return sendCSGetUserInfoPacket(sessionId, single);
    }

    /**
     * Null input returns -100 and an empty list returns sessionId unchanged. Otherwise the result
     * is 0 after all sends succeed, or the first negative send result, which stops the loop.
     * Example: 23 valid records go out as batches of 10, 10 and 3, each followed by a 3 second
     * sleep.
     */
    public int sendCSGetUserInfoBatch(int sessionId, ArrayList<UserRecord> userinfos) {
        if (userinfos == null) {
            return -100;
        }
        int sz = userinfos.size();
        boolean lastHandled = false;
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        for (int i = 0; i < sz; i++) {
            UserRecord userinfo = userinfos.get(i);
            QxinId id = userinfo.id;
            // Records with a null or invalid id, or an id whose long value is 0, are skipped and
            // never counted toward a batch.
            if (id == null || !QxinId.isValidId("requestBuddyInfo()", id)) {
                continue;
            }
            long lid = id.getIdAsLong();
            if (lid == 0) {
                continue;
            }
            UserInfo ui = new UserInfo();
            ui.id = id.toIdInfo();
            ui.timeStamp = userinfo.timeStamp;
            list.add(ui);
            // Event 74 fires here when the final record is valid; if the last record is skipped,
            // the event and the final send happen after the loop.
            if (i == sz - 1){
                lastHandled = true;
                statsHolder.post("qxinevent_qxin", 74, 0, 0, null);
            }
            // requests go out in batches of 10, with a pause between batches
            if (list.size() == 10 || i == sz - 1) {
                sessionId = sendCSGetUserInfoPacket(sessionId, list);
                if (sessionId < 0) {
                    return sessionId;
                }
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    Logger.warn("tmq", new Object[]{e});
                }
                list = new ArrayList<UserInfo>();
                // Only the first batch uses the caller's sessionId; later batches are sent with 0.
                sessionId = 0;
            }
        }
        // Covers a skipped final record: with 12 records where only the 12th is invalid, the first
        // 10 go out in the loop, the 11th stays in list and is sent here after event 74.
        if (sz > 0 && !lastHandled) {
            statsHolder.post("qxinevent_qxin", 74, 0, 0, null);
            if (list.size() > 0) {
                sessionId = sendCSGetUserInfoPacket(sessionId, list);
                if (sessionId < 0) {
                    return sessionId;
                }
                sessionId = 0;
            }
        }
        return sessionId;
    }

    public int sendCSGetUserInfoPacket(int i, ArrayList<UserInfo> list) {
        Logger.debug("QxinInfoHandler", "sendCSGetUserInfoPacket");
        return sendPacket(0, true, i, true, 12, cacheStore.buildGetUserInfo(list), (byte) 2);
    }

    public int setUserInfo(int sessionId, UserRecord userinfo) {
        if (userinfo == null) {
            return -1;
        }
        if (userinfo.id == null) {
            // A record without an id is filled in with the logged-in account's own IdInfo, which
            // also changes the caller's object.
            userinfo.id = QxinId.fromIdInfo(ConnectionManager.getInstance().getAccountState().getIdInfo());
        }
        UserInfo ui = new UserInfo();
        // ui.id stays unset if no id could be obtained.
        if (userinfo.id != null) {
            ui.id = userinfo.id.toIdInfo();
        }
        ui.timeStamp = userinfo.timeStamp;
        ui.infos = userinfo.infos;
        return sendCSSetUserInfoPacket(sessionId, ui);
    }

    private int sendCSSetUserInfoPacket(int sessionId, UserInfo info) {
        Logger.debug("QxinInfoHandler", "sendCSSetUserInfoPacket");
        return sendPacket(0, true, sessionId, true, 7, cacheStore.buildSetUserInfo(info), (byte) 2);
    }

    public int getSmartStatus(int sessionId, List<QxinId> ids) {
        if (ids == null || ids.size() == 0) {
            return -100;
        }
        // A null result from toIdInfoList is reported as -100, the same code as empty input.
        ArrayList<IdInfo> list = QxinId.toIdInfoList(ids);
        if (list != null) {
            return sendCSGetSmartStatusPacket(sessionId, list);
        }
        return -100;
    }

    private int sendCSGetSmartStatusPacket(int param, ArrayList<IdInfo> list){
        Logger.debug("QxinInfoHandler", "sendCSGetSmartStatusPacket");
        return sendPacket(1, true, param, true, 40, cacheStore.buildGetSmartStatus(list), (byte) 2);
    }

    /**
     * richFlags is encoded and wrapped by buildSetPInfo with 1, then sent with a SetPInfoCallback;
     * that callback copies the counter from the CounterHolder into the AtomicInteger it is given.
     */
    public int syncSendCSSetPInfo(RichFlags richFlags) {
        Logger.debug("qxin", "syncSendCSSetPInfo");
        AtomicInteger atomicInteger = new AtomicInteger();
        SetPInfoCallback callback = new SetPInfoCallback(this);
        byte[] encodedFlags = PacketCodec.encodeStruct(richFlags);
        return sendPacketWithCallback(1, false, 60000, 27, cacheStore.buildSetPInfo(1, encodedFlags),
                    (byte) 2, callback, null, atomicInteger);

      }

    private int sendCSCheckUserActivedPacket(int i, ArrayList<IdInfo> infos)
    {
        Logger.debug("QxinInfoHandler", "sendCSCheckUserActivedPacket");
        return sendPacket(1, true, i, true, 11, cacheStore.buildCheckUserActived(infos), (byte)2);
    }

    public int checkUserActived(int sessionId, ArrayList<QxinId> qids) {
        if (qids == null || qids.size() == 0) {
            return -100;
        }
        // Every id is converted as is, with no uuid filter, unlike sendCSGetPSigBatch.
        ArrayList<IdInfo> infos = new ArrayList<IdInfo>(qids.size());
        for (QxinId sid : qids) {
            Logger.debug("qxinEngine", "checkUserActived|id=", sid.getId());
            infos.add(new IdInfo(sid.getUuid(), sid.getType().value(), sid.getId()));
        }
        return sendCSCheckUserActivedPacket(sessionId, infos);
    }

    public int importPhoneAndCheck(int i, ArrayList khacnumber, boolean flag) {
        PhoneSyncClient phonesyncclient;
        AtomicBoolean atomicboolean;
        TpfConfig tpfconfig;
        int j;
        // Null or empty numbers skip the import and go straight to the activation check with j set
        // to 0.
        if (khacnumber != null && khacnumber.size() > 0) {
            phonesyncclient = new PhoneSyncClient(ConnectionManager.getInstance().getAccountState());
            atomicboolean = new AtomicBoolean();
            tpfconfig = new TpfConfig(appContext);
            // sendImport returns 0 on success and sets atomicboolean when the session key has
            // expired.
            j = phonesyncclient.sendImport(appContext, tpfconfig.getNickname(), flag, khacnumber, atomicboolean);
            // the session key expired: refresh it and retry the import once
            if (atomicboolean.get()) {
                Logger.debug("qxin_friend", "CHECK_ERRCODE", (byte) 3, "MicroMsgEngine checkUserActived() sKeyExpired");
                // Each failure path records its own key in the "CRASH_PHONEBOOK_V2" store with the
                // current time.
                RecordFormatter.saveRecord(new SharedPrefsStore(appContext, "CRASH_PHONEBOOK_V2"), "sta_CHECK_ERRCODE_SESSIONKEY_EXPIRED", 1, (new Date().getTime()));
                ((ContactRecordHolder) ConnectionManager.getInstance().getHandler(1)).syncSessionKey();
                j = phonesyncclient.sendImport(appContext, tpfconfig.getNickname(), flag, khacnumber, atomicboolean);
            }
        } else {
            j = 0;
        }

        Logger.debug("qxinEngine", "ret=" + (j == 0));
        if (j == 0) {
            Logger.debug("qxin_friend", "MicroMsgEngine checkUserActived() sendImportPhone success");
            ConnectionManager.getInstance().getHandler(5);
            // The activation check is sent with an empty IdInfo list; its sequence result,
            // negative on failure, is returned as is.
            i = sendCSCheckUserActivedPacket(i, new ArrayList());
            if (i >= 0) {
                Logger.debug("qxin_friend", "MicroMsgEngine checkUserActived() sendCSCheckUserActivedPacket() success");
            } else {
                Logger.debug("qxin_friend", "CHECK_ERRCODE", (byte) 5, "MicroMsgEngine checkUserActived() sendCSCheckUserActivedPacket() failed");
                RecordFormatter.saveRecord(new SharedPrefsStore(appContext, "CRASH_PHONEBOOK_V2"), "sta_CHECK_ERRCODE_NETWORK_FAILED_QX", 1, (new Date().getTime()));
            }
            Logger.debug("qxin_friend", "MicroMsgEngine checkUserActived() sendCSCheckUserActivedPacket() seqNo", i);
            return i;
        } else {
            Logger.debug("qxin_friend", "CHECK_ERRCODE", (byte) 4, "MicroMsgEngine checkUserActived() sendImportPhone failed");
            RecordFormatter.saveRecord(new SharedPrefsStore(appContext, "CRASH_PHONEBOOK_V2"), "sta_CHECK_ERRCODE_NETWORK_FAILED_GZ", 1, (new Date().getTime()));
            // Import failure returns -1 without sending the activation check.
            return -1;
        }
    }

    private void handleSmartStatus(int param, byte[] byteresp){
        SCGetSmartStatusRet ret = new SCGetSmartStatusRet();
        ret.readFrom(PacketCodec.createInputStream(byteresp));
        if (ret != null && ret.smartStatuses != null) {
            ArrayList list = new ArrayList();
            Iterator iterator = ret.smartStatuses.iterator();
            while (iterator.hasNext()) {
                SmartStatus status = (SmartStatus)iterator.next();
                // Null entries are skipped; each remaining status is converted before event 71 is
                // posted with the list.
                if (status == null){
                    continue;
                }
                list.add(SmartStatusParser.convertSmartStatus(status));
            }
            statsHolder.post("qxinevent_qxin", 71, param, 0, list);
        }
    }

    private void handlePInfoRound(int param, byte[] byteresp){
        SCGetPInfoRoundRet ret = new SCGetPInfoRoundRet();
        ret.readFrom(PacketCodec.createInputStream(byteresp));
        PInfoParser parser = new PInfoParser();
        // The round cookie is kept in raw, and hasRich is true only on the packet whose packSeq
        // equals packNum.
        parser.raw = ret.pinfoCookie;
        parser.parsePInfo(ret.changedPInfos);
        parser.hasRich = ret.packNum == ret.packSeq;
        statsHolder.post("qxinevent_qxin", 66, param, 0, parser);
        Logger.debug("QxinInfoHandler", "packseq=" + ret.getPackSeq() + "," + "packNum" + "=" + ret.getPackNum());

    }

    private void handlePInfoBatch(int param, byte[] byteresp){
        SCGetPInfoBatchRet ret = new SCGetPInfoBatchRet();
        ret.readFrom(PacketCodec.createInputStream(byteresp));
        PInfoParser parser = new PInfoParser();
        parser.parsePInfo(ret.pinfos);
        // A batch reply has no cookie, so raw is not set and hasRich is always false.
        parser.hasRich = false;
        statsHolder.post("qxinevent_qxin", 66, param, 1, parser);
    }

}
