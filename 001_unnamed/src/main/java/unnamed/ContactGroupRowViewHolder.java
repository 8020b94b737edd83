/*
 * Holds the views of one group row, filled once at inflation by getGroupView and reused through
 * the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ContactGroupRowViewHolder {
	TextView titleView = null;

	TextView countView = null;

	CheckBox groupCheckBox = null;

	RelativeLayout actionLayout = null;

	ImageView arrowIcon = null;

	TextView markerView = null;
}
