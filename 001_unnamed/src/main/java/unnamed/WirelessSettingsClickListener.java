/*
 * On click it first deletes the record for the stored conversation id when enabled is true. Then,
 * only for btn_right, it opens wireless settings with the android.settings.WIRELESS_SETTINGS
 * action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.R;

public class WirelessSettingsClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The delete comes before the id switch, so it runs for any clicked view while enabled is
        // set.
        if (enabled)
            MicroMsgEngine.getInstance().deleteRecord(conversationId);
        switch (view.getId()) {
        default:
            break;

        case R.id.btn_right:
            activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            break;
        }
    }

    final CombineComposeMsgActivity activity;
    final boolean enabled;
    final long conversationId;

    public WirelessSettingsClickListener(CombineComposeMsgActivity activity, boolean enabled,
            long conversationId) {
        this.activity = activity;
        this.enabled = enabled;
        this.conversationId = conversationId;
    }
}
