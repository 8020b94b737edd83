/*
 * Caches the name, number and checkbox views of one RecipientAdapter row.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

class RecipientViewHolder {
	TextView nameView = null;

	TextView numberView = null;

	CheckBox checkBox = null;
}
