package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSGetLover extends JceStruct
    implements Cloneable
{

    public CSGetLover()
    {
        zonekey = 0L;
        setZonekey(zonekey);
    }

    public CSGetLover(long zoneKey)
    {
        zonekey = 0L;
        setZonekey(zoneKey);
    }

    public String className()
    {
        return "PeldaNex.CSGetLover";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSGetLover";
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
            CSGetLover t = (CSGetLover)other;
            return JceUtil.equals(zonekey, t.zonekey);
        }
    }

    /**
     * hashCode ignores zonekey: it prints a stack trace and returns 0 for every instance, so
     * requests with different keys share one hash.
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
    }

    public void readFrom(JceInputStream _is)
    {
        // The current zonekey is given as the fallback, so a stream without tag 0 leaves the value
        // unchanged, which is 0 on a new instance.
        setZonekey(_is.read(zonekey, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(zonekey, "zonekey");
    }

    /**
     * The only field, encoded at tag 0.
     */
    public long zonekey;
}
