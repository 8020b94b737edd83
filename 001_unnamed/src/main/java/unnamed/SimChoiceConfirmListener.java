/*
 * Handles the confirm button of the import SIM-choice list built by showAllSimChoice. It maps the
 * two check items to a SIM type and starts progress on the selector.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.List;

class SimChoiceConfirmListener implements
        android.content.DialogInterface.OnClickListener {

    final SimSelector owner;
    final List items;

    SimChoiceConfirmListener(SimSelector owner, List items) {
        super();
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int simType;
        if (DialogInterface.BUTTON_POSITIVE == which) {


            // Both items checked gives 2, only the first gives 0, and only the second gives 1.
            // Every path reads index 1, so the list needs at least two entries.
            if (((CheckItem) this.items.get(0)).checked
                    && ((CheckItem) this.items.get(1)).checked) {
                simType = 2;
            } else if (((CheckItem) this.items.get(0))
                    .checked) {
                simType = 0;
            } else if (((CheckItem) this.items.get(1))
                    .checked) {
                simType = 1;
            } else {
                // With nothing checked, a long toast is shown and no progress starts; the dialog's
                // title resource is reused for this toast.
                ToastUtils.showToastResWithDuration(
                        2131167153,
                        Toast.LENGTH_LONG);
                return;
            }

            this.owner.showProgress(simType);
        }
    }

}
