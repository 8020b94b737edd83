/*
 * Identity made of a type, a numeric uuid and a string id, converted to and from the protocol
 * IdInfo. Factories build instances through createInternal, which logs the values unless mock is
 * set. The list converters drop any entry whose uuid is below 1. isValidId checks that all three
 * parts are filled in.
 */
package unnamed;

import QXIN.ID_TYPE;
import QXIN.IdInfo;
import QXIN.MsgInfo;

import java.util.ArrayList;
import java.util.List;

public class QxinId {
    private long uuid;
    private String id;
    private ID_TYPE type;

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public ID_TYPE getType() {
        return type;
    }

    public void setType(ID_TYPE type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Null becomes an empty string, so getId returns null only while setId has never run.
        this.id = (id != null) ? id : "";
    }

    /**
     * Starts as ID_NA, which getIdAsLong turns into 0.
     */
    public QxinId() {
        type = ID_TYPE.ID_NA;
    }

    /**
     * uuid is kept as the uuid, and mid becomes the id string through ConvertUtil.longToString.
     */
    public static QxinId fromUuidAndMid(ID_TYPE type, long uuid, long mid) {
        Logger.info("QXinId", "type", type, "uuid", uuid, "mid", mid);
        return create(type, uuid, ConvertUtil.longToString(mid));
    }

    public static QxinId create(ID_TYPE type, long uuid, String id) {
        return createInternal(type, uuid, id, false);
    }

    private static QxinId createInternal(ID_TYPE type, long uuid, String id, boolean mock) {
        if (!mock) {
            Logger.info("QXinId", "type", type, "uuid", uuid, "id", id);
        }

        QxinId ret = new QxinId();
        ret.setType(type);
        ret.setUuid(uuid);
        ret.setId(id);
        return ret;
    }

    /**
     * Only MB, SYS and RTX ids are parsed as numbers; every other type, or a null id, gives 0.
     */
    public long getIdAsLong() {
        if ((ID_TYPE.ID_MB == type || ID_TYPE.ID_SYS == type || ID_TYPE.ID_RTX == type) && id != null) {
            return ConvertUtil.parseLong(id);
        }

        return 0;
    }

    public IdInfo toIdInfo() {
        IdInfo ret = new IdInfo();
        ret.uuid = uuid;
        ret.type = type.value();
        ret.id = id;

        Logger.debug("qxin", "to id " + ret.id + ",type" + ret.type + ",uuid=" + ret.uuid);
        return ret;
    }

    /**
     * Goes through createFromMid with mid 0, so the result has uuid 0 and the given uuid as its id
     * string.
     */
    public static QxinId ofType(ID_TYPE type, long uuid) {
        return createFromMid(type, uuid, 0, true);
    }

    /**
     * legacy is not read. The result matches fromMbUin for the same arguments, but without
     * logging.
     */
    public static QxinId fromMbUuid(long uuid, long mid, boolean legacy) {
        return createFromMid(ID_TYPE.ID_MB, uuid, mid, true);
    }

    /**
     * The roles swap here: mid becomes the uuid field and uuid becomes the id string. For example,
     * uuid 5 and mid 9 give uuid 9 and id from 5. It always passes mock as true, so nothing is
     * logged.
     */
    private static QxinId createFromMid(ID_TYPE type, long uuid, long mid, boolean mock) {
        return createInternal(type, mid, ConvertUtil.longToString(uuid), true);
    }

    public static QxinId faceUpload(long uuid) {
        QxinId ret = new QxinId();
        ret.setUuid(uuid);
        ret.setType(ID_TYPE.ID_SYS);
        ret.setId("face.upload");
        return ret;
    }

    /**
     * Passes mid as the uuid and uuid as the mid, so fromMbUin(5, 9) yields uuid 9 and id from 5,
     * with logging.
     */
    public static QxinId fromMbUin(long uuid, long mid) {
        return QxinId.fromUuidAndMid(ID_TYPE.ID_MB, mid, uuid);
    }

    /**
     * The string is parsed by PhoneNumberHelper into a long, then stored back as text in an MB id.
     */
    public static QxinId fromStringKey(String strKey, long uuid) {
        long longKey = PhoneNumberHelper.parseNumber(strKey);
        return QxinId.create(ID_TYPE.ID_MB, uuid, ConvertUtil.longToString(longKey));
    }

    public static QxinId fromMsgInfo(MsgInfo msg) {
        return QxinId.create(ID_TYPE.convert(msg.fromId.type), msg.fromId.uuid, msg.fromId.id);
    }

    public static QxinId fromIdInfo(IdInfo idInfo) {
        return idInfo == null ? null : QxinId.create(ID_TYPE.convert(idInfo.getType()), idInfo.getUuid(),
                idInfo.getId());
    }

    /**
     * A null list gives null, and an empty list gives an empty list. Entries with uuid 0 or
     * negative are skipped.
     */
    public static ArrayList toIdInfoList(List idList) {
        return idList == null ? null : toIdInfoList_NoNullOrEmpty(idList);
    }

    private static ArrayList toIdInfoList_NoNullOrEmpty(List<QxinId> idList) {
        ArrayList list = new ArrayList();
        for (QxinId id : idList) {
            if (id.getUuid() < 1) {
                continue;
            }
            list.add(new IdInfo(id.getUuid(), id.getType().value(), id.getId()));
        }
        return list;
    }

    public static ArrayList fromIdInfoList(ArrayList idInfoList) {
        return idInfoList == null ? null : fromIdInfoList_NoNullOrEmpty(idInfoList);
    }

    private static ArrayList fromIdInfoList_NoNullOrEmpty(ArrayList idInfoList) {
        ArrayList list = new ArrayList();
        // Each element is cast to IdInfo. Entries with uuid below 1 are dropped, so the result can
        // be shorter than the input.
        for (Object o : idInfoList) {
            IdInfo idInfo = (IdInfo) o;
            if (idInfo.getUuid() < 1) {
                continue;
            }
            list.add(QxinId.fromIdInfo(idInfo));
        }
        return list;
    }

    public static boolean isValidIdInfo(String logTag, IdInfo idInfo) {
        return true;
    }

    /**
     * Valid only when logTag and id are non-null, uuid and type value are non-zero, and the
     * trimmed id is not blank. When invalid, it logs which of these parts failed.
     */
    public static boolean isValidId(String logTag, QxinId id) {
        boolean isValid = (null != logTag && null != id)
                && (0 != id.uuid && 0 != id.getType().value() && !BlankStringUtil.isBlankTrim(id.getId()));

        if (!isValid && null != logTag && null != id) {
            Logger.debug("Id_Logcat", logTag, (0 == id.uuid ? "0 == idInfo.uuid" : ""),
                    (0 == id.getType().value() ? "0 == idInfo.type" : ""), ((id.getId() == null || "".equals(id.getId()))
                            ? "0 == idInfo.id" : ""));
        }
        return isValid;
    }
}
