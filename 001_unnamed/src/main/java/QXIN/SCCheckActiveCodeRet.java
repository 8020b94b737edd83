/*
 * Holds the reply fields ret, desc, encodeKey, a UserInfo and actType, encoded as a JCE struct at
 * tags 0 to 4 in field order. readFrom requires tags 0 through 3 and treats actType at tag 4 as
 * optional. A sender that omits tag 4 still decodes, and actType then keeps its current value.
 * writeTo writes every field without null checks, and display prints each one under its name. A
 * static UserInfo built on the first read is shared across instances as the decoder's type sample
 * for tag 3.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCCheckActiveCodeRet extends JceStruct implements Cloneable {

    static int cache_actType;
    static int cache_ret;

    /**
     * The default comes from RET_CODE.RET_DFT rather than 0.
     */
    public int ret = RET_CODE.RET_DFT.value();
    public String desc = "";
    public String encodeKey = "";
    public UserInfo userInfo = null;
    public int actType = 0;

    /**
     * Sends the defaults through the setters: ret from RET_CODE, two empty strings, a null
     * userInfo and an actType of 0.
     */
    public SCCheckActiveCodeRet() {
        this.setRet(ret);
        this.setDesc(desc);
        this.setEncodeKey(encodeKey);
        this.setUserInfo(userInfo);
        this.setActType(actType);
    }

    public SCCheckActiveCodeRet(int ret, String desc, String encodeKey,
            UserInfo userInfo, int actType) {
        this.setRet(ret);
        this.setDesc(desc);
        this.setEncodeKey(encodeKey);
        this.setUserInfo(userInfo);
        this.setActType(actType);
    }

    public String className() {
        return "QXIN.SCCheckActiveCodeRet";
    }

    public String fullClassName() {
        return "QXIN.SCCheckActiveCodeRet";
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEncodeKey() {
        return this.encodeKey;
    }

    public void setEncodeKey(String encodeKey) {
        this.encodeKey = encodeKey;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCCheckActiveCodeRet t = (SCCheckActiveCodeRet) o;
        return (JceUtil.equals(this.ret, t.ret))
                && (JceUtil.equals(this.desc, t.desc))
                && (JceUtil.equals(this.encodeKey, t.encodeKey))
                && (JceUtil.equals(this.userInfo, t.userInfo))
                && (JceUtil.equals(this.actType, t.actType));
    }

    @Override
    public int hashCode() {

        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.desc, 1);
        _os.write(this.encodeKey, 2);
        _os.write(this.userInfo, 3);
        // actType goes last, at tag 4, the only tag the reader accepts as missing.
        _os.write(this.actType, 4);
    }

    static UserInfo cache_userInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setRet(_is.read(this.ret, 0, true));
        this.setDesc(_is.readString(1, true));
        // Both strings are required, so the reader rejects a stream that lacks tag 1 or tag 2.
        this.setEncodeKey(_is.readString(2, true));
        if (cache_userInfo == null) {
            cache_userInfo = new UserInfo();
        }
        this.setUserInfo((UserInfo) _is.read(
                SCCheckActiveCodeRet.cache_userInfo, 3, true));
        // The current actType is the fallback for a missing tag 4; on an instance built with the
        // no-arg constructor that value is 0.
        this.setActType(_is.read(this.actType, 4, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.desc, "desc");
        _ds.display(this.encodeKey, "encodeKey");
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.actType, "actType");

    }
}
