/*
 * Holds one partner record and serializes it as a JCE struct under tags 0 to 4. The record has a
 * zone key, the partner's user info, an identify byte array, a confirm code and a timestamp.
 * writeTo skips loverinfo and identify when they are null, and readFrom reads every tag as
 * optional, so a record written without them still decodes. readFrom passes shared static cache
 * objects to the reader as templates for the nested struct and the byte array.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoverItem extends JceStruct implements Cloneable
{
	/**
	 * Tag 0 on the wire. The other fields follow in declaration order as tags 1 to 4.
	 */
	public long zonekey = 0L;


	/**
	 * 伴侣的信息
	 */
	public QXIN.UserInfo loverinfo = null;


	/**
	 * identify验证
	 */
	public byte[] identify = null;


	/**
	 * 标记identify
	 */
	public int confirm_code = CONFIRM_CODE.CODE_DEFAULT.value();


	/**
	 * 时间戳  
	 */
	public long timestamp = 0L;


	public String className()
	{
		return "PeldaNex.LoverItem";
	}

	public String fullClassName()
	{
		return "PeldaNex.LoverItem";
	}

	/**
	 * Passes each field's initializer value back through its setter, so a default-built item has
	 * zeros for the longs, nulls for the references and the CODE_DEFAULT value as its confirm
	 * code.
	 */
	public  LoverItem()
	{
		setZonekey( zonekey );
		setLoverinfo( loverinfo );
		setIdentify( identify );
		setConfirm_code( confirm_code );
		setTimestamp( timestamp );

	}

	public  LoverItem(long zonekey, QXIN.UserInfo loverinfo, byte[] identify, int confirm_code, long timestamp)
	{
		setZonekey( zonekey );
		setLoverinfo( loverinfo );
		setIdentify( identify );
		setConfirm_code( confirm_code );
		setTimestamp( timestamp );

	}


	public long getZonekey()
	{
		return zonekey;
	}

	public void setZonekey(long zonekey)
	{
		this.zonekey = zonekey;;
	}



	public QXIN.UserInfo getLoverinfo()
	{
		return loverinfo;
	}

	public void setLoverinfo(QXIN.UserInfo loverinfo)
	{
		this.loverinfo = loverinfo;;
	}



	public byte[] getIdentify()
	{
		return identify;
	}

	public void setIdentify(byte[] identify)
	{
		this.identify = identify;;
	}



	public int getConfirm_code()
	{
		return confirm_code;
	}

	public void setConfirm_code(int confirm_code)
	{
		this.confirm_code = confirm_code;;
	}



	public long getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;;
	}



	/**
	 * Returns false for null. Otherwise it casts the argument and compares all five fields
	 * pairwise with JceUtil.equals, so two items match only if every field matches.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}

		LoverItem other = (LoverItem)obj;
		return
			JceUtil.equals(this.zonekey, other.zonekey) &&
			JceUtil.equals(this.loverinfo, other.loverinfo) &&
			JceUtil.equals(this.identify, other.identify) &&
			JceUtil.equals(this.confirm_code, other.confirm_code) &&
			JceUtil.equals(this.timestamp, other.timestamp)
		;
	}
	
	/**
	 * Every call prints the stack trace of a locally thrown and caught exception and then returns
	 * 0, so all instances share one hash value.
	 */
	public int hashCode()
	{
		try 
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Delegates to super.clone(). If that throws CloneNotSupportedException, the assert fires when
	 * assertions are enabled; otherwise the method returns null.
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
			assert false;
		}

		return o;
	}

	/**
	 * The two longs and the confirm code are always written. The reference fields are written only
	 * when they are non-null.
	 */
	public void writeTo(JceOutputStream _os) 
	{
		_os.write(zonekey, 0);
		if (null != loverinfo) 
		{
			_os.write(loverinfo, 1);
		}
		if (null != identify) 
		{
			_os.write(identify, 2);
		}
		_os.write(confirm_code, 3);
		_os.write(timestamp, 4);
	}
	/**
	 * Shared across all instances and created lazily on the first readFrom. They are handed to the
	 * reader as type templates rather than being filled as results.
	 */
	static QXIN.UserInfo cache_loverinfo;
	static byte[] cache_identify;
	static int cache_confirm_code;

	/**
	 * Each primitive read passes the field's current value as its default, so a missing tag leaves
	 * that value in place. The one-byte cache array tells the reader to decode tag 2 as a byte
	 * array.
	 */
	public void readFrom(JceInputStream _is) 
	{
		setZonekey (_is.read(zonekey, 0, false));

		if (cache_loverinfo == null) 
		{
			cache_loverinfo = new QXIN.UserInfo();
		}
		setLoverinfo ((QXIN.UserInfo) _is.read(cache_loverinfo, 1, false));

		if (cache_identify == null) 
		{
			cache_identify = new byte[1];
			cache_identify[0] = (byte) 0;
		}
		setIdentify ((byte[]) _is.read(cache_identify, 2, false));

		setConfirm_code (_is.read(confirm_code, 3, false));

		setTimestamp (_is.read(timestamp, 4, false));
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(zonekey, "zonekey");
		_ds.display(loverinfo, "loverinfo");
		_ds.display(identify, "identify");
		_ds.display(confirm_code, "confirm_code");
		_ds.display(timestamp, "timestamp");

	}

}
