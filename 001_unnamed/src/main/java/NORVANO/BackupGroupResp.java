/*
 * One-field response message: result is written under JCE tag 0 and read back as required; only a
 * setter is provided, so callers read the public field directly.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BackupGroupResp extends JceStruct implements Cloneable {

    public int result = 0;

    public BackupGroupResp() {
        setResult(this.result);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        BackupGroupResp other = (BackupGroupResp) o;
        return JceUtil.equals(this.result, other.result);
    }

    /**
     * Always prints a stack trace and returns 0, so every instance shares one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy via Object.clone; with a single int field this copies everything.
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
        _os.write(this.result, 0);
    }

    /**
     * Tag 0 is mandatory here, matching the single write in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
    }
}
