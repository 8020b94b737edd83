/*
 * Holds one day's forecast for one city: min and max temperature, the bweaId/bwea and eweaId/ewea
 * pairs, the bwd, bws, ewd and ews strings, the city id and a refresh time. Instances come either
 * from a network WeatherDayInfo through fromDayInfo or column by column from the database in
 * WeatherDbHelper. updateTime is what WeatherRepository uses to decide whether a record is stale.
 */
package unnamed;

import QXIN.WeatherDayInfo;

public class DayWeather {

    private int cityId;
    /**
     * Compared against the current time by WeatherRepository.isStale; a value from a different day
     * marks the record stale.
     */
    private long updateTime;
    private String date;
    private String bwd;
    private String bws;
    private String ewd;
    private String ews;
    private int tmin;
    private int tmax;
    private int bweaId;
    private String bwea;
    private int eweaId;
    private String ewea;

    public int getCityId() {
        return cityId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getDate() {
        return date;
    }

    public int getTmin() {
        return tmin;
    }

    public int getTmax() {
        return tmax;
    }

    public int getBweaId() {
        return bweaId;
    }

    public int getEweaId() {
        return eweaId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTmin(int tmin) {
        this.tmin = tmin;
    }

    public void setTmax(int tmax) {
        this.tmax = tmax;
    }

    public void setBweaId(int bweaId) {
        this.bweaId = bweaId;
    }

    public void setBwea(String bwea) {
        this.bwea = bwea;
    }

    public void setEweaId(int eweaId) {
        this.eweaId = eweaId;
    }

    public void setEwea(String ewea) {
        this.ewea = ewea;
    }

    public void setBwd(String bwd) {
    	this.bwd = bwd;
    }

    public void setEwd(String ewd) {
    	this.ewd = ewd;
    }

    public void setBws(String bws) {
    	this.bws = bws;
    }

    public void setEws(String ews) {
    	this.ews = ews;
    }

    @Override
    public String toString() {

        // For tmax 30 and tmin 20 the text contains 最高温度:30 followed by two spaces and 最低温度：20,
        // then bwea, 转 and ewea.
        String s = date + " 天气预报 : " + "最高温度:" + tmax + "  最低温度："
            + tmin + " " + bwea + "转" + ewea;

        return s;
    }

    static DayWeather fromDayInfo(WeatherDayInfo dayInfo) {

        // A null dayInfo gives null.
        DayWeather cWeather = null;

        if(dayInfo != null) {

            cWeather = new DayWeather();

            cWeather.date = dayInfo.date;

            // updateTime is stamped at conversion rather than taken from dayInfo, and cityId stays
            // at its default 0.
            cWeather.updateTime = DateUtil.getSystemTime();

            cWeather.tmax = dayInfo.tmax;
            cWeather.tmin = dayInfo.tmin;

            cWeather.bweaId = dayInfo.bweaid;
            cWeather.bwea = dayInfo.bwea;

            cWeather.eweaId = dayInfo.eweaid;
            cWeather.ewea = dayInfo.ewea;

            cWeather.bwd = dayInfo.bwd;
            cWeather.ewd = dayInfo.ewd;

            cWeather.bws = dayInfo.bws;
            cWeather.ews = dayInfo.ews;
        }

        return cWeather;
    }

}
