package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 请求获取天气数据
 */
public final class CSGetWeatherData extends JceStruct implements Cloneable
{
	/**
	 * Shared template list used only to decode vtId. It is built on the first readFrom.
	 */
	static ArrayList<IdInfo> cache_vtId;
	public ArrayList<IdInfo> vtId;

	public CSGetWeatherData()
	{
		this.vtId=null;

		setVtId(this.vtId);
	}

	public CSGetWeatherData(ArrayList<IdInfo> vtId)
	{
		this.vtId=null;

		setVtId(vtId);
	}

	/**
	 * get vtId
	 *
	 * @return ArrayList<IdInfo>
	 */
	public ArrayList<IdInfo> getVtId()
	{
		return vtId;
	}

	/**
	 * set vtId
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
			CSGetWeatherData t=(CSGetWeatherData)other;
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
		// The constant 0 matches equals, since equal instances hash alike. A stack trace is
		// printed per call.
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
			// The clone shares the vtId list with the original, because Object.clone copies
			// references.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetWeatherData";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetWeatherData";
	}

	/**
	 * fullClassName: "QXIN.CSGetWeatherData";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSGetWeatherData";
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
			// One placeholder IdInfo tells read which element type to decode.
			cache_vtId=new ArrayList<IdInfo>();
			IdInfo tmp_vtId_0=new IdInfo();
			cache_vtId.add(tmp_vtId_0);
		}
		// Required: a stream without tag 0 fails to decode.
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
