package PeldaNex;

import QXIN.CoordinateItemV2;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CSBumpFindLover extends JceStruct
    implements Cloneable
{

    public CSBumpFindLover()
    {
        BumpTime = 0L;
        Pos = null;
        infos = null;
        setBumpTime(BumpTime);
        setPos(Pos);
        setInfos(infos);
    }

    /**
     * The fields are first reset to defaults and then set through the setters, which store the
     * arguments as given.
     */
    public CSBumpFindLover(long bumpTime, CoordinateItemV2 pos, Map<Integer, String> infoMap)
    {
        BumpTime = 0L;
        Pos = null;
        infos = null;
        setBumpTime(bumpTime);
        setPos(pos);
        setInfos(infoMap);
    }

    public String className()
    {
        return "PeldaNex.CSBumpFindLover";
    }

    public String fullClassName()
    {
        return "PeldaNex.CSBumpFindLover";
    }

    public long getBumpTime()
    {
        return BumpTime;
    }

    public void setBumpTime(long BumpTime)
    {
        this.BumpTime = BumpTime;
    }

    public CoordinateItemV2 getPos()
    {
        return Pos;
    }

    public void setPos(CoordinateItemV2 Pos)
    {
        this.Pos = Pos;
    }

    public Map<Integer, String> getInfos()
    {
        return infos;
    }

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
            CSBumpFindLover t = (CSBumpFindLover)other;
            return JceUtil.equals(BumpTime, t.BumpTime) && JceUtil.equals(Pos, t.Pos) && JceUtil.equals(infos, t.infos);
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
        _os.write(BumpTime, 0);
        // Null Pos or infos writes nothing, so tags 1 and 2 can be missing from the output;
        // BumpTime is always written.
        if(Pos != null)
            _os.write(Pos, 1);
        if(infos != null)
            _os.write(infos, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current BumpTime serves as the fallback if tag 0 is absent.
        setBumpTime(_is.read(BumpTime, 0, false));
        if(cache_Pos == null)
            cache_Pos = new CoordinateItemV2();
        setPos((CoordinateItemV2)_is.read(cache_Pos, 1, false));
        // Both static templates are built once and shared by every instance. The map holds one
        // entry, key 0 with an empty string, so the stream can tell which key and value types to
        // decode.
        if(cache_infos == null)
        {
            cache_infos = new HashMap<Integer, String>();
            Integer integer = Integer.valueOf(0);
            String s = "";
            cache_infos.put(integer, s);
        }
        // The decoded map replaces infos as a whole; its entries are not merged into the previous
        // map.
        setInfos((Map)_is.read(cache_infos, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(BumpTime, "BumpTime");
        _ds.display(Pos, "Pos");
        _ds.display(infos, "infos");
    }

    public long BumpTime;
    public CoordinateItemV2 Pos;
    public Map<Integer, String> infos;
    static CoordinateItemV2 cache_Pos;
    static Map<Integer, String> cache_infos;
}
