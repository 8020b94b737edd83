/*
 * Accepts a request sequence only when it is non-negative and the session registry accepts a new
 * session of type 0 for it.
 */
package unnamed;

class CityWeatherCondition implements IntCondition {
    final WeatherHandler weatherHandler;

    CityWeatherCondition(WeatherHandler weatherHandler) {
        this.weatherHandler = weatherHandler;
    }

    @Override
    public boolean isAllowed(int value) {
        if (value < 0) {
            return false;
        }

        Session session = new Session((byte)0, value);
        return this.weatherHandler.userInfoProvider.addSession(session);
    }
}
