/*
 * Holds the five child views of a call-log row so ContactListAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ContactListViewHolder {
    TextView nameView = null;
    TextView detailView = null;
    TextView timesView = null;
    ImageView typeIcon = null;
    ImageView carrierIcon = null;

    ContactListViewHolder() {
    }
}
