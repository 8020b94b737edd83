/*
 * Encodes client requests and decodes server replies for a messaging protocol built on the QXIN
 * and WelvaLia struct types, and extends PacketCodec for its stream and encoding helpers. Each
 * build method fills one request struct and serializes it into a body. buildReqPackage then wraps
 * that body, along with a header encoded according to headerType, in a QXIN.Package that also
 * carries the sequence number, uuid, command and encodeType. On the receiving side, unpackPackage
 * splits an incoming Package into decoded head and body bytes, and parseHeader and the parse
 * methods each read one reply struct and copy its fields into Atomic holders supplied by the
 * caller. The constructor creates a single Header, and every buildReqPackage call reuses it,
 * overwriting its time, user and locale.
 */
package unnamed;

import KQQ.FriNature;

import QXIN.BumpSvrPkg;
import QXIN.CSCheckSmsActiveCode;
import QXIN.CSCheckUserActived;
import QXIN.CSDownloadPerson;
import QXIN.CSGetCityWeather;
import QXIN.CSGetConfig;
import QXIN.CSGetFriWithCookie;
import QXIN.CSGetPSigBatch;
import QXIN.CSGetPSigRound;
import QXIN.CSGetPic;
import QXIN.CSGetRecommend;
import QXIN.CSGetResetInfo;
import QXIN.CSGetSessionKey;
import QXIN.CSGetSmartStatus;
import QXIN.CSGetSmsActiveCode;
import QXIN.CSGetTcpActiveCode;
import QXIN.CSGetUserInfo;
import QXIN.CSHelloV2;
import QXIN.CSKeyActive;
import QXIN.CSLogin;
import QXIN.CSMsgReaded;
import QXIN.CSReportStatData;
import QXIN.CSSendMsg;
import QXIN.CSSetPInfo;
import QXIN.CSSetPSig;
import QXIN.CSSetUserInfo;
import QXIN.CSUploadPerson;
import QXIN.CSUploadStuff;
import QXIN.CollectSvrHead;
import QXIN.CollectSvrPkg;
import QXIN.Header;
import QXIN.ID_TYPE;
import QXIN.IdInfo;
import QXIN.MsgInfo;
import QXIN.SCBumpReportLBSRet;
import QXIN.SCCheckVerifyCodeRet;
import QXIN.SCDownloadPersonRet;
import QXIN.SCGetCityWeather;
import QXIN.SCGetUserInfoRet;
import QXIN.SCGetUserWeather;
import QXIN.SCHelloV2Ret;
import QXIN.SCLoginRet;
import QXIN.SCMsgReaded;
import QXIN.SCMsgReadedRet;
import QXIN.SCMsgRecved;
import QXIN.SCResetStream;
import QXIN.SCSendMsgRet;
import QXIN.SCSetPInfoRet;
import QXIN.SCSetStuff;
import QXIN.SCSetUserInfoRet;
import QXIN.SCUploadPersonRet;
import QXIN.SimpleTerminalInfo;
import QXIN.SimpleUserInfoV2;
import QXIN.TerminalInfo;
import QXIN.UserInfo;
import QXIN.WeatherPkg;

