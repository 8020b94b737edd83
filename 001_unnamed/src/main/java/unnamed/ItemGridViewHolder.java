/*
 * Caches the divider, label and icon views of one grid cell; it is set as the cell's tag so that
 * getView skips the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemGridViewHolder {
    final ItemGridAdapter adapter;
    View divider;
    TextView label;
    ImageView icon;

    ItemGridViewHolder(ItemGridAdapter itemGridAdapter) {
        this.adapter = itemGridAdapter;
    }
}
