/*
 * Forwards a click on its view to the call-setting activity, which then shows the dialog for
 * choosing the VTalk mode.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.CallSettingActivity;

public class CallSettingClickListener implements View.OnClickListener {
    final CallSettingActivity activity;
    public CallSettingClickListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        CallSettingActivity.callShowVTalkModeDialog(activity);
    }
}
