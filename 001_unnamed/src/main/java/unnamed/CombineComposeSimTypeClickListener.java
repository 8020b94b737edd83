/*
 * Picks the SIM slot for sending from two dialog buttons: btn_top submits on the slot for CDMA,
 * and btn_bottom on the slot for GSM.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.R;

public class CombineComposeSimTypeClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_top) {
            activity.submitMessage(DualSimManager.getInstance().getSimSlotForType(
                    PhoneType.CDMA));
        } else if (v.getId() == R.id.btn_bottom) {
            activity.submitMessage(DualSimManager.getInstance().getSimSlotForType(
                    PhoneType.GSM));
        }
        // The dialog is dismissed on every click, including clicks on other views that submit
        // nothing.
        DialogUtil.dismissDialog();
    }

    final CombineComposeMsgActivity activity;

    public CombineComposeSimTypeClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
