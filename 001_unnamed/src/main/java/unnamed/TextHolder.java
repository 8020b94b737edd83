/*
 * Caches the single title view of a plain text row.
 */
package unnamed;

import android.widget.TextView;

class TextHolder
{
  TextView titleView;
}
