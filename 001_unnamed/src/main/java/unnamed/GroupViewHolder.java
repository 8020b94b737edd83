/*
 * Holds one group row's name view and its owning adapter.
 */
package unnamed;

import android.widget.TextView;

class GroupViewHolder {
    TextView  nameView;
    final GroupSelectPopupAdapter adapter;

    GroupViewHolder(GroupSelectPopupAdapter owner) {
        super();
        adapter = owner;

        nameView = null;
    }
}
