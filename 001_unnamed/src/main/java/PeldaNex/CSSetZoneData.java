package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CSSetZoneData extends JceStruct
    implements Cloneable
{

    public CSSetZoneData()
    {
        zonekey = 0L;
        infos = null;
        setZonekey(zonekey);
        setInfos(infos);
    }

    public CSSetZoneData(long zoneKey, Map<Integer, String> infoMap)
    {
        zonekey = 0L;
        infos = null;
        setZonekey(zoneKey);
        setInfos(infoMap);
    }

    public String className()
    {
        return "PeldaNex.CSSetZoneData";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSSetZoneData";
    }

    public long getZonekey()
    {
        return zonekey;
    }

    public void setZonekey(long zonekey)
    {
        this.zonekey = zonekey;
    }

    public Map<Integer, String> getInfos()
    {
        return infos;
    }

    /**
     * Keeps the map reference itself, so any later edits the caller makes change what writeTo
     * sends.
     */
    public void setInfos(Map<Integer, String> map)
    {
        infos = map;
    }

    public boolean equals(Object other)
    {
        if(other == null)
        {
            return false;
        } else
        {
            CSSetZoneData t = (CSSetZoneData)other;
            return JceUtil.equals(zonekey, t.zonekey) && JceUtil.equals(infos, t.infos);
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
        // A null map writes no tag 1, while zonekey is always written.
        if(infos != null)
            _os.write(infos, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        setZonekey(_is.read(zonekey, 0, false));
        // The static template map, holding key 0 with an empty string, is built once and shared by
        // every instance; it only tells the stream which key and value types to decode for tag 1.
        if(cache_infos == null)
        {
            cache_infos = new HashMap<Integer, String>();
            Integer integer = Integer.valueOf(0);
            String s = "";
            cache_infos.put(integer, s);
        }
        // The decoded map replaces infos as a whole.
        setInfos((Map)_is.read(cache_infos, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(zonekey, "zonekey");
        _ds.display(infos, "infos");
    }

    public long zonekey;
    public Map<Integer, String> infos;
    static Map<Integer, String> cache_infos;
}
