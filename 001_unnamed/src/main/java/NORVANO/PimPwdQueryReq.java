/*
 * Holds only an account record, encoded as a JCE struct under tag 0 and decoded from that tag as a
 * required field. display prints it labelled "userInfo".
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PimPwdQueryReq extends JceStruct implements Cloneable {
    /**
     * Created once on the first decode and reused by every later readFrom as the type template for
     * tag 0.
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
        return JceUtil.equals(this.userInfo, ((PimPwdQueryReq) obj).userInfo);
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

    /**
     * Calling the setter with the field's own value leaves userInfo null until a caller or
     * readFrom supplies one.
     */
    public PimPwdQueryReq() {
        setUserInfo(this.userInfo);
    }
}
