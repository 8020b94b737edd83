/*
 * Jce-serializable record holding a uuid, a qq number and a one-byte weibo value. writeTo always
 * writes all three under tags 0, 1 and 2, and readFrom requires tags 0 and 1 but treats tag 2 as
 * optional. equals compares all three fields, and hashCode returns 0 for every instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BindQQData extends JceStruct implements Cloneable 
{
    public String className() 
    {
        return "QXIN.BindQQData";
    }

    public String fullClassName() 
    {
        return "QXIN.BindQQData";
    }

    /**
     * The field initializers have already set all three fields to 0, so this only stores those
     * zeros again.
     */
    public BindQQData() 
    {
        this.setUuid(this.uuid);
        this.setQq(this.qq);
        this.setWeibo(this.weibo);
    }

    public BindQQData(long uuid, long qq, byte weibo) 
    {
        this.setUuid(uuid);
        this.setQq(qq);
        this.setWeibo(weibo);
    }

    public long getUuid() 
    {
        return this.uuid;
    }

    public void setUuid(long uuid) 
    {
        this.uuid = uuid;
    }

    public long getQq() 
    {
        return this.qq;
    }

    public void setQq(long qq) 
    {
        this.qq = qq;
    }

    public byte getWeibo() 
    {
        return this.weibo;
    }

    public void setWeibo(byte weibo) 
    {
        this.weibo = weibo;
    }

    /**
     * Null gives false; an argument of any other class fails the cast.
     */
    public boolean equals(Object o) 
    {
        if (o == null) 
        {
            return false;
        }
        BindQQData t = (BindQQData) o;
        return (JceUtil.equals(this.uuid, t.uuid) && JceUtil.equals(this.qq, t.qq) && JceUtil.equals(this.weibo, t.weibo));
    }

    /**
     * Prints a stack trace on each call and returns 0, which keeps equal records on the same hash
     * code.
     */
    public int hashCode() 
    {
        try 
        {
            throw new Exception("Need define key first!");
        } 
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() 
    {
        Object o = null;
        try 
        {
            o = super.clone();
        } 
        catch (CloneNotSupportedException e) 
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) 
    {
        _os.write(this.uuid, 0);
        _os.write(this.qq, 1);
        _os.write(this.weibo, 2);
    }

    /**
     * Each read passes the field's current value as its default argument; the false flag on tag 2
     * lets weibo be absent from the stream.
     */
    public void readFrom(JceInputStream _is) 
    {
        this.setUuid(_is.read(this.uuid, 0, true));
        this.setQq(_is.read(this.qq, 1, true));
        this.setWeibo(_is.read(this.weibo, 2, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uuid, "uuid");
        _ds.display(this.qq, "qq");
        _ds.display(this.weibo, "weibo");
    }

    public long uuid = 0;
    public long qq = 0;
    public byte weibo = 0;

}
