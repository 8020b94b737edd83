/*
 * Holds a sequence number, a total count and a list of WeatherCityInfo records, and converts them
 * to and from the Jce tagged binary format. writeTo emits the three fields under tags 0, 1 and 2,
 * and readFrom reads the same tags back as required, so both methods must keep identical tag
 * numbers. On its first call readFrom builds a shared static one-element list and hands it to the
 * stream as a sample of the element type. display prints each field with its name for debugging.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCGetCityWeather extends JceStruct implements Cloneable
{
	public int seqNo = 0;
	public int totalNum = 0;
	public ArrayList<WeatherCityInfo> cityInfos = null;

	public String className() {
		return "QXIN.SCGetCityWeather";
	}

	public String fullClassName() {
		return "QXIN.SCGetCityWeather";
	}

	/**
	 * Passes each field's own initial value back through its setter, so a new instance starts with
	 * seqNo 0, totalNum 0 and a null list.
	 */
	public SCGetCityWeather() {
		this.setSeqNo(this.seqNo);
		this.setTotalNum(this.totalNum);
		this.setCityInfos(this.cityInfos);
	}

	public SCGetCityWeather(int seqNo, int totalNum,
			ArrayList<WeatherCityInfo> cityInfos) {
		this.setSeqNo(seqNo);
		this.setTotalNum(totalNum);
		this.setCityInfos(cityInfos);
	}

	/**
	 * Returns false for null; otherwise compares all three fields through JceUtil, the list by its
	 * contents.
	 */
	public boolean equals(Object o) {
		if (o != null) {
			SCGetCityWeather t = (SCGetCityWeather) o;
			return (
					 JceUtil.equals(this.seqNo, t.seqNo)
			         && JceUtil.equals(this.totalNum, t.totalNum)
			         && JceUtil.equals(this.cityInfos, t.cityInfos));
		}
		return false;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
      	Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Fields go out in ascending tag order, the same order in which readFrom consumes them.
	 */
	public void writeTo(JceOutputStream _os) {
  
    	_os.write(this.seqNo, 0) ;
  
    	_os.write(this.totalNum, 1) ;
  
    	_os.write(this.cityInfos, 2) ;
	}

	/**
	 * Shared by every instance and every call to readFrom; its single WeatherCityInfo only tells
	 * the reader what element type to build for tag 2.
	 */
	static ArrayList<WeatherCityInfo> cache_cityInfos;

	public void readFrom(JceInputStream _is) {
    	this.setSeqNo(_is.read(this.seqNo, 0, true)) ;
    	this.setTotalNum(_is.read(this.totalNum, 1, true)) ;
      
      
      
        // Created lazily on the first read and reused on every later read.
        if (null == cache_cityInfos) {
            cache_cityInfos = new ArrayList<WeatherCityInfo>();
            WeatherCityInfo _o = new WeatherCityInfo(); 
            cache_cityInfos.add(_o);
        }
        this.setCityInfos((ArrayList<WeatherCityInfo>) _is.read(cache_cityInfos, 2, true)) ;
      
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
  
    	_ds.display(this.seqNo, "seqNo");
  
    	_ds.display(this.totalNum, "totalNum");
  
    	_ds.display(this.cityInfos, "cityInfos");
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
  		this.seqNo = seqNo;
  	}
		public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
  		this.totalNum = totalNum;
  	}
		public ArrayList<WeatherCityInfo> getCityInfos() {
		return cityInfos;
	}

	public void setCityInfos(ArrayList<WeatherCityInfo> cityInfos) {
  		this.cityInfos = cityInfos;
  	}
		}
