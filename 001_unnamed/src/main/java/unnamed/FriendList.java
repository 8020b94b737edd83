package unnamed;

import QXIN.FriendNotifyInfo;
import QXIN.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a friend notification into a list of UserRecord objects. If the notification's userInfos
 * is null, friends stays null rather than becoming an empty list, so callers of getFriends must
 * check for null.
 */
public class FriendList {
    private ArrayList friends;

    public ArrayList getFriends() {
        return friends;
    }

    public FriendList() {
        super();
    }

    public static FriendList fromFriendNotifyInfo(FriendNotifyInfo info) {
        FriendList ret = new FriendList();
        ArrayList retList = new ArrayList();
        List<UserInfo> s2smsgUserList = info.userInfos;
        if (s2smsgUserList != null) {
            for (UserInfo userInfo : s2smsgUserList) {
                retList.add(UserRecord.fromUserInfo(userInfo));
            }
            // Assigned only inside the null check, so an empty source list gives an empty list
            // while a null source gives null.
            ret.friends = retList;
        }
        return ret;

    }

}
