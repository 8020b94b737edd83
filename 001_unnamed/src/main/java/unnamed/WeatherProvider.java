/*
 * Source of one day's forecast for a place and a date string.
 */
package unnamed;

public interface WeatherProvider {

    DayWeather getWeather(CityInfoHolder position, String date);

}
