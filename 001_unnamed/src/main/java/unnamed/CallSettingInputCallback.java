/*
 * Handles the text typed into the call-setting input dialog. When the code is -1, the trimmed text
 * becomes the IP number, is added to the custom numbers and is shown as the IP item's summary.
 */
package unnamed;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;
import android.widget.Toast;

public class CallSettingInputCallback implements TextCallback {
    final CallSettingActivity activity;
    public CallSettingInputCallback(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(int i, String s) {
        if (i == -1) {
            String trimText = s.trim();
            if (trimText.length() != 0) {
                CallSettingActivity.getCallConfig(activity).setIpNumber(trimText);
                CallSettingActivity.getCallConfig(activity).addCustomNumber(trimText);
                CallSettingActivity.getSummaryTexts(activity)[1] = trimText;
                CallSettingActivity.getIpNumberItem(activity).setSecondaryText(CallSettingActivity.getSummaryTexts(activity)[1]);
            } else {
                // Empty text shows a toast and returns before dismissDialog, so the dialog stays
                // open for another try.
                ToastUtils.showToastWithDuration("\u540D\u5355\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT);
                return;
            }
        }
        DialogUtil.dismissDialog();
    }

}
