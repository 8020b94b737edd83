package PeldaNex;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSUnBindLover extends JceStruct
    implements Cloneable
{

    public CSUnBindLover()
    {
        loverid = null;
        zonekey = 0L;
        setLoverid(loverid);
        setZonekey(zonekey);
    }

    public CSUnBindLover(IdInfo identity, long zoneKey)
    {
        loverid = null;
        zonekey = 0L;
        setLoverid(identity);
        setZonekey(zoneKey);
    }

    public String className()
    {
        return "PeldaNex.CSUnBindLover";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSUnBindLover";
    }

    public IdInfo getLoverid()
    {
        return loverid;
    }

    public void setLoverid(IdInfo loverid)
    {
        this.loverid = loverid;
    }

    public long getZonekey()
    {
        return zonekey;
    }

    public void setZonekey(long zonekey)
    {
        this.zonekey = zonekey;
    }

    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        } else
        {
            CSUnBindLover t = (CSUnBindLover)other;
            return JceUtil.equals(loverid, t.loverid) && JceUtil.equals(zonekey, t.zonekey);
        }
    }

    /**
     * All instances hash to 0 after a stack trace is printed.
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
        // Only loverid can be skipped; zonekey is a primitive and is always written as tag 1.
        if(loverid != null)
            _os.write(loverid, 0);
        _os.write(zonekey, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_loverid is a static IdInfo created on the first read and shared by all instances
        // as the decode template for tag 0.
        if(cache_loverid == null)
            cache_loverid = new IdInfo();
        setLoverid((IdInfo)_is.read(cache_loverid, 0, false));
        // The current zonekey is the fallback when tag 1 is absent.
        setZonekey(_is.read(zonekey, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(loverid, "loverid");
        _ds.display(zonekey, "zonekey");
    }

    public IdInfo loverid;
    public long zonekey;
    static IdInfo cache_loverid;
}
