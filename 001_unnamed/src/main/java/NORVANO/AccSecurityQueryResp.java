/*
 * Response message with an int result, two strings and a byte level, exposed through getters and
 * setters. writeTo emits all four under JCE tags 0 to 3 without null checks, and readFrom reads
 * the same tags in the same order, each required, unlike AccSecurityMdfReq whose last two tags are
 * optional.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AccSecurityQueryResp extends JceStruct implements Cloneable {

    public int result = 0;
    public String bindMobile = "";
    public byte secLevel = 0;
    public String backupMobile = "";

    /**
     * Reassigns the field defaults through the setters, leaving result and secLevel at 0 and both
     * strings empty.
     */
    public AccSecurityQueryResp() {
        setResult(this.result);
        setBindMobile(this.bindMobile);
        setSecLevel(this.secLevel);
        setBackupMobile(this.backupMobile);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getBindMobile() {
        return this.bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public byte getSecLevel() {
        return this.secLevel;
    }

    public void setSecLevel(byte secLevel) {
        this.secLevel = secLevel;
    }

    public String getBackupMobile() {
        return this.backupMobile;
    }

    public void setBackupMobile(String backupMobile) {
        this.backupMobile = backupMobile;
    }

    /**
     * Compares all four fields through JceUtil.equals; the argument must be an
     * AccSecurityQueryResp or the cast throws.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        AccSecurityQueryResp other = (AccSecurityQueryResp) o;
        return (JceUtil.equals(this.result, other.result)) && (JceUtil.equals(this.bindMobile, other.bindMobile)) && (JceUtil.equals(this.secLevel, other.secLevel)) && (JceUtil.equals(this.backupMobile, other.backupMobile));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Tag order here must match readFrom; a null string field is passed to the stream as is.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        _os.write(this.bindMobile, 1);
        _os.write(this.secLevel, 2);
        _os.write(this.backupMobile, 3);
    }

    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, true));
        setBindMobile(_is.readString(1, true));
        // secLevel is a byte on both sides, so the byte overload of read is chosen; the current
        // value only fixes the type.
        setSecLevel(_is.read(this.secLevel, 2, true));
        setBackupMobile(_is.readString(3, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.bindMobile, "bindMobile");
        _ds.display(this.secLevel, "secLevel");
        _ds.display(this.backupMobile, "backupMobile");
    }
}
