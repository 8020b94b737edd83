/*
 * Reports one user's status as a JCE struct on tags 0 to 5: an IdInfo, online and support flags, a
 * platform number, a token-validity flag and a network value. writeTo writes all six tags every
 * time. readFrom requires tags 0 to 3 and accepts 4 and 5 as optional, so a stream that stops
 * after tag 3 still decodes.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SmartStatus extends JceStruct implements Cloneable
{

	/**
	 * 用户Id信息
	 */
	public IdInfo userId = null;

	/**
	 * 是否在线
	 */
	public byte isOnline = 0;

	/**
	 * 是否支持Q信
	 */
	public byte isSupport = 0;

	/**
	 * 平台ID
	 */
	public int platformId = 0;

	/**
	 * token是否合法
	 */
	public byte isTokenValid = 0;

	/**
	 * 网络状况
	 */
	public int network = 0;
	/**
	 * Reapplies the field defaults: no user identifier, and every flag and number at zero.
	 */
	public SmartStatus()
	{
		setUserId(userId);
		setIsOnline(isOnline);
		setIsSupport(isSupport);
		setPlatformId(platformId);
		setIsTokenValid(isTokenValid);
		setNetwork(network);
	}

	/**
	 * Stores the arguments unchanged through the setters.
	 */
	public SmartStatus(IdInfo userId, byte isOnline, byte isSupport, int platformId, byte isTokenValid, int network)
	{
		setUserId(userId);
		setIsOnline(isOnline);
		setIsSupport(isSupport);
		setPlatformId(platformId);
		setIsTokenValid(isTokenValid);
		setNetwork(network);
	}

	public String className()
	{
		return "QXIN.SmartStatus";
	}

	public String fullClassName()
	{
		return "QXIN.SmartStatus";
	}

	public IdInfo getUserId()
	{
		return userId;
	}

	public void setUserId(IdInfo userId)
	{
		this.userId = userId;
	}

	public byte getIsOnline()
	{
		return isOnline;
	}

	public void setIsOnline(byte isOnline)
	{
		this.isOnline = isOnline;
	}

	public byte getIsSupport()
	{
		return isSupport;
	}

	public void setIsSupport(byte isSupport)
	{
		this.isSupport = isSupport;
	}

	public int getPlatformId()
	{
		return platformId;
	}

	public void setPlatformId(int platformId)
	{
		this.platformId = platformId;
	}

	public byte getIsTokenValid()
	{
		return isTokenValid;
	}

	public void setIsTokenValid(byte isTokenValid)
	{
		this.isTokenValid = isTokenValid;
	}

	public int getNetwork()
	{
		return network;
	}

	public void setNetwork(int network)
	{
		this.network = network;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}
		QXIN.SmartStatus t = (QXIN.SmartStatus) o;
		// All six fields take part in equality, and the byte flags and ints are compared by value
		// through JceUtil.equals.
		return (JceUtil.equals(this.userId, t.userId) && JceUtil.equals(this.isOnline, t.isOnline) && JceUtil.equals(this.isSupport, t.isSupport)
				&& JceUtil.equals(this.platformId, t.platformId) && JceUtil.equals(this.isTokenValid, t.isTokenValid) && JceUtil.equals(this.network, t.network));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy, so the clone and the original share one IdInfo instance.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Every field is written at its tag, including the optional 4 and 5, so output from this
		// method satisfies a reader that requires them.
		_os.write(userId, 0);
		_os.write(isOnline, 1);
		_os.write(isSupport, 2);
		_os.write(platformId, 3);
		_os.write(isTokenValid, 4);
		_os.write(network, 5);
	}
	static int cache_network;
	static int cache_platformId;
	/**
	 * A template shared by all instances, created lazily in readFrom and passed to the stream so
	 * it decodes an IdInfo at tag 0.
	 */
	static IdInfo cache_userId;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if(cache_userId == null)
		{
			cache_userId = new IdInfo();
		}
		// Tag 0 is required, so a stream without a user identifier fails to decode.
		this.setUserId((IdInfo) _is.read(cache_userId, 0, true));
		this.setIsOnline(_is.read(isOnline, 1, true));
		this.setIsSupport(_is.read(isSupport, 2, true));
		this.setPlatformId(_is.read(platformId, 3, true));
		// For the optional tags the current field value is the default, so on a fresh instance a
		// missing tag 4 or 5 leaves isTokenValid and network at zero.
		this.setIsTokenValid(_is.read(isTokenValid, 4, false));
		this.setNetwork(_is.read(network, 5, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Appends every field with its name, at the given indent level, to the builder as debug
		// text.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(isOnline, "isOnline");
		_ds.display(isSupport, "isSupport");
		_ds.display(platformId, "platformId");
		_ds.display(isTokenValid, "isTokenValid");
		_ds.display(network, "network");
	}

}
