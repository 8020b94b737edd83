/*
 * Holds a request to set the caller's user information: a version at tag 0, the caller's IdInfo at
 * tag 1 and a list of OldUsrInfo entries at tag 2. writeTo emits the three tags in that order, and
 * readFrom requires each of them. Static prototypes for the IdInfo and the list are built on the
 * first decode and shared by all later ones.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReqSetQxinUserInfo extends JceStruct {


    static IdInfo cacheMyId;
    /**
     * List prototype holding one default OldUsrInfo, so the stream knows the element type of tag
     * 2.
     */
    static ArrayList<OldUsrInfo> cacheUserInfo;

    public ReqSetQxinUserInfo() {
        this.shVersion = (short) 0;

        this.myId = null;

        this.UserInfo = null;

    }

    public ReqSetQxinUserInfo(short shVersion, IdInfo myId, ArrayList<OldUsrInfo> UserInfo) {
        this.shVersion = shVersion;
        this.myId = myId;
        this.UserInfo = UserInfo;
    }

    public String className() {
        return "QXIN.ReqSetQxinUserInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.shVersion, "shVersion");
        _ds.display(this.myId, "myId");
        _ds.display(this.UserInfo, "UserInfo");
    }

    /**
     * Compares every field through JceUtil. The unchecked cast means a null argument throws
     * NullPointerException and any other type throws ClassCastException.
     */
    public boolean equals(Object o) {
        ReqSetQxinUserInfo other = (ReqSetQxinUserInfo) o;
        return (JceUtil.equals(this.shVersion, other.shVersion)
                && JceUtil.equals(this.myId, other.myId)
                && JceUtil.equals(this.UserInfo, other.UserInfo));
    }

    /**
     * Returns whatever super.clone yields, or null when it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public short getShVersion() {
        return this.shVersion;
    }

    public void setShVersion(short shVersion) {
        this.shVersion = shVersion;
    }

    public IdInfo getMyId() {
        return this.myId;
    }

    public void setMyId(IdInfo myId) {
        this.myId = myId;
    }

    public ArrayList<OldUsrInfo> getUserInfo() {
        return this.UserInfo;
    }

    public void setUserInfo(ArrayList<OldUsrInfo> UserInfo) {
        this.UserInfo = UserInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.shVersion, 0);
        _os.write(this.myId, 1);
        _os.write(this.UserInfo, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Reads follow the same tag order as writeTo, and every read is required, so a stream
        // missing any of tags 0 to 2 fails.
        this.shVersion = _is.read(this.shVersion, 0, true);

        if (cacheMyId == null) {
            cacheMyId = new IdInfo();
        }

        this.myId = (IdInfo) _is.read(cacheMyId, 1, true);

        if (cacheUserInfo == null) {
            cacheUserInfo = new ArrayList<OldUsrInfo>();

            OldUsrInfo defaultUserInfo = new OldUsrInfo();
            cacheUserInfo.add(defaultUserInfo);
        }

        // The decoded list replaces UserInfo. The unchecked cast relies on the prototype having
        // fixed OldUsrInfo as the element type.
        this.UserInfo = (ArrayList<OldUsrInfo>) _is.read(cacheUserInfo, 2, true);
    }


    public short shVersion;
// 消息版本

    public IdInfo myId;
// 我的身份ID

    public ArrayList<OldUsrInfo> UserInfo;
// 需要设置的个人信息字段值

}
