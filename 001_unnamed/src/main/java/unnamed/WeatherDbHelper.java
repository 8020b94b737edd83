/*
 * Stores forecasts in two tables through CommonDbHelper. CityData maps a city/area/country triple
 * to a numeric id and creates the row on first lookup. WeatherInfo holds each city's daily rows
 * keyed by that id. saveWeather resolves each city's id and replaces all its day rows with the new
 * batch, and queryWeather reads one city/date row back into a DayWeather. Each method gets the
 * helper itself and closes it before returning.
 */
package unnamed;

import QXIN.CityInfo;
import QXIN.WeatherCityInfo;
import QXIN.WeatherDayInfo;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class WeatherDbHelper {

    public int queryCityId(String city, String area, String country) {

        int result = -1;

        // With all three parts null, no lookup or insert happens and -1 is returned.
        if(city != null || area != null || country != null) {

            CommonDbHelper helper = CommonDbHelper.getInstance();

            // A null part is matched with IS NULL, as the insert below stores a real null.
            SafeCursor cursor = helper.queryWithLimit("CityData", null, matchClause("city", city)
                + " AND " + matchClause("area", area)
                + " AND " + matchClause("country", country),
                null, null, null, null, null);

            if(cursor != null) {

                if(cursor.moveToFirst()) {
                    // The first column of the first matching row is taken as the id.
                    result = cursor.getInt(0);
                } else {
                    result = -1;
                }
                cursor.close();
            }

            // With no match the triple is inserted, so the first lookup of a place creates its id;
            // the row id from insert is narrowed to int.
            if(result == -1) {

                ContentValues values = new ContentValues();
                values.put("city", city);
                values.put("area", area);
                values.put("country", country);

                long id = helper.insert("CityData", "_id", values);
                result = (int)id;
            }

            helper.close();
        }

        return result;
    }

    public DayWeather queryWeather(int cityId, String dateStr) {

        DayWeather cw = null;

        CommonDbHelper helper = CommonDbHelper.getInstance();

        // cityId is put in quoted, and the date goes through sqlEscapeString; a null dateStr
        // becomes the text null through String.valueOf.
        SafeCursor cursor = helper.queryWithLimit("WeatherInfo", null, 
            "city_id = '" + cityId + "' AND date = "
            + DatabaseUtils.sqlEscapeString(String.valueOf(dateStr)),
            null, null, null, null, null);

        if(cursor != null) {

            if(cursor.moveToFirst()) {

                cw = new DayWeather();

                // Columns are read by position 1 to 13, skipping 0, so this depends on the table's
                // column order, not on the names toContentValues writes.
                cw.setCityId(cursor.getInt(1));
                cw.setUpdateTime(cursor.getLong(2));
                cw.setDate(cursor.getString(3));
                cw.setTmin(cursor.getInt(4));
                cw.setTmax(cursor.getInt(5));
                cw.setBweaId(cursor.getInt(6));
                cw.setBwea(cursor.getString(7));
                cw.setEweaId(cursor.getInt(8));
                cw.setEwea(cursor.getString(9));
                cw.setBwd(cursor.getString(10));
                cw.setEwd(cursor.getString(11));
                cw.setBws(cursor.getString(12));
                cw.setEws(cursor.getString(13));
            }

            cursor.close();
        }

        helper.close();

        return cw;
    }

    public boolean saveWeather(ArrayList cityInfos) {

        // Null or empty input returns false; otherwise the result is true whatever happens to each
        // city's save.
        if(cityInfos == null || cityInfos.size() == 0) {
            return false;
        }

        int cityId;
        ArrayList dayInfos;
        String city;
        String area;
        String country;

        for(Object obj : cityInfos) {

            WeatherCityInfo info = (WeatherCityInfo)obj;

            CityInfo cityInfo = info.position;

            city = cityInfo.city;
            area = cityInfo.area;
            country = cityInfo.country;

            cityId = queryCityId(city, area, country);

            // Cities whose lookup does not give a positive id are skipped.
            if(cityId > 0) {

                dayInfos = info.infos;

                saveDayInfos(cityId, dayInfos);
            }
        }

        return true;
    }

    private boolean saveDayInfos(int cityId, ArrayList dayInfos) {

        if(dayInfos == null || dayInfos.size() == 0 || cityId <= 0) {
            return false;
        }

        // All earlier rows for the city are deleted first, so the city keeps only the latest
        // batch, and days missing from that batch are gone afterwards.
        deleteDayInfos(cityId);

        // One timestamp is shared by every row in the batch.
        long time = System.currentTimeMillis();

        ArrayList valuesList = new ArrayList();

        for(Object obj : dayInfos) {

            WeatherDayInfo dayInfo = (WeatherDayInfo)obj;

            ContentValues values = toContentValues(dayInfo, cityId, time);

            valuesList.add(values);
        }

        CommonDbHelper helper = CommonDbHelper.getInstance();

        boolean saved = helper.insertAll("WeatherInfo", "_id", "_id", valuesList);
        helper.close();

        return saved;
    }

    /**
     * Mapping of fields to columns: bweaid and eweaid go to bwea_type and ewea_type, bwea and ewea
     * to bwea_str and ewea_str.
     */
    private ContentValues toContentValues(
        WeatherDayInfo dayInfo, int cityId, long time) {

        ContentValues values = new ContentValues();

        values.put("city_id", cityId);
        values.put("update_time", time);
        values.put("date", dayInfo.date);
        values.put("tmax", dayInfo.tmax);
        values.put("tmin", dayInfo.tmin);
        values.put("bwd", dayInfo.bwd);
        values.put("ewd", dayInfo.ewd);
        values.put("bws", dayInfo.bws);
        values.put("ews", dayInfo.ews);
        values.put("bwea_type", dayInfo.bweaid);
        values.put("bwea_str", dayInfo.bwea);
        values.put("ewea_str", dayInfo.ewea);
        values.put("ewea_type", dayInfo.eweaid);

        return values;
    }

    private void deleteDayInfos(int cityId) {

        CommonDbHelper helper = CommonDbHelper.getInstance();

        helper.delete("WeatherInfo", "city_id = " + cityId, (String[])null);

        helper.close();
    }

    /**
     * Example: matchClause with area and null gives area IS NULL, while the value it's gives area
     * = 'it''s' because sqlEscapeString wraps the value in quotes and doubles inner quotes.
     */
    private static String matchClause(String column, String value) {
        return value == null ? column + " IS NULL"
            : column + " = " + DatabaseUtils.sqlEscapeString(value);
    }

}
