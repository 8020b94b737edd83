/*
 * Builds IdInfo records either from a QxinId or from a raw uuid, type and id, storing the ID_TYPE
 * as its numeric value() rather than the enum.
 */
package unnamed;

import QXIN.ID_TYPE;
import QXIN.IdInfo;

public class IdInfoFactory {
    public static IdInfo createIdInfo(QxinId qxinId) {
        IdInfo info = new IdInfo();
        info.uuid = qxinId.getUuid();
        info.type = qxinId.getType().value();
        info.id = qxinId.getId();
        return info;
    }

    public static IdInfo createIdInfo(long uuid, ID_TYPE type, String id) {
        IdInfo info = new IdInfo();
        info.uuid = uuid;
        info.type = type.value();
        info.id = id;
        return info;
    }
}
