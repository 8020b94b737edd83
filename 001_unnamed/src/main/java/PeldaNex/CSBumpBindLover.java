package PeldaNex;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSBumpBindLover extends JceStruct
    implements Cloneable
{

    public CSBumpBindLover()
    {
        zonekey = 0L;
        loverid = null;
        setZonekey(zonekey);
        setLoverid(loverid);
    }

    public CSBumpBindLover(long zoneKey, IdInfo identity)
    {
        zonekey = 0L;
        loverid = null;
        setZonekey(zoneKey);
        setLoverid(identity);
    }

    public String className()
    {
        return "PeldaNex.CSBumpBindLover";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSBumpBindLover";
    }

    public long getZonekey()
    {
        return zonekey;
    }

    public void setZonekey(long zonekey)
    {
        this.zonekey = zonekey;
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
            CSBumpBindLover t = (CSBumpBindLover)other;
            return JceUtil.equals(zonekey, t.zonekey) && JceUtil.equals(loverid, t.loverid);
        }
    }

    /**
     * Returns 0 for all instances after printing a stack trace.
     */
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
        _os.write(zonekey, 0);
        // A null loverid writes no tag 1, while zonekey is always written because a long cannot be
        // null.
        if(loverid != null)
            _os.write(loverid, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current zonekey is passed as the value to use if tag 0 is absent; on a fresh
        // instance that value is 0.
        setZonekey(_is.read(zonekey, 0, false));
        // cache_loverid is a static IdInfo template shared by all instances and created on the
        // first read.
        if(cache_loverid == null)
            cache_loverid = new IdInfo();
        setLoverid((IdInfo)_is.read(cache_loverid, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(zonekey, "zonekey");
        _ds.display(loverid, "loverid");
    }

    public long zonekey;
    public IdInfo loverid;
    static IdInfo cache_loverid;
}
