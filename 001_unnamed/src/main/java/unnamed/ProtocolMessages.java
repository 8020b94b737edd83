/*
 * Builds and validates MsgInfo headers, and decodes protocol structures from byte arrays. Each
 * decoder creates an empty structure and fills it with readFrom over
 * PacketCodec.createInputStream. On any Throwable it logs a warning under the qxin tag and returns
 * null, so callers must check the result. parseGrpNotify works differently: it lets exceptions
 * escape, and it reports back through two AtomicReference out-parameters plus a boolean result.
 */
package unnamed;

import QXIN.ClientStruct;
import QXIN.ColorAttr;
import QXIN.ExChangeInfo;
import QXIN.FriendNotifyInfo;
import QXIN.IdInfo;
import QXIN.MSG_TYPE;
import QXIN.MsgInfo;
import QXIN.PInfoNotify;
import QXIN.PSigNotify;
import QXIN.RichFlags;
import QXIN.StreamData;
import QXIN.UserInfoChgNotify;

import WelvaLia.ChangeType;
import WelvaLia.GrpNotify;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class ProtocolMessages {
    /**
     * Shorthand for the full form, with no attribute map.
     */
    public static MsgInfo createMsgInfo(MSG_TYPE type, long msgId, long sendTime, IdInfo fromId, IdInfo toId, long groupId, int expireTimeLen) {
        return createMsgInfo(type, msgId, sendTime, fromId, toId, groupId, expireTimeLen, (HashMap)null);
    }

    /**
     * Before validation, a zero or negative groupId is stored as 0 and a negative expireTimeLen as
     * 0. An invalid header is returned as null rather than thrown. For example, groupId -5 becomes
     * 0, so toId must then pass isValidIdInfo.
     */
    public static MsgInfo createMsgInfo(MSG_TYPE type, long msgId, long sendTime, IdInfo fromId, IdInfo toId, long groupId, int expireTimeLen, HashMap attrs) {
        MsgInfo info = new MsgInfo();
        info.type = type.value();
        info.msgId = msgId;
        info.sendTime = sendTime;
        info.fromId = fromId;
        info.toId = toId;
        info.groupId = groupId <= 0L ? 0L : groupId;
        info.expireTimeLen = expireTimeLen < 0 ? 0 : expireTimeLen;
        info.attrs = attrs;
        return !isValidMsg(info) ? null : info;
    }

    /**
     * A null info gives false, and fromId must always be valid. After that, a group id above 0 is
     * enough; without one, toId must be valid too.
     */
    public static boolean isValidMsg(MsgInfo info) {
        boolean valid = false;
        if (info != null && QxinId.isValidIdInfo("checkMsgInfo()", info.getFromId())) {
            if (info.getGroupId() > 0L) {
                valid = true;
            } else if (QxinId.isValidIdInfo("checkMsgInfo()", info.getToId())) {
                valid = true;
            }
        }

        return valid;
    }

    public static ColorAttr createColorAttr(int color) {
        return new ColorAttr(color);
    }

    public static ColorAttr parseColorAttr(byte[] bytes) {
        ColorAttr attr;
        try {
            attr = new ColorAttr();
            attr.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            attr = null;
        }

        return attr;
    }

    public static StreamData parseStreamData(byte[] bytes) {
        StreamData data;
        try {
            data = new StreamData();
            data.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            data = null;
        }

        return data;
    }

    public static FriendNotifyInfo parseFriendNotify(byte[] bytes) {
        FriendNotifyInfo info;
        try {
            info = new FriendNotifyInfo();
            info.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            info = null;
        }

        return info;
    }

    public static ClientStruct parseClientStruct(byte[] bytes) {
        ClientStruct struct;
        try {
            struct = new ClientStruct();
            struct.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            struct = null;
        }

        return struct;
    }

    public static UserInfoChgNotify parseUserInfoChg(byte[] bytes) {
        UserInfoChgNotify notify;
        try {
            notify = new UserInfoChgNotify();
            notify.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            notify = null;
        }

        return notify;
    }

    /**
     * Either reference may be null and is then skipped. If changeTypeRef is given and
     * ChangeType.convert yields null, the method returns false before changeInfoRef is written, so
     * changeInfoRef keeps whatever it held before.
     */
    public static boolean parseGrpNotify(byte[] bytes, AtomicReference changeTypeRef, AtomicReference changeInfoRef) {
        GrpNotify notify = new GrpNotify();
        // Unlike the other decoders, there is no catch here, so a readFrom failure propagates to
        // the caller.
        notify.readFrom(PacketCodec.createInputStream(bytes));
        if (changeTypeRef != null) {
            changeTypeRef.set(ChangeType.convert(notify.changeType));
            if (changeTypeRef.get() == null) {
                return false;
            }
        }

        if (changeInfoRef != null) {
            changeInfoRef.set(notify.changeInfo);
        }

        return true;
    }

    public static PInfoNotify parsePInfoNotify(byte[] bytes) {
        PInfoNotify notify;
        try {
            notify = new PInfoNotify();
            notify.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            notify = null;
        }

        return notify;
    }

    public static RichFlags parseRichFlags(byte[] bytes) {
        RichFlags flags;
        try {
            flags = new RichFlags();
            flags.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            flags = null;
        }

        return flags;
    }

    public static ExChangeInfo parseExChange(byte[] bytes) {
        ExChangeInfo info;
        try {
            info = new ExChangeInfo();
            info.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            info = null;
        }

        return info;
    }

    public static PSigNotify parsePSigNotify(byte[] bytes) {
        PSigNotify notify;
        try {
            notify = new PSigNotify();
            notify.readFrom(PacketCodec.createInputStream(bytes));
        } catch (Throwable e) {
            Logger.warn("qxin", new Object[]{e});
            notify = null;
        }

        return notify;
    }
}
