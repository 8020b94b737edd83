/*
 * Wraps a single int named reserved under JCE tag 0. The field is always written and read as
 * optional, so a message without tag 0 still decodes. Equality, cloning and display touch only
 * this field.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCSetPSigRet extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCSetPSigRet";
    }

    public String fullClassName() {
        return "QXIN.SCSetPSigRet";
    }

    /**
     * setReserved receives the initializer value, leaving reserved at 0.
     */
    public SCSetPSigRet() {
        this.setReserved(reserved);
    }

    public SCSetPSigRet(int reserved) {
        this.setReserved(reserved);
    }


    /**
     * 保留字段
     */
    public int reserved = 0;

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;

    }

    /**
     * Compares only reserved through JceUtil; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCSetPSigRet t = (SCSetPSigRet) o;
        return (JceUtil.equals(this.reserved, t.reserved));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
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
     * Shallow Object.clone copy of the single int.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.reserved, 0);
    }

    /**
     * The optional read means an absent tag 0 does not fail decoding; the current value is passed
     * as the int hint.
     */
    public void readFrom(JceInputStream _is) {

        this.setReserved(_is.read(this.reserved, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reserved, "reserved");
    }

}
