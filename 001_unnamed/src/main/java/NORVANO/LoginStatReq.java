/*
 * Wraps a single account record as a JCE struct so it can be encoded to and decoded from a tagged
 * stream. writeTo puts userInfo under tag 0, readFrom reads it back from the same tag as a
 * required field, and display prints it under its field name.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoginStatReq extends JceStruct implements Cloneable {
    /**
     * Created lazily on the first readFrom and then shared by every instance, so the stream always
     * has an AccInfo template to decode tag 0 into.
     */
    static AccInfo defaultAccInfo;
    public AccInfo userInfo = null;

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.userInfo, ((LoginStatReq) obj).userInfo);
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, which stays consistent with
     * equals.
     */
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
    }

    public void readFrom(JceInputStream _is) {
        if (defaultAccInfo == null) {
            defaultAccInfo = new AccInfo();
        }
        setUserInfo((AccInfo) _is.read(defaultAccInfo, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.userInfo, "userInfo");
    }

    public LoginStatReq() {
        setUserInfo(this.userInfo);
    }
}
