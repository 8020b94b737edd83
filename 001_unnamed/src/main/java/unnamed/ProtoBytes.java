package unnamed;

import KQQ.CSPackage;
import KQQ.FriNature;

import java.util.ArrayList;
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
}
