/*
 * Handles confirm on the dialog that chooses which SIM cards' contacts are shown. It saves both
 * check states and whether either is checked to contact preferences, then sends message 50 to the
 * selector's handler. If a SIM is selected and its type has no contacts, it shows a toast;
 * otherwise it schedules a contact cache reload.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.List;

class SimContactConfirmListener implements
        android.content.DialogInterface.OnClickListener {

    final SimSelector owner;
    final List items;
    
    SimContactConfirmListener(SimSelector owner, List items) {
        super();
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int simType;
        if (DialogInterface.BUTTON_POSITIVE == which) {
            ConfigStore store = ConfigManager.getInstance().getContactPrefs();
            store.putBoolean("show_first_sim_contact",
                    ((CheckItem) this.items.get(0)).checked);
            store.putBoolean("show_second_sim_contact",
                    ((CheckItem) this.items.get(1)).checked);
            // visible is true when at least one SIM is checked. It becomes show_sim_contact, which
            // showSimChoiceDialog reads to decide whether to restore these saved states.
            boolean visible = (((CheckItem) this.items.get(0)).checked)
                    || (((CheckItem) this.items.get(1)).checked);
            store.putBoolean("show_sim_contact", visible);

            // The handler comes from the SimSelector constructor and may be null.
            if (this.owner.listener != null) {
                this.owner.listener.sendMessage(this.owner.listener
                        .obtainMessage(50));
            }
            if (visible) {
                // Both checked selects type 2, only the first selects 0, and otherwise 1. For
                // example, first false and second true gives 1.
                if (((CheckItem) this.items.get(0)).checked
                        && ((CheckItem) this.items.get(1)).checked) {
                    simType = 2;
                } else if (((CheckItem) this.items.get(0)).checked) {
                    simType = 0;
                } else {
                    simType = 1;
                }
                // A selected type with zero contacts only shows a toast and skips the reload.
                // Hiding every SIM always reloads the cache.
                if (ContactEngine.getInstance().getContactCount(simType) == 0) {
                    ToastUtils.showToastResWithDuration(
                            2131166361 
                             ,Toast.LENGTH_SHORT);
                } else {
                    ContactEngine.getInstance().scheduleCacheReload();
                }
            } else {
                ContactEngine.getInstance().scheduleCacheReload();
            }
        }
    }

}
