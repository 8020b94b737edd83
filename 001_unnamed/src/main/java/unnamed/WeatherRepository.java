/*
 * Serves the forecast for a place and date from an in-memory cache. On every request it schedules
 * a WeatherUpdateTask that refreshes the data in the background from the database or, when that is
 * missing or stale, from the network. getWeather returns only a cached entry whose date matches,
 * which may be null. Fresher data therefore arrives later as a weather event posted through
 * EventCenter. The task calls back into this class to judge staleness, load and fetch data, update
 * the shared cache and notify listeners.
 */
package unnamed;

import QXIN.CityInfo;
import QXIN.WeatherCityInfo;
import QXIN.WeatherDayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

//天气状态管理器
public class WeatherRepository implements WeatherProvider {

    /**
     * Maps a CityInfoHolder to its last known DayWeather, one entry per place, replaced on each
     * update whatever its date.
     */
    private HashMap cache;

    private QXinManager qxinManager;
    private EventCenter eventCenter;

    private WeatherDbHelper dbHelper;

    public WeatherRepository() {

        cache = new HashMap();

        dbHelper = new WeatherDbHelper();

        qxinManager = (QXinManager)ServiceLocator.getService("QXinManager");
        eventCenter = (EventCenter)ServiceLocator.getService("EventCenter");
    }

    @Override
    public DayWeather getWeather(CityInfoHolder position, String date) {

        DayWeather weather = null;

        if(position != null) {

            weather = (DayWeather)cache.get(position);

            if(weather != null) {

                // 缓存的天气日期与目前日期不符，认为没有缓存过
                if(!weather.getDate().equals(date)) {
                    weather = null;
                }
            }

            // Posted even on a cache hit; the task itself decides whether reloading or fetching is
            // needed.
            postUpdateTask(position, date, weather);
        }

        return weather;
    }

    private void postUpdateTask(
        CityInfoHolder position, String date, DayWeather weather) {

        WeatherUpdateTask updateTask = 
            new WeatherUpdateTask(this, weather, position, date);

        AppRuntime.getCoreConfig().execute(updateTask);
    }

    boolean isStale(DayWeather cWeather, long time) {

        boolean isStale = true;

        // Missing weather counts as stale; otherwise stale means updateTime is not on the same day
        // as time.
        if(cWeather != null) {

            long updateTime = cWeather.getUpdateTime();

            isStale = !DateUtil.isSameDay(updateTime, time);
        }

        return isStale;
    }

    DayWeather loadWeather(
        CityInfoHolder position, String date, int cityId) {

        DayWeather weather = null;

        // A non-positive id, such as -1 from a task with no cached weather, is resolved through
        // queryCityId, which may insert a new city row.
        if(cityId <= 0) {

            String city = position.getCity();
            String area = position.getArea();
            String country = position.getCountry();
            cityId = dbHelper.queryCityId(city, area, country);
        }

        if(cityId > 0) {

            weather = dbHelper.queryWeather(cityId, date);
        }

        return weather;
    }

    boolean fetchAndSave(ArrayList positions, String date) {

        if(positions == null || positions.size() == 0) {
            return false;
        }

        boolean isSuccess = false;

        ArrayList cityInfos = new ArrayList();

        for(Object obj : positions) {

            CityInfoHolder cityInfoMgr = (CityInfoHolder)obj;

            CityInfo cityInfo = CityInfoHolder.toCityInfo(cityInfoMgr);

            cityInfos.add(cityInfo);
        }

        AtomicReference response = new AtomicReference();

        // 城市天气请求的处理器
        BaseHandler handler = qxinManager.getHandler(1074);

        if(handler == null) {
            return isSuccess;
        }

        WeatherHandler weatherHandler = (WeatherHandler)handler;

        // requestCityWeather fills response; if it stays empty, nothing is cached, saved or
        // announced and false is returned.
        weatherHandler.requestCityWeather(cityInfos, response);

        if(response.get() != null) {

            ArrayList weatherList = (ArrayList)response.get();

            // Caching and the event list are built from the response itself, so listeners are
            // notified even when saveWeather reports false.
            List pWeatherList = collectDayInfos(weatherList, date);

            isSuccess = dbHelper.saveWeather(weatherList);

            notifyWeatherChanged(pWeatherList);
        }

        return isSuccess;
    }

    /**
     * Keeps only day entries whose date equals the requested one and caches each of them. Example:
     * three cities with one matching day each give three PositionWeather entries. When nothing
     * matches the result is null, not an empty list, and notifyWeatherChanged then posts nothing.
     */
    private List collectDayInfos(ArrayList weatherList, String date) {

        List pWeatherList = null;

        for(Object obj : weatherList) {

            WeatherCityInfo weatherInfo = (WeatherCityInfo)obj;

            CityInfo position = weatherInfo.position;

            ArrayList dayInfos = weatherInfo.infos;

            if(dayInfos == null) {
                continue;
            }

            for(Object obj2 : dayInfos) {

                WeatherDayInfo dayInfo = (WeatherDayInfo)obj2;

                if(date.equals(dayInfo.date)) {

                    if(pWeatherList == null) {
                        pWeatherList = new ArrayList();
                    }

                    CityInfoHolder cityInfo = CityInfoHolder.fromCityInfo(position);
                    DayWeather cWeather = DayWeather.fromDayInfo(dayInfo);
                    PositionWeather p = new PositionWeather(cityInfo, cWeather);
                    pWeatherList.add(p);

                    cacheWeather(cityInfo, cWeather);
                }
            }
        }

        return pWeatherList;
    }

    void cacheWeather(CityInfoHolder cityInfo, DayWeather cWeather) {

        cache.put(cityInfo, cWeather);
    }

    final void notifyWeatherChanged(List pWeatherList) {

        if(pWeatherList != null) {

            eventCenter.post("weather", 1, 0, 0, pWeatherList);
        }
    }

}
