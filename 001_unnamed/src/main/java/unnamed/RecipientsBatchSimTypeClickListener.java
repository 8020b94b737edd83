/*
 * Handles clicks on the CDMA and GSM buttons: each adds the stored entry on the slot
 * DualSimManager reports for that phone type. Every click, including one from any other view, then
 * dismisses the dialog through DialogUtil.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;
import com.tencent.qqphonebook.R;

public class RecipientsBatchSimTypeClickListener implements View.OnClickListener {
    final RecipientsBatchActivity activity;
    final ContactNumberItem entry;

    public RecipientsBatchSimTypeClickListener(RecipientsBatchActivity activity, ContactNumberItem entry) {
        this.activity = activity;
        this.entry = entry;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.cdma_btn) {
            RecipientsBatchActivity.addRecipient(activity, entry,
                DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA));
        }
        else if (v.getId() == R.id.gsm_btn) {
            RecipientsBatchActivity.addRecipient(activity, entry,
                DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM));
        }
        DialogUtil.dismissDialog();
    }
}