import WelvaLia.CSAddMembers;
import WelvaLia.CSCreate;
import WelvaLia.CSGetChangedInfo;
import WelvaLia.CSGetOneGrp;
import WelvaLia.CSSetMyAttr;
import WelvaLia.GrpInfo;
import WelvaLia.GrpListRefresh;
import WelvaLia.GrpPacket;
import WelvaLia.SCAddMembersRet;
import WelvaLia.SCCreateRet;
import WelvaLia.SCExitMeRet;
import WelvaLia.SCGetChangedInfoRet;
import WelvaLia.SCGetOneGrpRet;
import WelvaLia.SCSetMyAttrRet;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class QXinProtocol extends PacketCodec {
    /**
     * The one Header that every outgoing package is serialized from. It is replaced only by
     * initHeader, and each buildReqPackage call mutates it in place through updateHeader, so any
     * caller that builds packages on this instance shares the same object.
     */
    private Header header = null;

    /**
     * Starts with a time of zero and no user. The header gets a real time and identity only when
     * buildReqPackage passes them through updateHeader.
     */
    public QXinProtocol() {
        this.initHeader(0L, (IdInfo) null);
    }

    /**
     * Returns the live shared header rather than a snapshot. Changes made through this reference
     * show up in later packages, and later buildReqPackage calls change what the holder sees.
     */
    public Header getHeader() {
        return this.header;
    }

    /**
     * Builds a fresh Header and fixes the ver value and the appId from TpfAppConfig. Later updates
     * leave both alone; only resetVersion changes ver afterwards.
     */
    private void initHeader(long currTime, IdInfo userId) {
        this.header = new Header();
        this.header.ver = 4112;
        this.header.currTime = currTime;
        this.header.userId = userId;
        this.header.appId = TpfAppConfig.getAppId();
    }

    /**
     * Clears ver on the shared header. Every package built after this call carries 0 in that field
     * until a new header is created.
     */
    public void resetVersion() {
        this.header.ver = 0;
    }

    /**
     * Overwrites only the per-request fields (time, user and locale) and returns the same shared
     * instance, so ver and appId keep whatever initHeader or resetVersion left in them.
     */
    private Header updateHeader(long currTime, IdInfo userId, short localeId) {
        this.header.currTime = currTime;
        this.header.userId = userId;
        this.header.localeId = localeId;
        return this.header;
    }

    private byte[] serializeHeader(Header header) {
        return header.toByteArray();
    }

    private byte[] serializeHeaderEncoded(Header header) {
        return CipherUtil.teaEncrypt(header.toByteArray());
    }

    private byte[] serializeHeaderWithBody(Header header, byte[] body) {
        return CipherUtil.teaEncryptWithKey(header.toByteArray(), body);
    }

    /**
     * Header encodings: 0 is plain serialization, 1 is CipherUtil.teaEncrypt, and 2 is
     * CipherUtil.teaEncryptWithKey with headerBody. Any other value throws a RuntimeException, which
     * propagates out of buildReqPackage.
     */
    private byte[] encodeHeaderByType(byte encodeType, Header header, byte[] headerBody) {
        byte[] result = null;
        switch (encodeType) {
            case 0:
                result = this.serializeHeader(header);
                break;
            case 1:
                result = this.serializeHeaderEncoded(header);
                break;
            case 2:
                result = this.serializeHeaderWithBody(header, headerBody);
                break;
            default:
                throw new RuntimeException("NOT SUPPORTED encodeType");
        }

        return result;
    }

    /**
     * Returns the serialized QXIN.Package, or null when the identity checks reject idInfo.
     * headerType selects the header encoding through encodeHeaderByType. encodeType selects the
     * body encoding through the inherited encodeByType and is stored in the package so that the
     * receiver's unpackPackage can reverse it. headerBody goes to both encoders, which use it only
     * for their keyed variants.
     */
    public byte[] buildReqPackage(int cmd, byte headerType, byte encodeType, byte[] body, long currTime, AtomicInteger seqNo, IdInfo idInfo, byte[] headerBody, short localeId) {
        byte[] result = null;
        boolean uuidZero = false;
        Header header = null;
        QXIN.Package pkg = null;
        // A missing identity is logged and yields null rather than an exception, so callers have
        // to check the return value.
        if (null == idInfo) {
            Logger.e("QXinProtocol", "getQXinReqPackage", new Object[]{"null == idInfo"});
        } else {
            // When encodeType is 1, the id and uuid checks below are skipped, so that encoding can
            // build a package for an identity with no usable id or uuid.
            uuidZero = 1 == encodeType;
            if (!uuidZero) {
                // For any other encodeType, id must be non-blank and not the literal "0", and uuid
                // must be non-zero. For example, id "12345" with uuid 0 logs and returns null, and
                // a blank id returns null before the uuid is looked at.
                if (!BlankStringUtil.isBlankTrim(idInfo.id) && !"0".equals(idInfo.id)) {
                    if (0L == idInfo.uuid) {
                        Logger.e("QXinProtocol", "getQXinReqPackage", new Object[]{"0 == idInfo.uuid"});
                        return result;
                    }
                } else {
                    Logger.e("QXinProtocol", "getQXinReqPackage", new Object[]{"null == idInfo.id or id is empty", "id", idInfo.id});
                    return result;
                }
            }

            int nextSeq;
            // The sequence number is read from the shared counter, not incremented here. A value
            // of 0 or below is replaced by getVersion() and written back. A stored 7, for example,
            // is used as is and stored again unchanged, so advancing the counter is left to the
            // caller.
            if (seqNo != null) {
                nextSeq = seqNo.get();
                if (nextSeq <= 0) {
                    nextSeq = this.getVersion();
                }

                seqNo.set(nextSeq);
            } else {
                nextSeq = this.getVersion();
            }

            // Stamps this request's time, identity and locale onto the shared header before it is
            // encoded. If this is skipped, the head would carry the previous request's values.
            header = this.updateHeader(currTime, idInfo, localeId);
            pkg = new QXIN.Package();
            pkg.seqNo = nextSeq;
            // The uuid comes from getUuid(), while the check above reads the uuid field directly.
            pkg.uuid = idInfo.getUuid();
            pkg.cmd = cmd;
            pkg.encodeType = encodeType;
            // An unsupported headerType throws out of this method after the shared header has
            // already been updated.
            pkg.head = this.encodeHeaderByType(headerType, header, headerBody);
            // The body is encoded according to encodeType, the same value stored in pkg.encodeType
            // just above. That lets the receiving side pick the matching decoder.
            pkg.body = this.encodeByType(encodeType, body, headerBody);
            result = pkg.toByteArray();
        }

        return result;
    }

    /**
     * Serializes a hello request whose echoBack the server returns in SCHelloV2Ret (see
     * parseHelloV2Ret). A null echoBack is sent as an empty array, so the field is never
     * serialized as null.
     */
    public byte[] buildHelloV2Body(byte[] echoBack) {
        Logger.d("QXinProtocol", "[getCSHelloV2Buffer]");
        byte[] echoBytes = echoBack == null ? new byte[0] : echoBack;
        CSHelloV2 v = new CSHelloV2();
        v.echoBack = echoBytes;
        return v.toByteArray();
    }

    public byte[] buildReportStatData(String type, ArrayList params) {
        Logger.d("QXinProtocol", "[getCSCSReportStatData]");
        CSReportStatData data = new CSReportStatData();
        data.type = type;
        data.params = params;
        return data.toByteArray();
    }

    /**
     * Sets channelId, termInfo and type unconditionally, even when they are zero or null. Compare
     * buildGetTcpActiveCode, which skips those cases.
     */
    public byte[] buildGetSmsActiveCode(SimpleTerminalInfo termInfo, long channelId, int type) {
        Logger.d("QXinProtocol", "[getCSGetSmsActiveCodeBuffer]");
        CSGetSmsActiveCode code = new CSGetSmsActiveCode();
        code.channelId = channelId;
        code.termInfo = termInfo;
        code.type = type;
        // Some builders finish through the inherited encodeStruct, and others call toByteArray
        // directly on the struct. The choice is fixed per message type.
        return encodeStruct(code);
    }

    /**
     * A zero channelId or a null termInfo leaves that field at the struct's own initial value
     * instead of overwriting it.
     */
    public byte[] buildGetTcpActiveCode(SimpleTerminalInfo termInfo, long channelId, int type) {
        Logger.d("QXinProtocol", "[getCSGetTcpActiveCodeBuffer]");
        CSGetTcpActiveCode code = new CSGetTcpActiveCode();
        if (0L != channelId)
            code.channelId = channelId;
        if (termInfo != null)
            code.termInfo = termInfo;
        code.type = type;
        return encodeStruct(code);
    }

    public byte[] buildSendMsg(MsgInfo info, byte[] data) {
        // info is dereferenced in this log call, so a null MsgInfo fails here before any struct is
        // built.
        Logger.d("QXinProtocol", "[getCSSendMsgBuffer]" + info.msgId, info.expireTimeLen);
        CSSendMsg msg = new CSSendMsg();
        msg.info = info;
        msg.data = data;
        return msg.toByteArray();
    }

    public byte[] buildMsgRead(ArrayList msgInfos) {
        Logger.d("QXinProtocol", "[getCSMsgReadBuffer]");
        CSMsgReaded readed = new CSMsgReaded();
        readed.msgInfos = msgInfos;
        return readed.toByteArray();
    }

    public byte[] buildUploadStuff(byte[] stuff) {
        Logger.d("QXinProtocol", "[getCSUploadStuff]");
        CSUploadStuff uploadStuff = new CSUploadStuff();
        uploadStuff.stuff = stuff;
        return uploadStuff.toByteArray();
    }

    /**
     * Carries the previous session key so the server can issue a replacement. The value is passed
     * through as given, including null.
     */
    public byte[] buildGetSessionKey(String oldSessionKey) {
        Logger.d("QXinProtocol", "[getCSGetSessionKeyBuffer]");
        Logger.d("Protocol_Important", "[getCSGetSessionKeyBuffer]");
        CSGetSessionKey key = new CSGetSessionKey();
        key.oldSessionKey = oldSessionKey;
        return key.toByteArray();
    }

    public byte[] buildGetResetInfo(ArrayList msgInfos) {
        Logger.d("QXinProtocol", "[getCSGetResetInfoBuffer]");
        CSGetResetInfo info = new CSGetResetInfo();
        info.msgInfos = msgInfos;
        return info.toByteArray();
    }

    public byte[] buildCheckSmsActiveCode(String activeCode) {
        Logger.d("QXinProtocol", "[getCSCheckSmsActiveCodeBuffer]");
        CSCheckSmsActiveCode code = new CSCheckSmsActiveCode();
        code.activeCode = activeCode;
        return code.toByteArray();
    }

    public byte[] buildCheckUserActived(ArrayList users) {
        Logger.d("QXinProtocol", "[getCSCheckUserActivedBuffer]");
        Logger.d("Protocol_Important", "[getCSCheckUserActivedBuffer]");
        CSCheckUserActived actived = new CSCheckUserActived();
        actived.users = users;
        return actived.toByteArray();
    }

    public byte[] buildKeyActive(String activeKey) {
        Logger.d("QXinProtocol", "[getCSKeyActiveBuffer]");
        CSKeyActive active = new CSKeyActive();
        active.activeKey = activeKey;
        return active.toByteArray();
    }

    public byte[] buildGetUserInfo(ArrayList userInfos) {
        Logger.d("QXinProtocol", "[getCSGetUserInfoBuffer]");
        Logger.d("Protocol_Important", "[getCSGetUserInfoBuffer]");
        CSGetUserInfo info = new CSGetUserInfo();
        info.userInfos = userInfos;
        return info.toByteArray();
    }

    public byte[] buildSetUserInfo(UserInfo userInfo) {
        Logger.d("QXinProtocol", "[getCSSetUserInfoBuffer]");
        CSSetUserInfo info = new CSSetUserInfo();
        info.userInfo = userInfo;
        return encodeStruct(info);
    }

    /**
     * Copies every argument into CSLogin without checking it. loginCookie would normally be the
     * value an earlier parseLoginRet put in its loginCookie holder, so that it can be sent back on
     * the next login.
     */
    public byte[] buildLogin(TerminalInfo termInfo, long clientAbility, long channelId, String lc, int network, int loginType, byte[] loginCookie, byte[] stuff, int reasonCode, int accPoint) {
        Logger.d("QXinProtocol", "[getCSLoginBuffer]");
        Logger.d("Protocol_Important", "[getCSLoginBuffer]");
        CSLogin login = new CSLogin();
        login.termInfo = termInfo;
        login.clientAbility = clientAbility;
        login.channelId = channelId;
        login.lc = lc;
        login.network = network;
        login.loginType = loginType;
        login.loginCookie = loginCookie;
        login.stuff = stuff;
        login.reasonCode = reasonCode;
        login.accPoint = accPoint;
        return login.toByteArray();
    }

    public byte[] buildGetConfig(Map configStamp) {
        Logger.d("QXinProtocol", "[getCSGetConfigBuffer]");
        CSGetConfig config = new CSGetConfig();
        config.configStamp = configStamp;
        return config.toByteArray();
    }

    public byte[] buildSetPSig(String signature) {
        Logger.d("QXinProtocol", "[getCSSetPSigBuffer]");
        CSSetPSig sig = new CSSetPSig();
        sig.signature = signature;
        return encodeStruct(sig);
    }

    public byte[] buildGetPSigRound(byte[] cookie) {
        Logger.d("QXinProtocol", "[getCSGetPSigRoundBuffer]");
        Logger.d("Protocol_Important", "[getCSGetPSigRoundBuffer]");
        CSGetPSigRound round = new CSGetPSigRound();
        round.cookie = cookie;
        return round.toByteArray();
    }

    public byte[] buildGetPSigBatch(ArrayList friendIds) {
        Logger.d("QXinProtocol", "[getCSGetPSigBatchBuffer]");
        Logger.d("Protocol_Important", "[getCSGetPSigBatchBuffer]");
        CSGetPSigBatch batch = new CSGetPSigBatch();
        batch.friendIds = friendIds;
        return batch.toByteArray();
    }

    public byte[] buildSetPInfo(int type, byte[] pinfo) {
        Logger.d("QXinProtocol", "[getCSSetPInfoBuffer]");
        CSSetPInfo info = new CSSetPInfo();
        info.type = type;
        info.pinfo = pinfo;
        return info.toByteArray();
    }

    public byte[] buildGetSmartStatus(ArrayList userIds) {
        Logger.d("QXinProtocol", "[getCSGetSmartStatusBuffer]");
        CSGetSmartStatus status = new CSGetSmartStatus();
        status.userIds = userIds;
        return status.toByteArray();
    }

    /**
     * Wraps an already-serialized group request body with its group command. parseGrpPacket reads
     * the same GrpPacket layout back.
     */
    public byte[] buildGrpPacket(int cmd, byte[] body) {
        Logger.d("QXinProtocol", "[getGrpPacket]");
        GrpPacket packet = new GrpPacket();
        packet.cmd = cmd;
        packet.body = body;
        return packet.toByteArray();
    }

    /**
     * isCover is always sent as 0. Callers cannot change it through this method.
     */
    public byte[] buildUploadPerson(ArrayList personlist) {
        Logger.d("QXinProtocol", "[getCSUploadPersonPacket]");
        CSUploadPerson person = new CSUploadPerson();
        person.personlist = personlist;
        person.isCover = 0;
        return encodeStruct(person);
    }

    /**
     * Requests the person list. The reply may arrive in several packs, described by the totals
     * that parseDownloadPersonRet extracts.
     */
    public byte[] buildDownloadPerson(int flag) {
        Logger.d("QXinProtocol", "[getCSDownloadPersonPacket]");
        CSDownloadPerson person = new CSDownloadPerson();
        person.flag = flag;
        return encodeStruct(person);
    }

    /**
     * Only cmdcode is set on CollectSvrHead, so its other fields keep their initial values.
     * parseCollectPkg is the matching reader for this header-plus-body layout.
     */
    public byte[] buildCollectPacket(int cmdcode, byte[] body) {
        Logger.d("QXinProtocol", "[getCollectPacket]");
        CollectSvrHead head = new CollectSvrHead();
        head.cmdcode = cmdcode;
        CollectSvrPkg pkg = new CollectSvrPkg();
        pkg.header = head;
        pkg.body = body;
        return encodeStruct(pkg);
    }

    public byte[] buildGetCityWeather(ArrayList vtCity) {
        Logger.d("QXinProtocol", "[getCSGetCityWeatherPacket]");
        CSGetCityWeather weather = new CSGetCityWeather();
        weather.vtCity = vtCity;
        return encodeStruct(weather);
    }

    /**
     * version is always sent as 0. parseWeatherPkg reads back only cmd and body.
     */
    public byte[] buildWeatherPkg(int cmd, byte[] body) {
        Logger.d("QXinProtocol", "[getWeatherPkgPacket]");
        WeatherPkg pkg = new WeatherPkg();
        pkg.cmd = cmd;
        pkg.version = 0;
        pkg.body = body;
        return encodeStruct(pkg);
    }

    public byte[] buildCreateGrp(GrpInfo grpInfo) {
        Logger.d("QXinProtocol", "[getCSCreateBuffer]");
        CSCreate create = new CSCreate();
        create.grpInfo = grpInfo;
        return encodeStruct(create);
    }

    public byte[] buildAddMembers(long grpId, ArrayList members) {
        Logger.d("QXinProtocol", "[getCSAddMembersBuffer]");
        CSAddMembers addMembers = new CSAddMembers();
        addMembers.grpId = grpId;
        addMembers.members = members;
        return encodeStruct(addMembers);
    }

    /**
     * Maps the boolean onto the numeric attribute type: true sends 1 and false sends 2. For
     * example, buildSetMyAttr(5L, false) sends grpId 5 with type 2.
     */
    public byte[] buildSetMyAttr(long grpId, boolean flag) {
        Logger.d("QXinProtocol", "[getCSSetMyAttrBuffer]");
        int i = !flag ? 2 : 1;

        CSSetMyAttr attr = new CSSetMyAttr();
        attr.grpId = grpId;
        attr.type = i;
        return encodeStruct(attr);
    }

    /**
     * grpCookie is the value an earlier parseChangedInfoRet stored in its grpCookie holder, sent
     * back so that the server can report only changes after it.
     */
    public byte[] buildGetChangedInfo(byte[] grpCookie) {
        Logger.d("QXinProtocol", "[getCSGetChangedInfoBuffer]");
        CSGetChangedInfo info = new CSGetChangedInfo();
        info.grpCookie = grpCookie;
        return encodeStruct(info);
    }

    public byte[] buildGetOneGrp(long grpId) {
        Logger.d("QXinProtocol", "[getCSGetOneGrpBuffer]");
        CSGetOneGrp grp = new CSGetOneGrp();
        grp.grpId = grpId;
        return encodeStruct(grp);
    }

    public byte[] buildGetPic(String fileKey, int picScale, String sessionKey) {
        Logger.d("QXinProtocol", "[getCSGetPicBuffer]");
        Logger.d("Protocol_Important", "[getCSGetPicBuffer]");
        CSGetPic pic = new CSGetPic();
        pic.fileKey = fileKey;
        pic.picScale = picScale;
        pic.sessionKey = sessionKey;
        return pic.toByteArray();
    }

    public byte[] buildGetRecommend(int condType, long qqNo, String loginKey) {
        Logger.d("QxinProtocolNew", "[getCSGetRecommendBuffer]");
        CSGetRecommend recommend = new CSGetRecommend();
        recommend.condType = condType;
        recommend.qqNo = qqNo;
        recommend.loginKey = loginKey;
        Logger.d("QxinProtocolNew", "[getCSGetRecommendBuffer] LEAVE");
        return encodeStruct(recommend);
    }

    public byte[] buildGetFriWithCookie(byte[] cookie) {
        Logger.d("QxinProtocolNew", "[getCSGetFriWithCookieBuffer]");
        CSGetFriWithCookie request = new CSGetFriWithCookie();
        request.cookie = cookie;
        Logger.d("QxinProtocolNew", "[getCSGetFriWithCookieBuffer] LEAVE");
        return encodeStruct(request);
    }

    /**
     * Reads the outer Package from raw bytes with the inherited input stream. Its head and body
     * stay encoded until unpackPackage decodes them according to encodeType.
     */
    public static QXIN.Package parsePackage(byte[] data) {
        QXIN.Package pkg = new QXIN.Package();
        pkg.readFrom(createInputStream(data));
        return pkg;
    }

    /**
     * Decodes into a fresh Header, so replies never touch the shared outgoing header. Each holder
     * may be null to skip that field, and the method always returns true.
     */
    public boolean parseHeader(byte[] data, AtomicInteger retCode, AtomicReference retStr, AtomicReference userId, AtomicLong currTime) {
        Header header = new Header();
        header.readFrom(createInputStream(data));
        if (retCode != null)
            retCode.set(header.retCode);
        if (retStr != null)
            retStr.set(header.retStr);
        if (userId != null)
            userId.set(header.userId);
        if (currTime != null)
            currTime.set(header.currTime);
        return true;
    }

    /**
     * Follows the pattern every parse method below shares: a new reply struct is read from data,
     * each non-null holder receives the matching field, null holders are skipped, and true is
     * returned. A decode failure comes out of readFrom rather than as false.
     */
    public boolean parseHelloV2Ret(byte[] data, AtomicReference echoBack) {
        Logger.d("QXinProtocol", "[parseSCHelloV2Ret]");
        SCHelloV2Ret ret = new SCHelloV2Ret();
        ret.readFrom(createInputStream(data));
        if (echoBack != null)
            echoBack.set(ret.echoBack);
        return true;
    }

    public boolean parseSendMsgRet(byte[] data, AtomicLong msgId) {
        Logger.d("QXinProtocol", "[parseSCSendMsgRet]");
        SCSendMsgRet ret = new SCSendMsgRet();
        ret.readFrom(createInputStream(data));
        if (msgId != null)
            msgId.set(ret.msgId);
        // Logs the server-assigned msgId and shortUrl whether or not a holder was supplied.
        Logger.d("QXinProtocol", "[parseSCSendMsgRet] msgId: ", ret.msgId, "shortUrl", ret.shortUrl, "- end");
        return true;
    }

    public boolean parseMsgRecved(byte[] data, AtomicReference fromId, AtomicReference msgIds) {
        Logger.d("QXinProtocol", "[parseSCMsgRecved]");
        SCMsgRecved recved = new SCMsgRecved();
        recved.readFrom(createInputStream(data));
        if (fromId != null)
            fromId.set(recved.fromId);
        if (msgIds != null)
            msgIds.set(recved.msgIds);
        Logger.d("QXinProtocol", "[parseSCMsgRecved] - end");
        return true;
    }

    /**
     * Reports which messages a peer has marked as read, as opposed to parseMsgReadedRet, which
     * acknowledges this client's own read report.
     */
    public boolean parseMsgReaded(byte[] data, AtomicReference fromId, AtomicReference msgIds) {
        Logger.d("QXinProtocol", "[_CMD_SCMsgReaded]");
        SCMsgReaded readed = new SCMsgReaded();
        readed.readFrom(createInputStream(data));
        if (fromId != null)
            fromId.set(readed.fromId);
        if (msgIds != null)
            msgIds.set(readed.msgIds);
        // The null check matters because the list is logged even when the caller passed no holder,
        // and iterating over a null list would throw.
        if (readed.msgIds != null)
            for (Long msgId : readed.msgIds) {
                Logger.d("QXinProtocol", "msgId", msgId.longValue());
            }

        Logger.d("QXinProtocol", "[_CMD_SCMsgReaded] - end");
        return true;
    }

    public boolean parseMsgReadedRet(byte[] data, AtomicReference msgIds) {
        Logger.d("QXinProtocol", "[parseSCMsgReadedRet]");
        SCMsgReadedRet ret = new SCMsgReadedRet();
        ret.readFrom(createInputStream(data));
        if (msgIds != null)
            msgIds.set(ret.msgIds);
        Logger.d("QXinProtocol", "[parseSCMsgReadedRet] - end");
        return true;
    }

    public boolean parseSetStuff(byte[] data, AtomicReference stuff) {
        Logger.d("QXinProtocol", "[parseSCSetStuff]");
        SCSetStuff setStuff = new SCSetStuff();
        setStuff.readFrom(createInputStream(data));
        if (stuff != null)
            stuff.set(setStuff.stuff);
        Logger.d("QXinProtocol", "[parseSCSetStuff] - end");
        return true;
    }

    public boolean parseResetInfoRet(byte[] data, AtomicReference infos) {
        Logger.d("QXinProtocol", "[parseSCGetResetInfoRet]");
        SCResetStream stream = new SCResetStream();
        stream.readFrom(createInputStream(data));
        // The first entry's breakPackSeq is logged only when a holder was supplied and the list is
        // non-empty, so an empty or missing list logs nothing.
        if (infos != null) {
            infos.set(stream.infos);
            if (stream.infos != null && stream.infos.size() > 0) {
                Logger.d("QXinProtocol", "breakPackSeq", stream.infos.get(0).breakPackSeq);
            }
        }
        Logger.d("QXinProtocol", "[parseSCGetResetInfoRet] - end");
        return true;
    }

    public boolean parseUserInfoRet(byte[] data, AtomicReference changedUsers) {
        Logger.d("QXinProtocol", "[parseSCGetUserInfoRet]");
        Logger.d("Protocol_Important", "[parseSCGetUserInfoRet]");
        SCGetUserInfoRet ret = new SCGetUserInfoRet();
        ret.readFrom(createInputStream(data));
        if (changedUsers != null)
            changedUsers.set(ret.changedUsers);
        Logger.d("QXinProtocol", "[parseSCGetUserInfoRet] - end");
        return true;
    }

    /**
     * The face stamp is read from the struct's FaceStamp field, and the result code from ret.
     */
    public boolean parseSetUserInfoRet(byte[] data, AtomicInteger retCode, AtomicInteger timestamp, AtomicInteger faceStamp, AtomicReference userInfo) {
        Logger.d("QXinProtocol", "[parseSCSetUserInfoRet]");
        SCSetUserInfoRet ret = new SCSetUserInfoRet();
        ret.readFrom(createInputStream(data));
        if (retCode != null)
            retCode.set(ret.ret);
        if (timestamp != null)
            timestamp.set(ret.timestamp);
        if (faceStamp != null)
            faceStamp.set(ret.FaceStamp);
        if (userInfo != null)
            userInfo.set(ret.userInfo);
        Logger.d("QXinProtocol", "[parseSCSetUserInfoRet] - end");
        return true;
    }

    /**
     * Any of the five holders may be null. Both redirectIp and redirectPort are exposed so the
     * caller can reconnect elsewhere, but nothing here acts on them.
     */
    public boolean parseLoginRet(byte[] data, AtomicReference serverCurrTime, AtomicReference serverSwitch, AtomicReference loginCookie, AtomicReference redirectIp, AtomicInteger redirectPort) {
        Logger.d("QXinProtocol", "[parseSCLoginRet]");
        Logger.d("Protocol_Important", "[parseSCLoginRet]");
        SCLoginRet ret = new SCLoginRet();
        ret.readFrom(createInputStream(data));
        if (serverCurrTime != null)
            serverCurrTime.set(ret.serverCurrTime);
        if (serverSwitch != null)
            serverSwitch.set(ret.serverSwitch);
        if (loginCookie != null)
            loginCookie.set(ret.loginCookie);
        if (redirectIp != null)
            redirectIp.set(ret.redirectIp);
        if (redirectPort != null)
            redirectPort.set(ret.redirectPort);
        Logger.d("QXinProtocol", "[parseSCLoginRet] - end");
        return true;
    }

    public boolean parseSetPInfoRet(byte[] data, AtomicInteger reserved) {
        Logger.d("QXinProtocol", "[parseSCSetPInfoRet]");
        SCSetPInfoRet ret = new SCSetPInfoRet();
        ret.readFrom(createInputStream(data));
        if (reserved != null)
            reserved.set(ret.reserved);
        Logger.d("QXinProtocol", "[parseSCSetPInfoRet] - end");
        return true;
    }

    public boolean parseCheckVerifyCodeRet(byte[] data, AtomicReference retCode, AtomicReference desc, AtomicReference type, AtomicReference newPic) {
        Logger.d("QXinProtocol", "[parseSCCheckVerifyCodeRet]");
        SCCheckVerifyCodeRet ret = new SCCheckVerifyCodeRet();
        ret.readFrom(createInputStream(data));
        if (retCode != null)
            retCode.set(ret.ret);
        if (desc != null)
            desc.set(ret.desc);
        if (type != null)
            type.set(ret.type);
        if (newPic != null)
            newPic.set(ret.newPic);
        Logger.d("QXinProtocol", "[parseSCCheckVerifyCodeRet] - end");
        return true;
    }

    public boolean parseCreateRet(byte[] data, AtomicReference result, AtomicReference grpInfo) {
        Logger.d("QXinProtocol", "[parseSCCreateRet]");
        SCCreateRet ret = new SCCreateRet();
        ret.readFrom(createInputStream(data));
        if (result != null)
            result.set(ret.result);
        if (grpInfo != null)
            grpInfo.set(ret.grpInfo);
        Logger.d("QXinProtocol", "[parseSCCreateRet] - end");
        return true;
    }

    public boolean parseAddMembersRet(byte[] data, AtomicReference grpId, AtomicReference result, AtomicReference members) {
        Logger.d("QXinProtocol", "[parseSCAddMembersRet]");
        SCAddMembersRet ret = new SCAddMembersRet();
        ret.readFrom(createInputStream(data));
        if (grpId != null)
            grpId.set(ret.grpId);
        if (result != null)
            result.set(ret.result);
        if (members != null)
            members.set(ret.members);
        Logger.d("QXinProtocol", "[parseSCAddMembersRet] - end");
        return true;
    }

    public boolean parseExitMeRet(byte[] data, AtomicReference grpId, AtomicReference result) {
        Logger.d("QXinProtocol", "[parseSCExitMeRet]");
        SCExitMeRet ret = new SCExitMeRet();
        ret.readFrom(createInputStream(data));
        if (grpId != null)
            grpId.set(ret.grpId);
        if (result != null)
            result.set(ret.result);
        Logger.d("QXinProtocol", "[parseSCExitMeRet] - end");
        return true;
    }

    public boolean parseSetMyAttrRet(byte[] data, AtomicReference grpId, AtomicReference result) {
        Logger.d("QXinProtocol", "[parseSCSetMyAttrRet]");
        SCSetMyAttrRet ret = new SCSetMyAttrRet();
        ret.readFrom(createInputStream(data));
        if (grpId != null)
            grpId.set(ret.grpId);
        if (result != null)
            result.set(ret.result);
        Logger.d("QXinProtocol", "[parseSCSetMyAttrRet] - end");
        return true;
    }

    /**
     * packNum and packSeq describe a multi-pack reply. The caller compares them to know when every
     * changed group has arrived, and stores grpCookie for the next buildGetChangedInfo.
     */
    public boolean parseChangedInfoRet(byte[] data, AtomicReference grpCookie, AtomicReference packNum, AtomicReference packSeq, AtomicReference changedGrpInfos) {
        Logger.d("QXinProtocol", "[parseSCGetChangedInfoRet]");
        SCGetChangedInfoRet ret = new SCGetChangedInfoRet();
        ret.readFrom(createInputStream(data));
        if (grpCookie != null)
            grpCookie.set(ret.grpCookie);
        if (packNum != null)
            packNum.set(ret.packNum);
        if (packSeq != null)
            packSeq.set(ret.packSeq);
        if (changedGrpInfos != null)
            changedGrpInfos.set(ret.changedGrpInfos);
        Logger.d("QXinProtocol", "[parseSCGetChangedInfoRet] - end");
        return true;
    }

    public boolean parseOneGrpRet(byte[] data, AtomicReference result, AtomicReference grpInfo) {
        Logger.d("QXinProtocol", "[parseSCGetOneGrpRet]");
        SCGetOneGrpRet ret = new SCGetOneGrpRet();
        ret.readFrom(createInputStream(data));
        if (result != null)
            result.set(ret.result);
        if (grpInfo != null)
            grpInfo.set(ret.grpInfo);
        Logger.d("QXinProtocol", "[parseSCGetOneGrpRet] - end");
        return true;
    }

    /**
     * This method has no null check for its holder. With assertions disabled, a null grpIds gets
     * past the assert and fails at set() instead.
     */
    public boolean parseGrpListRefresh(byte[] data, AtomicReference grpIds) {
        Logger.d("QXinProtocol", "[parseGrpListRefresh]");
        assert (grpIds != null);
        GrpListRefresh refresh = new GrpListRefresh();
        refresh.readFrom(createInputStream(data));
        grpIds.set(refresh.grpIds);
        Logger.d("QXinProtocol", "[parseGrpListRefresh] - end");
        return true;
    }

    public boolean parseGrpPacket(byte[] data, AtomicReference cmd, AtomicReference body) {
        Logger.d("QXinProtocol", "[parseGrpPacket]");
        GrpPacket packet = new GrpPacket();
        packet.readFrom(createInputStream(data));
        if (cmd != null)
            cmd.set(packet.cmd);
        if (body != null)
            body.set(packet.body);
        Logger.d("QXinProtocol", "[parseGrpPacket] - end");
        return true;
    }

    public boolean parseCollectPkg(byte[] data, AtomicReference header, AtomicReference body) {
        Logger.d("QXinProtocol", "[parseSCCollectSvrPkgRet]");
        CollectSvrPkg pkg = new CollectSvrPkg();
        pkg.readFrom(createInputStream(data));
        if (header != null)
            header.set(pkg.header);
        if (body != null)
            body.set(pkg.body);
        Logger.d("QXinProtocol", "[parseSCCollectSvrPkgRet] - end");
        return true;
    }

    /**
     * Unlike the optional holders elsewhere, all four holders are required here and are set
     * without null checks. seqNo and totalNum tell the caller which part of a multi-part weather
     * reply this is.
     */
    public boolean parseUserWeather(byte[] data, AtomicInteger seqNo, AtomicInteger totalNum, AtomicReference userInfos, AtomicReference cityInfos) {
        Logger.d("QXinProtocol", "[parseSCGetUserWeather]");
        assert (seqNo != null);
        assert (totalNum != null);
        assert (userInfos != null);
        assert (cityInfos != null);
        SCGetUserWeather weather = new SCGetUserWeather();
        weather.readFrom(createInputStream(data));
        seqNo.set(weather.seqNo);
        totalNum.set(weather.totalNum);
        userInfos.set(weather.userInfos);
        cityInfos.set(weather.cityInfos);
        Logger.d("QXinProtocol", "[parseSCGetUserWeather] - end");
        return true;
    }

    /**
     * Same contract as parseUserWeather but without user entries. All three holders must be
     * non-null, because only asserts guard them.
     */
    public boolean parseCityWeather(byte[] data, AtomicInteger seqNo, AtomicInteger totalNum, AtomicReference cityInfos) {
        Logger.d("QXinProtocol", "[parseSCGetCityWeather]");
        assert (seqNo != null);
        assert (totalNum != null);
        assert (cityInfos != null);
        SCGetCityWeather weather = new SCGetCityWeather();
        weather.readFrom(createInputStream(data));
        seqNo.set(weather.seqNo);
        totalNum.set(weather.totalNum);
        cityInfos.set(weather.cityInfos);
        Logger.d("QXinProtocol", "[parseSCGetCityWeather] - end");
        return true;
    }

    public boolean parseWeatherPkg(byte[] data, AtomicInteger cmd, AtomicReference body) {
        Logger.d("QXinProtocol", "[parseWeatherPkgRet]");
        WeatherPkg pkg = new WeatherPkg();
        pkg.readFrom(createInputStream(data));
        if (cmd != null)
            cmd.set(pkg.cmd);
        if (body != null)
            body.set(pkg.body);
        Logger.d("QXinProtocol", "[parseWeatherPkgRet] - end");
        return true;
    }

    public boolean parseUploadPersonRet(byte[] data, AtomicInteger retcode) {
        Logger.d("QXinProtocol", "[parseSCUploadPersonRet]");
        SCUploadPersonRet ret = new SCUploadPersonRet();
        ret.readFrom(createInputStream(data));
        if (retcode != null)
            retcode.set(ret.retcode);
        Logger.d("QXinProtocol", "[parseSCUploadPersonRet] - end");
        return true;
    }

    /**
     * Returns one pack of the person list along with totalFriCount, totalPackNum and packSeq, so
     * the caller can tell when every pack has arrived.
     */
    public boolean parseDownloadPersonRet(byte[] data, AtomicInteger retcode, AtomicReference personlist, AtomicInteger totalFriCount, AtomicInteger totalPackNum, AtomicInteger packSeq) {
        Logger.d("QXinProtocol", "[parseSCDownloadPersonRet]");
        SCDownloadPersonRet ret = new SCDownloadPersonRet();
        ret.readFrom(createInputStream(data));
        if (retcode != null)
            retcode.set(ret.retcode);
        if (personlist != null)
            personlist.set(ret.personlist);
        if (totalFriCount != null)
            totalFriCount.set(ret.totalfriscount);
        if (totalPackNum != null)
            totalPackNum.set(ret.totalpacknum);
        if (packSeq != null)
            packSeq.set(ret.packseq);
        Logger.d("QXinProtocol", "[parseSCDownloadPersonRet] - end");
        return true;
    }

    /**
     * Returns null for a null input and otherwise a new list, which is empty when nothing matches.
     * Null entries are skipped. flag true keeps natures whose Nature byte is 1, and false keeps
     * those equal to 0. For example, entries with Nature values 1, 0, 1 and flag true yield two
     * QxinIds.
     */
    public static ArrayList filterNatures(ArrayList natures, boolean flag) {
        ArrayList result = null;
        if (natures == null)
            return result;
        result = new ArrayList();
        byte wantedNature = (byte) (flag ? 1 : 0);
        for (FriNature nature : (ArrayList<FriNature>) natures) {
            if (nature != null && nature.Nature == wantedNature) {
                // Each match becomes an ID_MB identity whose id is Mid written as a decimal
                // string, so Mid 42 with uuid 9 gives id "42" and uuid 9.
                IdInfo imInfo = IdInfoFactory.createIdInfo(nature.uuid, ID_TYPE.ID_MB, "" + nature.Mid);
                QxinId qxinId = QxinId.fromIdInfo(imInfo);
                result.add(qxinId);
            }
        }
        return result;
    }

    public boolean parseBumpPkg(byte[] data, AtomicReference header, AtomicReference body) {
        Logger.d("QXinProtocol", "[parseSCBumpSvrPkgRet]");
        BumpSvrPkg pkg = new BumpSvrPkg();
        pkg.readFrom(createInputStream(data));
        if (header != null)
            header.set(pkg.header);
        if (body != null)
            body.set(pkg.body);
        Logger.d("QXinProtocol", "[parseSCBumpSvrPkgRet] - end");
        return true;
    }

    public boolean parseBumpReportLBSRet(byte[] data, AtomicInteger retcode, AtomicReference userList, AtomicReference grpList) {
        Logger.d("QXinProtocol", "[parseSCBumpReportLBSRet]");
        SCBumpReportLBSRet ret = new SCBumpReportLBSRet();
        ret.readFrom(createInputStream(data));
        if (retcode != null)
            retcode.set(ret.retcode);
        if (userList != null)
            userList.set(ret.userlist);
        if (grpList != null)
            grpList.set(ret.grplist);
        Logger.d("QXinProtocol", "[parseSCBumpReportLBSRet] - end");
        return true;
    }

    /**
     * Alone among these readers, this one swallows decode errors. A null input or any Throwable
     * from readFrom is logged and turns into a null result instead of propagating.
     */
    public SimpleUserInfoV2 parseSimpleUserInfo(byte[] data) {
        SimpleUserInfoV2 info = null;

        if (data != null) {
            try {
                SimpleUserInfoV2 parsed = new SimpleUserInfoV2();
                parsed.readFrom(createInputStream(data));
                info = parsed;
            } catch (Throwable e) {
                Logger.e("QxinProtocolNew", new Object[]{e});
            }
        }

        return info;
    }

    /**
     * Decodes a received package for the caller. seqNo, uuid and cmd are optional holders, while
     * headOutput and bodyOutput receive the decoded head and body.
     */
    public static boolean unpackPackage(byte[] data, AtomicInteger seqNo, AtomicLong uuid, AtomicInteger cmd, AtomicReference headOutput, AtomicReference bodyOutput) {
        boolean result = true;

        // Both output holders are required. With assertions disabled these checks do not run, and
        // a null holder then fails at set().
        assert headOutput != null : "null == headOutput";

        assert bodyOutput != null : "null == bodyOutput";

        QXIN.Package pkg = parsePackage(data);
        if (pkg == null) {
            result = false;
        } else {
            if (seqNo != null)
                seqNo.set(pkg.seqNo);
            if (uuid != null)
                uuid.set(pkg.uuid);
            if (cmd != null)
                cmd.set(pkg.cmd);
            // The decoding here must match encodeType on the sending side: 0 is passed through
            // unchanged, and 1 decodes both head and body with CipherUtil (TEA).
            if (pkg.encodeType == 0) {
                headOutput.set(pkg.head);
                bodyOutput.set(pkg.body);
            } else {
                if (1 == pkg.encodeType) {
                    headOutput.set(CipherUtil.teaDecrypt(pkg.head));
                    bodyOutput.set(CipherUtil.teaDecrypt(pkg.body));
                } else {
                    // For encodeType 2, the head uses the same TEA decryption as type 1, but the
                    // body is decrypted with the key from ConfigHolder. Any encodeType other than
                    // 0, 1 or 2 leaves both outputs untouched while the method still returns true.
                    if (2 == pkg.encodeType) {
                        headOutput.set(CipherUtil.teaDecrypt(pkg.head));
                        byte[] pwdAsKey = ConfigHolder.getInstance().getKey();
                        bodyOutput.set(CipherUtil.teaDecryptWithKey(pkg.body, pwdAsKey));
                    }
                }
            }
        }

        return result;
    }
}
