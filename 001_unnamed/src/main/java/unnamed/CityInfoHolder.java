/*
 * Wraps the three location strings of a CityInfo and fills defaults when it is built, so the
 * country is never null and a missing area falls back to the city. toCityInfo and fromCityInfo
 * convert in each direction and return null for null input. A round trip through fromCityInfo
 * applies the defaults again.
 */
package unnamed;

import QXIN.CityInfo;

public class CityInfoHolder {

    private String city;

    private String area;

    private String country;

    public CityInfoHolder(String city, String area, String country) {
        this.city = city;
        this.area = area;
        this.country = country;
        init();
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Two holders match only when all three fields of the other are non-null and equal. A holder
     * whose city is null is therefore unequal even to itself.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (null != o && o instanceof CityInfoHolder) {
            CityInfoHolder cityInfoHolder = (CityInfoHolder) o;
            equals = null != cityInfoHolder.city //
                    && cityInfoHolder.city.equals(this.city) //
                    && null != cityInfoHolder.area //
                    && cityInfoHolder.area.equals(this.area)//
                    && null != cityInfoHolder.country //
                    && cityInfoHolder.country.equals(this.country);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static CityInfo toCityInfo(CityInfoHolder holder) {
        CityInfo ci = null;
        if (null != holder) {
            ci = new CityInfo();
            ci.city = holder.city;
            ci.area = holder.area;
            ci.country = holder.country;
        }
        return ci;
    }

    static CityInfoHolder fromCityInfo(CityInfo ci) {
        CityInfoHolder holder = null;
        if (null != ci) {
            holder = new CityInfoHolder(ci.city, ci.area, ci.country);
        }
        return holder;
    }

    /**
     * The constructor calls this after the fields are set. For example ("X", null, null) gets area
     * "X" and the default country, while a null city leaves the area null.
     */
    void init() {
        if (null == this.country) {
            this.country = "中国";
        }
        if (null == this.area && null != city) {
            this.area = this.city;
        }
    }
}
