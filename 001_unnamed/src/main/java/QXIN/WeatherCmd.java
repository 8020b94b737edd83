/*
 * Enumerates four weather commands as singleton objects, each pairing a wire value from 1 to 4
 * with its constant name. The private constructor files each instance into __T_values at its
 * index, and both convert methods scan that array in order. For example, convert(3) and
 * convert("WEATHERCMD_CSGetCityWeather") return the same object.
 */
package QXIN;

public final class WeatherCmd {

	private WeatherCmd(int index, int _value, String _name) {
		__T_name = _name;
		__T_value = _value;
		__T_values[index] = this;
	}

	/**
	 * An unknown value trips the assert when assertions are on; otherwise the method returns null.
	 */
	public static WeatherCmd convert(int _v) {
		for (int i = 0; i < __T_values.length; i++)
			if (__T_values[i].value() == _v)
				return __T_values[i];

		assert (false);
		return null;
	}

	public static WeatherCmd convert(String _h) {
		for (int i = 0; i < __T_values.length; i++)
			if (__T_values[i].toString().equals(_h))
				return __T_values[i];

		assert (false);
		return null;
	}

	public int value() {
		return __T_value;
	}

	public String toString() {
		return __T_name;
	}

	// must be created before the constants below, whose constructors fill it
	private static WeatherCmd __T_values[] = new WeatherCmd[4];
	public static final int _WEATHERCMD_CSGetUserWeather = 1;
	/**
	 * A new constant needs a free slot, because the array holds exactly four; a higher index
	 * throws during class initialisation.
	 */
	public static final WeatherCmd WEATHERCMD_CSGetUserWeather = new WeatherCmd(
			0, 1, "WEATHERCMD_CSGetUserWeather");
	public static final int _WEATHERCMD_SCGetUserWeather = 2;
	public static final WeatherCmd WEATHERCMD_SCGetUserWeather = new WeatherCmd(
			1, 2, "WEATHERCMD_SCGetUserWeather");
	public static final int _WEATHERCMD_CSGetCityWeather = 3;
	public static final WeatherCmd WEATHERCMD_CSGetCityWeather = new WeatherCmd(
			2, 3, "WEATHERCMD_CSGetCityWeather");
	public static final int _WEATHERCMD_SCGetCityWeather = 4;
	public static final WeatherCmd WEATHERCMD_SCGetCityWeather = new WeatherCmd(
			3, 4, "WEATHERCMD_SCGetCityWeather");
	private String __T_name = new String();
	private int __T_value;

}
