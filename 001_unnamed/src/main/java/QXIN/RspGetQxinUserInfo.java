/*
 * Holds the reply to a user-information query as JCE tags 0 to 7: version, requester id, reply
 * code, friend id, timestamp, a list of OldUsrInfo entries, a change flag and a result string.
 * writeTo emits tags 0 to 6 unconditionally and tag 7 only when strResult is non-null. readFrom
 * requires tags 0 to 5 and reads tags 6 and 7 as optional, so a reply without them still decodes.
 * Static prototypes for the two IdInfo values and the list are created lazily on first decode and
 * shared by every later one.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RspGetQxinUserInfo extends JceStruct {


    /**
     * Decoding prototypes shared by all instances. The list prototype holds one default OldUsrInfo
     * so the stream knows the element type of tag 5.
     */
    static ArrayList<OldUsrInfo> cacheUserInfo;
    static IdInfo cacheFriId;
    static IdInfo cacheMyId;

    public RspGetQxinUserInfo() {
        this.shVersion = (short) 0;

        this.myId = null;
        this.iReplyCode = 0;

        this.friId = null;
        this.iTimeStamp = 0;

        this.UserInfo = null;

        this.bInfoChange = 0;
        this.strResult = "";

    }

    public RspGetQxinUserInfo(short shVersion, IdInfo myId, int iReplyCode, IdInfo friId, int iTimeStamp, ArrayList<OldUsrInfo> UserInfo, byte bInfoChange, String strResult) {
        this.shVersion = shVersion;
        this.myId = myId;
        this.iReplyCode = iReplyCode;
        this.friId = friId;
        this.iTimeStamp = iTimeStamp;
        this.UserInfo = UserInfo;
        this.bInfoChange = bInfoChange;
        this.strResult = strResult;
    }

    public String className() {
        return "QXIN.RspGetQxinUserInfo";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.shVersion, "shVersion");
        _ds.display(this.myId, "myId");
        _ds.display(this.iReplyCode, "iReplyCode");
        _ds.display(this.friId, "friId");
        _ds.display(this.iTimeStamp, "iTimeStamp");
        _ds.display(this.UserInfo, "UserInfo");
        _ds.display(this.bInfoChange, "bInfoChange");
        _ds.display(this.strResult, "strResult");
    }

    /**
     * Compares all eight fields through JceUtil. A null argument throws NullPointerException and
     * any other type throws ClassCastException, because the cast is unchecked.
     */
    public boolean equals(Object o) {
        RspGetQxinUserInfo other = (RspGetQxinUserInfo) o;
        return (JceUtil.equals(this.shVersion, other.shVersion)
                && JceUtil.equals(this.myId, other.myId)
                && JceUtil.equals(this.iReplyCode, other.iReplyCode)
                && JceUtil.equals(this.friId, other.friId)
                && JceUtil.equals(this.iTimeStamp, other.iTimeStamp)
                && JceUtil.equals(this.UserInfo, other.UserInfo)
                && JceUtil.equals(this.bInfoChange, other.bInfoChange)
                && JceUtil.equals(this.strResult, other.strResult));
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

    public int getIReplyCode() {
        return this.iReplyCode;
    }

    public void setIReplyCode(int iReplyCode) {
        this.iReplyCode = iReplyCode;
    }

    public IdInfo getFriId() {
        return this.friId;
    }

    public void setFriId(IdInfo friId) {
        this.friId = friId;
    }

    public int getITimeStamp() {
        return this.iTimeStamp;
    }

    public void setITimeStamp(int iTimeStamp) {
        this.iTimeStamp = iTimeStamp;
    }

    public ArrayList<OldUsrInfo> getUserInfo() {
        return this.UserInfo;
    }

    public void setUserInfo(ArrayList<OldUsrInfo> UserInfo) {
        this.UserInfo = UserInfo;
    }

    public byte getBInfoChange() {
        return this.bInfoChange;
    }

    public void setBInfoChange(byte bInfoChange) {
        this.bInfoChange = bInfoChange;
    }

    public String getStrResult() {
        return this.strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    /**
     * Tag numbers here must match readFrom exactly, because the peer locates each value by tag and
     * not by position.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.shVersion, 0);
        _os.write(this.myId, 1);
        _os.write(this.iReplyCode, 2);
        _os.write(this.friId, 3);
        _os.write(this.iTimeStamp, 4);
        _os.write(this.UserInfo, 5);
        _os.write(this.bInfoChange, 6);

        // Skipping tag 7 for a null strResult works only because readFrom reads that tag as
        // optional.
        if (null != this.strResult) {
            _os.write(this.strResult, 7);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.shVersion = _is.read(this.shVersion, 0, true);

        if (cacheMyId == null) {
            cacheMyId = new IdInfo();
        }

        // The shared cacheMyId must exist before this read, which is why the null check comes
        // first.
        this.myId = (IdInfo) _is.read(cacheMyId, 1, true);

        this.iReplyCode = _is.read(this.iReplyCode, 2, true);

        if (cacheFriId == null) {
            cacheFriId = new IdInfo();
        }

        this.friId = (IdInfo) _is.read(cacheFriId, 3, true);

        this.iTimeStamp = _is.read(this.iTimeStamp, 4, true);

        if (cacheUserInfo == null) {
            cacheUserInfo = new ArrayList<OldUsrInfo>();

            OldUsrInfo defaultUserInfo = new OldUsrInfo();
            cacheUserInfo.add(defaultUserInfo);
        }

        // The unchecked cast relies on the prototype having fixed the element type as OldUsrInfo.
        this.UserInfo = (ArrayList<OldUsrInfo>) _is.read(cacheUserInfo, 5, true);

        // Optional read: when tag 6 is absent, the current bInfoChange is kept, which is 0 after
        // the default constructor.
        this.bInfoChange = _is.read(this.bInfoChange, 6, false);
        // Optional read of tag 7, matching writeTo, which omits the tag when strResult is null.
        this.strResult = _is.readString(7, false);
    }


    public short shVersion;		//消息版本

    public IdInfo myId;		//我的身份ID

    public int iReplyCode;		//请求的返回码

    public IdInfo friId;		//好友的ID

    public int iTimeStamp;		//时间戳

    public ArrayList<OldUsrInfo> UserInfo;		//个人信息字段的值

    /**
     * A byte flag carried at tag 6; it defaults to 0 and is not required on decode.
     */
    public byte bInfoChange;

    public String strResult;		//返回的详细信息

}
