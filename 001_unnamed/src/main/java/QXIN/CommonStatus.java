/*
 * Groups a long uuid with integer type and status codes and converts them to and from Jce binary.
 * The three fields occupy tags 0, 1 and 2 in that order in both writeTo and readFrom. All three
 * are written unconditionally and read as required. equals compares every field.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 通用状态协议
 */
public final class CommonStatus extends JceStruct
        implements Cloneable {
    static int cache_type;
    public long uuid;
    public int type;
    public int status;

    public String className() {
        return "QXIN.CommonStatus";
    }

    public String fullClassName() {
        return "QXIN.CommonStatus";
    }

    /**
     * Zero is the default for all three fields, and zeros are still encoded, since these primitive
     * fields have no skip check.
     */
    public CommonStatus() {
        this.uuid = 0;
        this.type = 0;
        this.status = 0;
        setUuid(this.uuid);
        setType(this.type);
        setStatus(this.status);
    }

    public CommonStatus(long uuid, int type, int status) {
        this.uuid = 0;
        this.type = 0;
        this.status = 0;
        setUuid(uuid);
        setType(type);
        setStatus(status);
    }

    public long getUuid() {
        return this.uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        CommonStatus t = (CommonStatus) myClass;

        // Compares all three fields; the argument must be a CommonStatus or the cast throws.
        return (JceUtil.equals(this.uuid, t.uuid)) && (JceUtil.equals(this.type, t.type)) &&
                (JceUtil.equals(this.status, t.status));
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
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uuid, 0);
        _os.write(this.type, 1);
        _os.write(this.status, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each current field value is passed so the overload matching that field's Java type is
        // chosen: long for uuid and int for the other two.
        setUuid(_is.read(this.uuid, 0, true));

        setType(_is.read(this.type, 1, true));

        setStatus(_is.read(this.status, 2, true));
    }

    /**
     * Appends each field with its name through JceDisplayer at the given nesting level, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
        _ds.display(this.type, "type");
        _ds.display(this.status, "status");
    }
}
