/*
 * Carries a login request's qq, password, picture format, type and key fields, and encodes them
 * with JCE under tags 0 to 6, reading them back in the same order. On read, tags 0 to 2 are
 * required; tags 3 to 6 are optional. A static one-element byte array, built on the first decode
 * and shared by all instances, marks tag 6 as a byte array for the stream.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSLoginQQ extends JceStruct
    implements Cloneable
{
    public String qq = "";
    public String password = "";
    public byte picFormat = 0;

    public byte type = 0;
    public String A8key = "";
    public int createTime = 0;

    public byte[] A8keyBin = null;

    public String className()
    {
        return "QXIN.CSLoginQQ";
    }
    public String fullClassName() {
        return "QXIN.CSLoginQQ";
    }

    /**
     * Re-applies each declared default through its setter: empty strings, zero bytes, createTime 0
     * and a null A8keyBin.
     */
    public CSLoginQQ() {
        setQq(this.qq);
        setPassword(this.password);
        setPicFormat(this.picFormat);
        setType(this.type);
        setA8key(this.A8key);
        setCreateTime(this.createTime);
        setA8keyBin(this.A8keyBin);
    }

    public CSLoginQQ(String qq, String password, byte picFormat, byte type, String A8key, int createTime, byte[] A8keyBin) {
        setQq(qq);
        setPassword(password);
        setPicFormat(picFormat);
        setType(type);
        setA8key(A8key);
        setCreateTime(createTime);
        setA8keyBin(A8keyBin);
    }

    public String getQq()
    {
        return this.qq;
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    public String getPassword()
    {
        return this.password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public byte getPicFormat()
    {
        return this.picFormat;
    }

    public void setPicFormat(byte picFormat)
    {
        this.picFormat = picFormat;
    }

    public byte getType()
    {
        return this.type;
    }

    public void setType(byte type)
    {
        this.type = type;
    }

    public String getA8key()
    {
        return this.A8key;
    }

    public void setA8key(String a8key)
    {
        this.A8key = a8key;
    }

    public int getCreateTime()
    {
        return this.createTime;
    }

    public void setCreateTime(int createTime)
    {
        this.createTime = createTime;
    }

    public byte[] getA8keyBin()
    {
        return this.A8keyBin;
    }

    public void setA8keyBin(byte[] A8keyBin)
    {
        this.A8keyBin = A8keyBin;
    }

    /**
     * Compares all seven fields through JceUtil.equals; null yields false, and a non-CSLoginQQ
     * argument throws ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSLoginQQ t = (CSLoginQQ)o;
        return (JceUtil.equals(this.qq, t.qq)) && (JceUtil.equals(this.password, t.password)) && (JceUtil.equals(this.picFormat, t.picFormat)) && (JceUtil.equals(this.type, t.type)) && (JceUtil.equals(this.A8key, t.A8key)) && (JceUtil.equals(this.createTime, t.createTime)) && (JceUtil.equals(this.A8keyBin, t.A8keyBin));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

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

    /**
     * qq, password, picFormat, type and createTime are written unconditionally; A8key and A8keyBin
     * are written only when non-null, so a null there reaches readFrom as a missing optional tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.qq, 0);
        _os.write(this.password, 1);
        _os.write(this.picFormat, 2);
        _os.write(this.type, 3);
        if (this.A8key != null)
            _os.write(this.A8key, 4);
        _os.write(this.createTime, 5);
        if (this.A8keyBin != null)
            _os.write(this.A8keyBin, 6);
    }

    /**
     * Byte-array template for tag 6, created lazily by readFrom and shared across all instances.
     */
    static byte[] cachedA8keyBin;

    /**
     * Tags 0 to 2 are read as required. The numeric reads after them pass the current value as the
     * fallback, so a message carrying only tags 0 to 2 leaves type and createTime at 0 on a new
     * instance.
     */
    public void readFrom(JceInputStream _is) {
        setQq(_is.readString(0, true));
        setPassword(_is.readString(1, true));
        setPicFormat(_is.read(this.picFormat, 2, true));
        setType(_is.read(this.type, 3, false));
        setA8key(_is.readString(4, false));
        setCreateTime(_is.read(this.createTime, 5, false));
        if (null == cachedA8keyBin) {
            cachedA8keyBin = new byte[1];
            byte[] keySeed = cachedA8keyBin; byte zeroByte = 0; keySeed[0] = zeroByte;
        }
        setA8keyBin(_is.read(cachedA8keyBin, 6, false));
    }

    /**
     * Writes each field with its name into _os at indent _level; password is included as stored.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.qq, "qq");
        _ds.display(this.password, "password");
        _ds.display(this.picFormat, "picFormat");
        _ds.display(this.type, "type");
        _ds.display(this.A8key, "A8key");
        _ds.display(this.createTime, "createTime");
        _ds.display(this.A8keyBin, "A8keyBin");
    }
}
