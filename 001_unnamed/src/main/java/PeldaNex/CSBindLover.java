package PeldaNex;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSBindLover extends JceStruct
    implements Cloneable
{

    public CSBindLover()
    {
        loverid = null;
        setLoverid(loverid);
    }

    public CSBindLover(IdInfo identity)
    {
        loverid = null;
        setLoverid(identity);
    }

    public String className()
    {
        return "PeldaNex.CSBindLover";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSBindLover";
    }

    public IdInfo getLoverid()
    {
        return loverid;
    }

    public void setLoverid(IdInfo loverid)
    {
        this.loverid = loverid;
    }

    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        } else
        {
            CSBindLover cscsbindlover = (CSBindLover)other;
            return JceUtil.equals(loverid, cscsbindlover.loverid);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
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
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(loverid, 0);
    }

    /**
     * cache_loverid is a static IdInfo shared by all instances, created on the first read and
     * handed to the stream as the template for decoding tag 0.
     */
    public void readFrom(JceInputStream _is)
    {
        if(cache_loverid == null)
            cache_loverid = new IdInfo();
        // Tag 0 is read with the required flag set to true, unlike the reads in the other structs
        // of this package, which all pass false.
        setLoverid((IdInfo)_is.read(cache_loverid, 0, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(loverid, "loverid");
    }

    public IdInfo loverid;
    static IdInfo cache_loverid;
}
