/*
 * Handles the city entry dialog. When which is -1 and the text is non-empty, it wraps the text as
 * the only city of a one-element list, asks the activity for weather and shows the formatted
 * result in a message dialog.
 */
package unnamed;

import QXIN.CityInfo;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

import java.util.ArrayList;
import android.widget.Toast;

public class CityLookupCallback
        implements TextCallback {
    public CityLookupCallback(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(int which, String text) {
        // Any value other than -1 only closes the dialog, and -1 with null or empty text shows an
        // invalid-parameter toast instead.
        if (which != -1) {
            DialogUtil.dismissDialog();
        } else if ((text != null) && (text.length() > 0)) {
            ArrayList cities = new ArrayList();
            CityInfo info = new CityInfo();
            info.country = "";
            info.area = "";
            info.city = text;
            cities.add(info);

            ArrayList weatherCities = SecretSettingActivity.fetchWeather(this.activity, cities);
            // A null result from fetchWeather ends quietly, with no dialog and no toast.
            if (weatherCities != null) {
                String weatherText = SecretSettingActivity.formatWeather(this.activity, weatherCities);
                DialogUtil.showMessageDialog(this.activity, "对应天气", weatherText, null);
            }
        } else {
            ToastUtils.showToastWithDuration("非法参数", Toast.LENGTH_SHORT);
        }
    }

    final SecretSettingActivity activity;
}
