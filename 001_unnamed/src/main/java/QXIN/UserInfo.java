/*
 * Describes a user as an id struct, an update timestamp, an ability value and a map of profile
 * entries keyed by integer, encoded as JCE tags 0–3. writeTo emits every tag unconditionally and
 * readFrom requires all four, so the wire form has no optional parts. The static prototypes for
 * the id and the map are created on first read and shared by all instances.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息
 *
 */
public final class UserInfo extends JceStruct implements Cloneable
{

    /**
     * Leaves id and infos null and both longs at 0, as declared below, because the setters
     * reassign those same defaults.
     */
    public UserInfo()
    {
        this.setId(id);
        this.setTimeStamp(timeStamp);
        this.setAbility(ability);
        this.setInfos(infos);
    }

    public String className()
    {
        return "QXIN.UserInfo";
    }

    public String fullClassName()
    {
        return "QXIN.UserInfo";
    }

    public UserInfo(IdInfo id, long timeStamp, long ability,
            Map<Integer, String> infos)
    {
        this.setId(id);
        this.setTimeStamp(timeStamp);
        this.setAbility(ability);
        this.setInfos(infos);
    }

    /**
     * @return IdInfo id
     */
    public IdInfo getId()
    {
        return id;
    }

    /**
     * @param id
     *            用户id
     */
    public void setId(IdInfo id)
    {
        this.id = id;
    }

    /**
     * @return long timeStamp
     */
    public long getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * @param timeStamp
     *            信息更新时间戳
     */
    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    /**
     * @return long ability
     */
    public long getAbility()
    {
        return ability;
    }

    /**
     * @param ability
     *            能力值
     */
    public void setAbility(long ability)
    {
        this.ability = ability;
    }

    /**
     * @return Map<Integer, String>  infos
     */
    public Map<Integer, String> getInfos()
    {
        return infos;
    }

    /**
     * @param infos
     *            信息表
     */
    public void setInfos(Map<Integer, String> infos)
    {
        this.infos = infos;
    }

    /**
     * Returns true only when id, timeStamp, ability and infos all match under JceUtil.equals; a
     * null argument is never equal.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        UserInfo t = (UserInfo) o;
        return (JceUtil.equals(this.id, t.id)
                && JceUtil.equals(this.timeStamp, t.timeStamp)
                && JceUtil.equals(this.ability, t.ability) && JceUtil.equals(
                this.infos, t.infos));
    }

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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Writes all four tags with no null checks, in the order readFrom expects them.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        _os.write(this.timeStamp, 1);
        _os.write(this.ability, 2);
        _os.write(this.infos, 3);
    }

    /**
     * Every read passes required as true, so a stream missing any of tags 0–3 is not accepted. The
     * current timeStamp and ability are passed in to select the long overload of read.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_id)
        {
            cache_id = new IdInfo();
        }
        this.setId((IdInfo) _is.read(this.cache_id, 0, true));

        this.setTimeStamp(this.timeStamp = _is.read(this.timeStamp, 1, true));

        this.setAbility(this.ability = _is.read(this.ability, 2, true));
        // A prototype map with one Integer-to-String entry, which tells the reader the key and
        // value types for tag 3; it is built once and reused by all later reads.
        if (null == cache_infos)
        {
            cache_infos = new HashMap<Integer, String>();
            cache_infos.put(0, "");
        }
        this.setInfos((Map<Integer, String> ) _is.read(this.cache_infos, 3,
                true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.timeStamp, "timeStamp");
        _ds.display(this.ability, "ability");
        _ds.display(this.infos, "infos");
    }

    public IdInfo id = null;
    public long timeStamp = 0;
    public long ability = 0;
    public Map<Integer, String> infos = null;

    /**
     * Shared across instances; readFrom creates each prototype only while it is still null.
     */
    static IdInfo cache_id;
    static Map<Integer, String> cache_infos;
}
