/*
 * Request message holding a nested AccInfo, an int action, three strings and a byte, serialized
 * under JCE tags 0 to 5. writeTo and readFrom must agree on tags: 0 to 3 are required on read, 4
 * and 5 optional, and writeTo skips tag 5 when backupMobile is null. readFrom decodes the nested
 * AccInfo using a lazily built static template.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AccSecurityMdfReq extends JceStruct implements Cloneable {

    public AccInfo userInfo = null;
    public int action = 0;
    public String bindMobile = "";
    public String verifyCode = "";
    public byte secLevel = 0;
    public String backupMobile = "";

    public AccSecurityMdfReq() {
        setUserInfo(this.userInfo);
        setAction(this.action);
        setBindMobile(this.bindMobile);
        setVerifyCode(this.verifyCode);
        setSecLevel(this.secLevel);
        setBackupMobile(this.backupMobile);
    }

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSecLevel(byte secLevel) {
        this.secLevel = secLevel;
    }

    public void setBackupMobile(String backupMobile) {
        this.backupMobile = backupMobile;
    }

    /**
     * Nested userInfo is compared through JceUtil.equals along with the five plain fields; an
     * argument of another type fails at the cast.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        AccSecurityMdfReq other = (AccSecurityMdfReq) o;
        return (JceUtil.equals(this.userInfo, other.userInfo)) && (JceUtil.equals(this.action, other.action)) && (JceUtil.equals(this.bindMobile, other.bindMobile)) && (JceUtil.equals(this.verifyCode, other.verifyCode)) && (JceUtil.equals(this.secLevel, other.secLevel)) && (JceUtil.equals(this.backupMobile, other.backupMobile));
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
     * The copy is shallow: the clone and the original share the same userInfo object.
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
        _os.write(this.action, 1);
        _os.write(this.bindMobile, 2);
        _os.write(this.verifyCode, 3);
        _os.write(this.secLevel, 4);
        // Only the last field is guarded; readFrom treats tag 5 as optional, so leaving it out
        // keeps the message readable.
        if (this.backupMobile != null) {
            _os.write(this.backupMobile, 5);
        }
    }

    /**
     * Shared by every instance and created on the first readFrom; it serves as the type template
     * handed to the stream when reading tag 0.
     */
    static AccInfo cache_userInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new AccInfo();
        }
        setUserInfo((AccInfo) _is.read(cache_userInfo, 0, true));
        setAction(_is.read(this.action, 1, true));
        setBindMobile(_is.readString(2, true));
        setVerifyCode(_is.readString(3, true));
        // Tag 4 is optional; the current secLevel is passed as the value to fall back on when the
        // tag is absent.
        setSecLevel(_is.read(this.secLevel, 4, false));
        setBackupMobile(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.action, "action");
        _ds.display(this.bindMobile, "bindMobile");
        _ds.display(this.verifyCode, "verifyCode");
        _ds.display(this.secLevel, "secLevel");
        _ds.display(this.backupMobile, "backupMobile");
    }
}
