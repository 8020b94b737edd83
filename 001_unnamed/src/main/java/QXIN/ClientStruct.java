/*
 * Carries one integer type code and an opaque byte payload and converts them to and from Jce
 * tagged binary. type sits at tag 0 and cltData at tag 1. Both tags are always written and both
 * are read as required.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 各协议具体数据格式
 */
public final class ClientStruct extends JceStruct
        implements Cloneable {
    static int cache_type;
    public int type;
    public byte[] cltData;

    public String className() {
        return "QXIN.ClientStruct";
    }

    public String fullClassName() {
        return "QXIN.ClientStruct";
    }

    public ClientStruct() {
        this.type = 0;

        this.cltData = null;


        setType(this.type);

        setCltData(this.cltData);
    }

    public ClientStruct(int type, byte[] cltData) {
        this.type = 0;
        this.cltData = null;

        setType(type);
        setCltData(cltData);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getCltData() {
        return this.cltData;
    }

    public void setCltData(byte[] cltData) {
        this.cltData = cltData;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        ClientStruct t = (ClientStruct) myClass;

        // Compares type and payload through JceUtil; the argument must be a ClientStruct for the
        // cast to succeed.
        return (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.cltData, t.cltData));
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
        _os.write(this.type, 0);
        _os.write(this.cltData, 1);
    }

    /**
     * Shared by all instances: a one-byte array built on the first readFrom and passed to the
     * stream as the byte-array template for tag 1.
     */
    static byte[] cache_cltData;

    public void readFrom(JceInputStream _is) {
        // The current type is passed as the value argument that the stream's int read takes
        // alongside the tag.
        setType(_is.read(this.type, 0, true));
        // Built lazily, once per class, the first time any instance decodes.
        if (null == cache_cltData) {
            byte b0 = 0;
            cache_cltData = new byte[1];
            cache_cltData[0] = b0;
        }

        setCltData(_is.read(cache_cltData, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.cltData, "cltData");
    }
}
