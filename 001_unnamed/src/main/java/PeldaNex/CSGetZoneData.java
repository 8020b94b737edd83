package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetZoneData extends JceStruct
    implements Cloneable
{

    public CSGetZoneData()
    {
        zonekey = 0L;
        zonecookie = null;
        setZonekey(zonekey);
        setZonecookie(zonecookie);
    }

    public CSGetZoneData(long zoneKey, byte cookie[])
    {
        zonekey = 0L;
        zonecookie = null;
        setZonekey(zoneKey);
        setZonecookie(cookie);
    }

    public String className()
    {
        return "PeldaNex.CSGetZoneData";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSGetZoneData";
    }

    public long getZonekey()
    {
        return zonekey;
    }

    public void setZonekey(long zonekey)
    {
        this.zonekey = zonekey;
    }

    public byte[] getZonecookie()
    {
        return zonecookie;
    }

    /**
     * Stores the array reference as given, so later changes the caller makes to the array show up
     * in this struct.
     */
    public void setZonecookie(byte cookie[])
    {
        zonecookie = cookie;
    }

    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        } else
        {
            CSGetZoneData t = (CSGetZoneData)other;
            return JceUtil.equals(zonekey, t.zonekey) && JceUtil.equals(zonecookie, t.zonecookie);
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
        _os.write(zonekey, 0);
        // A null cookie writes nothing, which leaves tag 1 out of the message.
        if(zonecookie != null)
            _os.write(zonecookie, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        setZonekey(_is.read(zonekey, 0, false));
        // The one-byte static array is built once and shared by every instance; it serves only as
        // the template that tells the stream to decode a byte array.
        if(cache_zonecookie == null)
        {
            cache_zonecookie = new byte[1];
            byte defaultByte = 0;
            cache_zonecookie[0] = defaultByte;
        }
        // setZonecookie takes whatever array the stream returns for tag 1.
        setZonecookie(_is.read(cache_zonecookie, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(zonekey, "zonekey");
        _ds.display(zonecookie, "zonecookie");
    }

    public long zonekey;
    /**
     * Opaque cookie bytes, possibly null.
     */
    public byte zonecookie[];
    static byte cache_zonecookie[];
}
