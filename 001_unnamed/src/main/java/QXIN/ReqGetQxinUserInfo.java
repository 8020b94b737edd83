/*
 * Holds a request for a friend's user information as JCE tags 0 to 4: version, requester id,
 * friend id, the byte array of requested fields and a timestamp. writeTo emits all five tags in
 * order. readFrom requires tags 0 to 3 and treats tag 4 as optional. Static prototypes for the two
 * IdInfo values and the byte array are created on the first decode and reused by every later
 * readFrom, so the stream knows what type each tag holds.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReqGetQxinUserInfo extends JceStruct {


    /**
     * Decoding prototypes shared by all instances. Each one is created lazily in readFrom the
     * first time it is needed.
     */
    static IdInfo cacheFriId;
    static IdInfo cacheMyId;
    static byte[] cacheInfoType;

    public ReqGetQxinUserInfo() {
        this.shVersion = (short) 0;

        this.myId = null;

        this.friId = null;

        this.InfoType = null;
        this.iTimeStamp = 0;

    }

    public ReqGetQxinUserInfo(short shVersion, IdInfo myId, IdInfo friId, byte[] InfoType, int iTimeStamp) {
        this.shVersion = shVersion;
        this.myId = myId;
        this.friId = friId;
        this.InfoType = InfoType;
        this.iTimeStamp = iTimeStamp;
    }

    public String className() {
        return "QXIN.ReqGetQxinUserInfo";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.shVersion, "shVersion");
        _ds.display(this.myId, "myId");
        _ds.display(this.friId, "friId");
        _ds.display(this.InfoType, "InfoType");
        _ds.display(this.iTimeStamp, "iTimeStamp");
    }

    /**
     * Compares every field through JceUtil. The argument is cast without a check, so a null
     * argument throws NullPointerException and any other type throws ClassCastException.
     */
    public boolean equals(Object o) {
        ReqGetQxinUserInfo other = (ReqGetQxinUserInfo) o;
        return (JceUtil.equals(this.shVersion, other.shVersion)
                && JceUtil.equals(this.myId, other.myId)
                && JceUtil.equals(this.friId, other.friId)
                && JceUtil.equals(this.InfoType, other.InfoType)
                && JceUtil.equals(this.iTimeStamp, other.iTimeStamp));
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

    public IdInfo getFriId() {
        return this.friId;
    }

    public void setFriId(IdInfo friId) {
        this.friId = friId;
    }

    public byte[] getInfoType() {
        return this.InfoType;
    }

    public void setInfoType(byte[] InfoType) {
        this.InfoType = InfoType;
    }

    public int getITimeStamp() {
        return this.iTimeStamp;
    }

    public void setITimeStamp(int iTimeStamp) {
        this.iTimeStamp = iTimeStamp;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.shVersion, 0);
        _os.write(this.myId, 1);
        _os.write(this.friId, 2);
        _os.write(this.InfoType, 3);
        _os.write(this.iTimeStamp, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current shVersion selects the short overload. Because the tag is required, a
        // stream without tag 0 fails here.
        this.shVersion = _is.read(this.shVersion, 0, true);

        if (cacheMyId == null) {
            cacheMyId = new IdInfo();
        }

        this.myId = (IdInfo) _is.read(cacheMyId, 1, true);

        if (cacheFriId == null) {
            cacheFriId = new IdInfo();
        }

        this.friId = (IdInfo) _is.read(cacheFriId, 2, true);

        // A one-element array holding a zero byte is enough for the stream to treat tag 3 as a
        // byte array.
        if (cacheInfoType == null) {
            cacheInfoType = new byte[1];
            byte defaultType = 0;
            cacheInfoType[0] = defaultType;

        }

        this.InfoType = _is.read(cacheInfoType, 3, true);
        // This read is optional. When tag 4 is absent, the current iTimeStamp is kept, which is 0
        // after the default constructor.
        this.iTimeStamp = _is.read(this.iTimeStamp, 4, false);
    }


    /**
     * Written first at tag 0 and required on decode.
     */
    public short shVersion;
// 消息版本

    public IdInfo myId;
// 请求者身份ID

    public IdInfo friId;
// 请求好友的ID

    public byte[] InfoType;
// 请求的字段

    public int iTimeStamp;
// 请求的时间戳

}
