/*
 * Uploads a piece of personal information as an int type code under JCE tag 0 and a byte payload
 * under tag 1. Both tags are always written and both are required when reading. readFrom first
 * decodes the int, passing the current type as the default. It then decodes the bytes, using a
 * shared one-byte array as the type template.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上传个人相关信息  *
 */
public final class CSSetPInfo extends JceStruct implements Cloneable {

    /**
     * type stays 0 and pinfo stays null after this constructor.
     */
    public CSSetPInfo() {
        setType(this.type);
        setPinfo(this.pinfo);
    }

    public CSSetPInfo(int type, byte[] pinfo) {
        setType(type);
        setPinfo(pinfo);
    }

    // 必须。 信息类型
    public int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 必须。 个人信息
    public byte pinfo[] = null;

    public byte[] getPinfo() {
        return pinfo;
    }

    public void setPinfo(byte[] pinfo) {
        this.pinfo = pinfo;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSSetPInfo t = (CSSetPInfo) o;
        return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.pinfo, t.pinfo));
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags are written in ascending order, which is the order readFrom reads them in.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.pinfo, 1);
    }

    static byte[] cache_pinfo;

    static int cache_type;

	public String className() {
        return "QXIN.CSSetPInfo";
    }

    public String fullClassName() {
        return "QXIN.CSSetPInfo";
    }

    public void readFrom(JceInputStream _is) {
        this.setType(_is.read(this.type, 0, true));
        // type template for reading the byte array field
        if (cache_pinfo == null) {
            // Only the element type of this array matters. It is built on the first decode and
            // shared by all instances.
            cache_pinfo = new byte[1];
            byte defaultByte = (byte)0;
            cache_pinfo[0]=defaultByte;
        }
        this.setPinfo((byte[]) _is.read(cache_pinfo, 1, true));
    }

    /**
     * Prints type, then pinfo, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.pinfo, "pinfo");
    }

}
