/*
 * Carries a list of partner records together with a timestamp and a flag, serialized as a JCE
 * struct. The list is written at tag 0 only when it is non-null, and the timestamp and flag are
 * always written at tags 1 and 2. readFrom reads every tag as optional and uses a shared
 * one-element template list so the reader knows to decode LoverItem elements.
 */
package PeldaNex;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LoverList extends JceStruct implements Cloneable
{
	/**
	 * 伴侣列表  
	 */
	public ArrayList<LoverItem> loverlist = null;


	/**
	 * 时间戳  
	 */
	public long timestamp = 0L;


	/**
	 * 标记 
	 */
	public long flag = 0L;


	public String className()
	{
		return "PeldaNex.LoverList";
	}

	public String fullClassName()
	{
		return "PeldaNex.LoverList";
	}

	/**
	 * Passes the initializer values through the setters, leaving a null list and zero timestamp
	 * and flag.
	 */
	public  LoverList()
	{
		setLoverlist( loverlist );
		setTimestamp( timestamp );
		setFlag( flag );

	}

	public  LoverList(ArrayList<LoverItem> loverlist, long timestamp, long flag)
	{
		setLoverlist( loverlist );
		setTimestamp( timestamp );
		setFlag( flag );

	}


	public ArrayList<LoverItem> getLoverlist()
	{
		return loverlist;
	}

	public void setLoverlist(ArrayList<LoverItem> loverlist)
	{
		this.loverlist = loverlist;;
	}



	public long getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;;
	}



	public long getFlag()
	{
		return flag;
	}

	public void setFlag(long flag)
	{
		this.flag = flag;;
	}



	/**
	 * Returns false for null. Otherwise it casts the argument and compares the list, timestamp and
	 * flag with JceUtil.equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}

		LoverList other = (LoverList)obj;
		return
			JceUtil.equals(this.loverlist, other.loverlist) &&
			JceUtil.equals(this.timestamp, other.timestamp) &&
			JceUtil.equals(this.flag, other.flag)
		;
	}
	
	/**
	 * Prints a stack trace on every call and always returns 0.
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
	 * A null list is left off the wire entirely, so the reader sees tag 0 as absent.
	 */
	public void writeTo(JceOutputStream _os) 
	{
		if (null != loverlist) 
		{
			_os.write(loverlist, 0);
		}
		_os.write(timestamp, 1);
		_os.write(flag, 2);
	}
	/**
	 * Built once and shared by every instance; its single default LoverItem acts as the element
	 * template for list decoding.
	 */
	static ArrayList<LoverItem> cache_loverlist;

	/**
	 * The list is cast back from the generic read. The primitive reads keep the current field
	 * value when their tag is missing.
	 */
	public void readFrom(JceInputStream _is) 
	{
		if (cache_loverlist == null) 
		{
			cache_loverlist = new ArrayList<LoverItem>();
			LoverItem temp_tmp0;
			temp_tmp0  = new LoverItem();
			cache_loverlist.add(temp_tmp0);
		}
		setLoverlist ((ArrayList<LoverItem>) _is.read(cache_loverlist, 0, false));

		setTimestamp (_is.read(timestamp, 1, false));

		setFlag (_is.read(flag, 2, false));
	}

	/**
	 * Prints the list, timestamp and flag in tag order with their names.
	 */
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(loverlist, "loverlist");
		_ds.display(timestamp, "timestamp");
		_ds.display(flag, "flag");

	}

}
