/*
 * One-field response message: writeTo puts result under JCE tag 0 and readFrom reads it back as
 * required, with a getter and setter for callers.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AccSecurityMdfResp extends JceStruct implements Cloneable {

    public int result = 0;

    public AccSecurityMdfResp() {
        setResult(this.result);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        AccSecurityMdfResp other = (AccSecurityMdfResp) o;
        // Equal when result matches; the argument must be this type or the cast throws.
        return JceUtil.equals(this.result, other.result);
    }

    /**
     * Prints a stack trace on every call and returns 0 for all instances.
     */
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
    }

    /**
     * Tag 0 is required and must match the single write in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
    }
}
