/*
 * Wraps a single int named reserved under JCE tag 0. The field is always written, but readFrom
 * reads it as optional, so an empty message still decodes. Equality, cloning and display use only
 * this field.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCSetPInfoRet extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCSetPInfoRet";
    }

    public String fullClassName() {
        return "QXIN.SCSetPInfoRet";
    }

    /**
     * setReserved receives the initializer value, so reserved stays 0.
     */
    public SCSetPInfoRet() {
        this.setReserved(reserved);
    }

    public SCSetPInfoRet(int reserved) {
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
     * A null argument returns false; otherwise only reserved is compared.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCSetPInfoRet t = (SCSetPInfoRet) o;
        return (JceUtil.equals(this.reserved, t.reserved));
    }

    /**
     * Prints a stack trace from a locally thrown exception and returns 0 for every instance.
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
     * Shallow Object.clone copy of the one int field.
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
     * The read is optional, and the current reserved value is passed as the int hint for tag 0.
     */
    public void readFrom(JceInputStream _is) {

        this.setReserved(_is.read(this.reserved, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reserved, "reserved");
    }

}
