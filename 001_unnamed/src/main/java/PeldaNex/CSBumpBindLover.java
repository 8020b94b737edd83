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

    public CSBumpBindLover(long l, IdInfo identity)
    {
        zonekey = 0L;
        loverid = null;
        setZonekey(l);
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

    public void setZonekey(long l)
    {
        zonekey = l;
    }

    public IdInfo getLoverid()
    {
        return loverid;
    }

    public void setLoverid(IdInfo identity)
    {
        loverid = identity;
    }

    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        } else
        {
            // Compares both zonekey and loverid; a foreign type throws ClassCastException.
            CSBumpBindLover csbumpbindlover = (CSBumpBindLover)other;
            return JceUtil.equals(zonekey, csbumpbindlover.zonekey) && JceUtil.equals(loverid, csbumpbindlover.loverid);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    /**
     * Tag order 0 then 1 must match readFrom; changing a tag breaks compatibility with peers.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(zonekey, 0);
        // loverid is optional on the wire as tag 1, matching the non-required read below.
        if(loverid != null)
            jceoutputstream.write(loverid, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current zonekey is passed as the default, so a missing tag 0 keeps the existing
        // value.
        setZonekey(jceinputstream.read(zonekey, 0, false));
        if(cache_loverid == null)
            cache_loverid = new IdInfo();
        // cache_loverid is a type prototype shared across instances; tag 1 may be absent.
        setLoverid((IdInfo)jceinputstream.read(cache_loverid, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(zonekey, "zonekey");
        jcedisplayer.display(loverid, "loverid");
    }

    public long zonekey;
    public IdInfo loverid;
    static IdInfo cache_loverid;
}
