package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSGetCityWeather extends JceStruct implements Cloneable {

	public ArrayList<CityInfo> vtCity = null;

	/**
	 * The setter gets the field's null initializer, so a default instance has no list until one is
	 * set.
	 */
	public CSGetCityWeather() {
		this.setVtCity(vtCity);
	}

	public CSGetCityWeather(ArrayList<CityInfo> vtCity) {
		this.setVtCity(vtCity);
	}

	public String className() {
		return "QXIN.CSGetCityWeather";
	}

	public String fullClassName() {
		return "QXIN.CSGetCityWeather";
	}

	public ArrayList<CityInfo> getVtCity() {
		return vtCity;
	}

	public void setVtCity(ArrayList<CityInfo> vtCity) {
		this.vtCity = vtCity;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QXIN.CSGetCityWeather t = (QXIN.CSGetCityWeather) o;
		return (JceUtil.equals(this.vtCity, t.vtCity));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Only the list reference is copied; the clone and the original share the same
			// CityInfo elements.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag 0 here must match the tag readFrom uses, or the list written by one side would not
		// be found by the other.
		_os.write(this.vtCity, 0);
	}

	static ArrayList<CityInfo> cache_vtCity;

	@Override
	public void readFrom(JceInputStream _is) {
		// the cached list holds one sample element so the reader knows the element type
		if (cache_vtCity == null) {
			cache_vtCity = new ArrayList<CityInfo>();

			CityInfo sampleItem = new CityInfo();
			cache_vtCity.add(sampleItem);
		}
		// true marks tag 0 as required, so every message must include the city list.
		setVtCity((ArrayList<CityInfo>) _is.read(cache_vtCity, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vtCity, "vtCity");
	}
}
