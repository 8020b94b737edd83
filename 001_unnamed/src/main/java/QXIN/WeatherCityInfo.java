/*
 * Pairs a CityInfo under tag 0 with a list of WeatherDayInfo under tag 1 and serialises both as
 * one JCE struct. Both tags are required: readFrom passes true for each, and writeTo writes both
 * unconditionally. The static cache_position and cache_infos are built on the first readFrom.
 * Every instance then reuses them as type templates, so they must never be changed as ordinary
 * data.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WeatherCityInfo extends JceStruct implements Cloneable {

	/**
	 * Both fields start null, and the setter calls keep those defaults.
	 */
	public WeatherCityInfo() {
		setPosition(position);
		setInfos(infos);
	}

	public String className() {
		return "QXIN.WeatherCityInfo";
	}

	public String fullClassName() {
		return "QXIN.WeatherCityInfo";
	}

	public WeatherCityInfo(CityInfo position,
			java.util.ArrayList<WeatherDayInfo> infos) {
		setPosition(position);
		setInfos(infos);
	}

	public CityInfo getPosition() {
		return position;
	}

	public void setPosition(CityInfo position) {
		this.position = position;
	}

	public java.util.ArrayList<WeatherDayInfo> getInfos() {
		return infos;
	}

	public void setInfos(java.util.ArrayList<WeatherDayInfo> infos) {
		this.infos = infos;
	}

	/**
	 * Compares position and then infos with JceUtil.equals; infos is compared only when the
	 * positions match.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		WeatherCityInfo t = (WeatherCityInfo) o;
		return (JceUtil.equals(position, t.position) && JceUtil.equals(infos,
				t.infos));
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
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(position, 0);
		_os.write(infos, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_position == null) {
			cache_position = new CityInfo();
		}
		// Tag 0 must be present; the shared CityInfo is passed only as the type to decode into.
		setPosition((CityInfo) _is.read(cache_position, 0, true));
		if (cache_infos == null) {
			// a sample element tells the stream the element type
			cache_infos = new java.util.ArrayList<WeatherDayInfo>();
			cache_infos.add(new WeatherDayInfo());
		}
		setInfos((java.util.ArrayList<WeatherDayInfo>) _is.read(cache_infos, 1, true));
	}

	/**
	 * Appends position and then infos to _os with their labels, indented by _level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(position, "position");
		_ds.display(infos, "infos");
	}

	static CityInfo cache_position;
	public CityInfo position = null;
	static java.util.ArrayList<WeatherDayInfo> cache_infos;
	public java.util.ArrayList<WeatherDayInfo> infos = null;
}
