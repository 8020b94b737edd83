/*
 * Holds the reply to a set-user-information request: version at tag 0, requester IdInfo at tag 1,
 * reply code at tag 2 and an optional result string at tag 3. writeTo emits tags 0 to 2 always and
 * tag 3 only for a non-null strResult. readFrom requires tags 0 to 2 and accepts a stream without
 * tag 3. A static IdInfo prototype is created on the first decode and reused afterwards.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RspSetQxinUserInfo extends JceStruct {


    /**
     * Decoding prototype for tag 1, shared by every instance and created on the first readFrom.
     */
    static IdInfo cacheMyId;

    public RspSetQxinUserInfo() {
        this.shVersion = (short) 0;

        this.myId = null;
        this.iReplyCode = 0;

        this.strResult = "";

    }

    public RspSetQxinUserInfo(short shVersion, IdInfo myId, int iReplyCode, String strResult) {
        this.shVersion = shVersion;
        this.myId = myId;
        this.iReplyCode = iReplyCode;
        this.strResult = strResult;
    }

    public String className() {
        return "QXIN.RspSetQxinUserInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.shVersion, "shVersion");
        _ds.display(this.myId, "myId");
        _ds.display(this.iReplyCode, "iReplyCode");
        _ds.display(this.strResult, "strResult");
    }

    /**
     * Compares all four fields through JceUtil. The unchecked cast means null throws
     * NullPointerException and other types throw ClassCastException.
     */
    public boolean equals(Object o) {
        RspSetQxinUserInfo other = (RspSetQxinUserInfo) o;
        return (JceUtil.equals(this.shVersion, other.shVersion)
                && JceUtil.equals(this.myId, other.myId)
                && JceUtil.equals(this.iReplyCode, other.iReplyCode)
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

    public String getStrResult() {
        return this.strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.shVersion, 0);
        _os.write(this.myId, 1);
        _os.write(this.iReplyCode, 2);

        // Omitting tag 3 for a null strResult is matched by the optional read in readFrom.
        if (null != this.strResult) {
            _os.write(this.strResult, 3);
        }

    }

    /**
     * Tags are read in the same order as writeTo. Tags 0 to 2 are required, so a stream missing
     * any of them fails before strResult is read.
     */
    public void readFrom(JceInputStream _is) {
        this.shVersion = _is.read(this.shVersion, 0, true);

        if (cacheMyId == null) {
            cacheMyId = new IdInfo();
        }

        this.myId = (IdInfo) _is.read(cacheMyId, 1, true);

        this.iReplyCode = _is.read(this.iReplyCode, 2, true);
        // Optional read; a reply without tag 3 still decodes.
        this.strResult = _is.readString(3, false);
    }

    public short shVersion;	//消息版本

    public IdInfo myId;	//我的身份ID

    public int iReplyCode;	//请求的返回码

    public String strResult;	//返回的详细信息

}
