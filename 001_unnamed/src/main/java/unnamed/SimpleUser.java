/*
 * Lightweight user view built from SimpleUserInfoV2, copying name and picture url and converting
 * the id through QxinId.fromIdInfo.
 */
package unnamed;

import QXIN.SimpleUserInfoV2;

import java.util.ArrayList;

public class SimpleUser {
    public String userName;
    public String headPicUrl;
    public QxinId userId;

    /**
     * userInfo must be non-null; a null usrid gives a null userId through fromIdInfo.
     */
    public static SimpleUser fromSimpleUser(SimpleUserInfoV2 userInfo) {
        SimpleUser ret = new SimpleUser();
        ret.headPicUrl = userInfo.headPicUrl;
        ret.userName = userInfo.userName;
        ret.userId = QxinId.fromIdInfo(userInfo.usrid);
        return ret;
    }

    /**
     * Null entries in the source are skipped, so the result can be shorter. A null source list
     * itself is not accepted.
     */
    public static ArrayList fromSimpleUserList(ArrayList remoteList) {
        ArrayList users = new ArrayList();
        for (SimpleUserInfoV2 remoteUser : (ArrayList<SimpleUserInfoV2>) remoteList) {
            if (remoteUser != null)
                users.add(fromSimpleUser(remoteUser));
        }

        return users;
    }

}
