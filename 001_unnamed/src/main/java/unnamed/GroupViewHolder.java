package unnamed;

import android.widget.TextView;

/**
 * Caches the name view of one group row.
 */
class GroupViewHolder {
    TextView  nameView;
    final ContactGroupAdapter2 adapter;

    GroupViewHolder(ContactGroupAdapter2 owner) {
        super();
        adapter = owner;

        nameView = null;
    }
}
