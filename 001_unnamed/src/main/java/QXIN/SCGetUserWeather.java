/*
 * Carries a weather reply for a client's user list: a sequence number, a total user count, a list
 * of WeatherUserInfo and a list of WeatherCityInfo, at JCE tags 0 through 3. writeTo emits the
 * four fields in tag order, and readFrom reads them back in the same order, each as required. Two
 * static prototype lists, filled lazily on the first read and shared by every instance, tell the
 * stream which element type to build for each list.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 取得客户端用户列表的天气情况
 */
public final class SCGetUserWeather extends JceStruct implements Cloneable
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
	 * Starts null and is filled only by a setter, the full constructor, or readFrom from tag 2.
	 */
	public java.util.ArrayList<WeatherUserInfo> userInfos = null;

	/**
	 * 天气信息
	 */
	public java.util.ArrayList<WeatherCityInfo> cityInfos = null;

	public String className()
	{
		return "QXIN.SCGetUserWeather";
	}

	public String fullClassName()
	{
		return "QXIN.SCGetUserWeather";
	}

	public SCGetUserWeather()
	{
		this.setSeqNo(seqNo);
		this.setTotalNum(totalNum);
		this.setUserInfos(userInfos);
		this.setCityInfos(cityInfos);
	}

	public SCGetUserWeather(int seqNo, int totalNum,
			java.util.ArrayList<WeatherUserInfo> userInfos,
			java.util.ArrayList<WeatherCityInfo> cityInfos)
	{
		this.setSeqNo(seqNo);
		this.setTotalNum(totalNum);
		this.setUserInfos(userInfos);
		this.setCityInfos(cityInfos);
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

	public java.util.ArrayList<WeatherCityInfo> getCityInfos()
	{
		return this.cityInfos;
	}

	public void setCityInfos(java.util.ArrayList<WeatherCityInfo> cityInfos)
	{
		this.cityInfos = cityInfos;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		SCGetUserWeather t = (SCGetUserWeather) o;
		return (JceUtil.equals(this.seqNo, t.seqNo))
				&& (JceUtil.equals(this.totalNum, t.totalNum))
				&& (JceUtil.equals(this.userInfos, t.userInfos))
				&& (JceUtil.equals(this.cityInfos, t.cityInfos));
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

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.seqNo, 0);
		_os.write(this.totalNum, 1);
		_os.write(this.userInfos, 2);
		_os.write(this.cityInfos, 3);
	}

	/**
	 * Type templates for the two list reads. Each holds one default element so the stream knows to
	 * decode WeatherUserInfo or WeatherCityInfo structs.
	 */
	static java.util.ArrayList<WeatherUserInfo> cache_userInfos = null;
	static java.util.ArrayList<WeatherCityInfo> cache_cityInfos = null;

	public void readFrom(JceInputStream _is)
	{
		// The current seqNo and totalNum are passed only to pick the int overload. Both tags are
		// required, so their absence is a decode error rather than a fallback to these values.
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

		if (cache_cityInfos == null)
		{
			cache_cityInfos = new java.util.ArrayList<WeatherCityInfo>();
			WeatherCityInfo tmpWeatherCityInfo = new WeatherCityInfo();
			cache_cityInfos.add(tmpWeatherCityInfo);
		}

		// Read after tag 2, keeping the ascending tag order that writeTo uses.
		this.setCityInfos((java.util.ArrayList<WeatherCityInfo>) _is.read(
				cache_cityInfos, 3, true));
	}

	/**
	 * Appends all four fields to the builder at the given nesting level, each labelled by its
	 * field name.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.seqNo, "seqNo");
		_ds.display(this.totalNum, "totalNum");
		_ds.display(this.userInfos, "userInfos");
		_ds.display(this.cityInfos, "cityInfos");
	}
}
