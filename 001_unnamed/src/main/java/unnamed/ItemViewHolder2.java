package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row's views, stored in the row view's tag.
 */
class ItemViewHolder2 {
    final ItemGridAdapter adapter;
    View divider;
    TextView label;
    ImageView icon;

    ItemViewHolder2(ItemGridAdapter itemGridAdapter) {
        this.adapter = itemGridAdapter;
    }
}
