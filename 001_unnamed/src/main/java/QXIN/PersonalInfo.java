/*
 * Pairs a long identifier with an integer-keyed map of strings and converts the pair to and from
 * the JCE tagged format. The identifier travels under tag 0, which is required on read. The map
 * travels under optional tag 1, and writeTo omits it when it is null. readFrom decodes the map by
 * way of a static template map that it builds once and then shares across all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class PersonalInfo extends JceStruct
{

    public PersonalInfo()
    {
        mid = 0L;
        infos = null;
        setMid(mid);
        setInfos(infos);
    }

    public String className()
    {
        return "QXIN.PersonalInfo";
    }

    /**
     * The map is kept by reference, not copied, so later changes the caller makes to it show up in
     * this object and in anything it writes.
     */
    public PersonalInfo(long mid, Map<Integer, String> infos)
    {
        this.mid = 0L;
        this.infos = null;
        setMid(mid);
        setInfos(infos);
    }

    public long getMid()
    {
        return mid;
    }

    public void setMid(long mid)
    {
        this.mid = mid;
    }

    public Map<Integer, String> getInfos()
    {
        return infos;
    }

    public void setInfos(Map<Integer, String> infos)
    {
        this.infos = infos;
    }

    public boolean equals(Object o)
    {
        PersonalInfo t = (PersonalInfo)o;
        return JceUtil.equals(mid, t.mid) && JceUtil.equals(infos, t.infos);
    }

    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
            o = null;
        }
        return o;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(mid, 0);
        if(infos != null)
            os.write(infos, 1);
    }

    public void readFrom(JceInputStream is)
    {
        // Tag 0 is read as required, so decoding fails when the stream lacks it, instead of
        // keeping the current value.
        setMid(is.read(mid, 0, true));
        // The template holds a single entry, key 0 mapped to an empty string, only so the reader
        // learns the key and value types. It is built on first use and then reused.
        if(cache_infos == null)
        {
            cache_infos = new HashMap<Integer, String>();
            Integer key = Integer.valueOf(0);
            String value = "";
            cache_infos.put(key, value);
        }
        setInfos((Map)is.read(cache_infos, 1, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(mid, "mid");
        displayer.display(infos, "infos");
    }

    public long mid;
    public Map<Integer, String> infos;
    static Map<Integer, String> cache_infos;

    static 
    {
        cache_infos = null;
    }
}
