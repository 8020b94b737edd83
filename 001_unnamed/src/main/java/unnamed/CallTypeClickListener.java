/*
 * Handles a tap in the dial-mode list. The row text shows the tapped option first. Position 2
 * stores mode 2 and disables and hides the four number and area rows, while any other position
 * enables and shows them again. With the IP-call flag set, position 0 does not store a mode yet:
 * it records 0 as the mode index and opens the province picker, whose listeners apply that index
 * only if the config mode is 2 at that point.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

/** 通话类型选择监听器 */
public class CallTypeClickListener implements AdapterView.OnItemClickListener {
    final CallSettingActivity activity;
    
    public CallTypeClickListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtil.dismissDialog();
        CallSettingActivity.getIpDialModeItem(activity).setSecondaryText(CallSettingActivity.getIpModeOptions(activity)[position]);
        if (position == 2)
        {
            CallSettingActivity.getCallConfig(activity).setMode(position);
            CallSettingActivity.getSummaryTexts(activity)[0] = position + "";
            // Rows are both disabled and set to GONE, so in mode 2 they take no input and no
            // space.
            CallSettingActivity.getIpNumberItem(activity).setEnabled(false);
            CallSettingActivity.getProvinceItem(activity).setEnabled(false);
            CallSettingActivity.getNonIpProvinceItem(activity).setEnabled(false);
            CallSettingActivity.getIpNumberListItem(activity).setEnabled(false);
            CallSettingActivity.getIpNumberItem(activity).setVisibility(View.GONE);
            CallSettingActivity.getProvinceItem(activity).setVisibility(View.GONE);
            CallSettingActivity.getNonIpProvinceItem(activity).setVisibility(View.GONE);
            CallSettingActivity.getIpNumberListItem(activity).setVisibility(View.GONE);
        }
        else
        {
            CallSettingActivity.getIpNumberItem(activity).setEnabled(true);
            CallSettingActivity.getProvinceItem(activity).setEnabled(true);
            CallSettingActivity.getNonIpProvinceItem(activity).setEnabled(true);
            CallSettingActivity.getIpNumberListItem(activity).setEnabled(true);
            CallSettingActivity.getIpNumberItem(activity).setVisibility(View.VISIBLE);
            CallSettingActivity.getProvinceItem(activity).setVisibility(View.VISIBLE);
            CallSettingActivity.getNonIpProvinceItem(activity).setVisibility(View.VISIBLE);
            CallSettingActivity.getIpNumberListItem(activity).setVisibility(View.VISIBLE);
            if (CallSettingActivity.isIpCallEnabled(activity))
            {
                if (position == 0)
                {
                    // Neither the config mode nor summary slot 0 is written on this path.
                    CallSettingActivity.setVTalkModeIndex(activity, position);
                    CallSettingActivity.invokeProvincePicker(activity);
                }
                else
                {
                    CallSettingActivity.getCallConfig(activity).setMode(position);
                    CallSettingActivity.getSummaryTexts(activity)[0] = position + "";
                }
            }
            else
            {
                // Summary slot 0 holds the mode as text, e.g. position 1 stores "1".
                CallSettingActivity.getCallConfig(activity).setMode(position);
                CallSettingActivity.getSummaryTexts(activity)[0] = position + "";
            }
        }
    }
}
