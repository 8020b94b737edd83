/*
 * Wraps an exchange event for callers. fromExChangeInfo copies the action and converts the user
 * info through UserRecord.fromUserInfo. picInfo is not set by the factory and stays null until
 * setPicInfo attaches it.
 */
package unnamed;

import QXIN.ExChangeInfo;
import QXIN.UserInfo;

public class ExChangeNotice {
    private UserRecord user;
    private int action;
    private PicInfo picInfo;

    public UserRecord getUser() {
        return user;
    }

    public int getAction() {
        return action;
    }

    public PicInfo getPicInfo() {
        return picInfo;
    }

    public void setPicInfo(PicInfo picInfo) {
        this.picInfo = picInfo;
    }

    public ExChangeNotice() {
        super();
    }

    public static ExChangeNotice fromExChangeInfo(ExChangeInfo sc) {
        ExChangeNotice ret = new ExChangeNotice();
        ret.action = sc.action;
        UserInfo u = sc.userInfo;
        ret.user = UserRecord.fromUserInfo(u);
        return ret;
    }

}
