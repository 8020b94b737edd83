/*
 * Carries the weather-data reply for a client's user list: a sequence number, a total user count
 * and a list of WeatherUserInfo at JCE tags 0, 1 and 2. Its tags 0 to 2 match those of
 * SCGetUserWeather, which adds a required city list at tag 3. writeTo and readFrom walk the fields
 * in the same tag order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 取得客户端用户列表的天气
 */
public final class SCGetWeatherData extends JceStruct implements Cloneable
{
	/**
	 * sequence number
	 */
	public int seqNo = 0;

	/**
	 * 总共的人数
	 */
	public int totalNum = 0;

	/**
	 * 用户信息
	 */
	public java.util.ArrayList<WeatherUserInfo> userInfos = null;

	public String className()
	{
		return "QXIN.SCGetWeatherData";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetWeatherData";
	}

	public SCGetWeatherData()
	{
		this.setSeqNo(seqNo);
		this.setTotalNum(totalNum);
		this.setUserInfos(userInfos);
	}

	public SCGetWeatherData(int seqNo, int totalNum,
			java.util.ArrayList<WeatherUserInfo> userInfos)
	{
		this.setSeqNo(seqNo);
		this.setTotalNum(totalNum);
		this.setUserInfos(userInfos);
	}

	public int getSeqNo()
	{
		return this.seqNo;
	}

	public void setSeqNo(int seqNo)
	{
		this.seqNo = seqNo;
	}

	public int getTotalNum()
	{
		return this.totalNum;
	}

	public void setTotalNum(int totalNum)
	{
		this.totalNum = totalNum;
	}

	public java.util.ArrayList<WeatherUserInfo> getUserInfos()
	{
		return this.userInfos;
	}

	public void setUserInfos(java.util.ArrayList<WeatherUserInfo> userInfos)
	{
		this.userInfos = userInfos;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCGetWeatherData t = (SCGetWeatherData) o;
		return (JceUtil.equals(this.seqNo, t.seqNo))
				&& (JceUtil.equals(this.totalNum, t.totalNum))
				&& (JceUtil.equals(this.userInfos, t.userInfos));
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
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Writes the three fields in tag order; readFrom expects exactly these tags.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.seqNo, 0);
		_os.write(this.totalNum, 1);
		_os.write(this.userInfos, 2);
	}

	/**
	 * Shared prototype list, created on the first readFrom. Its single default WeatherUserInfo
	 * only tells the stream which struct type to decode for each element.
	 */
	static java.util.ArrayList<WeatherUserInfo> cache_userInfos = null;

	/**
	 * Fields are read in the same ascending tag order that writeTo uses. All three tags are
	 * required, so a message missing any of them does not decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setSeqNo(_is.read(this.seqNo, 0, true));
		this.setTotalNum(_is.read(this.totalNum, 1, true));
		if (cache_userInfos == null)
		{
			cache_userInfos = new java.util.ArrayList<WeatherUserInfo>();
			WeatherUserInfo tmpWeatherUserInfo = new WeatherUserInfo();
			cache_userInfos.add(tmpWeatherUserInfo);
		}

		this.setUserInfos((java.util.ArrayList<WeatherUserInfo>) _is.read(
				cache_userInfos, 2, true));
	}

	/**
	 * Appends the three fields to the builder at the given nesting level, each labelled by name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.seqNo, "seqNo");
		_ds.display(this.totalNum, "totalNum");
		_ds.display(this.userInfos, "userInfos");
	}
}
