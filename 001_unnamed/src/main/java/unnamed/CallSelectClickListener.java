/*
 * Handles a tap in the city list opened by CallPickClickListener. It commits the pending province
 * index together with the chosen city, saves the area {province, city} on the call config and
 * shows it on the province row. The IP-call flag handling matches the province-only path, and the
 * dialog is closed last rather than first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

/** 城市选择监听器 */
public class CallSelectClickListener implements AdapterView.OnItemClickListener {
    final CallSettingActivity activity;
    
    public CallSelectClickListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CallSettingActivity.setIpCityIndex(activity, position);
        // The pending index must already have been set by CallPickClickListener; copying it here
        // commits the province and city indexes together.
        CallSettingActivity.setIpProvinceIndex(activity, CallSettingActivity.getSelectedProvinceIndex(activity));
        CallSettingActivity.getIpArea(activity)[0] = CallSettingActivity.getProvinceNames(activity)[CallSettingActivity.getSelectedProvinceIndex(activity)];
        // CallPickClickListener opens this picker only for provinces with a non-null city array,
        // which this cast and lookup rely on.
        CallSettingActivity.getIpArea(activity)[1] = ((String[]) CallSettingActivity.getCityNamesByProvince(activity).get(CallSettingActivity.getIpProvinceIndex(activity)))[CallSettingActivity.getIpCityIndex(activity)];
        CallSettingActivity.getCallConfig(activity).setArea(CallSettingActivity.getIpArea(activity));
        // There is no separator here, e.g. province P and city C show as "PC", while the
        // province-only path shows "P ".
        CallSettingActivity.getSummaryTexts(activity)[2] = CallSettingActivity.getIpArea(activity)[0] + CallSettingActivity.getIpArea(activity)[1];
        if (CallSettingActivity.isIpCallEnabled(activity))
        {
            if (2 == CallSettingActivity.getCallConfig(activity).getMode())
            {
                CallSettingActivity.getCallConfig(activity).setMode(CallSettingActivity.getVTalkModeIndex(activity));
                CallSettingActivity.getSummaryTexts(activity)[0] = CallSettingActivity.getVTalkModeIndex(activity) + "";
                CallSettingActivity.getIpDialModeItem(activity).setSecondaryText(CallSettingActivity.getIpModeOptions(activity)[CallSettingActivity.getVTalkModeIndex(activity)]);
            }
            CallSettingActivity.setIpCallEnabled(activity, false);
            CallSettingActivity.getCallConfig(activity).setAreaUnset(CallSettingActivity.isIpCallEnabled(activity));
        }
        CallSettingActivity.getProvinceItem(activity).setSecondaryText(CallSettingActivity.getSummaryTexts(activity)[2]);
        DialogUtil.dismissDialog();
    }
}
