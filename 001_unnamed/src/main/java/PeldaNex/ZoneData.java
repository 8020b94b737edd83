/*
 * Holds one zone's state (owning key, type, name, modification time, member list, key/value data
 * and a flag) and converts it to and from the JCE tagged binary format. writeTo and readFrom must
 * agree on tag numbers: the fields go to tags 0 through 5 and the flag goes to tag 7. Reading
 * treats every tag as optional, so absent primitives keep their current values. The list and map
 * are decoded with the help of static prototype objects shared by all instances.
 */
package PeldaNex;

import QXIN.IdInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 空间数据结构
public final class ZoneData extends com.qq.taf.jce.JceStruct implements Cloneable
{
	// 空间归属的key
	public long zonekey = 0L;
	// 空间类型
	public int zonetype = 0;
	// 空间名称
	public long zonename = 0L;
	// 数据的最后修改时间
	public long timestamp = 0L;
	// 空间成员
	public ArrayList<IdInfo> zonemembers = null;
	// 空间数据
	public Map<Integer, String> infos = null;
	// 标识是不是读取后的结构还是要往服务器提交的结构
	public int flag = 0;

	public String className()
	{
		return "PeldaNex.ZoneData";
	}

	public String fullClassName()
	{
		return "PeldaNex.ZoneData";
	}

	/**
	 * The field initializers have already set the defaults, so the setter calls just reassign the
	 * same values.
	 */
	public ZoneData()
	{
		setZonekey(this.zonekey);
		setZonetype(this.zonetype);
		setZonename(this.zonename);
		setTimestamp(this.timestamp);
		setZonemembers(this.zonemembers);
		setInfos(this.infos);
		setFlag(this.flag);
	}

	public ZoneData(long zonekey, int zonetype, long zonename, long timestamp,
			ArrayList<IdInfo> zonemembers, Map<Integer, String> infos, int flag)
	{
		setZonekey(zonekey);
		setZonetype(zonetype);
		setZonename(zonename);
		setTimestamp(timestamp);
		setZonemembers(zonemembers);
		setInfos(infos);
		setFlag(flag);
	}

	public long getZonekey()
	{
		return this.zonekey;
	}

	public void setZonekey(long zonekey)
	{
		this.zonekey = zonekey;
	}

	public int getZonetype()
	{
		return this.zonetype;
	}

	public void setZonetype(int zonetype)
	{
		this.zonetype = zonetype;
	}

	public long getZonename()
	{
		return this.zonename;
	}

	public void setZonename(long zonename)
	{
		this.zonename = zonename;
	}

	public long getTimestamp()
	{
		return this.timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public ArrayList<IdInfo> getZonemembers()
	{
		return this.zonemembers;
	}

	public void setZonemembers(ArrayList<IdInfo> zonemembers)
	{
		this.zonemembers = zonemembers;
	}

	public Map<Integer, String> getInfos()
	{
		return this.infos;
	}

	public void setInfos(Map<Integer, String> infos)
	{
		this.infos = infos;
	}

	public int getFlag()
	{
		return this.flag;
	}

	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	/**
	 * Equality compares all seven serialized fields through JceUtil, including the member list and
	 * the data map.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		ZoneData t = (ZoneData) o;
		return (JceUtil.equals(this.zonekey, t.zonekey))
				&& (JceUtil.equals(this.zonetype, t.zonetype))
				&& (JceUtil.equals(this.zonename, t.zonename))
				&& (JceUtil.equals(this.timestamp, t.timestamp))
				&& (JceUtil.equals(this.zonemembers, t.zonemembers))
				&& (JceUtil.equals(this.infos, t.infos))
				&& (JceUtil.equals(this.flag, t.flag));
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

	/**
	 * Object.clone makes a shallow copy, so the clone shares zonemembers and infos with the
	 * original. The catch cannot be reached because the class implements Cloneable.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.zonekey, 0);
		_os.write(this.zonetype, 1);
		_os.write(this.zonename, 2);
		_os.write(this.timestamp, 3);
		// Null collections are omitted rather than written, so a reader sees their tags as absent.
		if (this.zonemembers != null)
		{
			_os.write(this.zonemembers, 4);
		}
		if (this.infos != null)
		{
			_os.write(this.infos, 5);
		}
		// The flag sits at tag 7, not 6, and any change here must be matched in readFrom.
		_os.write(this.flag, 7);
	}

	/**
	 * These are prototype containers that the JCE stream reads to learn the element types. They
	 * are built once, lazily, and shared by every ZoneData.
	 */
	static ArrayList<IdInfo> cache_zonemembers;
	static Map<Integer, String> cache_infos;

	public void readFrom(JceInputStream _is)
	{
		// The third argument, false, marks the tag as optional, and the current field value is the
		// fallback when the tag is missing.
		setZonekey(_is.read(this.zonekey, 0, false));
		setZonetype(_is.read(this.zonetype, 1, false));
		setZonename(_is.read(this.zonename, 2, false));
		setTimestamp(_is.read(this.timestamp, 3, false));
		if (cache_zonemembers == null)
		{
			cache_zonemembers = new ArrayList<IdInfo>();
			// A single sample IdInfo is enough for the reader to know the list's element type.
			IdInfo idInfo = new IdInfo();
			cache_zonemembers.add(idInfo);
		}
		setZonemembers((ArrayList<IdInfo>) _is.read(cache_zonemembers, 4,
				false));
		if (cache_infos == null)
		{
			// One Integer-to-String entry tells the decoder the map's key and value types.
			cache_infos = new HashMap<Integer, String>();
			Integer key = Integer.valueOf(0);
			String value = "";
			cache_infos.put(key, value);
		}
		setInfos((Map<Integer, String>) _is.read(cache_infos, 5, false));
		setFlag(_is.read(this.flag, 7, false));
	}

	/**
	 * Appends each field with its label to the builder, indented by _level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.zonekey, "zonekey");
		_ds.display(this.zonetype, "zonetype");
		_ds.display(this.zonename, "zonename");
		_ds.display(this.timestamp, "timestamp");
		_ds.display(this.zonemembers, "zonemembers");
		_ds.display(this.infos, "infos");
		_ds.display(this.flag, "flag");
	}
}
