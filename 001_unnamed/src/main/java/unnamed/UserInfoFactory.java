/*
 * Builds QXIN UserInfo and IdInfo records by filling in their public fields. createMyIdInfo
 * describes the signed-in account using data from AccountInfo.
 */
package unnamed;

import QXIN.ID_TYPE;
import QXIN.IdInfo;
import QXIN.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserInfoFactory {
    public static UserInfo createUserInfo(long ability, IdInfo id, long updateTime, Map infos) {
        UserInfo userInfo = new UserInfo();
        userInfo.ability = ability;
        userInfo.id = id;
        userInfo.timeStamp = updateTime;
        // The map is stored by reference, so later changes made by the caller show in the record.
        userInfo.infos = infos;

        return userInfo;
    }

    public static UserInfo createEmptyUserInfo() {
        // An empty record has ability and timestamp set to 0, a blank IdInfo and an empty HashMap
        // instead of null.
        return createUserInfo(0, new IdInfo(), 0, new HashMap());
    }

    public static IdInfo createMyIdInfo() {
        // The QXIN id is turned into a string by concatenating it with "", and ID_MB is the type.
        return createIdInfo(AccountInfo.getInstance().getUid(), ID_TYPE.ID_MB, ""
                + AccountInfo.getInstance().getQxinId());
    }

    public static IdInfo createIdInfo(long uuid, ID_TYPE type, String id) {
        IdInfo idInfo = new IdInfo();
        idInfo.uuid = uuid;
        // The enum is stored as its numeric value() rather than as the enum itself.
        idInfo.type = type.value();
        idInfo.id = id;

        return idInfo;
    }
}
