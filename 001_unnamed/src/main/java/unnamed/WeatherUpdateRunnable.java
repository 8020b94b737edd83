/*
 * Pushes one day's weather into the contact-detail views: a temperature range, today's icon, a
 * trend icon shown only when it differs, and a main weather icon. It then sets weatherReady and
 * notifies the activity through onWeatherLoaded. A null weather leaves every view unchanged.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;
import android.view.View;

public class WeatherUpdateRunnable
  implements Runnable
{
  final ContactDetailActivity activity;
  final DayWeather weather;
  
  public WeatherUpdateRunnable(ContactDetailActivity contactDetailActivity, DayWeather dayWeather)
  {
    this.activity = contactDetailActivity;
    this.weather = dayWeather;
  }
  
  @Override
  public void run()
  {
    if (this.weather != null)
    {
      Logger.d("weather", "updateWeatherUI()");
      
      // For example, tmin 12 and tmax 20 give "12 ~ 20°C".
      String tempRange = this.weather.getTmin() + " ~ " + this.weather.getTmax() + "°C";
      this.activity.tempText.setText(tempRange);
      
      // The today and trend lookups both pass 0 as the second argument. Comparing their resource
      // ids therefore tells whether getEweaId and getBweaId map to the same icon.
      int todayIconId = ToolViewHelper.getIconResId(this.weather.getEweaId(), 0);
      this.activity.todayIcon.setImageResource(todayIconId);
      
      int trendIconId = ToolViewHelper.getIconResId(this.weather.getBweaId(), 0);
      // The trend icon is only shown when the weather changes
      if (todayIconId == trendIconId)
      {
        this.activity.trendLayer.setVisibility(View.GONE);
        this.activity.trendIcon.setVisibility(View.GONE);
      }
      else
      {
        this.activity.trendIcon.setImageResource(trendIconId);
        this.activity.trendLayer.setVisibility(View.VISIBLE);
        this.activity.trendIcon.setVisibility(View.VISIBLE);
      }
      // The main icon uses getBweaId with 1 as the second argument, independent of the trend
      // comparison above.
      int weatherIconId = ToolViewHelper.getIconResId(this.weather.getBweaId(), 1);
      this.activity.weatherIcon.setImageResource(weatherIconId);
      
      this.activity.weatherIcon.setVisibility(View.VISIBLE);
      this.activity.weatherRow.setVisibility(View.VISIBLE);
      
      // The flag is set first, so it is already true when onWeatherLoaded runs.
      this.activity.weatherReady = true;
      ContactDetailActivity.onWeatherLoaded(this.activity);
    }
  }
}
