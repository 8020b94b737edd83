/*
 * Holds an account record together with a string pimPwd as a JCE struct, under tags 0 and 1.
 * writeTo emits them in tag order and readFrom reads them back the same way, both as required. The
 * decode uses a lazily built static AccInfo as the template for tag 0 and a plain string read for
 * tag 1.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PimPwdSetReq extends JceStruct implements Cloneable {
    static AccInfo defaultAccInfo;
    public AccInfo userInfo = null;
    /**
     * Starts as an empty string, so a new request has a string to write under tag 1 even before
     * setPimPwd is called.
     */
    public String pimPwd = "";

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setPimPwd(String pimPwd) {
        this.pimPwd = pimPwd;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PimPwdSetReq other = (PimPwdSetReq) obj;
        // Both the account and the string must match for two requests to be equal.
        if (!JceUtil.equals(this.userInfo, other.userInfo) || !JceUtil.equals(this.pimPwd, other.pimPwd)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userInfo, 0);
        _os.write(this.pimPwd, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (defaultAccInfo == null) {
            defaultAccInfo = new AccInfo();
        }
        setUserInfo((AccInfo) _is.read(defaultAccInfo, 0, true));
        setPimPwd(_is.readString(1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.pimPwd, "pimPwd");
    }

    public PimPwdSetReq() {
        setUserInfo(this.userInfo);
        setPimPwd(this.pimPwd);
    }
}
