package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 请求获取tcp激活码
 */
public final class CSGetTcpActiveCode extends JceStruct implements Cloneable
{
	/**
	 * Shared decode template for termInfo, built once on first readFrom.
	 */
	static SimpleTerminalInfo cache_termInfo;
	static int cache_type;
	public SimpleTerminalInfo termInfo;
	public long channelId;
	public int type;

	/**
	 * Defaults: termInfo null, channelId 0, and type equal to the value of SMAuth.SM_Active.
	 */
	public CSGetTcpActiveCode()
	{
		this.termInfo=null;// 终端信息&能力集
		this.channelId=0;
		this.type=SMAuth.SM_Active.value();// 取值请参考SMAuth

		setTermInfo(this.termInfo);
		setChannelId(this.channelId);
		setType(this.type);
	}

	/**
	 * Field defaults are set before the arguments overwrite them. A null argument therefore leaves
	 * termInfo null.
	 */
	public CSGetTcpActiveCode(SimpleTerminalInfo termInfo,long channelId,int type)
	{
		this.termInfo=null;
		this.channelId=0;
		this.type=SMAuth.SM_Active.value();

		setTermInfo(termInfo);
		setChannelId(channelId);
		setType(type);
	}

	/**
	 * get termInfo 终端信息&能力集
	 *
	 * @return SimpleTerminalInfo
	 */
	public SimpleTerminalInfo getTermInfo()
	{
		return termInfo;
	}

	/**
	 * set termInfo 终端信息&能力集
	 *
	 * @param termInfo
	 *            new value
	 */
	public void setTermInfo(SimpleTerminalInfo termInfo)
	{
		this.termInfo=termInfo;
	}

	/**
	 * get channelId
	 *
	 * @return long
	 */
	public long getChannelId()
	{
		return channelId;
	}

	/**
	 * set channelId
	 *
	 * @param channelId
	 *            new value
	 */
	public void setChannelId(long channelId)
	{
		this.channelId=channelId;
	}

	/**
	 * get type 取值请参考SMAuth
	 *
	 * @return int
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * set type 取值请参考SMAuth
	 *
	 * @param type
	 *            new value
	 */
	public void setType(int type)
	{
		this.type=type;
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
			CSGetTcpActiveCode t=(CSGetTcpActiveCode)other;
			return (JceUtil.equals(termInfo,t.termInfo)
				&& JceUtil.equals(channelId,t.channelId)
				&& JceUtil.equals(type,t.type)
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
			// The copy is shallow, so termInfo is the same object in the clone and the original.
			o=super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}

		return o;
	}

	/**
	 * className: "QXIN.CSGetTcpActiveCode";
	 *
	 * @return String
	 */
	public String className()
	{
		return "QXIN.CSGetTcpActiveCode";
	}

	/**
	 * fullClassName: "QXIN.CSGetTcpActiveCode";
	 *
	 * @return String
	 */
	public String fullClassName()
	{
		return "QXIN.CSGetTcpActiveCode";
	}

	/**
	 * writeTo.
	 *
	 * @param _os
	 *            _os
	 */
	public void writeTo(JceOutputStream _os)
	{
		// termInfo is written only when non-null. The matching read of tag 0 is optional, so
		// omitting it is accepted.
		if(null!=this.termInfo)
		{
			_os.write(this.termInfo,0);
		}
		_os.write(this.channelId,1);
		_os.write(this.type,2);
	}
	/**
	 * readFrom.
	 *
	 * @param _is
	 *            _is
	 */
	public void readFrom(JceInputStream _is)
	{
		if(null==cache_termInfo)
		{
			cache_termInfo=new SimpleTerminalInfo();
		}
		this.setTermInfo((SimpleTerminalInfo)(_is.read(cache_termInfo,0,false)));
		// If tag 1 or 2 is missing, the read falls back to the value the field currently holds.
		this.setChannelId((long)(_is.read(this.channelId,1,false)));
		this.setType((int)(_is.read(this.type,2,false)));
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
		_ds.display(termInfo,"termInfo");
		_ds.display(channelId,"channelId");
		_ds.display(type,"type");
	}

}
