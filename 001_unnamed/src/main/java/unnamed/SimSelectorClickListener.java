/*
 * Handles the positive button of the import prompt from SimSelector.showNoSimDialog. It shows the
 * SIM choice list, imports from the one listed SIM, or imports with type -1 on a single-SIM
 * device.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

class SimSelectorClickListener implements
        android.content.DialogInterface.OnClickListener {

    final SimSelector owner;
    SimSelectorClickListener(SimSelector owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            // A dual-SIM device with two listed entries gets the choice list. A dual-SIM device
            // listing only [1] starts progress with type 1.
            if (this.owner.dualSim && this.owner.simSlot == 2) {
                this.owner.showAllSimChoice();
            } else if (this.owner.dualSim) {
                ArrayList slots =
                    DualSimManager.getInstance().getSimInfoList();
                // The list is read again here instead of using simSlot. A null or empty list shows
                // the no-SIM message instead of starting progress.
                if (slots == null || slots.size() < 1) {
                    DialogUtil.showMessageDialog(this.owner.context,
                            2131166198,
                            2131166359,
                            2131166247, null);
                } else {
                    int simType = ((Integer) slots.get(0)).intValue();
                    this.owner.showProgress(simType);
                }
            } else {
                this.owner.showProgress(-1);
            }
        }
    }

}
