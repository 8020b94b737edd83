package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取用户天气信息
 */
public final class CSGetUserWeather extends JceStruct implements Cloneable
{
	/**
	 * Static template list, created lazily and shared across instances for decoding vtId.
	 */
	static ArrayList<IdInfo> cache_vtId;
	public ArrayList<IdInfo> vtId;

	public CSGetUserWeather()
	{
		this.vtId=null;// 用户ID

		setVtId(this.vtId);
	}

	public CSGetUserWeather(ArrayList<IdInfo> vtId)
	{
		this.vtId=null;

		setVtId(vtId);
	}

	/**
	 * get vtId 用户ID
	 *
	 * @return ArrayList<IdInfo>
	 */
	public ArrayList<IdInfo> getVtId()
	{
		return vtId;
	}

	/**
	 * set vtId 用户ID
	 *
	 * @param vtId
	 *            new value
	 */
	public void setVtId(ArrayList<IdInfo> vtId)
	{
		this.vtId=vtId;
	}

	/**
	 * equals.
	 *
	 * @param other
	 *            other
	 * @return equals
	 */
	public boolean equals(Object other)
	{
		if(other==null)
		{
			return false;
		}
		else
		{
			CSGetUserWeather t=(CSGetUserWeather)other;
			return (JceUtil.equals(vtId,t.vtId)
				);
		}
	}

	/**
	 * hashCode: no key fields are defined, always 0.
	 *
	 * @return hashCode
	 */
	public int hashCode()
	{
		// Always 0, which stays consistent with equals. Each call prints a stack trace.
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

	/**
	 * clone.
	 *
	 * @return Object
	 */
	public Object clone()
	{
		Object o=null;
		try
		{
			// Shallow copy: the vtId list is shared with the clone.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetUserWeather";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetUserWeather";
	}

	/**
	 * fullClassName: "QXIN.CSGetUserWeather";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSGetUserWeather";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vtId,0);
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		if(null==cache_vtId)
		{
			// The placeholder IdInfo acts as the element-type template for reading tag 0.
			cache_vtId=new ArrayList<IdInfo>();
			IdInfo tmp_vtId_0=new IdInfo();
			cache_vtId.add(tmp_vtId_0);
		}
		// Tag 0 is required here, so decoding fails when it is missing.
		this.setVtId((ArrayList<IdInfo>)(_is.read(cache_vtId,0,true)));
	}
	/**
	 * display.
	 *
	 * @param _os
	 *            _os
	 *            @param _level
	 *            _level
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(vtId,"vtId");
	}

}
