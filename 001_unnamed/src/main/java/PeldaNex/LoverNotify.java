/*
 * Describes the outcome of a partner operation for one partner: a return code, a zone key, the
 * partner's id and an operation code. It is serialized as a JCE struct under tags 0 to 3. Only
 * loverid may be left out on write when it is null, and every tag is optional on read. A shared
 * static IdInfo instance serves as the read template for tag 2.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoverNotify extends JceStruct implements Cloneable
{
	/**
	 * 错误码 
	 */
	public int retcode = 0;


	/**
	 * zonekey 
	 */
	public long zonekey = 0L;


	/**
	 * 伴侣ID
	 */
	public QXIN.IdInfo loverid = null;


	/**
	 * 伴侣操作码
	 */
	public int lover_op = 0;


	public String className()
	{
		return "PeldaNex.LoverNotify";
	}

	public String fullClassName()
	{
		return "PeldaNex.LoverNotify";
	}

	/**
	 * Reassigns the initializer values through the setters, giving zero codes, zero zone key and a
	 * null loverid.
	 */
	public  LoverNotify()
	{
		setRetcode( retcode );
		setZonekey( zonekey );
		setLoverid( loverid );
		setLover_op( lover_op );

	}

	public  LoverNotify(int retcode, long zonekey, QXIN.IdInfo loverid, int lover_op)
	{
		setRetcode( retcode );
		setZonekey( zonekey );
		setLoverid( loverid );
		setLover_op( lover_op );

	}


	public int getRetcode()
	{
		return retcode;
	}

	public void setRetcode(int retcode)
	{
		this.retcode = retcode;;
	}



	public long getZonekey()
	{
		return zonekey;
	}

	public void setZonekey(long zonekey)
	{
		this.zonekey = zonekey;;
	}



	public QXIN.IdInfo getLoverid()
	{
		return loverid;
	}

	public void setLoverid(QXIN.IdInfo loverid)
	{
		this.loverid = loverid;;
	}



	public int getLover_op()
	{
		return lover_op;
	}

	public void setLover_op(int lover_op)
	{
		this.lover_op = lover_op;;
	}



	/**
	 * Returns false for null. Otherwise it casts the argument and compares all four fields with
	 * JceUtil.equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}

		LoverNotify other = (LoverNotify)obj;
		return
			JceUtil.equals(this.retcode, other.retcode) &&
			JceUtil.equals(this.zonekey, other.zonekey) &&
			JceUtil.equals(this.loverid, other.loverid) &&
			JceUtil.equals(this.lover_op, other.lover_op)
		;
	}
	
	/**
	 * Each call prints a stack trace and returns 0 for every instance.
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
	 * retcode, zonekey and lover_op are always written; loverid at tag 2 is written only when it
	 * is set.
	 */
	public void writeTo(JceOutputStream _os) 
	{
		_os.write(retcode, 0);
		_os.write(zonekey, 1);
		if (null != loverid) 
		{
			_os.write(loverid, 2);
		}
		_os.write(lover_op, 3);
	}
	/**
	 * Lazily created and shared by all instances. cache_loverid is passed to the reader as the
	 * struct template for tag 2.
	 */
	static QXIN.IdInfo cache_loverid;
	static int cache_lover_op;

	/**
	 * Reads tags 0 to 3 in order, all optional. For the int and long fields, the current value is
	 * returned when a tag is absent.
	 */
	public void readFrom(JceInputStream _is) 
	{
		setRetcode (_is.read(retcode, 0, false));

		setZonekey (_is.read(zonekey, 1, false));

		if (cache_loverid == null) 
		{
			cache_loverid = new QXIN.IdInfo();
		}
		setLoverid ((QXIN.IdInfo) _is.read(cache_loverid, 2, false));

		setLover_op (_is.read(lover_op, 3, false));
	}

	/**
	 * Writes the four fields with their names into the builder at the given level.
	 */
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(retcode, "retcode");
		_ds.display(zonekey, "zonekey");
		_ds.display(loverid, "loverid");
		_ds.display(lover_op, "lover_op");

	}

}
