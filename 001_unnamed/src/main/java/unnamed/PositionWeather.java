/*
 * Pairs a place with its forecast; lists of these are what weather events carry.
 */
package unnamed;

public class PositionWeather {

    public CityInfoHolder position;
    public DayWeather weather;

    public PositionWeather(CityInfoHolder position, DayWeather weather) {

        this.position = position;
        this.weather = weather;
    }

}
