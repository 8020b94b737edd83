/*
 * Completes a non-IP area choice from the city dialog. It takes the province from the index saved
 * by CallSettingItemClickListener, saves province and city to the call config, updates the summary
 * and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

public class CallSettingOptionClickListener implements AdapterView.OnItemClickListener {
    final CallSettingActivity activity;
    final String options[];
    public CallSettingOptionClickListener(CallSettingActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        // The province must have been saved by the province list before this dialog opened; this
        // is where that selection is committed.
        CallSettingActivity.getNonIpArea(activity)[0] = CallSettingActivity.getNonIpProvinceNames(activity)[CallSettingActivity.getCityProvinceIndex(activity)];
        CallSettingActivity.setNonIpCityIndex(activity, position);
        CallSettingActivity.setNonIpProvinceIndex(activity, CallSettingActivity.getCityProvinceIndex(activity));
        // City row 0 stores an empty city. Any other row stores options at that row, so row 2
        // stores options[2].
        if (CallSettingActivity.getNonIpCityIndex(activity) == 0) {
            CallSettingActivity.getNonIpArea(activity)[1] = "";
            CallSettingActivity.getCallConfig(activity).setSecondArea(CallSettingActivity.getNonIpArea(activity));
            CallSettingActivity.getSummaryTexts(activity)[3] = CallSettingActivity.getNonIpArea(activity)[0] + CallSettingActivity.getNonIpArea(activity)[1];
        }
        else {
            CallSettingActivity.getNonIpArea(activity)[1] = options[CallSettingActivity.getNonIpCityIndex(activity)];
            CallSettingActivity.getCallConfig(activity).setSecondArea(CallSettingActivity.getNonIpArea(activity));
            CallSettingActivity.getSummaryTexts(activity)[3] = CallSettingActivity.getNonIpArea(activity)[0] + CallSettingActivity.getNonIpArea(activity)[1];
        }
        CallSettingActivity.getNonIpProvinceItem(activity).setSecondaryText(CallSettingActivity.getSummaryTexts(activity)[3]);
        DialogUtil.dismissDialog();
    }
}
