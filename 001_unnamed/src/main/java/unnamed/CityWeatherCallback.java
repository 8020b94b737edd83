/*
 * Copies the item list of an ItemHolder reply into the AtomicReference that the caller passed as
 * the first extra argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

class CityWeatherCallback implements PacketResultCallback {
    final WeatherHandler weatherHandler;

    CityWeatherCallback(WeatherHandler weatherHandler) {
        this.weatherHandler = weatherHandler;
    }

    @Override
    public void onResult(Object result, Object... extras) {
        ((AtomicReference) extras[0]).set(((ItemHolder)result).items);
    }
}
