/*
 * Holds a city, an area and a country as three strings and converts them to and from Jce tagged
 * binary. writeTo and readFrom use the same tags: 0 for city, 1 for area and 2 for country. A tag
 * changed on one side must be changed on the other as well. city is written unconditionally and
 * read as required; area and country are optional on both sides.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 城市信息
 */
public final class CityInfo extends JceStruct
        implements Cloneable {
    public String city;
    public String area;
    public String country;

    public String className() {
        return "QXIN.CityInfo";
    }

    public String fullClassName() {
        return "QXIN.CityInfo";
    }

    /**
     * Every field starts as an empty string, so a default instance writes all three tags rather
     * than skipping area and country.
     */
    public CityInfo() {
        this.city = "";
        this.area = "";
        this.country = "";

        setCity(this.city);
        setArea(this.area);
        setCountry(this.country);
    }

    /**
     * Passing null for area or country leaves that field out of writeTo output; city has no such
     * check and is always handed to the stream at tag 0.
     */
    public CityInfo(String city, String area, String country) {
        this.city = "";
        this.area = "";
        this.country = "";

        setCity(city);
        setArea(area);
        setCountry(country);
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        CityInfo t = (CityInfo) myClass;

        // Compares all three strings through JceUtil; the argument must be a CityInfo for the cast
        // to succeed.
        return (JceUtil.equals(this.city, t.city)) && (JceUtil.equals(this.area, t.area)) && (JceUtil.equals(this.country, t.country));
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
        _os.write(this.city, 0);
        if (null != this.area)
            _os.write(this.area, 1);
        if (null != this.country) {
            _os.write(this.country, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is marked required, matching writeTo, which always emits city.
        setCity(_is.readString(0, true));
        setArea(_is.readString(1, false));
        setCountry(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.city, "city");
        _ds.display(this.area, "area");
        _ds.display(this.country, "country");
    }
}
