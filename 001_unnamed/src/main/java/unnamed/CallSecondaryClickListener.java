/*
 * Handles a tap in the IP number list. Position 2 opens a custom number input. Any other position
 * applies the preset number at that index to the call config, summary slot 1 and the row's
 * secondary text.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

/** IP号码选择监听器 */
public class CallSecondaryClickListener implements AdapterView.OnItemClickListener {
    final CallSettingActivity activity;
    
    public CallSecondaryClickListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtil.dismissDialog();
        // On this path the options array is never indexed, so it needs entries only for the preset
        // positions.
        if (position == 2)
        {
            CallSettingActivity.invokeCustomIpInput(activity);
        }
        else
        {
            CallSettingActivity.getCallConfig(activity).setIpNumber(CallSettingActivity.getIpNumberOptions(activity)[position]);
            CallSettingActivity.getSummaryTexts(activity)[1] = CallSettingActivity.getIpNumberOptions(activity)[position];
            CallSettingActivity.getIpNumberItem(activity).setSecondaryText(CallSettingActivity.getSummaryTexts(activity)[1]);
        }
    }
}
