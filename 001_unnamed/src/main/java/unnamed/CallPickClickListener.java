/*
 * Handles a tap in the province list of the call settings screen, reading and writing state held
 * in CallSettingActivity through its static accessors. A province whose city list entry is null
 * becomes the whole area and is saved at once. Any other province is remembered as a pending
 * index, and the city picker is opened; CallSelectClickListener reads that index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

/** 省份选择监听器 */
public class CallPickClickListener implements AdapterView.OnItemClickListener {
    final CallSettingActivity activity;
    
    public CallPickClickListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtil.dismissDialog();
        // A null entry means the province has no cities, so the area is {province, ""} and the
        // summary gets the province plus a trailing space, e.g. "P ".
        if (CallSettingActivity.getCityNamesByProvince(activity).get(position) == null)
        {
            CallSettingActivity.getIpArea(activity)[0] = CallSettingActivity.getProvinceNames(activity)[position];
            CallSettingActivity.getIpArea(activity)[1] = "";
            CallSettingActivity.getCallConfig(activity).setArea(CallSettingActivity.getIpArea(activity));
            CallSettingActivity.getSummaryTexts(activity)[2] = CallSettingActivity.getIpArea(activity)[0] + " " +CallSettingActivity.getIpArea(activity)[1];
            // While the flag is set, a config mode of 2 is first switched to the stored mode
            // index; then the flag is cleared and its new value, false, goes to setAreaUnset.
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
        }
        else 
        {
            CallSettingActivity.setSelectedProvinceIndex(activity, position);
            CallSettingActivity.invokeIpCityPicker(activity);
        }
    }
}
