/*
 * Click handler for the SIM choice dialog. The first SIM layout starts registration on the slot
 * DualSimManager reports for CDMA, and the second on the GSM slot; both keep the send-SMS choice
 * given to startRegister. Clicks on any other view are ignored.
 */
package unnamed;

import android.view.View;
import com.tencent.qqphonebook.R;

class NetworkTypeClickListener implements android.view.View.OnClickListener {

    final AutoRegister owner;
    final boolean sendSms;

    NetworkTypeClickListener(AutoRegister owner, boolean sendSms) {
        this.owner = owner;
        this.sendSms = sendSms;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.dual_sim_card1_layout:
            owner.startRegisterThreads(
                            DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA),
                            sendSms);
            break;
        case R.id.dual_sim_card2_layout:
            owner.startRegisterThreads(
                            DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM),
                            sendSms);
            break;
        default:
            break;
        }
    }
}
