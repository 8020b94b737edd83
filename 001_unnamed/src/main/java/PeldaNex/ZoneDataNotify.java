/*
 * Carries a zone data change made up of the zone key, the changed key/value pairs and an opaque
 * cookie, encoded in JCE tags 0, 1 and 2. writeTo skips a null map or cookie. readFrom reads every
 * tag as optional and decodes the map and byte array against static prototypes shared across
 * instances.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ZoneDataNotify extends com.qq.taf.jce.JceStruct implements
		Cloneable
{

	// 空间归属的key
	public long zonekey = 0L;
	// 空间属性键值对
	public Map<Integer, String> infos = null;
	// 修改空间数据时，需要拷贝请求包中的cookie
	public byte[] zonecookie = null;

	public String className()
	{
		return "PeldaNex.ZoneDataNotify";
	}

	public String fullClassName()
	{
		return "PeldaNex.ZoneDataNotify";
	}

	public ZoneDataNotify()
	{
		setZonekey(this.zonekey);
		setInfos(this.infos);
		setZonecookie(this.zonecookie);
	}

	public ZoneDataNotify(long zonekey, Map<Integer, String> infos,
			byte[] zonecookie)
	{
		setZonekey(zonekey);
		setInfos(infos);
		setZonecookie(zonecookie);
	}

	public long getZonekey()
	{
		return this.zonekey;
	}

	public void setZonekey(long zonekey)
	{
		this.zonekey = zonekey;
	}

	public Map<Integer, String> getInfos()
	{
		return this.infos;
	}

	public void setInfos(Map<Integer, String> infos)
	{
		this.infos = infos;
	}

	public byte[] getZonecookie()
	{
		return this.zonecookie;
	}

	public void setZonecookie(byte[] zonecookie)
	{
		this.zonecookie = zonecookie;
	}

	/**
	 * Equality covers all three serialized fields.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		ZoneDataNotify t = (ZoneDataNotify) o;
		return (JceUtil.equals(this.zonekey, t.zonekey))
				&& (JceUtil.equals(this.infos, t.infos))
				&& (JceUtil.equals(this.zonecookie, t.zonecookie));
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
	 * This is a shallow copy, so the clone shares the infos map and the zonecookie array with the
	 * original.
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
		// Only the key is always written; a null infos or cookie leaves its tag out of the stream.
		if (this.infos != null)
		{
			_os.write(this.infos, 1);
		}
		if (this.zonecookie != null)
		{
			_os.write(this.zonecookie, 2);
		}
	}

	/**
	 * These lazily built prototypes tell the JCE reader the map's key and value types and that tag
	 * 2 is a byte array. They are shared by all instances.
	 */
	static Map<Integer, String> cache_infos;
	static byte[] cache_zonecookie;

	public void readFrom(JceInputStream _is)
	{
		// This is an optional read, so a missing key tag leaves zonekey at its current value.
		setZonekey(_is.read(this.zonekey, 0, false));
		if (cache_infos == null)
		{
			cache_infos = new HashMap<Integer, String>();
			Integer key = Integer.valueOf(0);
			String value = "";
			cache_infos.put(key, value);
		}
		setInfos((Map<Integer, String>) _is.read(cache_infos, 1, false));
		if (cache_zonecookie == null)
		{
			cache_zonecookie = (byte[]) new byte[1];
			byte firstByte = 0;
			cache_zonecookie[0] = firstByte;
		}
		setZonecookie(_is.read(cache_zonecookie, 2, false));
	}

	/**
	 * Appends the three fields with their labels at indentation _level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.zonekey, "zonekey");
		_ds.display(this.infos, "infos");
		_ds.display(this.zonecookie, "zonecookie");
	}
}
