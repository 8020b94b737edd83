/*
 * Caches the title, icon and check box views of an image check row.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ImageCheckHolder
{
  CheckBox checkBox;
  ImageView iconView;
  TextView titleView;
}
