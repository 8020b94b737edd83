/*
 * Handles a pick in the province list for the non-IP area. Row 0 and provinces without cities are
 * stored at once, with an empty city. Other provinces open the city dialog, where
 * CallSettingOptionClickListener completes the choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

public class CallSettingItemClickListener implements AdapterView.OnItemClickListener {
    final CallSettingActivity activity;
    public CallSettingItemClickListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        DialogUtil.dismissDialog();
        // Row 0 stores the first province name with an empty city and shows it as the summary with
        // no separator.
        if (position == 0) {
            CallSettingActivity.getNonIpArea(activity)[0] = CallSettingActivity.getNonIpProvinceNames(activity)[position];
            CallSettingActivity.setNonIpProvinceIndex(activity, 0);

            CallSettingActivity.getNonIpArea(activity)[1] = "";
            CallSettingActivity.getCallConfig(activity).setSecondArea(CallSettingActivity.getNonIpArea(activity));
            CallSettingActivity.getSummaryTexts(activity)[3] = ((new StringBuilder()).append(CallSettingActivity.getNonIpArea(activity)[0]).append(CallSettingActivity.getNonIpArea(activity)[1])).toString();
            CallSettingActivity.getNonIpProvinceItem(activity).setSecondaryText(CallSettingActivity.getSummaryTexts(activity)[3]);
        }
        else {
            // City lists are offset by one from the rows, because row 0 has no entry; for example,
            // row 3 reads list entry 2. A null entry means the province has no cities.
            if (CallSettingActivity.getCityNamesByProvince(activity).get(position - 1) == null) {
                CallSettingActivity.getNonIpArea(activity)[0] = CallSettingActivity.getNonIpProvinceNames(activity)[position];
                CallSettingActivity.setNonIpProvinceIndex(activity, position);
                CallSettingActivity.getNonIpArea(activity)[1] = "";
                CallSettingActivity.getCallConfig(activity).setSecondArea(CallSettingActivity.getNonIpArea(activity));
                CallSettingActivity.getSummaryTexts(activity)[3] = CallSettingActivity.getNonIpArea(activity)[0] + " " + CallSettingActivity.getNonIpArea(activity)[1];
                CallSettingActivity.getNonIpProvinceItem(activity).setSecondaryText(CallSettingActivity.getSummaryTexts(activity)[3]);
            } else {
                CallSettingActivity.setCityProvinceIndex(activity, position);
                CallSettingActivity.showNonIpCityDialog(activity);
            }
        }
    }
}
