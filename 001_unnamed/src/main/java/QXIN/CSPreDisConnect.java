/*
 * Encodes one int field, reserved, at JCE tag 0. On read the tag is optional, and a message
 * without it keeps the field's current value, which is 0 for a fresh instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSPreDisConnect extends JceStruct
    implements Cloneable
{
    public int reserved = 0;

    public String className()
    {
        return "QXIN.CSPreDisConnect";
    }
    public String fullClassName() {
        return "QXIN.CSPreDisConnect";
    }

    public CSPreDisConnect() {
        setReserved(this.reserved);
    }

    public CSPreDisConnect(int reserved) {
        setReserved(reserved);
    }

    public int getReserved()
    {
        return this.reserved;
    }

    public void setReserved(int reserved)
    {
        this.reserved = reserved;
    }

    /**
     * Compares reserved only; null returns false, and a non-CSPreDisConnect argument throws
     * ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSPreDisConnect t = (CSPreDisConnect)o;
        return JceUtil.equals(this.reserved, t.reserved);
    }

    /**
     * Prints a stack trace every time and returns 0, so all instances hash alike.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    /**
     * If super.clone raises CloneNotSupportedException and assertions are off, null is returned.
     */
    public Object clone()
    {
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
     * The field's own value is the fallback, so input lacking tag 0 leaves reserved as it was.
     */
    public void readFrom(JceInputStream _is) {
        setReserved(_is.read(this.reserved, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reserved, "reserved");
    }
}
