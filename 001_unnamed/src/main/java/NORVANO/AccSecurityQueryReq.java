/*
 * Request message wrapping a single AccInfo under JCE tag 0, written by writeTo and read back as
 * required by readFrom.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AccSecurityQueryReq extends JceStruct implements Cloneable {

    public AccInfo userInfo = null;

    public AccSecurityQueryReq() {
        setUserInfo(this.userInfo);
    }

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        AccSecurityQueryReq other = (AccSecurityQueryReq) o;
        return JceUtil.equals(this.userInfo, other.userInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same userInfo object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userInfo, 0);
    }

    /**
     * Static and shared across instances; built on the first readFrom and handed to the stream as
     * the AccInfo type template for tag 0.
     */
    static AccInfo cache_userInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new AccInfo();
        }
        // The result is cast back to AccInfo and replaces userInfo; the true flag makes tag 0
        // mandatory.
        setUserInfo((AccInfo) _is.read(cache_userInfo, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
    }
}
