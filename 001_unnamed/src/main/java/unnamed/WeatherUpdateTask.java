/*
 * Refreshes one place's forecast for one date in two steps. First it reloads from the database
 * when the cached copy is missing or stale. Then it fetches from the network when the result is
 * still missing or stale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class WeatherUpdateTask implements Runnable {

    final WeatherRepository owner;
    final DayWeather cached;
    final CityInfoHolder position;
    final String date;

    WeatherUpdateTask(WeatherRepository repo,
            DayWeather weather,
            CityInfoHolder position,
            String date) {

        this.owner = repo;
        this.cached = weather;
        this.position = position;
        this.date = date;
    }

    @Override
    public void run() {

        DayWeather weather = cached;

        // Taken once so both staleness checks use the same instant.
        long updateTime = DateUtil.getSystemTime();

        if(weather == null || owner.isStale(weather, updateTime)) {

            // Reuses the cached city id to skip the lookup; -1 makes loadWeather resolve it.
            int oldCityId = weather == null ? -1 : weather.getCityId();

            weather = owner.loadWeather(position, date, oldCityId);

            if (weather != null) {

                owner.cacheWeather(position, weather);

                List pWeatherList = new ArrayList();
                pWeatherList.add(new PositionWeather(position, weather));
                owner.notifyWeatherChanged(pWeatherList);
            }
        }

        // Example: a database row saved on an earlier day is loaded, cached and announced, yet it
        // is still stale here, so a network fetch follows.
        if(weather == null || owner.isStale(weather, updateTime)) {

            ArrayList positions = new ArrayList();
            positions.add(position);

            owner.fetchAndSave(positions, date);
        }
    }

}
