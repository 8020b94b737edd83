package unnamed;

import KQQ.CSPackage;
import KQQ.FriNature;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Packing for the old protocol (frames with magic FF FF FF FF): the body travels in a KQQ.CSPackage
 * with the user's uin, the sequence number, the command and the body encoding, the counterpart of
 * QXinProtocol's QXIN.Package for the new protocol.
 */
public class ProtoBytes extends PacketCodec {

    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Encodes body by encodeType (0 plain, 1 fixed key, 2 the given key). A sequence counter that
     * is zero or negative is replaced with getVersion(), and the number sent is written back.
     */
    public byte[] buildPackage(int cmd, long uin, byte encodeType, byte[] body, byte[] key, AtomicInteger seqNo) {
        int seq = seqNo != null ? seqNo.get() : 0;
        if (seq <= 0) {
            seq = this.getVersion();
        }
        if (seqNo != null) {
            seqNo.set(seq);
        }
        CSPackage pkg = new CSPackage();
        pkg.uID = uin;
        pkg.iSeqNo = seq;
        pkg.cmd = cmd;
        pkg.encodeType = encodeType;
        pkg.data = this.encodeByType(encodeType, body, key);
        return encodeStruct(pkg);
    }

    /**
     * Splits a received old-protocol package into sequence number, uin, command and decoded body.
     * The numeric outputs are optional. Type 2 bodies are decoded with the key ConfigHolder holds.
     */
    public static boolean unpackPackage(byte[] data, AtomicInteger seqNo, AtomicLong uid, AtomicInteger cmd, AtomicReference bodyOutput) {
        CSPackage pkg = new CSPackage();
        pkg.readFrom(createInputStream(data));
        if (seqNo != null)
            seqNo.set(pkg.iSeqNo);
        if (uid != null)
            uid.set(pkg.uID);
        if (cmd != null)
            cmd.set(pkg.cmd);
        switch (pkg.encodeType) {
            case 0:
                bodyOutput.set(pkg.data);
                break;
            case 1:
                bodyOutput.set(CipherUtil.teaDecrypt(pkg.data));
                break;
            case 2:
                bodyOutput.set(CipherUtil.teaDecryptWithKey(pkg.data, ConfigHolder.getInstance().getKey()));
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The reverse of QXinProtocol.filterNatures: one FriNature per QxinId, with Nature 1 when flag
     * is set and 0 otherwise. Returns null for a null list.
     */
    public static ArrayList toFriNatures(ArrayList qxinIds, boolean flag) {
        if (qxinIds == null)
            return null;
        ArrayList result = new ArrayList(qxinIds.size());
        for (QxinId qid : (ArrayList<QxinId>) qxinIds) {
            FriNature fn = new FriNature();
            fn.Mid = qid.getIdAsLong();
            fn.Nature = (byte) (flag ? 1 : 0);
            fn.uuid = qid.getUuid();
            result.add(fn);
        }
        return result;
    }

    // ---- old-protocol (KQQ) request bodies and replies ----

    private KQQ.ReqHeader reqHeader() {
        return new KQQ.ReqHeader((short) 1, userId);
    }

    public byte[] packGetFriend(int page) {
        KQQ.ReqGetFriend req = new KQQ.ReqGetFriend();
        req.stHeader = reqHeader();
        req.BeginSeq = page;
        return encodeStruct(req);
    }

    public byte[] packAddFriend(ArrayList natures) {
        return encodeStruct(new KQQ.ReqAddFriend(reqHeader(), natures));
    }

    public byte[] packDelFriend(ArrayList natures) {
        return encodeStruct(new KQQ.ReqDelFriend(reqHeader(), natures));
    }

    public byte[] packCheckVerifyCode(String code) {
        return encodeStruct(new KQQ.CheckVerifyCode(reqHeader(), code));
    }

    public byte[] packRefreshVerifyCode(byte type) {
        return encodeStruct(new KQQ.VerifyCode(reqHeader(), type, new byte[0], ""));
    }

    public byte[] packReport(KQQ.ReqReported req) {
        return encodeStruct(req);
    }

    public byte[] packQueryUserAbi(ArrayList mids, byte[] abiTypes) {
        KQQ.ReqQueryUserAbi req = new KQQ.ReqQueryUserAbi();
        req.stHeader = new KQQ.ReqAbiHeader((short) 1, 0, userId);
        req.vMids = mids;
        req.vAbiTypes = abiTypes;
        return encodeStruct(req);
    }

    /** A pushed verify code: its type, picture and prompt. */
    public boolean parseReqVerifyCode(byte[] data, AtomicInteger type, AtomicReference pic, AtomicReference prompt) {
        KQQ.VerifyCode r = new KQQ.VerifyCode();
        r.readFrom(createInputStream(data));
        type.set(r.bType);
        pic.set(r.vVerifyCode);
        prompt.set(r.strPrompt);
        return true;
    }

    /** result 0 means the code was accepted; otherwise a new picture and prompt come back. */
    public boolean parseCheckVerifyCode(byte[] data, AtomicInteger result, AtomicReference pic, AtomicReference prompt) {
        KQQ.RespCheckVerifyCode r = new KQQ.RespCheckVerifyCode();
        r.readFrom(createInputStream(data));
        result.set(r.bResult);
        pic.set(r.vVerifyCode);
        prompt.set(r.strPrompt);
        return isOk(r.stHeader);
    }

    public boolean parseRefreshVerifyCode(byte[] data, AtomicInteger type, AtomicReference pic, AtomicReference prompt) {
        KQQ.RespRefreshVerifyCode r = new KQQ.RespRefreshVerifyCode();
        r.readFrom(createInputStream(data));
        type.set(r.bType);
        pic.set(r.vVerifyCode);
        prompt.set(r.strPrompt);
        return isOk(r.stHeader);
    }

    /** A key error: the reply code and its text. */
    public boolean parseReport(byte[] data, AtomicInteger code, AtomicReference text) {
        KQQ.RespReported r = new KQQ.RespReported();
        r.readFrom(createInputStream(data));
        if (r.stHeader == null)
            return false;
        code.set(r.stHeader.iReplyCode);
        text.set(r.stHeader.strResult);
        return true;
    }

    /** An upload reply: the url (token), the file key and the upload way. */
    public boolean parseConfirm(byte[] data, AtomicReference url, AtomicReference fileKey, AtomicReference way) {
        KQQ.RespUpLoadFile r = new KQQ.RespUpLoadFile();
        r.readFrom(createInputStream(data));
        url.set(r.strUrl);
        fileKey.set(r.strFileKey);
        way.set(Byte.valueOf(r.UpLoadWay));
        return isOk(r.stHeader);
    }

    /** A download reply: its url. */
    public boolean parseStringResult(byte[] data, AtomicReference url) {
        KQQ.RespDownLoadFile r = new KQQ.RespDownLoadFile();
        r.readFrom(createInputStream(data));
        url.set(r.strUrl);
        return isOk(r.stHeader);
    }

    /** A forward reply: the file key, whether it must be uploaded again, and the url. */
    public boolean parsePairResult(byte[] data, AtomicReference fileKey, AtomicBoolean reUpload, AtomicReference url) {
        KQQ.RespForwardFile r = new KQQ.RespForwardFile();
        r.readFrom(createInputStream(data));
        fileKey.set(r.strFileKey);
        reUpload.set(r.bReUpLoad != 0);
        url.set(r.strUrl);
        return isOk(r.stHeader);
    }

    public boolean parseSetAbi(byte[] data) {
        KQQ.RespAddFriend r = new KQQ.RespAddFriend();
        r.readFrom(createInputStream(data));
        return isOk(r.stHeader);
    }

    public boolean parseGetFriend(byte[] data, AtomicReference friends, AtomicInteger total, AtomicInteger page) {
        KQQ.RespGetFriend r = new KQQ.RespGetFriend();
        r.readFrom(createInputStream(data));
        friends.set(r.FriList);
        total.set(r.TotalNum);
        page.set(r.EndSeq);
        return isOk(r.stHeader);
    }

    public boolean parseSimpleResult(byte[] data) {
        KQQ.RespMIDMatchNew r = new KQQ.RespMIDMatchNew();
        r.readFrom(createInputStream(data));
        return isOk(r.stHeader);
    }

    public boolean parseQueryUserAbi(byte[] data, AtomicReference abiTypes, AtomicReference items) {
        KQQ.RespQueryUserAbi r = new KQQ.RespQueryUserAbi();
        r.readFrom(createInputStream(data));
        abiTypes.set(r.vAbiTypes);
        items.set(r.vInfo);
        return r.stHeader != null && r.stHeader.iReplyCode == 0;
    }

    public KQQ.SimpleUserInfo convertUserInfo(byte[] data) {
        if (data == null)
            return null;
        KQQ.SimpleUserInfo info = new KQQ.SimpleUserInfo();
        info.readFrom(createInputStream(data));
        return info;
    }

    private static boolean isOk(KQQ.RespHeader header) {
        return header != null && header.iReplyCode == 0;
    }
}
