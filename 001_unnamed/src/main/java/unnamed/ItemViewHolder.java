/*
 * Caches the title, button and divider views of one keyword row for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ItemViewHolder {
  TextView titleView;
  Button actionButton;
  View dividerView;
}
