/*
 * Registers a new WeatherRepository under the key "WeatherManger" when the component attaches, and
 * unregisters that key when it detaches.
 */
package com.tencent.qqphonebook.component.weather;

import unnamed.WeatherProvider;
import unnamed.WeatherRepository;
import unnamed.TrackerListener;
import unnamed.ComponentContext;

public class WeatherServiceActivator implements TrackerListener {
	private WeatherProvider weatherProvider;

	@Override
	public void onAttached(ComponentContext arg) {
		this.weatherProvider = new WeatherRepository();
		arg.registerService("WeatherManger", this.weatherProvider);
	}

	@Override
	public void onDetached(ComponentContext arg) {
		// The key must match the one used in onAttached exactly, or the earlier registration is
		// left in place.
		arg.unregisterService("WeatherManger");
	}
}
