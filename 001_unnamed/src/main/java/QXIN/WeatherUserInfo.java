/*
 * Pairs an IdInfo identity with a CityInfo position as a JCE struct, written under tags 0 and 1
 * and read back with both tags required. Reading uses lazily created static prototype objects to
 * tell the stream which struct type to decode at each tag. The decoded objects then replace the
 * fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// -------------------------------------------------------------------------
public final class WeatherUserInfo extends JceStruct implements Cloneable
{
    // ---------------------------------------------------------------------
    public IdInfo id = null;
    public CityInfo position = null;

    // ---------------------------------------------------------------------
    public String className()
    {
        return "QXIN.WeatherUserInfo";
    }

    // ---------------------------------------------------------------------
    public String fullClassName()
    {
        return "QXIN.WeatherUserInfo";
    }

    // ---------------------------------------------------------------------
    public WeatherUserInfo()
    {
        // Leaves both fields null until they are set or filled in by readFrom.
        setId(id);
        setPosition(position);
    }

    // ---------------------------------------------------------------------
    public WeatherUserInfo(IdInfo id, CityInfo position)
    {
        setId(id);
        setPosition(position);
    }

    // ---------------------------------------------------------------------
    public IdInfo getId()
    {
        return id;
    }

    // ---------------------------------------------------------------------
    public void setId(IdInfo id)
    {
        this.id = id;
    }

    // ---------------------------------------------------------------------
    public CityInfo getPosition()
    {
        return position;
    }

    // ---------------------------------------------------------------------
    public void setPosition(CityInfo position)
    {
        this.position = position;
    }

    // ---------------------------------------------------------------------
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        WeatherUserInfo t = (WeatherUserInfo) o;
        return (JceUtil.equals(id, t.id))
                && (JceUtil.equals(position, t.position));
    }

    // ---------------------------------------------------------------------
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

    // ---------------------------------------------------------------------
    public Object clone()
    {
        Object o = null;

        try
        {
            // Shallow copy: the clone refers to the same IdInfo and CityInfo objects as the
            // original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }

        return o;
    }

    // ---------------------------------------------------------------------
    public void writeTo(JceOutputStream _os)
    {
        // Writes id under tag 0 and position under tag 1, the same tags readFrom expects.
        _os.write(id, 0);
        _os.write(position, 1);
    }

    // ---------------------------------------------------------------------
    static IdInfo cache_id;
    static CityInfo cache_position;

    public void readFrom(JceInputStream _is)
    {
        // The prototype IdInfo is created on the first read and kept in a static field shared by
        // all instances. It only selects the struct type to decode; the returned object, cast back
        // to IdInfo, becomes id.
        if (null == cache_id)
        {
            cache_id = new IdInfo();
        }
        setId((IdInfo) _is.read(cache_id, 0, true));
        // The same prototype pattern applies to the position at tag 1, and the true flag makes
        // this tag required as well.
        if (null == cache_position)
        {
            cache_position = new CityInfo();
        }
        setPosition((CityInfo) _is.read(cache_position, 1, true));
    }

    // ---------------------------------------------------------------------
    public void display(StringBuilder _os, int _level)
    {
        // Appends id and position, each labelled and rendered at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(position, "position");
    }
}
