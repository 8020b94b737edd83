/*
 * Jce-serializable push parameter pairing an int type with a raw byte payload. writeTo puts type
 * at tag 0 and data at tag 1 only when data is non-null, so readFrom requires tag 0 and treats tag
 * 1 as optional. equals compares both fields, and hashCode returns 0 for every instance.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplePushParam extends JceStruct implements Cloneable 
{
    public String className() 
    {
        return "QXIN.ApplePushParam";
    }

    public String fullClassName() 
    {
        return "QXIN.ApplePushParam";
    }

     public ApplePushParam() 
    {
        this.setType(this.type);
        this.setData(this.data);
    }

    public ApplePushParam(int type, byte[] data) 
    {
        this.setType(type);
        this.setData(data);
    }

    public int getType() 
    {
        return this.type;
    }

    public void setType(int type) 
    {
        this.type = type;
    }

    public byte[] getData() 
    {
        return this.data;
    }

    public void setData(byte[] data) 
    {
        this.data = data;
    }

    /**
     * Null gives false; an argument that is not an ApplePushParam fails the cast.
     */
    public boolean equals(Object o) 
    {
        if (o == null) 
        {
            return false;
        }
        ApplePushParam t = (ApplePushParam) o;
        return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.data, t.data));
    }

    /**
     * Prints a stack trace on each call and returns 0, so equal objects always share a hash code.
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

    /**
     * Delegates to the superclass clone; if that throws, the assert only trips with assertions
     * enabled and null is returned.
     */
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
        _os.write(this.type, 0);
        if (this.data != null) 
        {
            _os.write(this.data, 1);
        }
    }

    static byte[] cache_data;
    static int cache_type;

    public void readFrom(JceInputStream _is) 
    {
        this.setType(_is.read(this.type, 0, true));
        // Created once and shared by all instances; its byte[] type is what selects the array
        // overload of read for tag 1.
        if (cache_data == null) {
            cache_data = new byte[1];
                   byte initialByte = 0;
                        cache_data[0] = initialByte;
                }
        this.setData(_is.read(cache_data, 1, false));
    }

    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.data, "data");
    }

    public int type = 0;
    public byte[] data = null;

}
