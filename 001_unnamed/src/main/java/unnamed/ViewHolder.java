/*
 * Caches a menu cell's title and icon views for reuse by PopupGridAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public TextView title;
    public ImageView icon;
}
